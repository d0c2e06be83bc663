/*
 * Backs the VOD detail screen by turning UiEvent requests into use-case calls and publishing the
 * results through two state flows. mainState, read as uiState, carries detail, people, next items,
 * history, stream and shop data. followStateFlow, read as otherUiState, carries only follow checks
 * and changes. Each event branch replaces its flow's whole UiState with one loading sub-state and
 * then with the outcome, so collectors only ever see the latest request's sub-state. Navigation
 * arguments and positions live in the SavedStateHandle under string keys, and DRM and CCU pings
 * are forwarded to their use cases.
 */
package com.valrato.modules.tv.vod

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.Response
import com.valrato.modules.domain.model.Stream
import com.valrato.modules.data.model.remote.body.shoppertainment.Device
import com.valrato.modules.domain.model.general.RequiredLogin
import com.valrato.modules.domain.model.general.RequiredVip
import com.valrato.modules.domain.model.movie.PeopleInfo
import com.valrato.modules.domain.model.user.CheckFollow
import com.valrato.modules.domain.model.util.PingHbo
import com.valrato.modules.domain.model.util.PingStream
import com.valrato.modules.domain.model.util.PingStreamV2
import com.valrato.modules.domain.model.util.ShoppertainmentList
import com.valrato.modules.util.fplay.log.Logger
import com.valrato.modules.util.fplay.ping_ccu.SubscribeMessageModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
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

/**
 * Hilt supplies the dependencies. ioDispatcher is used only on the detail success path, while
 * refreshBlocks and UpdateHistory name Dispatchers.Main and Dispatchers.IO directly. The single
 * injected adsInfor is mutated by every createBlockAds call.
 */
