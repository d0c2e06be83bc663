/*
 * Supplies a new Handler on each invocation, bound to the calling thread's Looper.
 */
package com.talmeza.app.tv

import android.os.Handler

/**
 * 创建一个Handler
 */
object HandlerFactory : () -> Handler {
    override fun invoke(): Handler {
        return Handler()
    }
}
