/*
 * Wraps a lambda as a Function0 and calls it again on each invoke, with no caching.
 */
package com.valrato.modules.tv.handler

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val provider: () -> ViewModelStoreOwner,
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = provider()
}
