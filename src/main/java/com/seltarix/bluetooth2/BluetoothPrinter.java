/*
 * Drives a card reader over a Bluetooth link and makes its asynchronous replies look synchronous
 * to the caller, who blocks in 5 ms sleep loops. The wait thread runs a ReplyWaiter that raises
 * pollCount about every 50 ms while polling is true, so each loop's limit counts its ticks, not
 * the loop's own passes. The message thread's PrinterReplyHandler writes link states into status
 * and answers into the shared packet, whose nonzero sw ends exchangeHex's wait. cancelWait clears
 * polling to end any wait early. Both threads are started in the constructor and stopped by
 * release.
 */
package com.seltarix.bluetooth2;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.seltarix.crypto.FeatureFlags;
import com.seltarix.crypto.HexUtil;
import com.seltarix.reader.ApduResponse;
import com.seltarix.reader.CardHandle;
import com.seltarix.reader.ReaderInterface;
import com.seltarix.log.LogUtil;

import java.util.Arrays;

/**
 * @Description: Bluetooth interface class for TSP card reader (Bluetooth)
 */

public final class BluetoothPrinter implements ReaderInterface, FeatureFlags {

	// Command status
	private static int statusBusy = 0x07;
	private static int statusDone = 0x08;
	private static int statusFailed = 0x09;
	// Debug switch
	private static final boolean ENABLED = true;
	private static int STATE_IDLE = 1;
	private static int STATE_ACTIVE = 2;
	/**
	 * STATE_PENDING (3) is the only status value exchangeHex accepts before it sends.
	 */
	private static int STATE_PENDING = 3;
	private static int STATE_PAUSED = 4;
	private static int STATE_DONE = 5;
	private static String toastKey = "toast";
	// Command type
	private static int CMD_OPEN = 1;
	private static int CMD_SEND = 2;
	private static int CMD_RECEIVE = 3;
	private static int CMD_CLOSE = 4;
	private static int CMD_RESET = 5;
	private static int CMD_STATUS = 6;
	// Bluetooth object
	private BluetoothAdapter bluetoothAdapter;
	/**
	 * Shared with the message thread: PrinterReplyHandler fills it, and an sw of zero means no
	 * answer has arrived yet.
	 */
	public ApduResponse packet;
	// Connection state
	private boolean connected;
	private boolean running;


	@SuppressWarnings("ConstantConditions")
	private boolean debugEnabled=ENABLED;

	@SuppressWarnings("ConstantConditions")
	private boolean ready=ENABLED;

	@SuppressWarnings("ConstantConditions")
	private boolean enabled=ENABLED;
	// Bluetooth communication thread
	private BluetoothLink link;

	/**
	 * Written by ReplyWaiter on the wait thread and read by the caller's wait loops.
	 */
	int pollCount;
	/**
	 * Gate for both the ReplyWaiter loop and the caller's wait loops; cancelWait clears it.
	 */
	boolean polling;
	private HandlerThread waitThread;
	private HandlerThread messageThread;
	// Handler object
	private Handler waitHandler;
	private Handler messageHandler;
	/**
	 * Last link-state value taken from what-1 messages on the message thread.
	 */
	int status;
	private Context context;
	/**
	 * Frame 0 of an Exception built during class initialisation belongs to this class, so this
	 * yields its class name.
	 */
	private static String CLASS_TAG = new Exception().getStackTrace()[0].getClassName();
	private static String LOG_PREFIX = "<"+CLASS_TAG+">";
	private Runnable pollTask;

	// Constructor
	@SuppressWarnings("PointlessBooleanExpression")
	public BluetoothPrinter(Context theContext){

		if(!debugEnabled&&!ready&&!enabled){
		}
		// BUFFER_SIZE is static, so it is already 10 here although it is declared further down.
		sendBuffer=new byte[BUFFER_SIZE];
		link=null;
		packet=new ApduResponse();
		pollCount=0;
		polling=false;
		waitThread=null;
		messageThread=null;
		waitHandler=null;
		messageHandler=null;
		status=0;
		context=null;

		pollTask= new ReplyWaiter(this);
		context=theContext;
		// Wait thread
		waitThread=new HandlerThread("tspWait");
		waitThread.start();
		// Tasks posted here run on the wait thread, off the caller's thread.
		waitHandler=new Handler(waitThread.getLooper());
		// Callback thread
		messageThread=new HandlerThread("tspMessage");
		messageThread.start();
		// Link events reach the reader through this handler, which is passed to every
		// BluetoothLink built here or in connect.
		messageHandler=new PrinterReplyHandler(this,messageThread.getLooper());
		// Bluetooth object
		link=new BluetoothLink(theContext, messageHandler);
	}

	// Constant parameter value
	private static int BUFFER_SIZE=10;
	private byte[] sendBuffer;

