package com.valrato.modules.tv.event

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

// Supplies the default creation extras of the navigation graph's back stack entry.
class HiltNavGraphCreationExtras(
    private val entry: Lazy<NavBackStackEntry>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Reading the lazy entry here defers the back stack lookup until the extras are first
        // needed.
        return entry.value.defaultViewModelCreationExtras
    }
}
