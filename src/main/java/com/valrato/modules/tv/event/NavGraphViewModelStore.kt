/*
 * Supplies the ViewModelStore of a lazily resolved back stack entry, which is resolved on the
 * first invoke only and then reused.
 */
package com.valrato.modules.tv.event

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class NavGraphViewModelStore(
    private val backStackEntry: Lazy<NavBackStackEntry>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return backStackEntry.value.viewModelStore
    }
}
