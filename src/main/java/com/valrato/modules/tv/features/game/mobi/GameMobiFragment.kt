/*
 * Loads a web game into a WebView. When the view is created, the fragment asks GameViewModel for
 * the game info keyed by args.appId and then reacts to the view model's state. A response with
 * code 200 and a non-empty game url gets token, user id and game id parameters added and is
 * loaded. Any other outcome opens a warning or login screen tagged with retryKey, and its result
 * comes back through the fragment result listener. Confirming that screen repeats the request, so
 * the flow can repeat until the game loads or the user leaves.
 */
package com.valrato.modules.tv.features.game.mobi

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valrato.modules.tv.R
import com.valrato.modules.tv.applySettingForGame
import com.valrato.modules.tv.buildUriWithParameter
import com.valrato.modules.tv.databinding.GameMobiFragmentBinding
import com.valrato.modules.tv.features.game.GameViewModel
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.navigateToWarning
import com.valrato.modules.util.Utils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * A partner's web game, chosen by the app id it is opened with: its address comes from the game
 * info request, and the page gets the user's token, id and the game id. Back steps back in the
 * page, then leaves.
 */
@AndroidEntryPoint
class GameMobiFragment : Hilt_GameMobiFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: GameMobiFragmentBinding? = null
    private val binding get() = _binding!!

    private val args by navArgs<GameMobiFragmentArgs>()
    private val viewModel by viewModels<GameViewModel>()

    /**
     * The same key tags every warning and login request and is matched again in bindEvent, so one
     * listener handles every retry.
     */
    private fun retryKey() = Utils.safeName(GameViewModel.UiEvent.GetGameInfo::class.java)

    private fun initWebView() {
        with(binding.wvContent) {
            applySettingForGame()
            webViewClient = object : WebViewClient() {}
            webChromeClient = object : WebChromeClient() {}
            // Consumes only the release of Back, and only while the page has history; returning
            // false lets the fragment handle Back as usual.
            setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK && canGoBack()) {
                    goBack()
                    true
                } else {
                    false
                }
            }
        }
    }

    private fun bindEvent() {
        // A confirmed warning retries the request; a dismissed one, or a refused login, leaves.
        setFragmentResultListener("DialogRequestKey") { _, bundle ->
            if (bundle.getString("DialogRequestKey", "") == retryKey()) {
                if (bundle.getBoolean("DialogResult", false)) loadGameInfo() else findNavController().navigateUp()
            }
        }
    }

    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is resumed and is cancelled when the view drops
            // below that state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect { state -> handleUiState(state) }
            }
        }
    }

    private fun handleUiState(state: GameViewModel.UiState) {
        // No game-info state yet means there is nothing to show.
        val response = state.getGameInfoUiState ?: return
        if (response.isLoading) {
            Utils.show(binding.pbLoading.root)
            // Returning here keeps a loading state from ever triggering navigation.
            return
        }
        Utils.hide(binding.pbLoading.root)
        val info = response.data
        // The order matters. Any response carrying data but failing the first test shows "not
        // found", and only a response without data is checked for login. For example, code 200
        // with an empty url opens the warning, not the game.
        when {
            info != null && info.code == 200 && info.urlGame.isNotEmpty() -> loadGameUrl(info.urlGame)
            info != null -> navigateToWarning(message = getString(R.string.text_info_not_found), requestKey = retryKey())
            response.isRequiredLogin -> navigateToLogin(resultKey = retryKey())
            else -> navigateToWarning(message = response.errorMessage, requestKey = retryKey())
        }
    }

    private fun loadGameInfo() {
        viewModel.onUiEvent(GameViewModel.UiEvent.GetGameInfo(key = args.appId))
    }

    private fun loadGameUrl(url: String) {
        val urlFinal = buildUriWithParameter(
            url,
            hashMapOf(
                "token" to sharedPreferences.externalToken(),
                "userId" to sharedPreferences.userId(),
                "gameId" to args.id
            )
        )
        // An empty result from buildUriWithParameter is treated the same as missing game info.
        if (urlFinal.isNotEmpty()) {
            binding.wvContent.loadUrl(urlFinal)
            // The WebView becomes visible only once a url is actually loaded.
            Utils.show(binding.wvContent)
        } else {
            navigateToWarning(message = getString(R.string.text_info_not_found), requestKey = retryKey())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = GameMobiFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer and the result listener are in place before loadGameInfo issues the first
        // request.
        observerData()
        initWebView()
        bindEvent()
        loadGameInfo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Destroys the WebView before dropping the binding, so the page's resources are released
        // together with the view.
        binding.wvContent.destroy()
        _binding = null
    }
}
