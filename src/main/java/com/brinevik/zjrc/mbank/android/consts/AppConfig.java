/*
 * Process-wide mutable settings held in public static fields: build and mode flags, storage and
 * cache names, client and channel identifiers, a request sequence number, and the server address
 * parts. appBaseUrl and commonBaseUrl are put together from the prefix, host, path and app fields
 * when the class is first loaded. Assigning serverHost or the other parts later does not change
 * them. link14Url is likewise fetched once, at class load.
 */
package com.brinevik.zjrc.mbank.android.consts;

import com.brinevik.zjrc.mbank.android.service.UrlConfig;

import org.apache.http.cookie.Cookie;

/**
 * 客户端设置
 * 
 * 用于存储客户端的设置信息
 * 
 */
public class AppConfig {

    // 临时的Cookie
    public static Cookie sessionCookie;

    // 是否为测试模式
    public static boolean testMode = false;

    // 包版本
    public static boolean isReleaseBuild = true;

    // 是否为离线模式
    public static boolean isOffline = false;

    // 是否为Demo模式
    public static boolean isDemo = false;

    // 是否是强制升级的版本
    public static boolean isUpgradeRequired = false;

    // 数据包的版本号
    public static String appVersion = "V3.01.02";

    // 是否正使用Https加密进行通信 true:https通信 false:http
    public static boolean isSecure = false;

    public static boolean isEnabled = true;

    // 启动平板模式 true:平板设备 false:手机设备
    public static boolean isTablet = false;

    // 是否为预览版本
    public static boolean isPreview = false;

    // 以#分隔的号码列表
    public static String codeList = "10650000000001#10650000000002#10650000000003"
    		+ "#10650000000004#10650000000005#10650000000006#10650000000007#10650000000008"
    		+ "#10650000000009";

    // 客户端是否在Debug模式（调试状态）
    public static Boolean isDebugMode = false;

    // 默认地区，设置为杭州
    public static String regionCode = "330100";

    // 客户端类型
    public static String platformType = "4";

    // 渠道类型
    public static String channelType = "1";

    // 保存在客户端的Setting.XML的文件
    public static String settingStoreName = "ZJRC_SETTING_INFOS";

    // 登录用户的存取文件名称
    public static String loginStoreName = "LOGIN_INFOS";

    // 缓存BitMap图片的目录名
    public static String imageCacheName = "ZJRC_PRODUCT_IMAGE_CACHE";

    // APP内数据库的版本号
    public static int cacheVersion = 1;

    // 协议前缀
    public static String protocolPrefix = "https://";

    // 服务器地址
    public static String serverHost = "app.mbank.example";

    // 服务器路径
    public static String serverPath = "";

    // 应用程序前缀
    public static String appPathPrimary = "appbank2";

    /**
     * serverHostBackup holds the same host as serverHost here, so the two base URLs share a host.
     */
    public static String serverHostBackup = "app.mbank.example";

    /**
     * serverPathBackup is empty, like serverPath, so commonBaseUrl differs from appBaseUrl only in
     * its last segment, appPathCommon instead of appPathPrimary.
     */
    public static String serverPathBackup = "";

    public static String appPathCommon = "appcommon2";

    public static String clientType = "1";
    
    /**
     * Evaluated when AppConfig is first loaded, so UrlConfig is initialised then and the value it
     * returned is kept.
     */
    public static String link14Url=UrlConfig.getMbankUrl("LINK_14_URL");

	// 菜单的标题
    public static String menuTitle = "账户管理";

    public static String extraInfo = "";
    
    public static int errorCode = 0;

    // 需要联网服务的基本路径
    public static String appBaseUrl = protocolPrefix + serverHost + serverPath + "/" + appPathPrimary
            + "/";

    // 公共服务的路径
    public static String commonBaseUrl = protocolPrefix + serverHostBackup + serverPathBackup + "/"
            + appPathCommon + "/";
    
    public static String extraParamA="";
    public static String extraParamB="";
    // 联网请求序列号
    public static int requestSeq = 0;

}
