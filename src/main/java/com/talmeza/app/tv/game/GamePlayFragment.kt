/*
 * Shows a game page in a WebView: the link arrives in the fragment's arguments, is stored in an
 * activity-scoped view model, and is loaded once the activity is created. The WebView runs
 * JavaScript and exposes two bridge objects, so the page can open the payment screen with a
 * package type or close the activity. Back key events reach the fragment through
 * onDispatchKeyEvent, are forwarded to the page as JavaScript calls, and finish the activity on a
 * second press within one second. onViewCreated must create the view model and set the link before
 * onActivityCreated reads it.
 */
package com.talmeza.app.tv.game

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider

import com.talmeza.app.tv.BaseFragment
import com.talmeza.app.tv.R
import com.talmeza.app.tv.payment.PaymentActivity
import com.talmeza.modules.callback.OnDispatchKeyEvent
import com.talmeza.modules.utils.Navigation


import org.json.JSONException

class GamePlayFragment : BaseFragment(), OnDispatchKeyEvent {
    // the views of the layout, looked up by id (these files read them through the synthetic view properties)
    val wv_content: android.webkit.WebView get() = requireView().findViewById(R.id.wv_content)


    /**
     * Obtained from the host activity, so every fragment of that activity shares the same instance
     * and its saved state.
     */
    private lateinit var gamePlayViewModel: GamePlaylViewModel

    // Set on the first back press; a second press within one second finishes the activity
    private var backKeyPending = false

    override fun onResume() {
        super.onResume()

        // Reports a page view under the class's simple name on every resume, not only the first.
        trackingPageView(GamePlayFragment::class.java.simpleName)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
            = inflater.inflate(R.layout.fragment_game_play, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: the view model must exist before the link is written into it, and the
        // WebView is configured before onActivityCreated loads the page.
        initTrackingSession()
        getSharedPreferencesProxy2()
        stopTrackingSession()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A null link loads an empty string.
        wv_content.loadUrl(gamePlayViewModel.gameLink ?: "")
    }

    private fun initTrackingSession() {
        // Fails with NullPointerException if the fragment is not attached to an activity.
        val activity = this.activity ?: throw NullPointerException()
        val factory = SavedStateViewModelFactory(activity.application, activity)
        gamePlayViewModel = ViewModelProvider(activity, factory).get(GamePlaylViewModel::class.java)
    }

    private fun getSharedPreferencesProxy2() {
        val bundle = arguments
        if (bundle != null) {
            // A missing key yields "", and without arguments the link already held in saved state
            // is kept.
            gamePlayViewModel.gameLink = bundle.getString("GameLink", "") ?: ""
        }
    }

    @SuppressLint
    private fun stopTrackingSession() {
        val mWebViewSettings = wv_content.settings
        mWebViewSettings.setSupportZoom(false)
        mWebViewSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        mWebViewSettings.setAppCacheEnabled(true)
        mWebViewSettings.javaScriptEnabled = true
        mWebViewSettings.javaScriptCanOpenWindowsAutomatically = true
        mWebViewSettings.domStorageEnabled = true
        // Lets a secure page load insecure resources; the setting exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebViewSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mWebViewSettings.allowFileAccessFromFileURLs = false
            mWebViewSettings.allowUniversalAccessFromFileURLs = false
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Lets the game start media without a user tap.
            mWebViewSettings.mediaPlaybackRequiresUserGesture = false
        }
        // A scale of 0 leaves the initial zoom to the WebView's default.
        wv_content.setInitialScale(0)
        wv_content.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        wv_content.isVerticalScrollBarEnabled = false
        wv_content.isHorizontalScrollBarEnabled = false
        // The second arguments are the global names the page's JavaScript calls.
        wv_content?.addJavascriptInterface(GamePlayJavascriptInterface(), "GamePlayHandler")
        wv_content?.addJavascriptInterface(CustomJavaScriptInterface(), "JSInterface")
        wv_content.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Registers both bridges again on each navigation; returning the default result
                // lets the WebView load the URL itself.
                view?.addJavascriptInterface(CustomJavaScriptInterface(), "JSInterface")
                view?.addJavascriptInterface(GamePlayJavascriptInterface(), "GamePlayHandler")
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
        wv_content.setOnKeyListener { _, keyCode, event ->
            when {
                // Back steps through the WebView's history while it can; otherwise the event is
                // left unhandled so other handlers receive it.
                event.action == KeyEvent.ACTION_DOWN -> when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> when {
                        wv_content.canGoBack() -> {
                            wv_content.goBack()
                            true
                        }
                        else -> false
                    }
                    else -> false
                }
                else -> false
            }
        }
    }

    inner class GamePlayJavascriptInterface {
        @JavascriptInterface
        fun launchPaymentScreen(packageType: String) {
            // Bridge methods run off the main thread, so the UI work is posted to the main looper.
            Handler(Looper.getMainLooper()).post {
                try {
                    val activity = this@GamePlayFragment.activity ?: throw NullPointerException()
                    val bundle = activity.intent.getBundleExtra("data")
                    // Adds the page's package type to the bundle from the activity intent's "data"
                    // extra before passing it to PaymentActivity.
                    bundle.putString("PackageType", packageType)
                    Navigation.startActivity(
                        this@GamePlayFragment.activity, PaymentActivity::class.java, bundle = bundle)
                } catch (e: JSONException) {
                    // The dialog's action reloads the game link.
                    initWarningDialogCanNotRetryInUI(getString(R.string.error_not_parse_data)) {
                        wv_content.loadUrl(gamePlayViewModel.gameLink ?: "")
                    }
                }
            }
        }
    }

    inner class CustomJavaScriptInterface {
        @JavascriptInterface
        fun DoAction(action: String) {
            // Only "Exit" has an effect; any other action string is ignored.
            when (action) {
                "Exit" -> (activity ?: throw NullPointerException()).finish()
            }
        }
    }

    /**
     * Consumes every back event and leaves all other keys to the caller.
     */
    override fun onDispatchKeyEvent(event: KeyEvent?): Boolean = when (event?.keyCode) {
        KeyEvent.KEYCODE_BACK -> {
            when (event?.action) {
                KeyEvent.ACTION_DOWN -> {
                    // A press at 0 ms sets the flag and a timer clears it at 1000 ms, so a second
                    // press at 600 ms finishes the activity.
                    if (backKeyPending) (activity ?: throw NullPointerException()).finish()
                    if (!backKeyPending) {
                        backKeyPending = true
                        Handler().postDelayed({ backKeyPending = false }, 1000)
                    }
                    // Every key-down also notifies the page; the JavaScript try/catch ignores a
                    // page that has no handler.
                    wv_content.loadUrl("javascript:try{OnBackKeyDown();}catch(e){}")
                }
                else -> {
                    // Any action other than ACTION_DOWN, such as key-up, is reported as
                    // OnBackKeyUp.
                    wv_content.loadUrl("javascript:try{OnBackKeyUp();}catch(e){}")
                }
            }

            true
        }
        else -> false
    }

    companion object
}
