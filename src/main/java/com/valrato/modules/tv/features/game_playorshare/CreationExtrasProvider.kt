package com.valrato.modules.tv.features.game_playorshare

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy

/**
 * Provides the default creation extras of the navigation graph's back stack entry.
 */
internal class CreationExtrasProvider(
    private val lazy: Lazy<NavBackStackEntry>
) : () -> CreationExtras {
    /**
     * The extras come from the graph entry, not the fragment, which matches the entry-scoped
     * store.
     */
    override fun invoke(): CreationExtras = lazy.value.defaultViewModelCreationExtras
}
