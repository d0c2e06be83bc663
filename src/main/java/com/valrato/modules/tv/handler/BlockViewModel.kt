/*
 * Holds the ordered list of page blocks behind a mutex, loads their items a few blocks at a time,
 * refreshes chosen subsets, and publishes the results as state flows and live data. Also fetches
 * trailer and live streams, sends follow and unfollow requests, runs the account and
 * personal-content checks, and forwards the DrmApi and PingCcuBackupApi calls to use cases. The UI
 * sends a UiEvent to onUiEvent, which starts a coroutine in viewModelScope. That coroutine calls a
 * use case, then updates blocks while holding the mutex and takes a copied snapshot. It then
 * switches to the main thread to publish the snapshot through ApplyPairsState, publishPairs or
 * publishPairsAgain. The search query, search type, suggestion flag and top alignment are kept in
 * SavedStateHandle.
 */
package com.valrato.modules.tv.handler

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrato.modules.data.model.remote.body.user.Items
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.Stream
import com.valrato.modules.domain.model.ads.AdsInfor
import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.domain.model.general.RequiredVip
import com.valrato.modules.domain.model.movie.SearchSuggestKeyword
import com.valrato.modules.domain.model.user.RemovePersonalContent
import com.valrato.modules.domain.model.user.user_management.UserPassManagementCheck
import com.valrato.modules.domain.model.util.PingHbo
import com.valrato.modules.domain.model.util.PingStream
import com.valrato.modules.domain.model.util.PingStreamV2
import com.valrato.modules.domain.usecase.DrmUseCase
import com.valrato.modules.domain.usecase.EventTriggerUseCase
import com.valrato.modules.domain.usecase.MoviesUseCase
import com.valrato.modules.domain.usecase.TvUseCase
import com.valrato.modules.domain.usecase.UserUseCase
import com.valrato.modules.domain.usecase.UtilsUseCase
import com.valrato.modules.domain.usecase.movie.GetBlockUseCase
import com.valrato.modules.domain.usecase.movie.GetSearchSuggestKeywordUseCase
import com.valrato.modules.domain.usecase.mqtt.PingCcuBackupUseCase
import com.valrato.modules.domain.usecase.user.user_management.UserPassManagementCheckUseCase
import com.valrato.modules.tv.handler.drm.DrmApi
import com.valrato.modules.tv.handler.limit_ccu.PingCcuBackupApi
import com.valrato.modules.tv.util.DrmHelper
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.ping_ccu.SubscribeMessageModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.Pair
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Hilt supplies every constructor dependency. The class meets DrmApi and PingCcuBackupApi only by
 * passing each override straight to the matching use case further down.
 */
