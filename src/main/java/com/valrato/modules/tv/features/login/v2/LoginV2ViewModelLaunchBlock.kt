package com.valrato.modules.tv.features.login.v2

/**
 * Runs block inline in the caller's coroutine and starts no new coroutine.
 */
internal suspend fun LoginV2ViewModel.launchBlock(block: (suspend () -> Unit)) {
    block()
}
