/*
 * Shows an about page, requested through the account view model by the id from the navigation
 * arguments, inside a styled WebView. setupViews runs on each view creation: it configures the
 * WebView, starts collecting UI state, registers the dialog result listener, then sends the
 * request. Each state update goes to renderAbout, which shows the loader, asks for login, loads
 * the HTML, or leaves the screen and hands the error message to the parent fragment. Dialog
 * results tagged "SyncsGetAbout" either repeat the request or pop this screen. onDestroyView
 * clears the view model state and the binding.
 */
package com.valrato.modules.tv.features.setting

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.SettingAboutFragmentBinding
import com.valrato.modules.tv.features.account.AccountViewModel
import com.valrato.modules.tv.features.helper.Helper
import com.valrato.modules.util.Utils
import kotlinx.coroutines.launch
import java.io.InputStream

class SettingAboutFragment : SettingBaseFragment() {

    /**
     * Scoped to the setting_nav graph, so the instance outlives this fragment; onDestroyView
     * resets its UI state for that reason.
     */
    private val viewModel: AccountViewModel by hiltNavGraphViewModels(R.id.setting_nav)

    private var _binding: SettingAboutFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; callbacks that can run later read
     * _binding with null checks instead.
     */
    private val binding get() = _binding!!

    private val args: SettingAboutFragmentArgs by navArgs()

    companion object {
        // A positive result for "SyncsGetAbout" repeats the request with the same id. A positive
        // back action whose back key is "SyncsGetAbout" pops this screen, and so does a negative
        // result for "SyncsGetAbout". Any other combination is ignored.
        private fun onFragmentResult(
            fragment: SettingAboutFragment,
            requestKey: String,
            bundle: Bundle
        ) {
            // Missing keys default to "" or false, so such a bundle matches none of the branches
            // below.
            val requestKeyForBack = bundle.getString("DialogRequestKeyForBack", "")
            val requestKeyResult = bundle.getString("DialogRequestKey", "")
            val dialogResult = bundle.getBoolean("DialogResult", false)
            if (dialogResult) {
                if (requestKeyResult == "SyncsGetAbout") fragment.requestAbout(fragment.args.id)
                else if (requestKeyResult == "DialogActionBackRequestKey" && requestKeyForBack == "SyncsGetAbout") fragment.findNavController().popBackStack()
            } else {
                if (requestKeyResult == "SyncsGetAbout") fragment.findNavController().popBackStack()
            }
        }

        private fun onBackClick(fragment: SettingAboutFragment, view: View) {
            fragment.findNavController().navigateUp()
        }
    }

    private fun setupViews() {
        // The state collector and the result listener are set up before requestAbout, so the
        // request's states and the login dialog's answer both have a receiver.
        setupWebView()
        observeUiState()
        registerResultListener()
        requestAbout(args.id)
    }

    private fun setupWebView() {
        binding.ivBack.setOnClickListener { onBackClick(this, it) }
        // Both scroll indicators start disabled; the Helper calls update them once the page has
        // loaded and on each scroll.
        binding.ivCanScrollTop.isEnabled = false
        binding.ivCanScrollBottom.isEnabled = false
        // The loader stays visible until onPageFinished hides it.
        Utils.show(binding.pbLoading.root)
        binding.wvContent.isVerticalScrollBarEnabled = false
        binding.wvContent.setBackgroundColor(Color.parseColor("#131314"))
        binding.wvContent.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                injectWebViewAccountCSS(activity, view)
                // Uses _binding because onPageFinished can fire after the view was destroyed; the
                // padding keeps the page's last lines clear of the bottom area.
                _binding?.wvContent?.evaluateJavascript(
                    "(function() { document.body.style.paddingBottom = '41px'; })();"
                ) { result -> ignoreJsResult(result) }
                // The WebView is revealed only after the CSS injection has been requested, so the
                // page is not shown unstyled first.
                Utils.show(view)
                Utils.hide(_binding?.pbLoading?.root)
                _binding?.wvContent?.let { wvContent ->
                    Helper.showOrHideViewsOnCurrentState(
                        wvContent,
                        binding.ivCanScrollBottom,
                        binding.ivCanScrollTop
                    )
                }
            }

