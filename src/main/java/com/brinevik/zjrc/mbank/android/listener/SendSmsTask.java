/*
 * Background job behind the SMS-code button. It counts the try, posts the request body to the
 * configured SMS URL and reports back through the listener's handler. The second try sets sending
 * and disables the button, which blocks further clicks. A 200 answer with RspCode "0" stores
 * sms_code on the listener and posts SendSuccessTask. Another code posts SendFailTask, a non-200
 * status posts ServerErrorTask, and any exception posts SendExceptionTask. SendFinishTask is
 * always posted last from the finally block.
 */
package com.brinevik.zjrc.mbank.android.listener;

import android.util.Log;

import com.brinevik.http.HttpManager;
import com.brinevik.log.Logger;
import com.brinevik.zjrc.mbank.android.service.UrlConfig;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

class SendSmsTask implements Runnable {
    final SmsCodeListener smsListener;
    String phone;

    public SendSmsTask(SmsCodeListener listener, String phone) {
        this.smsListener = listener;
        this.phone = phone;
    }

    public void run() {
        SmsCodeListener smsCodeListener = this.smsListener;
        int i = smsCodeListener.retryCount + 1;
        smsCodeListener.retryCount = i;
        // retryCount starts at 0, so the first run makes it 1 and the second makes it 2, which is
        // the only value that enters this block.
        if(i == 2) {
            this.smsListener.sending = true;
            // The button is touched only through the handler, because this code runs on a worker
            // thread.
            this.smsListener.handler.post(new Runnable() {
                public void run() {
                    SendSmsTask.this.smsListener.sendButton.setEnabled(false);
                }
            });
        }
        try {
            if (this.smsListener.httpClient == null) {
                this.smsListener.httpClient = HttpManager.getHttpConfig().getHttpClient();
            }
            HttpPost httpPost = new HttpPost(UrlConfig.getMbankUrl("Server_URL_SMS"));
            httpPost.setEntity(new StringEntity(this.phone, "UTF-8"));
            
            
            httpPost.setHeader("user-agent", "android");

            
            
            
            HttpResponse httpResp = this.smsListener.httpClient.execute(httpPost);
            if (httpResp.getStatusLine().getStatusCode() == 200) {
                String respJson = EntityUtils.toString(httpResp.getEntity());
                // The response carries the SMS code, so its body is not logged
                Logger.logDebug("SendSms", "response received");
                JSONObject json = new JSONObject(respJson);
                // getString throws JSONException when RspCode, RspMsg or sms_code is absent. That
                // lands in the catch and posts SendExceptionTask.
                final String responseCode = json.getString("RspCode");
                SmsCodeListener smsListener = this.smsListener;
                // Cuts phoneTail to its last four characters, so "0012345678" becomes "5678". A
                // value shorter than four characters throws and is reported as an exception, and a
                // four-character value stays the same on later runs.
                smsListener.phoneTail = smsListener.phoneTail.substring(this.smsListener.phoneTail.length() - 4, this.smsListener.phoneTail.length());
                if (!"0".equals(responseCode)) {
                    final String responseMsg = json.getString("RspMsg");
                    this.smsListener.handler.post(new SendFailTask(this, responseMsg));
                } else {
                    this.smsListener.smsCode = json.getString("sms_code");
                    this.smsListener.handler.post(new SendSuccessTask(this));
                }
            } else {
                this.smsListener.handler.post(new ServerErrorTask(this));
            }
        } catch (Exception e) {
            this.smsListener.handler.post(new SendExceptionTask(this));
            Log.d("TAG", "bindDevice resendSMS ERROR!", e);
        } finally {
            this.smsListener.handler.post(new SendFinishTask(this));
        }
    }
}
