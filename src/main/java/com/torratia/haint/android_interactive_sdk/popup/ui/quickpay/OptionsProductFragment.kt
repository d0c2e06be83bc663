/*
 * Shows a product's option groups, a quantity stepper and a confirm button in a quick-pay popup,
 * reading and writing state on a view model shared with the host activity. onViewCreated gets that
 * view model, resets its quick-pay data, then binds title, header, sales-quota state, option list,
 * quantity and button in that order. calculatorQuota works on copies of the product's option
 * groups on an IO thread, marks each option enabled or not from the sales quotas, then on the main
 * thread binds the adapter, sizes the list and enables or disables payment. The quantity limit
 * travels as the tag on tvQuantity, written by enablePayment and read by setQuantity. Confirming
 * stores quantity and options on the view model and opens either the order detail or the address
 * input, whose fragment result can lead back to the order detail.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui.quickpay

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.torratia.haint.android_interactive_sdk.R
import com.torratia.haint.android_interactive_sdk.databinding.FragmentQuickpayBannerV2Binding
import com.torratia.haint.android_interactive_sdk.databinding.LayoutProductHeaderV2Binding
import com.torratia.haint.android_interactive_sdk.popup.AdsInteractiveNavigation
import com.torratia.haint.android_interactive_sdk.popup.SharedPreferencesProxy
import com.torratia.haint.android_interactive_sdk.popup.Util
import com.torratia.haint.android_interactive_sdk.popup.model.Option
import com.torratia.haint.android_interactive_sdk.popup.model.OptionSalesQuota
import com.torratia.haint.android_interactive_sdk.popup.remote.body.PreOrderBody
import com.torratia.haint.android_interactive_sdk.popup.ui.quickpay.adapter.ProductListOptionAdaptor
import com.torratia.haint.android_interactive_sdk.popup.utils.GlideProxy
import com.torratia.haint.android_interactive_sdk.popup.utils.ViewUtils
import com.torratia.haint.android_interactive_sdk.popup.view_model.AdsInteractiveViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OptionsProductFragment : Fragment() {
    internal lateinit var adsInteractiveViewModel: AdsInteractiveViewModel

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws a NullPointerException.
     */
    private var _binding: FragmentQuickpayBannerV2Binding? = null
    internal val binding: FragmentQuickpayBannerV2Binding
            get() = _binding!!

    /**
     * Bound onto the same root view as binding, so the header views belong to the one inflated
     * layout and share its lifetime.
     */
    private var _headerBinding: LayoutProductHeaderV2Binding? = null
    private val headerBinding: LayoutProductHeaderV2Binding
        get() = _headerBinding!!

    /**
     * Current chosen quantity, starting at 1; setQuantity keeps it and the tvQuantity text in
     * step.
     */
    private var quantity = 1
    /**
     * Cap for the option list height: three rows plus the two gaps between them, e.g. row 40 px
     * and gap 8 px give 40*3 + 8*2 = 136 px.
     */
    private val maximumHeightVgvOptions by lazy {
        (itemOptionHeight * LIMIT_LINE_IN_OPTION_GROUP) + (itemOptionMargin * (LIMIT_LINE_IN_OPTION_GROUP - 1))
    }
    /**
     * Lazy values read resources through binding.root, so the first read must happen while the
     * view exists; the result is then kept for the fragment's lifetime, across view recreation.
     */
    private val itemOptionHeight by lazy {
        binding.root
            .resources
            .getDimensionPixelSize(R.dimen.dialog_quick_payment_item_option_height)
    }
    private val itemOptionMargin by lazy {
        binding.root
            .resources
            .getDimensionPixelSize(R.dimen.dialog_quick_payment_option_vertical_margin_top)
    }
    /**
     * Used as both width and height of the header product image.
     */
    private val imageWidth by lazy {
        binding.root
            .resources
            .getDimensionPixelSize(R.dimen.dialog_image_item_width)
    }
    /**
     * Created once per fragment and outlives the view; onDestroyView detaches it from the list.
     */
    internal val productListOptionAdaptor: ProductListOptionAdaptor by lazy {
        ProductListOptionAdaptor()
    }

    private fun bindButton() {
        ViewUtils.setTextColorWithState(binding.btPositive)
        ViewUtils.setTextColorWithState(binding.btPlus)
        ViewUtils.setTextColorWithState(binding.btMinus)
        // Label comes from the shared preference "confirm_button_name" with the string resource as
        // fallback; nothing is set or shown when the fragment has no context.
        context?.let {
            binding.btPositive.text =
                SharedPreferencesProxy.getInstance(it).getString("confirm_button_name", it.getString(R.string.text_continue))
            ViewUtils.show(binding.btPositive)
        }
        binding.btPositive.setOnClickListener {
            // The listener stays attached in every state, so this check is what stops a confirm
            // after disablePayment has run.
            if (ViewUtils.isEnableState(binding.btPositive)) {
                // Stored before navigating so the next screens read the chosen quantity and
                // options from the shared view model.
                adsInteractiveViewModel.userQuantity = quantity
                adsInteractiveViewModel.userOption = dataOptions
                // A non-empty uid is taken as a logged-in user; anything else goes to address
                // input.
                if (
                    adsInteractiveViewModel
                        .userInformation
                        ?.user
                        ?.uid
                        .isNullOrEmpty().not()
                ) {
                    // Case The user logged in and got the Customer Information,
                    // Then find the address with the field[isDefaultAddress] equals 'TRUE'
                    adsInteractiveViewModel.userInformation?.let { customerResponse ->
                        customerResponse.user?.let { user ->
                            ViewUtils.logData("user information $user")
                            (
                                // Get the first Address match with the field[isDefaultAddress] equals 'TRUE'
                                user
                                .altInfo
                                ?.find { it.isDefaultAddress == true }
                                ?: // Or, Get the first Address
                                user
                                    .altInfo
                                    ?.firstOrNull()
                                )?.also { selectedAlt ->
                                ViewUtils.logData("user information address find $selectedAlt")
                                // Default address first, otherwise the first one; a null or empty
                                // altInfo falls through to address input instead.
                                adsInteractiveViewModel.addressIdSelected = selectedAlt.uid
                                adsInteractiveViewModel.userAltInformation = user.altInfo
                                navigationToDetailOrder()
                            } ?: navigationToInputUserAddress()
                        } ?: navigationToInputUserAddress()
                    } ?: navigationToInputUserAddress()
                } else {
                    navigationToInputUserAddress()
                }
            }
        }
        // Only the positive button is used on this screen.
        ViewUtils.hide(binding.btNegative)
    }

    private fun navigationToDetailOrder() {
        AdsInteractiveNavigation.getInstance().navigateToDetailOrderInformationFragment()
    }

    /**
     * The request key is this class's simple name, the same key the result listener in
     * onViewCreated waits on.
     */
    private fun navigationToInputUserAddress() {
        AdsInteractiveNavigation.getInstance().navigateToInputUserInformationFragment(
            keyRequest = OptionsProductFragment::class.simpleName!!
        )
    }

    private fun bindData() = adsInteractiveViewModel.resetDataQuickPay()

    /**
     * Initial quota pass with firstInit set, using the view model's stored userOption converted to
     * option data; nothing is bound when product is null.
     */
    private fun bindInformationSaleQuota() {
        adsInteractiveViewModel.product?.let {
            productListOptionAdaptor.updateOptionsSalesQuotas(
                it.optionsSalesQuotas
            )
            calculatorQuota(
                firstInit = true,
                listOptionSelect = adsInteractiveViewModel.userOption?.map { option ->
                    option.toOptionData()
                }
            )
        }
    }

    private fun bindInformationProduct() {
        headerBinding.tvProductName.text = adsInteractiveViewModel.getNameProduct()
        headerBinding.tvProductPrice.text =
            Util.formatPrice(adsInteractiveViewModel.getPriceProduct().toString())
        GlideProxy.loadImage(
            glideRequests = Glide.with(this),
            imageView = headerBinding.ivProduct,
            imageUrl = adsInteractiveViewModel.getImageProduct(),
            width = imageWidth,
            height = imageWidth
        )
    }

    /**
     * bindInformationSaleQuota only launches a coroutine, so its main-thread updates land after
     * bindQuantity and bindButton have run and override their initial warning and button state.
     */
    private fun bindView() {
        bindTitle()
        bindInformationProduct()
        bindInformationSaleQuota()
        bindViewOptions()
        bindQuantity()
        bindButton()
    }

    private fun bindQuantity() {
        binding.btMinus.setOnClickListener {
            if (ViewUtils.isEnableState(binding.btMinus)) {
                // Minus never takes the quantity below 1.
                if (quantity > 1) {
                    setQuantity(--quantity)
                }
            }
        }
        binding.btPlus.setOnClickListener {
            if (ViewUtils.isEnableState(binding.btPlus)) {
                // Plus may request more than allowed; setQuantity clamps it to the limit stored in
                // the tag.
                setQuantity(++quantity)
            }
        }
        setQuantity(quantity)
        setWarningQuantity(visible = false)
    }

    /**
     * With no tag the value is taken as is; with a Long tag it is clamped to that limit, e.g. tag
     * 5 and request 7 give quantity 5 and text "5"; a tag of another type counts as limit 1.
     */
    private fun setQuantity(quantity: Int) {
        binding.tvQuantity.apply {
            if (tag == null) {
                this@OptionsProductFragment.quantity = quantity
                text = quantity.toString()
            } else {
                val limit = tag as? Long ?: 1L
                if (quantity > limit) {
                    this@OptionsProductFragment.quantity = limit.toInt()
                    text = limit.toString()
                } else {
                    this@OptionsProductFragment.quantity = quantity
                    text = quantity.toString()
                }
            }
        }
    }

    private fun bindTitle() {
        context?.let {
            headerBinding.tvTitle.apply {
                text = SharedPreferencesProxy.getInstance(it).getString("quickpay_title", it.getString(R.string.text_quick_buy))
                ViewUtils.show(this)
            }
        }
    }

    private fun bindViewOptions() {
        binding.vgvOption.apply {
            // Save limited children, align both window edges
            setSaveChildrenPolicy(2)
            setSmoothScrollSpeedFactor(3f)
            setSmoothScrollMaxPendingMoves(1)
            windowAlignment = 3
            setGravity(Gravity.START)
            adapter = productListOptionAdaptor
        }
        // Each selection change in the adapter reruns calculatorQuota with firstInit false, so
        // focus is left where it is.
        productListOptionAdaptor.setRefreshListOption(object : ProductListOptionAdaptor.RefreshListOption {
            override fun refreshListOption(listOptionSelect: List<Option.OptionData>) {
                calculatorQuota(listOptionSelect = listOptionSelect)
            }
        })
    }

    companion object {
        /**
         * Number of option rows shown before the list height stops growing.
         */
        const val LIMIT_LINE_IN_OPTION_GROUP = 3
    }

    /**
     * Recomputes which option values can be chosen and whether payment is possible for the current
     * selection.
     */
    private fun calculatorQuota(firstInit: Boolean = false, listOptionSelect: List<Option.OptionData>?) {
        // Runs in the view lifecycle scope, so the work is cancelled when the view is destroyed;
        // the computation runs on IO and the view updates on Main.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            adsInteractiveViewModel.product?.let { productRaw ->
                val product = productRaw.copy()
                // Groups and their option entries are copied, so setting enable and
                // positionItemSelected below changes copies and not the view model's product.
                val allDataOption = product
                    .listOption
                    .map {
                        val listData = it.listOptionData?.map { option ->
                            option.copy()
                        }
                        it.copy(
                            listOptionData = listData
                        )
                    }
                // Stay null and -1 unless the selection matches one complete sales quota.
                var userChooseSingleQuota: OptionSalesQuota? = null
                var positionChooseQuota = -1
                ViewUtils.logData("listOptionSelect: size is ${listOptionSelect?.size ?: 0}, $listOptionSelect")
                if (listOptionSelect.isNullOrEmpty().not()) {
                    // Map from user selection
                    val userSelectOption = listOptionSelect!!.map {
                        OptionSalesQuota.Option(
                            optionId = it.attributeId,
                            optionSelected = it.id?.toString() ?: ""
                        )
                    }
                    // Check is contains in option tree
                    if (listOptionSelect.size == allDataOption.size) {
                        product
                            .optionsSalesQuotas
                            ?.indexOfFirst { it.listOptionData?.containsAll(userSelectOption) == true }
                            .also {
                                // indexOfFirst gives -1 for no match, and the chain gives null
                                // when optionsSalesQuotas is null; both end as -1 and no chosen
                                // quota.
                                positionChooseQuota = it ?: -1
                                userChooseSingleQuota = if (it != null && it != -1) {
                                        product.optionsSalesQuotas!![it]
                                } else null
                            }
                    }
                    // For each group, that group's own selection is swapped for each candidate
                    // value and the quotas containing the whole combination are found; e.g. with
                    // red and M selected, size L is checked against quotas containing red and L.
                    allDataOption.forEach { optionGroup ->
                        val filterOptionFromAnother = userSelectOption.toMutableList()

                        filterOptionFromAnother.removeIf { it.optionId == optionGroup.optionId }
                        optionGroup.listOptionData?.forEachIndexed { index, data ->
                            val sameFilter = filterOptionFromAnother.toMutableList().apply {
                                add(data.toOptionSalesQuota())
                            }
                            product
                                .optionsSalesQuotas
                                ?.filter { it.listOptionData?.containsAll(sameFilter) == true }
                                .also { containsInOption ->
                                    if (containsInOption?.none { (it.salesQuota ?: 0L) > 0 } == true) {
                                        data.enable = false
                                    } else {
                                        data.enable = true
                                    }
                                    // Restores the highlighted row for the value the user had
                                    // already picked in this group.
                                    if (listOptionSelect.any { it.id == data.id && it.attributeId == data.attributeId }) {
                                        optionGroup.positionItemSelected = index
                                    }
                                }
                        }
                    }
                } else {
                    // With no selection, each value is enabled from its own salesQuota, with null
                    // counted as 0.
                    allDataOption.forEach { optionGroup ->
                        optionGroup.listOptionData?.forEach {
                            it.enable = (it.salesQuota ?: 0L) > 0
                        }
                    }
                }
                withContext(Dispatchers.Main) {
                    val dataOptions = allDataOption.toList()
                    if (dataOptions.isNotEmpty()) {
                        productListOptionAdaptor.bind(dataOptions)
                        binding.vgvOption.layoutParams.apply {
                            val itemLength = dataOptions.size
                            // Height grows with the number of groups up to the cap, e.g. row 40
                            // and gap 8: 2 groups give 96 px, 4 groups give 192 px and are capped
                            // at 136 px; one group gets one row.
                            if (itemLength > 1) {
                                val totalHeight = itemOptionHeight * itemLength +
                                    itemOptionMargin * itemLength
                                height = if (totalHeight > maximumHeightVgvOptions) {
                                    maximumHeightVgvOptions
                                } else {
                                    totalHeight
                                }
                            } else {
                                height = itemOptionHeight
                            }
                            binding.vgvOption.layoutParams = this
                        }
                        ViewUtils.show(binding.vgvOption)
                        // Complete selection: record its index, allow up to its quota (null counts
                        // as 1), show its notification text and refresh the header.
                        userChooseSingleQuota?.let {
                            adsInteractiveViewModel.indexOptionSalesQuota = positionChooseQuota
                            enablePayment(it.salesQuota ?: 1L)
                            setWarningQuantity(message = it.productNotification ?: "")
                            if (firstInit) {
                                binding.btPositive.requestFocus()
                            }
                            bindInformationProduct()
                        } ?: run {
                            adsInteractiveViewModel.indexOptionSalesQuota = positionChooseQuota
                            disablePayment()
                            setWarningQuantity(visible = false)
                            if (firstInit) {
                                binding.vgvOption.requestFocus()
                            }
                        }
                    } else {
                        // Product without option groups: only the product-level quota decides;
                        // when it is null, the payment state is left unchanged.
                        adsInteractiveViewModel.indexOptionSalesQuota = -1
                        product.salesQuota?.let {
                            if (it > 0) {
                                enablePayment(it)
                            } else {
                                disablePayment()
                            }
                            if (firstInit) {
                                binding.btPositive.requestFocus()
                            }
                        }
                        setWarningQuantity(message = product.productNotification ?: "")
                        ViewUtils.hide(binding.vgvOption)
                    }
                }
            }
        }
    }

    /**
     * One entry per option group from the adapter's current data, taking the value at that group's
     * selected index; a missing id or index gives 0.
     */
    private val dataOptions: ArrayList<PreOrderBody.Option>
        get() {
            val result = arrayListOf<PreOrderBody.Option>()
            productListOptionAdaptor.data().forEach {
                result.add(
                    PreOrderBody.Option(
                        optionId = it.optionId ?: 0,
                        // Case has many option data then take the position selection
                        optionSelected = it.listOptionData?.getOrNull(it.positionItemSelected)?.id ?: 0
                    )
                )
            }
            return result
        }

    /**
     * Locks both stepper buttons and the confirm button and sets the quantity back to 1, still
     * clamped by any tag limit.
     */
    internal fun disablePayment() {
        ViewUtils.setDisableState(binding.btMinus, true)
        ViewUtils.setDisableState(binding.btPlus, true)
        setQuantity(1)
        ViewUtils.setDisableState(binding.btPositive)
    }

    // Init status button, start, contain at least 1 label with set quantity
    internal fun enablePayment(quantity: Long) {
        // The tag is written first so the setQuantity calls below clamp against the new limit.
        binding.tvQuantity.tag = quantity
        if (quantity == 1L) {
            ViewUtils.setDisableState(binding.btMinus, true)
            ViewUtils.setDisableState(binding.btPlus, true)
            setQuantity(1)
            ViewUtils.setEnableState(binding.btPositive)
        } else if (quantity > 1) {
            ViewUtils.setEnableState(binding.btMinus, true)
            ViewUtils.setEnableState(binding.btPlus, true)
            ViewUtils.setEnableState(binding.btPositive)
            // Only lowers the shown quantity when it exceeds the new limit, e.g. shown 5 with
            // limit 3 becomes 3, while shown 2 stays.
            val displayQuantity = displayedQuantity
            if (displayQuantity > quantity) {
                setQuantity(quantity.toInt())
            }
        } else {
            disablePayment()
        }
    }

    /**
     * Defaults show an empty warning text; pass visible false to hide it.
     */
    internal fun setWarningQuantity(message: String = "", visible: Boolean = true) {
        if (visible) {
            binding.tvDescriptionQuantity.apply {
                text = message
                ViewUtils.show(this)
            }
        } else {
            ViewUtils.hide(binding.tvDescriptionQuantity)
        }
    }

    /**
     * Parsed from the shown text, falling back to 1 when it is not a number.
     */
    private val displayedQuantity: Long
        get() = (
            binding.tvQuantity.text.toString()
        ).toLongOrNull() ?: 1L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentQuickpayBannerV2Binding.inflate(inflater, container, false)
        _headerBinding = LayoutProductHeaderV2Binding.bind(binding.root)
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached here to keep the old list from staying
        // referenced.
        _binding?.vgvOption?.adapter = null
        super.onDestroyView()
        _binding = null
        _headerBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so the other quick-pay screens see the same product, options and
        // user data.
        adsInteractiveViewModel = ViewModelProvider(
            requireActivity(),
            SavedStateViewModelFactory(
                requireActivity().application,
                requireActivity()
            )
        )[AdsInteractiveViewModel::class.java]
        bindData()
        bindView()
        // When address input returns with ADD_ADDRESS_DATA_KEY set, the flow continues to the
        // order detail screen.
        setFragmentResultListener(
            requestKey = OptionsProductFragment::class.simpleName!!,
            listener = { _, bundle ->
                if (bundle.getBoolean("ADD_ADDRESS_DATA_KEY", false)) {
                    AdsInteractiveNavigation.getInstance().navigateToDetailOrderInformationFragment()
                }
            }
        )
    }
}
