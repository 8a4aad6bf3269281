/*
 * Replaces the current alert with a session-timeout alert that only OK can close. It reuses
 * owner.dialogBuilder, so if that builder was never created the exception is caught and no alert
 * appears.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

class TimeoutAlertTask implements Runnable {

	final MsgClientJsImpl owner;

	TimeoutAlertTask(MsgClientJsImpl owner) {

		this.owner=owner;
	}

	@Override
	public void run() {
		try {
			// The old alert is dismissed first, so only one alert shows.
			owner.dismissAlertDialog();

			owner.dialogBuilder.setCancelable(false);

			owner.dialogBuilder.setMessage("当前会话超时,请重新登录");

			owner.dialogBuilder.setTitle("提示");

			owner.dialogBuilder.setPositiveButton("确定", new TimeoutOkListener(this));

			owner.alertDialog = owner.dialogBuilder.show();

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
