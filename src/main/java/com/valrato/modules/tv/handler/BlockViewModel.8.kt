package com.valrato.modules.tv.handler

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.valrato.modules.data.model.remote.body.user.Items
import com.valrato.modules.domain.model.ads.AdsInfor
import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.domain.usecase.MoviesUseCase
import com.valrato.modules.domain.usecase.UserUseCase
import com.valrato.modules.tv.handler.drm.DrmApi
import com.valrato.modules.tv.handler.limit_ccu.PingCcuBackupApi
import com.valrato.modules.util.fplay.SharedPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt builds this through its ViewModel factory, which also supplies the SavedStateHandle, so it
 * is obtained by injection rather than constructed directly.
 */
@HiltViewModel
class BlockViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val moviesUseCase: MoviesUseCase,
    private val userUseCase: UserUseCase,
    private val adsInfor: AdsInfor,
    private val sharedPreferences: SharedPreferences,
) : ViewModel(), DrmApi, PingCcuBackupApi {
    /**
     * Sealed, so any exhaustive `when` over UiEvent without an else branch must be updated
     * whenever a subtype is added here.
     */
    sealed interface UiEvent {
        object UserPassManagementCheck : UiEvent
        data class RemoveAdsBlocks(
            val id: String,
        ) : UiEvent

        data class RefreshUserBlocks(
            val type: Int,
            val page: Int,
            val perPage: Int,
            val handleEvent: Int,
            val pageId: String,
        ) : UiEvent

        /**
         * Same fields as RefreshUserBlocks; being a separate type lets a handler tell menu
         * refreshes from user refreshes by type alone.
         */
        data class RefreshMenuBlocks(
            val type: Int,
            val page: Int,
            val perPage: Int,
            val handleEvent: Int,
            val pageId: String,
        ) : UiEvent

        data class GetVodHighlight(
            val structureId: String,
            val sourceProvider: String,
        ) : UiEvent

        data class GetVodHighlightItems(
            val pairs: List<Pair<Int, Block>>,
            val page: Int,
            val perPage: Int,
        ) : UiEvent

        data class UpdateSkipEventTrigger(val eventId: String, val uniqueId: String) : UiEvent
        data class RemoveBlockEventTrigger(val eventTriggerType: String) : UiEvent
        /**
         * items defaults to an empty list, so a caller that omits it sends no items rather than
         * null.
         */
        data class RemovePersonalContent(
            val type: String,
            val profileId: String,
            val items: List<Items> = listOf(),
            val blockTitle: String,
        ) : UiEvent
    }
}
