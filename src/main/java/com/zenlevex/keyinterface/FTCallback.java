package com.zenlevex.keyinterface;

/**
 * ResultInfo and ExtraInfo are chosen per call. IKeyInterface passes a retry count as Integer
 * ExtraInfo, and passes certificate lists as List<FTUserCertInfo>.
 */
public interface FTCallback<ResultInfo, ExtraInfo> {

    /**
     * 函数说明 ：
     * @param typeCallback 错误码
     * @param error  错误类型
     * @param desc  描述
     * @return void
     */
    /*
     *[out] errCode 结果码
     *[out] ResultInfo
     *[out] ExtraInfo
     */
    void onResult(FTUserErrCode typeCallback, ResultInfo error, ExtraInfo desc);

    /**
     * 函数说明 ：调用输入pin码功能或者修改pin码功能时，回调客户传进的界面
     * @return void
     */
    /*
    *[out] callbackType 回调出的用户界面类型
    *[out] callbackInfo
    */
    void onShowUI(UICallbackType callbackType, String callbackInfo);

    /**
     * Codes are not contiguous: 3 and 4 are unused, and the waiting-screen types start at 100.
     */
    enum UICallbackType {           //界面回调函数类型
        FTF_CLOSE_WINDOW(0),        //请关闭相关窗口
        FTF_USER_VERIFY_PIN(1),     //请输入PIN
        FTF_USER_CHANGE_PIN(2),     //请修改PIN
        FTF_CHECK_SIGN(5),          //客户确认原文界面
        FTF_DO_SIGN(6),             //客户对原文进行签名

        FT_CLOSE_LOADING(100),      //请关闭等待界面
        FT_GET_SN(101),             //获取SN等待
        FT_ENUM_CERT(102),          //获取证书列表等待
        FT_READ_CERT(103),          //读取证书等待
        FT_SIGNNING(104),           //签名等待
        FT_REVERSE(105),            //翻转屏幕
        FT_MODIFYING_PWD(106),      //正在修改密码
        FT_CONNECTING_BTKEY(107);   //正在连接蓝牙


        private int value;
        private UICallbackType(int value)
        {
            this.value = value;

        }

        /**
         * Only the window types 0, 1, 2, 5 and 6 are mapped. 100 to 107 and any other number give
         * null, so check the result before use.
         */
        public static UICallbackType valueOf(int value) {
            switch (value) {
                case 0:
                    return FTF_CLOSE_WINDOW;
                case 1:
                    return FTF_USER_VERIFY_PIN;
                case 2:
                    return FTF_USER_CHANGE_PIN;
                case 5:
                    return FTF_CHECK_SIGN;
                case 6:
                    return FTF_DO_SIGN;
                default:
                    return null;
            }
        }
    }
}
