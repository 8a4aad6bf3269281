/*
 * Hides the owner's wait panel by cancelling progressDialog and then calling dismissDialogs. It
 * logs whether the panel still shows, with the current time.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import com.brinevik.log.Logger;

class HideWaitPanelTask implements Runnable {

	final MsgClientJsImpl owner;

    HideWaitPanelTask(MsgClientJsImpl msgClientJsImpl) {

        owner = msgClientJsImpl;
    }

    @Override
    public void run() {
        // Any exception, such as a progressDialog that was never set, is printed and swallowed.
        try {
            owner.progressDialog.cancel();
            owner.dismissDialogs();

            Logger.logDebug("TAG",
                    "showwaitpanel:" + owner.progressDialog.isShowing()
                            + ",Systemtime:" + System.currentTimeMillis());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
