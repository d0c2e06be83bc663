package com.valrato.modules.tv.vod

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.domain.model.util.ShoppertainmentList
import com.valrato.modules.domain.usecase.MoviesUseCase
import com.valrato.modules.domain.usecase.UserUseCase
import com.valrato.modules.tv.handler.drm.DrmApi
import com.valrato.modules.tv.handler.limit_ccu.PingCcuBackupApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class VodDetailViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val moviesUseCase: MoviesUseCase,
    private val userUseCase: UserUseCase
) : ViewModel(), DrmApi, PingCcuBackupApi {
    /**
     * Empty errorMessage and errorCode mean no error, so the defaults describe an idle state.
     */
    data class PostShoppertainmentProductUiState(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val errorCode: String = "",
    )

    data class PostShoppertainmentListDeviceUiState(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val errorCode: String = "",
    )

    /**
     * Null data means no result is held yet, which is distinct from an empty list.
     */
    data class NextVideoItemUiState(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val data: List<Item>? = null,
    )

    data class ShoppertainmentListUiState(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val data: ShoppertainmentList? = null,
    )

    /**
     * Sealed, so a when over UiEvent is exhaustive; adding a subtype forces every such when to
     * handle it.
     */
    sealed interface UiEvent {
        /**
         * type defaults to "vod", so callers pass only id; DeleteFollow and CheckFollow share the
         * same default.
         */
        data class AddFollow(
            val type: String = "vod",
            val id: String,
        ) : UiEvent

        data class DeleteFollow(
            val type: String = "vod",
            val id: String,
        ) : UiEvent

        data class GetNextMovieItem(
            val id: String,
            val pageSize: Int,
            val structureId: String,
        ) : UiEvent

        data class GetHistoryVod(
            val id: String,
            val cast: Cast?,
        ) : UiEvent

        data class CheckFollow(
            val type: String = "vod",
            val id: String,
        ) : UiEvent
    }
}