            fun ignoreJsResult(result: String?) {
            }
        }
        Helper.showOrHideViewsOnScrollChangeListener(
            binding.wvContent,
            binding.ivCanScrollBottom,
            binding.ivCanScrollTop
        )
    }

    private fun registerResultListener() {
        setFragmentResultListener("DialogRequestKey") { requestKey, bundle ->
            onFragmentResult(this, requestKey, bundle)
        }
    }

    private fun observeUiState() = viewLifecycleOwner.lifecycleScope.launch {
        // Collection runs while the view is at least STARTED, is cancelled on stop and restarts
        // from the current state on the next start.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // A null state or a null about sub-state is skipped.
            viewModel.uiState.collect { uiState ->
                uiState?.v3GetAboutUiState?.let { v3GetAboutUiState ->
                    renderAbout(v3GetAboutUiState)
                }
            }
        }
    }

    private fun requestAbout(aboutId: String) {
        viewModel.onUiEvent(
            AccountViewModel.UiEvent.V3GetAbout(
                aboutId
            )
        )
    }

    // Adds the bundled setting.css to the page head as a style element.
    private fun injectWebViewAccountCSS(activity: Activity?, view: WebView?) {
        try {
            // A null activity, for example after detaching, skips the injection.
            val inputStream: InputStream? = activity?.assets?.open("setting.css")
            if (inputStream != null) {
                val buffer = ByteArray(inputStream.available())
                inputStream.read(buffer)
                inputStream.close()
                // Base64 lets the CSS sit inside a single-quoted JavaScript string without
                // escaping quotes or newlines; window.atob decodes it in the page.
                val encoded = Base64.encodeToString(buffer, Base64.NO_WRAP)
                view?.loadUrl(
                    "javascript:(function() {" +
                            "var parent = document.getElementsByTagName('head').item(0);" +
                            "var style = document.createElement('style');" +
                            "style.type = 'text/css';" +
                            "style.innerHTML = window.atob('$encoded');" +
                            "parent.appendChild(style)" +
                            "})()"
                )
            }
        } catch (ex: Exception) {
            // On any failure the page keeps its own styling.
            print(ex.message)
        }
    }

    private fun renderAbout(v3GetAboutUiState: AccountViewModel.V3GetAboutUiState) {
        // isLoading is checked first, so a state that is both loading and requireLogin only shows
        // the loader.
        when {
            v3GetAboutUiState.isLoading -> Utils.show(binding.pbLoading.root)
            v3GetAboutUiState.requireLogin -> {
                Utils.hide(binding.pbLoading.root)
                showRequiredLoginDialog("SyncsGetAbout")
            }

            else -> {
                // Success needs data and a null or empty message; data with any message still
                // takes the error branch.
                if (v3GetAboutUiState.data != null && v3GetAboutUiState.message.isNullOrEmpty()) {
                    binding.tvTitle.text = v3GetAboutUiState.data.data.title
                    // The HTML is sent as base64 UTF-8 bytes, so characters such as '#' or '%' in
                    // the content are not read as URL syntax by loadData.
                    binding.wvContent.loadData(
                        Base64.encodeToString(v3GetAboutUiState.data.data.textHtml.toByteArray(Charsets.UTF_8), Base64.NO_PADDING),
                        "text/html; charset=utf-8",
                        "base64"
                    )
                } else {
                    // Leave the screen after a short delay and pass the error to the parent.
                    _binding?.root?.postDelayed({
                        // The view may have been destroyed during the 2000 ms wait.
                        if (_binding == null) return@postDelayed
                        Utils.hide(binding.pbLoading.root)
                        findNavController().navigateUp()
                        // The parent gets DialogResult true with the message after this screen has
                        // navigated up.
                        parentFragment?.setFragmentResult(
                            "DialogRequestKey", bundleOf(
                                "DialogRequestKey" to "SyncsGetAbout",
                                "DialogResult" to true,
                                "message" to v3GetAboutUiState.message
                            )
                        )
                    }, 2000)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return SettingAboutFragmentBinding.inflate(inflater, container, false).apply {
            _binding = this
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the shared state so a later visit does not render the previous about result.
        viewModel.resetUIState()
        this._binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
}
