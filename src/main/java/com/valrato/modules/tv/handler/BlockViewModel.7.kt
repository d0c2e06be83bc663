package com.valrato.modules.tv.handler

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.valrato.modules.domain.model.ads.AdsInfor
import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.domain.usecase.DrmUseCase
import com.valrato.modules.domain.usecase.MoviesUseCase
import com.valrato.modules.domain.usecase.TvUseCase
import com.valrato.modules.domain.usecase.UserUseCase
import com.valrato.modules.domain.usecase.user.user_management.UserPassManagementCheckUseCase
import com.valrato.modules.tv.handler.drm.DrmApi
import com.valrato.modules.tv.handler.limit_ccu.PingCcuBackupApi
import com.valrato.modules.util.fplay.SharedPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.Pair
import kotlinx.coroutines.sync.Mutex

@HiltViewModel
class BlockViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val moviesUseCase: MoviesUseCase,
    private val userUseCase: UserUseCase,
    private val adsInfor: AdsInfor,
    private val sharedPreferences: SharedPreferences,
    private val userPassManagementCheckUseCase: UserPassManagementCheckUseCase,
    private val tvUseCase: TvUseCase,
    private val drmUseCase: DrmUseCase,
) : ViewModel(), DrmApi, PingCcuBackupApi {

    /**
     * kotlinx Mutex is not reentrant: a coroutine that locks it again while already holding it
     * suspends forever.
     */
    private val mutex: Mutex = Mutex()

    /**
     * Sealed, so a `when` over UiEvent can be exhaustive without an else branch, and adding a
     * subtype makes each such `when` fail to compile until it handles the new event.
     */
    sealed interface UiEvent {
        // Data classes compare by value, so two requests with identical fields are equal events.
        data class GetBlockSearchItem(
            val currentBlockPos: Int,
            val page: Int,
            val perPage: Int,
            val handleEvent: Int,
            val query: String,
            val typeSearch: String,
            val amountBlockToFetch: Int,
            val pageId: String,
        ) : UiEvent

        data class GetHighlightItems(
            val pairs: List<Pair<Int, Block>>,
            val userId: String,
            val page: Int,
            val perPage: Int,
        ) : UiEvent

        data class GetSuggestKeywordSearch(val query: String) : UiEvent

        // isUserLogin is false unless the caller sets it.
        data class GetHighlight(val structureId: String, val isUserLogin: Boolean = false) : UiEvent


        // isComingBlock defaults to false; streamConfig has no default and must always be passed.
        data class GetLiveTvStream(
            val id: String,
            val idTrailer: String,
            val idBitrate: String,
            val isFullHd: Int,
            val dataType: String,
            val isComingBlock: Boolean = false,
            val streamConfig: StreamConfig
        ) : UiEvent

        data class GetTrailer(
            val id: String,
            val idTrailer: String,
            val idBitrate: String,
            val isComingBlock: Boolean = false,
            val streamConfig: StreamConfig
        ) : UiEvent
    }

}
