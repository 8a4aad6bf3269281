/*
 * Binder returned from MainService.onBind, letting clients in the same process reach the service
 * object through getService.
 */
package com.brinevik.zjrc.mbank.android.service;

import android.os.Binder;

import com.edog.ELibrary;

public class LocalBinder extends Binder {
	final MainService service;
	
	static{ELibrary.getLibrary().i1("MTYzMQ==");}
	public LocalBinder(MainService service){
		this.service = service;
	}
	
	public MainService getService(){
		return service;
	}
}
