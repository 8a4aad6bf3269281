/*
 * Watches the SMS inbox and, on each change, fills a verification code into either a native
 * DeviceBindView field or a WebView page. It re-reads the whole inbox newest first through
 * SmsQuery and looks only at the first message. It strips "+86" from that message's sender and
 * checks the result against a '#'-separated list of allowed numbers. If the sender matches, it
 * takes the digits that follow "验证码为". The allowed list starts as AppConfig.codeList and is
 * replaced by the "smsno" entry of the "sms" preferences when an observer is constructed.
 */
package com.brinevik.zjrc.mbank.android.utils.sms;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebView;

import com.brinevik.zjrc.mbank.android.android.view.DeviceBindView;
import com.brinevik.zjrc.mbank.android.consts.AppConfig;

import java.util.List;

// 监听短信收件箱变化的内容观察者
public class SmsObserver extends ContentObserver {
    private String lastCode = null;


    // 原生输入控件
    DeviceBindView pwdView;

    // h5页面
    WebView webView;

    SharedPreferences prefs;

    /**
     * Static, so every constructor overwrites it for all observers, and the last one built decides
     * the allowed senders.
     */
    private static String smsNumber = AppConfig.codeList;

    private List<SmsMessage> messages;
    private Activity activity;

    public SmsObserver(Handler handler, Activity activity, DeviceBindView pwdView) {
        super(handler);
        this.activity = activity;
        this.pwdView = pwdView;
        prefs = activity.getSharedPreferences("sms", Context.MODE_PRIVATE);
        // Keeps the current static value when the preference is absent, and that value may already
        // come from an earlier observer's preferences.
        smsNumber = prefs.getString("smsno", smsNumber);
    }

    public SmsObserver(Handler handler, Activity activity, WebView webView) {
        super(handler);
        this.activity = activity;
        this.webView = webView;
        prefs = activity.getSharedPreferences("sms", Context.MODE_PRIVATE);
        smsNumber = prefs.getString("smsno", smsNumber);

    }

	/* 
     * 短信号码字符包含判断 
     * item:含有#分隔符的字符串 
     * tagetItem:被判断的字符串 
     */
    public static Boolean containsItem(String item, String tagetItem) {
        // Only whole segments match: containsItem("100#200", "200") splits into ["100","200"] and
        // returns true, while "+86200" would not match, which is why onChange strips the prefix
        // first.
        Boolean isContained = false;
        String[] arrTagetItem = item.split("#");
        for (int i = 0; i < arrTagetItem.length; i++) {
            if (tagetItem.equals(arrTagetItem[i])) {
                isContained = true;
                break;
            }
        }
        return isContained;
    }

    /**
     * 截取短信中"验证码为"之后的验证码，未找到时返回空格
     * @param str 短信内容
     * @return 验证码
     */
    public static String extractCode(String str) {
        // The fallback is a single space, not an empty string, and it is also returned when the
        // tag is absent.
        String code = " ";
        if (null == str || str == "") {
            return code;
        }
        String tag = "验证码为";
        int index = str.indexOf(tag);
        String code1 = "";
        if (index != -1) {
            // The offset 4 skips the four characters of the tag itself.
            code1 = str.substring(index + 4, str.length());
            char[] newstr = code1.toCharArray();
            boolean flag = true;
            int i = 0, j = 0;
            for (i = 0; i < newstr.length; i++) {
                // '/' < c < ':' holds only for '0' to '9'; flag turns off once the next character
                // falls outside that band. For "123456，请勿泄露", j reaches 6 and the loop stops
                // counting after '6'.
                if ('/' < newstr[i] && newstr[i] < ':' && flag) {
                    j++;
                }
                if ((i < newstr.length - 1 && newstr[i + 1] > ':')
                        || (i < newstr.length - 1 && newstr[i + 1] < '/'))
                    flag = false;

            }
            // j counts leading digits, so the substring is the code only when digits directly
            // follow the tag.
            code = code1.substring(0, j).toString();
        }
        return code;
    }

    // 当监听到内容发生变化的时候，会回调
    @Override
    public void onChange(boolean selfChange) {
        try {
            Uri uri = Uri.parse("content://sms/inbox");
            // A new SmsQuery is made for each change because its result list is never cleared.
            messages = new SmsQuery(activity, uri).query();
            if (!messages.isEmpty()) {
                // Only the newest message is checked, and the "+86" prefix is removed so the
                // sender compares with plain numbers.
                String address = messages.get(0).getAddress().replace("+86", "");
                address = address.trim();
                if (containsItem(smsNumber, address)) {
                    if(null != pwdView)
                    pwdView.inputField.setText(extractCode(messages.get(0).getBody()));
                    if(null != webView)
                    webView.loadUrl("javascript:autoSetDynamicPwd('" + extractCode(messages.get(0).getBody()).replace("\\", "\\\\").replace("'", "\\'") + "')");

                }
            }
        } catch (Exception e) {
            // Any failure while reading or matching is logged and dropped, so the input stays
            // unchanged.
            Log.e("SmsObserver", "getSmsFromDB failed", e);
        }
        super.onChange(selfChange);
    }

}
