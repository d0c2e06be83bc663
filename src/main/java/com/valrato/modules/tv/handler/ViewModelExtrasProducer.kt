/*
 * Supplies CreationExtras for a ViewModel: the producer's result if it is non-null, otherwise the
 * owner's default extras if the owner has a default factory, and otherwise CreationExtras.Empty.
 */
package com.valrato.modules.tv.handler

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(
    private val producer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val factoryExtras = producer?.invoke()
        factoryExtras?.let {
            return factoryExtras
        }
        val owner = ownerLazy.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
