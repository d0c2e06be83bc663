/*
 * Each call returns a new Handler bound to the calling thread's Looper, which must exist.
 */
package com.talmeza.app.tv.vod

import android.os.Handler

internal object HandlerToScrollHomeHighlightFactory : Function0<Handler> {
    override fun invoke(): Handler {
        return Handler()
    }
}
