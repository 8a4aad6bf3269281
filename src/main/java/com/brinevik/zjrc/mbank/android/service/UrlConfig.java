/*
 * Builds request URLs from three key-to-path maps. getZjUrl prefixes AppConfig.commonBaseUrl,
 * getMbankUrl prefixes AppConfig.appBaseUrl, and getDefaultUrl adds no prefix. Each then passes
 * the buffer through appendPlatformParams, which makes sure a Platform=android parameter is
 * present and follows it with the app version and the current time in milliseconds. The maps are
 * public, static and mutable and are filled by static initializers when the class loads, so
 * callers can add or replace entries before a lookup.
 */
package com.brinevik.zjrc.mbank.android.service;

import com.brinevik.zjrc.mbank.android.consts.AppConfig;

import java.util.HashMap;
import java.util.Map;

public class UrlConfig {
	// ==== Common url configurations ====
	public static String getZjUrl(String key) {
		// The buffer starts from the shared base; a key absent from zjUrls yields null, which
		// StringBuffer appends as the text "null".
		StringBuffer url = new StringBuffer();
		url.append(AppConfig.commonBaseUrl);
		url.append(zjUrls.get(key));
		appendPlatformParams(url);
		return url.toString();
	}

	// Ensures the platform parameter is present, then inserts client version and timestamp after it.
	public static void appendPlatformParams(StringBuffer url){
		// Adds the parameter only if it is missing, using '?' when the URL has no query yet and
		// '&' otherwise.
		if ( url.indexOf("Platform=android")== -1){
			if (url.indexOf("?") == -1) {
				url.append("?Platform=android");
			} else {
				url.append("&Platform=android");
			}
		}
		// Inserts right after the first Platform=android, wherever it sits. For example, "p?a=1"
		// first becomes "p?a=1&Platform=android" and then
		// "p?a=1&Platform=android&clientVersion=V&time=T", where V is the app version and T the
		// current millis. A URL that already holds "x?Platform=android&b=2" becomes
		// "x?Platform=android&clientVersion=V&time=T&b=2". Each call inserts another such pair, so
		// a URL should pass through here once.
		url.insert(
				url.indexOf("Platform=android") + "Platform=android".length(),
				new StringBuffer().append("&clientVersion=").append(AppConfig.appVersion).
				append("&time=").append(System.currentTimeMillis()).
				toString()
				);
	}

	/**
	 * Relative paths for the public information actions, read by getZjUrl; each one already has a
	 * query string, so appendPlatformParams joins with '&'.
	 */
	public static Map<String, String> zjUrls = new HashMap<String, String>();

	static {
		// Keys are the names callers pass to getZjUrl; the action value picks the server
		// operation, and mobileType is fixed to android.
		zjUrls.put("ZJ_BANK_INFORMATION_LIST_URL",
				"mobileBank.shtml?action=act009&mobileType=android");
		//金融产品列表请求
		zjUrls.put("ZJ_BANK_PRODUCT_INFORMATION_LIST_URL",
				"mobileBank.shtml?action=act0074&mobileType=android");
		// 全行各类新闻列表请求
		zjUrls.put("ZJ_BANK_NEWS_INFORMATION_LIST_URL",
				"mobileBank.shtml?action=act007&mobileType=android");
		//网点类型查询
		zjUrls.put("ZJ_BANK_BRANCH_TYPE", "mobileBank.shtml?action=act021&mobileType=android");
		//区域支行列表查询
		zjUrls.put("ZJ_AREA_BANK_BRANCH_LIST", "mobileBank.shtml?action=act016&mobileType=android");
		//网点列表查询
		zjUrls.put("ZJ_BANK_BRANCH_LIST", "mobileBank.shtml?action=act015&mobileType=android");
		//网点所在区域列表查询
		zjUrls.put("ZJ_BANK_BRANCH_AREA_LIST", "mobileBank.shtml?action=act020&mobileType=android");
		//周边商户列表查询
		zjUrls.put("ZJ_NEAR_MERCHANT_LIST", "mobileBank.shtml?action=act017&mobileType=android");
		//区域商户列表查询
		zjUrls.put("ZJ_AREA_MERCHANT_LIST", "mobileBank.shtml?action=act018&mobileType=android");
		//app版本更新查询
		zjUrls.put("ZJ_VERSION", "mobileBank.shtml?action=act036&mobileType=android");
		//广告查询
		zjUrls.put("ZJ_ADS", "mobileBank.shtml?action=act201&mobileType=android");
		zjUrls.put("ZJ_SMSNO", "mobileBank.shtml?action=act022&mobileType=android");
		zjUrls.put("ZJ_QRCODE", "mobileBank.shtml?action=act00222&mobileType=android");
		zjUrls.put("ZJ_DYMN_LIST", "mobileBank.shtml?action=act001&mobileType=android");
		zjUrls.put("ZJ_BANNER", "mobileBank.shtml?action=act002&mobileType=android");
		zjUrls.put("ZJ_SERVER_CHECK", "mobileBank.shtml?action=act111&mobileType=android");
		
		// This key is lower-case, unlike the others, and lookups are case-sensitive, so callers
		// must spell it exactly.
		zjUrls.put("web_white_list_url", "mobileBank.shtml?action=act_whiteL_001&mobileType=android");
		
		
	}

