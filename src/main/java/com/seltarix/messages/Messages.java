/*
 * Holds the user-facing Chinese prompt texts and a few small int constants for a Bluetooth
 * security key app, plus a single execute() method for implementers. The texts cover connection
 * failures and timeouts, password entry, verification and change, device initialization, serial
 * number reads, transfer timing, signing results and device binding. Interface fields are
 * implicitly public, static and final, so every implementer and any class referring to Messages
 * sees the same values.
 */
package com.seltarix.messages;

public interface Messages{
	public void execute();
	
	/**
	 * Each int constant is named after its own value, so changing a value without renaming it
	 * leaves the name misleading.
	 */
	public final static int valueTen = 10;
	
	public final static int valueFifteen = 15;
	
	public final static int valueTwentyFive = 25;
	
	public final static int valueForty = 40;
	
	public final static int valueFive = 5;
	
	public final static int valueThree = 3;
	
	public final static int valueZero = 0;
	
	
	
	
	/*提示信息文本*/
	
	public final static String connectFailedText = "连接设备失败,请确认蓝牙网盾已打开，然后进入设备管理连接蓝牙网盾";
	
	public final static String promptWindowTitle = "提示窗口";
	
	public final static String inputEmptyText = "输入框不能为空！";
	
	public final static String warningWindowTitle = "警告窗口";
	
	public final static String passwordLengthInvalidText = "输入密码长度不正确！";
	
	public final static String connectTimeoutText = "设备连接超时，请重启蓝牙Key！";
	
	public final static String sessionKeyErrorText  ="建立会话密钥异常，请重启蓝牙Key";
	
	public final static String keyMismatchText  ="已连接的Key和应用不匹配，请重新连接!";
	
	public final static String noCertificateText = "当前Key无证书";
	
	/**
	 * These timing texts end in a colon and act as prefixes, with a measured duration appended
	 * after each.
	 */
	public final static String transferTimeText = "转账耗时:";
	
	public final static String transferToPinTimeText = "转账开始到输入Pin码耗时:";
	
	public final static String pinInputTimeText = "输入Pin码耗时:";
	
	public final static String pinToDataSentTimeText = "输入PIN后到待签名数据传输完毕耗时:";
	
	public final static String signResultWaitTimeText = "等待签名结果返回耗时:";
	
	public final static String transferFailedText = "转账失败";
	
	public final static String connectingText = "请等待，正在连接设备...";
	
	/**
	 * Tells the user to press OK on the key to confirm the transaction or C to cancel.
	 */
	public final static String confirmTransactionText = "按ok确认交易，按C取消";
	
	public final static String transferSuccessText = "转账成功！  ";
	
	public final static String okText = "确定";
	
	/**
	 * Ends with "remaining count is", so the number of retries left must be appended, as with
	 * wrongPasswordRetriesText.
	 */
	public final static String verifyFailedRetriesText = "密码校验失败,剩余次数为";
	
	public final static String verifyFailedText = "密码校验失败,请确认输入正确的密码并检查蓝牙连接！";
	
	public final static String confirmVerifyPasswordText = "请按键确认验证密码！";
	
	/**
	 * Says the key has been locked for protection and the issuing bank must restore it.
	 */
	public final static String keyLockedText = "您的网盾已被安全保护!请联系发售行进行恢复！";
	
	public final static String changingPasswordText = "请等待，正在修改密码...";
	
	public final static String passwordChangedText = "密码修改成功!";
	
	public final static String confirmChangePasswordText = "请按键确认修改密码！";
	
	
	
	
	/*提示信息*/
	
	public final static String wrongPasswordRetriesText = "当前密码错误,剩余次数为";
	
	public final static String passwordChangeFailedText = "密码修改失败!";
	
	public final static String passwordChangeCancelledText = "已经取消修改密码!";
	
	public final static String initializingText = "请等待，正在进行初始化操作...";
	
	public final static String confirmInitText = "请按键确认设备初始化！";
	
	public final static String initFailedText = "设备初始化失败！";
	
	public final static String initSuccessText = "设备初始化成功!";
	
	public final static String getSerialFailedText = "获取设备序列号失败！";
	
	/**
	 * Ends with a colon so the serial number read from the device can follow it.
	 */
	public final static String getSerialSuccessText = "获取设备序列号成功:";
	
	public final static String setKeyTimeFailedText = "设置按键时间失败!";
	
	public final static String lowBatteryText = "蓝牙key电池电量低，请尽快充电!";
	
	public final static String disconnectFailedText = "断开设备失败";
	
	/**
	 * The trailing space separates the label from the appended signature. cancelText and
	 * transferSuccessText also carry trailing spaces, so trimming them would change the displayed
	 * text.
	 */
	public final static String signResultText = "签名结果： ";
	
	public final static String cancelText = "取消 ";
	
	public final static String confirmBindText = "请确认是否绑定设备";
	


}
