/*
 * Shows the shop's policy text in a full-screen dialog that cannot be cancelled by tapping outside
 * it, and closes on the confirm button or the back key. onViewCreated sets up the WebView, then
 * creates a PolicyPresenter and asks it for content. The presenter answers through
 * getPolicyContentSuccess, which loads the HTML. When the page finishes, the spinner is hidden and
 * the confirm button is shown and focused. onDestroyView disposes the presenter's pending request
 * before the view is torn down.
 */
package com.renretia.shop.ui.policy

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.renretia.shop.R
import com.renretia.shop.views.SfTextView

class PolicyDialogFragment : DialogFragment(), PolicyContract.View {

    /**
     * Stays null until onViewCreated, so onDestroyView must use a null-checked call.
     */
    @JvmField
    var presenter: PolicyPresenter? = null

    override fun getPolicyContentSuccess(contentHtml: String) {
        // Empty HTML loads nothing, so onPageFinished never fires and the loading UI stays as the
        // layout left it.
        if (contentHtml.isNotEmpty()) {
            requireView().findViewById<WebView>(R.id.wb_content_policy).apply {
                // With no base URL, the string is rendered directly as UTF-8 HTML.
                loadDataWithBaseURL(null, contentHtml, "text/html", "UTF-8", null)
            }
        }
    }

    override fun getPolicyContentFalse(message: String) {
        // Do nothing
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This has to run here, because DialogFragment reads the style when onCreateDialog builds
        // the dialog.
        this.setStyle(STYLE_NO_TITLE, R.style.DialogFragmentFullScreen)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(false)
            // With cancelling turned off, the key listener below is the only way the back key
            // closes the dialog.
            setCancelable(false)
            // Close the fragment when the back key is released
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    // Only the key release dismisses; the press falls through to false and is
                    // ignored because the dialog is not cancelable.
                    this@PolicyDialogFragment.dismiss()
                    return@setOnKeyListener true
                }
                // Other keys go on to the dialog, so D-pad navigation to the confirm button still
                // works.
                return@setOnKeyListener false
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_fragment_policy, container, false)
    }

    override fun onDestroyView() {
        // Disposing first stops a late response from calling requireView() after the view is gone.
        presenter?.disposeAPI()
        super.onDestroyView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<WebView>(R.id.wb_content_policy).settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
        }
        requireView().findViewById<WebView>(R.id.wb_content_policy).apply {
            isVerticalScrollBarEnabled = false
            setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_transparent))
            webViewClient = object : WebViewClient() {
                // Runs when the loaded HTML finishes rendering, so the content and the confirm
                // button appear together and the button takes key focus.
                override fun onPageFinished(view: WebView, url: String) {
                    view.visibility = View.VISIBLE
                    requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
                    requireView().findViewById<RelativeLayout>(R.id.bn_confirm).run {
                        visibility = View.VISIBLE
                        requestFocus()
                    }
                }
            }
        }
        // The client is set before the request starts, so it is in place when the HTML arrives.
        presenter = PolicyPresenter(this, requireContext()).apply {
            getPolicyContent()
        }
        requireView().findViewById<RelativeLayout>(R.id.bn_confirm).run {
            // The label's selected state follows the button's focus, so its styling shows which
            // item is focused.
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                requireView().findViewById<SfTextView>(R.id.text_confirm).isSelected = hasFocus
            }
            setOnClickListener { dismiss() }
        }
    }
}
