/*
 * Background loop that, while impl.running is true, sleeps 30 seconds and then sends empty message
 * 0 to impl.waitHandler. The constructor sets running to true.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import com.brinevik.log.Logger;

class KeepAliveThread extends Thread {

    final MsgClientJsImpl impl;

    public KeepAliveThread(MsgClientJsImpl impl) {
        super();
        this.impl = impl;
        impl.running = true;
    }

    @Override
    public void run() {
        while (impl.running) {
            Logger.logDebug(impl.tag, "执行防锁死线程启动");
            try {
                Thread.sleep(1000 * 30);
                impl.waitHandler.sendEmptyMessage(0);
            } catch (Exception e) {
                // An interrupted sleep still sends the message, so an interrupt shortens one wait
                // but does not end the loop.
                impl.waitHandler.sendEmptyMessage(0);
            }
        }

    }
}
