package com.zenlevex.keyinterface;

import android.content.Context;

import java.util.List;

/**
 * Every operation except getLibVersion returns void and reports through FTCallback.onResult, so
 * the outcome is known only inside the callback. The generic types show what arrives. verifyPin,
 * changePin and both sign overloads put the remaining PIN retry count in the Integer ExtraInfo,
 * enumCert delivers List<FTUserCertInfo>, and the rest pass Void. ResultInfo is always a String.
 * initialize must be the first call and safeFinalize the last. The FTUserCertInfo given to getCert
 * and sign must be one that enumCert returned. The sign overload that takes certSN adds a
 * serial-number comparison to the plain signing path and reports FT_CERT_NOTMATCH on mismatch. PIN
 * entry and waiting screens are requested through onShowUI with a UICallbackType, so callers must
 * be ready to open and close windows while an operation is pending. connectKey without a port
 * searches for the device, and the deviceName overload connects directly to the named COM port
 * within the given timeout.
 */
public interface IKeyInterface {

    /**
     * 函数说明 ： 初始化SDK
     *
     * @param ctx        上下文环境
     * @param deviceType 标识连接哪种设备的类型
     * @return void 应用一调用接口的第一个函数
     */
    void initialize(Context ctx, FTUserDeviceType deviceType);

    /**
     * 函数说明 ： 释放SDK资源
     *
     * @return void 应用结束时调用该接口，推荐Activity的onDestroy()
     */
    void safeFinalize();

    /**
     * 函数说明 ： 连接（搜索）盾牌
     *
     * @param ctx receiver 应用传入Activity的上下文环境
     * @return void
     */
    /*
    *[in]  ctx
     *[out] callback
     *                  onResult errCode 结果码 FT_DEVICE_BUSY 已经正在连接设备，FT_OPERATION_FAILED 其它错误
     *                  onResult ResultInfo
     *                  onResult ExtraInfo
     */
    void connectKey(Context ctx, FTCallback<String, Void> callback);

    /**
     * 函数说明 ： 直接连接指定COM口来的设备
     *
     * at   deviceName   COM1、COM2...
     *
     * @return void
     */
    /*
    *[in]  deviceName       //COM口号
    *[in]  timeout          //连接超时时间
    *[out]  callback        //错误码FT_SUCCESS、FT_INVALID_DEVICE_TYPE、FT_INVALID_PARAMETER、FT_NO_DEVICE、FT_OTHER_ERROR
    *                       //ResultInfo
    *                       //ExtraInfo
    */
    void connectKey(Context ctx, String deviceName, int timeout, FTCallback<String, Void> callback);

    /**
     * 函数说明 ： 关闭连接的盾牌
     *
     * @return void
     */
    void disConnectKey();

    /**
     * 函数说明 ： 校验用户口令
     *
     * @param pin 用户口令
     * @return void
     */
    /*
    *[in]  pin              //用户口令
    *[out] callback         //1。操作成功时，errCode返回FT_SUCCESS
    *                       //2。当PIN码错误时，errCode返回FT_PASSWORD_WRONG，并带出剩余的重试次数，客户可以直接向客户显示出来
    *                       //3。当PIN码锁死时，errCode返回FT_PIN_LOCK，并带出可重试次数-1。
    *                       //4。当操作错误时，errCode返回FT_OPERATION_FAILED，此错误一般不常见。
    */
    void verifyPin(Context ctx, String pin, FTCallback<String, Integer> callback);

    /**
     * 函数说明 ： 更改用户口令
     *
     * @param oldPin 原口令
     * @param newPin 新口令
     * @return void
     */
    /*
    *[in]  oldPin           //旧口令
    *[in]  newPin           //新口令
    *[out] callback         //1。操作成功时，errCode返回FT_SUCCESS
    *                       //2。当PIN码错误时，errCode返回FT_PASSWORD_WRONG，并带出剩余的重试次数，客户可以直接向客户显示出来
    *                       //3。当PIN码锁死时，errCode返回FT_PIN_LOCK，并带出可重试次数-1。
    *                       //4. 当不符合规则如6-16位时，errCode返回FT_PASSWORD_INVALID，此错误一般不常见
    *                       //5。当操作错误时，errCode返回FT_OPERATION_FAILED，此错误一般不常见。
    */
    void changePin(Context ctx, String oldPin, String newPin, FTCallback<String, Integer> callback);

