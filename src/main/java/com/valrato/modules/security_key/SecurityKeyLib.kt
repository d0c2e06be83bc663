/*
 * Loads the native security_key library when the class is initialized and wraps its getData call
 * so that exceptions yield an empty string.
 */
package com.valrato.modules.security_key

import android.content.Context

class SecurityKeyLib {

    companion object {
        init {
            System.loadLibrary("security_key")
        }
    }

    fun getDataString(context: Context) = try {
        getData(context)
    } catch (e: Exception) {
        ""
    }

    private external fun getData(context: Context): String
}
