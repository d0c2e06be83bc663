/*
 * Generic callback receiving a position and a possibly null item of type T.
 */
package com.talmeza.modules.callback

interface OnItemClickedListener<T> {
    fun onItemClicked(position: Int, item: T?)
}
