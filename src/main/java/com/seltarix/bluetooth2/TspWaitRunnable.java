/*
 * Provides the tick source for BleTspClient's timeouts. While the owner's isWaiting stays true, it
 * sleeps 100 ms and then adds one to m_isWaitingTimes, so N ticks take at least N × 100 ms.
 */
package com.seltarix.bluetooth2;

import android.os.HandlerThread;

import com.seltarix.log.LogUtil;

final class TspWaitRunnable implements Runnable {
    private BleTspClient owner;

    TspWaitRunnable(BleTspClient bleTspClient) {
        this.owner = bleTspClient;
    }

    @Override
    public final void run() {
        while (this.owner.isWaiting) {
            try {
                HandlerThread.sleep( 100 );
            } catch (InterruptedException ex) {
                // An interrupt clears isWaiting; the tick still counts and the loop then ends.
                this.owner.isWaiting = false;
                ex.printStackTrace();
            }
            if (this.owner.debugEnabled) {
                LogUtil.verbose( this.owner.tagName, "isWaitingTimes=" + this.owner.m_isWaitingTimes );
            }
            this.owner.m_isWaitingTimes += 1;
        }
    }
}
