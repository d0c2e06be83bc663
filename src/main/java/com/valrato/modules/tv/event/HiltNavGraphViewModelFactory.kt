package com.valrato.modules.tv.event

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

// Builds a Hilt factory scoped to the navigation graph's back stack entry.
class HiltNavGraphViewModelFactory(
    private val fragment: Fragment,
    private val entry: Lazy<NavBackStackEntry>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // The activity supplies the Hilt components, and the entry's default factory handles view
        // models that are not Hilt-injected.
        return HiltViewModelFactory(
            fragment.requireActivity(),
            entry.value.defaultViewModelProviderFactory
        )
    }

}
