/*
 * Wires a WebView to ToolViewModel. onViewCreated sets up the web view, listens for the warning
 * dialog's result, collects uiState while RESUMED and then requests the tools info. handleUiState
 * shows the spinner while loading. After that it loads urlGame if present, sends the user to
 * login, or opens a warning. The warning's retry and exit buttons come back as a fragment result
 * tagged with retryKey.
 */
package com.valrato.modules.tv.features.tool.speedtest

import android.annotation.SuppressLint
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
import com.valrato.modules.tv.databinding.SpeedTestFragmentBinding
import com.valrato.modules.tv.features.tool.ToolViewModel
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.navigateToWarning
import com.valrato.modules.util.Utils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The speed-test tool: asks the tools info for the page of the tool named by the "id" argument and
 * shows that page in the web view. A failed request offers a retry; one that needs login goes to
 * login.
 */
@AndroidEntryPoint
class SpeedTestFragment : Hilt_SpeedTestFragment() {

    private var _binding: SpeedTestFragmentBinding? = null
    /**
     * Throws if read outside the onCreateView–onDestroyView window; states are handled only while
     * RESUMED, which falls inside it.
     */
    private val binding get() = _binding!!

    private val args by navArgs<SpeedTestFragmentArgs>()
    private val viewModel by viewModels<ToolViewModel>()

    /**
     * Tags the warning dialog, so the result listener reacts only to results from this screen's
     * own retry prompt.
     */
    private val retryKey = Utils.safeName(ToolViewModel.UiEvent.GetToolsInfo::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SpeedTestFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWebView()
        setFragmentResultListener("DialogRequestKey") { _, bundle ->
            if (bundle.getString("DialogRequestKey", "") == retryKey) {
                if (bundle.getBoolean("DialogResult", false)) loadToolInfo() else findNavController().navigateUp()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect { handleUiState(it) }
            }
        }
        loadToolInfo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun loadToolInfo() {
        viewModel.onUiEvent(ToolViewModel.UiEvent.GetToolsInfo(args.id))
    }

    private fun handleUiState(state: ToolViewModel.UiState) {
        // States that carry no tools-info part are ignored.
        val response = state.getToolsInfoUiState ?: return
        if (response.isLoading) {
            Utils.show(binding.pbLoading.root)
            return
        }
        Utils.hide(binding.pbLoading.root)
        // Missing data or a missing urlGame becomes an empty string, which sends control to the
        // login or warning branch.
        val url = response.data?.urlGame.orEmpty()
        when {
            url.isNotEmpty() -> {
                binding.wvContent.loadUrl(url)
                Utils.show(binding.wvContent)
            }
            // Login is checked only when no URL came back; a non-empty URL always wins.
            response.isRequiredLogin -> navigateToLogin()
            else -> navigateToWarning(
                message = response.errorMessage.ifEmpty { response.data?.msg },
                titlePosition = getString(R.string.text_retry),
                titleNegation = getString(R.string.text_exit),
                requestKey = retryKey
            )
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        with(binding.wvContent) {
            // Scripts and DOM storage are enabled for the loaded page; setting a WebViewClient
            // keeps link navigation inside this view instead of handing it to another app.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = WebViewClient()
            webChromeClient = WebChromeClient()
            // Back walks the page history first, then leaves the screen.
            setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK && canGoBack()) {
                    goBack()
                    true
                } else false
            }
        }
    }
}
