/*
 * Binder callback that wraps each HDMI status in a message, with what set to 274 and the status in
 * arg1, and sends it to the manager's handler.
 */
package com.tellato.platform;

import android.os.Message;

import com.tellato.aidl.IOnHDMIStatusListener;

class HDMIManager$2 extends IOnHDMIStatusListener.Stub{

	HDMIManager manager;

	@Override
	public void onHdmiStatusChanged(int status) {
		Message msg = Message.obtain();
		msg.arg1 = status;
		msg.what = 274;
		//send message to target handler to process
		manager.handler.sendMessage(msg);
	}

}
