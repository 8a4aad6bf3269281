package com.garbebex.android.ble;

/**
 * sendAPDUSync resets to STATE_NO_DATA before sending and polls until STATE_FINISHED.
 * STATE_WAIT_NEXT counts as still waiting.
 */
enum BluetoothLeService$RspState {
    STATE_NO_DATA,
    STATE_WAIT_NEXT,
    STATE_FINISHED;

    public boolean inState(BluetoothLeService$RspState state) {
        return this == state;
    }

    public boolean isFinished() {
        return this.inState(STATE_FINISHED);
    }
}
