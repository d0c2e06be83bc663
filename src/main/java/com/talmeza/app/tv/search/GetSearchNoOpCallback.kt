package com.talmeza.app.tv.search

/**
 * A no-op implementation of [Function0].
 */

internal object GetSearchNoOpCallback
    : Function0<Unit> {

    // Forwards to onNoOp, so it can be passed wherever a Function0 is expected.
    override fun invoke() {
        onNoOp()
    }

    fun onNoOp() {
        /* no op */
    }
}
