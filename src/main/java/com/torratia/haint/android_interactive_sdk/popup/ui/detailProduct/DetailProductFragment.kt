/*
 * Shows one product's details inside an interactive ad popup and starts the quick-buy flow from
 * them. The fields set by a `newInstances` factory are copied into an activity-scoped
 * `AdsInteractiveViewModel`, and the product is then requested by id. Each result from the
 * observed `LiveData` goes through `bindView`, which fills the title, image, ribbon, prices and
 * description rows and sets which buttons are shown. The quick-buy button stays disabled until a
 * product is bound. Clicking it sends tracking and may run a customer check before navigating
 * through `AdsInteractiveNavigation` to the order-information screen.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui.detailProduct

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.torratia.haint.android_interactive_sdk.R
import com.torratia.haint.android_interactive_sdk.databinding.FragmentDetailProductBinding
import com.torratia.haint.android_interactive_sdk.popup.AdsInteractiveNavigation
import com.torratia.haint.android_interactive_sdk.popup.SharedPreferencesProxy
import com.torratia.haint.android_interactive_sdk.popup.Util
import com.torratia.haint.android_interactive_sdk.popup.model.Product
import com.torratia.haint.android_interactive_sdk.popup.model.User
import com.torratia.haint.android_interactive_sdk.popup.model.UserInformation
import com.torratia.haint.android_interactive_sdk.popup.remote.response.CheckCustomerResponse
import com.torratia.haint.android_interactive_sdk.popup.ui.detailProduct.adapter.DescriptionProductAdapter
import com.torratia.haint.android_interactive_sdk.popup.utils.GlideProxy
import com.torratia.haint.android_interactive_sdk.popup.utils.QuickPayUtils
import com.torratia.haint.android_interactive_sdk.popup.utils.ResourceProxy
import com.torratia.haint.android_interactive_sdk.popup.utils.TrackingUtils
import com.torratia.haint.android_interactive_sdk.popup.utils.ViewUtils
import com.torratia.haint.android_interactive_sdk.popup.view_model.AdsInteractiveViewModel
import java.util.Locale

class DetailProductFragment : Fragment() {

    interface OnBDAProductDetailViewCallback {
        fun onDetailProductBackClick()
        fun onBuyProductClick(product: Product?, user: User?)
        fun onTurnOffAdClick()
    }

    /**
     * Backing field for the view binding: non-null only from `onCreateView` until the end of
     * `onDestroyView`; reading `binding` outside that window throws a `NullPointerException`.
     */
    private var _binding: FragmentDetailProductBinding? = null
    private val binding: FragmentDetailProductBinding
        get() = _binding!!

    /**
     * Assigned in `onViewCreated`; any method that touches it earlier throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var adsInteractiveViewModel: AdsInteractiveViewModel

    /**
     * Read once from resources on first use, which must happen while the view exists, then cached
     * for the fragment's life; used as both the width and the height of the image load.
     */
    private val imageWidth: Int by lazy {
        binding.root.resources.getDimensionPixelSize(R.dimen._104sdp)
    }
    /**
     * Height of one description row, used with `itemHeightMargin` to size the description list in
     * `bindView`.
     */
    private val itemHeight: Int by lazy {
        binding.root.resources.getDimensionPixelSize(R.dimen.item_product_description_height)
    }
    private val itemHeightMargin: Int by lazy {
        binding.root.resources.getDimensionPixelSize(R.dimen.detail_product_vgv_description_margin_item)
    }
    /**
     * Created lazily and kept across view recreation; `onDestroyView` detaches it from the list
     * view.
     */
    private val descriptionProductAdapter: DescriptionProductAdapter by lazy { DescriptionProductAdapter() }

    /**
     * An empty or null id makes `getCurrentProductId` fall back to `productInput`'s uid.
     */
    var productId: String? = ""
    var productInput: Product? = null
    var fplayPhone: String? = ""
    var fplayId: String? = ""
    /**
     * Default dialog type when a caller sets none; `getAndApplyData` copies it into the view
     * model.
     */
    var typeAdsInteractiveDialog: String = "ADS_INTERACTIVE_TYPE_FROM_BANNER"
    /**
     * Rebuilt on every positive or negative click with the current `viewLifecycleOwner`.
     */
    private lateinit var trackingUtils: TrackingUtils
    companion object {
        /**
         * Factory for a caller that already has a `Product`; its uid becomes the id to fetch.
         * Values are stored in instance fields, not in the fragment's arguments `Bundle`.
         */
        fun newInstances(product: Product?,
                         fplayPhone: String,
                         fplayId: String,
                         typeAdsInteractiveDialog: String): DetailProductFragment {
            return DetailProductFragment().also {
                it.productInput = product
                it.fplayPhone = fplayPhone
                it.fplayId = fplayId
                it.typeAdsInteractiveDialog = typeAdsInteractiveDialog
            }
        }

        /**
         * Factory for a caller that has only an id; `productInput` stays null, so the view model
         * has no product until the fetch returns.
         */
        fun newInstances(productId: String?,
                         fplayPhone: String,
                         fplayId: String,
                         typeAdsInteractiveDialog: String): DetailProductFragment {
            return DetailProductFragment().also {
                it.productId = productId
                it.fplayPhone = fplayPhone
                it.fplayId = fplayId
                it.typeAdsInteractiveDialog = typeAdsInteractiveDialog
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching; `container` only supplies layout parameters.
        _binding = FragmentDetailProductBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Runs before `super` and before `_binding` is cleared, so the list view is still
        // reachable when its adapter is removed.
        binding.vgvDescriptionProduct.adapter = null
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so other screens of the popup share the product, type and user
        // information set here.
        adsInteractiveViewModel = ViewModelProvider(requireActivity(), SavedStateViewModelFactory(requireActivity().application, requireActivity()))[AdsInteractiveViewModel::class.java]
        // Order matters: the view model is filled before the fetch; the buy button is disabled
        // until `bindView` sees a product; listeners exist before any result arrives.
        getAndApplyData()
        disableButtonPositive()
        bindEventListeners()
        getProduct(getCurrentProductId())
        adsInteractiveViewModel.productId = getCurrentProductId()
    }

    private fun getAndApplyData() {
        adsInteractiveViewModel.let {
            it.type = typeAdsInteractiveDialog
            it.product = productInput?.copy()
            // Null phone or id becomes an empty string, which the positive click treats as missing
            // and answers by going straight to the order-information screen.
            it.userInformation = UserInformation(fplayId ?: "", fplayPhone ?: "")
            ViewUtils.logData("getAndApplyData --> type: ${it.type}, product: ${it.product}, userInformation: ${it.userInformation}")
            it.resetDataDetailProduct()
        }
    }

    /**
     * Example: `productId` "" and `productInput.uid` "A1" give "A1"; with both missing the result
     * is "", which is still sent to `getProduct`.
     */
    private fun getCurrentProductId(): String {
        return if (productId.isNullOrEmpty()) {
            productInput?.uid ?: ""
        } else {
            productId!!
        }
    }

    /**
     * Called after the fetch either errors or returns data. If the view model holds a product, it
     * renders it and enables quick buy; otherwise it keeps quick buy disabled and shows the
     * default error as a floating message.
     */
    @SuppressLint("SetTextI18n")
    internal fun bindView() {
        binding.apply {
            vgvDescriptionProduct.adapter = descriptionProductAdapter
            adsInteractiveViewModel.product?.run {
                enableButtonPositive()
                // A blank phone shows the close button and hides the buy-with-phone group; a known
                // phone does the reverse. Because these two paths show and hide `ivThunder` in
                // opposite ways, the thunder icon follows the chosen path.
                if (adsInteractiveViewModel.getPhoneNumber().isBlank()) {
                    disableButtonBuyWithPhone()
                    enableButtonNegative()
                } else {
                    enableButtonBuyWithPhone()
                    disableButtonNegative()
                }
                tvTitle.text = displayNameDetail ?: ""
                GlideProxy.loadImage(Glide.with(this@DetailProductFragment), ivProduct, imageCover ?: "", imageWidth, imageWidth)
                // Only the first tag counts. A non-empty value1 other than "0" wins, so "20" gives
                // "-20%". Otherwise a non-empty value2 is shown as is. With neither value, or no
                // tags at all, the ribbon is hidden.
                this.tags?.getOrNull(0)?.run {
                    if (nameTagValue1.isNullOrEmpty() || nameTagValue1 == "0") {
                        if (!nameTagValue2.isNullOrEmpty()) {
                            setRibbonText(nameTagValue2)
                        } else {
                            ViewUtils.hide(tvRibbon)
                        }
                    } else {
                        // `%%` is the escaped literal percent sign in the format string.
                        setRibbonText(String.format(Locale.getDefault(), "-%s%%", nameTagValue1))
                    }
                } ?: ViewUtils.hide(tvRibbon)
                // Final price is shown only when `priceWithVat` is non-empty; the listed price is
                // shown struck through only when it is non-empty and not "0". With no pricing,
                // both prices are hidden.
                pricing?.let {
                    tvFinalPrice.apply {
                        if (!it.priceWithVat.isNullOrEmpty() && it.priceWithVat!!.isNotEmpty()) {
                            this.text = Util.formatPrice(it.priceWithVat)
                            ViewUtils.show(this)
                        } else {
                            ViewUtils.hide(this)
                        }
                    }
                            .also { view ->
                                tvPromotePrice.apply {
                                    if (!it.listedPriceWithVat.isNullOrEmpty()
                                            && it.listedPriceWithVat!!.isNotEmpty()
                                            && it.listedPriceWithVat != "0") {
                                        text = Util.formatPrice(it.listedPriceWithVat)
                                        paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                                        ViewUtils.show(this)
                                    } else {
                                        ViewUtils.hide(this)
                                    }
                                }
                            } ?: kotlin.run {
                        tvFinalPrice.apply {
                            ViewUtils.hide(this)
                        }
                        tvPromotePrice.apply {
                            ViewUtils.hide(this)
                        }
                    }
                } ?: kotlin.run {
                    tvFinalPrice.apply {
                        ViewUtils.hide(this)
                    }
                    tvPromotePrice.apply {
                        ViewUtils.hide(this)
                    }
                }
                // Null or empty short descriptions are dropped before binding. Height is rows
                // times `itemHeight` plus a margin between rows: 3 rows at 40px with an 8px margin
                // give 3*40+2*8 = 136. Zero or one row gets a single `itemHeight`.
                shortDescription?.let { sd ->
                    val list = listOf(sd.shortDes1, sd.shortDes2, sd.shortDes3, sd.shortDes4).filterNot { s -> s.isNullOrEmpty() }
                    descriptionProductAdapter.bind(list)
                    vgvDescriptionProduct.apply {
                        this.layoutParams = this.layoutParams.apply {
                            descriptionProductAdapter.data().size.run {
                                if (this > 1) {
                                    height = (itemHeight * this) + (itemHeightMargin * (this - 1))
                                } else {
                                    height = itemHeight
                                }
                            }
                        }
                        ViewUtils.show(this)
                    }
                } ?: kotlin.run {
                    ViewUtils.hide(vgvDescriptionProduct)
                }

                // Button labels come from stored preferences under these keys, falling back to
                // string resources; skipped when the fragment has no context.
                context?.run {
                    binding.tvPositive.text = SharedPreferencesProxy.getInstance(this).getString(
                            "quickpay_button_name",
                            this.getString(R.string.text_quick_buy))
                    binding.btNegative.text = SharedPreferencesProxy.getInstance(this).getString(
                            "close_button_name",
                            this.getString(R.string.text_ignore))
                    binding.btBuyWithPhone.text = SharedPreferencesProxy.getInstance(this).getString(
                            "buy_with_phone_button_name",
                            this.getString(R.string.text_buy_with_phone))
                }
                // Puts initial focus on quick buy; the focus listener in `bindEventListeners` then
                // reacts when focus changes.
                binding.btPositive.requestFocus()
            } ?: kotlin.run {
                // No product, from input or fetch, leaves quick buy disabled and shows the default
                // error.
                disableButtonPositive()
                showErrorMessage(context?.getString(R.string.error_message_default) ?: "")
            }
        }

    }

    /**
     * The click listener checks this state through `ViewUtils.isEnableState`, so clicks do nothing
     * until `bindView` enables the button.
     */
    private fun disableButtonPositive() {
        ViewUtils.setDisableState(binding.btPositive)
    }

    private fun enableButtonPositive() {
        ViewUtils.setEnableState(binding.btPositive)
    }

    /**
     * Shows the close button, its padding view and the thunder icon together; paired with
     * `disableButtonNegative`.
     */
    private fun enableButtonNegative() {
        binding.apply {
            btNegative.visibility = View.VISIBLE
            vPadding.visibility = View.VISIBLE
            ViewUtils.show(ivThunder)
        }
    }

    /**
     * `GONE` removes the close button and its padding from layout, not just from sight.
     */
    private fun disableButtonNegative() {
        binding.apply {
            btNegative.visibility = View.GONE
            vPadding.visibility = View.GONE
        }
    }

    /**
     * Wires the three buttons and the quick-buy focus behaviour.
     */
    private fun bindEventListeners() {
        binding.apply {
            btPositive.setOnClickListener {
                // A click while disabled is ignored.
                if (!ViewUtils.isEnableState(btPositive)) {
                } else {
                    trackingUtils = TrackingUtils(viewLifecycleOwner, adsInteractiveViewModel)
                    trackingUtils.sendTrackingV2(
                            title = adsInteractiveViewModel.product?.displayNameDetail,
                            price = adsInteractiveViewModel.product?.pricing?.priceWithVat,
                            productUid = adsInteractiveViewModel.product?.productUid,
                            IOD = QuickPayUtils.CLICK_INTERACTIVE_QUICKPAY
                    )
                    // The customer is checked only when both phone and id are non-empty; a missing
                    // value, or no user information, goes straight to the order-information
                    // screen.
                    adsInteractiveViewModel.userInformation?.run {
                        if (fplayUserPhone.isNotEmpty() && fplayUserId.isNotEmpty()) {
                            checkCustomer(fplayUserPhone, fplayUserId)
                        } else {
                            AdsInteractiveNavigation.instance.navigateToInputOrderInformationFragment()
                        }
                    } ?: kotlin.run {
                        AdsInteractiveNavigation.instance.navigateToInputOrderInformationFragment()
                    }

                }
            }
            // On focus change this toggles the label's selected state and the thunder icon tint.
            // Gaining focus also sends a local broadcast with this action string, but only while a
            // context is present.
            btPositive.setOnFocusChangeListener { _, hasFocus ->
                tvPositive.isSelected = hasFocus
                ivThunder.setColorFilter(ContextCompat.getColor(root.context,
                   if (hasFocus) R.color.color_on_surface_variant else R.color.color_on_surface_variant_v2))
                if (hasFocus) {
                    context?.run {
                        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("UPDATE_SELECT_ITEM_ADS_INTERACTIVE_ACTION"))
                    }
                }
            }
            // Close sends tracking with the close code, then navigates back through
            // `goBackRenreTia`.
            btNegative.setOnClickListener {
                trackingUtils = TrackingUtils(viewLifecycleOwner, adsInteractiveViewModel)
                trackingUtils.sendTrackingV2(
                        title = adsInteractiveViewModel.product?.displayNameDetail,
                        price = adsInteractiveViewModel.product?.pricing?.priceWithVat,
                        productUid = adsInteractiveViewModel.product?.productUid,
                        IOD = QuickPayUtils.CLICK_INTERACTIVE_CLOSE
                )
                AdsInteractiveNavigation.instance.goBackRenreTia()

            }
            // Navigates to the phone quick-pay screen with no tracking call.
            btBuyWithPhone.setOnClickListener {
                AdsInteractiveNavigation.instance.navigateToPhoneQuickPayFragment()
            }
        }
    }

    /**
     * A null text hides the ribbon. Otherwise the text is set and the ribbon shown, returning
     * early when `ViewUtils.show` returns non-null; a null return falls through to hiding it.
     */
    private fun setRibbonText(ribbonText: String?) {
        binding.apply {
            tvRibbon.let {
                ribbonText?.run {
                    it.text = this
                    if (ViewUtils.show(it) != null) return
                }
                ViewUtils.hide(it)
            }
        }
    }

    /**
     * The view model passes back a `LiveData` that is observed with the view's lifecycle owner, so
     * updates stop with the view. Loading shows the progress bar. An error hides it and binds
     * whatever product the view model already holds. Server data hides it, may replace the
     * product, then binds.
     */
    private fun getProduct(productId: String) {
        adsInteractiveViewModel.getProduct(productId, { liveData ->
            liveData.observe(viewLifecycleOwner) { resource ->
                ResourceProxy(resource = resource, onErrorFunc = {
                    hideProgress()
                    bindView()
                    ViewUtils.logData("getProduct -> onErrorFunc -> $it")
                }, onLoadingFunc = {
                    showProgress()
                    ViewUtils.logData("getProduct -> onLoadingFunc")
                }, onFailureFunc = {
                }, onParseErrorFunc = {
                }, onServerDataFunc = { res ->
                    hideProgress()
                    res.statusCode?.run {
                        // Only status 200 replaces the product, with the first returned item, or
                        // null for an empty list, which makes `bindView` show the error. Any other
                        // status keeps the product taken from `productInput`.
                        when (this) {
                            200 -> {
                                adsInteractiveViewModel.product = res.products?.firstOrNull()
                            }
                        }
                    }
                    bindView()
                    ViewUtils.logData("getProduct -> onServerDataFunc -> $res")
                }, onServerIsWorkingFunc = {

                }).process()
            }
        }, this@DetailProductFragment.viewLifecycleOwner)
    }

    /**
     * The message is dropped silently when the fragment has no context; a null message is shown as
     * an empty string.
     */
    private fun showErrorMessage(message: String?) {
        context?.run {
            AdsInteractiveNavigation.instance.showMessageFloating(
                    getString(R.string.text_title_notification), message ?: "")
        }

    }

    /**
     * Shown while the product fetch or customer check is loading, and hidden when either returns
     * data or an error.
     */
    internal fun showProgress() {
        ViewUtils.show(binding.pbLoading.root)
    }

    internal fun hideProgress() {
        ViewUtils.hide(binding.pbLoading.root)
    }

    /**
     * Looks up the customer by phone and id, passing an empty string as the third argument.
     * Results flow as in `getProduct`, ending in `checkCustomerSuccess` or `checkCustomerFailed`.
     */
    private fun checkCustomer(phone: String, id: String) {
        adsInteractiveViewModel.checkCustomer(phone, id, "", { liveData ->
            liveData.observe(viewLifecycleOwner) { resource ->
                ResourceProxy(resource = resource, onErrorFunc = {
                    hideProgress()
                    checkCustomerFailed(it)
                    ViewUtils.logData("checkCustomer -> onErrorFunc -> $it")
                }, onLoadingFunc = {
                    showProgress()
                    ViewUtils.logData("checkCustomer -> onLoadingFunc")
                }, onFailureFunc = {
                }, onParseErrorFunc = {
                }, onServerDataFunc = { res ->
                    hideProgress()
                    res.let {
                        // Status 200 passes on the returned user, even if it is null; any other
                        // status counts as failure.
                        when (it.statusCode) {
                            200 -> {
                                checkCustomerSuccess(it.user)
                            }
                            else -> {
                                // The server message is used when non-empty; a null or empty
                                // message falls back to the default error string.
                                it.message?.let { mess ->
                                    checkCustomerFailed(
                                            if (mess.isNotEmpty()) it.message else getString(R.string.error_message_default))
                                } ?: kotlin.run {
                                    checkCustomerFailed(getString(R.string.error_message_default))
                                }
                            }
                        }
                    }
                }, onServerIsWorkingFunc = {

                }).process()
            }
        }, this@DetailProductFragment.viewLifecycleOwner)
    }

    /**
     * Failure only logs the message and still navigates to the order-information screen, the same
     * destination as success.
     */
    internal fun checkCustomerFailed(message: String?) {
        ViewUtils.logData("checkCustomerFailed $message")
        AdsInteractiveNavigation.instance.navigateToInputOrderInformationFragment()
    }

    /**
     * Copies the returned name and phone into the existing user information, or into a new
     * `UserInformation` when none exists. A null user becomes an empty
     * `CheckCustomerResponse.User` and blank strings, so the next screen never sees null here.
     */
    internal fun checkCustomerSuccess(user: CheckCustomerResponse.User?) {
        ViewUtils.logData("checkCustomerSuccess $user")
        adsInteractiveViewModel.userInformation?.let {
            it.userNameProfileFromApp = user?.customerName ?: ""
            it.userPhoneProfileFromApp = user?.phoneNumber ?: ""
            it.user = user ?: CheckCustomerResponse.User()
        } ?: kotlin.run {
            adsInteractiveViewModel.userInformation = UserInformation().also {
                it.user = user ?: CheckCustomerResponse.User()
                it.userNameProfileFromApp = user?.customerName ?: ""
                it.userPhoneProfileFromApp = user?.phoneNumber ?: ""
            }
        }
        AdsInteractiveNavigation.instance.navigateToInputOrderInformationFragment()
    }


    /**
     * Shows the buy-with-phone button with its text block and separator lines, and hides the
     * thunder icon; used when a phone number is known.
     */
    @SuppressLint("SetTextI18n")
    private fun enableButtonBuyWithPhone() {
        binding.apply {
            llTextBack.visibility = View.VISIBLE
            line1.visibility = View.VISIBLE
            ivLine1.visibility = View.VISIBLE
            ivLine2.visibility = View.VISIBLE
            btBuyWithPhone.visibility = View.VISIBLE
            ViewUtils.hide(ivThunder)

        }
    }

    /**
     * Removes the whole buy-with-phone group from layout; used when no phone number is known.
     */
    private fun disableButtonBuyWithPhone() {
        binding.apply {
            llTextBack.visibility = View.GONE
            line1.visibility = View.GONE
            ivLine1.visibility = View.GONE
            ivLine2.visibility = View.GONE
            btBuyWithPhone.visibility = View.GONE
        }
    }
}
