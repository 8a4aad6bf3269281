package com.brinevik.android.view.viewflow;

import android.os.AsyncTask;

import com.edog.ELibrary;

class RectTimerTask extends AsyncTask<Void, Void, Void>{
	final RectFlowIndicator indicator;
	private int elapsed = 0;
	private boolean running = true;

	static {
		ELibrary.getLibrary().i1("MTExMQ==");
	}

	/**
	 * Private constructor, so instances can only be created inside this class.
	 */
	private RectTimerTask(RectFlowIndicator ind){
		indicator=ind;
	}

	// Counts one tick per millisecond until the indicator's configured count is reached.
	protected Void doInBackground(Void... args) {
		while (running) {
			try {
				Thread.sleep(1L);
				elapsed++;
				// The check uses ==, and elapsed is at least 1 here, so a gravity of zero or below
				// is never matched.
				if (elapsed == indicator.gravity) {
					running = false;
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	protected void onPostExecute(Void result){
	}

	public void reset(){
	}

}
