/*
 * Supplies CreationExtras for view model creation: the given supplier's result if there is one,
 * else the owner's default extras when it has a default factory, else CreationExtras.Empty.
 */
package com.valrato.modules.tv.vod

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasSupplier(private val extrasSupplier: (() -> CreationExtras)?, private val owner: Lazy<ViewModelStoreOwner?>) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasSupplier?.invoke()
        ?: owner.value
            .let { it as? HasDefaultViewModelProviderFactory }
            ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
