/*
 * Runnable that shows the owner's existing progress dialog, printing any exception, including one
 * from a null dialog, instead of throwing it.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

class ShowWaitPanelTask implements Runnable {

	final MsgClientJsImpl owner;

	ShowWaitPanelTask(MsgClientJsImpl owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			owner.progressDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
