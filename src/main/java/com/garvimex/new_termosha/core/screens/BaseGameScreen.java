/*
 * Base for screens that show thermometer readings: a subclass supplies its stage and game, and
 * initBaseContent creates a large current-temperature label and a smaller predicted-temperature
 * label on that stage. Readings come from the DataContainer singleton's current measurement;
 * updateView turns event codes into label refreshes, and a final measurement also asks the game to
 * open the measurement screen. onShow refreshes both labels from the stored measurement.
 * initBaseContent must run before updateView or onShow, since the labels are created there.
 */
package com.garvimex.new_termosha.core.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.garvimex.new_termosha.core.AssetLoader;
import com.garvimex.new_termosha.core.TermoshaGame;
import com.garvimex.new_termosha.core.UpdateView;
import com.garvimex.new_termosha.core.utils.FontKeeper;
import com.garvimex.new_termosha.model.DataContainer;
import com.garvimex.new_termosha.model.Events;

public abstract class BaseGameScreen implements UpdateView {

    private TermoshaGame         mGame;
    private Stage                mStage;

    private Label                mCurrentTemp;
    private Label                mPredictedTemp;

    public Label getPredictedTemp() {
        return mPredictedTemp;
    }

    public TermoshaGame getmGame() {
        return mGame;
    }

    /**
     * The current-temperature label is built first because the predicted label is positioned from
     * it.
     */
    public void initBaseContent() {

        mStage = getStage();
        mGame  = getGame();

        initTempLabel();
        initPredictedLabel();

    }

    public abstract Stage getStage();
    public abstract TermoshaGame getGame();

    @Override
    public void updateView(int code) {
        // Reset and start both refresh the current label, which shows the placeholder once the
        // intermediate value is null; any other code changes nothing.
        switch (code) {

            case Events.UPDATE_INTERMEDIATE_TEMPERATURE:
                displayIntermediateTemperature();
                break;

            case Events.UPDATE_MEASUREMENT_TEMPERATURE:
                displayPredictedTemperature();
                mGame.openMeasurementScreen(true);
                break;

            case Events.RESET_MEASUREMENT:
                displayIntermediateTemperature();
                break;

            case Events.START_MEASUREMENT:
                displayIntermediateTemperature();
                break;
        }
    }

    private void displayIntermediateTemperature(){
        // With no measurement the label keeps whatever text it had.
        if (DataContainer.getInstance().getMeasurement() == null)
            return;

        Float temperature = DataContainer.getInstance().getMeasurement().getIntermediateTemperature();

        // 36.6f shows as "36.6 °C"; null shows the "--.- °C" placeholder.
        if (temperature != null)
            mCurrentTemp.setText(String.valueOf(temperature) + " \u00B0C");

        else
            mCurrentTemp.setText("--.- \u00B0C");
    }

    private void displayPredictedTemperature(){



        // With no measurement the label is untouched; a measurement without a prediction clears
        // it.
        if (DataContainer.getInstance().getMeasurement() != null){
            Float temperature = DataContainer.getInstance().getMeasurement().getPredictedTemperature();

            if (temperature != null){
                String predictedTxt = AssetLoader.getInstance().getStringByKey("predicted");
                String txt = predictedTxt + " " + String.valueOf(temperature)  + " \u00B0C";

                mPredictedTemp.setText(txt);

            }
            else
                mPredictedTemp.setText("");

        }
    }

    private void initTempLabel(){

        BitmapFont font = FontKeeper.getInstance().getFont();

        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = font;
        labelStyle.fontColor = Color.WHITE;

        mCurrentTemp = new Label("--.- \u00B0C", labelStyle);
        mCurrentTemp.setFontScale(1f);
        mCurrentTemp.setAlignment(Align.center);
        // Placed against the game's frame edges: 200 left of the right edge and 110 below the top.
        mCurrentTemp.setPosition(mGame.getFrameRightX() - 200, mGame.getFrameTop() - 110);

        mStage.addActor(mCurrentTemp);
        displayIntermediateTemperature();
    }


    private void initPredictedLabel(){

        BitmapFont font = FontKeeper.getInstance().getFont();

        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = font;
        labelStyle.fontColor = Color.WHITE;

        mPredictedTemp = new Label("", labelStyle);
        mPredictedTemp.setFontScale(0.5f);
        mPredictedTemp.setAlignment(Align.left);
        // Sits 120 left of the current label and its own height plus 50 below it.
        mPredictedTemp.setPosition(mCurrentTemp.getX() - 120, mCurrentTemp.getY() - mPredictedTemp.getHeight() - 50);

        mStage.addActor(mPredictedTemp);
    }

    /**
     * Refreshes both labels from the stored measurement, picking up changes made while the screen
     * was hidden.
     */
    public void onShow(){

        displayIntermediateTemperature();
        displayPredictedTemperature();

    }
}
