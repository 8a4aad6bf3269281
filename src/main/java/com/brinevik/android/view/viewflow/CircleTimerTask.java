package com.brinevik.android.view.viewflow;

import android.os.AsyncTask;

import com.edog.ELibrary;

class CircleTimerTask extends AsyncTask<Void, Void, Void>{
	final CircleFlowIndicator indicator;
	private int elapsed = 0;
	private boolean running = true;

	static {
		ELibrary.getLibrary().i1("MTExMA==");
	}

	CircleTimerTask(CircleFlowIndicator ind){
		indicator=ind;
	}

	// Counts one tick per millisecond until the indicator's configured count is reached.
	protected Void doInBackground(Void... args) {
		while (running) {
			try {
				Thread.sleep(1L);
				elapsed++;
				// The indicator starts the timer only with a fade-out time above zero.
				if (elapsed >= indicator.fadeOutTime) {
					running = false;
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	protected void onPostExecute(Void result){
		indicator.startFade();
	}

	/** Counts the time again from zero (the flow scrolled). */
	public void reset(){
		elapsed = 0;
	}

}
