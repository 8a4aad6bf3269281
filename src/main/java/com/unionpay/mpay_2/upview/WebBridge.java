package com.unionpay.mpay_2.upview;

/** What a WebPageView tells its host about the page it loads. */
public interface WebBridge {

    void onProgress(int progress);

    void onReady(String url);

    void onError(String message);
}
