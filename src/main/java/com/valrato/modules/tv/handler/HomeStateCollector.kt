package com.valrato.modules.tv.handler

import com.valrato.modules.tv.home.HomeViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.drop

class HomeStateCollector(
    private val fragment: NavigationFragment
) : FlowCollector<HomeViewModel.UiState> {
    override suspend fun emit(value: HomeViewModel.UiState) {
        handleUiState(value)
    }

    /**
     * Non-null sub-states are dispatched in this fixed order. One emission can trigger several
     * handlers, and null ones are skipped.
     */
    private suspend fun handleUiState(state: HomeViewModel.UiState) {
        state.getMenuUiState?.let { fragment.onMenuState(it) }

        state.getAppsInformationUiState?.let { fragment.onAppsInformationState(it) }

        state.getFirmwareInformationUiState?.let { fragment.onFirmwareInformationState(it) }

        state.getMarketingPlanBoxUiState?.let { fragment.onMarketingPlanState(it) }

        state.userPassManagementCheckUiState?.let { fragment.onUserPassManagementState(it) }
    }
}

/**
 * The home screen's collector (the second class of this name): one HomeStateCollector handles every
 * state of the NavigationFragment's HomeViewModel.
 */
class HomeUiStateCollector(private val fragment: NavigationFragment) {

    suspend fun collect() {
        val collector = HomeStateCollector(
            fragment = fragment
        )
        // One HomeStateCollector handles every emitted state, and this call suspends for as long
        // as collection runs. The state held from before this view (the last offer shown) is not acted on again.
        fragment.homeViewModel.uiState.drop(1).collect {
            collector.emit(it)
        }
    }

}
