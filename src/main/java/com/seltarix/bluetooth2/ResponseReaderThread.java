/*
 * Thread that queues reads on the reader's interrupt-in endpoint and logs the start of whatever
 * arrives, giving up after ten unmatched waits. It uses the reader's shared connection and
 * interruptEndpoint, so claimDevice must have set both before the thread starts. The received
 * bytes are only logged and never passed back to the reader.
 */
package com.seltarix.bluetooth2;

import android.hardware.usb.UsbRequest;
import android.util.Log;

import com.seltarix.crypto.HexUtil;
import com.seltarix.reader.ApduResponse;

import java.nio.ByteBuffer;

/**
 * 该线程主要用来接收数据
 */
final class ResponseReaderThread extends Thread {

    ResponseReaderThread(UsbCcidReader reader) {
        this.reader = reader;
    }

    @Override
    public final void run() {
        int i = 0;

        int inMax = 300;
        Log.d(UsbCcidReader.logTag, "inMax is " + inMax);
        ByteBuffer inBuffer = ByteBuffer.allocate(inMax);

        UsbRequest usbRequest = new UsbRequest();
        ApduResponse ret = new ApduResponse();

        /** 初始化USB发送请求对象 */
        if (!usbRequest.initialize(this.reader.connection, this.reader.interruptEndpoint)) {
            Log.d("initialize ", "receive_data( ) usbRequest intEndPoint initialize fail");
        } else Log.d("initialize ", "receive_data( ) usbRequest intEndPoint initialize OK");

        while (i < 10) {
            // The same buffer is requeued each round; a failed queue is only logged and the wait
            // still runs.
            if (!usbRequest.queue(inBuffer, inMax)) {/* 加入队列 */
                Log.d("queue ", "receive_data( ) usbRequest queue fail");
            } else {
                Log.d("queue ", "receive_data( )usbRequest queue OK");
            }


            // requestWait returns whichever request on this connection completes, so a completion
            // of another request, such as the bulk-in read in transmitApdu, counts as a miss.
            if (this.reader.connection.requestWait() == usbRequest) {/* 等待usb接收 */
                Log.d("usb ", "receive_data( ) connection.requestWait() == usbRequest");
                byte[] serialNumber = inBuffer.array();
                // Only the first 50 characters of the hex text of the 300-byte buffer are logged.
                String rawRes = HexUtil.toHex(serialNumber).substring(0, 50);
                Log.d(UsbCcidReader.logTag, "rawreceive_data( )  response  " + rawRes);
                break;

            } else {
                i++;
                Log.d(UsbCcidReader.logTag, "receive_data( ) count  " + i);
            }
        }

    }

    private UsbCcidReader reader;
}