	// ==== APP url configurations ====

	// mobile bank config
	public static Map<String, String> mbankUrls = new HashMap<String, String>();

	static {
		// Paths here are relative to AppConfig.appBaseUrl and are read by getMbankUrl; some, such
		// as LOGOUT_URL, carry no query, so their platform parameters start with '?'.
		mbankUrls.put("LOGIN_URL", "login/MbankLogin.do?method=auth");
		mbankUrls.put("USER_REG", "reg/Reg.do?method=dispatch&forward=reg/PP000010");
		mbankUrls.put("CONFUSED_CODE_URL", "login/MbankLogin.do?method=getConfusedCode");
		mbankUrls.put("LOGOUT_URL", "login/MbankLogin.do");
		mbankUrls.put("TRANSACTION_URL", "svt/transservlet.shtml");
		mbankUrls.put("BHRATEACTION_URL", "svt/BHRate.shtml");
		mbankUrls.put("ImageCoder", "common/ImageCode.do");
		mbankUrls.put("FINANCIAL_MARKET", "common/Common.do?method=dispatch&forward=stock/PP08000");
		mbankUrls.put("DEPOSIT_INTEREST_RATE", "common/Common.do?method=dispatch&forward=rate/PP07000");
		mbankUrls.put("LOAN_INTEREST_RATE", "common/Common.do?method=dispatch&forward=rate/PP07010");
		mbankUrls.put("Server_URL_SMS", "common/sms.do?method=send");
		// 设备绑定
		mbankUrls.put("Server_URL_DeviceBind", "login/MbankLogin.do?method=deviceBind");
		// 登陆成功后欢迎页
		mbankUrls.put("LOGIN_WELCOME",
				"common/Common.do?method=dispatch&forward=common/logsuc&comeUrl=@comeUrl");
		// 银行安全保障
		mbankUrls.put("BANK_SAFE", "common/Common.do?method=dispatch&forward=stock/PP08010");

		// Tokens such as @time, @ID, @posX, @posY and @comeUrl stay literal, because nothing in
		// this class substitutes them; callers must replace them in the returned string, which
		// also gets a real time value from appendPlatformParams.
		mbankUrls.put("Bank_URL_01",
				"common/Common.do?method=nav&fid=01&time=@time");
		mbankUrls.put("Bank_URL_02",
				"common/Common.do?method=nav&fid=02&time=@time");
		mbankUrls.put("Bank_URL_03",
				"common/Common.do?method=nav&fid=03&time=@time");
		mbankUrls.put("Bank_URL_04",
				"common/Common.do?method=nav&fid=04&time=@time");
		mbankUrls.put("Bank_URL_05",
				"common/Common.do?method=nav&fid=05&time=@time");
		mbankUrls.put("Bank_URL_06",
				"common/Common.do?method=nav&fid=06&time=@time");
		mbankUrls.put("Bank_URL_07",
				"common/Common.do?method=nav&fid=07&time=@time");
		mbankUrls.put("Bank_URL_08",
				"common/Common.do?method=nav&fid=08&time=@time");
		mbankUrls.put("Bank_URL_09",
				"common/Common.do?method=nav&fid=09&time=@time");
		mbankUrls.put("Bank_URL_10",
				"common/Common.do?method=nav&fid=10&time=@time");
		mbankUrls.put("Bank_URL_11",
				"common/Common.do?method=nav&fid=11&time=@time");
		mbankUrls.put("Bank_URL_12",
				"common/Common.do?method=nav&fid=12&time=@time");
		mbankUrls.put("Bank_URL_13",
				"common/Common.do?method=nav&fid=13&time=@time");
		mbankUrls.put("Bank_URL_14",
				"common/Common.do?method=nav&fid=14&time=@time");
		// From here on the key's number and the fid differ: Bank_URL_16 carries fid 15, 17 carries
		// fid 16, 18 carries fid 32, 21 carries fid 20 and 22 carries fid 21, so pick entries by
		// key.
		mbankUrls.put("Bank_URL_16",
				"common/Common.do?method=nav&fid=15&time=@time");
		mbankUrls.put("Bank_URL_17",
				"common/Common.do?method=nav&fid=16&time=@time");
		mbankUrls.put("Bank_URL_18",
				"common/Common.do?method=nav&fid=32&time=@time");
		mbankUrls.put("Bank_URL_21",
				"common/Common.do?method=nav&fid=20&time=@time");
		mbankUrls.put("Bank_URL_22",
				"common/Common.do?method=nav&fid=21&time=@time");
		// A bare path with no query, so after appendPlatformParams it ends in
		// "?Platform=android&clientVersion=V&time=T".
		mbankUrls.put("Bank_URL_15", "forward/PP02120.do");
		// The caller has to replace both @ID and @time.
		mbankUrls.put("Bank_URL_19",
				"common/Common.do?method=nav&fid=18&ID=@ID&time=@time");
		mbankUrls
				.put("Bank_URL_20",
						"common/Common.do?method=nav&fid=19&ID=@ID&time=@time");
		// 安全管理
		mbankUrls.put("Security_Manager",
				"common/Common.do?method=dispatch&forward=security/PP06000");
		// 摇一摇转账
		mbankUrls.put("Bank_URL_Yao", "transfer/ShakeForTransfer.do?method=queryPayees&posX=@posX&posY=@posY");
		mbankUrls.put("Bank_URL_YaoUrl", "transfer/ShakeForTransfer.do?method=choosePayee");
		// 贷款利率列表 (AppUtil.fetchRateList)
		mbankUrls.put("Bank_URL_LoanRate", "finance/LoanRate.do?method=queryRateList");
		// 二维码转账
		mbankUrls.put("Bank_URL_QRUrl", "transfer/QRCodeTransfer.do?method=save");
		// Points at a static page under demo, still routed through the same base and the same
		// parameters.
		mbankUrls.put("Bank_URL_demo", "demo/02/02030.html");// 银行演示系统

		mbankUrls.put("HCE_URL_UNIQUE", "login/HCELogin.do?method=auth");// HCE

		mbankUrls.put("CHECK_LOGIN_STATUES_URL",
				"checkLoginStatus.do?method=checkLoginStatus");// 检查登陆状态
		mbankUrls.put("REFRESH_QRCODE_URL",
				"QRCode/QRCode.do?method=newQRCode");//刷新二维码
		mbankUrls.put("Query_QrCode_CardList_Url",
				"QRCode/QRCode.do?method=getCardList");//获取卡列表
		mbankUrls.put("Query_QrCode_UpdateSql_Url",
				"QRCode/QRCode.do?method=updateQRCode");
		mbankUrls.put("Check_QrCode_Statue_Url",
				"QRCode/QRCode.do?method=queryQRCodeInfo");//查询二维码状态
		mbankUrls.put("Check_Capture_Statue_Url",
				"QRCode/QRCode.do?method=queryQRCodeInfoScan");
		mbankUrls.put("Query_QrResult_Url",
				"QRCode/QRCode.do?method=goToJsp");
		mbankUrls.put("Query_SaoyisaoResult_Url",
				"QRCode/QRCode.do?method=queryloginPw");
		mbankUrls.put("Query_PaySet_Url",
				"common/Common.do?method=dispatch&forward=security/PP06120");
	    mbankUrls.put("MyAccount_Url",
	            "myAccount/MyAccount.do?method=myaccount&fid=01");
	    // Like the Bank_URL_ navigation entries, these use fid with @time, and the delete entry
	    // also takes @ID.
	    mbankUrls.put("Lishui_add_url",
        		  "common/Common.do?method=nav&fid=38&time=@time");
	    mbankUrls.put("Lishui_delete_url",
        		  "common/Common.do?method=nav&fid=39&ID=@ID&time=@time");
	    
	    mbankUrls.put("lishui_qrcode_url",
        		  "lishuiFood/LishuiFood.do?method=getPayQRCodeInfo");
	}

