package com.brinevik.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * 确认对话框工具类
 */
public class ConfirmDialogUtil {

	/** The builder of the dialog shown last. */
	static AlertDialog.Builder builder;

	/**
	 * Shows a "提示" dialog with 确定 and, when cancel is not null, 取消, on the activity's UI
	 * thread.
	 */
	public static void showDialog(DialogInterface.OnClickListener ok, DialogInterface.OnClickListener cancel,
			String message, Activity activity) {
		activity.runOnUiThread(new DialogShower(activity, message, ok, cancel));
	}
}
