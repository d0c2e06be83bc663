/*
 * Receives user profile states and passes any login result to the fragment, and states without a
 * login part are skipped.
 */
package com.valrato.modules.tv.handler

import com.valrato.modules.tv.user_profile.viewmodel.UserProfileUseCasesProxy
import kotlinx.coroutines.flow.FlowCollector

class UserProfileStateCollector(
    private val fragment: NavigationFragment
) : FlowCollector<UserProfileUseCasesProxy.UiState> {
    override suspend fun emit(value: UserProfileUseCasesProxy.UiState) {
        handleUiState(value)
    }

    private suspend fun handleUiState(state: UserProfileUseCasesProxy.UiState) {
        // Only the login field of each state is read here.
        state.loginUserProfileUiState?.let { fragment.onLoginUserProfilesState(it) }
    }
}
