package com.valrato.modules.tv.features.game_playorshare

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that collects the view model's UI state for the fragment.
 */
internal class UiStateCollectLambda(
    private val fragment: GamePlayingFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends for as long as the flow keeps emitting; each state goes to a fresh
        // UiStateCollector.
        fragment.gameViewModel.uiState.collect(
            collector = UiStateCollector(fragment)
        )
    }
}
