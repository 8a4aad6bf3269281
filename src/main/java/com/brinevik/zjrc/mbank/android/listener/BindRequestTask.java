/*
 * Background job that posts the device-binding JSON to the configured bind URL and hands the
 * outcome back to the UI thread through the owner's handler. A 200 response with RspCode "0" leads
 * to BindSuccessTask, any other code to BindFailTask with RspMsg, and a non-200 status or any
 * exception to BindErrorTask. The owner's HttpClient is created here on first use and kept on the
 * owner for later requests.
 */
package com.brinevik.zjrc.mbank.android.listener;

import android.os.Looper;
import android.util.Log;

import com.brinevik.http.HttpManager;
import com.brinevik.zjrc.mbank.android.service.UrlConfig;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

class BindRequestTask implements Runnable {
    private String bindData;
    final DeviceBindListener owner;

    public BindRequestTask(DeviceBindListener listener, String data) {
        this.owner = listener;
        this.bindData = data;
    }

    public void run() {
        try {
            if (this.owner.httpClient == null) {
                this.owner.httpClient = HttpManager.getHttpConfig().getHttpClient();
            }
            HttpPost httpPost = new HttpPost(UrlConfig.getMbankUrl("Server_URL_DeviceBind"));
            httpPost.setEntity(new StringEntity(this.bindData, "UTF-8"));


            httpPost.setHeader("user-agent", "android");

            
            

            HttpResponse httpResp = this.owner.httpClient.execute(httpPost);
            if (httpResp.getStatusLine().getStatusCode() == 200) {
                String respJson = EntityUtils.toString(httpResp.getEntity());
                Log.d("TAG", "login str:" + respJson);
                JSONObject json = new JSONObject(respJson);
                // optString with defaults means a missing RspCode counts as a failure, and a
                // missing RspMsg shows an empty message instead of throwing.
                final String responseCode = json.optString("RspCode", "");
                final String messgage = json.optString("RspMsg", "");
                // Looper.prepare gives this worker thread its own message queue. Each bind starts
                // a new Thread, so it runs once per thread.
                Looper.prepare();
                if ("0".equals(responseCode)) {
                    this.owner.handler.post(new BindSuccessTask(this, messgage));
                } else {
                    this.owner.handler.post(new BindFailTask(this, messgage));
                }
            } else {
                this.owner.handler.post(new BindErrorTask(this));
            }
        } catch (Exception e) {
            Log.d("TAG", "bindDevice ERROR!", e);
            this.owner.handler.post(new BindErrorTask(this));
        }
    }
}
