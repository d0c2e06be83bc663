/*
 * Hosts the product-detail flow in a FrameLayout and receives that screen's buy, back and turn-off
 * clicks. setProduct registers this view with AdsInteractiveNavigation as the current layout, then
 * navigates to the detail fragment. The click handlers send tracking events through QuickPayUtils
 * and pass exits to the host's OnBDAMainViewCallback. setCallback must run before the user clicks,
 * because back and turn-off do nothing while no callback is set.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.torratia.haint.android_interactive_sdk.popup.AdsInteractiveNavigation
import com.torratia.haint.android_interactive_sdk.popup.Utils
import com.torratia.haint.android_interactive_sdk.popup.model.LogRequest
import com.torratia.haint.android_interactive_sdk.popup.model.Product
import com.torratia.haint.android_interactive_sdk.popup.model.User
import com.torratia.haint.android_interactive_sdk.popup.ui.detailProduct.DetailProductFragment
import com.torratia.haint.android_interactive_sdk.popup.utils.QuickPayUtils

class BDAMainView : FrameLayout, DetailProductFragment.OnBDAProductDetailViewCallback {
    private var product: Product? = null
    private var callback: OnBDAMainViewCallback? = null
    var type: Int = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * Only a product with pricing leads on to the order form. The click is logged with name, VAT
     * price (empty if absent) and uid. Without pricing, an error is logged and nothing else
     * happens.
     */
    override fun onBuyProductClick(product: Product?, user: User?) {
        val request = LogRequest()
        if (product!!.pricing != null) {
            request.item_name = product.displayName
            request.item_price =
                if (product.pricing != null) product.pricing?.priceWithVat ?: "" else ""
            request.item_uid = product.productUid
            QuickPayUtils.logTracking(QuickPayUtils.CLICK_INTERACTIVE_QUICKPAY, request)
            AdsInteractiveNavigation.instance.navigateToInputOrderInformationFragment()
        } else {
            Utils.logError(
                "FADS_SDK_INTERACTIVE ",
                "BDAMainView:onBuyProductClick: Insufficient product information",
                false
            )
        }

    }

    /**
     * The host is told to exit before the close event is logged. Logging happens only when a
     * Product was stored by setProduct(Product, ...), and any exception is caught and logged.
     */
    override fun onDetailProductBackClick() {
        if (callback != null) {
            try {
                callback!!.onQuickPayExit()

                if (product != null) {
                    val request = LogRequest()
                    request.item_name = product!!.displayName
                    request.item_price =
                        if (product!!.pricing != null) product!!.pricing!!.priceWithVat else ""
                    request.item_uid = product!!.productUid
                    QuickPayUtils.logTracking(QuickPayUtils.CLICK_INTERACTIVE_CLOSE, request)
                }
            } catch (e: Exception) {
                Utils.logError("FADS_SDK_INTERACTIVE ", "LogRequest: " + e.message, false)
            }
        }
    }

    /**
     * The close event is logged before the exit callback. If building the request throws, for
     * example when no Product or pricing is stored, the catch still calls onQuickPayExit so the
     * host exits either way.
     */
    override fun onTurnOffAdClick() {
        try {
            if (callback != null) {
                val request = LogRequest()
                request.item_name = product!!.displayName
                request.item_price = product!!.pricing!!.priceWithVat
                request.item_uid = product!!.productUid
                QuickPayUtils.logTracking(QuickPayUtils.CLICK_INTERACTIVE_CLOSE, request)
                callback!!.onQuickPayExit()
            }
        } catch (e: Exception) {
            e.message
            if (callback != null) {
                callback!!.onQuickPayExit()
            }
        }

    }

    fun setCallback(callback: OnBDAMainViewCallback?, type: Int) {
        this.callback = callback
        this.type = type
    }

    /**
     * The product is stored for later close logging. This view is made the navigation target
     * before navigating, so the fragment is shown here.
     */
    fun setProduct(product: Product?, source: String?) {
        this.product = product
        AdsInteractiveNavigation.instance.updateCurrentFrameLayout(this)
        AdsInteractiveNavigation.instance.navigateToProductDetailFragment(
            product,
            source!!
        )
    }

    /**
     * This variant stores no product, so a later back click skips close logging.
     */
    fun setProduct(productKey: String?, source: String?) {
        AdsInteractiveNavigation.instance.updateCurrentFrameLayout(this)
        AdsInteractiveNavigation.instance.navigateToProductDetailFragment(
            productKey,
            source!!
        )
    }

    interface OnBDAMainViewCallback {
        fun onQuickPayExit()

        fun onVoiceClicked(type: Int)

        fun onChangeFocusItemView(focusItem: String?)
    }
}
