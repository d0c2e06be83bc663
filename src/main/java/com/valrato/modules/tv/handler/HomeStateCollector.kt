package com.valrato.modules.tv.handler

import com.valrato.modules.tv.home.HomeViewModel
import kotlinx.coroutines.flow.FlowCollector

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
