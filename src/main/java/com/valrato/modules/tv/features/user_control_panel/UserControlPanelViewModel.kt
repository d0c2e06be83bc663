package com.valrato.modules.tv.features.user_control_panel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.user.profile.UserProfile
import com.valrato.modules.domain.model.util.Notification
import com.valrato.modules.domain.usecase.user.profile.GetUserProfileUseCase
import com.valrato.modules.domain.usecase.util.GetTopMailboxUseCase

import kotlinx.coroutines.launch

/**
 * Keeps no state: each fetch calls its use case again, and the outcome comes back as a Result for
 * the caller to check.
 */
class UserControlPanelViewModel(
    private val getTopMailboxUseCase: GetTopMailboxUseCase,
    private val getUserProfileUseCase: GetUserProfileUseCase
) : ViewModel() {

    // Runs the given suspending block in the view model's scope.
    fun launch(block: suspend () -> Unit) = viewModelScope.launch { block() }

    suspend fun fetchTopMailbox(): Result<List<Notification>> = getTopMailboxUseCase()

    suspend fun fetchUserProfile(): Result<UserProfile> = getUserProfileUseCase()
}
