/*
 * Supplies an ApiManufacture built from an application context, a SharedPreferences wrapper and a
 * LogRemoteProxy, and its rebootBox override returns without doing anything.
 */
package com.valrato.modules.tv.manufacture

import android.content.Context
import com.valrato.modules.log_remote.LogRemoteProxy
import com.valrato.modules.util.fplay.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext

// All other ApiManufacture members use the interface's default implementations.
class ManufactureProxy(
    @ApplicationContext val applicationContext: Context,
    val sharedPreferences: SharedPreferences,
    val logRemoteProxy: LogRemoteProxy,
) : ApiManufacture {

    override fun rebootBox() {
    }
}
