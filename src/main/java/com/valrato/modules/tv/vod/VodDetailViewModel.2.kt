package com.valrato.modules.tv.vod

import android.annotation.SuppressLint
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrato.modules.data.model.remote.body.shoppertainment.Device
import com.valrato.modules.domain.model.Response
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.domain.model.movie.PeopleInfo
import com.valrato.modules.domain.model.movie.VodDetail
import com.valrato.modules.domain.model.user.CheckFollow
import com.valrato.modules.domain.model.user.HistoryVod
import com.valrato.modules.domain.model.util.ShoppertainmentList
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
import com.valrato.modules.util.fplay.log.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class VodDetailViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val moviesUseCase: MoviesUseCase,
    private val userUseCase: UserUseCase,
    private val drmUseCase: DrmUseCase,
    private val pingCcuBackupUseCase: PingCcuBackupUseCase,
    private val getShoppertainmentListUseCase: GetShoppertainmentListUseCase,
    private val postShoppertainmentProductUseCase: PostShoppertainmentProductUseCase,
    private val postShoppertainmentListDeviceUseCase: PostShoppertainmentListDeviceUseCase,
    private val drmHelper: DrmHelper,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel(), DrmApi, PingCcuBackupApi {

    /**
     * Holds the slices for detail, people, next items, history and shoppertainment. Only one slice
     * is non-null per emission.
     */
    private val mainState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    /**
     * Follow check, add and delete publish here rather than to mainState, so toggling follow never
     * wipes a loaded VOD detail, people list or history slice.
     */
    private val followStateFlow: MutableStateFlow<UiState> = MutableStateFlow(UiState())

    /**
     * Used only by GetVodStream to cancel a pending stream load when a new one starts.
     */
    private var launchJob: Job? = null

    /**
     * Each field is one request's slice. Null means that request is not the one currently
     * published.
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
    )

    /**
     * loading defaults to true, so a freshly built slice means "request in flight" until it is
     * copied with loading = false.
     */
    data class CheckFollowUiState(
        val loading: Boolean = true,
        val errorMessage: String? = null,
        val checkFollow: CheckFollow? = null
    )

    data class AddFollowUiState(
        val loading: Boolean = true,
        val errorMessage: String? = null,
        val requiredLogin: Boolean = false,
        val response: Response? = null,
    )

    data class DeleteFollowUiState(
        val loading: Boolean = true,
        val errorMessage: String? = null,
        val requiredLogin: Boolean = false,
        val response: Response? = null,
    )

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
     * itemNotFound, requiredLogin and openServicePack are end states the UI acts on instead of
     * showing vodDetail.
     */
    data class VodDetailUiState(
        val loading: Boolean = true,
        val errorMessage: String? = null,
        val requiredLogin: Boolean = false,
        val vodDetail: VodDetail? = null,
        val historyVod: HistoryVod? = null,
        val itemNotFound: Boolean = false,
        val openServicePack: Boolean = false
    )

    data class GetHistoryVodUiState(
        val loading: Boolean = true,
        val errorMessage: String? = null,
        val data: HistoryVod? = null
    )

    data class ShoppertainmentListUiState(
        val loading: Boolean = true,
        val errorMessage: String? = null,
        val data: ShoppertainmentList? = null
    )

    data class PostShoppertainmentProductUiState(
        val loading: Boolean = true,
        val errorMessage: String? = null,
        val errorCode: String? = null
    )

    data class PostShoppertainmentListDeviceUiState(
        val loading: Boolean = true,
        val errorMessage: String? = null,
        val errorCode: String? = null
    )

    /**
     * Every request from the screen goes through onUiEvent with one of these.
     */
    sealed interface UiEvent {
        data class CheckFollow(val type: String, val id: String) : UiEvent
        data class AddFollow(val type: String, val id: String) : UiEvent
        data class DeleteFollow(val type: String, val id: String) : UiEvent
        data class GetPeople(
            val id: String,
            val page: Int,
            val perPage: Int,
            val sort: Int
        ) : UiEvent

        data class GetPeopleInfo(val id: String) : UiEvent
        data class GetNextMovieItem(
            val structureId: String,
            val id: String,
            val pageSize: Int
        ) : UiEvent

        data class GetNextPlaylistItem(val id: String, val pageSize: Int) : UiEvent
        data class GetVodDetail(val path: String, val streamId: String? = null) : UiEvent
        data class GetPlaylist(val path: String) : UiEvent
        data class GetVodStream(
            val id: String,
            val streamId: String,
            val isWifiMode: Boolean = false
        ) : UiEvent

        data class UpdateHistory(val historyVod: HistoryVod) : UiEvent
        // The cast session supplies the playing episode, movie and position used when merging
        // history.
        data class GetHistoryVod(val id: String, val cast: Cast) : UiEvent
        data class GetShoppertainmentList(val movieId: String, val chapterId: String) : UiEvent
        data class PostShoppertainmentProduct(
            val deviceId: String,
            val chapterId: String,
            val productId: String,
            val duration: Int,
            val session: String,
            val movieId: String
        ) : UiEvent

        data class PostShoppertainmentListDevice(
            val name: String,
            val deviceId: String,
            val chapterId: String,
            val movieName: String,
            val listDevices: List<Device>
        ) : UiEvent
    }

    /**
     * Never returns null despite the nullable type: a stored history with an id is reused,
     * otherwise a new one is built from the cast session. The stored object is changed in place,
     * not copied.
     */
    private fun mergeCastHistory(cast: Cast, historyVod: HistoryVod?): HistoryVod? {
        return if (historyVod?.historyId != null) historyVod.also {
            // Cast time is in milliseconds and is turned into whole seconds. 125400 ms gives 125 s
            // and replaces the stored time; anything under 1000 ms gives 0 and keeps the stored
            // time.
            it.currentTime =
                cast.getCurrentTimeCast().div(1000).takeIf { historyTime -> historyTime > 0 }
                    ?: it.currentTime
        } else HistoryVod(
            historyId = cast.getEpisodeIdPlaying(),
            currentMovie = cast.getMovie(),
            currentTime = cast.getCurrentTimeCast().div(1000)
        )
    }

    private suspend fun LoadVodDetailAction(
        viewModel: VodDetailViewModel,
        uiEvent: UiEvent.GetVodDetail
    ): Result<VodDetail?> {
        return viewModel.moviesUseCase.getVodDetailUseCase.invoke(uiEvent.path)
    }

    private suspend fun LoadPlaylistAction(
        viewModel: VodDetailViewModel,
        uiEvent: UiEvent.GetPlaylist
    ): Result<VodDetail?> {
        return viewModel.moviesUseCase.getPlaylistUseCase.invoke(uiEvent.path)
    }

    private suspend fun LoadHistoryVodAction(
        viewModel: VodDetailViewModel,
        uiEvent: UiEvent.GetPlaylist
    ): Result<HistoryVod?> {
        // The playlist path doubles as the history id here.
        return viewModel.userUseCase.getHistoryVodByIdUseCase.invoke(uiEvent.path)
    }

    private suspend fun LoadHistoryEpisodesAction(
        viewModel: VodDetailViewModel,
        uiEvent: UiEvent.GetVodDetail
    ): Result<List<HistoryVod>?> {
        // Logged-out users skip the history call. Success(null) lets the detail load continue with
        // no history.
        return if (!viewModel.userUseCase.isUserLoggedIn()) {
            Result.Success(null)
        } else viewModel.userUseCase.getHistoryListUseCase.invoke(Record.PREMIUM_VOD)
    }

    /**
     * stateValue always has a non-null vodDetailUiState here, so each ?.copy below produces a
     * slice.
     */
    private suspend fun LoadDetailAction(
        viewModel: VodDetailViewModel,
        result: Result.Success<VodDetail?>,
        voOrder: Result<List<HistoryVod>?>,
        uiEvent: UiEvent.GetVodDetail,
        stateValue: UiState
    ) {
        // The branches are tested in this order and only the first match applies: login for VIP,
        // then HEVC package for non-UHD VIP, then UHD package for VIP movies, then TVOD purchase.
        // Reordering changes which prompt a user sees when several conditions hold.
        if (result.data?.isVip == true && !viewModel.userUseCase.isUserLoggedIn()) {
            viewModel.mainState.value = stateValue.copy(
                vodDetailUiState = stateValue.vodDetailUiState?.copy(loading = false, requiredLogin = true)
            )
        } else if (result.data?.isVip == true
            && result.data?.type != Constant.MOVIE_UHD
            && result.data?.type != Constant.CHANNEL_UHD
            && !viewModel.userUseCase.hasPackage(PackageType.VOD_HEVC)
        ) {
            viewModel.mainState.value = stateValue.copy(
                vodDetailUiState = stateValue.vodDetailUiState?.copy(loading = false, openServicePack = true)
            )
        } else if (result.data?.isVip == true
            && result.data?.type == Constant.MOVIE_UHD
            && !viewModel.userUseCase.hasPackage(PackageType.VOD_UHD)
        ) {
            viewModel.mainState.value = stateValue.copy(
                vodDetailUiState = stateValue.vodDetailUiState?.copy(loading = false, openServicePack = true)
            )
        } else if (SharedMovieHelper.isTvod(context = viewModel.applicationContext, vodDetail = result.data)
            && !SharedMovieHelper.hasPackageTVod(context = viewModel.applicationContext, vodDetail = result.data)
        ) {
            // The package lookup runs only to decide between the purchase prompt and an error. On
            // success the detail and history are cleared so nothing playable reaches the UI for an
            // unbought TVOD title.
            viewModel.moviesUseCase.getVodPackageUseCase.invoke(uiEvent.path)
                .onSuccess {
                    viewModel.mainState.value = stateValue.copy(
                        vodDetailUiState = stateValue.vodDetailUiState?.copy(
                            loading = false,
                            openServicePack = true,
                            vodDetail = null,
                            historyVod = null
                        )
                    )
                }.onErrorMessage { message ->
                    if (message.equals("Not Found", ignoreCase = true)) {
                        viewModel.mainState.value = stateValue.copy(
                            vodDetailUiState = stateValue.vodDetailUiState?.copy(
                                loading = false,
                                itemNotFound = true
                            )
                        )
                    } else {
                        viewModel.mainState.value = stateValue.copy(
                            vodDetailUiState = stateValue.vodDetailUiState?.copy(loading = false, errorMessage = message)
                        )
                    }

                }
        } else {
            // A failed history request is not an error here. The detail is still shown, just
            // without episode history.
            val historyVods = if (voOrder is Result.Success) voOrder.data else null
            result.data?.apply {
                // Both setup steps finish before the state below is published, so the DRM next
                // item and the saved-state arguments are ready when the UI reacts to vodDetail.
                setupItemNext(viewModel = viewModel)
                setupData(viewModel = viewModel, historyVods)
            }
            viewModel.mainState.value = stateValue.copy(
                vodDetailUiState = stateValue.vodDetailUiState?.copy(
                    loading = false,
                    vodDetail = result.data
                )
            )
        }
    }

    /**
     * The ads URL is written only when the list has a first item with a url. Otherwise whatever
     * the key held before stays in the SavedStateHandle.
     */
    private fun VodDetail.setupData(viewModel: VodDetailViewModel, voOrder: List<HistoryVod?>?) {
        adsVideoUrl?.takeIf {
            it.isNotEmpty()
        }?.firstOrNull()?.url
            ?.let { adsVideoUrl ->
                viewModel.savedStateHandle.set(KEY_ARG_URL_ADS_VIDEO, adsVideoUrl)
            }

        // The numeric isLive flag is stored as a boolean: true only for 1.
        viewModel.savedStateHandle.set(VodPopupFooterFragment.KEY_ARG_IS_LIVE, isLive == 1)
        viewModel.savedStateHandle.set(
            VodPopupWarningFragment.KEY_ARG_VOD_DETAIL,
            viewModel.moviesUseCase.getVodMapperUseCase.toVodDetailEntity(this, voOrder).let { entity ->
                if (entity.type == Constant.PLAYLIST_HLS) {
                    entity.copy(
                        vodId = null,
                        playUrl = null,
                        drmScheme = null,
                        token = null,
                        isOffline = false
                    )
                } else entity
            }
        )
    }

    @SuppressLint("CheckResult")
    private suspend fun VodDetail.setupItemNext(viewModel: VodDetailViewModel) {
        // Cleared first so a previous title's next item does not linger when this title has none
        // or its fetch fails.
        viewModel.drmHelper.clearItemNext()
        itemNext?.let { itemNextId ->
            Logger.debug("getInfoItemNext -> $itemNextId")
            // The request below uses itemNextId as a whole. The last element only serves as a
            // non-empty guard.
            itemNext?.takeIf {
                it.isNotEmpty()
            }?.lastOrNull()?.apply {
                // A failed or null next-item fetch is only logged, and the DRM next item stays
                // cleared.
                viewModel.moviesUseCase.getVodDetailUseCase.invoke(itemNextId)
                    .onSuccess { vodDetail ->
                        Logger.debug("getInfoItemNext -> Success -> ${vodDetail.hashCode()}")
                        vodDetail?.let {
                            viewModel.drmHelper.initItemNext(vodDetail = vodDetail)
                        }
                    }.onErrorMessage { message ->
                        Logger.debug("getInfoItemNext -> $message")
                    }
            }
        }
    }

    /**
     * Every request except the follow ones replaces all of mainState with a fresh UiState holding
     * only its own slice, so starting one request clears the slices of the others. Collectors must
     * read the slice they care about and treat null as "another request owns the state now".
     */
    fun onUiEvent(uiEvent: UiEvent) {
        when (uiEvent) {
            is UiEvent.CheckFollow -> {
                launchInViewModelScope {
                    val stateValue = UiState(
                        checkFollowUiState = CheckFollowUiState(loading = true)
                    )
                    followStateFlow.update { stateValue }
                    // RequiredVip, RequiredLogin and any error all end the same way: not loading,
                    // checkFollow null, and no message.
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
                launchInViewModelScope {
                    val stateValue = UiState(
                        vodPeopleUiState = VodPeopleUiState(loading = true)
                    )
                    // The previous main state is replaced, not merged.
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
                    val startTime = System.currentTimeMillis()
                    val stateValue = UiState(
                        vodDetailUiState = VodDetailUiState(loading = true)
                    )
                    // Published before the parallel requests so the UI shows loading at once.
                    mainState.update { stateValue }
                    // History and detail are requested in parallel
                    val taskG1 = viewModelScope.async {
                        LoadHistoryEpisodesAction(viewModel = this@VodDetailViewModel, uiEvent = uiEvent)
                    }
                    val taskG2 = viewModelScope.async {
                        LoadVodDetailAction(viewModel = this@VodDetailViewModel, uiEvent = uiEvent)
                    }
                    // The history result is passed on whether it succeeded or not.
                    // LoadDetailAction uses only a Success.
                    val historyResult = taskG1.await()
                    when (val result = taskG2.await()) {
                        is Result.Success -> withContext(ioDispatcher) {
                            LoadDetailAction(this@VodDetailViewModel, result, historyResult, uiEvent, stateValue)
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
                    // Same parallel pattern as GetVodDetail, but with the single history entry for
                    // this path.
                    mainState.update { stateValue }
                    // History and playlist are requested in parallel
                    val taskG1 = viewModelScope.async {
                        LoadHistoryVodAction(viewModel = this@VodDetailViewModel, uiEvent = uiEvent)
                    }
                    val taskG2 = viewModelScope.async {
                        LoadPlaylistAction(viewModel = this@VodDetailViewModel, uiEvent = uiEvent)
                    }
                    // Playlists get none of the login, package or TVOD checks applied to
                    // GetVodDetail. A history failure only leaves historyVod null.
                    val historyResult = taskG1.await()
                    when (val result = taskG2.await()) {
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
                // These catches see only what is thrown while starting the job. Failures inside
                // StreamLoader happen later, inside the coroutine.
                try {
                    drmHelper.updateDrmOffId(id = "")
                    // Only one stream load runs at a time. A new request cancels the previous job
                    // before launching its own.
                    launchJob?.cancel()
                    launchJob = viewModelScope.launch {
                        StreamLoader(uiEvent, viewModel = this@VodDetailViewModel)
                    }
                } catch (e: CancellationException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            is UiEvent.UpdateHistory -> {
                // This runs in a standalone IO scope, not viewModelScope, so the history write is
                // not cancelled when the ViewModel is cleared. The result is only logged.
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
                            // Even when the stored history cannot be fetched, the UI still gets a
                            // history built from the cast session alone.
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
                    // On error, data is reset to null explicitly so no list from an earlier
                    // success is shown.
                    when (val result = getShoppertainmentListUseCase.invoke(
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
                    when (val result = postShoppertainmentProductUseCase.invoke(
                        deviceId = uiEvent.deviceId,
                        chapterId = uiEvent.chapterId,
                        productId = uiEvent.productId,
                        duration = uiEvent.duration,
                        session = uiEvent.session,
                        movieId = uiEvent.movieId
                    )) {
                        is Result.Success -> mainState.update {
                            // A Success can still carry a server-side error message and code from
                            // the response body. The code is stored as its string form.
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
                            // Transport errors leave errorCode null, which separates them from
                            // server replies that carry a code.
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
