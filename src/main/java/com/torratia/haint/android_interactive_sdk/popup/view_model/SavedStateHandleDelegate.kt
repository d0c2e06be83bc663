/*
 * Property delegate that stores a value in a SavedStateHandle under one fixed key, ignoring the
 * property's own name; reads return null while the key is unset.
 */
package com.torratia.haint.android_interactive_sdk.popup.view_model

import androidx.lifecycle.SavedStateHandle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SavedStateHandleDelegate<T>(
    private val handle: SavedStateHandle,
    private val key: String,
) : ReadWriteProperty<Any, T?> {
    override fun getValue(thisRef: Any, property: KProperty<*>): T? {
        return handle[key]
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
        handle[key] = value
    }
}