	/**
	 * On tablets the key gets a "NORMAL_" prefix before lookup when such an entry exists, e.g.
	 * "LOGIN_URL" becomes "NORMAL_LOGIN_URL"; both branches use the same base URL.
	 */
	public static String getMbankUrl(String key) {
		// None of the entries put in this class start with NORMAL_, so unless a caller adds one,
		// the key stays as given; an unknown key appends the text "null".
		StringBuffer url = new StringBuffer();
		if (AppConfig.isTablet) {
			url.append(AppConfig.appBaseUrl);
			if (mbankUrls.containsKey("NORMAL_" + key)) {
				key = "NORMAL_" + key;
			}
		} else {
			url.append(AppConfig.appBaseUrl);
		}
		url.append(mbankUrls.get(key));
		appendPlatformParams(url);
		return url.toString();
	}

	// default config
	public static Map<String, String> defaultUrls = new HashMap<String, String>();

	static {
		defaultUrls.put("", "");
	}

	/**
	 * No base is prefixed, so the result is the stored value plus the platform parameters; a
	 * missing key yields "null?Platform=android&clientVersion=V&time=T".
	 */
	public static String getDefaultUrl(String key) {
		StringBuffer url = new StringBuffer();
		url.append(defaultUrls.get(key));
		appendPlatformParams(url);
		return url.toString();
	}

}
