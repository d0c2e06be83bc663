/*
 * Shows a policy page, fetched by the `args.id` navigation argument, as HTML in a full-screen
 * WebView dialog. `setupViews` prepares the WebView, starts collecting the shared
 * `PaymentV2ViewModel` state, registers for warning-dialog results, then sends the fetch event. A
 * warning navigation tagged "SyncsGetAbout" reports back through the "DialogRequestKey" listener,
 * which either retries the fetch or closes the dialog. Closing always posts a false result on
 * `POLICY_DIALOG_REQUEST_KEY` before navigating up.
 */
package com.valrato.modules.tv.features.payment_v2.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.util.Base64
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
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
import com.valrato.modules.tv.dialog.IDialog
import com.valrato.modules.tv.features.helper.Helper
import com.valrato.modules.tv.features.payment_v2.PaymentV2ViewModel
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.navigateToWarning
import com.valrato.modules.util.Utils

import kotlinx.coroutines.launch

class PaymentPolicyDialogFragment : IDialog() {

    companion object {
        /**
         * Used as the bundle value in `closeWithResult`, so a listener on
         * `POLICY_DIALOG_REQUEST_KEY` can tell which dialog closed.
         */
        const val PAYMENT_POLICY_DIALOG_REQUEST_KEY = "payment_policy_dialog_request_key"
        const val POLICY_DIALOG_REQUEST_KEY = "policy_dialog_request_key"
    }

    /**
     * Scoped to the `payment_v2_nav` graph, so the view model outlives this dialog and an earlier
     * about state may be rendered as soon as collection starts.
     */
    private val viewModel by hiltNavGraphViewModels<PaymentV2ViewModel>(R.id.payment_v2_nav)
    private val args: PaymentPolicyDialogFragmentArgs by navArgs()

    private var _binding: SettingAboutFragmentBinding? = null
    /**
     * Valid only between `onCreateView` and view destruction; the WebView callbacks read
     * `_binding` with `?.` so they do nothing once the view is gone.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_Tv_Dialog_FullScreen_Transparent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        // Only ACTION_UP of back is consumed and turned into a result; ACTION_DOWN returns false
        // and falls through to the dialog's default key handling.
        dialog.setOnKeyListener { _: DialogInterface?, keyCode: Int, keyEvent: KeyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP) {
                closeWithResult()
                return@setOnKeyListener true
            }
            false
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SettingAboutFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses the dialog window along with its view, without failing if state was already
        // saved.
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    //region Setup
    private fun setupViews() {
        setupWebView()
        observeUiState()
        registerResultListener()
        requestAbout(args.id)
    }

    /**
     * Reads the whole `setting.css` asset, sized by `available()`, and injects it as a `<style>`
     * in `<head>` via a `javascript:` URL. Any exception is printed and ignored, leaving the page
     * unstyled.
     */
    private fun injectWebViewAccountCSS(activity: Activity?, webView: WebView?) {
        try {
            activity?.assets?.open("setting.css")?.let { inputStream ->
                val buffer = ByteArray(inputStream.available())
                inputStream.read(buffer)
                inputStream.close()
                // Base64 with NO_WRAP keeps the CSS on one line with no quotes, so it fits inside
                // the single-quoted JS literal and `atob` restores it.
                val encoded = Base64.encodeToString(buffer, Base64.NO_WRAP)
                webView?.loadUrl(
                    "javascript:(function() {" +
                        "var parent = document.getElementsByTagName('head').item(0);" +
                        "var style = document.createElement('style');" +
                        "style.type = 'text/css';" +
                        "style.innerHTML = window.atob('$encoded');" +
                        "parent.appendChild(style)" +
                    "})()")
            }
        } catch (e: java.lang.Exception) {
            print(e.message)
        }
    }

