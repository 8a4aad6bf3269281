/*
 * Receives a finished pattern as a string, which both lock screens compare with equals.
 */
package com.brinevik.zjrc.mbank.android.android.activity.lock;

public interface PasswordCallback {

    public void onPasswordInput(String password);
}
