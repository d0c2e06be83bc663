/*
 * A no-op callback that ignores any package history list passed to it.
 */
package com.talmeza.app.tv.user

import com.talmeza.modules.core.model.PackageHistory

internal object PackageHistoryLoadedCallback : (List<PackageHistory>) -> Unit {

    override fun invoke(packageHistories: List<PackageHistory>) {
        // do nothing
    }
}
