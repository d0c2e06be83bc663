package com.tellato.service;

import com.tellato.aidl.SecurityApi;

/**
 * Each connection reports through exactly one of these two methods.
 */
public interface OnServiceInitListener {
	//a success callback of binding to a service, return a usable SecurityApi object
	void onInitSuccess(SecurityApi api);
	//a fail callback of binding to a service
	void onInitFailed();
}
