/*
 * Holds one process-wide wrapper around the private AdsInteractive preferences file. It is created
 * lazily from the first caller's application context and offers typed getters and a generic save.
 */
package com.torratia.haint.android_interactive_sdk.popup

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import kotlin.jvm.Volatile

class SharedPreferencesProxy constructor(
    applicationContext: Context
) {

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var INSTANCE: SharedPreferencesProxy? = null

        /**
         * Double-checked locking: the volatile field is read without a lock, and only a miss
         * enters synchronized to create the instance; contexts passed on later calls are ignored.
         */
        fun getInstance(context: Context): SharedPreferencesProxy =
            INSTANCE
                ?: synchronized(this) {
                    INSTANCE ?: SharedPreferencesProxy(context.applicationContext).also {
                        INSTANCE = it
                    }
                }
    }

    private var sharedPreferences: SharedPreferences =
        applicationContext.getSharedPreferences("AdsInteractive", Context.MODE_PRIVATE)


    fun getBoolean(key: String, value: Boolean = true): Boolean {
        return sharedPreferences.getBoolean(key, value)
    }

    fun getLong(key: String, value: Long): Long {
        return sharedPreferences.getLong(key, value)
    }

    fun getSharedPreferences(): SharedPreferences {
        return sharedPreferences
    }

    fun getString(key: String, value: String = ""): String {
        return sharedPreferences.getString(key, value) ?: value
    }


    @SuppressLint("CommitPrefEdits")
    fun <T> saveData(
        key: String,
        value: T,
        isApply: Boolean = true,
    ) {
        with(sharedPreferences.edit()) {
            // Only String, Boolean and Long are written; any other type leaves the editor empty,
            // which is still applied or committed.
            when (value) {
                is String -> putString(key, value)
                is Boolean -> putBoolean(key, value)
                is Long -> putLong(key, value)
            }
            // apply writes to disk in the background; commit writes synchronously, and its success
            // result is discarded here.
            if (isApply) apply() else commit()
        }
    }

    /**
     * Replaces the store for every user of the singleton.
     */
    fun setSharedPreferences(sharedPreferences: SharedPreferences) {
        this.sharedPreferences = sharedPreferences
    }
}
