/*
 * When run, selects and focuses the given grid row, then forces the menu provider to refresh for
 * that same index.
 */
package com.valrato.modules.tv.handler

import com.valrato.modules.tv.features.v2.home.provider.NavMenuProvider
import com.valrato.modules.ui.tv.IVerticalGridView

class MenuPaymentPostDelayedRunnable(
    private val view: IVerticalGridView,
    private val position: Int,
    private val provider: NavMenuProvider,
    private val fragment: NavigationFragment
): Runnable {
    override fun run() {
        view.setSelectedPosition(position)
        view.requestFocus()
        // The model is null when the fragment has no menu provider.
        provider.navMenuForceRefreshWhenSelectedOrClicked(
            index = position,
            model = fragment.navMenuProvider?.navMenuItemBy(position)
        )
    }
}
