package com.torratia.haint.android_interactive_sdk.popup

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.torratia.haint.android_interactive_sdk.popup.model.AdsResponse
import com.torratia.haint.android_interactive_sdk.popup.ui.scaleAdsLayout.ScaleAdsView
import com.torratia.haint.android_interactive_sdk.popup.utils.QuickPayUtils

/**
 * The interactive SDK as the app starts it: built from the ad server's interactive answer (JSON)
 * and the viewer's identity, it shows the products beside the scaled-down video (ScaleAdsView) or
 * in the quick-pay dialog, and tells the app when the popup shows and closes.
 */
class InteractiveCoreSDK private constructor(private val builder: Builder) {

    interface PopUpListener {
        fun onExit()

        fun onShowListener()
    }

    private val adsResponse: AdsResponse? =
        builder.adsResponse?.takeIf { it.isNotEmpty() }?.let { Utils.jsonToObject(it, AdsResponse::class.java) }

    /**
     * True from the popup's show until it closes.
     */
    var isPopupShowing: Boolean = false
        private set

    private val popUpListener = object : QuickPayDialog.QuickPayDialogListener, ScaleAdsView.onOutStreamDialogListener {
        override fun onExit() {
            isPopupShowing = false
            builder.popUpListener?.onExit()
        }

        override fun onShowViewInteractiveListener() {
            isPopupShowing = true
            builder.popUpListener?.onShowListener()
        }
    }

    private fun attachNavigation(): Boolean {
        val activity = builder.activity as? FragmentActivity ?: return false
        AdsInteractiveNavigation.instance.updateFragmentManager(activity.supportFragmentManager)
        AdsInteractiveNavigation.instance.updateCurrentLiftCycleOwner(activity)
        return true
    }

    /**
     * Shows the answer's products under and beside the video in [container], which shrinks to make
     * room; nothing shows without an answer holding products.
     */
    fun showScaleVideo(context: Context?, scaleAdsView: ScaleAdsView?, container: View?) {
        val response = adsResponse ?: return
        if (context == null || scaleAdsView == null || container == null || !attachNavigation()) return
        scaleAdsView.setOnBDAOutStreamListener(popUpListener)
        scaleAdsView.setAdsResponse(response)
        scaleAdsView.showQuickPayView(container)
    }

    /**
     * Opens the quick-pay dialog on the answer's products, or else on the product id given.
     */
    fun showPopUpInteractive(context: Context?) {
        if (context == null || !attachNavigation()) return
        val navigation = AdsInteractiveNavigation.instance
        if (adsResponse != null) {
            quickPayDialog = navigation.navigateToQuickPayDialog(adsResponse, popUpListener)
        } else if (builder.productId.isNotEmpty()) {
            quickPayDialog = navigation.navigateToQuickPayDialog(builder.productId, popUpListener)
        }
    }

    private var quickPayDialog: QuickPayDialog? = null

    /** Closes the quick-pay dialog this SDK opened, if it still shows. */
    fun dismissQuickPayDiaLog() {
        quickPayDialog?.dismissAllowingStateLoss()
        quickPayDialog = null
        isPopupShowing = false
    }

    class Builder {
        internal var adsResponse: String? = null
        internal var productId: String = ""
        internal var activity: Activity? = null
        internal var popUpListener: PopUpListener? = null
        private var userId: String? = null
        private var userPhone: String? = null
        private var mac: String? = null
        private var platform: String? = null
        private var isAppProduction = true
        private var isDarkMode = false

        fun setUserId(userId: String?) = apply { this.userId = userId }

        fun setUserPhone(userPhone: String?) = apply { this.userPhone = userPhone }

        fun setAdsResponse(adsResponse: String?) = apply { this.adsResponse = adsResponse }

        fun setMac(mac: String?) = apply { this.mac = mac }

        fun setPlatform(platform: String?) = apply { this.platform = platform }

        fun setProductId(productId: String?) = apply { this.productId = productId ?: "" }

        fun setActivity(activity: Activity?) = apply { this.activity = activity }

        fun setIsAppProduction(isAppProduction: Boolean) = apply { this.isAppProduction = isAppProduction }

        fun setDarkMode(isDarkMode: Boolean) = apply { this.isDarkMode = isDarkMode }

        fun setOnPopUpListener(listener: PopUpListener?) = apply { this.popUpListener = listener }

        /**
         * The viewer and the environment are the SDK's process-wide values (QuickPayUtils), which
         * its requests and tracking read.
         */
        fun build(): InteractiveCoreSDK {
            activity?.let { QuickPayUtils.initQuickPay(it, userId, userPhone, mac, platform, isAppProduction, isDarkMode) }
            return InteractiveCoreSDK(this)
        }
    }
}
