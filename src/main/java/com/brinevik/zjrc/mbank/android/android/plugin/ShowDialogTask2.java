package com.brinevik.zjrc.mbank.android.android.plugin;

class ShowDialogTask2 implements Runnable {

	final MsgClientJsImpl owner;

	ShowDialogTask2(MsgClientJsImpl owner) {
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
