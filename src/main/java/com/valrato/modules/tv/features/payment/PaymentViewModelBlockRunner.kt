package com.valrato.modules.tv.features.payment

import kotlinx.coroutines.CoroutineScope

/**
 * Adapts a scope-less suspend block to the suspend (CoroutineScope) -> Unit type.
 */
class PaymentViewModelBlockRunner(private val block: suspend () -> Unit) : suspend (CoroutineScope) -> Unit {

    // Runs in the launching coroutine's scope; the block itself does not use the scope.
    override suspend operator fun invoke(scope: CoroutineScope) {
        block()
    }
}
