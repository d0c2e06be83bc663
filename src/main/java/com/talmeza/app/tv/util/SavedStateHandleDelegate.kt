/*
 * A property delegate reads and writes one SavedStateHandle entry under a fixed key, so a property
 * declared with it keeps its value across process recreation. Reads return null while the key is
 * absent.
 */
package com.talmeza.app.tv.util

import androidx.lifecycle.SavedStateHandle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SavedStateHandleDelegate<T>(private val handle: SavedStateHandle, private val key: String) : ReadWriteProperty<Any, T?> {
    override fun getValue(thisRef: Any, property: KProperty<*>): T? {
        return handle.get(key)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
        handle.set(key, value)
    }
}
