package com.valrato.modules.tv.vod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.valrato.modules.domain.model.movie.VodDetail
import com.valrato.modules.domain.model.user.UserProfile
import com.valrato.modules.ping_ccu.PingCCUProxy
import com.valrato.modules.tv.ads.IAdsTracking
import com.valrato.modules.tv.databinding.VodDetailFragmentBinding
import com.valrato.modules.tv.handler.ChromeCastServiceHandler
import com.valrato.modules.tv.handler.IDelayHandler
import com.valrato.modules.tv.handler.PairingServiceHandler
import com.valrato.modules.tv.proxy.limit_ccu.LimitCcuTrackingProxy
import com.valrato.modules.tv.vod.adapter.detail.BlockAdapterV2
import com.valrato.modules.tv.vod.proxy.VodTrackingProxy
import com.valrato.modules.util.fplay.codec.VideoCodecConfigManager
import com.valrato.modules.util.fplay.platform.Platform
import com.valrato.modules.util.fplay.platform.PlatformConfig
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The VOD detail screen: it keeps its arguments in VodDetailViewModel, asks for the detail (with
 * the cast's episode and position when a sender opened it) and shows its blocks (content, ads,
 * episodes, related) in the grid through BlockAdapterV2.
 */
@AndroidEntryPoint
class VodDetailFragment : Hilt_VodDetailFragment() {
    @Inject
    lateinit var platform: Platform

    @Inject
    lateinit var platformConfig: PlatformConfig

    @Inject
    lateinit var adsTrackingProxy: IAdsTracking

    @Inject
    lateinit var pairingServiceHandler: PairingServiceHandler

    @Inject
    lateinit var chromeCastServiceHandler: ChromeCastServiceHandler

    @Inject
    lateinit var videoCodecConfigManager: VideoCodecConfigManager

    @Inject
    lateinit var pingCCUProxy: PingCCUProxy

    @Inject
    lateinit var limitCcuTrackingProxy: LimitCcuTrackingProxy

    var binding: VodDetailFragmentBinding? = null
    val viewModel: VodDetailViewModel by viewModels()
    val navArgs by navArgs<VodDetailFragmentArgs>()
    val vodTrackingProxy = VodTrackingProxy()
    val blockAdapter by lazy { BlockAdapterV2(requireContext()) }
    var delayHandler4: IDelayHandler? = null
    var currentVodId: String = ""
    var currentEpisode: VodDetail.Episode? = null
    val userProfile: UserProfile = UserProfile()
    private var episodes: List<VodDetail.Episode> = emptyList()

    val isVodPlaylist: Boolean
        get() = viewModel.type() == "vod_playlist"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = VodDetailFragmentBinding.inflate(inflater, container, false)
        binding!!.vgvItem.adapter = blockAdapter
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.save(navArgs)
        currentVodId = navArgs.id
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect(UiStateCollector(this@VodDetailFragment, this))
            }
        }
        val cast = if (navArgs.fromCast) VodDetailViewModel.Cast(navArgs.episodeId, navArgs.currentDuration) else null
        viewModel.onUiEvent(VodDetailViewModel.UiEvent.GetVodDetail(navArgs.id, cast, navArgs.dataType))
    }

    fun bindVodDetail(state: VodDetailViewModel.VodDetailUiState) {
        binding?.pbLoading?.root?.isVisible = state.loading
        val vodDetail = state.vodDetail ?: return
        if (state.loading) return
        episodes = vodDetail.blockEpisode.episodes
        blockAdapter.refresh(vodDetail.allBlocks)
    }

    /** Marks the episode at index as the current one and selects it in the episode block. */
    fun selectEpisode(index: Int) {
        currentEpisode = episodes.getOrNull(index) ?: return
        blockAdapter.selectEpisodeInEpisodeBlock(episodePosition = index)
    }

    fun setGridVisibilityDefaults(visible: Boolean) {
        binding?.vgvItem?.isVisible = visible
    }

    fun isSkipIntroShowing(): Boolean = binding?.epvPlayer?.isSkipIntroShowing() == true

    /** True while an episode follows the current one, so the next one would play on its own. */
    fun shouldAutoPlayNext(): Boolean = episodes.indexOf(currentEpisode).let { it >= 0 && it < episodes.lastIndex }
}
