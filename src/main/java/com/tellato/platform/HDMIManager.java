/*
 * Holds the HDMI status listeners and the Handler that delivers status messages to them.
 */
package com.tellato.platform;

import android.os.Handler;

import java.util.ArrayList;

public class HDMIManager extends BaseManager{
	
	ArrayList<OnHDMIStatusListener> listeners;
	Handler handler;
}
