package com.talmeza.app.tv.player

/**
 * A single stateless instance; calling ignore has no side effects.
 */
object ReportErrorNoOpAction {
    // Intentionally does nothing.
    fun ignore() {}
}
