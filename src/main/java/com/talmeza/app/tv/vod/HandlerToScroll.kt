/*
 * Each call builds a new Handler bound to the calling thread's Looper.
 */
package com.talmeza.app.tv.vod

import android.os.Handler

object HandlerToScroll : () -> Handler {
    override fun invoke(): Handler {
        return Handler()
    }
}
