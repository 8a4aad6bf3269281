package com.brinevik.zjrc.mbank.android.consts;

/**
 * 加密通信设置
 * 
 * 记录客户端加密通信的相关信息及key
 * 
 * 
 */
public class CryptoConfig {
    // 是否已经协商过密钥 true:已协商 false:未协商
    public static boolean enabled = false;

    // 登录用户的ID
    public static String userId = "";

    // 终端的令牌
    public static String token = "";

    // 设备ID
    public static String deviceId = "";

    // 设备信息
    public static String deviceInfo = "";

    // 客户端加密数据的Key的名称
    public static String aesKeyName = "AES_KEY";
}
