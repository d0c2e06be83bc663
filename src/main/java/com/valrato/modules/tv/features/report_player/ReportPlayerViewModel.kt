/*
 * Drives a screen for reporting a player. It loads a list of report choices and posts the report
 * ids the user picks. Progress, results and errors go out through a single StateFlow of UiState.
 * The UI sends UiEvent values to onUiEvent, which starts a coroutine, publishes a loading state,
 * awaits the UtilsUseCase call and then publishes the outcome. Content ids and navigation values
 * are stored in the SavedStateHandle through paired save and read methods, so they survive process
 * recreation and can be read back to build the events.
 */
package com.valrato.modules.tv.features.report_player

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrato.modules.domain.model.Response
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.util.ReportPlayer
import com.valrato.modules.domain.usecase.UtilsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ReportPlayerViewModel @Inject constructor(
    private val savedState: SavedStateHandle,
    private val utilsUseCase: UtilsUseCase
) : ViewModel() {

    /**
     * ViewModel State
     */
    data class UiState(
        val getReportListState: GetReportListUiState? = null,
        val sendReport: SendReportUiState? = null,
    )

    /**
     * An empty errorMessage means no error, and reportPlayer stays null until a load succeeds.
     */
    data class GetReportListUiState(
        val isLoading : Boolean = false,
        val errorMessage : String = "",
        val reportPlayer : ReportPlayer? = null
    )

    /**
     * isRequiredLogin is set only by the login-required result, and data holds the reply only on
     * success.
     */
    data class SendReportUiState(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val isRequiredLogin: Boolean = false,
        val data: Response? = null
    )


    /**
     * Both sections start as null, so a null section means that request has not run since creation
     * or the last reset.
     */
    private val mutableUiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()


    /**
     * UI Event
     */
    sealed interface UiEvent {
        data class GetReportList(
            val itemId: String,
            val chapterId: String,
            val typeContent: String
        ) : UiEvent

        data class SendReport(
            val videoId: String,
            val referId: String,
            val chapterId: String,
            val chapterRefId: String,
            val appId: String,
            val reportIds: List<String>
        ) : UiEvent
    }

    fun onUiEvent(uiEvent: UiEvent) {
        when (uiEvent) {

            is UiEvent.GetReportList -> launch {
                // Builds a fresh UiState instead of copying the current one, so starting a list
                // load drops any sendReport state left from an earlier post.
                var newUiState = UiState(
                    getReportListState = GetReportListUiState(
                        isLoading = true
                    )
                )
                mutableUiState.value = newUiState
                when (val result = utilsUseCase.getReportPlayerUseCase(uiEvent.itemId, uiEvent.chapterId, uiEvent.typeContent)) {
                    is Result.Success -> {
                        // getReportListState was set just above, so the safe call always finds it
                        // here, and errorMessage stays empty on success.
                        newUiState = newUiState.copy(
                            getReportListState = newUiState.getReportListState?.copy(
                                isLoading = false,
                                reportPlayer = result.data
                            )
                        )
                        mutableUiState.value = newUiState
                    }

                    is Result.Error -> {
                        newUiState = newUiState.copy(
                            getReportListState = newUiState.getReportListState?.copy(
                                isLoading = false,
                                errorMessage = result.message
                            )
                        )
                        mutableUiState.value = newUiState
                    }
                }
            }

            is UiEvent.SendReport -> launch {
                // This also replaces the whole state, which clears any loaded report list while
                // the post runs.
                var newUiState = UiState(
                    sendReport = SendReportUiState(isLoading = true)
                )
                // Each coroutine writes from its own local snapshot. If two requests overlap,
                // whichever finishes last decides the published state.
                mutableUiState.value = newUiState
                // The use case takes chapterId before referId, which is not the field order in
                // SendReport.
                val result = utilsUseCase.postReportPlayerUseCase(uiEvent.videoId, uiEvent.chapterId, uiEvent.referId, uiEvent.chapterRefId, uiEvent.appId , uiEvent.reportIds)
                // A when takes the first branch that matches, so the login-required result is
                // tested before the generic Error branch.
                when (result) {
                    is Result.Success -> {
                        newUiState = newUiState.copy(
                            sendReport = newUiState.sendReport?.copy(
                                isLoading = false,
                                data = result.data
                            )
                        )
                        mutableUiState.value = newUiState
                    }
                    is Result.UserError.RequiredLogin -> {
                        newUiState = newUiState.copy(
                            sendReport = newUiState.sendReport?.copy(
                                isLoading = false,
                                isRequiredLogin = true
                            )
                        )
                        mutableUiState.value = newUiState
                    }
                    is Result.Error -> {
                        newUiState = newUiState.copy(
                            sendReport = newUiState.sendReport?.copy(
                                isLoading = false,
                                errorMessage = result.message
                            )
                        )
                        mutableUiState.value = newUiState
                    }
                }
            }
        }
    }

    /**
     * Each save writes under a string key that the matching getter below reads. For example,
     * saveRefId and referId both use ref_id. Changing one key without the other makes the read
     * fall back to its default.
     */
    fun saveTypeContent(value: String) = savedState.set("type_content", value)
    fun saveChapterId(value: String) = savedState.set("chapter_id", value)
    fun saveRefId(value: String) = savedState.set("ref_id", value)
    fun saveChapterRefId(value: String) = savedState.set("chapter_ref_id", value)
    fun saveId(value: String) = savedState.set("id", value)
    fun saveAppId(value: String) = savedState.set("app_id", value)
    fun saveVideoId(value: String) = savedState.set("video_id", value)

    fun playFromSchedule(): Boolean = savedState["playFromSchedule"] ?: false
    fun savePlayFromSchedule(playFromSchedule: Boolean) = savedState.set("playFromSchedule", playFromSchedule)

    /**
     * Returns -1 when no id has been saved.
     */
    fun popupToId(): Int = savedState["popupToId"] ?: -1
    fun savePopupToId(popupToId: Int) = savedState.set("popupToId", popupToId)

    /**
     * Missing keys read as an empty string, so callers can't tell an unset value from a saved
     * empty one.
     */
    fun typeContent(): String = savedState["type_content"] ?: ""
    fun chapterId(): String = savedState["chapter_id"] ?: ""
    fun referId(): String = savedState["ref_id"] ?: ""
    fun chapterRefId(): String = savedState["chapter_ref_id"] ?: ""
    fun id(): String = savedState["id"] ?: ""
    fun appId(): String = savedState["app_id"] ?: ""
    fun videoId(): String = savedState["video_id"] ?: ""

    /**
     * Sets both sections back to null, the same as in a newly created ViewModel.
     */
    fun resetUiState() {
        mutableUiState.value = UiState()
    }

    /**
     * Runs the block in viewModelScope, so a pending request is cancelled when the ViewModel is
     * cleared and its result is never published.
     */
    private fun launch(block: suspend () -> Unit) {
        viewModelScope.launch {
            block()
        }
    }
}
