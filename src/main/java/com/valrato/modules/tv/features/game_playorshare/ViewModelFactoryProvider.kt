package com.valrato.modules.tv.features.game_playorshare

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy

/**
 * Provides a Hilt view model factory backed by the navigation graph's back stack entry.
 */
internal class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val lazy: Lazy<NavBackStackEntry>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        val activity = fragment.requireActivity()
        // Hilt wraps the entry's default factory, so Hilt view models get their injected
        // dependencies.
        return HiltViewModelFactory(
            activity,
            lazy.value.defaultViewModelProviderFactory
        )
    }
}
