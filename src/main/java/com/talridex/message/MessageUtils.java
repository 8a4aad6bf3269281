package com.talridex.message;

import android.content.Context;
import android.os.Build;

import com.edog.ELibrary;

/**
 * 消息工具类.
 */
public final class MessageUtils{
    private static Message sms;
    static {
        // Runs once when the class is first loaded, before any static method here runs.
        ELibrary.getLibrary().i1("NzIw");
    }

    /**
     * 在指定位置创建短信或彩信.
     * @param con
     * @param msg : 要创建的消息
     * @param msgType : 短信/彩信（<code>MESSAGE_TYPE_SMS, MESSAGE_TYPE_MMS</code>）
     * @param folder : 文件夹
     * @return : 内部编码 innerId，成功，<code>null</code> 失败
     */
    public static String createMessage(Context con, MessageContent msg,
            int msgType, String folder) {
        return sms().createMessage(con, msg, folder);
    }

    /**
     * 删除指定条数的短信或彩信.
     *
     * @param con the con
     * @param folder the folder
     * @param msgType the msg type
     * @return int : 0,成功, -1,失败
     */
    public static int deleteMessage(Context con, String folder, int msgType) {
        return sms().deleteMessage(con, folder);
    }

    /**
     * 获取短信或彩信.
     *
     * @param con the con
     * @param idx the idx
     * @param msgType the msg type
     * @param folder the folder
     * @return MessageContent : 获取到的消息
     */
    public static MessageContent getMessage(Context con, String folder,
            int idx, int msgType) {
        return sms().getMessageFromIndex(con, folder, idx);
    }

    /**
     * 获取本地短信或彩信数量.
     *
     * @param con the con
     * @param msgType the msg type
     * @param folder the folder
     * @return 成功，返回 int[] ={0:已发送；1：已接收；2：草稿}.失败，返回空值“”
     */

    public static int[] getMessageQuantity(Context con, String folder, int msgType) {
        return sms().getMessageQuantity(con, folder);
    }

    /**
     * 发送信息.
     *
     * @param con the con
     * @param mc : 信息内容 {主题，消息体，收件人}
     * @param type : 发送短信/彩信
     */
    public static void sendMessage(Context con, MessageContent mc,
            int type) {
        sms().sendMsg(con, mc);
    }

    /**
     * 注册消息（短信/彩信）接收事件 当发生接收消息时，回调 callbackAddr 指向的函数.
     *
     * @param callbackAddr : 回调地址
     * @param con the con
     */
    public static void registerArrivedNotify(Context con, long callbackAddr) {
        sms().registerArrivedNotify(con, callbackAddr);
    }
    /**
     * 注册消息（短信/彩信）发送成功事件 当消息发送成功时，回调 callbackAddr 指向的函数.
     *
     * @param callbackAddr : 回调地址
     * @param con the con
     */
    public static void registerSendSuccessNotify(Context con, long callbackAddr) {
        sms().registerSendSuccessNotify(con, callbackAddr);
    }

    /**
     * 注册消息（短信/彩信）失败事件 当发生发送消息失败时，回调 callbackAddr 指向的函数.
     *
     * @param callbackAddr the callback addr
     * @param con the con
     */
    public static void registerSendFailureNotify(Context con, long callbackAddr) {
        sms().registerSendFailureNotify(con, callbackAddr);
    }

    /**
     * The SMS implementation for this API level (the receivers registered by the callbacks stay
     * with it).
     */
    private static Message sms() {
        if (sms == null) {
            sms = Build.VERSION.SDK_INT < Build.VERSION_CODES.DONUT ? new SmsMessage1_3() : new SmsMessage4_();
        }
        return sms;
    }
}
