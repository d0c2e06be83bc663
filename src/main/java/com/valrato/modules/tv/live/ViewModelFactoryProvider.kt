/*
 * Picks the view-model factory: the owner's default factory when the owner offers one, otherwise
 * the fragment's own default factory.
 */
package com.valrato.modules.tv.live

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Resolving the lazy owner here, rather than at construction, defers creating it until a
        // factory is first asked for.
        val owner = owner.value

        if (owner is HasDefaultViewModelProviderFactory)
            return owner.defaultViewModelProviderFactory

        return fragment.defaultViewModelProviderFactory
    }
}
