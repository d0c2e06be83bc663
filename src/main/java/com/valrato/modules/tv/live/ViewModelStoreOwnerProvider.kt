/*
 * Calls the given producer on each invocation, so the owner is looked up afresh every time and not
 * cached here.
 */
package com.valrato.modules.tv.live

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider(
    private val producer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return producer()
    }
}
