package com.valrato.modules.tv.features.game_playorshare

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy

/**
 * Provides the view model store of the navigation graph's back stack entry.
 */
internal class ViewModelStoreProvider(
    private val lazy: Lazy<NavBackStackEntry>
) : () -> ViewModelStore {
    /**
     * Reading lazy.value resolves the entry on first use. The store is then shared through that
     * graph entry.
     */
    override fun invoke(): ViewModelStore = lazy.value.viewModelStore
}
