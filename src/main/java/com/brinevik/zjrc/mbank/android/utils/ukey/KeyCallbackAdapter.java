package com.brinevik.zjrc.mbank.android.utils.ukey;

import com.edog.ELibrary;
import com.jsyh.device.key.BOCCallback;

/**
 * Each KeySignTask owns one adapter. The driver reports sign and PIN-change results and
 * confirmations here, not through runKeyOperation's return value.
 */
class KeyCallbackAdapter implements BOCCallback{
    static{ ELibrary.getLibrary().i1("MTY1Ng=="); }
    
    final KeySignTask task;
    KeyCallbackAdapter(KeySignTask keySignTask) {
        this.task = keySignTask;
    }

    @Override
    public void keyDidSignSuccess(String result, String result2)
    {
        task.dismissProgress();
        task.callback.onResult(0, result);
    }

    @Override
    public void keyDidSignFailWithError(int errorCode, String errorMsg)
    {
        fail(errorCode, errorMsg);
    }

    @Override
    public void keyDidSignFailWithError(int status1, int status2, String errorMsg)
    {
        fail((status1 << 8) | status2, errorMsg);
    }

    @Override
    public void keyDidModifyPINSuccess(String errorMsg)
    {
        task.dismissProgress();
        task.callback.onResult(0, errorMsg);
    }

    @Override
    public void keyDidModifyPINFailWithError(int errorCode, String errorMsg)
    {
        fail(errorCode, errorMsg);
    }

    @Override
    public void keySignNeedConfirm(String tip)
    {
        task.showProgress(tip);
    }

    @Override
    public void keySignDidConfirm(String message)
    {
        task.showProgress(message);
    }

    @Override
    public void keySignDidCancel(String message)
    {
        cancelled(message);
    }

    @Override
    public void keyModifyPinNeedConfirm(int promptCount, String result)
    {
        task.showProgress(result);
    }

    @Override
    public void keyModifyPinDidConfirm(String oldRedPack)
    {
        task.showProgress(oldRedPack);
    }

    @Override
    public void keyModifyPinDidCancel(String oldRedPack)
    {
        cancelled(oldRedPack);
    }

    @Override
    public void keyPinWarningNeedConfirm(String result, String promptCount)
    {
        task.showProgress(result);
    }

    @Override
    public void keyPinWarningDidConfirm(String oldRedPack)
    {
        task.showProgress(oldRedPack);
    }

    @Override
    public void keyPinWarningDidCancel(String oldRedPack)
    {
        cancelled(oldRedPack);
    }

    @Override
    public void keyPinWarningFailWithError(int errorCode, String errorMsg)
    {
        fail(errorCode, errorMsg);
    }

    /** The key refused: the user sees why, and the page gets the code. */
    private void fail(int code, String msg)
    {
        task.dismissProgress();
        task.showToast(msg);
        task.callback.onResult(code, msg);
    }

    private void cancelled(String msg)
    {
        task.dismissProgress();
        task.showToast(msg);
    }
}
