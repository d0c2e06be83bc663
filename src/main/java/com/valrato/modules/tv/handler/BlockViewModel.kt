package com.valrato.modules.tv.handler

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.ads.AdsInfor
import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.domain.usecase.DrmUseCase
import com.valrato.modules.domain.usecase.EventTriggerUseCase
import com.valrato.modules.domain.usecase.MoviesUseCase
import com.valrato.modules.domain.usecase.TvUseCase
import com.valrato.modules.domain.usecase.UserUseCase
import com.valrato.modules.domain.usecase.UtilsUseCase
import com.valrato.modules.domain.usecase.movie.GetSearchSuggestKeywordUseCase
import com.valrato.modules.domain.usecase.mqtt.PingCcuBackupUseCase
import com.valrato.modules.domain.usecase.user.user_management.UserPassManagementCheckUseCase
import com.valrato.modules.tv.handler.drm.DrmApi
import com.valrato.modules.tv.handler.limit_ccu.PingCcuBackupApi
import com.valrato.modules.tv.util.DrmHelper
import com.valrato.modules.util.fplay.SharedPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@HiltViewModel
class BlockViewModel @Inject constructor(
    private val savedState: SavedStateHandle,
    private val moviesUseCase: MoviesUseCase,
    private val userUseCase: UserUseCase,
    private val adsInfor: AdsInfor,
    private val sharedPreferences: SharedPreferences,
    private val userPassManagementCheck: UserPassManagementCheckUseCase,
    private val tvUseCase: TvUseCase,
    private val drmUseCase: DrmUseCase,
    private val utilsUseCase: UtilsUseCase,
    private val getSearchSuggestKeywordUseCase: GetSearchSuggestKeywordUseCase,
    private val drmHelper: DrmHelper,
    private val eventTriggerUseCase: EventTriggerUseCase,
    private val pingCcuBackupUseCase: PingCcuBackupUseCase,
) : ViewModel(), DrmApi, PingCcuBackupApi {

    private val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()
    private val _trailerState = MutableStateFlow(TrailerState())
    val trailerState = _trailerState.asStateFlow()
    private val _followState = MutableLiveData<FollowState>(null)
    val followState: LiveData<FollowState> = _followState
    private val _otherUiState = MutableStateFlow(OtherUiState())
    val otherUiState = _otherUiState.asStateFlow()

    companion object {
        const val SEARCH_QUERY = "searchQuery"
        const val IGNORE_SUGGEST_SEARCH = "ignore_suggest_search"
        const val SEARCH_TYPE = "searchType"
        const val SEARCH_TYPE_AUTO = "auto_search"
        const val SEARCH_TYPE_MANUAL = "manual_search"
    }

    private var blocksJob: Job? = null
    private var trailerJob: Job? = null
    var followInProgress = false
    private val blocks = arrayListOf<Block>()
    /**
     * Guards reads and state changes on `blocks`.
     */
    private val mutex = Mutex()
    private fun applyAdsInfor(blocks: ArrayList<Block>, screenId: String, screenName: String = "") {
        // Every banner block gets the same adsInfor instance, reset and refilled each time. All
        // banners therefore share one object holding the values written last.
        blocks.filter {  block -> block.type == Block.Type.AdsTvcBanner }.forEach { block ->
            adsInfor.reset()
            adsInfor.updateScreenId(screenId)
            adsInfor.updateScreenName(screenName)
            adsInfor.updatePageId(screenId)
            adsInfor.updateUrl("")
            adsInfor.updateProfileId(sharedPreferences.userProfileId())
            adsInfor.updateProfileType(sharedPreferences.adsUserProfileType())
            adsInfor.updateCategoryId("")
            adsInfor.updateContentId("")
            block.adsInfor = adsInfor
        }
    }

    /**
     * Only a block that is empty and also had an API error counts as errored.
     */
    private fun isBlockErrored(block: Block) : Boolean {
        return isBlockEmpty(block) && block.haveErrorApi
    }

    private fun isBlockEmpty(block: Block) : Boolean {
        // && binds tighter than ||. A finished non-EventTrigger block is empty with neither items
        // nor sportGroups, and a finished EventTrigger block is empty with no eventTriggerData.
        return block.itemsState == Block.State.Done
                && (block.items.isNullOrEmpty() && block.sportGroups.isNullOrEmpty() && block.type != Block.Type.EventTrigger)
            || block.type == Block.Type.EventTrigger && block.eventTriggerData == null && block.itemsState == Block.State.Done
    }

    fun drmHelper(): DrmHelper = drmHelper

    private suspend fun loadBlocksForRange(firstVisiblePosition: Int, range: Int): List<Block> {
        mutex.withLock {
            val blocksEnd = arrayListOf<Block>()
            // Blocks are marked ProcessingUpdateData in place while the mutex is held, so a caller
            // can tell which entries of `blocks` are already being reloaded. If
            // firstVisiblePosition is out of range, nothing is marked and the list is empty.
            if (blocks.isValidIndex(firstVisiblePosition)) {
                // also load the block just before the first visible one
                if (blocks.isValidIndex(firstVisiblePosition - 1) && blocks[firstVisiblePosition - 1].let { it.type != Block.Type.AdsTvcBanner && it.isUpdateWhenLoadMore() }) {
                    blocks[firstVisiblePosition - 1].itemsState = Block.State.ProcessingUpdateData
                    blocksEnd.add(blocks[firstVisiblePosition - 1])
                }
                for (i in firstVisiblePosition ..< blocks.size) {
                    if (blocks[i].let { it.type != Block.Type.AdsTvcBanner && it.isUpdateWhenLoadMore() }) {
                        // Checked before adding, so the method returns as soon as range eligible
                        // blocks are collected and the rest stay unmarked. Ad banners and blocks
                        // where isUpdateWhenLoadMore() is false are skipped and do not count.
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

    private suspend fun loadSpecialBlocks(type: Int): List<Block> {
        mutex.withLock {
            val duplicateBlocks = arrayListOf<Block>()
            // Type 1 takes only the first app_category block and type 2 only the first app_store
            // block. Any other value takes every block of either kind.
            if (type == 1) {
                blocks.firstOrNull { it.typeContent == "app_category" }?.let {
                    // Only the returned blocks carry ProcessingUpdateData. Unlike
                    // loadBlocksForRange, no entry of `blocks` is reassigned here.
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
     * Any non-Success result gives an empty string.
     */
    suspend fun getIpPublic(): String = utilsUseCase.getIpPublicUseCase().let {
        when(it) {
            is Result.Success -> it.data as String
            else -> ""
        }
    }

    /**
     * Uses the PingCcuBackupApi implementation rather than DrmApi's.
     */
    override suspend fun getTvChannelStream(
        streamType: String?,
        channelId: String?,
        slotId: Int,
        injectEventId: String?
    ) = super<PingCcuBackupApi>.getTvChannelStream(streamType, channelId, slotId, injectEventId)

    override suspend fun getVodStream(
        streamType: String?,
        contentId: String?,
        itemId: String?,
        injectEventId: String?
    ) = super<PingCcuBackupApi>.getVodStream(streamType, contentId, itemId, injectEventId)

}
