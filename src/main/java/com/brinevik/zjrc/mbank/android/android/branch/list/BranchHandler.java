/*
 * Receives the outcome of a location request for BranchQueryActivity. Judged by msg.what, it
 * either starts a fresh branch query from the first page or hides the progress and the list and
 * shows a location-failed toast.
 */
package com.brinevik.zjrc.mbank.android.android.branch.list;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.utils.PrefsUtils;

class BranchHandler extends Handler {
    final BranchQueryActivity owner;

    static {
        ELibrary.getLibrary().i1("MTMwNg==");
    }

    BranchHandler(BranchQueryActivity activity) {
        super();
        owner = activity;
    }

    /** PrefsUtils is done locating: the nearby branches are asked for, or the failure is shown. */
    @Override
    public void handleMessage(Message msg) {
        owner.loading = false;
        // searching is true only after a successful fix, and BranchSpinnerListener reloads only
        // while it is true, so spinner changes after a failed fix query nothing.
        owner.searching = msg.what == PrefsUtils.LOCATION_OK;
        if (owner.searching) {
            owner.loadBranches(true);
        } else {
            owner.setProgressVisible(false);
            owner.setListVisible(false);
            Toast.makeText(owner.getActivity(), R.string.location_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
