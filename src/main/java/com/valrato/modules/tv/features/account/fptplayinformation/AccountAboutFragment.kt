/*
 * Shows an about page in a WebView. On view creation it starts collecting the shared account view
 * model's state, wires the back button, loading spinner and WebView client, then asks the view
 * model for content by a fixed key. Collected state drives the screen: loading shows the spinner,
 * success loads the first non-empty HTML item into the WebView, and failure hides the spinner and
 * opens a warning screen. When a page finishes loading, the client injects a bundled stylesheet,
 * pads the body, swaps the spinner for the page and updates the scroll-arrow indicators.
 */
package com.valrato.modules.tv.features.account.fptplayinformation

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.valrato.modules.domain.model.util.Infor
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.AccountFragmentAboutBinding
import com.valrato.modules.tv.features.account.AccountViewModel
import com.valrato.modules.tv.features.helper.Helper
import com.valrato.modules.tv.navigateToWarning
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.Platform
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.io.InputStream
import javax.inject.Inject

@AndroidEntryPoint
class AccountAboutFragment : Hilt_AccountAboutFragment() {

    @Inject
    lateinit var sharePreferences: SharedPreferences

    @Inject
    lateinit var platform: Platform

    /**
     * Scoped to the account_nav graph, so other destinations in that graph share this instance and
     * its state.
     */
    private val viewModel: AccountViewModel by hiltNavGraphViewModels(R.id.account_nav)

    /**
     * Non-null only between onCreateView and onDestroyView; callbacks that can outlive the view
     * use safe calls on it.
     */
    private var binding: AccountFragmentAboutBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AccountFragmentAboutBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection starts before the request in bindData is sent, and the WebView client is set
        // before any page can be loaded from the collected state.
        observerData()
        bindComponent()
        bindData()
    }

    private fun bindComponent() {
        binding!!.ivBack.setOnClickListener { view ->
            findNavController().navigateUp()
        }
        // Both scroll arrows start disabled; the Helper calls below update them once content
        // exists and as it scrolls.
        binding!!.ivCanScrollTop.isEnabled = false
        binding!!.ivCanScrollBottom.isEnabled = false

        Utils.show(binding!!.pbLoading.root)
        binding!!.wvContent.isVerticalScrollBarEnabled = false
        binding!!.wvContent.setBackgroundColor(Color.parseColor("#131314"))
        // onPageFinished can run after onDestroyView, which is why binding is accessed with safe
        // calls inside it.
        binding!!.wvContent.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // Styles are injected first, then the body gets 41px of bottom padding; only after
                // both is the page shown and the spinner hidden.
                injectWebViewAccountCSS(activity, view)
                binding?.wvContent?.evaluateJavascript(
                    "(function() { document.body.style.paddingBottom = '41px'; })();"
                ) { }
                Utils.show(view)
                Utils.hide(binding?.pbLoading?.root)

                // Recomputes arrow state against the finished page, since no scroll event has
                // happened yet.
                binding?.let { Helper.showOrHideViewsOnCurrentState(it.wvContent, it.ivCanScrollBottom, it.ivCanScrollTop) }
            }
        }

        Helper.showOrHideViewsOnScrollChangeListener(binding!!.wvContent, binding!!.ivCanScrollBottom, binding!!.ivCanScrollTop)
    }

    private fun bindData() {
        viewModel.onUiEvent(AccountViewModel.UiEvent.GetInfor("gioi-thieu-app-playos4"))
    }

    // Appends the bundled stylesheet to the page head as a base64-decoded <style> element.
    private fun injectWebViewAccountCSS(activity: Activity?, view: WebView?) {
        // Any exception, including a missing asset, is swallowed and the page stays unstyled; a
        // null activity skips injection.
        try {
            var inputStream: InputStream? = null
            inputStream = activity?.assets?.open("payment_agreement.css")

            if (inputStream != null) {
                // The whole asset is read in one call into a buffer sized by available().
                val buffer = ByteArray(inputStream.available())
                inputStream.read(buffer)
                inputStream.close()
                // NO_WRAP keeps the encoded text on one line so it can sit inside a single-quoted
                // JavaScript literal decoded by atob.
                val encoded = Base64.encodeToString(buffer, Base64.NO_WRAP)
                view?.loadUrl(
                    ("javascript:(function() {" + "var parent = document.getElementsByTagName('head').item(0);"
                            + "var style = document.createElement('style');" + "style.type = 'text/css';"
                            + "style.innerHTML = window.atob('" + encoded + "');"
                            + "parent.appendChild(style)" + "})()")
                )
            }
        } catch (_: Exception) {
        }
    }

    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is resumed; it is cancelled on pause and a new
            // collection begins on each return to RESUMED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect(UiStateCollector(this@AccountAboutFragment))
            }
        }
    }

    private inner class UiStateCollector(private val fragment: Fragment) : FlowCollector<AccountViewModel.UiState?> {
        private suspend fun handleUiState(uiState: AccountViewModel.UiState?) {
            // A null state, or a state without an info event, is ignored.
            val inforUiEvent = uiState?.inforUiEvent ?: return
            if (inforUiEvent.isLoading) {
                Utils.show(binding!!.pbLoading.root)
            } else if (!inforUiEvent.hasError) {
                // Picks the first item whose type is "html" and whose desktop HTML is non-empty;
                // if none matches, an empty string is loaded instead.
                val itemHtml: Infor.Data? = inforUiEvent.data?.data?.firstOrNull { item ->
                    item.type == "html" && item.html.desktop.isNotEmpty()
                }

                // The HTML is passed as base64 so characters such as '#' or '%' are not read as
                // URL syntax by loadData.
                binding!!.wvContent.loadData(
                    Base64.encodeToString((itemHtml?.html?.desktop ?: "").toByteArray(Charsets.UTF_8), Base64.NO_PADDING),
                    "text/html; charset=utf-8",
                    "base64"
                )
            } else {
                // On error the spinner is hidden before leaving for the warning screen, which is
                // tagged with the GetInfor class name from Utils.safeName.
                Utils.hide(binding!!.pbLoading.root)
                fragment.navigateToWarning(
                    message = inforUiEvent.errorMessage,
                    type = Utils.safeName(AccountViewModel.UiEvent.GetInfor::class.java)
                )
            }
        }

        override suspend fun emit(value: AccountViewModel.UiState?) {
            handleUiState(value)
        }
    }
}
