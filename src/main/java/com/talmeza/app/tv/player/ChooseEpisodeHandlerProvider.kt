/*
 * Returns a new Handler on each call, bound to the calling thread's Looper.
 */
package com.talmeza.app.tv.player

import android.os.Handler

object ChooseEpisodeHandlerProvider : () -> Handler {

    override fun invoke(): Handler {
        return Handler()
    }
}