    /**
     * 函数说明 ： 获取SN
     *
     * @return void
     */
    void getSN(Context ctx, FTCallback<String, Void> callback);


    /**
     * 函数说明 ： 枚举证书，一般情况下获取客户端所有证书用此函数就行
     *
     * @return void
     */
    void enumCert(Context ctx, FTCallback<String, List<FTUserCertInfo>> callback);


    /**
     * 获取证书
     * @param ctx
     * @param certInfo 输入参数,在enumCert接口中获得，获取该参数保存到应用本地
     * @param callback 返回参数（errCode）FT_SUCCESS为正确返回证书，否则错误
     */
    void getCert(Context ctx, final FTUserCertInfo certInfo, FTCallback<String, Void> callback);

    /**
     * 函数说明 ： 签名
     *
     * @param certInfo    enumCert返回的证书信息
     * @param alg         保留
     * @param originalMsg 原文
     * @param bHash       是否为Hash
     * @return void
     */
    /*
    *[in] certInfo             //保存enumCert返回的certinfo
    *[in]  alg              //算法类型（由客户自定义），当前UsbKey未使用该参数
    *[in]  originalMsg      //原文数据，具体签名数据如何设置请查看提供的demo
    *[in]  bHash            //设定originalMsg参数是原文还是hash值。true为Hash，false为原文
    *[out] callback
    *                       //1。操作成功时，返回FT_SUCCESS
    *                       //2。操作失败时，返回FT_OPERATION_FAILED
    *                       //3。PIN码错误时，提示Pin错误，返回FT_PASSWORD_WRONG，回调的ExtraInfo为要带出剩余重试次数
    *                       //4。PIN码锁住时，提示Pin码锁住，返回FT_PIN_LOCK
    *                       //5。操作中断时，如果没收到用户输入的PIN返回中断，返回FT_OPERATION_INTERRUPT
    */
    void sign(Context ctx, FTUserCertInfo certInfo, FTUserSignAlg alg, String originalMsg, boolean bHash, FTCallback<String, Integer> callback);

    /**
     * 函数说明 ： 带证书序列号的签名，如果发现证书序列号与输入的certSn不一致返回证书序列号不匹配
     *
     * @param certSN      证书序列号
     * @param certInfo    enumCert返回的证书信息
     * @param alg         保留
     * @param originalMsg 原文
     * @param bHash       是否为Hash
     * @return void
     */
    /*
    *[in] ctx
    *[in]  certSN           //传入的证书序列号
    *[in]  certInfo         //保存enumCert返回的certinfo
    *[in]  alg              //算法类型（由客户自定义），当前UsbKey未使用该参数
    *[in]  originalMsg      //原文数据，具体签名数据如何设置请查看提供的demo
    *[in]  bHash            //设定originalMsg参数是原文还是hash值。true为Hash，false为原文
    *[out] callback
    *                       //1。操作成功时，返回FT_SUCCESS
    *                       //2。操作失败时，返回FT_OPERATION_FAILED
    *                       //3。PIN码错误时，提示Pin错误，返回FT_PASSWORD_WRONG，回调的ExtraInfo为要带出剩余重试次数
    *                       //4。PIN码锁住时，提示Pin码锁住，返回FT_PIN_LOCK
    *                       //5. 操作中断时，如果没收到用户输入的PIN返回中断，返回FT_OPERATION_INTERRUPT
    *                       //6。 证书序列号不匹配 返回FT_CERT_NOTMATCH
    */
    void sign(Context ctx, String certSN, FTUserCertInfo certInfo, FTUserSignAlg alg, String originalMsg, boolean bHash, FTCallback<String, Integer> callback);

    /**
     * 函数说明 ： 获取SDK版本
     *
     * @return SDK版本
     */
    String getLibVersion();

    /**
     * 函数说明 ： IKEY翻转设备
     *
     * @return void
     */

    void reverseScreen(Context ctx, FTCallback<String, Void> callback);
}
