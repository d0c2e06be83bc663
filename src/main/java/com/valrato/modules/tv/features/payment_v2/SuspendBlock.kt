package com.valrato.modules.tv.features.payment_v2

import kotlinx.coroutines.CoroutineScope

// Wraps a suspending block as a coroutine body that can be launched in a scope.
fun SuspendBlock(block: suspend () -> Unit): suspend CoroutineScope.() -> Unit = {
    block()
}
