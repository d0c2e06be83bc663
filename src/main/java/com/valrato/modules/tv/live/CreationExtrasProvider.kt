/*
 * Supplies view-model creation extras on demand: a non-null result from the given producer wins,
 * otherwise the owner's default extras are used, and an empty set is the last resort.
 */
package com.valrato.modules.tv.live

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(
    private val function: Function0<CreationExtras>?,
    private val owner: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val startingExtras = function?.invoke()
        if (startingExtras != null) {
            return startingExtras
        }
        // The lazy owner is resolved only here, so it is never created when the producer already
        // returned extras.
        val owner = owner.value
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else
            CreationExtras.Empty
    }
}
