package com.valrato.modules.tv.handler

import androidx.lifecycle.ViewModel
import com.valrato.modules.domain.model.user.user_management.UserPassManagementCheck
import com.valrato.modules.tv.handler.drm.DrmApi
import com.valrato.modules.tv.handler.limit_ccu.PingCcuBackupApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex

/**
 * Obtain instances through Hilt's ViewModel factory, not by calling the constructor.
 */
@HiltViewModel
class BlockViewModel @Inject constructor() : ViewModel(), DrmApi, PingCcuBackupApi {
    /**
     * kotlinx Mutex is not reentrant; locking it again while holding it suspends forever.
     */
    val mutex = Mutex()
    data class UiState(
        val isLoading: Boolean = false,
        val pairsUiState: PairsUiState? = null,
        val blocksUiState: BlocksUiState? = null,
    )

    data class UserPassManagementCheckUiState(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val isRequiredLogin: Boolean = false,
        val data: UserPassManagementCheck? = null
    )

}
