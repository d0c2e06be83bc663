package com.tellato.platform;

import android.os.Handler;
import android.os.Message;

class HDMIManager$1 extends Handler{

	HDMIManager manager;

	@Override
	public void handleMessage(Message msg) {
		// 274: HDMI status message
		if(274==msg.what){
			// passes msg sent from service iHDMIListener to outer listeners
			int status = msg.arg1;
			for(OnHDMIStatusListener listener : manager.listeners){
				// A null entry is skipped, so the remaining listeners still receive the status.
				if(listener != null){
					listener.onStatusChanged(status);
				}
			}
			return;
		}
	}

}