	// Initialize
	private static int initParams(CardHandle[] devhandle){
		// Only slot 1 is set, so the array needs at least two entries; the result is always 0.
		devhandle[1].deviceType=0x20000;
		devhandle[1].enabled=true;
		return 0;
	}
	// Connect
    public final int connect(CardHandle cardhandle){
        int ret;
        // Card reader must be present
        if(!cardhandle.enabled){
        	// Returned when the reader is not enabled, before any field is changed.
        	return -2147479550;
        }
        // Set card reader number
        cardhandle.openFlag=1;
        cardhandle.connType=1;
        cardhandle.protocol=2;
        // Initialize
        ret=Integer.MIN_VALUE;
        // Initialize counter
        pollCount=0;
        polling=true;
        // Create bluetooth connection
        if(link==null){
        	link=new BluetoothLink(context, messageHandler);
        }
        link.open();
        synchronized(waitHandler){
        	waitHandler.post(pollTask);
        }
        // Wait for connection
        while(pollCount<100&&polling){

            if(link.state==3){
            	ret=0;
                break;
            }
            try{
                Thread.sleep(5);
            }catch(InterruptedException e){
                e.printStackTrace();
            }
        }
        // Clearing polling ends ReplyWaiter's loop, and removeCallbacks drops the task if it has
        // not started yet.
        polling=false;
        waitHandler.removeCallbacks(pollTask);

		// Set whether or not the link came up, so callers can see the state it reached.
		cardhandle.status=link.state;
        return ret;
    }
    // Send default command
    public final int exchange(CardHandle cardhandle,ApduResponse output){
        return exchangeHex(cardhandle,"0000000000",output);
    }
    // Send hex command and wait for response
    public final int exchangeHex(CardHandle cardhandle,String apdu,ApduResponse output){
        int ret;
        int i, len;
        byte[] lengthByte;
        byte[] data;
        byte[] sendData;
        // Initialize
        ret=Integer.MIN_VALUE;
        // Check the status
        if(status!=STATE_PENDING){
        	cardhandle.status=this.status;
        	return ret;
        }
        // Two hex digits make one byte, so "00A40400" gives len 4.
        len=apdu.length()/2;
        lengthByte=HexUtil.lengthBytes(len);


        // The buffer is reused between calls, so it is cleared before the 0x6F tag and the length
        // bytes are written from index 1.
        Arrays.fill(sendBuffer,(byte)0x00);
        sendBuffer[0] = 0x6F;
		for(i=0;i<lengthByte.length;i++){
			sendBuffer[i+1] = lengthByte[i];
        }
        data=HexUtil.hexToBytes(apdu);
        // For a 4-byte command this is 14 bytes: the 10-byte header and then the command, used for
        // the debug log.
        sendData=new byte[len+BUFFER_SIZE];
        System.arraycopy(sendBuffer, 0, sendData, 0, BUFFER_SIZE);
        System.arraycopy(data, 0, sendData, BUFFER_SIZE, apdu.length()/2);
		if(debugEnabled){
			String dbg_str=HexUtil.bytesToHex(sendData);
			LogUtil.debug(LOG_PREFIX,"SendStr="+dbg_str);
		}
        // New command
        packet.sw=0; // Reset sw
        link.send(apdu);
        // Wait for response
        pollCount=0;
        polling=true;
        synchronized(waitHandler){
        	waitHandler.post(pollTask);
        }
        // Wait for response
        while(pollCount<500&&polling){

            if(packet.sw!=0){
                // Copy response
                output.sw=packet.sw;
                output.length=packet.length;
                // Copies packet.length bytes, so output.data must be at least that long.
                System.arraycopy(packet.data,0, output.data, 0, output.length);
                cardhandle.status=this.status;
                // Set success
                ret=0;

                break;
            }
            try{
                Thread.sleep(5);
            }catch(InterruptedException e){
                e.printStackTrace();
            }
        }

        polling=false;
        waitHandler.removeCallbacks(pollTask);

        cardhandle.status=this.status;
		if(ret==0){
			if(debugEnabled){
				String dbg_str=HexUtil.toHexString(output.data, output.length+2);
				LogUtil.debug(LOG_PREFIX,"RcvStr="+dbg_str);
			}
		}

        return ret;
    }
    // Release card reader
    public final void release(){
        // Unlike disconnect, the link reference is kept.
        if(link!=null){
            link.close();
        }
        if(waitThread!=null){
        	waitThread.quit();
        	waitThread=null;
        }
        if(messageThread!=null){
        	messageThread.quit();
        	messageThread=null;
        }
    }
    // Disconnect
    public final int disconnect(CardHandle cardhandle){
        int ret;
        ret=0;
        // Set card reader number
        cardhandle.openFlag=0;
        // Close bluetooth connection
        if(link!=null){
            link.close();
            // Dropping the link makes the next connect build a new BluetoothLink.
            link=null;
        }
        return ret;
    }

    @Override
    public final int open(CardHandle cardhandle) {
        return connect(cardhandle);
    }

    @Override
    public final int transceive(CardHandle cardhandle, String apdu, ApduResponse output, int timeoutSeconds) {
        // timeoutSeconds is not passed on; the wait is bounded by exchangeHex's fixed poll limit.
        return exchangeHex(cardhandle, apdu, output);
    }

    @Override
    public final int cancelWait() {
        // Ends the ReplyWaiter loop and the caller's wait loop at their next check; an interrupted
        // call returns Integer.MIN_VALUE unless its condition was met first.
        polling = false;
        return 0;
    }

    @Override
    public final int close(CardHandle cardhandle) {
        return disconnect(cardhandle);
    }
}
