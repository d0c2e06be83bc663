package com.valrato.modules.tv.features.login.v2

/**
 * Runs f inline in the caller's coroutine and starts no new coroutine.
 */
internal suspend fun LoginV2ViewModel.launchBlock(f: (suspend () -> Unit)) {
    f()
}
