/*
 * Runnable posted to the reader's handler thread that wraps the reader's pending hex APDU into a
 * CCID message and writes it to the bulk-out endpoint, apart from the thread waiting on the
 * bulk-in reply.
 */
package com.seltarix.bluetooth2;

import android.util.Log;

import com.seltarix.crypto.HexUtil;

/**
 * apdu指令传输任务类
 */
final class ApduSenderTask implements Runnable {
    ApduSenderTask(UsbCcidReader reader) {
        this.reader = reader;
    }

    /**
     * pendingApdu is read when the task runs, so it must be set before posting; a null value
     * yields the power-on message.
     */
    @Override
    public final void run() {
        /** 封装APDU */
        byte[] apdu = UsbCcidReader.buildApdu(reader.pendingApdu);
        /** 字节数组转成字符串 */
        String rawApdu = HexUtil.toHex(apdu);
        Log.d(UsbCcidReader.logTag, "Apdu to send is   " + rawApdu);
        /** 数据写入 */
        int out = reader.connection.bulkTransfer(reader.bulkOutEndpoint, apdu, apdu.length, 3000);
        /** out是长度，如果小于0，则表示写入失败 */
        Log.d(UsbCcidReader.logTag, "out:" + out);
    }

    private UsbCcidReader reader;
}
