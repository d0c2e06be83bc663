/*
 * Shows page information in a full-screen dialog that cannot be cancelled by the user, using the
 * activity-scoped AdsInteractiveViewModel. It renders the first non-empty HTML block in a WebView
 * and styles it with a bundled stylesheet once the page finishes loading. onViewCreated runs
 * bindView, bindEventListener and bindData in that order, so the WebView client and close observer
 * are attached before any request starts. Resource states from the view model toggle the spinner,
 * the error text and the WebView's visibility. The binding is cleared in onDestroyView, so
 * hideLoading, showLoading and the page-finished callback go through _binding and do nothing once
 * the view is gone.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui.dialog_web_view_information

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider

import com.torratia.haint.android_interactive_sdk.R
import com.torratia.haint.android_interactive_sdk.databinding.DialogWebViewInformationBinding
import com.torratia.haint.android_interactive_sdk.popup.remote.response.InforResponse
import com.torratia.haint.android_interactive_sdk.popup.ui.CloseAdsInteractiveHandler
import com.torratia.haint.android_interactive_sdk.popup.utils.ResourceProxy
import com.torratia.haint.android_interactive_sdk.popup.utils.ViewUtils
import com.torratia.haint.android_interactive_sdk.popup.view_model.AdsInteractiveViewModel

class WebViewInformationDialog : DialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: DialogWebViewInformationBinding? = null
    private val binding: DialogWebViewInformationBinding
        get() = _binding!!

    /**
     * Built on first access in bindView and then observed through the view lifecycle; its callback
     * dismisses the dialog even after state is saved.
     */
    private val closeAdsInteractiveHandler by lazy {
        CloseAdsInteractiveHandler(context, object : CloseAdsInteractiveHandler.OnCloseAdsInteractive {
            override fun onCloseAdsInteractive() {
                dismissAllowingStateLoss()
            }
        })
    }
    /**
     * Obtained from the activity's ViewModelProvider, so the instance is shared with the host
     * activity and outlives this dialog.
     */
    private lateinit var adsInteractiveViewModel: AdsInteractiveViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Theme_AdsDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setWindowAnimations(R.style.Dialog_Animation)

        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // With both flags false, neither an outside touch nor back closes the dialog; only
            // btContinue or the close handler's callback dismisses it.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogWebViewInformationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Replaces the client that calls back into this fragment before the binding is dropped.
        _binding?.wvInformation?.webViewClient = object : WebViewClient() {}
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adsInteractiveViewModel = ViewModelProvider(
            requireActivity(),
            SavedStateViewModelFactory(
                requireActivity().application,
                requireActivity()
            )
        ).get(AdsInteractiveViewModel::class.java)

        bindView()
        bindEventListener()
        bindData()
    }

    private fun bindData() {
        adsInteractiveViewModel.apply {
            // Arguments go to the view model first, which then exposes pageName; a null or empty
            // name shows the generic warning instead of making a request.
            updatePageNameInformation(arguments)
            pageName?.let { pageName ->
                if (pageName.isNotEmpty())
                    getInformationPage(pageName)
                else
                    showErrorMessageEmptyData()
            } ?: showErrorMessageEmptyData()
        }
    }

    private fun bindEventListener() {
        binding.apply {
            btContinue.setOnClickListener { dismissAllowingStateLoss() }
        }
    }

    private fun bindView() {
        bindWebViewInformation()
        viewLifecycleOwner.lifecycle.addObserver(closeAdsInteractiveHandler)
        ViewUtils.hide(binding.tvError)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun bindWebViewInformation() {
        binding.wvInformation.apply {
            isVerticalScrollBarEnabled = false

            setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_transparent
                )
            )

            webViewClient = object : WebViewClient() {
                // The CSS is injected, the WebView is shown after being kept invisible since
                // setup, and then the spinner is hidden, so unstyled content is not meant to show
                // behind the spinner.
                override fun onPageFinished(view: WebView, url: String) {
                    injectWebViewAccountCSS(activity, view)

                    _binding?.wvInformation?.let {
                        ViewUtils.show(it)
                    }

                    hideLoading()
                }
            }

            settings.apply {
                // Needed for the javascript: URL that injectWebViewAccountCSS loads.
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
            }

            ViewUtils.invisible(this)
        }
    }

    private fun getInformationPage(pageNameCode: String) {
        // Each emitted resource goes through ResourceProxy: the shown callbacks hide the spinner
        // and show an error, show the spinner, or hand the response to getPageInformationSuccess,
        // and the rest do nothing; observing with viewLifecycleOwner stops updates when the view
        // is destroyed.
        adsInteractiveViewModel.getPageInformation(
            pageNameCode, { pageInformationResponse ->
                pageInformationResponse.observe(viewLifecycleOwner) { resource ->
                    ResourceProxy(
                        resource,
                        {
                            hideLoading()
                            showErrorMessage(it)
                        },
                        {
                            showLoading()
                        },
                        {

                        },
                        {

                        },
                        {
                            getPageInformationSuccess(it)
                        },
                        {}
                    ).process()
                }
            }, viewLifecycleOwner
        )
    }

    private fun getPageInformationSuccess(data: InforResponse) {
        // Takes the first block whose type is exactly "html" and whose htmlDesktop is non-empty;
        // for blocks [text, html with "", html with "<p>Hi</p>"] the third is chosen, and null
        // data yields null and the error path.
        val htmlContent = data.data?.find {
            it.blockType == "html" &&
            it.blockHtml?.htmlDesktop?.isNotEmpty() == true
        }

        if (htmlContent != null) {
            // Encoding the markup as base64 keeps characters such as '#' or '%' from being read as
            // URL syntax by loadData; the spinner stays visible until onPageFinished.
            binding.wvInformation.loadData(
                Base64.encodeToString(
                    (htmlContent.blockHtml?.htmlDesktop ?: "").toByteArray(Charsets.UTF_8),
                    Base64.NO_PADDING
                ),
                "text/html; charset=utf-8",
                "base64"
            );
        } else {
            hideLoading()
            showErrorMessageEmptyData()
        }
    }

    private fun hideLoading() {
        ViewUtils.hide(_binding?.pbLoading?.root)
    }

    /**
     * Injects the bundled CSS file into the page shown in wvAccountInformation.
     * @param activity
     * Activity whose assets hold the CSS.
     * @param wvAccountInformation WebView to inject the CSS into
     **/
    private fun injectWebViewAccountCSS(activity: Activity?, wvAccountInformation: WebView?) {
        try {
            // The asset is read into a buffer sized by available() in one read, then encoded with
            // NO_WRAP so the string has no line breaks inside the single-quoted JavaScript
            // literal.
            val inputStream = activity?.assets?.open("ads_payment_agreement.css")
            inputStream?.let {
                val buffer = ByteArray(inputStream.available())
                it.read(buffer)
                it.close()
                val encoded = Base64.encodeToString(buffer, Base64.NO_WRAP)
                // Appends a new style element to the head each time a page finishes loading.
                wvAccountInformation?.loadUrl("javascript:(function() {" +
                        "var parent = document.getElementsByTagName('head').item(0);" +
                        "var style = document.createElement('style');" +
                        "style.type = 'text/css';" +
                        // The browser BASE64-decodes the CSS into the style element
                        "style.innerHTML = window.atob('" + encoded + "');" +
                        "parent.appendChild(style)" +
                        "})()")
            }
        } catch (ex : java.lang.Exception) {
            // Any failure, such as a missing asset, is only printed, and the page stays unstyled.
            print(ex.message)
        }
    }

    private fun showErrorMessage(message : String) {
        binding.tvError.apply {
            text = message
            ViewUtils.show(this)
        }
    }

    private fun showErrorMessageEmptyData() {
        // Falls back to an empty message when the fragment has no context.
        showErrorMessage(context?.getString(R.string.warning_text_exception) ?: "")
    }

    private fun showLoading() {
        ViewUtils.show(_binding?.pbLoading?.root)
    }
}
