/*
 * Builds a service connection that, once connected, wraps the binder in the new or old SecurityApi
 * stub according to firmware version. It keeps that interface and reports success or failure to
 * the listener.
 */
package com.tellato.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.tellato.aidl.SecurityApi;
import com.tellato.aidl.SecurityApiNewStub;
import com.tellato.aidl.SecurityApiOldStub;
import com.tellato.tool.VersionUtil;

public class RemoteApi {

	private SecurityApi api;
 	private OnServiceInitListener listener;

	public RemoteApi() {
		new ServiceConnection() {

			@Override
			public void onServiceConnected(ComponentName name, IBinder binder) {
				// Without a listener, returns before converting the binder, so api stays unset.
				if (listener == null)
					return;
				if(VersionUtil.isNewFirmware()){
					api=SecurityApiNewStub.asInterface(binder);
				}else{
					api=SecurityApiOldStub.asInterface(binder);
				}
				
				// A null interface goes to onInitFailed instead of onInitSuccess.
				if (api != null) {
					listener.onInitSuccess(api);
				}else{
					listener.onInitFailed();
				}
				
			}

			@Override
			public void onServiceDisconnected(ComponentName name) {
			}

		};
	}

	
}
