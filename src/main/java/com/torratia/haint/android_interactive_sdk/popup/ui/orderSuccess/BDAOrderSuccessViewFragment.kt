/*
 * Shows an order-success screen, filling its labels from the order, ship fee and quantity data
 * held by the shared AdsInteractiveViewModel, and wiring a confirm button and a next-order button.
 * onViewCreated gets the activity-scoped view model first, because bindView reads it to set button
 * visibility, text and focus, apply dark styling and fill the texts. initEventListener then
 * attaches the click and focus listeners. The binding is usable only between onCreateView and
 * onDestroyView. A click tells the optional callback first, then navigates through the
 * AdsInteractiveNavigation singleton.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui.orderSuccess

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.torratia.haint.android_interactive_sdk.R
import com.torratia.haint.android_interactive_sdk.databinding.FragmentOrderSuccessBannerBinding
import com.torratia.haint.android_interactive_sdk.popup.AdsInteractiveNavigation
import com.torratia.haint.android_interactive_sdk.popup.Utils
import com.torratia.haint.android_interactive_sdk.popup.model.Product
import com.torratia.haint.android_interactive_sdk.popup.utils.ViewUtils
import com.torratia.haint.android_interactive_sdk.popup.view_model.AdsInteractiveViewModel

class BDAOrderSuccessViewFragment : Fragment() {

    /**
     * Backing field for the view binding; it is non-null only while the fragment's view exists.
     */
    private var _binding: FragmentOrderSuccessBannerBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, so listeners
     * and binders must only run while the view is alive.
     */
    private val binding get() = _binding!!
    private var callback: OnBDAOrderSuccessCallback? = null

    /**
     * Set in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var adsInteractiveViewModel: AdsInteractiveViewModel

    /**
     * Compared with KEY_NOTIFY_PRE_ORDER and KEY_NOTIFY_ORDER_SUCCESS; its starting value 0
     * matches neither, so that value takes the else paths in bindView and enableDarkMode.
     */
    private var type = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentOrderSuccessBannerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree so the fragment does not hold views after they are destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoping the provider to the activity returns the same AdsInteractiveViewModel instance
        // that other fragments of that activity get, which is how the order data reaches this
        // screen.
        adsInteractiveViewModel = ViewModelProvider(
            requireActivity(),
            SavedStateViewModelFactory(requireActivity().application, requireActivity())
        )[AdsInteractiveViewModel::class.java]

        // These must run after the view model is assigned above, since bindView and bindText read
        // it.
        bindData()
        bindView()
        initEventListener()
    }

    private fun bindData() {
    }

    /**
     * Shows a floating success message with two string resources; it does nothing when the
     * fragment is not attached and context is null.
     */
    private fun bindNotificationOrderSuccess() {
        context?.let {
            AdsInteractiveNavigation.instance.showMessageFloating(
                it.getString(R.string.text_title_notification_payment_success),
                it.getString(R.string.text_notification_payment_success)
            )
        }
    }

    /**
     * Runs only while a context is available; the value returned by let is not used.
     */
    private fun bindText() = context?.let { context ->
        binding.tvTitle.text = adsInteractiveViewModel.order?.stringFormat?.checkoutTitle
            ?: ""

        // When the subtitle is null, tvHint is hidden instead.
        adsInteractiveViewModel.order?.stringFormat?.checkoutSubtitle?.let {
            // Highlight the last 12 characters of the subtitle
            val stringFormat = if (it.length > 12) {
                val color = ContextCompat.getColor(
                    context,
                    R.color.color_E93013
                )
                val strSpannable = SpannableString(it)
                // For a 20-character subtitle the span covers indices 8 to 20, so the last 12
                // characters take color_E93013; a subtitle of 12 or fewer characters is shown
                // uncolored.
                strSpannable.setSpan(
                    ForegroundColorSpan(color),
                    it.length - 12,
                    it.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                strSpannable
            } else {
                it
            }
            binding.tvHint.text = stringFormat
        } ?: ViewUtils.hide(binding.tvHint)

        // The delivery time comes from the first source present: shipFee's seconds value, where
        // null becomes 0, then the order's estimateDeliveryByPhone, then estimateDeliveryText
        // through Utils.setTextAndVisibleView. Each fallback is reached when the expression before
        // it yields null, for example when shipFee is null.
        adsInteractiveViewModel.shipFee?.let { shipFee ->
            binding.shipTime.text = ViewUtils.getTimeFormat(
                (shipFee.estimatedDeliveryTimeInSecond ?: 0).toLong()
            )
            ViewUtils.show(binding.shipTime)
        } ?: adsInteractiveViewModel.order?.estimateDeliveryByPhone?.let {
            binding.shipTime.text = ViewUtils.getTimeFormat(it.toLong())
            ViewUtils.show(binding.shipTime)
        } ?: Utils.setTextAndVisibleView(
            binding.shipTime,
            adsInteractiveViewModel.order?.stringFormat?.estimateDeliveryText,
            false
        )
    }



    private fun bindView() {
        // Chooses button text and focus from type; the stream check further down can override what
        // this branch sets.
        if (type == KEY_NOTIFY_PRE_ORDER) {
            binding.textBnConfirm.text =
                adsInteractiveViewModel.order?.stringFormat?.finishButtonName
            ViewUtils.show(binding.btnNextorder)
            binding.btnNextorder.requestFocus()
        } else {
            ViewUtils.hide(binding.btnNextorder)
            binding.textBnConfirm.text = adsInteractiveViewModel.order?.stringFormat?.complete
            binding.textBnConfirm.requestFocus()
        }
        // Runs after the focus request above, so its isFocused check on btnNextorder sees the
        // focus chosen by the type branch, not the one chosen by the stream branch below.
        enableDarkMode()
        bindText()
        binding.tvOrderId.text = adsInteractiveViewModel.order?.orderCode ?: ""

        // The count falls back from the order's quantity to userQuantity and then to 1; with both
        // null the label reads "1 sản phẩm".
        binding.tvQuantity.text = (adsInteractiveViewModel.order?.quantity
            ?: adsInteractiveViewModel.userQuantity ?: 1).toString() + " sản phẩm"
        binding.tvValuePrice.text = adsInteractiveViewModel.order?.amountFormat ?: ""
        binding.tvName.text =
            adsInteractiveViewModel.order?.displayName ?: adsInteractiveViewModel.getNameProduct()

        // Runs last, so its visibility, text and focus settings for both buttons replace those
        // from the type branch above. Stream orders get both buttons with next-order focused; all
        // others get confirm only.
        if (adsInteractiveViewModel.type == "ADS_INTERACTIVE_TYPE_FROM_STREAM") {
            binding.textBtnNextorder.text =
                adsInteractiveViewModel.order?.stringFormat?.continueButtonName
            binding.textBnConfirm.text =
                adsInteractiveViewModel.order?.stringFormat?.finishButtonName
            ViewUtils.show(binding.btnNextorder)
            ViewUtils.show(binding.bnConfirm)
            binding.btnNextorder.requestFocus()
        } else {
            ViewUtils.hide(binding.btnNextorder)
            ViewUtils.show(binding.bnConfirm)
            binding.textBnConfirm.text = adsInteractiveViewModel.order?.stringFormat?.complete
            binding.bnConfirm.requestFocus()
        }
    }

    @SuppressLint("SetTextI18n")
    fun setData(
        title: String?,
        count: Int,
        subtitle: String?,
        product: Product?
    ) {
    }

    private fun initEventListener() {
        // The callback is told before navigation; with no callback set, the navigation still
        // happens.
        binding.bnConfirm.setOnClickListener {
            callback?.onOrderSuccessConfirmClick()
            AdsInteractiveNavigation.instance.goBackRenreTia()
        }

        // Copies focus into the label's selected state so the label can follow the button's focus.
        binding.bnConfirm.setOnFocusChangeListener { _, hasFocus ->
            binding.textBnConfirm.isSelected = hasFocus
        }

        // Notifies the callback, pops the current back-stack entry, then sends the
        // NEXT_ITEM_ADS_INTERACTIVE_ACTION local broadcast. The broadcast is skipped if the
        // fragment has lost its context by then.
        binding.btnNextorder.setOnClickListener {
            callback?.onClickNextOrder()
            AdsInteractiveNavigation.instance.popCurrentBackStack()
            context?.let {
                LocalBroadcastManager.getInstance(it).sendBroadcast(Intent("NEXT_ITEM_ADS_INTERACTIVE_ACTION"))
            }
        }

        binding.btnNextorder.setOnFocusChangeListener { _, hasFocus ->
            binding.textBtnNextorder.isSelected = hasFocus
        }
    }

    /**
     * Replaces any earlier callback; passing null stops the notifications but not the navigation
     * done by the clicks.
     */
    fun setOnBDAOrderSuccessListener(callback: OnBDAOrderSuccessCallback?) {
        this.callback = callback
    }

    /**
     * Implemented by the host to react to clicks on this screen; the listeners call
     * onClickNextOrder and onOrderSuccessConfirmClick.
     */
    interface OnBDAOrderSuccessCallback {
        fun onClickNextOrder()

        fun onOrderSuccessBackClick()

        fun onOrderSuccessConfirmClick()
    }

    /**
     * Applies the dark colors and backgrounds every time it is called, because nothing here checks
     * the system theme. It does nothing when context is null.
     */
    private fun enableDarkMode() {
        context?.let { context ->
            binding.tvTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.textPrimaryColor_dark
                )
            )
            binding.tvHint.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.textSecondaryColor_dark
                )
            )
            binding.rlContainer.background =
                ContextCompat.getDrawable(context, R.drawable.background_layout_dark)
            binding.llOrder.background = ContextCompat
                .getDrawable(context, R.drawable.ic_num_gray_dark)
            binding.bnConfirm.background = ContextCompat.getDrawable(
                context,
                R.drawable.background_button_selector_dark
            )
            binding.btnNextorder.background = ContextCompat.getDrawable(
                context,
                R.drawable.background_button_selector_dark
            )
            binding.tvProduct.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.textPrimaryColor_dark
                )
            )
            binding.tvOrder.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.textPrimaryColor_dark
                )
            )
            binding.tvQuantityTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.textPrimaryColor_dark
                )
            )
            binding.tvSum.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.textPrimaryColor_dark
                )
            )
            binding.tvDeliveryTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.textPrimaryColor_dark
                )
            )
            binding.tvName.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.textSecondaryColor_dark
                )
            )
            binding.tvOrderId.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.textSecondaryColor_dark
                )
            )
            binding.tvQuantity.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.textSecondaryColor_dark
                )
            )
            binding.tvValuePrice.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.textSecondaryColor_dark
                )
            )
            binding.shipTime.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.textSecondaryColor_dark
                )
            )
            // Both button labels start with the same selector so their color can change with their
            // state.
            binding.textBnConfirm.setTextColor(
                ContextCompat.getColorStateList(
                    context,
                    R.color.selector_button_header_dark
                )
            )
            binding.textBtnNextorder.setTextColor(
                ContextCompat.getColorStateList(
                    context,
                    R.color.selector_button_header_dark
                )
            )
            // Replaces the selector just set with the focus color on one label. The next-order
            // label wins when that button has focus; otherwise the confirm label gets it only when
            // type is KEY_NOTIFY_ORDER_SUCCESS.
            if (binding.btnNextorder.isFocused) {
                binding.textBtnNextorder.setTextColor(
                    ContextCompat.getColorStateList(
                        context,
                        R.color.textButtonFocusColor_dark
                    )
                )
            } else if (type == KEY_NOTIFY_ORDER_SUCCESS) {
                binding.textBnConfirm.setTextColor(
                    ContextCompat.getColorStateList(
                        context,
                        R.color.textButtonFocusColor_dark
                    )
                )
            }
        }
    }

    /**
     * Values that type is compared with to choose between the pre-order and order-success button
     * layouts.
     */
    companion object {
        private const val KEY_NOTIFY_ORDER_SUCCESS = 2
        private const val KEY_NOTIFY_PRE_ORDER = 1
    }
}
