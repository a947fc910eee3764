package com.unicom.android.widgetviewflow;

import android.os.AsyncTask;
import android.view.animation.AnimationUtils;

/**
 * Counts fadeDelay milliseconds, restarting on resetTimer, then fades the indicator out.
 */
class FlowIndicatorTask extends AsyncTask<Void, Void, Void> {

	private final CircleFlowIndicator indicator;
	private int timer = 0;
	boolean running = true;

	FlowIndicatorTask(CircleFlowIndicator indicator) {
		this.indicator = indicator;
	}

	public void resetTimer() {
		synchronized (this) {
			timer = 0;
		}
	}

	@Override
	protected Void doInBackground(Void... params) {
		while (running) {
			try {
				Thread.sleep(1);
				synchronized (this) {
					timer++;
					if (timer >= indicator.fadeDelay) {
						running = false;
					}
				}
			} catch (InterruptedException e) {
				running = false;
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		indicator.fadeAnimation = AnimationUtils.loadAnimation(indicator.getContext(),
				android.R.anim.fade_out);
		indicator.fadeAnimation.setAnimationListener(indicator.animationListener);
		indicator.startAnimation(indicator.fadeAnimation);
	}
}
