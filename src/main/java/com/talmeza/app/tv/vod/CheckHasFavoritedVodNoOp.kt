/*
 * Function object taking no arguments whose invocation does nothing.
 */
package com.talmeza.app.tv.vod

object CheckHasFavoritedVodNoOp : () -> Unit {
    override fun invoke() {
        onInvoke()
    }

    fun onInvoke() {
        // No-op
    }

}
