package com.valrato.modules.tv.handler

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.ads.AdsInfor
import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.domain.usecase.DrmUseCase
import com.valrato.modules.domain.usecase.EventTriggerUseCase
import com.valrato.modules.domain.usecase.MoviesUseCase
import com.valrato.modules.domain.usecase.TvUseCase
import com.valrato.modules.domain.usecase.UserUseCase
import com.valrato.modules.domain.usecase.movie.GetBlockUseCase
import com.valrato.modules.domain.usecase.movie.GetSearchSuggestKeywordUseCase
import com.valrato.modules.domain.usecase.user.user_management.UserPassManagementCheckUseCase
import com.valrato.modules.tv.handler.drm.DrmApi
import com.valrato.modules.tv.handler.limit_ccu.PingCcuBackupApi
import com.valrato.modules.tv.util.DrmHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.async

/**
 * Screen-level state for block pages. Work is started from onUiEvent, and results are published
 * through the state flows and followStateLiveData below.
 */
@HiltViewModel
class BlockViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
    val moviesUseCase: MoviesUseCase,
    val userUseCase: UserUseCase,
    val adsInfor: AdsInfor,

    val userPassManagementCheckUseCase: UserPassManagementCheckUseCase,

    val tvUseCase: TvUseCase,

    val drmUseCase: DrmUseCase,
    val searchSuggestKeywordUseCase: GetSearchSuggestKeywordUseCase,

    val drmHelper: DrmHelper,

    val eventTriggerUseCase: EventTriggerUseCase,
) : ViewModel(), DrmApi, PingCcuBackupApi {

    val uiStateFlow: MutableStateFlow<UiState> = MutableStateFlow(UiState())

    val trailerStateFlow: MutableStateFlow<TrailerState> = MutableStateFlow(TrailerState())

    val followStateLiveData = MutableLiveData<FollowState?>()

    val otherUiStateFlow: MutableStateFlow<OtherUiState> = MutableStateFlow(OtherUiState())

    /**
     * Shared block list. Every shown read or write happens inside blocksMutex.withLock, because IO
     * coroutines change it concurrently. Keep that rule for any new access.
     */
    val blocks = ArrayList<Block>()

    val blocksMutex = Mutex()

    /**
     * Shared by GetTrailer and GetLiveTvStream. Starting either one cancels whichever stream
     * request is still running, so only the latest request writes trailerStateFlow.
     */
    var streamJob: Job? = null

    var isFollowProcessing = false

    /**
     * Each event either updates state synchronously or launches a coroutine. Results arrive later
     * through the flows or the LiveData.
     */
    fun onUiEvent(uiEvent: UiEvent) {
        when (uiEvent) {
            is UiEvent.GetHighlight -> {
                // A fresh BlocksUiState replaces the previous one, so earlier data and messages
                // are cleared while loading.
                uiStateFlow.update { it.copy(blocksUiState = BlocksUiState(isLoading = true)) }
                launchInScope {
                    when (val result = moviesUseCase.getHighlightUseCase(uiEvent.structureId, uiEvent.isUserLogin)) {
                        is Result.Success -> uiStateFlow.update { it.copy(blocksUiState = BlocksUiState(isLoading = false, data = result.data)) }
                        is Result.Error -> uiStateFlow.update { it.copy(blocksUiState = BlocksUiState(isLoading = false, message = result.message)) }
                    }
                }
            }
            is UiEvent.GetVodHighlight -> {
                uiStateFlow.update { it.copy(blocksUiState = BlocksUiState(isLoading = true)) }
                launchInScope {
                    when (val result = moviesUseCase.getVodHighlightUseCase(uiEvent.structureId, uiEvent.sourceProvider)) {
                        is Result.Success -> uiStateFlow.update { it.copy(blocksUiState = BlocksUiState(isLoading = false, data = result.data)) }
                        is Result.Error -> uiStateFlow.update { it.copy(blocksUiState = BlocksUiState(isLoading = false, message = result.message)) }
                    }
                }
            }
            is UiEvent.GetBlock -> {
                try {
                    launchInScope { getBlockCoroutine(uiEvent = uiEvent) }
                }
                catch (e: CancellationException) {
                    uiStateFlow.update { it.copy(blocksUiState = BlocksUiState(isLoading = false, message = "Cancel Coroutine Exception")) }
                }
                catch (e: Exception) {
                    uiStateFlow.update { it.copy(blocksUiState = BlocksUiState(isLoading = false, message = "Runtime Exception")) }
                }
            }
            is UiEvent.GetSuggestKeywordSearch -> {
                uiStateFlow.update { it.copy(blocksUiState = BlocksUiState(isLoading = true)) }
                launchInScope {
                    when (val result = searchSuggestKeywordUseCase.invoke(uiEvent.query)) {
                        is Result.Success -> uiStateFlow.update { it.copy(blocksUiState = BlocksUiState(isLoading = false, suggestKeywords = result.data)) }
                        is Result.Error -> uiStateFlow.update { it.copy(blocksUiState = BlocksUiState(isLoading = false, message = result.message, suggestKeywords = emptyList())) }
                    }
                }
            }
            is UiEvent.GetBlockSearch -> {
                try {
                    launchInScope { getBlockSearchCoroutine(uiEvent = uiEvent) }
                }
                catch (e: CancellationException) {
                    uiStateFlow.update { it.copy(blocksUiState = BlocksUiState(isLoading = false, message = "Cancel Coroutine Exception")) }
                }
                catch (e: Exception) {
                    uiStateFlow.update { it.copy(blocksUiState = BlocksUiState(isLoading = false, message = "Runtime Exception")) }
                }
            }

            is UiEvent.GetBlockItem -> {
                loadBlocks(uiEvent.currentBlockPos, uiEvent.page, uiEvent.perPage, uiEvent.handleEvent, GetBlockUseCase.PageType.Home, pageId = uiEvent.pageId)
            }
            is UiEvent.GetBlockSearchItem -> {
                loadSearchBlocks(uiEvent.currentBlockPos, uiEvent.page, uiEvent.perPage, uiEvent.handleEvent, GetBlockUseCase.PageType.Search(uiEvent.query, uiEvent.typeSearch), uiEvent.amountBlockToFetch, uiEvent.pageId)
            }
            is UiEvent.RefreshUserBlocks -> {
                try {
                    viewModelScope.launch(Dispatchers.IO) {
                        // Delay 1s
                        delay(1000)
                        // Refresh new data
                        val filteredBlocks = getFilteredBlocks(uiEvent.type)
                        // If no block matches the type, nothing is fetched and pairsUiState is
                        // left unchanged.
                        if (filteredBlocks.isEmpty()) return@launch
                        val newBlocksResult = moviesUseCase.getBlockItemsUseCase.invoke(filteredBlocks, uiEvent.page, uiEvent.perPage, uiEvent.handleEvent, pageId = uiEvent.pageId)
                        // A failed refresh keeps the stored blocks and the published state as they
                        // were.
                        if (newBlocksResult !is Result.Success) return@launch
                        // Only blocks already stored are replaced. A refreshed block whose
                        // uniqueId has no match gives index -1 and is dropped. When several stored
                        // blocks share an id, only the first is replaced.
                        val pair = blocksMutex.withLock {
                            // Replace the stored blocks that share a unique id with the refreshed ones
                            newBlocksResult.data.forEach { block ->
                                val index = blocks.indexOfFirst { it.uniqueId == block.uniqueId }
                                if (index >= 0 && index < blocks.size) {
                                    blocks[index] = block
                                }
                            }
                            // The error flag is read before empty blocks are removed, so a block
                            // that is both errored and empty still sets it.
                            val hasErroredBlock = blocks.any { isBlockErrored(it) }
                            blocks.removeAll { isBlockEmpty(it) }
                            // Copies are taken while the lock is held, so the UI gets a snapshot
                            // that later edits to blocks cannot change.
                            Pair(blocks.map { it.copy() }, hasErroredBlock)
                        }
                        // State is published on Main after the lock is released, so UI collectors
                        // never run while holding blocksMutex.
                        withContext(Dispatchers.Main) {
                            uiStateFlow.update { it.copy(pairsUiState = PairsUiState(null, false, pair)) }
                        }
                    }
                }
                catch (e: CancellationException) {
                    uiStateFlow.update { it.copy(pairsUiState = PairsUiState("Cancel Coroutine Exception", true)) }
                }
                catch (e: Exception) {
                    uiStateFlow.update { it.copy(pairsUiState = PairsUiState("Runtime Exception", true)) }
                }
            }
            is UiEvent.RefreshMenuBlocks -> {
                try {
                    viewModelScope.launch(Dispatchers.IO) {
                        // Delay 1s
                        delay(1000)
                        // Refresh new data
                        val specialBlocks = getSpecialBlocks(uiEvent.type)
                        if (specialBlocks.isEmpty()) return@launch
                        val newBlocksResult = moviesUseCase.getBlockItemsUseCase.invoke(specialBlocks, uiEvent.page, uiEvent.perPage, uiEvent.handleEvent, pageId = uiEvent.pageId)
                        if (newBlocksResult !is Result.Success) return@launch
                        // Same merge as RefreshUserBlocks, but the candidate blocks come from
                        // getSpecialBlocks.
                        val pair = blocksMutex.withLock {
                            // Replace the stored blocks that share a unique id with the refreshed ones
                            newBlocksResult.data.forEach { block ->
                                val index = blocks.indexOfFirst { it.uniqueId == block.uniqueId }
                                if (index >= 0 && index < blocks.size) {
                                    blocks[index] = block
                                }
                            }
                            val hasErroredBlock = blocks.any { isBlockErrored(it) }
                            blocks.removeAll { isBlockEmpty(it) }
                            Pair(blocks.map { it.copy() }, hasErroredBlock)
                        }
                        withContext(Dispatchers.Main) {
                            uiStateFlow.update { it.copy(pairsUiState = PairsUiState(null, false, pair)) }
                        }
                    }
                }
                catch (e: CancellationException) {
                    uiStateFlow.update { it.copy(pairsUiState = PairsUiState("Cancel Coroutine Exception", true)) }
                }
                catch (e: Exception) {
                    uiStateFlow.update { it.copy(pairsUiState = PairsUiState("Runtime Exception", true)) }
                }
            }

            is UiEvent.GetTrailer -> {
                try {
                    // Cancelling first keeps a slower earlier request from overwriting the state
                    // of a newer one.
                    streamJob?.cancel()
                    streamJob = viewModelScope.launch {
                        // Resetting to the default TrailerState clears the previous stream before
                        // the new one loads.
                        trailerStateFlow.value = TrailerState()
                        val trailerRes = moviesUseCase.getVodStreamUseCase.invoke(uiEvent.id, uiEvent.idTrailer, uiEvent.idBitrate, "")
                        // Any non-success result still publishes the id with isLoading false, so
                        // the UI can leave its loading state.
                        if (trailerRes is Result.Success) {
                            trailerStateFlow.update {
                                it.copy(id = uiEvent.id, stream = trailerRes.data, isComingBlock = uiEvent.isComingBlock, isLoading = false, streamConfig = uiEvent.streamConfig)
                            }
                        } else {
                            trailerStateFlow.update {
                                it.copy(id = uiEvent.id, isComingBlock = uiEvent.isComingBlock, isLoading = false)
                            }
                        }
                    }
                }
                catch (e: CancellationException) {
                    e.printStackTrace()
                }
                catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            is UiEvent.GetLiveTvStream -> {
                try {
                    streamJob?.cancel()
                    streamJob = viewModelScope.launch {
                        trailerStateFlow.value = TrailerState()
                        // Clears the previous DRM id, so a stale id is not paired with the new
                        // channel while requests are in flight.
                        drmHelper.updateDrmOffId("")
                        // The DRM lookup and the stream fetch run concurrently, so the total wait
                        // is the longer of the two, not their sum.
                        val efAsync = viewModelScope.async { fetchLiveTvDrmUrl(uiEvent) }
                        val trailerAsync = viewModelScope.async { fetchLiveTvStream(uiEvent) }
                        val drmUrl = efAsync.await()
                        // The DRM id is stored before the stream result is published. Observers
                        // that react to the new stream then read the matching id.
                        drmHelper.updateDrmOffId(drmUrl)
                        when (val trailerRes = trailerAsync.await()) {
                            is Result.Success -> trailerStateFlow.update {
                                it.copy(id = uiEvent.id, stream = trailerRes.data, isComingBlock = uiEvent.isComingBlock, isLoading = false, isLiveTv = true, streamConfig = uiEvent.streamConfig)
                            }
                            is Result.UserError.RequiredLogin -> trailerStateFlow.update {
                                it.copy(id = uiEvent.id, isComingBlock = uiEvent.isComingBlock, isLoading = false, isLiveTv = true, message = trailerRes.message, isRequiredLogin = true)
                            }
                            is Result.UserError.RequiredVip -> trailerStateFlow.update {
                                it.copy(id = uiEvent.id, isComingBlock = uiEvent.isComingBlock, isLoading = false, isLiveTv = true, message = trailerRes.message, isRequiredVip = true, requiredVip = trailerRes.requiredVip)
                            }
                            else -> trailerStateFlow.update {
                                it.copy(id = uiEvent.id, isComingBlock = uiEvent.isComingBlock, isLoading = false, isLiveTv = true)
                            }
                        }
                    }
                }
                catch (e: CancellationException) {
                    e.printStackTrace()
                }
                catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            is UiEvent.UserPassManagementCheck -> {
                launchInScope {
                    // One loading state is built and every result is derived from it. Each update
                    // replaces the whole OtherUiState, so other sub-states fall back to their
                    // defaults.
                    val loadingState = OtherUiState(UserPassManagementCheckUiState(loading = true))
                    otherUiStateFlow.update { loadingState }
                    when (val result = userPassManagementCheckUseCase.invoke()) {
                        is Result.Success -> {
                            // Only status 1 attaches the response data. Any other status passes
                            // just its msg as errorMessage.
                            if (result.data.status == 1) {
                                otherUiStateFlow.update {
                                    loadingState.copy(userPassManagementCheckUiState = loadingState.userPassManagementCheckUiState?.copy(loading = false, errorMessage = result.data.msg, data = result.data))
                                }
                            } else {
                                otherUiStateFlow.update {
                                    loadingState.copy(userPassManagementCheckUiState = loadingState.userPassManagementCheckUiState?.copy(loading = false, errorMessage = result.data.msg))
                                }
                            }
                        }
                        is Result.UserError.RequiredLogin -> otherUiStateFlow.update {
                            loadingState.copy(userPassManagementCheckUiState = loadingState.userPassManagementCheckUiState?.copy(loading = false, errorMessage = result.message, requiredLogin = true))
                        }
                        is Result.Error -> otherUiStateFlow.update {
                            // Generic errors show a fixed user-facing message instead of
                            // result.message.
                            loadingState.copy(userPassManagementCheckUiState = loadingState.userPassManagementCheckUiState?.copy(loading = false, errorMessage = "\u0110\u00e3 x\u1ea3y ra l\u1ed7i, vui l\u00f2ng th\u1eed l\u1ea1i"))
                        }
                    }
                }
            }

            is UiEvent.AddFollow -> {
                // Ignores a follow or unfollow event that arrives while the flag is set, so
                // duplicate taps are dropped.
                if (isFollowProcessing) return
                isFollowProcessing = true
                // Clears the previous follow result so observers see a reset before the new
                // outcome is posted.
                followStateLiveData.value = null
                viewModelScope.launch(Dispatchers.IO) {
                    when (userUseCase.addFollowUseCase.invoke(type = uiEvent.type, id = uiEvent.id)) {
                        is Result.Success -> {
                            blocksMutex.withLock {
                                // Only the first VerticalComing block and its first item with a
                                // matching idToPlay are marked. The item is changed in place under
                                // the lock, so the next snapshot copy carries the new subscription
                                // flag.
                                blocks.firstOrNull { it.type == Block.Type.VerticalComing }?.let blockFirst@ { block ->
                                    block.items?.firstOrNull { it.idToPlay == uiEvent.id }?.let itemFirst@ { item ->
                                        item.setSubscribed(true)
                                    }
                                }
                            }
                            // LiveData.value must be set on the main thread, so the result is
                            // posted from Main.
                            withContext(Dispatchers.Main) {
                                followStateLiveData.value = FollowState.AddFollow(uiEvent.id)
                            }
                        }
                        is Result.UserError.RequiredLogin -> {
                            withContext(Dispatchers.Main) {
                                followStateLiveData.value = FollowState.RequiredLogin
                            }
                        }
                        is Result.Error -> {
                            withContext(Dispatchers.Main) {
                                followStateLiveData.value = FollowState.Error()
                            }
                        }
                    }
                }
                isFollowProcessing = false
            }
            is UiEvent.DeleteFollow -> {
                if (isFollowProcessing) return
                isFollowProcessing = true
                followStateLiveData.value = null
                viewModelScope.launch(Dispatchers.IO) {
                    when (userUseCase.deleteFollowUseCase.invoke(type = uiEvent.type, id = uiEvent.id)) {
                        is Result.Success -> {
                            blocksMutex.withLock {
                                // Mirror of AddFollow: the same single item has its subscription
                                // flag cleared.
                                blocks.firstOrNull { it.type == Block.Type.VerticalComing }?.let blockFirst@ { block ->
                                    block.items?.firstOrNull { it.idToPlay == uiEvent.id }?.let itemFirst@ { item ->
                                        item.setSubscribed(false)
                                    }
                                }
                            }
                            withContext(Dispatchers.Main) {
                                followStateLiveData.value = FollowState.DeleteFollow(uiEvent.id)
                            }
                        }
                        is Result.UserError.RequiredLogin -> {
                            withContext(Dispatchers.Main) {
                                followStateLiveData.value = FollowState.RequiredLogin
                            }
                        }
                        is Result.Error -> {
                            withContext(Dispatchers.Main) {
                                followStateLiveData.value = FollowState.Error()
                            }
                        }
                    }
                }
                isFollowProcessing = false
            }

            is UiEvent.RemoveAdsBlocks -> {
                viewModelScope.launch(Dispatchers.IO) {
                    try {
                        val listToUpdate = blocksMutex.withLock {
                            // Both conditions must match: only an AdsTvcBanner block whose
                            // uniqueId equals the event id is removed. Blocks of other types with
                            // the same id stay.
                            blocks.removeAll { block -> block.type == Block.Type.AdsTvcBanner && block.uniqueId == uiEvent.id }
                            // A copied list is handed on, so applyAdsInfor on Main never touches
                            // the list guarded by the mutex.
                            blocks.mapTo(ArrayList<Block>()) { it.copy() }
                        }
                        withContext(Dispatchers.Main) {
                            applyAdsInfor(listToUpdate, "", "")
                        }
                    }
                    catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            is UiEvent.UpdateSkipEventTrigger -> {
                viewModelScope.launch(Dispatchers.IO) {
                    // Update event trigger skip status
                    eventTriggerUseCase.updateEventTriggerSkipUseCase.invoke(uiEvent.eventId)
                    try {
                        // Remove event trigger block
                        val listToUpdate = blocksMutex.withLock {
                            // Removes only the EventTrigger block with this uniqueId. Other
                            // trigger blocks stay.
                            blocks.removeAll { block -> block.type == Block.Type.EventTrigger && block.uniqueId == uiEvent.uniqueId }
                            blocks.mapTo(ArrayList<Block>()) { it.copy() }
                        }
                        // Reset data
                        withContext(Dispatchers.Main) {
                            applyAdsInfor(listToUpdate, "", "")
                        }
                    }
                    catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            is UiEvent.RemoveBlockEventTrigger -> {
                viewModelScope.launch(Dispatchers.IO) {
                    try {
                        // Remove event trigger block
                        val listToUpdate = blocksMutex.withLock {
                            // Unlike UpdateSkipEventTrigger, this removes every EventTrigger block
                            // whose typeContent matches, not just one.
                            blocks.removeAll { block -> block.type == Block.Type.EventTrigger && block.typeContent == uiEvent.eventTriggerType }
                            blocks.mapTo(ArrayList<Block>()) { it.copy() }
                        }
                        // Reset data
                        withContext(Dispatchers.Main) {
                            applyAdsInfor(listToUpdate, "", "")
                        }
                    }
                    catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            is UiEvent.RemovePersonalContent -> {
                launchInScope {
                    // Like UserPassManagementCheck, each update replaces the whole OtherUiState.
                    // Any other sub-state is reset while this request runs.
                    val loadingState = OtherUiState(removeContentPersonalUiState = RemovePersonalContentUiState(isLoading = true))
                    otherUiStateFlow.update { loadingState }
                    when (val result = userUseCase.removePersonalContentUseCase.invoke(type = uiEvent.type, profileId = uiEvent.profileId, items = uiEvent.items)) {
                        is Result.Success -> otherUiStateFlow.update {
                            // The request's type and blockTitle are echoed back, so the UI knows
                            // which block the removed items belonged to.
                            loadingState.copy(removeContentPersonalUiState = loadingState.removeContentPersonalUiState?.copy(isLoading = false, type = uiEvent.type, blockTitle = uiEvent.blockTitle, data = result.data))
                        }
                        is Result.UserError.RequiredLogin -> otherUiStateFlow.update {
                            loadingState.copy(removeContentPersonalUiState = loadingState.removeContentPersonalUiState?.copy(isLoading = false, isRequiredLogin = true, message = result.message))
                        }
                        is Result.Error -> otherUiStateFlow.update {
                            loadingState.copy(removeContentPersonalUiState = loadingState.removeContentPersonalUiState?.copy(isLoading = false, message = "\u0110\u00e3 x\u1ea3y ra l\u1ed7i, vui l\u00f2ng th\u1eed l\u1ea1i"))
                        }
                    }
                }
            }
        }
    }

}
