/*
 * Asks the fragment to reload the report errors when invoked.
 */
package com.talmeza.app.tv.player

/**
 * Reloads the report errors.
 */
class ReloadReportErrorsAction(
    private val fragment: PlayerVodFragment
) : () -> Unit {
    override fun invoke() = fragment.reloadReportErrors()
}
