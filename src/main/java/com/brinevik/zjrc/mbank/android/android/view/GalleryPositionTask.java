/*
 * Background task that waits for the gallery to settle and then reports its position.
 * doInBackground samples getCurrentPosition every half second until two samples agree.
 * onPostExecute, on the UI thread, passes a position that differs from the last reported one to
 * indexListener and records it as the new last position.
 */
package com.brinevik.zjrc.mbank.android.android.view;

import android.os.AsyncTask;

import com.edog.ELibrary;

class GalleryPositionTask extends AsyncTask<Object, Object, Object> {
    final GalleryFlow flow;
    /**
     * Counts samples; it starts at -1, so the first pass makes it 0.
     */
    int ticks = -1;

    static {
        ELibrary.getLibrary().i1("MTU2NQ==");
    }

    GalleryPositionTask(GalleryFlow galleryFlow) {
        super();
        flow= galleryFlow;
    }

    protected Object doInBackground(Object... params)
    {
        // Polls until the gallery position stops changing between two checks
        try {
            do
            {
                ticks = ticks + 1;
                flow.currentPosition = flow.getCurrentPosition();
                Thread.sleep(500);
            }while(flow.currentPosition != flow.getCurrentPosition());
        } catch (InterruptedException e) {
        }

        return null;
    }

    protected void onPostExecute(Object result){
        // An unchanged position is not reported again, and a missing indexListener still records
        // the new last position.
        if (flow.currentPosition != flow.getLastPosition()) {
            flow.setLastPosition(flow.currentPosition);
            if (flow.indexListener != null) {
                flow.indexListener.onIndexChanged(flow.currentPosition);
            }
        }
    }
}
