/*
 * Runnable that builds and shows a confirmation dialog titled 提示 with a 确定 button, adding a 取消
 * button only when a negative listener is given. The builder it creates is stored in
 * ConfirmDialogUtil's static builder field, and any exception while building or showing is printed
 * instead of thrown.
 */
package com.brinevik.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

final class DialogShower implements Runnable {
	
	final Context context;
	final String message;
	final DialogInterface.OnClickListener positiveListener;
	final DialogInterface.OnClickListener negativeListener;
	
	DialogShower(Context context, String message, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
		this.context = context;
		this.message = message;
		this.positiveListener = positiveListener;
		this.negativeListener = negativeListener;
	}
	
	@Override
	public void run() {
		try{
			ConfirmDialogUtil.builder = new AlertDialog.Builder(context);
			// With setCancelable(false), the back key cannot dismiss the dialog; the user has to
			// press a button.
			ConfirmDialogUtil.builder.setCancelable(false).setMessage(message).setTitle("提示");
			//点击事件
			ConfirmDialogUtil.builder.setPositiveButton("确定", positiveListener);
			//取消按钮，可传入null，不显示
			if (negativeListener != null) {
				ConfirmDialogUtil.builder.setNegativeButton("取消",negativeListener);
			}
			ConfirmDialogUtil.builder.show();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
