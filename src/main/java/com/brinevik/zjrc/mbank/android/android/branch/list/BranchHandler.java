package com.brinevik.zjrc.mbank.android.android.branch.list;

import android.os.Handler;
import android.os.Message;

import com.edog.ELibrary;

/**
 * Message handler bound to one BranchQueryActivity.
 */
class BranchHandler extends Handler {
    final BranchQueryActivity owner;

    static {
        ELibrary.getLibrary().i1("MTMwNg==");
    }

    BranchHandler(BranchQueryActivity activity) {
        // The no-argument Handler constructor binds to the calling thread's Looper, so construct
        // this on a thread that has one.
        super();
        owner = activity;
    }

    @Override
    public void handleMessage(Message msg) {}
}
