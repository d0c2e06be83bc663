/*
 * Returns the view-model store of the lazily resolved owner, which is created on the first call
 * and reused afterwards.
 */
package com.valrato.modules.tv.live

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
