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
    }

    @Override
    public void keyDidSignFailWithError(int errorCode, String errorMsg)
    {
    }

    @Override
    public void keyDidSignFailWithError(int status1, int status2, String errorMsg)
    {
    }

    @Override
    public void keyDidModifyPINSuccess(String errorMsg)
    {
    }

    @Override
    public void keyDidModifyPINFailWithError(int errorCode, String errorMsg)
    {
    }

    @Override
    public void keySignNeedConfirm(String tip)
    {
    }

    @Override
    public void keySignDidConfirm(String message)
    {
    }

    @Override
    public void keySignDidCancel(String message)
    {
    }

    @Override
    public void keyModifyPinNeedConfirm(int promptCount, String result)
    {
    }

    @Override
    public void keyModifyPinDidConfirm(String oldRedPack)
    {
    }

    @Override
    public void keyModifyPinDidCancel(String oldRedPack)
    {
    }

    @Override
    public void keyPinWarningNeedConfirm(String result, String promptCount)
    {
    }

    @Override
    public void keyPinWarningDidConfirm(String oldRedPack)
    {
    }

    @Override
    public void keyPinWarningDidCancel(String oldRedPack)
    {
    }

    @Override
    public void keyPinWarningFailWithError(int errorCode, String errorMsg)
    {
    }
}
