/*
 * Reload callback that asks the observed fragment to reload its data.
 */
package com.talmeza.app.tv.home

class ReportErrorsReloadAction(
    private val observer: ReportErrorsObserver
) : () -> Unit {

    override fun invoke() {
        observer.outer.fragment.reloadData()
    }
}
