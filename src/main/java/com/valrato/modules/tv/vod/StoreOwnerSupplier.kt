/*
 * Supplies the fragment from the given supplier, used as a ViewModelStoreOwner.
 */
package com.valrato.modules.tv.vod

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerSupplier(private val fragmentSupplier: () -> Fragment) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = fragmentSupplier()
}
