/*
 * Turns each emitted UI state into fragment calls. Customer info or top rank is shown when
 * present; if either is missing and login is required, navigateToLogin is called instead. A logout
 * event pops the back stack. handleUiState checks all three parts on their own, so one state can
 * set off several actions, in this order.
 */
package com.valrato.modules.tv.features.game_playorshare

import androidx.navigation.fragment.findNavController
import com.valrato.modules.tv.R
import com.valrato.modules.tv.navigateToLogin
import kotlinx.coroutines.flow.FlowCollector

/**
 * Implementation Class of FlowCollector for UI State.
 */
internal class UiStateCollector(
    private val fragment: GamePlayingFragment
) : FlowCollector<GameViewModel.UiState> {
    override suspend fun emit(value: GameViewModel.UiState) {
        handleUiState(value)
    }

    // Handle UI State
    private fun handleUiState(state: GameViewModel.UiState) {
        state.customerInfo?.let {
            if (it.gamePlayOrShareCustomerInfo != null) {
                fragment.setCustomerInfo(customerInfo = it.gamePlayOrShareCustomerInfo)
            } else {
                if (it.isRequiredLogin) {
                    fragment.navigateToLogin()
                }
            }
        }

        // Handle LogoutUiEvent
        state.logOutUiEvent?.let {
            // Passing true also removes welcomeGameFragment itself from the back stack, not only
            // the entries above it.
            fragment.findNavController().popBackStack(R.id.welcomeGameFragment, true)
        }

        state.topRank?.let {
            if (it.gamePlayOrShareTopRank != null) {
                fragment.showWinner(
                    it.gamePlayOrShareTopRank,
                    it.timeHide
                )
            } else {
                if (it.isRequiredLogin) {
                    fragment.navigateToLogin()
                }
            }
        }
    }
}
