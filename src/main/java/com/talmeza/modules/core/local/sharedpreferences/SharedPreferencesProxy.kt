/*
 * Wraps one private SharedPreferences file behind a process-wide singleton. getInstance builds it
 * lazily from the application context, put writes String values, and getString reads them with a
 * fallback.
 */
package com.talmeza.modules.core.local.sharedpreferences

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

class SharedPreferencesProxy(applicationContext: Context) {
    val preferences: SharedPreferences =
        applicationContext.getSharedPreferences("hbad", Context.MODE_PRIVATE)

    /**
     * A String value goes through putString. Then apply queues the disk write asynchronously,
     * while commit writes synchronously and its success flag is discarded.
     */
    fun <T> put(key: String, value: T, apply: Boolean = true) {
        with(preferences?.edit()) {
            if (this != null) {
                if (value is String) {
                    putString(key, value)
                }
                if (apply) {
                    this.apply()
                } else {
                    this.commit()
                }
            }
        }
    }

    /**
     * The elvis operator keeps the result non-null even if a null value is returned.
     */
    fun getString(key: String, default: String = ""): String {
        return preferences.getString(key, default) ?: default
    }

    companion object {
        @SuppressLint
        @Volatile
        private var instance: SharedPreferencesProxy? = null

        /**
         * Uses double-checked locking on a volatile field, so only one instance is built across
         * threads. Storing the application context avoids holding on to a caller's Activity.
         */
        fun getInstance(context: Context) =
            instance ?: synchronized(this) {
                val applicationContext = context.applicationContext
                instance ?: SharedPreferencesProxy(applicationContext).also { instance = it }
            }
    }
}
