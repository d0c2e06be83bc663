package com.valrato.modules.tv.handler

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.domain.model.movie.SearchSuggestKeyword
import com.valrato.modules.domain.model.util.PingHbo
import com.valrato.modules.domain.model.util.PingStream
import com.valrato.modules.domain.model.util.PingStreamV2
import com.valrato.modules.domain.usecase.DrmUseCase
import com.valrato.modules.domain.usecase.MoviesUseCase
import com.valrato.modules.domain.usecase.UserUseCase
import com.valrato.modules.domain.usecase.mqtt.PingCcuBackupUseCase
import com.valrato.modules.domain.usecase.user.user_management.UserPassManagementCheckUseCase
import com.valrato.modules.tv.handler.drm.DrmApi
import com.valrato.modules.tv.handler.limit_ccu.PingCcuBackupApi
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.ping_ccu.SubscribeMessageModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@HiltViewModel
class BlockViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val moviesUseCase: MoviesUseCase,
    private val userUseCase: UserUseCase,
    private val sharedPreferences: SharedPreferences,
    private val userPassManagementCheckUseCase: UserPassManagementCheckUseCase,
    private val drmUseCase: DrmUseCase,
    private val pingCcuBackupUseCase: PingCcuBackupUseCase
) : ViewModel(), DrmApi, PingCcuBackupApi {
    companion object {
        private const val IGNORE_SUGGEST_SEARCH_KEY = "ignore_suggest_search"
        /**
         * The search query and search type use the literal keys "searchQuery" and "searchType"
         * instead of constants here.
         */
        private const val TOP_ALIGN_KEY = "TopAlign"
    }

    private val _removeContentPersonalUiState = MutableStateFlow<RemovePersonalContentUiState?>(
        null
    )
    val removeContentPersonalUiState = _removeContentPersonalUiState.asStateFlow()

    var trailerJob: Job? = null

    private val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()

    private val _trailerState = MutableStateFlow(TrailerState())
    val trailerState = _trailerState.asStateFlow()

    private val _followState = MutableLiveData<FollowState?>()
    val followState = _followState

    private val _otherUiState = MutableStateFlow(OtherUiState())
    val otherUiState = _otherUiState.asStateFlow()

    private val blocks = ArrayList<Block>()
    private val blocksMutex = Mutex()

    fun saveTopAlign(isTopAlign: Boolean) {
        savedStateHandle[TOP_ALIGN_KEY] = isTopAlign
    }

    /**
     * False when the key was never saved, as well as when false was saved.
     */
    fun topAlign(): Boolean = savedStateHandle.get<Boolean>(TOP_ALIGN_KEY) == true

    fun saveSearchQuery(data: String) {
        savedStateHandle["searchQuery"] = data
    }

    fun saveSearchType(data: String) {
        savedStateHandle["searchType"] = data
    }

    fun saveIgnoreSuggestSearch(ignoreSuggestSearch: Boolean) {
        savedStateHandle[IGNORE_SUGGEST_SEARCH_KEY] = ignoreSuggestSearch
    }

    fun searchQuery(): String {
        // Empty until saveSearchQuery has stored a value.
        return savedStateHandle.get<String>("searchQuery") ?: ""
    }

    fun searchType(): String {
        // Falls back to "auto_search" when no type has been saved.
        return savedStateHandle.get<String>("searchType") ?: "auto_search"
    }

    /**
     * Also clears the trailer state and the other UI state before replacing the main state.
     */
    fun resetUiState() {
        resetTrailerState()
        resetOtherUiState()
        _uiState.value = UiState()
    }

    fun resetTrailerState() {
        _trailerState.value = TrailerState()
    }

    fun resetOtherUiState() {
        _otherUiState.value = OtherUiState()
    }

    data class BlocksUiState(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val blocks: List<Block>? = null,
        val blockTrackingData: String? = null,
        val topAlign: Boolean = false,
        val searchSuggestKeyword: List<SearchSuggestKeyword> = emptyList()
    )

    data class OtherUiState(
        val userPassManagementCheckUiState: UserPassManagementCheckUiState? = null,
        val removeContentPersonalUiState: RemovePersonalContentUiState? = null
    )

    /**
     * timeSuccessResponse is stamped when the instance is built unless it is passed in, so two
     * states with the same other fields still compare unequal.
     */
    data class FollowState(
        val id: String = "",
        val type: String = "",
        val state: Boolean = false,
        val isRequiredLogin: Boolean = false,
        val subscribe: Boolean = false,
        val timeSuccessResponse: Long = System.currentTimeMillis(),
    )

    /**
     * Null means there is no follow result, so observers get a value with nothing to show.
     */
    fun resetFollowState() {
        _followState.value = null
    }

    fun resetTrailerJob() {
        // A CancellationException thrown while cancelling is swallowed so a reset never throws;
        // trailerJob keeps its reference afterwards.
        try {
            trailerJob?.cancel()
        } catch (_: CancellationException) {

        }
    }

    // Position of the ads banner block with the given unique id, or -1 when absent
    suspend fun posAdsBlock(uniqueId: String): Int {
        // Reads blocks only while holding blocksMutex, so the search never runs over a list that
        // another coroutine holding the lock is changing.
        blocksMutex.withLock {
            return blocks.indexOfFirst { it.type == Block.Type.AdsTvcBanner && it.uniqueId == uniqueId }
        }
    }

    override suspend fun pingBackup(
        id: String,
        type: String,
        session: String,
        token: String
    ): Result<SubscribeMessageModel> {
        return pingCcuBackupUseCase.invoke(id, type, session, token)
    }

    override suspend fun pingEndHbo(token: String): Result<PingHbo> {
        return drmUseCase.pingEndHboUseCase.invoke(token)
    }

    override suspend fun pingPause(id: String, type: String, session: String): Result<PingStream> {
        return drmUseCase.pingPauseUseCase.invoke(id, type, session)
    }

    override suspend fun pingPlay(id: String): Result<PingStream> {
        return drmUseCase.pingPlayUseCase.invoke(id)
    }

    override suspend fun pingPlayHbo(id: String, token: String): Result<PingHbo> {
        return drmUseCase.pingPlayHboUseCase.invoke(id, token)
    }

    override suspend fun pingPlayHboByToken(token: String): Result<PingHbo> {
        // Uses the same use case as pingPlayHbo, with only the token and no id.
        return drmUseCase.pingPlayHboUseCase.invoke(token)
    }

    override suspend fun refreshToken(id: String, token: String): Result<PingHbo> {
        return drmUseCase.refreshTokenHboUseCase.invoke(id, token)
    }

    override suspend fun pingPlay(
        id: String,
        type: String,
        session: String,
        token: String,
        dataType: String,
        enabled: Boolean
    ): Result<PingStreamV2> {
        // Arguments are passed in the use case's order, not this method's: token, dataType and
        // enabled come before type and session.
        return drmUseCase.pingPlayUseCase.invoke(id, token, dataType, enabled, type, session)
    }
}
