package com.seltarix.bluetooth;

final class CardReaderTask implements Runnable {
    private BaseCardReader owner;

    CardReaderTask(BaseCardReader owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Reports code 8 (device error) with all payloads null, as CallbackRunnable does.
        this.owner.mReurnResultInfterface.returnResult(8, null, null, null);
    }
}