    private fun setupWebView() {
        binding.tvTitle.text = ""
        binding.ivBack.setOnClickListener(::onBackClicked)
        binding.ivCanScrollTop.isEnabled = false
        binding.ivCanScrollBottom.isEnabled = false
        // The spinner stays visible until `onPageFinished` hides it.
        Utils.show(binding.pbLoading.root)
        binding.wvContent.isVerticalScrollBarEnabled = false
        binding.wvContent.setBackgroundColor(Color.parseColor("#131314"))
        binding.wvContent.webViewClient = object : WebViewClient() {

            // Runs in order: inject CSS, pad the body bottom by 41px, reveal the page, hide the
            // spinner, then set the scroll arrows for the initial position.
            override fun onPageFinished(view: WebView, url: String) {
                injectWebViewAccountCSS(activity, view)
                _binding?.wvContent?.evaluateJavascript("(function() { document.body.style.paddingBottom = '41px'; })();") {
                    onJsEvaluated(it)
                }

                Utils.show(view)
                Utils.hide(_binding?.pbLoading?.root)

                _binding?.wvContent?.let {
                    Helper.showOrHideViewsOnCurrentState(it, binding.ivCanScrollBottom, binding.ivCanScrollTop)
                }
            }

            private fun onJsEvaluated(value: String?) {}
        }
        // Keeps the top and bottom scroll indicators updated as the user scrolls.
        Helper.showOrHideViewsOnScrollChangeListener(binding.wvContent, binding.ivCanScrollBottom, binding.ivCanScrollTop)
    }

    private fun onBackClicked(view: View) {
        findNavController().navigateUp()
    }

    private fun registerResultListener() {
        setFragmentResultListener("DialogRequestKey") { requestKey, bundle ->
            handleOnResultFragment(requestKey, bundle)
        }
    }
    //endregion

    //region handle result fragment
    private fun handleOnResultFragment(requestKey: String, bundle: Bundle) {
        // Missing keys default to "" and false, so a bundle without them matches no branch below.
        val dialogRequestKeyForBack = bundle.getString("DialogRequestKeyForBack", "")
        val dialogRequestKey = bundle.getString("DialogRequestKey", "")
        val dialogResult = bundle.getBoolean("DialogResult", false)

        // With result true, "SyncsGetAbout" retries the fetch; with "DialogActionBackRequestKey",
        // a back key of "SyncsGetAbout" closes. With result false, "SyncsGetAbout" closes. Every
        // other combination is ignored.
        if (dialogResult) {
            when(dialogRequestKey) {
                "SyncsGetAbout" -> {
                    requestAbout(args.id)
                }

                "DialogActionBackRequestKey" -> {
                    when(dialogRequestKeyForBack) {
                        "SyncsGetAbout" -> {
                            closeWithResult()
                        }
                    }
                }
            }
        } else {
            when (dialogRequestKey) {
                "SyncsGetAbout" -> {
                    closeWithResult()
                }
            }
        }
    }
    //endregion

    //region render data - observer data
    private fun observeUiState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED; a null `v3GetAboutUiState`
            // is skipped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    state.v3GetAboutUiState?.let(::renderAbout)
                }
            }
        }
    }

    private fun renderAbout(state: PaymentV2ViewModel.V3GetAboutUiState) {
        // Order matters: loading wins over everything, then login, then errors. A state with data
        // and a non-empty `errorMessage` still goes to the warning.
        when {
            state.isLoading == true -> Utils.show(binding.pbLoading.root)
            state.isRequiredLogin == true -> {
                Utils.hide(binding.pbLoading.root)
                navigateToLogin()
            }
            state.data == null || state.errorMessage.isNotEmpty() -> {
                Utils.hide(binding.pbLoading.root)
                // The "SyncsGetAbout" request key is what `handleOnResultFragment` matches when
                // the warning returns.
                navigateToWarning(
                    title = "Lỗi kết nối dịch vụ",
                    message = state.errorMessage,
                    requestKey = "SyncsGetAbout"
                )
            }
            else -> {
                binding.tvTitle.text = state.data.data.title
                // Base64 encoding with the "base64" argument lets `loadData` take the HTML as is,
                // so characters like `#` or `%` need no URL escaping.
                binding.wvContent.loadData(Base64.encodeToString(state.data.data.textHtml.toByteArray(Charsets.UTF_8), Base64.NO_PADDING), "text/html; charset=utf-8", "base64")
            }
        }
    }
    //endregion

    //region private request
    private fun requestAbout(id: String) {
        viewModel.onUiEvent(
            PaymentV2ViewModel.UiEvent.V3GetAbout(id)
        )
    }
    //endregion

    //region private function
    private fun closeWithResult() {
        // The result is set before navigating up, so the listener receives it once this
        // destination is popped.
        setFragmentResult(
            POLICY_DIALOG_REQUEST_KEY,
            bundleOf(
                POLICY_DIALOG_REQUEST_KEY to PAYMENT_POLICY_DIALOG_REQUEST_KEY,
                "DialogResult" to false
            )
        )
        findNavController().navigateUp()
    }
    //endregion
}
