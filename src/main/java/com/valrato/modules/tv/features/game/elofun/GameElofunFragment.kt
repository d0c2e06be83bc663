/*
 * Hosts the Elofun web game in a WebView and links it to GameViewModel, the app's dialogs and
 * tracking. On view creation the fragment starts collecting view-model state, sets up the WebView
 * and its JavaScript bridge, registers a dialog-result listener, and then requests game info under
 * the key "elofun". When the info has code 200 and a non-empty URL, the token, user id and game id
 * are added to the URL and the page is loaded. Otherwise the screen opens a login or warning
 * dialog, and that dialog's result comes back through the listener to retry or leave. The loaded
 * page calls back through the "eloplay" bridge to exit, to open the VIP payment warning, or to
 * send login and exit tracking events.
 */
package com.valrato.modules.tv.features.game.elofun

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.gson.Gson
import com.valrato.modules.tracking.model.AppInfor
import com.valrato.modules.tv.R
import com.valrato.modules.tv.applySettingForGame
import com.valrato.modules.tv.buildUriWithParameter
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.navigateToWarning
import com.valrato.modules.tv.navigateToWarningRequiredVip
import com.valrato.modules.tv.databinding.GameElofunFragmentBinding
import com.valrato.modules.tv.features.game.GameViewModel
import com.valrato.modules.tv.features.payment_v2.navigation.PaymentFlowNavigator
import com.valrato.modules.tv.model.TrackingGame
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.log.Logger
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GameElofunFragment : Hilt_GameElofunFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. Reading binding outside that window
     * throws through the !! below.
     */
    private var _binding: GameElofunFragmentBinding? = null
    /**
     * repeatOnLifecycle restarts collection every time the view resumes, so a state that was
     * already handled is skipped rather than repeating its navigation or dialog. Because the check
     * uses !=, UiState equality decides what counts as new.
     */
    private var lastHandledState: GameViewModel.UiState? = null
    private val binding get() = _binding!!

    private val args by navArgs<GameElofunFragmentArgs>()
    private val viewModel by viewModels<GameViewModel>()
    private val gson by lazy { Gson() }

    companion object {
        const val ELOFUN_REQUEST_KEY_LOGIN = "ELOFUN_REQUEST_KEY_LOGIN"

        /**
         * Log ids that tell login events from exit events in the tracking calls below.
         */
        const val ELOFUN_LOGIN_GAME_LOG_ID = "182"
        const val ELOFUN_EXIT_GAME_LOG_ID = "183"

        const val ELOFUN_APP_ID = "elofun"
        const val ELOFUN_SCREEN_NAME = "Elofun Game"
        const val ELOFUN_APP_NAME = "ELOFUN"
    }

    private fun bindComponent() {
        initWebView()
    }

    private fun bindData() {
        loadGameInfo()
    }

    private fun bindEvent() {
        // Both the warning and login dialogs report here. A positive result with the GetGameInfo
        // key retries the request. A positive back action whose back key equals
        // ELOFUN_REQUEST_KEY_LOGIN leaves the screen. A negative result with the GetGameInfo key
        // also leaves, so dismissing a failed-load warning closes the game.
        setFragmentResultListener("DialogRequestKey") { _, bundle ->
            if (bundle.getBoolean("DialogResult", false)) {
                val result = bundle.getString("DialogRequestKey", "")
                when (result) {
                    Utils.safeName(GameViewModel.UiEvent.GetGameInfo::class.java) -> {
                        loadGameInfo()
                    }
                    "DialogActionBackRequestKey" -> {
                        val resultForBack =
                            bundle.getString("DialogRequestKeyForBack", "")
                        if (resultForBack == ELOFUN_REQUEST_KEY_LOGIN) {
                            findNavController().navigateUp()
                        }
                    }
                }
            } else {
                val requestKey = bundle.getString("DialogRequestKey", "")
                if (requestKey == Utils.safeName(GameViewModel.UiEvent.GetGameInfo::class.java)) {
                    findNavController().navigateUp()
                }
            }
        }
    }

    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect { state ->
                    if (state != lastHandledState) {
                        lastHandledState = state
                        handleUiState(state)
                    }
                }
            }
        }
    }

    private suspend fun handleUiState(state: GameViewModel.UiState) {
        // A null getGameInfoUiState means no request is in progress, so nothing changes.
        state.getGameInfoUiState?.let { response ->
            when {
                // The spinner appears while loading and is hidden only at the end of the
                // non-loading branch, after any outcome.
                response.isLoading -> Utils.show(binding.pbLoading.root)
                else -> {
                    response.data?.let { info ->
                        when {
                            // Both conditions are needed: code 200 with an empty URL still leads
                            // to the not-found warning.
                            info.code == 200 && info.urlGame.isNotEmpty() -> {
                                loadGameUrl(info.urlGame)
                            }
                            else -> {
                                navigateToWarning(
                                    message = getString(R.string.text_info_not_found),
                                    requestKey = Utils.safeName(GameViewModel.UiEvent.GetGameInfo::class.java)
                                )
                            }
                        }
                    } ?: run {
                        // With no data, a login-required response opens login using
                        // ELOFUN_REQUEST_KEY_LOGIN, so a back press there can pop this screen
                        // through bindEvent. Any other failure shows the response's own error
                        // message.
                        when {
                            response.isRequiredLogin -> {
                                navigateToLogin(
                                    resultKey = ELOFUN_REQUEST_KEY_LOGIN
                                )
                            }
                            else -> {
                                navigateToWarning(
                                    message = response.errorMessage,
                                    requestKey = Utils.safeName(GameViewModel.UiEvent.GetGameInfo::class.java)
                                )
                            }
                        }
                    }
                    Utils.hide(binding.pbLoading.root)
                }
            }
        }
    }

    private fun loadGameInfo() {
        viewModel.onUiEvent(
            uiEvent = GameViewModel.UiEvent.GetGameInfo(key = ELOFUN_APP_ID)
        )
    }

    private fun initWebView() {
        with(binding.wvContent) {
            applySettingForGame()
            webViewClient = object : WebViewClient() {}
            webChromeClient = object : WebChromeClient() {}
            setOnKeyListener { view, keyCode, event ->
                if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    // A case-insensitive substring test on the current URL. A null URL counts as
                    // not from Elofun.
                    val isFromElofun = (view as WebView).url?.contains(
                        "eloplay.vn",
                        ignoreCase = true
                    ) ?: false
                    when {
                        // The game page handles its own back navigation
                        isFromElofun -> {
                            // Posts a goBack message into the page and consumes the key, so the
                            // page decides whether to step back or call exitApp.
                            binding.wvContent.loadUrl("javascript:postMessage({ action: 'goBack' })")
                            true
                        }
                        binding.wvContent.canGoBack() -> {
                            binding.wvContent.goBack()
                            true
                        }
                        else -> false
                    }
                } else {
                    false
                }
            }
        }
        // Exposes this fragment to page scripts as "eloplay". This runs before any URL loads,
        // because state is only collected once the view is resumed.
        binding.wvContent.addJavascriptInterface(this@GameElofunFragment, "eloplay")
    }

    private fun loadGameUrl(url: String) {
        // The page receives the external token, the user id and the nav-arg game id as URL
        // parameters.
        val parameters = hashMapOf(
            "token" to sharedPreferences.externalToken(),
            "userId" to sharedPreferences.userId(),
            "gameId" to args.id
        )
        // An empty result is treated like missing info and shows the not-found warning.
        val urlFinal = buildUriWithParameter(url, parameters)
        when {
            urlFinal.isNotEmpty() -> {
                binding.wvContent.loadUrl(urlFinal)
                Utils.show(binding.wvContent)
            }
            else -> {
                navigateToWarning(
                    message = getString(R.string.text_info_not_found),
                    requestKey = Utils.safeName(GameViewModel.UiEvent.GetGameInfo::class.java)
                )
            }
        }
    }

    /**
     * Bridge methods run on a WebView background thread, not the main thread. That is why the
     * UI-touching ones below post their work to binding.root.
     */
    @JavascriptInterface
    fun debug(message: String) {
        Logger.debug(message)
    }

    @JavascriptInterface
    fun exitApp() {
        // Hides and clears the WebView before popping the screen, all on the main thread.
        binding.root.post {
            binding.wvContent.visibility = View.GONE
            binding.wvContent.loadUrl("")
            findNavController().navigateUp()
        }
    }

    @JavascriptInterface
    fun launchPayment(packageId: String, gameId: String) {
        binding.root.post {
            navigateToVipWarning(packageId, gameId)
        }
    }

    @JavascriptInterface
    fun sendLoginGameTracking(dataJson: String?) {
        Logger.debug(message = "GameElofunFragment --> sendLoginGameTracking --> dataJson: $dataJson")
        // A null or empty payload sends nothing. Malformed JSON or a failed send is caught and
        // only logged.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                if (!dataJson.isNullOrEmpty()) {
                    val trackingData = gson.fromJson(dataJson, TrackingGame::class.java)
                    trackingProxy.sendEvent(
                        infor = AppInfor(
                            infor = trackingInfor.apply {
                                // apply sets the playing session on trackingInfor before it is
                                // wrapped. A missing session becomes "".
                                updatePlayingSession(trackingData.playingSession ?: "")
                            },
                            logId = ELOFUN_LOGIN_GAME_LOG_ID,
                            appId = ELOFUN_APP_ID,
                            appName = ELOFUN_APP_NAME,
                            screen = ELOFUN_SCREEN_NAME,
                            event = trackingData.event ?: "",
                            itemId = trackingData.itemId ?: "",
                            itemName = trackingData.itemName ?: "",
                            duration = trackingData.realTimePlaying?.toDoubleOrNull() ?: 0.0
                        )
                    )
                }
            } catch (e: Exception) {
                Logger.debug(message = "GameElofunFragment --> $e")
            }
        }
    }

    @JavascriptInterface
    fun sendExitGameTracking(dataJson: String?) {
        Logger.debug(message = "GameElofunFragment --> sendExitGameTracking --> dataJson: $dataJson")
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                if (!dataJson.isNullOrEmpty()) {
                    val trackingData = gson.fromJson(dataJson, TrackingGame::class.java)
                    trackingProxy.sendEvent(
                        infor = AppInfor(
                            infor = trackingInfor.apply {
                                updatePlayingSession(trackingData.playingSession ?: "")
                            },
                            logId = ELOFUN_EXIT_GAME_LOG_ID,
                            appId = ELOFUN_APP_ID,
                            appName = ELOFUN_APP_NAME,
                            screen = ELOFUN_SCREEN_NAME,
                            event = trackingData.event ?: "",
                            itemId = trackingData.itemId ?: "",
                            itemName = trackingData.itemName ?: "",
                            duration = trackingData.realTimePlaying?.toDoubleOrNull() ?: 0.0
                        )
                    )
                }
            } catch (e: Exception) {
                Logger.debug(message = "GameElofunFragment --> $e")
            }
        }
    }

    private fun navigateToVipWarning(packageId: String, gameId: String) {
        // Sets module id, name and screen from the nav args before the warning opens. Empty args
        // fall back to fixed Elofun defaults.
        with(trackingProxy) {
            updateModuleId(id = args.appId.ifEmpty { "game_elofun" })
            updateModuleName(name = args.appName.ifEmpty { "Game elofun" })
            updateScreen(name = args.appName.ifEmpty { "Game elofun" })
        }
        // The warning's positive button opens the package's payment flow.
        navigateToWarningRequiredVip(deeplink = PaymentFlowNavigator.deeplinkLaunchToPaymentFlow(packageId))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = GameElofunFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The WebView is destroyed while binding is still readable; after _binding is cleared, it
        // can no longer be reached.
        binding.wvContent.destroy()
        _binding = null
        // Resetting here lets a recreated view handle the current state again instead of skipping
        // it as a duplicate.
        lastHandledState = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection begins here but only runs once the view is RESUMED, so bindData's request has
        // already been sent by the time state is first read.
        observerData()
        bindComponent()
        bindEvent()
        bindData()
    }
}
