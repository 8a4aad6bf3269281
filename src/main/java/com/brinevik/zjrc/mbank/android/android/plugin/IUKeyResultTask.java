/*
 * Continues a verified key operation on the UI thread, reaching the bean and plugin through the
 * delegate's parent.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

/**
 * Runnable that continues the IUKey operation depending on the bean's type.
 */
class IUKeyResultTask implements Runnable {
    final IUKeyFtCallbackDelegate parent;

    IUKeyResultTask(IUKeyFtCallbackDelegate parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // Same rule as IUKeyCallback: type 1 verifies the PIN and any other type signs.
        if (parent.parent.bean.getType() == 1) {
            parent.parent.plugin.verifyPinWithIUKey(parent.parent.bean);
        } else {
            parent.parent.plugin.signWithIUKey(parent.parent.bean);
        }
    }
}
