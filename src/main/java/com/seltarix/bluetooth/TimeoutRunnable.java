package com.seltarix.bluetooth;

final class TimeoutRunnable implements Runnable {
    private KeyDeviceManager owner;

    TimeoutRunnable(KeyDeviceManager scontext) {
        this.owner = scontext;
    }

    @Override
    public final void run() {
        // Runs the sign process on whichever thread executes this runnable.
        this.owner.signProcess();
    }
}
