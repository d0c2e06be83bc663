/*
 * Shows a TVC banner ad inside a RecyclerView row and passes the banner SDK's callbacks on to the
 * ads and item listeners. On construction the holder inflates the banner stub, attaches the
 * inflated view and one listener to the TvcBanner object, and sets focus, click and key handlers
 * on the container. bind then stores the block and asks for a banner using the block's ads info. A
 * successful request with a URL shows the HTML, resize callbacks fit the row to the banner's
 * height, and renderButtons adds buttons whose focus callbacks switch the parent's descendant
 * focusability. The block and currentKey fields are shared with the callbacks, so each callback
 * reports the block that was bound most recently.
 */
package com.valrato.modules.tv.adapter

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.torratia.haint.android_banner_sdk.BannerListener
import com.torratia.haint.android_banner_sdk.model.BannerParams
import com.torratia.haint.android_banner_sdk.tvc_banner.TvcBanner
import com.torratia.haint.android_banner_sdk.tvc_banner.TvcBannerView
import com.google.gson.Gson
import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.BlockAdsTvcBannerBinding
import com.valrato.modules.tv.tvcBannerAdsAddButton
import com.valrato.modules.tv.util.AdsEventsListener
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.log.Logger

/**
 * The two listeners are optional, and every call to them is null-safe, so a holder built without
 * them still loads and shows banners but reports nothing.
 */