@HiltViewModel
class VodDetailViewModel @Inject constructor(
    savedState: SavedStateHandle,
    val moviesUseCase: MoviesUseCase,
    val userUseCase: UserUseCase,
    private val drmUseCase: DrmUseCase,
    private val pingCcuBackupUseCase: PingCcuBackupUseCase,
    private val shoppertainmentListUseCase: GetShoppertainmentListUseCase,
    private val postShoppertainmentProductUseCase: PostShoppertainmentProductUseCase,
    private val postShoppertainmentListDeviceUseCase: PostShoppertainmentListDeviceUseCase,
    val drmHelper: DrmHelper,
    private val ioDispatcher: CoroutineDispatcher,
    private val adsInfor: AdsInfor,
    val sharedPreferences: SharedPreferences,
) : ViewModel(), DrmApi, PingCcuBackupApi {

    /**
     * Holds the navigation arguments, positions and playback speed below. Values put here come
     * back with the handle when the ViewModel is recreated from saved state. Each key is read by
     * one accessor, which has a default for when the key is absent.
     */
    private val savedStateHandle: SavedStateHandle = savedState

    /**
     * Public and mutable, so refreshBlocks and other code holding this ViewModel can write it.
     * Each event branch replaces the whole value, so after GetPeople, for example,
     * vodDetailUiState is null until the next detail load.
     */
    val mainState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    /**
     * Read-only view of mainState for collectors.
     */
    val uiState: StateFlow<UiState> = mainState.asStateFlow()

    /**
     * Kept separate so that CheckFollow, AddFollow and DeleteFollow, which also replace the whole
     * UiState, do not clear the detail state held in mainState. Only follow sub-states are set
     * here, apart from resetState's blank value.
     */
    private val followStateFlow: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    /**
     * Read-only view of followStateFlow.
     */
    val otherUiState: StateFlow<UiState> = followStateFlow.asStateFlow()

    companion object {
        // A block without items that is not one of the fixed detail blocks
        fun isEmptyBlock(block: Block): Boolean {
            // Example: a block with no items whose convertData is BlockEpisode is kept. The same
            // itemless block with any other convertData is treated as empty. A block that has
            // items is never empty.
            return block.items.isEmpty()
                    && (block.convertData !is VodDetail.BlockAds)
                    && (block.convertData !is VodDetail.BlockContent)
                    && (block.convertData !is VodDetail.BlockEpisode)
        }
    }

    // Loads the items of the detail blocks, injects the ads block and drops empty blocks
    suspend fun refreshBlocks(copy: VodDetail, uiState: UiState) {
        // CancellationException is rethrown below so the caller's cancellation still stops the
        // coroutine. Every other exception falls to the fallback branch.
        try {
            // A data-class copy of the argument. The blocks list is rebuilt separately below.
            val result = copy.copy()
            // toMutableList gives a new list, so entries can be replaced and removed without
            // changing result.allBlocks itself.
            val newBlocks = result.allBlocks.toMutableList()
            // Built before any block request, so the ads block reflects this content even when the
            // request fails or returns nothing.
            var blockAds = createBlockAds(result)

            // Skipped when the detail names no blocks to fetch. The existing allBlocks are then
            // used as they are.
            if (result.block.isNotEmpty()) {
                // Fetches items for all of result.block in one call: page 1, with the page size
                // from the stored config, and 0 as the last argument.
                val data = moviesUseCase.getBlocksVodDetailUseCase.invoke(
                    result.block,
                    1, sharedPreferences.configAmountItemPerPage(), 0
                )
                // A non-success result is ignored and the blocks keep their current items. The ads
                // swap and the empty-block filter still run.
                if (data is Result.Success) {
                    val newBlocksResult = data.data
                    newBlocksResult.forEach { block ->
                        val index = newBlocks.indexOfFirst { it.uniqueId == block.uniqueId }
                        if (index in 0 until newBlocks.size) {
                            // Writes the fetched items into the block object held at that index,
                            // keeping its other fields.
                            newBlocks[index].items = block.items
                        }
                    }
                }
            }

            // Every ads-type block gets the freshly built blockAds, so the ads block in the list
            // and result.blockAds hold the same value.
            newBlocks.forEachIndexed { index, uiModel ->
                if (uiModel.convertData is VodDetail.BlockAds) {
                    newBlocks[index] = newBlocks[index].copy(
                        convertData = blockAds
                    )
                }
            }

            // Runs after the item merge, so each block is judged on its fetched items. A block
            // still without items is dropped unless it is an ads, content or episode block.
            newBlocks.removeAll {
                isEmptyBlock(it)
            }

            // State is written on the main dispatcher, because this suspend function may be
            // running on another one, such as the IO dispatcher.
            withContext(Dispatchers.Main) {
                mainState.update {
                    // Built from the uiState argument, not the current flow value, so anything
                    // written to mainState after the caller took that snapshot is replaced. If the
                    // snapshot's vodDetailUiState is null, it stays null.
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
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // On any other failure the blocks are left as they were, and isBlockAdLoadDone is set.
            println(e.toString())
            withContext(Dispatchers.Main) {
                mainState.update {
                    // Unlike the success path, this copies the current flow value, so only
                    // isBlockAdLoadDone changes.
                    it.copy(
                        vodDetailUiState = it.vodDetailUiState?.copy(
                            isBlockAdLoadDone = true
                        )
                    )
                }
            }
        }
    }

    /**
     * Wraps the detail's ads block with adsInfor, reset and refilled from blockContent. Its id
     * serves as both screen id and content id, its webUrl as url, and its structureIds as category
     * id, joined with joinToString's default ", " separator; for example, ["10","20"] gives "10,
     * 20". Profile id and ads profile type come from sharedPreferences.
     */
    fun createBlockAds(copy: VodDetail): VodDetail.BlockAds {
        return copy.blockAds.copy(
            adsInfor = adsInfor.apply {
                // Runs first so that values set for an earlier content do not remain in fields
                // this call does not set.
                reset()
                updateScreenId(copy.blockContent.id)
                updateScreenName("")
                updateUrl(copy.blockContent.webUrl)
                updateProfileId(sharedPreferences.userProfileId())
                updateProfileType(sharedPreferences.adsUserProfileType())
                updatePageId("")
                updateCategoryId(copy.blockContent.structureIds.joinToString())
                updateContentId(copy.blockContent.id)
            }
        )
    }

    /**
     * Returns the uniqueId saved by saveViewAllPosition, or "-1" when none was saved.
     */
    fun blockHasViewAllPosition(): String {
        return savedStateHandle.get<String>("blockPositionId") ?: "-1"
    }

    /**
     * Puts the same episode list into blockEpisode and into every episode block in allBlocks, so
     * both places agree. Other blocks pass through unchanged, and the input VodDetail itself is
     * not reassigned.
     */
    fun withEpisodes(value: VodDetail, episodes: List<VodDetail.Episode>): VodDetail {
        return value.copy(
            blockEpisode = value.blockEpisode.copy(
                episodes = episodes
            ),
            allBlocks = value.allBlocks.map {
                var newBlock = it
                if (it.convertData is VodDetail.BlockEpisode) {
                    // Read after the is-check, so it is smart-cast to BlockEpisode and its copy
                    // can set episodes.
                    val convertData = it.convertData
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

    /**
     * Job of the latest stream load started by GetVodStream. Each new request cancels it before
     * launching the next one.
     */
    var launchJob: Job? = null

    /**
     * Runs the block in viewModelScope, on its default main dispatcher, so the work is cancelled
     * when the ViewModel is cleared.
     */
    private fun launchInViewModelScope(function: suspend () -> Unit) {
        viewModelScope.launch {
            function.invoke()
        }
    }

    /**
     * Forwards DrmApi's stream request to the movies use case, mapping vodId to the use case's id
     * parameter.
     */
    override suspend fun getVodStream(
        vodId: String,
        episodeId: String,
        bitrateId: String,
        dataType: String
    ): Result<Stream> = moviesUseCase.getVodStreamUseCase.invoke(
        id = vodId,
        episodeId = episodeId,
        bitrateId = bitrateId,
        dataType = dataType,
    )

    // The VOD screen plays no TV channel: DrmApi's channel stream is not served here.
    override suspend fun getTvChannelStream(
        channelId: String,
        bitrateId: String,
        streamType: Int,
        dataType: String
    ): Result<Stream> = Result.Error.General("")

    /**
     * Lets a cast session's position override stored history. With a cast, episodeIndex and second
     * come from it, set on a copy of the stored history or on a new HistoryVod when there is none.
     * Without a cast, the stored value is returned as is, even null. Example: cast ("e2", 95) over
     * history ("e1", "40") gives episodeIndex "e2" and second "95".
     */
    fun mergeCastHistory(cast: Cast?, historyVod: HistoryVod?): HistoryVod? {
        val currentHistory = if (cast != null) {
            historyVod?.copy(
                episodeIndex = cast.episodeId,
                second = cast.currentDuration.toString()
            ) ?: HistoryVod(
                episodeIndex = cast.episodeId,
                second = cast.currentDuration.toString()
            )
        } else {
            historyVod
        }
        return currentHistory
    }

    /**
     * Fills timeWatched for each episode from watch history, and the cast position wins for the
     * episode being cast. When history failed or has no episode entries, the list is returned
     * unchanged and the cast position is not applied either.
     */
    fun applyHistoryProgress(
        episodes: List<VodDetail.Episode>,
        data: Result<HistoryVod?>,
        cast: Cast?
    ): List<VodDetail.Episode> {
        return if (data is Result.Success && data.data?.historyEpisode?.isNotEmpty() == true) {
            episodes.map { episode ->
                val hist = data.data?.historyEpisode?.find { it.episodeIndex == episode.id }

                // With a history entry, the cast duration wins only when the cast is on this same
                // episode. Example: history e1 at "40" with a cast on e1 at 95 gives "95", while a
                // cast on e2 leaves e1 at "40".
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
                        // Episodes without a history entry still take the cast position when they
                        // are the one being cast, and otherwise keep their own timeWatched.
                        cast.currentDuration.toString()
                    } else episode.timeWatched
                )
            }
        } else episodes
    }

    /**
     * These accessors fall back to fixed defaults when a key is missing: an empty string for
     * strings, false for the flags, -1 for itemPositionInBlock, 1f for playbackSpeed and 0 for
     * trackingBlockPosition.
     */
    fun getProductSessionByContent(): String = savedStateHandle.get<String>("productSession").orEmpty()

    fun hasShopIcon(): Boolean = savedStateHandle.get<Boolean>("hasShopIcon") ?: false

    /**
     * Set by save(VodDetailFragmentArgs), together with type.
     */
    fun id(): String = savedStateHandle.get<String>("id").orEmpty()

    fun isShopContent(): Boolean = savedStateHandle.get<Boolean>("shopContent") ?: false

    /**
     * Saved together with blockPositionId by saveViewAllPosition.
     */
    fun itemPositionInBlock(): Int = savedStateHandle.get<Int>("itemPositionInBlock") ?: -1

    fun type(): String {
        return savedStateHandle.get<String>("type") ?: ""
    }

    /**
     * Filled by save(VodPeopleDialogArgs) from the dialog's id.
     */
    fun peopleId(): String {
        return savedStateHandle.get<String>("peopleId") ?: ""
    }

    /**
     * Read back by getProductSessionByContent under the same "productSession" key.
     */
    fun updateProductSessionByContent(session: String) {
        savedStateHandle["productSession"] = session
    }

    /**
     * Read back by hasShopIcon.
     */
    fun updateHasShopIcon(hasShopIcon: Boolean) {
        savedStateHandle["hasShopIcon"] = hasShopIcon
    }

    /**
     * Stored under "shopContent", the key that isShopContent reads.
     */
    fun saveIsShopContent(isShopContent: Boolean) {
        savedStateHandle["shopContent"] = isShopContent
    }

    fun trackingSearchKeyword(): String {
        return savedStateHandle.get<String>("trackingSearchKeyword") ?: ""
    }

    /**
     * Falls back to 1f, normal speed, when no speed was saved.
     */
    fun playbackSpeed(): Float {
        return savedStateHandle.get<Float>("playbackSpeed") ?: 1f
    }

    fun trackingBlockPosition(): Int {
        return savedStateHandle.get<Int>("trackingBlockPosition") ?: 0
    }

    /**
     * Stores the fragment's id, type and playbackSpeed. The speed goes through savePlaybackSpeed
     * so it lands under the key that playbackSpeed() reads.
     */
    fun save(data: VodDetailFragmentArgs) {
        savedStateHandle["id"] = data.id
        savedStateHandle["type"] = data.type
        savePlaybackSpeed(data.playbackSpeed)
    }

    /**
     * Uses its own key, so opening the people dialog does not overwrite the VOD id kept under
     * "id".
     */
    fun save(data: VodPeopleDialogArgs) {
        savedStateHandle["peopleId"] = data.id
    }

    /**
     * Both values are saved together so blockHasViewAllPosition and itemPositionInBlock describe
     * the same block.
     */
    fun saveViewAllPosition(uniqueId: String, position: Int) {
        savedStateHandle["blockPositionId"] = uniqueId
        savedStateHandle["itemPositionInBlock"] = position
    }

    /**
     * Read back by trackingSearchKeyword.
     */
    fun saveTrackingSearchKeyword(data: String) {
        savedStateHandle["trackingSearchKeyword"] = data
    }

    /**
     * Read back by playbackSpeed, and also called from save(VodDetailFragmentArgs).
     */
    fun savePlaybackSpeed(speed: Float) {
        savedStateHandle["playbackSpeed"] = speed
    }

    /**
     * Read back by trackingBlockPosition.
     */
    fun saveTrackingBlockPosition(position: Int) {
        savedStateHandle["trackingBlockPosition"] = position
    }

    // Resets the secondary state, and the main state too unless asked to keep it
    fun resetState(keepMainState: Boolean) {
        // With keepMainState true, the detail and other main sub-states survive and only the
        // follow state is cleared.
        if (!keepMainState) {
            mainState.update { UiState() }
        }
        followStateFlow.update { UiState() }
    }

    /**
     * The use case takes the arguments in a different order from this override: token, stream,
     * packageName, flag, deviceId, sessionId. Keep that mapping when changing either signature.
     */
    override suspend fun pingPlay(
        token: String, deviceId: String, sessionId: String, stream: String, packageName: String, flag: Boolean
    ): Result<PingStreamV2> = drmUseCase.pingPlayUseCase.invoke(
        token, stream, packageName, flag, deviceId, sessionId
    )

    /**
     * Token-only variant. pingPlayHbo below sends a content id through the same use case.
     */
    override suspend fun pingPlayHboByToken(token: String): Result<PingHbo> =
        drmUseCase.pingPlayHboUseCase.invoke(token)

    override suspend fun pingPlayHbo(token: String, contentId: String): Result<PingHbo> =
        drmUseCase.pingPlayHboUseCase.invoke(token, contentId)

    override suspend fun pingEndHbo(token: String): Result<PingHbo> =
        drmUseCase.pingEndHboUseCase.invoke(token)

    /**
     * Forwards both tokens to the HBO token-refresh use case and returns its result unchanged.
     */
    override suspend fun refreshToken(token: String, refreshToken: String): Result<PingHbo> =
        drmUseCase.refreshTokenHboUseCase.invoke(token, refreshToken)

    /**
     * Forwards the pause ping with the token, device id and session id in the same order they
     * arrive.
     */
    override suspend fun pingPause(
        token: String,
        deviceId: String,
        sessionId: String
    ): Result<PingStream> = drmUseCase.pingPauseUseCase.invoke(token, deviceId, sessionId)

    /**
     * Token-only overload of pingPlay, backed by the same pingPlayUseCase with a single argument.
     */
    override suspend fun pingPlay(token: String): Result<PingStream> =
        drmUseCase.pingPlayUseCase.invoke(token)

    /**
     * Forwards the CCU backup ping unchanged. The result goes back to the caller and is not
     * written to any state flow.
     */
    override suspend fun pingBackup(
        token: String, uuid: String, appName: String, contentId: String
    ): Result<SubscribeMessageModel> {
        return pingCcuBackupUseCase.invoke(
            token,
            uuid,
            appName,
            contentId
        )
    }

    /**
     * A cast session's position. episodeId is compared with history episodeIndex and episode id,
     * and currentDuration is turned into a String for second and timeWatched.
     */
    data class Cast(val episodeId: String, val currentDuration: Long)

    /**
     * One nullable sub-state per request type. Each onUiEvent branch fills one and leaves the rest
     * null, so a null sub-state means that request is not the latest on this flow, not that it
     * failed.
     */
    data class UiState(
        val checkFollowUiState: CheckFollowUiState? = null,
        val addFollowUiState: AddFollowUiState? = null,
        val deleteFollowUiState: DeleteFollowUiState? = null,
        val vodPeopleUiState: VodPeopleUiState? = null,
        val vodPeopleInfoUiState: VodPeopleInfoUiState? = null,
        val nextVideoItemUiState: NextVideoItemUiState? = null,
        val nextPlaylistItemUiState: NextPlaylistItemUiState? = null,
        val vodDetailUiState: VodDetailUiState? = null,
        val getHistoryVodUiState: GetHistoryVodUiState? = null,
        val shoppertainmentListUiState: ShoppertainmentListUiState? = null,
        val postShoppertainmentProductUiState: PostShoppertainmentProductUiState? = null,
        val postShoppertainmentListDeviceUiState: PostShoppertainmentListDeviceUiState? = null,
        val vodStreamUiState: VodStreamUiState? = null,
    )

    /**
     * loading defaults to true, so a sub-state built without arguments reads as in progress.
     * Results are published with loading set to false.
     */
    data class CheckFollowUiState(
        val loading: Boolean = true,
        val errorMessage: String? = null,
        val checkFollow: CheckFollow? = null
    )

    /**
     * requiredLogin is set when the follow request needs a signed-in user, and errorMessage
     * carries any other error.
     */
    data class AddFollowUiState(
        val loading: Boolean = true,
        val errorMessage: String? = null,
        val requiredLogin: Boolean = false,
        val response: Response? = null,
    )

    /**
     * Filled the same way as AddFollowUiState, but by the DeleteFollow branch.
     */
    data class DeleteFollowUiState(
        val loading: Boolean = true,
        val errorMessage: String? = null,
        val requiredLogin: Boolean = false,
        val response: Response? = null,
    )

    /**
     * peoples holds the returned people block, or stays null with errorMessage set on failure.
     */
    data class VodPeopleUiState(
        val loading: Boolean = true,
        val errorMessage: String? = null,
        val peoples: Block? = null
    )

    data class VodPeopleInfoUiState(
        val loading: Boolean = true,
        val errorMessage: String? = null,
        val peopleInfo: PeopleInfo? = null
    )

    /**
     * data is a list of Any, passed through from the use case without being inspected here.
     */
    data class NextVideoItemUiState(
        val loading: Boolean = true,
        val errorMessage: String? = null,
        val data: List<Any>? = null
    )

    data class NextPlaylistItemUiState(
        val loading: Boolean = true,
        val errorMessage: String? = null,
        val data: List<Any>? = null
    )

    /**
     * itemNotFound is set only for ItemNotFound detail results, and requiredLogin for
     * login-required results. isBlockAdLoadDone is set by refreshBlocks on both its success and
     * failure paths. historyVod is filled by GetPlaylist from its parallel history request, and is
     * null when that request failed.
     */
    data class VodDetailUiState(
        val loading: Boolean = true,
        val errorMessage: String? = null,
        val requiredLogin: Boolean = false,
        val vodDetail: VodDetail? = null,
        val historyVod: HistoryVod? = null,
        val itemNotFound: Boolean = false,
        val openServicePack: Boolean = false,
        val justRefreshBlocks: Boolean = false,
        val isBlockAdLoadDone: Boolean = false
    )

    /**
     * Login and VIP requirements appear both as flags and as nullable objects, and nothing here
     * keeps them in step, so a copy can set one without the other.
     */
    data class VodStreamUiState(
        val loading: Boolean = true,
        val errorMessage: String? = null,
        val requiredLogin: Boolean = false,
        val requiredVip: Boolean = false,
        val id: String = "",
        val delayToPlay: Boolean = false,
        val episodeId: String = "",
        val stream: Stream? = null,
        val ignoreCallHistoryByIndex: Boolean = false,
        val historyVod: HistoryVod? = null,
        val requiredData: RequiredVip? = null,
        val requireLogin: RequiredLogin? = null,
        val isFirstTimeToRequiredLogin: Boolean = false,
        val isFirstTimeToRequiredVip: Boolean = false,
    )

    /**
     * data can hold a cast-only history even on error, because that path also runs
     * mergeCastHistory.
     */
    data class GetHistoryVodUiState(
        val loading: Boolean = true,
        val errorMessage: String? = null,
        val data: HistoryVod? = null
    )

    /**
     * On failure, data is set to null explicitly and errorMessage holds the message.
     */
    data class ShoppertainmentListUiState(
        val loading: Boolean = true,
        val errorMessage: String? = null,
        val data: ShoppertainmentList? = null
    )

    /**
     * On success, errorMessage and errorCode come from the response body, with errorCode turned
     * into a string. On failure, only errorMessage is set.
     */
    data class PostShoppertainmentProductUiState(
        val loading: Boolean = true,
        val errorMessage: String? = null,
        val errorCode: String? = null
    )

    /**
     * Filled the same way as PostShoppertainmentProductUiState, by the list-device event.
     */
    data class PostShoppertainmentListDeviceUiState(
        val loading: Boolean = true,
        val errorMessage: String? = null,
        val errorCode: String? = null
    )

    /**
     * Every request from the screen goes through onUiEvent with one of these.
     * Sealed, so a when over UiEvent is exhaustive; adding a subtype forces every such when to
     * handle it.
     */
    sealed interface UiEvent {
        // type defaults to "vod", as it does for DeleteFollow and CheckFollow.
        data class AddFollow(
            val type: String = "vod",
            val id: String,
        ) : UiEvent

        data class DeleteFollow(
            val type: String = "vod",
            val id: String,
        ) : UiEvent

        // structureId is passed to the use case first, ahead of id.
        data class GetNextMovieItem(
            val id: String,
            val pageSize: Int,
            val structureId: String,
        ) : UiEvent

        // When present, cast overrides the loaded history through mergeCastHistory.
        data class GetHistoryVod(
            val id: String,
            val cast: Cast?,
        ) : UiEvent

        data class CheckFollow(
            val type: String = "vod",
            val id: String,
        ) : UiEvent
        // Handled by the GetVodDetail branch, which passes the whole event to both load helpers.
        data class GetVodDetail(
            val id: String,
            val cast: Cast?,
            val dataType: String
        ) : UiEvent

        // Loads a playlist and its history into vodDetailUiState in parallel, without the detail
        // step that GetVodDetail's success path runs.
        data class GetPlaylist(val id: String, val dataType: String) : UiEvent
        // sort defaults to 1 and is passed to the use case as is.
        data class GetPeople(val id: String, val page: Int, val perPage: Int, val sort: Int = 1) : UiEvent
        data class GetPeopleInfo(val id: String) : UiEvent
        // Handled by StreamLoader. A new one cancels any stream load still running from an earlier
        // event.
        data class GetVodStream(
            val id: String,
            val episodeId: String,
            val bitrateId: String,
            val delayToPlay: Boolean,
            val ignoreCallHistoryByIndex: Boolean,
            val firstTimeAutoPlay: Boolean = false,
            val dataType: String
        ) : UiEvent

        // Both ids go to the list use case as named arguments.
        data class GetShoppertainmentList(val movieId: String, val chapterId: String) : UiEvent
        data class PostShoppertainmentListDevice(
            val name: String,
            val deviceId: String,
            val chapterId: String,
            val movieName: String,
            val listDevices: List<Device>
        ) : UiEvent

        data class GetNextPlaylistItem(
            val id: String,
            val pageSize: Int
        ) : UiEvent
        // Sent to the history use case outside the state flows; the result is only logged.
        data class UpdateHistory(val historyVod: HistoryVod) : UiEvent
        data class PostShoppertainmentProduct(
            val chapterId: String,
            val deviceId: String,
            val productId: String,
            val duration: Int,
            val session: String,
            val movieId: String
        ) : UiEvent
    }

    /**
     * Most branches share one shape: launch in viewModelScope, publish a fresh UiState with only
     * this event's sub-state loading, call one use case, then publish that same snapshot with the
     * result. Because results are built from stateValue and not the current value, an older
     * request finishing late can overwrite a newer one's state. GetVodStream and UpdateHistory
     * differ as noted there.
     */
    fun onUiEvent(uiEvent: UiEvent) {
        when (uiEvent) {
            is UiEvent.CheckFollow -> {
                launchInViewModelScope {
                    val stateValue = UiState(
                        checkFollowUiState = CheckFollowUiState(loading = true)
                    )
                    followStateFlow.update { stateValue }
                    // RequiredVip, RequiredLogin and other errors all end the same way, with
                    // loading false, checkFollow null and no error message.
                    when (val result = userUseCase.checkFollowUseCase.invoke(uiEvent.type, uiEvent.id)) {
                        is Result.Success -> followStateFlow.update {
                            stateValue.copy(
                                checkFollowUiState = stateValue.checkFollowUiState?.copy(loading = false, checkFollow = result.data)
                            )
                        }

                        is Result.UserError.RequiredVip,
                        is Result.UserError.RequiredLogin,
                        is Result.Error -> followStateFlow.update {
                            stateValue.copy(
                                checkFollowUiState = stateValue.checkFollowUiState?.copy(loading = false, checkFollow = null)
                            )
                        }
                    }
                }
            }

            is UiEvent.AddFollow -> {
                // Unlike CheckFollow, login-required results set requiredLogin here, and other
                // errors carry their message.
                launchInViewModelScope {
                    val stateValue = UiState(
                        addFollowUiState = AddFollowUiState(loading = true)
                    )
                    followStateFlow.update { stateValue }
                    when (val result = userUseCase.addFollowUseCase.invoke(uiEvent.type, uiEvent.id)) {
                        is Result.Success -> followStateFlow.update {
                            stateValue.copy(
                                addFollowUiState = stateValue.addFollowUiState?.copy(loading = false, response = result.data)
                            )
                        }

                        is Result.UserError.RequiredLogin -> followStateFlow.update {
                            stateValue.copy(
                                addFollowUiState = stateValue.addFollowUiState?.copy(loading = false, requiredLogin = true)
                            )
                        }

                        is Result.Error -> followStateFlow.update {
                            stateValue.copy(
                                addFollowUiState = stateValue.addFollowUiState?.copy(loading = false, errorMessage = result.message)
                            )
                        }
                    }
                }
            }

            is UiEvent.DeleteFollow -> {
                // Same handling as AddFollow, with results kept in deleteFollowUiState.
                launchInViewModelScope {
                    val stateValue = UiState(
                        deleteFollowUiState = DeleteFollowUiState(loading = true)
                    )
                    followStateFlow.update { stateValue }
                    when (val result = userUseCase.deleteFollowUseCase.invoke(uiEvent.type, uiEvent.id)) {
                        is Result.Success -> followStateFlow.update {
                            stateValue.copy(
                                deleteFollowUiState = stateValue.deleteFollowUiState?.copy(loading = false, response = result.data)
                            )
                        }

                        is Result.UserError.RequiredLogin -> followStateFlow.update {
                            stateValue.copy(
                                deleteFollowUiState = stateValue.deleteFollowUiState?.copy(loading = false, requiredLogin = true)
                            )
                        }

                        is Result.Error -> followStateFlow.update {
                            stateValue.copy(
                                deleteFollowUiState = stateValue.deleteFollowUiState?.copy(loading = false, errorMessage = result.message)
                            )
                        }
                    }
                }
            }

            is UiEvent.GetPeople -> {
                // Writes mainState, so starting a people load replaces vodDetailUiState and every
                // other main sub-state until the next event.
                launchInViewModelScope {
                    val stateValue = UiState(
                        vodPeopleUiState = VodPeopleUiState(loading = true)
                    )
                    mainState.update { stateValue }
                    when (val result = moviesUseCase.getVodPeopleUseCase.invoke(
                        uiEvent.id,
                        uiEvent.page,
                        uiEvent.perPage,
                        uiEvent.sort
                    )) {
                        is Result.Success -> mainState.update {
                            stateValue.copy(
                                vodPeopleUiState = stateValue.vodPeopleUiState?.copy(loading = false, peoples = result.data)
                            )
                        }

                        is Result.Error -> mainState.update {
                            stateValue.copy(
                                vodPeopleUiState = stateValue.vodPeopleUiState?.copy(loading = false, errorMessage = result.message)
                            )
                        }
                    }
                }
            }

            is UiEvent.GetPeopleInfo -> {
                // Also writes mainState, with the same whole-state replacement as GetPeople.
                launchInViewModelScope {
                    val stateValue = UiState(
                        vodPeopleInfoUiState = VodPeopleInfoUiState(loading = true)
                    )
                    mainState.update { stateValue }
                    when (val result = moviesUseCase.getPeopleInfoUseCase.invoke(uiEvent.id)) {
                        is Result.Success -> mainState.update {
                            stateValue.copy(
                                vodPeopleInfoUiState = stateValue.vodPeopleInfoUiState?.copy(loading = false, peopleInfo = result.data)
                            )
                        }

                        is Result.Error -> mainState.update {
                            stateValue.copy(
                                vodPeopleInfoUiState = stateValue.vodPeopleInfoUiState?.copy(loading = false, errorMessage = result.message)
                            )
                        }
                    }
                }
            }

            is UiEvent.GetNextMovieItem -> {
                launchInViewModelScope {
                    val stateValue = UiState(
                        nextVideoItemUiState = NextVideoItemUiState(loading = true)
                    )
                    mainState.update { stateValue }
                    // The use case receives structureId, id and pageSize, in that order.
                    when (val result = moviesUseCase.getNextVideoItemsUseCase.invoke(
                        uiEvent.structureId,
                        uiEvent.id,
                        uiEvent.pageSize
                    )) {
                        is Result.Success -> mainState.update {
                            stateValue.copy(
                                nextVideoItemUiState = stateValue.nextVideoItemUiState?.copy(loading = false, data = result.data)
                            )
                        }

                        is Result.Error -> mainState.update {
                            stateValue.copy(
                                nextVideoItemUiState = stateValue.nextVideoItemUiState?.copy(loading = false, errorMessage = result.message)
                            )
                        }
                    }

                }
            }

            is UiEvent.GetNextPlaylistItem -> {
                launchInViewModelScope {
                    val stateValue = UiState(
                        nextPlaylistItemUiState = NextPlaylistItemUiState(loading = true)
                    )
                    mainState.update { stateValue }
                    // Passes id and pageSize straight to the playlist use case.
                    when (val result = moviesUseCase.getNextPlaylistItemsUseCase.invoke(uiEvent.id, uiEvent.pageSize)) {
                        is Result.Success -> mainState.update {
                            stateValue.copy(
                                nextPlaylistItemUiState = stateValue.nextPlaylistItemUiState?.copy(loading = false, data = result.data)
                            )
                        }

                        is Result.Error -> mainState.update {
                            stateValue.copy(
                                nextPlaylistItemUiState = stateValue.nextPlaylistItemUiState?.copy(loading = false, errorMessage = result.message)
                            )
                        }
                    }

                }
            }

            is UiEvent.GetVodDetail -> {
                launchInViewModelScope {
                    // Start time for the debug log of how long the whole load took, including the
                    // success path's processing.
                    val startTime = System.currentTimeMillis()
                    val stateValue = UiState(
                        vodDetailUiState = VodDetailUiState(loading = true)
                    )
                    mainState.update { stateValue }
                    // History and detail are requested in parallel
                    val historyTask = viewModelScope.async {
                        loadHistoryEpisodesAction(uiEvent)
                    }
                    val detailTask = viewModelScope.async {
                        loadVodDetailAction(uiEvent)
                    }
                    val historyResult = historyTask.await()
                    // when takes the first matching branch, so ItemNotFound and RequiredLogin are
                    // checked before the general Result.Error.
                    when (val result = detailTask.await()) {
                        is Result.Success -> withContext(ioDispatcher) {
                            // On success, loadDetailAction runs on ioDispatcher with the detail
                            // result, the history result, the event and the loading snapshot.
                            loadDetailAction(result, historyResult, uiEvent, stateValue)
                        }

                        is Result.ServerError.ItemNotFound -> mainState.update {
                            stateValue.copy(
                                vodDetailUiState = stateValue.vodDetailUiState?.copy(
                                    loading = false,
                                    errorMessage = result.message,
                                    itemNotFound = true
                                )
                            )
                        }

                        is Result.UserError.RequiredLogin -> mainState.update {
                            stateValue.copy(
                                vodDetailUiState = stateValue.vodDetailUiState?.copy(loading = false, requiredLogin = true)
                            )
                        }

                        is Result.Error -> mainState.update {
                            stateValue.copy(
                                vodDetailUiState = stateValue.vodDetailUiState?.copy(loading = false, errorMessage = result.message)
                            )
                        }
                    }
                    (System.currentTimeMillis() - startTime).let {
                        // Milliseconds divided by 1000.0 give seconds; for example, 1530 ms is
                        // logged as 1.53s.
                        Logger.debug("Execute Time For GetVodDetail: ${it / 1000.0}s")
                    }
                }
            }

            is UiEvent.GetPlaylist -> {
                launchInViewModelScope {
                    val startTime = System.currentTimeMillis()
                    val stateValue = UiState(
                        vodDetailUiState = VodDetailUiState(loading = true)
                    )
                    mainState.update { stateValue }
                    // History and playlist are requested in parallel
                    val historyTask = viewModelScope.async {
                        loadHistoryVodAction(uiEvent)
                    }
                    val playlistTask = viewModelScope.async {
                        loadPlaylistAction(uiEvent)
                    }
                    val historyResult = historyTask.await()
                    // A failed history request does not fail the playlist; historyVod is then
                    // null.
                    when (val result = playlistTask.await()) {
                        is Result.Success -> mainState.update {
                            stateValue.copy(
                                vodDetailUiState = stateValue.vodDetailUiState?.copy(
                                    loading = false,
                                    vodDetail = result.data,
                                    historyVod = if (historyResult is Result.Success) historyResult.data else null
                                )
                            )
                        }

                        is Result.UserError.RequiredLogin -> mainState.update {
                            stateValue.copy(
                                vodDetailUiState = stateValue.vodDetailUiState?.copy(loading = false, requiredLogin = true)
                            )
                        }

                        is Result.Error -> mainState.update {
                            stateValue.copy(
                                vodDetailUiState = stateValue.vodDetailUiState?.copy(loading = false, errorMessage = result.message)
                            )
                        }
                    }
                    (System.currentTimeMillis() - startTime).let {
                        Logger.debug("Execute Time For GetVodDetail: ${it / 1000.0}s")
                    }
                }
            }

            is UiEvent.GetVodStream -> {
                // The try covers only the synchronous steps. Exceptions thrown inside the launched
                // coroutine are not caught here.
                try {
                    drmHelper.updateDrmOffId(id = "")
                    // Cancellation is cooperative, so the earlier load stops at its next
                    // suspension point instead of running on beside the new one.
                    launchJob?.cancel()
                    launchJob = viewModelScope.launch {
                        // StreamLoader receives the event and this ViewModel; its run is the work
                        // that launchJob tracks and cancels.
                        StreamLoader(uiEvent, this@VodDetailViewModel).run()
                    }
                } catch (e: CancellationException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            is UiEvent.UpdateHistory -> {
                // A new CoroutineScope on Dispatchers.IO, not viewModelScope, so the update is not
                // cancelled when the ViewModel is cleared. No state flow is touched.
                CoroutineScope(Dispatchers.IO).launch {
                    userUseCase.updateHistoryUseCase.invoke(uiEvent.historyVod).let { result ->
                        Logger.debug("HistoryVodUiState -> Update -> $result ${uiEvent.historyVod}")
                    }
                }
            }

            is UiEvent.GetHistoryVod -> {
                launchInViewModelScope {
                    val stateValue = UiState(
                        getHistoryVodUiState = GetHistoryVodUiState(loading = true)
                    )
                    mainState.update { stateValue }
                    // Success and failure both run mergeCastHistory, so a cast position is still
                    // published when the history request fails.
                    when (val result = userUseCase.getHistoryVodByIdUseCase.invoke(uiEvent.id)) {
                        is Result.Success -> mainState.update {
                            stateValue.copy(
                                getHistoryVodUiState = stateValue.getHistoryVodUiState?.copy(
                                    loading = false,
                                    data = mergeCastHistory(uiEvent.cast, result.data)
                                )
                            )
                        }

                        is Result.Error -> mainState.update {
                            stateValue.copy(
                                getHistoryVodUiState = stateValue.getHistoryVodUiState?.copy(
                                    loading = false,
                                    errorMessage = result.message,
                                    data = mergeCastHistory(uiEvent.cast, null)
                                )
                            )
                        }
                    }

                }
            }

            is UiEvent.GetShoppertainmentList -> {
                launchInViewModelScope {
                    val stateValue = UiState(
                        shoppertainmentListUiState = ShoppertainmentListUiState(loading = true)
                    )
                    mainState.update { stateValue }
                    // Movie and chapter ids go to the list use case as named arguments, and the
                    // result fills shoppertainmentListUiState.
                    when (val result = shoppertainmentListUseCase.invoke(
                        movieId = uiEvent.movieId,
                        chapterId = uiEvent.chapterId,
                    )) {
                        is Result.Success -> mainState.update {
                            stateValue.copy(
                                shoppertainmentListUiState = stateValue.shoppertainmentListUiState?.copy(
                                    loading = false,
                                    data = result.data
                                )
                            )
                        }

                        is Result.Error -> mainState.update {
                            stateValue.copy(
                                shoppertainmentListUiState = stateValue.shoppertainmentListUiState?.copy(
                                    loading = false,
                                    data = null,
                                    errorMessage = result.message
                                )
                            )
                        }
                    }

                }
            }

            is UiEvent.PostShoppertainmentProduct -> {
                launchInViewModelScope {
                    val stateValue = UiState(
                        postShoppertainmentProductUiState = PostShoppertainmentProductUiState(loading = true)
                    )
                    mainState.update { stateValue }
                    // Success copies errorMessage and errorCode from the returned body, so a
                    // Result.Success can still carry a server-side error for the screen to check.
                    when (val result = postShoppertainmentProductUseCase.invoke(
                        deviceId = uiEvent.deviceId,
                        chapterId = uiEvent.chapterId,
                        productId = uiEvent.productId,
                        duration = uiEvent.duration,
                        session = uiEvent.session,
                        movieId = uiEvent.movieId
                    )) {
                        is Result.Success -> mainState.update {
                            stateValue.copy(
                                postShoppertainmentProductUiState =
                                stateValue.postShoppertainmentProductUiState?.copy(
                                    loading = false,
                                    errorMessage = result.data.errorMessage,
                                    errorCode = result.data.errorCode.toString()
                                )
                            )
                        }

                        is Result.Error -> mainState.update {
                            stateValue.copy(
                                postShoppertainmentProductUiState =
                                stateValue.postShoppertainmentProductUiState?.copy(
                                    loading = false,
                                    errorMessage = result.message
                                )
                            )
                        }
                    }

                }
            }

            is UiEvent.PostShoppertainmentListDevice -> {
                launchInViewModelScope {
                    val stateValue = UiState(
                        postShoppertainmentListDeviceUiState = PostShoppertainmentListDeviceUiState(loading = true)
                    )
                    mainState.update { stateValue }
                    // Sends the device list with its names and ids. Success copies the body's
                    // errorMessage and errorCode, as the product post does.
                    when (val result = postShoppertainmentListDeviceUseCase.invoke(
                        name = uiEvent.name,
                        deviceId = uiEvent.deviceId,
                        chapterId = uiEvent.chapterId,
                        movieName = uiEvent.movieName,
                        listDevices = uiEvent.listDevices
                    )) {
                        is Result.Success -> mainState.update {
                            stateValue.copy(
                                postShoppertainmentListDeviceUiState =
                                stateValue.postShoppertainmentListDeviceUiState?.copy(
                                    loading = false,
                                    errorMessage = result.data.errorMessage,
                                    errorCode = result.data.errorCode.toString()
                                )
                            )
                        }

                        is Result.Error -> mainState.update {
                            stateValue.copy(
                                postShoppertainmentListDeviceUiState =
                                stateValue.postShoppertainmentListDeviceUiState?.copy(
                                    loading = false,
                                    errorMessage = result.message
                                )
                            )
                        }
                    }

                }
            }
        }
    }
}
