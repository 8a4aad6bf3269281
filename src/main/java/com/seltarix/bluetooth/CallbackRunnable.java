/*
 * Runnable that, each time it runs, reports result code 8 with three null values through the
 * BaseReader's result interface.
 */
package com.seltarix.bluetooth;

final class CallbackRunnable implements Runnable {
    private BaseReader owner;

    CallbackRunnable(BaseReader msigncontext) {
        this.owner = msigncontext;
    }

    @Override
    public final void run() {
        this.owner.mReurnResultInfterface.returnResult(8, null, null, null);
    }
}
