package com.valrato.modules.tv.vod

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.Stream
import com.valrato.modules.domain.model.ads.AdsInfor
import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.domain.model.movie.VodDetail
import com.valrato.modules.domain.model.user.HistoryVod
import com.valrato.modules.domain.usecase.DrmUseCase
import com.valrato.modules.domain.usecase.MoviesUseCase
import com.valrato.modules.domain.usecase.UserUseCase
import com.valrato.modules.domain.usecase.mqtt.PingCcuBackupUseCase
import com.valrato.modules.domain.usecase.util.GetShoppertainmentListUseCase
import com.valrato.modules.domain.usecase.util.PostShoppertainmentListDeviceUseCase
import com.valrato.modules.domain.usecase.util.PostShoppertainmentProductUseCase
import com.valrato.modules.tv.handler.drm.DrmApi
import com.valrato.modules.tv.handler.limit_ccu.PingCcuBackupApi
import com.valrato.modules.tv.util.DrmHelper
import com.valrato.modules.util.fplay.SharedPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class VodDetailViewModel @Inject constructor(
    savedState: SavedStateHandle,
    private val moviesUseCase: MoviesUseCase,
    private val userUseCase: UserUseCase,
    private val drmUseCase: DrmUseCase,
    private val pingCcuBackupUseCase: PingCcuBackupUseCase,
    private val shoppertainmentListUseCase: GetShoppertainmentListUseCase,
    private val postShoppertainmentProductUseCase: PostShoppertainmentProductUseCase,
    private val postShoppertainmentListDeviceUseCase: PostShoppertainmentListDeviceUseCase,
    val drmHelper: DrmHelper,
    private val ioDispatcher: CoroutineDispatcher,
    private val adsInfor: AdsInfor,
    private val sharedPreferences: SharedPreferences,
) : ViewModel(), DrmApi, PingCcuBackupApi {

    private val savedStateHandle: SavedStateHandle = savedState

    private val mainState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = mainState.asStateFlow()

    private val followStateFlow: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val otherUiState: StateFlow<UiState> = followStateFlow.asStateFlow()

    companion object {
        // A block without items that is not one of the fixed detail blocks
        fun isEmptyBlock(block: Block): Boolean {
            return block.items.isEmpty()
                    && (block.convertData !is VodDetail.BlockAds)
                    && (block.convertData !is VodDetail.BlockContent)
                    && (block.convertData !is VodDetail.BlockEpisode)
        }
    }

    // Loads the items of the detail blocks, injects the ads block and drops empty blocks
    suspend fun refreshBlocks(copy: VodDetail, uiState: UiState) {
        try {
            val result = copy.copy()
            val newBlocks = result.allBlocks.toMutableList()
            // The ads block is built before the fetch. Every BlockAds it produces shares the one
            // injected adsInfor.
            var blockAds = createBlockAds(result)

            if (result.block.isNotEmpty()) {
                val data = moviesUseCase.getBlocksVodDetailUseCase.invoke(
                    result.block,
                    1, sharedPreferences.configAmountItemPerPage(), 0
                )
                if (data is Result.Success) {
                    val newBlocksResult = data.data
                    newBlocksResult.forEach { block ->
                        val index = newBlocks.indexOfFirst { it.uniqueId == block.uniqueId }
                        // indexOfFirst gives -1 when no current block has the fetched uniqueId, so
                        // fetched blocks with unknown ids are skipped. Items are written onto the
                        // element already in the list, not onto a copy.
                        if (index in 0 until newBlocks.size) {
                            newBlocks[index].items = block.items
                        }
                    }
                }
            }

            // Only set-by-index happens here, so the list size stays the same during the loop.
            newBlocks.forEachIndexed { index, uiModel ->
                if (uiModel.convertData is VodDetail.BlockAds) {
                    newBlocks[index] = newBlocks[index].copy(
                        convertData = blockAds
                    )
                }
            }

            // This runs after the ads swap. Ads, content and episode blocks are kept even with no
            // items.
            newBlocks.removeAll {
                isEmptyBlock(it)
            }

            withContext(Dispatchers.Main) {
                mainState.update {
                    // The new state is built from the uiState argument, not from the current
                    // value, so changes made to mainState in the meantime are replaced. If
                    // vodDetailUiState is null, it stays null and the loaded blocks are dropped.
                    uiState.copy(
                        vodDetailUiState = uiState.vodDetailUiState?.copy(
                            vodDetail = result.copy(
                                blockAds = blockAds,
                                allBlocks = newBlocks
                            ),
                            isBlockAdLoadDone = true
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // On any failure mainState is left as it was, and isBlockAdLoadDone is not set.
            println(e.toString())
        }
    }

    fun createBlockAds(copy: VodDetail): VodDetail.BlockAds {
        return copy.blockAds.copy(
            adsInfor = adsInfor.apply {
                // apply returns the same adsInfor, so reset() and the updates below also change
                // BlockAds returned by earlier calls.
                reset()
                updateScreenId(copy.blockContent.id)
                updateScreenName("")
                updateUrl(copy.blockContent.webUrl)
                updateProfileId(sharedPreferences.userProfileId())
                updateProfileType(sharedPreferences.adsUserProfileType())
                updatePageId("")
                // joinToString uses ", " by default, so ids ["a", "b"] become "a, b".
                updateCategoryId(copy.blockContent.structureIds.joinToString())
                updateContentId(copy.blockContent.id)
            }
        )
    }

    fun blockHasViewAllPosition(): String {
        // "-1" is returned when no block position was passed in.
        return savedStateHandle.get<String>("blockPositionId") ?: "-1"
    }

    /**
     * The episodes are set both in blockEpisode and in every BlockEpisode entry of allBlocks, so
     * the two stay in step.
     */
    fun withEpisodes(value: VodDetail, episodes: List<VodDetail.Episode>): VodDetail {
        return value.copy(
            blockEpisode = value.blockEpisode.copy(
                episodes = episodes
            ),
            allBlocks = value.allBlocks.map {
                var newBlock = it
                if (it.convertData is VodDetail.BlockEpisode) {
                    val convertData = (it.convertData as VodDetail.BlockEpisode)
                    newBlock = it.copy(
                        convertData = convertData.copy(
                            episodes = episodes
                        )
                    )
                }
                newBlock
            }
        )
    }

    var launchJob: Job? = null

    private fun launchInViewModelScope(function: suspend () -> Unit) {
        // No Job is returned, so this launch can't be cancelled on its own. It ends when
        // viewModelScope is cancelled.
        viewModelScope.launch {
            function.invoke()
        }
    }

    override suspend fun getVodStream(
        url: String,
        contentId: String,
        drmScheme: String,
        drmLicenUrl: String
    ): Result<Stream> = moviesUseCase.getVodStreamUseCase.invoke(
        url = url,
        contentId = contentId,
        drmScheme = drmScheme,
        drmLicenUrl = drmLicenUrl,
    )

    fun mergeCastHistory(cast: Cast?, historyVod: HistoryVod?): HistoryVod? {
        // A cast session wins: its episodeId and currentDuration replace those in the history, and
        // other history fields are kept. Without history, a new HistoryVod is built from the cast
        // alone. A null cast returns the history unchanged, which may be null.
        val currentHistory = if (cast != null) {
            historyVod?.copy(
                itemId = cast.episodeId,
                progress = cast.currentDuration
            ) ?: HistoryVod(
                itemId = cast.episodeId,
                progress = cast.currentDuration
            )
        } else {
            historyVod
        }
        return currentHistory
    }

    fun applyHistoryProgress(
        episodes: List<VodDetail.Episode>,
        data: Result<HistoryVod?>,
        cast: Cast?
    ): List<VodDetail.Episode> {
        // Episodes are returned unchanged, even when a cast is running, unless the history loaded
        // successfully and has at least one episode entry.
        return if (data is Result.Success && data.data?.historyEpisode?.isNotEmpty() == true) {
            episodes.map { episode ->
                val hist = data.data?.historyEpisode?.find { it.episodeIndex == episode.id }

                hist?.let {
                    episode.copy(
                        timeWatched = if (cast != null && cast.episodeId == hist.episodeIndex) {
                            cast.currentDuration.toString()
                        } else {
                            hist.second
                        }
                    )
                } ?: episode.copy(
                    timeWatched = if (cast != null && cast.episodeId == episode.id) {
                        cast.currentDuration.toString()
                    } else episode.timeWatched
                )
            }
        } else episodes
    }

    fun getProductSessionByContent(): String = savedStateHandle.get<String>("productSession").orEmpty()

    fun hasShopIcon(): Boolean = savedStateHandle.get<Boolean>("hasShopIcon") ?: false

    fun id(): String = savedStateHandle.get<String>("id").orEmpty()

    fun isShopContent(): Boolean = savedStateHandle.get<Boolean>("shopContent") ?: false

    fun itemPositionInBlock(): Int = savedStateHandle.get<Int>("itemPositionInBlock") ?: -1

}
