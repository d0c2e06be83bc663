/*
 * Generic callback reporting a focus change with a position and a nullable item.
 */
package com.talmeza.modules.callback

interface OnItemFocusedListener<T> {
    fun onItemFocused(hasFocus: Boolean, position: Int, item: T?)
}
