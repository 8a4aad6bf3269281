package com.brinevik.zjrc.mbank.android.android.context;

import android.content.Context;

import com.edog.ELibrary;
import com.brinevik.log.Logger;
import com.brinevik.http.ResultCodeResponseHandler;
import com.brinevik.zjrc.mbank.android.android.entity.UrlWhiteListVo;

/**
 * 白名单获取回调
 */
class UrlWhiteListCallback extends ResultCodeResponseHandler<UrlWhiteListVo> {

    final AppContextProvider owner;

    static {
        // Runs once, when the class is first initialized.
        ELibrary.getLibrary().i1("MTQzNw==");
    }

    /**
     * volume is handed unchanged to ResultCodeResponseHandler, and owner is kept for the success and
     * failure handlers.
     */
    UrlWhiteListCallback(AppContextProvider owner, Class volume) {
        super(volume);

        this.owner = owner;

    }

    @Override
    public void onSuccess(UrlWhiteListVo vo) {
        owner.appContext.getSharedPreferences("ZJRC_USER_SETTING", Context.MODE_PRIVATE).edit()
                .putString("WHITE_LIST_FLAG", vo.getFlag()).putString("WHITE_LIST", vo.getResult()).commit();
    }

    @Override
    public void onFailure(String s, String s1) {
        // The list kept from an earlier start stays in force.
        Logger.logDebug("UrlWhiteListCallback", s + ":" + s1);
    }

}
