/*
 * Shows one of three server-supplied HTML documents in a WebView, chosen by the navigation
 * argument that is stored in the nav-graph-scoped AccountViewModel. onViewCreated stores that
 * argument, starts collecting the view model's UI state, then sets the title and sends the
 * matching request. The collector loads returned HTML as base64 data, or sends the user to a
 * warning or login screen. When a page finishes loading, a bundled stylesheet and bottom padding
 * are injected and the loading indicator is hidden. The binding exists only between onCreateView
 * and onDestroyView, so callbacks that can outlive the view read it through a null check.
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
import androidx.core.text.HtmlCompat
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.AccountFragmentAgreementAndPolicyBinding
import com.valrato.modules.tv.features.account.AccountViewModel
import com.valrato.modules.tv.features.helper.Helper
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.navigateToWarning
import com.valrato.modules.util.Utils
import dagger.hilt.android.AndroidEntryPoint
import java.io.InputStream
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AccountAgreementAndPolicyFragment : Hilt_AccountAgreementAndPolicyFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; non-null only while the view exists.
     */
    var binding: AccountFragmentAgreementAndPolicyBinding? = null

    /**
     * Scoped to the account_nav graph, so the stored menu type and UI state are shared with other
     * fragments in that graph.
     */
    private val viewModel: AccountViewModel by hiltNavGraphViewModels(R.id.account_nav)

    private val args: AccountAgreementAndPolicyFragmentArgs by navArgs()

    private fun bindComponent() {
        requireBinding().ivBack.setOnClickListener { findNavController().navigateUp() }
        // Both indicators start disabled; Helper receives them together with the WebView once the
        // page has finished and on every scroll change.
        requireBinding().ivCanScrollTop.isEnabled = false
        requireBinding().ivCanScrollBottom.isEnabled = false
        // Stays visible until a page finishes, an error is shown, or the agreement branch
        // finishes.
        Utils.show(requireBinding().pbLoading.root)
        requireBinding().wvContent.isVerticalScrollBarEnabled = false
        requireBinding().wvContent.setBackgroundColor(Color.parseColor("#131314"))
        requireBinding().wvContent.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                injectWebViewAccountCSS(activity, view)
                // Leave room at the bottom of the page; the script result is not used
                binding?.wvContent?.evaluateJavascript(
                    "(function() { document.body.style.paddingBottom = '41px'; })();"
                ) { }
                Utils.show(view)
                Utils.hide(binding?.pbLoading?.root)
                // The callback can arrive after onDestroyView has cleared the binding; in that
                // case the Helper call is skipped.
                val currentBinding = binding ?: return
                Helper.showOrHideViewsOnCurrentState(
                    currentBinding.wvContent,
                    currentBinding.ivCanScrollBottom,
                    currentBinding.ivCanScrollTop
                )
            }
        }
        Helper.showOrHideViewsOnScrollChangeListener(
            requireBinding().wvContent,
            requireBinding().ivCanScrollBottom,
            requireBinding().ivCanScrollTop
        )
        // Depends on initData having stored args.type first. The first two cases fill inforUiEvent
        // through GetInfor, the third fills agreementUiState through GetAgreement, and any other
        // value leaves the screen.
        when (viewModel.menuType()) {
            "BUTTON_DEALING" -> {
                requireBinding().tvTitle.text =
                    "\u0110I\u1ec0U KI\u1ec6N V\u00c0 \u0110I\u1ec0U KHO\u1ea2N S\u1eec D\u1ee4NG D\u1ecaCH V\u1ee4 TRUY\u1ec0N H\u00ccNH STREAMBOX"
                viewModel.onUiEvent(AccountViewModel.UiEvent.GetInfor("thoa-thuan-app"))
            }
            "BUTTON_POLICY" -> {
                requireBinding().tvTitle.text = getString(R.string.text_account_policy)
                viewModel.onUiEvent(AccountViewModel.UiEvent.GetInfor("chinh-sach-app"))
            }
            "BUTTON_POLICY_DELETE" -> {
                requireBinding().tvTitle.text =
                    "\u0110i\u1ec1u kho\u1ea3n n\u1ed9i dung khi th\u1ef1c hi\u1ec7n x\u00f3a t\u00e0i kho\u1ea3n"
                viewModel.onUiEvent(AccountViewModel.UiEvent.GetAgreement("xac-nhan-xoa-tai-khoan"))
            }
            else -> findNavController().popBackStack()
        }
    }

    private fun initData() {
        viewModel.menuType(args.type)
    }

    // Injects the bundled stylesheet into the page head as a base64-decoded <style> element
    private fun injectWebViewAccountCSS(activity: Activity?, view: WebView?) {
        try {
            // A missing asset throws, and the exception is caught below, so the page stays
            // unstyled.
            val stream: InputStream? = activity?.assets?.open("payment_agreement.css")
            if (stream != null) {
                val bytes = ByteArray(stream.available())
                stream.read(bytes)
                stream.close()
                // The CSS is base64-encoded so that quotes or line breaks in it cannot end the
                // single-quoted JavaScript literal; window.atob decodes it inside the page.
                val text = Base64.encodeToString(bytes, 2)
                view?.loadUrl(
                    "javascript:(function() {var parent = document.getElementsByTagName('head').item(0);var style = document.createElement('style');style.type = 'text/css';style.innerHTML = window.atob('" +
                        text + "');parent.appendChild(style)})()"
                )
            }
        } catch (e: Exception) {
            print(e.message)
        }
    }

    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the fragment leaves RESUMED and starts again when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect { state ->
                    val inforUiEvent = state?.inforUiEvent
                    // A null field means no GetInfor result exists yet; that section is skipped.
                    if (inforUiEvent != null) {
                        if (inforUiEvent.isLoading) {
                            Utils.show(requireBinding().pbLoading.root)
                        } else if (!inforUiEvent.hasError) {
                            // Takes the first "html" entry whose desktop markup is non-empty. If
                            // there is none, an empty page loads, which still reaches
                            // onPageFinished and hides the indicator.
                            val item = inforUiEvent.data?.data?.firstOrNull {
                                it.type == "html" && it.html.desktop.length > 0
                            }
                            // Using the "base64" encoding stops the WebView from reading
                            // characters such as '#' or '%' in the HTML as URL syntax.
                            requireBinding().wvContent.loadData(
                                Base64.encodeToString((item?.html?.desktop ?: "").toByteArray(Charsets.UTF_8), Base64.NO_PADDING),
                                "text/html; charset=utf-8",
                                "base64"
                            )
                        } else {
                            Utils.hide(requireBinding().pbLoading.root)
                            // The request key comes from the GetInfor class, while the agreement
                            // error branch below passes no key.
                            navigateToWarning(
                                message = inforUiEvent.errorMessage,
                                requestKey = Utils.safeName(AccountViewModel.UiEvent.GetInfor::class.java)
                            )
                        }
                    }
                    val agreementUiState = state?.agreementUiState
                    if (agreementUiState != null) {
                        if (agreementUiState.isLoading) {
                            Utils.show(requireBinding().pbLoading.root)
                        } else if (agreementUiState.isRequiredLogin) {
                            navigateToLogin()
                            Utils.hide(requireBinding().pbLoading.root)
                        } else if (agreementUiState.errorMessage.length > 0) {
                            Utils.hide(requireBinding().pbLoading.root)
                            navigateToWarning(message = agreementUiState.errorMessage)
                        } else {
                            val agreement = agreementUiState.agreement
                            // Only the first entry is shown, as the text that HtmlCompat renders
                            // from htmlMobile. A null or empty result loads nothing, and the
                            // indicator is still hidden below.
                            if (agreement != null && agreement.data.isNotEmpty()) {
                                requireBinding().wvContent.loadData(
                                    Base64.encodeToString(
                                        HtmlCompat.fromHtml(agreement.data[0].blockHtml.htmlMobile, 0).toString()
                                            .toByteArray(Charsets.UTF_8),
                                        Base64.NO_PADDING
                                    ),
                                    "text/html; charset=utf-8",
                                    "base64"
                                )
                            }
                            Utils.hide(requireBinding().pbLoading.root)
                        }
                    }
                }
            }
        }
    }

    fun requireBinding(): AccountFragmentAgreementAndPolicyBinding {
        // Throws if called before onCreateView or after onDestroyView.
        return binding!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AccountFragmentAgreementAndPolicyBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData must run before bindComponent, because bindComponent branches on the menu type
        // that initData stores.
        initData()
        observerData()
        bindComponent()
    }
}
