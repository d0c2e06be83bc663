package com.talmeza.app.tv.player

/**
 * No-op action used while creating an error report.
 */
object CreateReportErrorNoOpAction : () -> Unit {
    /**
     * Does nothing where an action is required but none is wanted.
     */
    override fun invoke() = Unit
}
