package com.valrato.modules.tv.vod

import androidx.lifecycle.ViewModel
import com.valrato.modules.domain.model.Stream
import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.domain.model.general.RequiredLogin
import com.valrato.modules.domain.model.general.RequiredVip
import com.valrato.modules.domain.model.movie.PeopleInfo
import com.valrato.modules.domain.model.movie.VodDetail
import com.valrato.modules.domain.model.user.HistoryVod
import com.valrato.modules.tv.handler.drm.DrmApi
import com.valrato.modules.tv.handler.limit_ccu.PingCcuBackupApi
import dagger.hilt.android.lifecycle.HiltViewModel

// Nested UI state holder classes that describe the loading, error and data state
// of the VOD detail, people and stream screens.
@HiltViewModel
class VodDetailViewModel : ViewModel(), DrmApi, PingCcuBackupApi {

    /**
     * With all defaults every flag is false and vodDetail and historyVod are null; each is set
     * separately.
     */
    data class VodDetailUiState(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val isRequiredLogin: Boolean = false,
        val vodDetail: VodDetail? = null,
        val historyVod: HistoryVod? = null,
        val itemNotFound: Boolean = false,
        val justRefreshBlocks: Boolean = false
    )

    /**
     * peoples stays null until a copy sets it.
     */
    data class VodPeopleUiState(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val peoples: Block? = null,
    )

    data class VodPeopleInfoUiState(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val peopleInfo: PeopleInfo? = null
    )

    /**
     * Login and VIP requirements appear both as flags and as nullable objects, and nothing here
     * keeps them in step, so a copy can set one without the other. Equality is structural, so a
     * copy with unchanged fields equals the previous state.
     */
    data class VodStreamUiState(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val isRequiredLogin: Boolean = false,
        val isRequiredVip: Boolean = false,
        val id: String = "",
        val delayToPlay: Boolean = false,
        val episodeId: String = "",
        val stream: Stream? = null,
        val ignoreCallHistoryByIndex: Boolean = false,
        val historyVod: HistoryVod? = null,
        val requiredVip: RequiredVip? = null,
        val requireLogin: RequiredLogin? = null,
        val isFirstTimeToRequiredLogin: Boolean = false,
        val isFirstTimeToRequiredVip: Boolean = false,
    )
}
