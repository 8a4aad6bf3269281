/*
 * Handles messages for a ViewFlow by calling flowOn, but only while the flow's autoFlow flag is
 * set; otherwise each message is dropped.
 */
package com.brinevik.android.view.viewflow;

import android.os.Handler;
import android.os.Message;

import com.edog.ELibrary;

class FlowHandler extends Handler {
    final ViewFlow flow;

    static {
        ELibrary.getLibrary().i1("MTExMw==");
    }

    FlowHandler(ViewFlow flow){
            super();
            this.flow=flow;

    }

    @Override
	public void handleMessage(Message msg){
		if (flow.autoFlow) {
			flow.flowOn();
		}
	}

}
