package com.brinevik.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 轻量级提示工具类
 */
public abstract class ToastUtil {
	
	/**
	 * Shared by every showReplacingToast call; it keeps the context of the first caller.
	 */
	static Toast lastToast = null;
    /**
     * Shows long Toast message, it may take up to 3.5 seconds to disappear.
     */
    public static void showLongToastRes(Context context, int stringToastRes) {
		Toast.makeText(context, stringToastRes, Toast.LENGTH_LONG).show();
    }
    
    /**
     * Shows long Toast message, it may take up to 3.5 seconds to disappear.
     */
    public static void showLongToast(Context context, String stringToast) {
		Toast.makeText(context, stringToast, Toast.LENGTH_LONG).show();
    }

    /**
     * Shows short Toast message, it may take up to 2 seconds to disappear.
     */
    public static void showShortToastRes(Context context, int stringToastRes) {
		Toast.makeText(context, stringToastRes, Toast.LENGTH_SHORT).show();
    }
    
    /**
     * Shows short Toast message, it may take up to 2 seconds to disappear.
     */
    public static void showShortToast(Context context, String stringToast) {
		Toast.makeText(context, stringToast, Toast.LENGTH_SHORT).show();
    }
    
    public static void showReplacingToast(Context context,String tip){
    	// Later calls only swap the text and reshow the same toast, so rapid calls do not queue
    	// separate toasts.
    	if (lastToast == null) {
    		lastToast = Toast.makeText(context, tip, Toast.LENGTH_LONG);
		} else {
			lastToast.setText(tip);
		}
    	lastToast.show();
    }
}
