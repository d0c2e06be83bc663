/*
 * Callback without arguments that does nothing when it is invoked.
 */
package com.talmeza.app.tv.home

object NoOpReportErrorAction5 : () -> Unit {
    override fun invoke() {}
}
