package com.valrato.modules.tv.handler

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.valrato.modules.domain.model.Stream
import com.valrato.modules.domain.model.ads.AdsInfor
import com.valrato.modules.domain.model.general.RequiredVip
import com.valrato.modules.domain.usecase.MoviesUseCase
import com.valrato.modules.domain.usecase.UserUseCase
import com.valrato.modules.tv.handler.drm.DrmApi
import com.valrato.modules.tv.handler.limit_ccu.PingCcuBackupApi
import com.valrato.modules.util.fplay.SharedPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex

@HiltViewModel
class BlockViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val moviesUseCase: MoviesUseCase,
    private val userUseCase: UserUseCase,
    private val adsInfor: AdsInfor,
    private val sharedPreferences: SharedPreferences,
) : ViewModel(),
    DrmApi,
    PingCcuBackupApi {

    /**
     * A kotlinx Mutex is not reentrant, so a holder must not lock it again.
     */
    private val mutex: Mutex = Mutex()

    /**
     * The defaults mean no trailer: empty id, no stream, no error, no login or VIP requirement,
     * with defaultData true.
     */
    data class TrailerState(
        val id: String = "",
        val data: Stream? = null,
        val isComingBlock: Boolean = false,
        val defaultData: Boolean = true,
        val isLive: Boolean = false,
        val streamConfig: StreamConfig = StreamConfig(),
        val errorMessage: String = "",
        val isRequiredLogin: Boolean = false,
        val isRequiredVip: Boolean = false,
        val requiredVip: RequiredVip? = null,
    )

    /**
     * Sealed, so an exhaustive `when` over these events must handle every case listed here.
     */
    sealed interface UiEvent {
        data class AddFollow(val type: String, val id: String) : UiEvent
        // Only removal falls back to the "vod" type; adding a follow must always pass its type.
        data class DeleteFollow(val type: String = "vod", val id: String) : UiEvent

        data class GetBlock(val pageId: String) : UiEvent
        data class GetBlockItem(
            val currentBlockPos: Int, val page: Int, val perPage: Int,
            val handleEvent: Int, val pageId: String,
        ) : UiEvent

        data class GetBlockSearch(
            val pageId: String,
            val query: String,
            val typeSearch: String,
            val ignoreSuggestSearch: Boolean,
        ) : UiEvent
    }

}
