/*
 * Tracks one temperature measurement: its state, elapsed time, and the intermediate, predicted and
 * final temperatures, plus a user and a history id. The temperatures are boxed so that null means
 * the value is not known yet. restartWithSameDevice puts the time, the temperatures and the state
 * back to that empty start, and restart also clears the device reference. The user and history id
 * are kept through both restarts.
 */
package com.garvimex.new_termosha.model;

public class Measurement {

    public final static int UNDEFINITE = 0;      // измерения не ведуться
    public final static int MEASURING = 1;       // ведется измерение
    public final static int COMPLETED = 2;       // измерение окончено

    private float mTime;
    private GarvimexDevice mCurrentDevice;
    private Float mIntermediateTemperature;
    private Float mPredictableTemperature;
    private Float mMeasurementTemperature;

    private int mMeasuringState;       // статус измерения

    private final boolean FLAG_MEDICAL_MODE = true;

    private User user;

    private long mHistoryId;

    public Measurement() {

    }

    public void setMeasuringState(int state) {
        mMeasuringState = state;
    }

    public int getMeasuringState() {
        return mMeasuringState;
    }

    public Float getIntermediateTemperature() {
        return mIntermediateTemperature;
    }

    // сохраняется только максимальное промежуточное значение
    public void setIntermediateTemperature(Float temp) {
        // Null is stored only while no value is held; once a value is held, a null argument is
        // unboxed for the comparison and throws NullPointerException.
        if (mIntermediateTemperature == null || temp > mIntermediateTemperature)
            mIntermediateTemperature = temp;

    }

    public Float getPredictedTemperature() {
        return mPredictableTemperature;
    }

    public void setPredictableTemperature(Float temp) {
        mPredictableTemperature = temp;
    }

    public Float getMeasurementTemperature() {
        return mMeasurementTemperature;
    }

    public void setMeasurementTemperature(Float temp) {
        mMeasurementTemperature = temp;
    }

    public void restartWithSameDevice() {
        mTime = 0;
        mIntermediateTemperature = null;
        mPredictableTemperature = null;
        mMeasurementTemperature = null;
        mMeasuringState = UNDEFINITE;
    }

    public void restart() {
        mCurrentDevice = null;
        restartWithSameDevice();
    }

    public void incrementTime(float lastMeasure) {
        // Adds the given step to the running total, so 0 then 1.5 and 1.5 gives 3.0; only the two
        // restart methods set it back to zero.
        mTime += lastMeasure;
    }

    public float getTime() {
        return mTime;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public long getmHistoryId() {
        return mHistoryId;
    }

    public void setmHistoryId(long mHistoryId) {
        this.mHistoryId = mHistoryId;
    }
}
