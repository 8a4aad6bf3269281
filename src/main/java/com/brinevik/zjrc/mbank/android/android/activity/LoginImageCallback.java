/*
 * Captcha image callback for LoginActivity. A loaded bitmap replaces the image in iconView, and an
 * error shows its message as a toast. Neither case uses the time argument.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import android.graphics.Bitmap;

import com.edog.ELibrary;
import com.brinevik.http.CaptchaCallback;

class LoginImageCallback implements CaptchaCallback {

    final LoginActivity activity;

    static {
        ELibrary.getLibrary().i1("MTI2Mg==");
    }

    LoginImageCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String time, Bitmap bitmap) {
        activity.iconView.setImageBitmap(bitmap);
    }

    /**
     * The old image stays; a tap on it loads again.
     */
    @Override
    public void onError(String time, int stateCode, String message) {
        activity.showToast(message);
    }

}
