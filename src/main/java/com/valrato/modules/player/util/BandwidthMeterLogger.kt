/*
 * Writes Android log messages under one fixed tag at five levels, dropping each one unless
 * isEnabled is true; error also attaches the throwable's stack trace when one is given.
 */
package com.valrato.modules.player.util

import android.util.Log

object BandwidthMeterLogger {
    
    private const val TAG = "AppBandwidthMeter"
    
    /**
     * Volatile so that a change made on one thread is seen by logging calls on other threads; it
     * starts off, so nothing is logged until it is set.
     */
    @Volatile
    var isEnabled: Boolean = false
    
    fun verbose(message: String) {
        if (isEnabled) Log.v(TAG, message)
    }
    
    fun debug(message: String) {
        if (isEnabled) Log.d(TAG, message)
    }
    
    fun info(message: String) {
        if (isEnabled) Log.i(TAG, message)
    }
    
    fun warn(message: String) {
        if (isEnabled) Log.w(TAG, message)
    }
    
    fun error(message: String, e: Throwable? = null) {
        if (isEnabled) {
            if (e != null) {
                Log.e(TAG, message, e)
            } else {
                Log.e(TAG, message)
            }
        }
    }
}
