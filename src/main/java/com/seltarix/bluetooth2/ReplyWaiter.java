/*
 * Counts roughly 50 ms ticks for BluetoothPrinter's wait loops, raising pollCount while polling
 * stays true; an interrupt clears polling.
 */
package com.seltarix.bluetooth2;

import android.os.HandlerThread;

/**
 * @Description: polling periodical launch class
 */
final class ReplyWaiter implements Runnable {

	private BluetoothPrinter owner;

	ReplyWaiter(BluetoothPrinter owner){
		this.owner=owner;
	}
	// execute polling task
	public final void run(){
		while(owner.polling){
			try{
				HandlerThread.sleep(50);
			}catch(InterruptedException e){
				owner.polling=false;
				e.printStackTrace();
			}
			owner.pollCount++;
		}
	}
}
