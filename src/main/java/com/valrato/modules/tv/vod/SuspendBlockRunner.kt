package com.valrato.modules.tv.vod

/**
 * Runs the given suspend block.
 */
class SuspendBlockRunner(private val block: suspend () -> Unit) {
    /**
     * Each call invokes the block again; results and failures pass straight to the caller.
     */
    suspend fun run() = block()
}
