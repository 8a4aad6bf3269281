package com.seltarix.bluekey;

import android.content.Context;

public interface ZJNXIUKeyInterface {

    void GetVerifyCode(Context context, OnSafeCallback<String> onSafeCallback);

    void SetVerifyCode(Context context, String verifyCode, OnSafeCallback<String> onSafeCallback);

    void getCN(OnSafeCallback<String> onSafeCallback);

    void getCert(OnSafeCallback<String> onSafeCallback);

    void getSN(OnSafeCallback<String> onSafeCallback);

    void initialize(Context context);

    void modifyName(String name, OnSafeCallback<String> onSafeCallback);

    void signAsync(String data, String pin, OnSafeCallback<String> onSafeCallback);

    void disConnectBth();

    void cancelPair(String address, OnSafeCallback<String> onSafeCallback);

    void changPassword(String oldPassword, String newPassword, OnSafeCallback<String> onSafeCallback);

    void connect(Context context, int flag, String deviceAddr, OnSafeCallback<String> callback);

    public interface OnSafeCallback<T> {
        void onResult(int resultCode, T data);
    }
}
