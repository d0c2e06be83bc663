package com.valrato.modules.tv.live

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
import com.valrato.modules.domain.model.tv.TvData
import com.valrato.modules.ping_ccu.PingCCUProxy
import com.valrato.modules.tv.ads.IAdsTracking
import com.valrato.modules.tv.databinding.LiveTvFragmentBinding
import com.valrato.modules.tv.handler.ChromeCastServiceHandler
import com.valrato.modules.tv.handler.PairingServiceHandler
import com.valrato.modules.tv.proxy.limit_ccu.LimitCcuTrackingProxy
import com.valrato.modules.util.fplay.codec.VideoCodecConfigManager
import com.valrato.modules.util.fplay.platform.Platform
import com.valrato.modules.util.fplay.platform.PlatformConfig
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The live TV screen: it keeps the channel to play from its arguments in LiveTvViewModel, asks for
 * the channel list (groups, schedule days, channels and the recommended ones) and holds it in
 * tvData while ObserverDataCollector hands it each state.
 */
@AndroidEntryPoint
class LiveTvFragment : Hilt_LiveTvFragment() {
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

    var binding: LiveTvFragmentBinding? = null
    private val viewModel: LiveTvViewModel by viewModels()
    private val navArgs by navArgs<LiveTvFragmentArgs>()
    var tvData: TvData = TvData()

    fun getLiveTvViewModel(): LiveTvViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LiveTvFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.saveChannelId(navArgs.id)
        viewModel.saveDataType(navArgs.blockType)
        viewModel.saveFromCast(navArgs.fromCast)
        viewModel.saveIdOfSchedule(navArgs.idOfSchedules)
        viewModel.saveIsPlayFromSchedules(navArgs.isPlaySchedules)
        viewModel.saveEndTimeEventChannel(navArgs.endTimeEvent)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeUiState(this@LiveTvFragment, this)
            }
        }
        viewModel.onUiEvent(LiveTvViewModel.UiEvent.GetTvChannel)
    }

    fun bindTvChannel(state: LiveTvViewModel.TvChannelUiState) {
        binding?.pbLoading?.root?.isVisible = state.isLoading
        if (!state.isLoading && state.errorMessage.isEmpty()) {
            tvData = state.data
        }
    }
}