@HiltViewModel
class BlockViewModel @Inject constructor(
    val savedState: SavedStateHandle,
    val moviesUseCase: MoviesUseCase,
    val userUseCase: UserUseCase,
    val adsInfor: AdsInfor,
    val sharedPreferences: SharedPreferences,
    val userPassManagementCheck: UserPassManagementCheckUseCase,
    val tvUseCase: TvUseCase,
    val drmUseCase: DrmUseCase,
    val utilsUseCase: UtilsUseCase,
    val getSearchSuggestKeywordUseCase: GetSearchSuggestKeywordUseCase,
    val drmHelper: DrmHelper,
    val eventTriggerUseCase: EventTriggerUseCase,
    val pingCcuBackupUseCase: PingCcuBackupUseCase,
) : ViewModel(), DrmApi, PingCcuBackupApi {
    /**
     * Holds pairsUiState and blocksUiState. The onUiEvent branches and the catch blocks of
     * loadBlocks write it, and resetUiState puts it back to defaults.
     */
    private val _uiState = MutableStateFlow(UiState())

    /**
     * This exposes the MutableStateFlow object itself, so writes through uiState, uiStateFlow and
     * _uiState all reach the same state.
     */
    val uiState = _uiState

    private val _trailerState = MutableStateFlow(TrailerState())

    /**
     * A read-only view of the trailer state; GetTrailer and GetLiveTvStream write it through
     * trailerStateFlow.
     */
    val trailerState = _trailerState.asStateFlow()

    /**
     * Starts as null, and null means there is no follow result to show. AddFollow, DeleteFollow
     * and resetFollowState each set it back to null before a new result can arrive.
     */
    private val _followState = MutableLiveData<FollowState>(null)

    val followState: LiveData<FollowState> = _followState

    /**
     * Holds the results of the password-management check and of personal-content removal. Each of
     * those events replaces the whole object with a loading state, so starting one clears the
     * other's last result.
     */
    private val _otherUiState = MutableStateFlow(OtherUiState())

    val otherUiState = _otherUiState.asStateFlow()

    /**
     * IGNORE_SUGGEST_SEARCH and IGNORE_SUGGEST_SEARCH_KEY hold the same text, so
     * saveIgnoreSuggestSearch and ignoreSuggestSearch work on one saved-state entry. The query and
     * type accessors below use literals equal to SEARCH_QUERY and SEARCH_TYPE.
     */
    companion object {
        const val SEARCH_QUERY = "searchQuery"
        const val IGNORE_SUGGEST_SEARCH = "ignore_suggest_search"
        const val SEARCH_TYPE = "searchType"
        const val SEARCH_TYPE_AUTO = "auto_search"
        const val SEARCH_TYPE_MANUAL = "manual_search"
        private const val IGNORE_SUGGEST_SEARCH_KEY = "ignore_suggest_search"
        private const val TOP_ALIGN_KEY = "TopAlign"
    }

    /**
     * Each loadBlocks call assigns this a new job; the earlier job is not cancelled here and keeps
     * running.
     */
    var blocksJob: Job? = null

    /**
     * resetTrailerJob cancels this together with streamJob.
     */
    var trailerJob: Job? = null

    var followInProgress = false

    /**
     * The page's blocks in display order, identified by uniqueId. Code that reads or changes the
     * list takes mutex first. Each refresh removes blocks that are done and empty, and the UI only
     * ever gets copies of the list.
     */
    val blocks = arrayListOf<Block>()

    /**
     * Guards blocks across the IO coroutines. A kotlinx Mutex is not reentrant, so
     * loadBlocksForRange, loadSpecialBlocks, getFilteredBlocks and posAdsBlock, which lock it
     * themselves, must not be called while it is already held.
     */
    val mutex = Mutex()

    /**
     * For each ads banner in the given list, the injected adsInfor is reset, refilled, and set on
     * the block. Blocks of other types are left alone, and an empty list does nothing. Every
     * banner gets the same values: screenId as both screen id and page id, the profile id and type
     * from preferences, and blank url, category id and content id.
     */
    fun applyAdsInfor(blocks: ArrayList<Block>, screenId: String, screenName: String = "") {
        blocks.filter {  block -> block.type == Block.Type.AdsTvcBanner }.forEach { block ->
            adsInfor.reset()
            adsInfor.updateScreenId(screenId)
            adsInfor.updateScreenName(screenName)
            adsInfor.updatePageId(screenId)
            adsInfor.updateUrl("")
            // The profile values are read from SharedPreferences each time a banner is filled, so
            // a profile change shows up on the next call.
            adsInfor.updateProfileId(sharedPreferences.userProfileId())
            adsInfor.updateProfileType(sharedPreferences.adsUserProfileType())
            adsInfor.updateCategoryId("")
            adsInfor.updateContentId("")
            block.adsInfor = adsInfor
        }
    }

    /**
     * An errored block is also an empty one. That is why the refresh paths compute the error flag
     * before they remove empty blocks; checked afterwards it would always be false.
     */
    fun isBlockErrored(block: Block) : Boolean {
        return isBlockEmpty(block) && block.haveErrorApi
    }

    /**
     * Since && binds tighter than ||, there are two cases, and each requires Done. A
     * non-EventTrigger block is empty when it has neither items nor sport groups. An EventTrigger
     * block is empty when it has no eventTriggerData. Example: a Done block with items [] and
     * sportGroups null is empty, but the same block in ProcessingUpdateData is kept. An
     * EventTrigger with no items but with trigger data is also kept.
     */
    fun isBlockEmpty(block: Block) : Boolean {
        return block.itemsState == Block.State.Done
                && (block.items.isNullOrEmpty() && block.sportGroups.isNullOrEmpty() && block.type != Block.Type.EventTrigger)
            || block.type == Block.Type.EventTrigger && block.eventTriggerData == null && block.itemsState == Block.State.Done
    }

    fun drmHelper(): DrmHelper = drmHelper

    /**
     * Collects at most range non-banner blocks in UpdateWhenLoadMore, starting at
     * firstVisiblePosition, plus the pending block just before it. Each one is marked
     * ProcessingUpdateData under the lock so another call cannot pick it again. Example: [A
     * pending, B banner, C pending, D done, E pending], first 1, range 2: A is added, B is
     * skipped, C is added, and at E the size check returns [A, C]. The earlier block counts toward
     * range, and a start index outside the list returns an empty list.
     */
    private suspend fun loadBlocksForRange(firstVisiblePosition: Int, range: Int): List<Block> {
        mutex.withLock {
            val blocksEnd = arrayListOf<Block>()
            if (isValidIndex(blocks, firstVisiblePosition)) {
                // also load the block just before the first visible one
                if (isValidIndex(blocks, firstVisiblePosition - 1) && blocks[firstVisiblePosition - 1].let { it.type != Block.Type.AdsTvcBanner && isUpdateWhenLoadMore(it) }) {
                    // The stored block object is changed in place. The same object goes into the
                    // result, so loadBlocks can later set its state back directly.
                    blocks[firstVisiblePosition - 1].itemsState = Block.State.ProcessingUpdateData
                    blocksEnd.add(blocks[firstVisiblePosition - 1])
                }
                for (i in firstVisiblePosition ..< blocks.size) {
                    if (blocks[i].let { it.type != Block.Type.AdsTvcBanner && isUpdateWhenLoadMore(it) }) {
                        // The size check runs before adding, so the loop stops at the first
                        // pending block past the limit. With range 0 the result holds at most the
                        // earlier block.
                        if (blocksEnd.size == range) { return blocksEnd }
                        blocks[i].itemsState = Block.State.ProcessingUpdateData
                        blocksEnd.add(blocks[i])
                    }
                }
            }
            return blocksEnd
        }
    }

    private fun Block.isDone(): Boolean {
        return itemsState == Block.State.Done
    }

    /**
     * Type 1 picks the first app_category block, type 2 the first app_store block, and any other
     * value picks all of both in list order. The results are copies marked ProcessingUpdateData,
     * so the stored blocks keep their state, and no match gives an empty list.
     */
    private suspend fun loadSpecialBlocks(type: Int): List<Block> {
        mutex.withLock {
            val duplicateBlocks = arrayListOf<Block>()
            if (type == 1) {
                blocks.firstOrNull { it.typeContent == "app_category" }?.let {
                    duplicateBlocks.add(it.copy(itemsState = Block.State.ProcessingUpdateData))
                }
            } else if (type == 2) {
                blocks.firstOrNull { it.typeContent == "app_store" }?.let {
                    duplicateBlocks.add(it.copy(itemsState = Block.State.ProcessingUpdateData))
                }
            } else {
                blocks.filter { it.typeContent == "app_category" || it.typeContent == "app_store" }.let { list ->
                    if (list.isNotEmpty()) {
                        duplicateBlocks.addAll(list.map { it.copy(itemsState = Block.State.ProcessingUpdateData) })
                    }
                }
            }
            return duplicateBlocks
        }
    }

    /**
     * Any result other than Success gives "", so a caller cannot tell a failed lookup from an
     * empty answer.
     */
    suspend fun getIpPublic(): String = utilsUseCase.getIpPublicUseCase().let {
        when(it) {
            is Result.Success -> it.data
            else -> ""
        }
    }

    /**
     * Part of DrmApi. It always asks for the channel stream with preview turned off.
     */
    override suspend fun getTvChannelStream(
        channelId: String,
        bitrateId: String,
        streamType: Int,
        dataType: String
    ): Result<Stream> = tvUseCase.getTvChannelStreamUseCase(channelId, bitrateId, streamType, dataType, enablePreview = false)

    /**
     * Part of DrmApi. It hands the arguments unchanged to the VOD stream use case.
     */
    override suspend fun getVodStream(
        vodId: String,
        episodeId: String,
        bitrateId: String,
        dataType: String
    ): Result<Stream> = moviesUseCase.getVodStreamUseCase(vodId, episodeId, bitrateId, dataType)

    // 1: the first watching/history block, 2: follow and coming soon blocks, 3: follow blocks,
    // anything else: watching, follow, coming soon and history blocks.
    suspend fun getFilteredBlocks(contentType: Int): List<Block> {
        // Returns copies marked ProcessingUpdateData and leaves the stored blocks in their current
        // state. That is why a failed refresh from RefreshUserBlocks needs no rollback.
        mutex.withLock {
            var filteredList =
                if (contentType == 1) {
                    // This takes the first match in list order, whichever kind it is. For
                    // [history_view, watching], type 1 returns only the history_view copy.
                    blocks.filter { block -> block.typeContent == "watching" || block.typeContent == "history_view" }.firstOrNull()
                        ?.let { block ->
                            listOf(
                                block.copy(
                                    itemsState = Block.State.ProcessingUpdateData
                                )
                            )
                        }
                } else {
                    blocks.filter { block ->
                        when(contentType) {
                            2 -> block.typeContent == "follow" || block.typeContent == "coming_soon"
                            3 -> block.typeContent == "follow"
                            else -> block.typeContent == "watching" || block.typeContent == "follow" || block.typeContent == "coming_soon" || block.typeContent == "history_view"
                        }
                    }.map { block ->
                        block.copy(itemsState = Block.State.ProcessingUpdateData)
                    }
                }

            // A null result happens only on the type 1 path when neither kind exists; it becomes
            // an empty list, so callers return early.
            return filteredList ?: emptyList()
        }
    }

    /**
     * Any result other than Success counts as no locked category.
     */
    suspend fun hasLockCategory(user: List<String>): Boolean {
        var hasLockCategory = false
        when (val result = moviesUseCase.hasLockCategoryUseCase.invoke(user)) {
            is Result.Success -> {
                hasLockCategory = result.data
            }
            else -> {}
        }

        return hasLockCategory
    }

    /**
     * True only for 0 through size - 1, so the -1 that indexOfFirst returns for no match is
     * rejected.
     */
    fun isValidIndex(list: List<Block>, index: Int): Boolean {
        return index >= 0 && index < list.size
    }

    /**
     * Reads the same key that saveIgnoreSuggestSearch writes, and gives false when nothing has
     * been saved.
     */
    fun ignoreSuggestSearch(): Boolean =
        savedState.get<Boolean>("ignore_suggest_search") ?: false

    /**
     * Runs the block in viewModelScope on its default main dispatcher, so it is cancelled when the
     * view model is cleared.
     */
    fun launchInScope(block: suspend () -> Unit) {
        viewModelScope.launch {
            block()
        }
    }

    /**
     * Fetches items for the next pending blocks. On failure it sets them back to
     * UpdateWhenLoadMore so a later call retries them. On success it swaps in the returned blocks
     * by uniqueId, drops the now-empty ones, and publishes a copied snapshot with the error and
     * empty flags on the main thread.
     */
    fun loadBlocks(startPosition: Int, perPage: Int, amount: Int, pageIndex: Int,
                   currentPageType: GetBlockUseCase.PageType, endPosition: Int, idPage: String) {
        try {
            blocksJob = viewModelScope.launch(Dispatchers.IO) {
                // endPosition is passed as range, so it limits how many blocks are fetched.
                // GetBlockItem passes 5, and search passes its amountBlockToFetch.
                val blocksToLoad = loadBlocksForRange(startPosition, endPosition)

                // If nothing is pending, no request is sent and no state changes.
                if (blocksToLoad.isEmpty())
                    return@launch

                val resultsRefresh = moviesUseCase.getBlockItemsUseCase.invoke(
                    blocksToLoad, perPage, amount, pageIndex, currentPageType, idPage
                )

                // The blocks in blocksToLoad are the stored objects themselves, so resetting their
                // state under the lock makes them pending again in blocks.
                if (resultsRefresh !is Result.Success) {
                    mutex.withLock {
                        blocksToLoad.forEach { block -> block.itemsState = Block.State.UpdateWhenLoadMore }
                    }
                    return@launch
                }

                // All reads and writes of blocks for this result, from replacement to snapshot,
                // happen in one locked section, so another refresh cannot interleave with them.
                val (copiedList, isErrorBlocks, isEmptyBlocks) = mutex.withLock {
                    val blocksRefresh = resultsRefresh.data

                    // Finds the first returned block that is a highlight of any of the four
                    // highlight types, is done, and came back with no items.
                    val firstIndexToUpdate = blocksRefresh.indexOfFirst { block ->
                        block.itemsState == Block.State.Done &&
                            (block.type == Block.Type.Highlight ||
                                block.type == Block.Type.HighlightHorizontal ||
                                block.type == Block.Type.HighlightHorizontalNoBackground ||
                                block.type == Block.Type.HighlightHorizontalLiveTv) &&
                            block.items.isEmpty()
                    }

                    // An empty highlight block on top drops the ads banner placed right after it.
                    if (firstIndexToUpdate >= 0 && blocks.indexOfFirst { b -> b.uniqueId == blocksRefresh[firstIndexToUpdate].uniqueId } == 0) {
                        // Only the first banner in the list is checked. Example: [empty highlight,
                        // banner, X] loses the banner; with [empty highlight, X, banner] the
                        // banner stays.
                        val adsIndex = blocks.indexOfFirst { block -> block.type == Block.Type.AdsTvcBanner }
                        if (adsIndex == 1)
                            blocks.removeAt(adsIndex)
                    }

                    // A returned block whose uniqueId is no longer in blocks, for example because
                    // it was removed while the request ran, is dropped.
                    blocksRefresh.forEach { block ->
                        val index = blocks.indexOfFirst { b -> b.uniqueId == block.uniqueId }

                        if (index in blocks.indices)
                            blocks[index] = block
                    }

                    // True when no returned block has content, including when the use case
                    // returned an empty list.
                    val isEmptyBlocks = blocksRefresh.firstOrNull { block -> !isBlockEmpty(block) } == null

                    // Checked over the whole list, not only the returned blocks, and before the
                    // empty blocks are removed.
                    val isErrorBlocks = blocks.any { block -> isBlockErrored(block) }

                    // Removes every empty block in the list, including ones from earlier loads.
                    blocks.removeAll { block -> isBlockEmpty(block) }

                    // The snapshot is copied while the lock is still held, so the list given to
                    // the UI matches this exact moment.
                    val copiedList = blocks.map { block -> block.copy() }
                    Triple(copiedList, isErrorBlocks, isEmptyBlocks)
                }

                withContext(Dispatchers.Main) {
                    // Hands the snapshot and both flags to ApplyPairsState on the main thread,
                    // where the UI state is written.
                    ApplyPairsState(this@BlockViewModel, Triple(copiedList.toMutableList(), isErrorBlocks, isEmptyBlocks)).execute()
                }
            }
        } catch (cancellationException: CancellationException) {
            // Sets an error pairs state and clears blocksUiState.
            uiState.update { currentState ->
                currentState.copy(
                    pairsUiState =  PairsUiState(errorMessage = "Cancel Coroutine Exception", hasError = true),
                    blocksUiState = null
                )
            }
        } catch (exception: Exception) {
            uiState.update { currentState ->
                currentState.copy(
                    pairsUiState =  PairsUiState(errorMessage = "Runtime Exception", hasError = true),
                    blocksUiState = null
                )
            }
        }
    }

    /**
     * When the search asks to ignore suggestions, the ones already shown in uiState are kept.
     * Otherwise a successful result supplies them, and a null or failed result gives an empty
     * list.
     */
    fun resolveSearchSuggestions(
        getBlockSearch: UiEvent.GetBlockSearch,
        uiState: UiState,
        result: Result<List<SearchSuggestKeyword>>?
    ): List<SearchSuggestKeyword> =
        if (getBlockSearch.ignoreSuggestSearch) uiState.blocksUiState?.searchSuggestKeyword ?: emptyList()
        else (result as? Result.Success)?.data ?: emptyList()

    /**
     * The header of the first block is the page title; an empty list gives "". This reads blocks
     * without taking the mutex.
     */
    fun metaDataTitle(): String = if (blocks.size > 0) {
        blocks[0].headerBlock
    } else {
        ""
    }

    /**
     * UpdateWhenLoadMore marks a block whose items are still to be fetched. Only blocks in this
     * state are picked by loadBlocksForRange.
     */
    fun isUpdateWhenLoadMore(block: Block): Boolean {
        return block.itemsState == Block.State.UpdateWhenLoadMore
    }

    /**
     * These getters return the same mutable objects as the private fields, so onUiEvent and the
     * helpers that receive this view model write to the state the UI observes.
     */
    val uiStateFlow: MutableStateFlow<UiState> get() = _uiState

    val trailerStateFlow: MutableStateFlow<TrailerState> get() = _trailerState

    val followStateLiveData: MutableLiveData<FollowState> get() = _followState

    val otherUiStateFlow: MutableStateFlow<OtherUiState> get() = _otherUiState

    val blocksMutex get() = mutex

    /**
     * Holds the trailer or live-stream request in progress. Each new request cancels it first, so
     * only the latest one writes trailerState.
     */
    var streamJob: Job? = null

    /**
     * Set on the calling thread before the follow request starts, and cleared by the job's
     * completion handler. A second follow or unfollow sent in between is ignored.
     */
    var isFollowProcessing = false

    /**
     * Each branch returns at once; the work runs in coroutines that report through the state flows
     * or live data.
     */
    fun onUiEvent(uiEvent: UiEvent) {
        when (uiEvent) {
            is UiEvent.GetHighlight -> {
                // Replacing blocksUiState outright clears any blocks or suggestions shown before
                // the result arrives.
                uiStateFlow.update { it.copy(blocksUiState = BlocksUiState(isLoading = true)) }
                launchInScope {
                    when (val result = moviesUseCase.getHighlightUseCase(uiEvent.structureId, uiEvent.isUserLogin)) {
                        is Result.Success -> uiStateFlow.update { it.copy(blocksUiState = BlocksUiState(isLoading = false, blocks = result.data)) }
                        is Result.Error -> uiStateFlow.update { it.copy(blocksUiState = BlocksUiState(isLoading = false, errorMessage = result.message)) }
                    }
                }
            }
            is UiEvent.GetVodHighlight -> {
                uiStateFlow.update { it.copy(blocksUiState = BlocksUiState(isLoading = true)) }
                launchInScope {
                    when (val result = moviesUseCase.getVodHighlightUseCase(uiEvent.structureId, uiEvent.sourceProvider)) {
                        is Result.Success -> uiStateFlow.update { it.copy(blocksUiState = BlocksUiState(isLoading = false, blocks = result.data)) }
                        is Result.Error -> uiStateFlow.update { it.copy(blocksUiState = BlocksUiState(isLoading = false, errorMessage = result.message)) }
                    }
                }
            }
            is UiEvent.GetBlock -> {
                try {
                    // LoadBlockCoroutine gets the coroutine scope and the event and runs the page
                    // load.
                    launchInScope { LoadBlockCoroutine(this, uiEvent).invoke() }
                }
                catch (e: CancellationException) {
                    uiStateFlow.update { it.copy(blocksUiState = BlocksUiState(isLoading = false, errorMessage = "Cancel Coroutine Exception")) }
                }
                catch (e: Exception) {
                    uiStateFlow.update { it.copy(blocksUiState = BlocksUiState(isLoading = false, errorMessage = "Runtime Exception")) }
                }
            }
            is UiEvent.GetSuggestKeywordSearch -> {
                // The loading state carries an empty suggestion list, and the error branch sets
                // one too, so stale suggestions never stay on screen.
                uiStateFlow.update { it.copy(blocksUiState = BlocksUiState(isLoading = true)) }
                launchInScope {
                    when (val result = getSearchSuggestKeywordUseCase.invoke(uiEvent.query)) {
                        is Result.Success -> uiStateFlow.update { it.copy(blocksUiState = BlocksUiState(isLoading = false, searchSuggestKeyword = result.data)) }
                        is Result.Error -> uiStateFlow.update { it.copy(blocksUiState = BlocksUiState(isLoading = false, errorMessage = result.message, searchSuggestKeyword = emptyList())) }
                    }
                }
            }
            is UiEvent.GetBlockSearch -> {
                try {
                    // runBlockSearch gets the event and the coroutine scope and carries out the
                    // search load.
                    launchInScope { runBlockSearch(uiEvent, this) }
                }
                catch (e: CancellationException) {
                    uiStateFlow.update { it.copy(blocksUiState = BlocksUiState(isLoading = false, errorMessage = "Cancel Coroutine Exception")) }
                }
                catch (e: Exception) {
                    uiStateFlow.update { it.copy(blocksUiState = BlocksUiState(isLoading = false, errorMessage = "Runtime Exception")) }
                }
            }

            // Nothing here sends the highlight-items events.
            is UiEvent.GetHighlightItems, is UiEvent.GetVodHighlightItems -> {}
            is UiEvent.GetBlockItem -> {
                // the home loads the blocks of BlockFragment.AMOUNT_BLOCK_TO_FETCH_DEFAULT (5) at a time
                loadBlocks(uiEvent.currentBlockPos, uiEvent.page, uiEvent.perPage, uiEvent.handleEvent, GetBlockUseCase.PageType.Home, endPosition = 5, idPage = uiEvent.pageId)
            }
            is UiEvent.GetBlockSearchItem -> {
                // Search wraps the query and search type in PageType.Search and uses the event's
                // own fetch amount as the range.
                loadBlocks(uiEvent.currentBlockPos, uiEvent.page, uiEvent.perPage, uiEvent.handleEvent, GetBlockUseCase.PageType.Search(uiEvent.query, uiEvent.typeSearch), uiEvent.amountBlockToFetch, uiEvent.pageId)
            }
            is UiEvent.RefreshUserBlocks -> {
                try {
                    // Waits one second, then refreshes the watching, history, follow or
                    // coming-soon blocks chosen by uiEvent.type through getFilteredBlocks. It
                    // swaps the results in by uniqueId and publishes a copied snapshot with the
                    // error flag through publishPairs.
                    viewModelScope.launch(Dispatchers.IO) {
                        // Delay 1s
                        delay(1000)
                        // Refresh new data
                        val filteredBlocks = getFilteredBlocks(uiEvent.type)
                        // No block of the chosen kinds means no request and no update.
                        if (filteredBlocks.isEmpty()) return@launch
                        val newBlocksResult = moviesUseCase.getBlockItemsUseCase.invoke(filteredBlocks, uiEvent.page, uiEvent.perPage, uiEvent.handleEvent, pageId = uiEvent.pageId)
                        // A failed fetch changes nothing; the stored blocks were never marked as
                        // processing.
                        if (newBlocksResult !is Result.Success) return@launch
                        // Unlike loadBlocks, this pair carries only the snapshot and the error
                        // flag; there is no all-empty flag.
                        val pair = blocksMutex.withLock {
                            // Replace the stored blocks that share a unique id with the refreshed ones
                            newBlocksResult.data.forEach { block ->
                                val index = blocks.indexOfFirst { it.uniqueId == block.uniqueId }
                                if (index >= 0 && index < blocks.size) {
                                    blocks[index] = block
                                }
                            }
                            // Computed before removing empty blocks, since errored blocks are a
                            // subset of empty ones.
                            val hasErroredBlock = blocks.any { isBlockErrored(it) }
                            blocks.removeAll { isBlockEmpty(it) }
                            Pair(blocks.map { it.copy() }, hasErroredBlock)
                        }
                        withContext(Dispatchers.Main) {
                            publishPairs(this@BlockViewModel, pair)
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
                    // Same steps as RefreshUserBlocks, but the blocks come from loadSpecialBlocks:
                    // type 1 is app_category, type 2 is app_store, and any other value is both.
                    viewModelScope.launch(Dispatchers.IO) {
                        // Delay 1s
                        delay(1000)
                        // Refresh new data
                        val specialBlocks = loadSpecialBlocks(uiEvent.type)
                        if (specialBlocks.isEmpty()) return@launch
                        val newBlocksResult = moviesUseCase.getBlockItemsUseCase.invoke(specialBlocks, uiEvent.page, uiEvent.perPage, uiEvent.handleEvent, pageId = uiEvent.pageId)
                        if (newBlocksResult !is Result.Success) return@launch
                        val pair = blocksMutex.withLock {
                            // Replace the stored blocks that share a unique id with the refreshed ones
                            newBlocksResult.data.forEach { block ->
                                val index = blocks.indexOfFirst { it.uniqueId == block.uniqueId }
                                if (index >= 0 && index < blocks.size) {
                                    blocks[index] = block
                                }
                            }
                            val hasErroredBlock = blocks.any { isBlockErrored(it) }
                            // Blocks that came back empty are removed here before the snapshot is
                            // taken.
                            blocks.removeAll { isBlockEmpty(it) }
                            Pair(blocks.map { it.copy() }, hasErroredBlock)
                        }
                        withContext(Dispatchers.Main) {
                            publishPairs(this@BlockViewModel, pair)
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
                    // Cancels the previous trailer or live request so a slower, older answer
                    // cannot overwrite this one.
                    streamJob?.cancel()
                    streamJob = viewModelScope.launch {
                        // Resets to default first, with defaultData true, so observers see the old
                        // stream cleared before the new answer arrives.
                        trailerStateFlow.value = TrailerState()
                        // The trailer is fetched as a VOD stream: idTrailer is passed as the
                        // episode id and dataType is empty.
                        val trailerRes = moviesUseCase.getVodStreamUseCase.invoke(uiEvent.id, uiEvent.idTrailer, uiEvent.idBitrate, "")
                        // Both outcomes set defaultData false to show that an answer arrived. Only
                        // success stores the stream and its streamConfig; a failure keeps the
                        // default config from the reset.
                        if (trailerRes is Result.Success) {
                            trailerStateFlow.update {
                                it.copy(id = uiEvent.id, data = trailerRes.data, isComingBlock = uiEvent.isComingBlock, defaultData = false, streamConfig = uiEvent.streamConfig)
                            }
                        } else {
                            trailerStateFlow.update {
                                it.copy(id = uiEvent.id, isComingBlock = uiEvent.isComingBlock, defaultData = false)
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
                        // Clears the DRM id before the new fetches so the previous channel's value
                        // is not used while they run.
                        drmHelper.updateDrmOffId("")
                        // The DRM lookup and the stream fetch run at the same time. The DRM result
                        // is awaited and stored in drmHelper before the stream result is written,
                        // so observers of trailerState find the new DRM id already set.
                        val efAsync = viewModelScope.async { fetchDrmKey(this@BlockViewModel, uiEvent) }
                        val trailerAsync = viewModelScope.async { FetchLiveTvStream(this@BlockViewModel, uiEvent) }
                        val drmUrl = efAsync.await()
                        drmHelper.updateDrmOffId(drmUrl)
                        // Every outcome sets isLive. Success stores the stream and config.
                        // RequiredLogin and RequiredVip store the message and their flag, and
                        // RequiredVip also stores its details. Anything else records only the id.
                        when (val trailerRes = trailerAsync.await()) {
                            is Result.Success -> trailerStateFlow.update {
                                it.copy(id = uiEvent.id, data = trailerRes.data, isComingBlock = uiEvent.isComingBlock, defaultData = false, isLive = true, streamConfig = uiEvent.streamConfig)
                            }
                            is Result.UserError.RequiredLogin -> trailerStateFlow.update {
                                it.copy(id = uiEvent.id, isComingBlock = uiEvent.isComingBlock, defaultData = false, isLive = true, errorMessage = trailerRes.message, isRequiredLogin = true)
                            }
                            is Result.UserError.RequiredVip -> trailerStateFlow.update {
                                it.copy(id = uiEvent.id, isComingBlock = uiEvent.isComingBlock, defaultData = false, isLive = true, errorMessage = trailerRes.message, isRequiredVip = true, requiredVip = trailerRes.requiredVip)
                            }
                            else -> trailerStateFlow.update {
                                it.copy(id = uiEvent.id, isComingBlock = uiEvent.isComingBlock, defaultData = false, isLive = true)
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
                    // This loading state replaces all of OtherUiState, so a personal-content
                    // result shown earlier is cleared.
                    val loadingState = OtherUiState(UserPassManagementCheckUiState(isLoading = true))
                    otherUiStateFlow.update { loadingState }
                    when (val result = userPassManagementCheck.invoke()) {
                        is Result.Success -> {
                            // Only status 1 attaches the response data. Any other status passes on
                            // just its msg.
                            if (result.data.status == 1) {
                                otherUiStateFlow.update {
                                    // Built from loadingState rather than the current value, so
                                    // anything written to the flow meanwhile is overwritten.
                                    loadingState.copy(userPassManagementCheckUiState = loadingState.userPassManagementCheckUiState?.copy(isLoading = false, errorMessage = result.data.msg, data = result.data))
                                }
                            } else {
                                otherUiStateFlow.update {
                                    loadingState.copy(userPassManagementCheckUiState = loadingState.userPassManagementCheckUiState?.copy(isLoading = false, errorMessage = result.data.msg))
                                }
                            }
                        }
                        is Result.UserError.RequiredLogin -> otherUiStateFlow.update {
                            loadingState.copy(userPassManagementCheckUiState = loadingState.userPassManagementCheckUiState?.copy(isLoading = false, errorMessage = result.message, isRequiredLogin = true))
                        }
                        is Result.Error -> otherUiStateFlow.update {
                            // Any Error shows this fixed message instead of the server's message.
                            loadingState.copy(userPassManagementCheckUiState = loadingState.userPassManagementCheckUiState?.copy(isLoading = false, errorMessage = "\u0110\u00e3 x\u1ea3y ra l\u1ed7i, vui l\u00f2ng th\u1eed l\u1ea1i"))
                        }
                    }
                }
            }

            is UiEvent.AddFollow -> {
                // Stops a second follow while one is running. Clearing the live data first keeps
                // observers from acting on the previous result.
                if (isFollowProcessing) return
                isFollowProcessing = true
                followStateLiveData.value = null
                // On success, only the first VerticalComing block is searched, and only its first
                // item whose idToPlay matches is marked subscribed. The UI gets a new FollowState
                // either way.
                viewModelScope.launch(Dispatchers.IO) {
                    when (userUseCase.addFollowUseCase.invoke(uiEvent.type, uiEvent.id)) {
                        is Result.Success -> {
                            blocksMutex.withLock {
                                blocks.firstOrNull { it.type == Block.Type.VerticalComing }?.let blockFirst@ { block ->
                                    block.items?.firstOrNull { it.idToPlay == uiEvent.id }?.let itemFirst@ { item ->
                                        item.isSubscribed = true
                                    }
                                }
                            }
                            withContext(Dispatchers.Main) {
                                followStateLiveData.value = FollowState(id = uiEvent.id, type = uiEvent.type, state = true, subscribe = true)
                            }
                        }
                        is Result.UserError.RequiredLogin -> {
                            withContext(Dispatchers.Main) {
                                followStateLiveData.value = FollowState(isRequiredLogin = true)
                            }
                        }
                        is Result.Error -> {
                            withContext(Dispatchers.Main) {
                                followStateLiveData.value = FollowState()
                            }
                        }
                    }
                }.invokeOnCompletion { isFollowProcessing = false }
            }
            is UiEvent.DeleteFollow -> {
                // Mirrors AddFollow but marks the matching item as not subscribed. The event's
                // type defaults to "vod".
                if (isFollowProcessing) return
                isFollowProcessing = true
                followStateLiveData.value = null
                viewModelScope.launch(Dispatchers.IO) {
                    when (userUseCase.deleteFollowUseCase.invoke(uiEvent.type, uiEvent.id)) {
                        is Result.Success -> {
                            blocksMutex.withLock {
                                blocks.firstOrNull { it.type == Block.Type.VerticalComing }?.let blockFirst@ { block ->
                                    block.items?.firstOrNull { it.idToPlay == uiEvent.id }?.let itemFirst@ { item ->
                                        item.isSubscribed = false
                                    }
                                }
                            }
                            withContext(Dispatchers.Main) {
                                followStateLiveData.value = FollowState(id = uiEvent.id, type = uiEvent.type, state = true, subscribe = false)
                            }
                        }
                        is Result.UserError.RequiredLogin -> {
                            withContext(Dispatchers.Main) {
                                followStateLiveData.value = FollowState(isRequiredLogin = true)
                            }
                        }
                        is Result.Error -> {
                            withContext(Dispatchers.Main) {
                                followStateLiveData.value = FollowState()
                            }
                        }
                    }
                }.invokeOnCompletion { isFollowProcessing = false }
            }

            is UiEvent.RemoveAdsBlocks -> {
                // Removes the banner with the given uniqueId, then resets the ads info of the
                // remaining banners in the snapshot, using empty screen id and name.
                viewModelScope.launch(Dispatchers.IO) {
                    try {
                        val listToUpdate = blocksMutex.withLock {
                            blocks.removeAll { block -> block.type == Block.Type.AdsTvcBanner && block.uniqueId == uiEvent.id }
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
                // Records the skip for the event id first; the use case's result is not checked.
                // Only then is the trigger block with the given uniqueId removed and the remaining
                // list republished with the error flag false.
                viewModelScope.launch(Dispatchers.IO) {
                    // Update event trigger skip status
                    eventTriggerUseCase.updateEventTriggerSkipUseCase.invoke(uiEvent.eventId)
                    try {
                        // Remove event trigger block
                        val listToUpdate = blocksMutex.withLock {
                            blocks.removeAll { block -> block.type == Block.Type.EventTrigger && block.uniqueId == uiEvent.uniqueId }
                            blocks.mapTo(ArrayList<Block>()) { it.copy() }
                        }
                        // Reset data
                        withContext(Dispatchers.Main) {
                            applyAdsInfor(listToUpdate, "", "")
                            // the page shows the list without the trigger's row
                            publishPairsAgain(this@BlockViewModel, listToUpdate to false)
                        }
                    }
                    catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            is UiEvent.RemoveBlockEventTrigger -> {
                // Removes every EventTrigger block whose typeContent equals the given type, so
                // several blocks can go at once.
                viewModelScope.launch(Dispatchers.IO) {
                    try {
                        // Remove event trigger block
                        val listToUpdate = blocksMutex.withLock {
                            blocks.removeAll { block -> block.type == Block.Type.EventTrigger && block.typeContent == uiEvent.eventTriggerType }
                            blocks.mapTo(ArrayList<Block>()) { it.copy() }
                        }
                        // Reset data
                        withContext(Dispatchers.Main) {
                            applyAdsInfor(listToUpdate, "", "")
                            // the page shows the list without the trigger's row
                            publishPairsAgain(this@BlockViewModel, listToUpdate to false)
                        }
                    }
                    catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            is UiEvent.RemovePersonalContent -> {
                // On success the state carries the event's type and block title, so the screen can
                // tell which block the removal belongs to.
                launchInScope {
                    val loadingState = OtherUiState(removeContentPersonalUiState = RemovePersonalContentUiState(isLoading = true))
                    otherUiStateFlow.update { loadingState }
                    when (val result = userUseCase.removePersonalContentUseCase.invoke(uiEvent.type, uiEvent.profileId, uiEvent.items)) {
                        is Result.Success -> otherUiStateFlow.update {
                            loadingState.copy(removeContentPersonalUiState = loadingState.removeContentPersonalUiState?.copy(isLoading = false, type = uiEvent.type, blockTitle = uiEvent.blockTitle, data = result.data))
                        }
                        is Result.UserError.RequiredLogin -> otherUiStateFlow.update {
                            loadingState.copy(removeContentPersonalUiState = loadingState.removeContentPersonalUiState?.copy(isLoading = false, isRequiredLogin = true, message = result.message))
                        }
                        is Result.Error -> otherUiStateFlow.update {
                            // Any Error shows this fixed message instead of the server's message.
                            loadingState.copy(removeContentPersonalUiState = loadingState.removeContentPersonalUiState?.copy(isLoading = false, message = "\u0110\u00e3 x\u1ea3y ra l\u1ed7i, vui l\u00f2ng th\u1eed l\u1ea1i"))
                        }
                    }
                }
            }
        }
    }

    private val _removeContentPersonalUiState = MutableStateFlow<RemovePersonalContentUiState?>(
        null
    )

    val removeContentPersonalUiState = _removeContentPersonalUiState.asStateFlow()

    /**
     * topAlign reads this key back and gives false when it was never saved.
     */
    fun saveTopAlign(isTopAlign: Boolean) {
        savedState[TOP_ALIGN_KEY] = isTopAlign
    }

    fun topAlign(): Boolean = savedState.get<Boolean>(TOP_ALIGN_KEY) == true

    /**
     * This key matches SEARCH_QUERY; searchQuery gives "" when it is unset.
     */
    fun saveSearchQuery(data: String) {
        savedState["searchQuery"] = data
    }

    fun saveSearchType(data: String) {
        savedState["searchType"] = data
    }

    fun saveIgnoreSuggestSearch(ignoreSuggestSearch: Boolean) {
        savedState[IGNORE_SUGGEST_SEARCH_KEY] = ignoreSuggestSearch
    }

    fun searchQuery(): String {
        return savedState.get<String>("searchQuery") ?: ""
    }

    /**
     * The default equals SEARCH_TYPE_AUTO, so a search with no saved type counts as automatic.
     */
    fun searchType(): String {
        return savedState.get<String>("searchType") ?: "auto_search"
    }

    /**
     * Resets the three state flows but leaves followState and the blocks list as they are.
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

    /**
     * Result of the highlight, block, suggestion and search loads. blocks stays null until a load
     * succeeds.
     */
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
     * state is true only on a successful follow or unfollow, with subscribe giving the new status.
     * All defaults together mean a generic failure. timeSuccessResponse is taken when the object
     * is created, so results for the same id in different milliseconds compare unequal.
     */
    data class FollowState(
        val id: String = "",
        val type: String = "",
        val state: Boolean = false,
        val isRequiredLogin: Boolean = false,
        val subscribe: Boolean = false,
        val timeSuccessResponse: Long = System.currentTimeMillis(),
    )

    fun resetFollowState() {
        _followState.value = null
    }

    /**
     * Cancels both the trailer job and the stream job; a job that is null or already finished is
     * skipped.
     */
    fun resetTrailerJob() {
        try {
            trailerJob?.cancel()
            streamJob?.cancel()
        } catch (_: CancellationException) {

        }
    }

    // Position of the ads banner block with the given unique id, or -1 when absent
    suspend fun posAdsBlock(uniqueId: String): Int {
        // The index is read under the lock but may be out of date once the lock is released.
        blocksMutex.withLock {
            return blocks.indexOfFirst { it.type == Block.Type.AdsTvcBanner && it.uniqueId == uniqueId }
        }
    }

    /**
     * Part of PingCcuBackupApi; the arguments go to the backup ping use case in the same order.
     */
    override suspend fun pingBackup(
        id: String,
        type: String,
        session: String,
        token: String
    ): Result<SubscribeMessageModel> {
        return pingCcuBackupUseCase.invoke(id, type, session, token)
    }

    /**
     * The ping and token overrides below forward to the DRM use cases and return their Result
     * unchanged.
     */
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

    /**
     * Calls the same use case as the overload above, but with the token alone.
     */
    override suspend fun pingPlayHboByToken(token: String): Result<PingHbo> {
        return drmUseCase.pingPlayHboUseCase.invoke(token)
    }

    override suspend fun refreshToken(id: String, token: String): Result<PingHbo> {
        return drmUseCase.refreshTokenHboUseCase.invoke(id, token)
    }

    /**
     * The arguments reach the use case in a different order: id, token, dataType, enabled, type,
     * session.
     */
    override suspend fun pingPlay(
        id: String,
        type: String,
        session: String,
        token: String,
        dataType: String,
        enabled: Boolean
    ): Result<PingStreamV2> {
        return drmUseCase.pingPlayUseCase.invoke(id, token, dataType, enabled, type, session)
    }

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
     * Travels from GetTrailer and GetLiveTvStream into TrailerState, but only on a successful
     * stream answer. episodeId defaults to "0".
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

    /**
     * The result published after a block load or refresh, with blocks set when there is a list to
     * show.
     */
    data class PairsUiState(
        val errorMessage: String = "",
        val hasError: Boolean = false,
        val blocks: List<Block>? = null,
        val firstSessionEmptyData: Boolean = false
    )

    /**
     * defaultData is true only in the reset state. Every answer to a trailer or live request sets
     * it false, whether the request succeeded or not.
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

    data class UiState(
        val isLoading: Boolean = false,
        val pairsUiState: PairsUiState? = null,
        val blocksUiState: BlocksUiState? = null,
    )

    /**
     * data is set only when the check returns status 1.
     */
    data class UserPassManagementCheckUiState(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val isRequiredLogin: Boolean = false,
        val data: UserPassManagementCheck? = null
    )

    /**
     * The requests the screen sends to onUiEvent; each subtype maps to one branch there.
     */
    sealed interface UiEvent {
        data class AddFollow(val type: String, val id: String) : UiEvent
        data class DeleteFollow(val type: String = "vod", val id: String) : UiEvent

        data class GetBlock(val pageId: String) : UiEvent
        // Used for the home page, where the number of blocks per fetch is fixed at 5.
        data class GetBlockItem(
            val currentBlockPos: Int, val page: Int, val perPage: Int,
            val handleEvent: Int, val pageId: String,
        ) : UiEvent

        // ignoreSuggestSearch makes resolveSearchSuggestions keep the suggestions already shown.
        data class GetBlockSearch(
            val pageId: String,
            val query: String,
            val typeSearch: String,
            val ignoreSuggestSearch: Boolean,
        ) : UiEvent
    

        // amountBlockToFetch sets how many pending blocks one fetch may take.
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

        data class GetHighlight(val structureId: String, val isUserLogin: Boolean = false) : UiEvent


        // The whole event is passed to fetchDrmKey and FetchLiveTvStream. Only id, isComingBlock
        // and streamConfig are read directly here.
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
    

        object UserPassManagementCheck : UiEvent
        data class RemoveAdsBlocks(
            val id: String,
        ) : UiEvent

        // type chooses the blocks through getFilteredBlocks: 1 is the first watching or history
        // block, 2 is follow and coming soon, 3 is follow, and anything else is all four kinds.
        data class RefreshUserBlocks(
            val type: Int,
            val page: Int,
            val perPage: Int,
            val handleEvent: Int,
            val pageId: String,
        ) : UiEvent

        // type chooses the blocks through loadSpecialBlocks: 1 is app_category, 2 is app_store,
        // and anything else is both.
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

        // eventId goes to the skip use case, and uniqueId picks the block to remove.
        data class UpdateSkipEventTrigger(val eventId: String, val uniqueId: String) : UiEvent
        // Matched against the typeContent of EventTrigger blocks.
        data class RemoveBlockEventTrigger(val eventTriggerType: String) : UiEvent
        // blockTitle is not sent with the request; it only comes back in the success state.
        data class RemovePersonalContent(
            val type: String,
            val profileId: String,
            val items: List<Items> = listOf(),
            val blockTitle: String,
        ) : UiEvent
    
    }
}
