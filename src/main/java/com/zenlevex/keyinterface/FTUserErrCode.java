/*
 * Lists the result codes reported through callbacks, each pairing a number with a Chinese message
 * that its own getInfo override returns. Every constant has a class body whose static block passes
 * a short fixed string to ELibrary.getLibrary().i1. Creating a constant initializes its body, so
 * these calls run once each, in declaration order, when the enum is first initialized. Values run
 * from 0 to 34 without gaps, and getValue exposes them; the enum offers no lookup from a number
 * back to a constant.
 */
package com.zenlevex.keyinterface;

import com.edog.ELibrary;

public enum FTUserErrCode {
    /**
     * Value 0 and also ordinal 0, since it is declared first.
     */
    FT_SUCCESS(0) {
        static {
            // Runs when this constant's body class is initialized, which happens as the constant
            // is created and before the blocks of later constants.
            ELibrary.getLibrary().i1("MzIz");
        }

        @Override
        public String getInfo() {
            return "成功";
        }
    },                         //成功 ok
    FT_OPERATION_FAILED(1) {  //操作失败
        static {
            ELibrary.getLibrary().i1("MzM0");
        }

        @Override
        public String getInfo() {
            return "操作失败";
        }
    },
    FT_NO_DEVICE(2) {           //无设备
        static {
            ELibrary.getLibrary().i1("MzQx");
        }

        @Override
        public String getInfo() {
            return "无设备";
        }
    },
    FT_DEVICE_BUSY(3) {          //设备已占用
        static {
            ELibrary.getLibrary().i1("MzQy");
        }

        @Override
        public String getInfo() {
            return "设备已占用";
        }
    },
    /**
     * Its trailing comment covers null pointers and empty strings, but getInfo reports only the
     * shorter text without that detail.
     */
    FT_INVALID_PARAMETER(4) {   //参数无效(空指针或者空字符串)
        static {
            ELibrary.getLibrary().i1("MzQz");
        }

        @Override
        public String getInfo() {
            return "参数无效";
        }
    },
    /**
     * Value 5; per the interface's callback comments, pin checks send this code with the remaining
     * retry count as the extra info.
     */
    FT_PASSWORD_WRONG(5) {       //密码错误
        static {
            ELibrary.getLibrary().i1("MzQ0");
        }

        @Override
        public String getInfo() {
            return "密码错误";
        }
    },
    FT_USER_CANCEL(6) {
        static {
            ELibrary.getLibrary().i1("MzQ1");
        }

        @Override
        public String getInfo() {
            return "用户取消操作";
        }
    }, //用户取消操作
    /**
     * Value 7, a general operation timeout, distinct from FT_COMM_TIMEOUT(19), which covers cable
     * connection timeouts.
     */
    FT_OPERATION_TIMEOUT(7) { //操作超时
        static {
            ELibrary.getLibrary().i1("MzQ2");
        }

        @Override
        public String getInfo() {
            return "操作超时";
        }
    },
    FT_NO_CERT(8) {            //无证书
        static {
            ELibrary.getLibrary().i1("MzQ3");
        }

        @Override
        public String getInfo() {
            return "无证书";
        }
    },
    FT_CERT_INVALID(9) {      //证书格式或内容无效
        static {
            ELibrary.getLibrary().i1("MzEz");
        }

        @Override
        public String getInfo() {
            return "证书格式或内容无效";
        }
    },
    FT_OTHER_ERROR(10) {       //其它未定义错误
        static {
            ELibrary.getLibrary().i1("MzE0");
        }

        @Override
        public String getInfo() {
            return "其它未定义错误";
        }
    },
    /**
     * Value 11; per the interface's callback comments, pin results with this code carry a retry
     * count of -1.
     */
    FT_PIN_LOCK(11) {          //PIN码锁住
        static {
            ELibrary.getLibrary().i1("MzE1");
        }

        @Override
        public String getInfo() {
            return "PIN码锁住";
        }
    },
    FT_OPERATION_INTERRUPT(12) { //操作中断
        static {
            ELibrary.getLibrary().i1("MzE2");
        }

        @Override
        public String getInfo() {
            return "操作中断";
        }
    },
    FT_COMM_ERROR(13) {        //设备通讯异常(硬件故障)
        static {
            ELibrary.getLibrary().i1("MzE3");
        }

        @Override
        public String getInfo() {
            return "设备通讯异常";
        }
    },
    FT_ENERGY_LOW(14) {        //电量低
        static {
            ELibrary.getLibrary().i1("MzE4");
        }

        @Override
        public String getInfo() {
            return "电量低";
        }
    },
    FT_INVALID_DEVICE_TYPE(15) { //设备不匹配
        static {
            ELibrary.getLibrary().i1("MzE5");
        }

        @Override
        public String getInfo() {
            return "设备不匹配";
        }
    },
    FT_CERT_EXPIRED(16) {      //存在证书过期
        static {
            ELibrary.getLibrary().i1("MzIw");
        }

        @Override
        public String getInfo() {
            return "存在证书过期";
        }
    },
    FT_CERT_NOT_FROM_FUTURE(17) {
        static {
            ELibrary.getLibrary().i1("MzIx");
        }

        @Override
        public String getInfo() {
            return "证书尚未生效";
        }
    },
    FT_NO_RECORD_PERMISSION(18) { //没有录音权限
        static {
            ELibrary.getLibrary().i1("MzIy");
        }

        @Override
        public String getInfo() {
            return "没有录音权限";
        }
    },
    FT_COMM_TIMEOUT(19) {       //插拔线连接超时
        static {
            ELibrary.getLibrary().i1("MzI0");
        }

        @Override
        public String getInfo() {
            return "插拔线连接超时";
        }
    },
    FT_SN_NOTMATCH(20) {        //序列号不匹配
        static {
            ELibrary.getLibrary().i1("MzI1");
        }

        @Override
        public String getInfo() {
            return "序列号不匹配";
        }
    },
    FT_SAME_PASSWORD(21) {         // 相同密码
        static {
            ELibrary.getLibrary().i1("MzI2");
        }

        @Override
        public String getInfo() {
            return "相同密码";
        }
    },
    /**
     * Values 21 to 24 cover password rule failures when a pin is changed; the interface comments
     * name FT_PASSWORD_INVALID for lengths outside 6 to 16 characters.
     */
    FT_PASSWORD_INVALID_LENGTH(22) { // 密码长度不合法
        static {
            ELibrary.getLibrary().i1("MzI3");
        }

        @Override
        public String getInfo() {
            return "密码长度不合法";
        }
    },
    FT_PASSWORD_INVALID(23) { // 密码不合法
        static {
            ELibrary.getLibrary().i1("MzI4");
        }

        @Override
        public String getInfo() {
            return "密码不合法";
        }
    },
    FT_PASSWORD_TOO_SIMPLE(24) { // 密码过于简单
        static {
            ELibrary.getLibrary().i1("MzI5");
        }

        @Override
        public String getInfo() {
            return "密码过于简单";
        }
    },
    /**
     * Value 25, the code that the interface comments give for the serial-checking sign overload
     * when the serial does not match.
     */
    FT_CERT_NOTMATCH(25) { // 新老设备证书不匹配
        static {
            ELibrary.getLibrary().i1("MzMw");
        }

        @Override
        public String getInfo() {
            return "新老设备证书不匹配";
        }
    },
    /**
     * Values 26 to 28 and 34 report phone-side Bluetooth or location conditions rather than faults
     * of the key itself.
     */
    FT_BLE_APP_NOT_BLE_AUTHORIZE(26) { // 未开启蓝牙权限
        static {
            ELibrary.getLibrary().i1("MzMx");
        }

        @Override
        public String getInfo() {
            return "未开启蓝牙权限";
        }
    },
    FT_PHONE_BT_CLOSE(27) { // 未开启蓝牙开关
        static {
            ELibrary.getLibrary().i1("MzMy");
        }

        @Override
        public String getInfo() {
            return "未开启蓝牙开关";
        }
    },

