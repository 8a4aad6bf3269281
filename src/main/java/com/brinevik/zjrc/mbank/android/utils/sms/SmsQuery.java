package com.brinevik.zjrc.mbank.android.utils.sms;

import android.app.Activity;
import android.net.Uri;

import com.edog.ELibrary;

import java.util.ArrayList;
import java.util.List;

/**
 * SmsObserver reads the sender and code only from the first element of the query result.
 */
public class SmsQuery
{
    static{ ELibrary.getLibrary().i1("MTY1Mw=="); }
    
    private Uri uri;
    private Activity activity;

    List<SmsMessage> messages = new ArrayList<SmsMessage>();

    public SmsQuery(Activity act, Uri uri)
    {
        this.activity = act;
        this.uri = uri;
    }

    public List<SmsMessage> query(){
        return null;
    }
}
