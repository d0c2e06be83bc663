package com.valrato.modules.tv.handler

class UiStateCollector(private val fragment: NavigationFragment) {

    suspend fun collect() {
        val collector = HomeStateCollector(
            fragment = fragment
        )
        // One HomeStateCollector handles every emitted state, and this call suspends for as long
        // as collection runs.
        fragment.homeViewModel.uiState.collect {
            collector.collect(it)
        }
    }

}
