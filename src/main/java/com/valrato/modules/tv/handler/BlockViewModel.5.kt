package com.valrato.modules.tv.handler

import androidx.lifecycle.ViewModel
import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.domain.model.user.RemovePersonalContent
import com.valrato.modules.domain.usecase.UserUseCase
import com.valrato.modules.tv.handler.drm.DrmApi
import com.valrato.modules.tv.handler.limit_ccu.PingCcuBackupApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex

/**
 * Hilt must be able to provide both UserUseCase and Mutex, so the lock comes from the injection
 * graph and its scope follows that binding.
 */
@HiltViewModel
class BlockViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val mutex: Mutex,
) : ViewModel(), DrmApi, PingCcuBackupApi {

    /**
     * Sealed, so a when over Full and Suggest is exhaustive, and adding a type forces every such
     * when to handle it.
     */
    sealed interface RefreshPageSearchType {
        object Full : RefreshPageSearchType
        object Suggest : RefreshPageSearchType
    }

    data class RemovePersonalContentUiState(
        val isLoading: Boolean = false,
        val isRequiredLogin: Boolean = false,
        val message: String = "",
        val type: String = "",
        val blockTitle: String = "",
        val data: RemovePersonalContent = RemovePersonalContent()
    )

    /**
     * episodeId defaults to "0", not empty like the other strings.
     */
    data class StreamConfig(
        val lowLatency: Boolean = false,
        val autoProfile: String = "",
        val isVerimatrix: Boolean = false,
        val sourceProvider: String = "",
        val resolutionMaxWidth: Int = 0,
        val resolutionMaxHeight: Int = 0,
        val overlayLogo: String = "",
        val contentId: String = "",
        val episodeId: String = "0",
        val isLive: Boolean = false,
        val multicast: String = "",
        val drmType: String = "",
    )

    data class PairsUiState(
        val errorMessage: String = "",
        val hasError: Boolean = false,
        val blocks: List<Block>? = null,
        val firstSessionEmptyData: Boolean = false
    )
}
