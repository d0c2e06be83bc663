/*
 * Shows a full-screen dialog that cannot be cancelled. It plays an HTML popup banner taken from
 * the navigation arguments and closes when the banner finishes, fails, is closed or is clicked.
 * onViewCreated loads a background image, gives the banner view and HTML to the PopupBanner
 * controller, and wires the skip and more buttons. From then on, the banner listener drives the
 * countdown buttons and the exits. Each closing path here ends in navigateUp, which publishes a
 * result under "ADS_WELCOME_NAVIGATE_UP". Button timers go into a shared list so onPause and
 * onStop can cancel them and detach the listener.
 */
package com.valrato.modules.tv.ads

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.torratia.haint.android_banner_sdk.BannerListener
import com.torratia.haint.android_banner_sdk.popup_banner.PopupBanner
import com.valrato.modules.domain.model.ads.AdsInfor
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.AdsFragmentWelcomeBinding
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AdsWelcomeDialog : Hilt_AdsWelcomeDialog() {
    private var _binding: AdsFragmentWelcomeBinding? = null
    /**
     * Throws unless called between onCreateView and onDestroyView, where _binding is non-null.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var adsInfor: AdsInfor

    /**
     * Assigned only in bindComponent when htmlContent is non-empty, which is why other code checks
     * isInitialized first.
     */
    private lateinit var popBannerController: PopupBanner

    private val args: AdsWelcomeDialogArgs by navArgs()

    /**
     * Holds every timer startCountDown starts, so releaseBanner can cancel them; entries are never
     * removed.
     */
    private val countDownTimers by lazy { ArrayList<CountDownTimer>() }

    /**
     * Set by navigateUp; onPause reads it to tell a pause caused by leaving apart from any other
     * pause.
     */
    private var navigatedUp = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_TITLE,
            R.style.Theme_Tv_Dialog_FullScreen_Transparent
        )
    }

    /**
     * Outside touches and the dialog's own cancel are off, so the key listener below is the only
     * way back closes the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).also {
            it.window?.setWindowAnimations(R.style.Dialog_Animation)
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
            it.setCanceledOnTouchOutside(false)
            it.setCancelable(false)
            it.setOnKeyListener { dialog: DialogInterface, keyCode: Int, event: KeyEvent ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    // Back only leaves while neither button is shown
                    if (Utils.isShow(binding.btSkipAds) == false && Utils.isShow(binding.btMore) == false) navigateUp()
                    // Returns true for every back key-up, whether it navigated or not, so the
                    // event goes no further.
                    true
                } else
                    false
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AdsFragmentWelcomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // The controller exists only when there was HTML to show.
        if (::popBannerController.isInitialized) {
            popBannerController.destroyBanner()
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving without having navigated up: release the banner and close
        if (!navigatedUp) {
            releaseBanner()
            navigateUpLater()
        }
    }

    override fun onStop() {
        super.onStop()
        // Runs even when onPause skipped the release because navigatedUp was already true.
        releaseBanner()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadBackground()
        bindComponent()
        bindEvent()
    }

    /**
     * Cancelling stops pending ticks and onFinish calls that would touch the buttons. Clearing the
     * listener stops banner callbacks from reaching this dialog.
     */
    private fun releaseBanner() {
        countDownTimers.forEach {
            it.cancel()
        }
        if (::popBannerController.isInitialized) {
            popBannerController.setBannerListener(null)
        }
    }

    private fun loadBackground() {
        // The height keeps a 1.78 ratio to the screen width: 1920 px wide gives 1920 / 1.78 =
        // 1078.65, truncated to 1078. With no context, both sizes are 0.
        ImageProxy.loadImage(
            context,
            R.drawable.ads_background_welcome,
            context?.resources?.displayMetrics?.widthPixels ?: 0,
            ((context?.resources?.displayMetrics?.widthPixels ?: 0) / 1.78).toInt(),
            binding.ivBackground
        )
    }

    private fun bindComponent() {
        // With no HTML there is nothing to play, so the dialog closes right away.
        if (args.htmlContent.isNotEmpty()) {
            popBannerController = PopupBanner.getInstance(context)
            popBannerController.setBannerListener(object : BannerListener {
                override fun backgroundLoaded() {
                    // lifecycleScope runs this on the main thread and cancels it with the view;
                    // _binding is read null-safely so a missing view hides nothing.
                    viewLifecycleOwner.lifecycleScope.launch {
                        Utils.hide(_binding?.ivBackground)
                    }
                }

                override fun clickInterative(url: String?) {}

                override fun onBannerLoaded() {}

                override fun onClickAds(redirectUrl: String?) {
                    // Publishes false under the navigate-up key. navigateUp then publishes true
                    // under the same key, and only after that does notifyResult send the redirect
                    // URL.
                    sendResult(false)
                    navigateUpLater {
                        notifyResult(redirectUrl)
                    }
                }

                override fun onCloseBanner() {
                    navigateUpLater()
                }

                override fun onReloadBanner() {}

                override fun onShowCountdownButton(
                    skipTime: Int,
                    skipTitle: String?,
                    moreTime: Int,
                    moreTitle: String?
                ) {
                    // Both countdowns start before updateContainerClickable runs, so it sees each
                    // button already shown or hidden. When the more timer finishes it focuses
                    // more; when the skip timer finishes it focuses more if that is ready,
                    // otherwise skip.
                    viewLifecycleOwner.lifecycleScope.launch {
                        Utils.show(binding.popupBannerAds)
                        binding.btMore.startCountDown(moreTitle, moreTime) { focusMoreButton() }
                        binding.btSkipAds.startCountDown(skipTitle, skipTime) { focusSkipOrMoreButton() }
                        updateContainerClickable()
                    }
                }

                override fun renderButtons(htmlString: String?) {}

                override fun onTvcStart() {}

                override fun onTvcCompleted() {
                    navigateUpLater()
                }

                override fun onTvcError() {
                    navigateUpLater()
                }

                override fun onHideBanner() {}

                override fun onResizeBanner() {}

                override fun onRequestBannerSuccess(msg: String?) {}

                override fun onShowBanner() {}

                override fun onRequestBannerFailure() {}
            })
            popBannerController.setBannerView(binding.popupBannerAds)
            popBannerController.showBannerWithHtml(args.htmlContent)
        } else
            navigateUp()
    }

    private fun bindEvent() {
        binding.btSkipAds.setOnClickListener {
            navigateUp()
        }
        binding.btMore.setOnClickListener {
            popBannerController.performBannerClick()
        }
    }

    /**
     * Without a title the button is hidden and onFinish never runs. A count of 0 or less enables
     * the button at once and calls onFinish. Otherwise the button stays disabled while a
     * one-second timer counts down, e.g. 3500 ms left shows "title (3s)" because the division
     * truncates.
     */
    private fun Button.startCountDown(title: String?, count: Int, onFinish: () -> Unit) {
        if (!title.isNullOrEmpty()) {
            Utils.show(this)
            if (count > 0) {
                isEnabled = false
                object : CountDownTimer(
                    TimeUnit.SECONDS.toMillis(count.toLong()),
                    1000L
                ) {
                    override fun onTick(millisUntilFinished: Long) {
                        text =
                            String.format("%s (%ss)", title, millisUntilFinished / 1000)
                    }

                    override fun onFinish() {
                        text = title
                        isEnabled = true
                        onFinish.invoke()
                    }
                }.also {
                    countDownTimers.add(it)
                }.start()
            } else {
                text = title
                isEnabled = true
                onFinish.invoke()
            }
        } else
            Utils.hide(this)
    }

    private fun notifyResult(redirectUrl: String?) {
        // Published only for a non-empty URL, carrying true and the URL under "DialogRequestKey".
        if (!redirectUrl.isNullOrEmpty()) {
            setFragmentResult(
                "DialogRequestKey",
                bundleOf(
                    "DialogRequestKey" to "AdsWelcomeDialog",
                    "DialogResult" to true,
                    "DialogResultExtra" to redirectUrl
                )
            )
        }
    }

    // The container takes focus and clicks only while both buttons are gone
    private fun updateContainerClickable() {
        val container: View = binding.flAdsContainer
        val isClickable = binding.btMore.visibility == View.GONE && binding.btSkipAds.visibility == View.GONE
        container.isFocusable = isClickable
        container.isClickable = isClickable
        container.isFocusableInTouchMode = isClickable
        // When both buttons are gone, clicking the container acts like the more button and
        // triggers the banner click.
        if (isClickable) {
            container.setOnClickListener {
                popBannerController.performBannerClick()
            }
        } else {
            container.setOnClickListener(null)
        }
    }

    private fun focusMoreButton() {
        binding.btMore.requestFocus()
    }

    private fun focusSkipOrMoreButton() {
        // A visible but still-disabled more button, still counting down, passes focus to skip.
        if (binding.btMore.isVisible) {
            if (binding.btMore.isEnabled) binding.btMore.requestFocus()
            else binding.btSkipAds.requestFocus()
        }
        else binding.btSkipAds.requestFocus()
    }

    private fun navigateUp() {
        // The flag is set before navigating, so the onPause that follows does not schedule a
        // second navigateUp.
        navigatedUp = true
        findNavController().navigateUp()
        setFragmentResult(
            "ADS_WELCOME_NAVIGATE_UP",
            bundleOf(
                "ADS_WELCOME_NAVIGATE_UP" to "AdsWelcomeDialogNavigateUp",
                "DialogResult" to true
            )
        )
    }

    private fun navigateUpLater(onNavigatedUp: () -> Unit = {}) {
        // Runs inside a coroutine on the view lifecycle scope, so nothing happens if that scope is
        // already cancelled. The callback runs only after navigateUp has published its result.
        viewLifecycleOwner.lifecycleScope.launch {
            navigateUp()
            onNavigatedUp()
        }
    }

    private fun sendResult(result: Boolean) {
        // Same key and payload as navigateUp, but with the result chosen by the caller.
        setFragmentResult(
            "ADS_WELCOME_NAVIGATE_UP",
            bundleOf(
                "ADS_WELCOME_NAVIGATE_UP" to "AdsWelcomeDialogNavigateUp",
                "DialogResult" to result
            )
        )
    }
}
