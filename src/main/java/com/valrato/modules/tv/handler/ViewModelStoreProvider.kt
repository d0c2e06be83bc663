/*
 * Returns the lazily resolved owner's ViewModelStore, resolving the owner on the first invoke.
 */
package com.valrato.modules.tv.handler

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
