package com.valrato.modules.tv.features.game_playorshare

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body launched from the fragment's events web socket callback.
 */
internal class RefreshSuspendLambda(
    private val fragment: GamePlayingFragment
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored; every invocation only opens the connect error dialog.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.navigateToConnectErrorDialog()
    }
}
