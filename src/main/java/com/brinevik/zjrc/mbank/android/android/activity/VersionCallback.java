/*
 * Handles the version check at start for SplashActivity. A response with a non-empty URL makes the
 * activity show the update dialog with that URL and the server message. An empty URL, or a failure
 * reported through onFailure(String, String), moves on to checkAd. The two HTTP-level failure
 * overrides only write to the log.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import com.edog.ELibrary;
import com.brinevik.http.ResultCodeResponseHandler;
import com.brinevik.log.Logger;
import com.brinevik.util.StringUtil;
import com.brinevik.zjrc.mbank.android.android.entity.version.VersionResponse;

import org.apache.http.Header;
import org.json.JSONObject;

class VersionCallback extends ResultCodeResponseHandler<VersionResponse> {

    final SplashActivity splashActivity;

    String title = "";
    String message = "";
    String flag = "1";
    private JSONObject json;

    static {
        ELibrary.getLibrary().i1("MTIzNA==");
    }

    VersionCallback(SplashActivity splashActivity, Class<VersionResponse> versionResponseClass) {
        super(versionResponseClass);
        this.splashActivity = splashActivity;
    }

    @Override
    public void onSuccess(VersionResponse response) {
        // The server sends a download address only when it has a newer version than the app's.
        if (!StringUtil.isEmpty(response.getUrl())) {
            // checkAd is not called on this path, so what follows depends on the update dialog's
            // own handlers.
            splashActivity.showUpdateDialog(response.getUrl(), response.getMessage());
        } else {
            splashActivity.checkAd();
        }
    }

    @Override
    public void onFailure(String stateCode, String stateMsg) {
        splashActivity.checkAd();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString) {
        // The start goes on through onFailure(String, String), which follows.
        Logger.logDebug("VersionCallback", "HTTP " + statusCode);
    }

    @Override
    public void onFailureWithCause(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // Logs the throwable with its stack trace and does not itself move the start on.
        Logger.logError("VersionCallback", "version check failed", throwable);
    }

}