    FT_BLE_PLATFORM_NOT_SUPPORT_BLE(28) { // 不支持蓝牙
        static {
            ELibrary.getLibrary().i1("MzMz");
        }

        @Override
        public String getInfo() {
            return "不支持蓝牙";
        }
    },

    FT_BLE_CANCEL_CONNECT_DEVICE(29) { // 取消蓝牙钥匙连接
        static {
            ELibrary.getLibrary().i1("MzM1");
        }

        @Override
        public String getInfo() {
            return "取消蓝牙钥匙连接";
        }
    },

    FT_SIGN_MESSAGE_ERROR(30) {
        static {
            ELibrary.getLibrary().i1("MzM2");
        }

        @Override
        public String getInfo() {
            return "签名原文错误";
        }
    },

    FT_SIGN_ALG_ERROR(31) {
        static {
            ELibrary.getLibrary().i1("MzM3");
        }

        @Override
        public String getInfo() {
            return "签名算法错误";
        }
    },

    /**
     * Value 32 reports a successful Bluetooth connection even though it is not 0, so a success
     * check written as getValue() == 0 leaves it out.
     */
    FT_BT_CONNECT_SUCCESS(32) {
        static {
            ELibrary.getLibrary().i1("MzM4");
        }

        @Override
        public String getInfo() {
            return "蓝牙钥匙连接成功";
        }
    },

    /**
     * Value 33 reports a dropped Bluetooth key link.
     */
    FT_BT_DISCONNECT(33) {    // 蓝牙钥匙断开连接
        static {
            ELibrary.getLibrary().i1("MzM5");
        }

        @Override
        public String getInfo() {
            return "蓝牙钥匙断开连接";
        }
    },

    FT_LOCATION_CLOSE(34) {    // 位置信息关闭
        static {
            ELibrary.getLibrary().i1("MzQw");
        }

        @Override
        public String getInfo() {
            // Last constant; the semicolon after its body ends the constant list so that fields
            // and methods can follow.
            return "位置信息关闭";
        }
    };


    /**
     * The constructor overwrites the 0 initializer for every constant, so that default never shows
     * through.
     */
    private int value = 0;

    /**
     * Enum constructors are implicitly private; each constant's argument arrives here, so
     * FT_NO_DEVICE(2) stores 2.
     */
    FTUserErrCode(int value)
    {
        this.value = value;

    }

    /**
     * Abstract, so every constant must supply a body that overrides it; a constant added without
     * one fails to compile.
     */
    public abstract String getInfo();

    /**
     * Returns the stored number, which equals ordinal() for all 35 constants as declared.
     * Inserting or reordering constants shifts their ordinals but keeps these values.
     */
    public int getValue() {
        return value;
    }

}
