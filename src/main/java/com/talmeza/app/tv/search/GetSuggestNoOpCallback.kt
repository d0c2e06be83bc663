package com.talmeza.app.tv.search

/**
 * A no-op implementation of [Function0].
 */

internal object GetSuggestNoOpCallback
    : Function0<Unit> {

    // Forwards to onNoOp, so suggest calls can pass an empty completion.
    override fun invoke() {
        onNoOp()
    }

    fun onNoOp() {
        /* no op */
    }
}
