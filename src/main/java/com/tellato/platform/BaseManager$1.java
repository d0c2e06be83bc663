/*
 * Bridges service binding to a manager: on success it stores the SecurityApi in the manager, then
 * calls onInit; failure is only logged.
 */
package com.tellato.platform;

import android.util.Log;

import com.tellato.aidl.SecurityApi;
import com.tellato.service.OnServiceInitListener;

class BaseManager$1 implements OnServiceInitListener{

	BaseManager manager;
	OnInitListener listener;
	@Override
	public void onInitSuccess(SecurityApi api) {
		Log.i("MARLOW","bind service success!!!");
		manager.api= api;
		listener.onInit();
	}

	@Override
	public void onInitFailed() {
		Log.i("MARLOW","bind service failed!!!");
	}

}
