/*
 * Shows a full-screen transparent dialog that asks the payment view model for an agreement
 * document and renders its mobile HTML in a WebView. On view creation it subscribes to UI state,
 * then sets up the WebView client, then sends the request. When the page finishes loading, a
 * bundled stylesheet is injected and the content replaces the spinner. A login-required state
 * redirects to login. The back key dismisses the dialog and posts a false result.
 */
package com.valrato.modules.tv.features.payment.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.Base64
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.PaymentAgreementDialogFragmentBinding
import com.valrato.modules.tv.features.payment.PaymentViewModel
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.log.Logger
import kotlinx.coroutines.launch

class PaymentAgreementDialogFragment : DialogFragment() {

    companion object {
        const val PAYMENT_AGREEMENT_DIALOG_REQUEST_KEY = "payment_agreement_dialog_request_key"
    }

    private var binding: PaymentAgreementDialogFragmentBinding? = null

    /**
     * Scoped to the payment_nav graph, so this instance is shared with other destinations in that
     * graph instead of belonging to this dialog.
     */
    private val viewModel by hiltNavGraphViewModels<PaymentViewModel>(R.id.payment_nav)

    @SuppressLint("SetJavaScriptEnabled")
    private fun bindComponent() = with(requireBinding()) {
        wvContent.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.color_transparent
            )
        )
        // Only after a page finishes loading is the stylesheet injected, the WebView and card
        // shown, and the spinner hidden.
        wvContent.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                injectWebViewAccountCSS(activity, wvContent)
                Utils.show(wvContent)
                Utils.show(cvContent)
                Utils.hide(pbLoading.root)
            }
        }
    }

    private fun bindData() {
        // The result is not returned here; it arrives later through uiState and is handled in
        // observerData.
        viewModel.onUiEvent(PaymentViewModel.UiEvent.GetAgreement("thoa-thuan-app"))
    }

    private fun initialize() {
        observerData()
        bindComponent()
        bindData()
    }

    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below RESUMED and starts again each time
            // it resumes.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect { uiState ->
                    uiState.agreementUiState?.let {
                        // Branch order sets priority: loading beats login-required, which beats an
                        // error, and only a state with none of these tries to render.
                        if (it.isLoading) {
                            Utils.show(requireBinding().pbLoading.root)
                        } else if (it.isRequiredLogin) {
                            navigateToLogin()
                            Utils.hide(requireBinding().pbLoading.root)
                        } else if (it.errorMessage.isNotEmpty()) {
                            Utils.hide(requireBinding().pbLoading.root)
                        } else {
                            it.agreement?.let { info ->
                                if (info.data.isEmpty()) return@let null
                                // Renders only the first entry; the HTML is UTF-8 encoded and then
                                // Base64 encoded to match the "base64" encoding argument, so
                                // non-ASCII text reaches the page intact.
                                requireBinding().wvContent.loadData(Base64.encodeToString(info.data[0].blockHtml.htmlMobile.toByteArray(Charsets.UTF_8), Base64.NO_PADDING), "text/html; charset=utf-8", "base64")
                            } ?: Utils.hide(requireBinding().pbLoading.root)
                        }
                    }
                }
            }
        }
    }

    /**
     * Base64-encodes the asset and runs a script that decodes it with atob into a new style
     * element in head. NO_WRAP keeps the encoded text on one line inside the JavaScript string
     * literal. A null activity skips injection silently, and exceptions are only logged.
     */
    fun injectWebViewAccountCSS(activity: Activity?, view: WebView?) {
        try {
            val inputStream = activity?.assets?.open("payment_agreement.css")
            if (inputStream != null) {
                val buffer = ByteArray(inputStream.available())
                inputStream.read(buffer)
                inputStream.close()
                val css: String = Base64.encodeToString(buffer, Base64.NO_WRAP)
                view?.loadUrl(
                    "javascript:(function() {" +
                            "var parent = document.getElementsByTagName('head').item(0);" +
                            "var style = document.createElement('style');" +
                            "style.type = 'text/css';" +
                            "style.innerHTML = window.atob('" + css + "');" +
                            "parent.appendChild(style)" +
                            "})()"
                )
            }
        } catch (e: Exception) {
            Logger.debug("Exception -> ${e.message}")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the style must be in place before onCreateDialog builds the
        // dialog.
        setStyle(STYLE_NORMAL, R.style.Theme_Tv_Dialog_FullScreen_Transparent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(true)
            setCancelable(true)
            // Acts on ACTION_UP and returns true to consume it. The parent receives
            // "DialogRequestKey" with this dialog's key as sender and DialogResult false.
            this@apply.setOnKeyListener { _, keyCode, keyEvent ->
                if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP) {
                    this@apply.dismiss()
                    this@PaymentAgreementDialogFragment.setFragmentResult(
                        "DialogRequestKey",
                        bundleOf("DialogRequestKey" to PAYMENT_AGREEMENT_DIALOG_REQUEST_KEY, "DialogResult" to false)
                    )
                    true
                } else {
                    false
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PaymentAgreementDialogFragmentBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    /**
     * Throws a NullPointerException if called before onCreateView assigns the binding.
     */
    fun requireBinding(): PaymentAgreementDialogFragmentBinding = binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses the dialog whenever its view is torn down; state loss is allowed because this
        // may run after state has been saved.
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }
}
