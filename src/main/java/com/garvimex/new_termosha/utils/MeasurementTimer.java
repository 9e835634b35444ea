/*
 * Calls the listener about every 500 ms with the elapsed 0.5 seconds, by reposting one Runnable on
 * a Handler. stopTimer only sets a flag, so the chain ends at the next tick, which removes the
 * callbacks instead of notifying.
 */
package com.garvimex.new_termosha.utils;

import android.os.Handler;

public class MeasurementTimer {
	private final int PERIOD_MS = 500;
	public TimerListener mTimerListener;
	public boolean mKillTimer;
	public Handler mHandler;
	public Runnable timerRunnable = new Runnable() {

		@Override
		public void run() {
			if (!mKillTimer) {
				// Each tick reports 500 / 1000 = 0.5 seconds.
				mTimerListener.onDelayed((float) PERIOD_MS / 1000);
				mHandler.postDelayed(timerRunnable, PERIOD_MS);
			} else {
				mHandler.removeCallbacks(timerRunnable);
			}
		}
	};

	public MeasurementTimer(TimerListener listener) {
		this.mTimerListener = listener;
		// The no-argument Handler binds to the calling thread's Looper, so the timer must be built
		// on a thread that has one.
		mHandler = new Handler();
	}

	/**
	 * A call while running starts the tick chain again, so there is never more than one.
	 */
	public void startTimer() {
		mHandler.removeCallbacks(timerRunnable);
		mHandler.postDelayed(timerRunnable, PERIOD_MS);
		mKillTimer = false;
	}

	public void stopTimer() {
		mKillTimer = true;
	}

	public interface TimerListener {
		void onDelayed(float sec);
	}
}