class BlockAdsTvcBannerViewHolder(
    private val context: Context,
    private val binding: BlockAdsTvcBannerBinding,
    private val adsListener: AdsEventsListener? = null,
    private val itemListener: IEventListener<Item>? = null
) : RecyclerView.ViewHolder(binding.root) {
    
    /**
     * Created on first use, which here is inside init when the inflated view is a TvcBannerView;
     * bind, the focus handlers and the click handler all use this same object.
     */
    private val tvcBanner: TvcBanner by lazy { TvcBanner.getInstance(context) }
    private val gson: Gson by lazy { Gson() }
    /**
     * Stays null when inflation fails or the inflated view is not a TvcBannerView; in that case no
     * banner listener is set.
     */
    private var bannerView: TvcBannerView? = null
    /**
     * Written by bind and read by the callbacks for uniqueId and typeContent; before the first
     * bind the callbacks report empty strings.
     */
    private var block: Block? = null
    /**
     * Holds the last info string passed to renderButtons, so a repeated call with the same info
     * can be skipped.
     */
    private var currentKey: String? = null
    /**
     * Space added below the banner when the root height is computed in onResizeBanner.
     */
    private val bottomMargin: Int by lazy {
        context.resources.getDimensionPixelSize(R.dimen.block_ads_tvc_banner_margin_bottom)
    }
    
    init {
        // Any exception while inflating or attaching the listener is swallowed, and the container
        // handlers below are still installed afterwards.
        try {
            with(binding) {
                val rootView = Utils.safeInflate(binding.vsTvcBannerAds)
                // The safe cast gives null for a missing view or a view of another type, which
                // skips all banner wiring.
                bannerView = rootView?.findViewById<View>(R.id.wv_banner) as? TvcBannerView
                bannerView?.let { view ->
                    tvcBanner.setBannerView(view)
                    tvcBanner.setBannerListener(object : BannerListener {
                        override fun onBannerLoaded() {
                            Logger.debug("Ads: onBannerLoaded")
                        }
                        
                        override fun onClickAds(url: String?) {
                            Logger.debug("Ads: onClickAds -> $url")
                            // A null url or an unbound block is reported as an empty string rather
                            // than skipped.
                            adsListener?.onClickBanner(url ?: "", block?.typeContent ?: "")
                        }
                        
                        override fun onShowCountdownButton(
                            countdownButton: Int,
                            currentText: String?,
                            type: Int,
                            title: String?
                        ) {
                            Logger.debug("Ads: onShowCountdownButton -> $countdownButton, $currentText, $type, $title")
                        }
                        
                        override fun onCloseBanner() {
                            Logger.debug("Ads: onCloseBanner")
                            // absoluteAdapterPosition is negative (NO_POSITION) when the holder is
                            // not bound to a position in the adapter, so no close is reported for
                            // a detached row.
                            if (absoluteAdapterPosition >= 0) {
                                adsListener?.onCloseBanner(absoluteAdapterPosition, block?.uniqueId ?: "")
                            }
                        }
                        
                        override fun onHideBanner() {
                            Logger.debug("Ads: onHideBanner")
                        }
                        
                        override fun onReloadBanner() {
                            Logger.debug("Ads: onReloadBanner")
                        }
                        
                        override fun onResizeBanner() {
                            Logger.debug("Ads: onResizeBanner current height: ${binding.root.height}, new height: ${view.height}")
                            try {
                                // A zero height is ignored, so a collapsed banner never shrinks
                                // the row to zero.
                                if (view.height == 0) {
                                    return
                                }
                                // Posting defers the measurement to the root's message queue, so
                                // the container height is read after pending layout work. For
                                // example, a 300 px banner with a 16 px bottomMargin sets
                                // cvContainer to 300 and root to 316. Each height is written only
                                // when it differs, which avoids needless relayout.
                                binding.root.post {
                                    val currentContainerHeight = binding.cvContainer.height
                                    val actualBannerHeight = view.height
                                
                                    // Match the container height to the banner height
                                    if (currentContainerHeight != actualBannerHeight) {
                                        binding.cvContainer.apply {
                                            layoutParams = layoutParams.apply {
                                                this.height = actualBannerHeight
                                            }
                                        }
                                    }
                                    //Update height for root container
                                    val totalHeight = actualBannerHeight + bottomMargin
                                    // Both this check and the one above compare against current
                                    // heights, so calling the resize callback again with the same
                                    // banner height changes nothing.
                                    if (binding.root.height != totalHeight) {
                                        binding.root.apply {
                                            layoutParams = layoutParams.apply {
                                                this.height = totalHeight
                                            }
                                        }
                                    }
                                }
                            } catch (_: Exception) {
                            }
                        }
                        
                        override fun onRequestBannerFailure() {
                            Logger.debug("Ads: onRequestBannerFailure")
                            // Failures are reported only while the holder has an adapter position;
                            // the uniqueId falls back to an empty string.
                            if (absoluteAdapterPosition >= 0) {
                                adsListener?.onErrorBanner(block?.uniqueId ?: "")
                            }
                        }
                        
                        override fun onRequestBannerSuccess(url: String?) {
                            try {
                                Logger.debug("Ads: onRequestBannerSuccess $url")
                                // A null or empty URL counts as a failed request and is reported
                                // as an error, not a success.
                                if (url.isNullOrEmpty()) {
                                    if (absoluteAdapterPosition >= 0) {
                                        adsListener?.onErrorBanner(block?.uniqueId ?: "")
                                    }
                                } else {
                                    if (absoluteAdapterPosition >= 0) {
                                        adsListener?.onSuccessBanner(block?.uniqueId ?: "")
                                    }
                                    // The banner HTML is shown even when the position check above
                                    // fails, because only the success report is guarded.
                                    tvcBanner.showBannerWithHtml(url)
                                }
                            } catch (_: Exception) {
                            }
                        }
                        
                        override fun onShowBanner() {
                            Logger.debug("Ads: onShowBanner")
                        }
                        
                        override fun onTvcCompleted() {
                            Logger.debug("Ads: onTvcCompleted")
                        }
                        
                        override fun onTvcError() {
                            Logger.debug("Ads: onTvcError")
                            if (absoluteAdapterPosition >= 0) {
                                adsListener?.onErrorBanner(block?.uniqueId ?: "")
                            }
                        }
                        
                        override fun onTvcStart() {
                            Logger.debug("Ads: onTvcStart")
                        }
                        
                        override fun clickInterative(url: String?) {
                            adsListener?.onClickInteractive(url)
                        }
                        
                        override fun renderButtons(info: String?) {
                            Logger.debug("Ads: renderButtons -> $bannerView $info")
                            // rootView is the inflated stub captured from init, so buttons are
                            // added into that view and not into binding.root.
                            if (info != null && rootView != null) {
                                try {
                                    rootView.post {
                                        // If a button already exists and key unchanged, do nothing
                                        if (currentKey == info) {
                                            // The skip applies only when a Button is still among
                                            // rootView's direct children; if the buttons were
                                            // removed, the same info rebuilds them.
                                            val hasButton = (rootView as? ViewGroup)?.children?.any { it is Button } == true
                                            if (hasButton) return@post
                                        }
                                        // The key is stored before the buttons are added, so a
                                        // failure inside tvcBannerAdsAddButton still records it.
                                        currentKey = info
                                        // Receives three callbacks: a click that forwards the url
                                        // with the block's typeContent, a request to expand the
                                        // menu, and a focus-state callback that goes to
                                        // handleButtonCompletion.
                                        tvcBannerAdsAddButton(
                                            rootView,
                                            info,
                                            gson,
                                            { url -> adsListener?.onClickBanner(url, block?.typeContent ?: "") },
                                            {
                                                // Request menu expansion
                                                itemListener?.canExpandMenu()
                                            },
                                            { btnHasFocus ->
                                                // Delegate button completion logic to function
                                                handleButtonCompletion(rootView, btnHasFocus)
                                            }
                                        )
                                    }
                                } catch (e: Exception) {
                                    // Only exceptions thrown while scheduling the post land here;
                                    // an exception inside the posted block runs later and is not
                                    // caught by this handler.
                                    Logger.debug("Ads: Error in renderButtons post block: ${e.message}")
                                }
                            }
                        }
                        
                        override fun backgroundLoaded() {
                            // Not used
                        }
                    })
                }
            }
        } catch (_: Exception) {}

        // Focus on the container starts the TVC and losing focus pauses it, so playback follows
        // D-pad focus.
        binding.cvContainer.apply {
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {tvcBanner.startTVC()}
                else {tvcBanner.pauseTVC()}
            }
            // A click on the container is passed to the banner SDK rather than handled here.
            setOnClickListener { tvcBanner.performBannerClick() }
            // Only an ACTION_DOWN of DPAD_LEFT is consumed, and it asks for the menu to expand;
            // every other key and key-up event returns false so normal focus navigation continues.
            setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN) {
                    when (event.keyCode) {
                        KeyEvent.KEYCODE_DPAD_LEFT -> {
                            itemListener?.canExpandMenu()
                            true
                        }
                        else -> false
                    }
                } else {
                    false
                }
            }
        }
    }
    
    /**
     * The block is stored even when adsInfor is null, in which case no banner is requested and the
     * callbacks still report this block.
     */
    fun bind(data: Block) {
        this.block = data
        this.block?.adsInfor?.let {
            Logger.debug("Ads: requestBanner -> $it")
            // The position comes from the block itself, not from the ads info; the request's
            // result arrives later through onRequestBannerSuccess or onRequestBannerFailure.
            tvcBanner.requestBanner(
                it.uuid(),
                it.platform(),
                it.screenName(),
                it.screenId(),
                it.useData(),
                it.userType(),
                it.versionApp(),
                it.userId(),
                it.macAddress(),
                data.adsPosition,
                it.model(),
                it.pageId(),
                it.profileId(),
                it.profileType(),
                it.categoriesId(),
                it.url(),
                it.contentId(),
                BannerParams.BannerType.TVC_BANNER
            )
        }
    }
    
    /**
     * Sets the root to a fixed dimension height and makes it visible; a later onResizeBanner with
     * a non-zero banner height replaces this height with banner height plus bottomMargin.
     */
    fun expandHeight() {
        binding.root.apply {
            this.layoutParams = layoutParams.apply {
                height = this@BlockAdsTvcBannerViewHolder.context.resources.getDimensionPixelSize(R.dimen._164sdp)
            }
        }
        Utils.show(binding.root)
    }

    /**
     * Handles button completion - manages both focus requests and descendant focusability
     * @param rootView The root view containing buttons; ignored unless it is a ViewGroup
     * @param btnHasFocus Whether the button completion has focus
     */
    private fun handleButtonCompletion(rootView: View?, btnHasFocus: Boolean) {
        // Any exception is logged and swallowed, so a focus change from a button never propagates
        // out of the callback.
        try {
            // A non-ViewGroup or null root returns before anything runs, so neither focus nor
            // focusability is changed.
            val group = rootView as? ViewGroup ?: return

            // Request focus for buttons if needed
            if (btnHasFocus) {
                handleButtonFocus(group)
            }

            // Always set descendant focusability
            applyDescendantFocusability(group, btnHasFocus)

        } catch (e: Exception) {
            Logger.debug("Ads: Error in handleButtonCompletion: ${e.message}")
        }
    }

    /**
     * Handles button focus request logic
     * @param rootView The root ViewGroup containing buttons
     */
    private fun handleButtonFocus(rootView: ViewGroup) {
        try {
            // A button is only focused when rootView's parent currently holds focus itself, which
            // hands focus from the container to the first Button found among rootView's direct
            // children.
            if (rootView.parent?.let { it as? ViewGroup }?.isFocused == true) {
                val button = rootView.children.find { it is Button }
                button?.let {
                    try {
                        // requestFocus is posted so it runs after the current focus change; the
                        // success log means only that the request was scheduled.
                        it.post { it.requestFocus() }
                        Logger.debug("Ads: Button focus requested successfully")
                    } catch (e: Exception) {
                        Logger.debug("Ads: Error requesting button focus: ${e.message}")
                    }
                }
            }
        } catch (e: Exception) {
            Logger.debug("Ads: Error in handleButtonFocus: ${e.message}")
        }
    }

    /**
     * Applies descendant focusability setting to parent
     * @param rootView The root ViewGroup containing buttons
     * @param btnHasFocus Whether to allow focus after descendants
     */
    private fun applyDescendantFocusability(rootView: ViewGroup, btnHasFocus: Boolean) {
        // The setting goes on rootView's parent, not on rootView; if the parent is not a
        // ViewGroup, nothing is changed.
        try {
            (rootView.parent as? ViewGroup)?.let { parentView ->
                val descendantType = if (btnHasFocus) {
                    // With this value the parent's descendants can take focus when the parent
                    // itself does not.
                    ViewGroup.FOCUS_AFTER_DESCENDANTS
                } else {
                    // With this value no descendant of the parent, the buttons included, can take
                    // focus, so focus stays on the parent.
                    ViewGroup.FOCUS_BLOCK_DESCENDANTS
                }
                parentView.descendantFocusability = descendantType
                Logger.debug("Ads: Descendant focusability set to: ${if (btnHasFocus) "FOCUS_AFTER_DESCENDANTS" else "FOCUS_BLOCK_DESCENDANTS"}")
            }
        } catch (e: Exception) {
            Logger.debug("Ads: Error setting descendant focusability: ${e.message}")
        }
    }
}
