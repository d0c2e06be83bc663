/*
 * Wraps a ViewModelStoreOwner producer; each call runs the producer again, and nothing is cached
 * here.
 */
package com.valrato.modules.tv.handler

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(
    private val producer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return producer()
    }
}
