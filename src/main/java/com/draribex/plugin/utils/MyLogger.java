/*
 * Filters each message by the static logLevel before emitting it: a call prints only when logLevel
 * is at least its threshold, from 1 for error to 4 for trace. All state is static, so one setting
 * governs every caller in the process.
 */
package com.draribex.plugin.utils;

import android.util.Log;

import com.draribex.plugin.core.models.DraribexLog;
import com.draribex.plugin.core.services.AnalyticsService;

import java.util.ArrayList;

/**
 * Static logger. It writes to the Android log under the tag "DRARIBEX" with "[TAG]" before each
 * message. When useSendLogs is on and analyticsService is set, it also forwards the message as a
 * DraribexLog.
 */
public class MyLogger {

	public static final int LOG_LEVEL_NONE = 0;
	public static final int LOG_LEVEL_ERROR = 1;
	public static final int LOG_LEVEL_INFOS = 2;
	public static final int LOG_LEVEL_DEBUG = 3;
	public static final int LOG_LEVEL_TRACE = 4;

	/**
	 * Default to false and null, so forwarding stays off until code sets both.
	 */
	public static boolean useSendLogs;
	public static AnalyticsService analyticsService;
	
	/**
	 * Starts at 0, LOG_LEVEL_NONE, so nothing is printed until it is raised; with 2, error,
	 * warning and infos pass, while debug and trace are dropped.
	 */
	public static int logLevel;

	public static void debug(String TAG,String String) {

		if (logLevel >= LOG_LEVEL_DEBUG) 
		{
			if (useSendLogs && analyticsService != null) {
				analyticsService.setLogs(new DraribexLog("Debug","[" + TAG + "]" + String));
			}
			Log.d("DRARIBEX", "[" + TAG + "]" + String);
		}
	}
	
	public static void error(String TAG,String String) {

		if (logLevel >= LOG_LEVEL_ERROR) 
		{
			if (useSendLogs && analyticsService != null) {
				analyticsService.setLogs(new DraribexLog("Error","[" + TAG + "]" + String));
			}
			Log.e("DRARIBEX", "[" + TAG + "]" + String);
		}
	}

	public static void infos(String TAG,String String) {

		if (logLevel >= LOG_LEVEL_INFOS) {
			if (useSendLogs && analyticsService != null) 
			{
				analyticsService.setLogs(new DraribexLog("Infos","[" + TAG + "]" + String));
			}
			Log.i("DRARIBEX", "[" + TAG + "]" + String);
		}
	}

	public static void trace(String TAG,String String) {
		if (logLevel >= LOG_LEVEL_TRACE) {
			if (useSendLogs && analyticsService != null) 
			{
				analyticsService.setLogs(new DraribexLog("Trace","[" + TAG + "]" + String));
			}
				Log.v("DRARIBEX", "[" + TAG + "]" + String);
		}
	}

	/**
	 * Instance method returning the shared static level.
	 */
	public int getLevel() {
		return logLevel;
	}

	public static void warning(String TAG,String String) {
		// Warnings use the error threshold, so they show from level 1.
		if (logLevel >= LOG_LEVEL_ERROR) {
			if (useSendLogs && analyticsService != null) 
			{
				analyticsService.setLogs(new DraribexLog("Warning","[" + TAG + "]" + String));
			}
			Log.w("DRARIBEX", "[" + TAG + "]" + String);
		}
	}

	/**
	 * Emits each element's toString() as its own message; the level check runs once per element.
	 */
	public static <T> void printArrayListDebug(String TAG,ArrayList<T> list) 
	{
		for (T d : list) 
			debug(TAG,d.toString());
	}

	public static <T> void printArrayListInfos(String TAG,ArrayList<T> list) 
	{
		for (T d : list) 
			infos(TAG,d.toString());
	}

	public static <T> void printArrayListTrace(String TAG,ArrayList<T> list) 
	{
		for (T d : list) 
			trace(TAG,d.toString());
	}

	public static <T> void printArrayListError(String TAG,ArrayList<T> list) 
	{
		for (T d : list) 
			error(TAG,d.toString());
	}
}
