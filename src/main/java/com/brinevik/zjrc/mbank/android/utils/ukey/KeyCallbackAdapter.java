package com.brinevik.zjrc.mbank.android.utils.ukey;

import com.edog.ELibrary;
import com.jsyh.device.key.BOCCallback;

/**
 * Each KeySignTask owns one adapter. The driver reports sign and PIN-change results and
 * confirmations here, not through runKeyOperation's return value: a success goes to the task's
 * callback, a failure is shown to the user.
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
        fail(errorMsg);
    }

    @Override
    public void keyDidSignFailWithError(int status1, int status2, String errorMsg)
    {
        fail(errorMsg);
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
        fail(errorMsg);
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
        fail(message);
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
        fail(oldRedPack);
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
        fail(oldRedPack);
    }

    @Override
    public void keyPinWarningFailWithError(int errorCode, String errorMsg)
    {
        fail(errorMsg);
    }

    /** The key refused (after a wrong PIN the text tells the retries left), or the user cancelled. */
    private void fail(String msg)
    {
        task.dismissProgress();
        task.showToast(msg);
    }
}
