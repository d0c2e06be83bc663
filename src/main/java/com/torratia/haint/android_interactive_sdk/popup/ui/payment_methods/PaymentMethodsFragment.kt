package com.torratia.haint.android_interactive_sdk.popup.ui.payment_methods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.torratia.haint.android_interactive_sdk.R
import com.torratia.haint.android_interactive_sdk.databinding.DialogPaymentGatewayBinding
import com.torratia.haint.android_interactive_sdk.databinding.LayoutProductHeaderV3Binding
import com.torratia.haint.android_interactive_sdk.databinding.LayoutViewLoadingPaymentBinding
import com.torratia.haint.android_interactive_sdk.popup.AdsInteractiveNavigation
import com.torratia.haint.android_interactive_sdk.popup.SharedPreferencesProxy
import com.torratia.haint.android_interactive_sdk.popup.Util
import com.torratia.haint.android_interactive_sdk.popup.model.Product
import com.torratia.haint.android_interactive_sdk.popup.remote.body.PaymentMethodsBody
import com.torratia.haint.android_interactive_sdk.popup.remote.response.CheckTransactionStatusResponse
import com.torratia.haint.android_interactive_sdk.popup.remote.response.PaymentMethodsResponse
import com.torratia.haint.android_interactive_sdk.popup.remote.response.PreOderResponse
import com.torratia.haint.android_interactive_sdk.popup.ui.CheckTransactionStatusHandler
import com.torratia.haint.android_interactive_sdk.popup.ui.IEventListener
import com.torratia.haint.android_interactive_sdk.popup.ui.payment_methods.adapter.PaymentMethodAdapter
import com.torratia.haint.android_interactive_sdk.popup.utils.GlideProxy
import com.torratia.haint.android_interactive_sdk.popup.utils.ResourceProxy
import com.torratia.haint.android_interactive_sdk.popup.utils.ViewUtils
import com.torratia.haint.android_interactive_sdk.popup.utils.ViewUtils.hide
import com.torratia.haint.android_interactive_sdk.popup.utils.ViewUtils.isEnableState
import com.torratia.haint.android_interactive_sdk.popup.utils.ViewUtils.setDisableState
import com.torratia.haint.android_interactive_sdk.popup.utils.ViewUtils.setEnableState
import com.torratia.haint.android_interactive_sdk.popup.utils.ViewUtils.show
import com.torratia.haint.android_interactive_sdk.popup.view_model.AdsInteractiveViewModel
import java.net.HttpURLConnection

class PaymentMethodsFragment : Fragment() {

    private var _binding: DialogPaymentGatewayBinding? = null

    /**
     * Throws outside the onCreateView to onDestroyView window. Callbacks that may run after the
     * view is gone use _binding instead.
     */
    private val binding get() = checkNotNull(_binding)

    private var _headerBinding: LayoutProductHeaderV3Binding? = null
    private val headerBinding get() = checkNotNull(_headerBinding)

    private var _loadingMessageBinding: LayoutViewLoadingPaymentBinding? = null
    private val loadingMessageBinding get() = checkNotNull(_loadingMessageBinding)
    private val paymentMethodAdapter by lazy {
        PaymentMethodAdapter()
    }
    private lateinit var checkTransactionStatusHandler: CheckTransactionStatusHandler

    /**
     * Read on first use and then cached for the fragment's lifetime. The first read must happen
     * while the view exists, because it goes through binding.
     */
    private val imageWidth by lazy {
        binding.root.resources.getDimensionPixelSize(R.dimen.dialog_image_item_width)
    }

    private lateinit var adsInteractiveViewModel: AdsInteractiveViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogPaymentGatewayBinding.inflate(inflater, container, false)
        _headerBinding = LayoutProductHeaderV3Binding.bind(binding.root)
        _loadingMessageBinding = LayoutViewLoadingPaymentBinding.bind(binding.clLoadingPayment.root)
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter is a lazy fragment field and outlives each view, so it is detached here to
        // stop it keeping the destroyed list view reachable. This has to happen before the binding
        // is cleared.
        _binding?.vgvPaymentGateway?.adapter = null
        super.onDestroyView()
        _headerBinding = null
        _binding = null
        _loadingMessageBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adsInteractiveViewModel = ViewModelProvider(
            requireActivity(),
            SavedStateViewModelFactory(requireActivity().application, requireActivity())
        ).get(AdsInteractiveViewModel::class.java)
        // Order matters. The reset runs first. bindView attaches the adapter and builds the
        // transaction handler before listeners and the list use them, and it leaves the pay button
        // disabled. The list is bound last, and its callback may enable the button again.
        bindData()
        bindView()
        bindEventListener()
        bindListPaymentMethods()
    }

    private fun bindData() {
        adsInteractiveViewModel.resetDataPaymentMethod()
    }

    private fun bindEventListener() {
        paymentMethodAdapter.setItemEventsListener(object :
            IEventListener<PaymentMethodsResponse.PaymentMethod>() {
            override fun onClickedItem(itemPosition: Int, data: PaymentMethodsResponse.PaymentMethod) {
                adsInteractiveViewModel.creditCardPaymentMethod = data
                // The card method is recorded on every click. Change and add card leave this
                // screen without making the item current or enabling payment.
                if (data.action == PaymentMethodsResponse.Action.ChangeCard) {
                    AdsInteractiveNavigation.getInstance().navigateToListCardCreditFragment()
                } else if (data.action == PaymentMethodsResponse.Action.AddCard) {
                    AdsInteractiveNavigation.getInstance().navigateToAddNewCardCreditFragment()
                } else {
                    adsInteractiveViewModel.currentPaymentMethod = data
                    enablePayment()
                }
            }
        })

        binding.btPositive.setOnClickListener {
            // With no selection, or an index left over from an older list, the tap shows an error
            // instead of indexing out of range.
            if (paymentMethodAdapter.currentSelectItemPosition < 0 ||
                paymentMethodAdapter.currentSelectItemPosition >= paymentMethodAdapter.data().size
            ) {
                showErrorPayment(getString(R.string.error_message_select_payment_method))
                return@setOnClickListener
            }
            val paymentMethod =
                paymentMethodAdapter.data()[paymentMethodAdapter.currentSelectItemPosition]
            // These four codes match the filter in bindDataPaymentMethods, so the else branch is
            // only reached if the two lists diverge.
            when (paymentMethod.paymentCode) {
                "WALLET" -> {
                    preOrder(paymentMethod)
                }
                "COD" -> {
                    preOrder(paymentMethod)
                }
                "CREDIT_CARD" -> {
                    preOrder(paymentMethod)
                }
                "QR_VNPAY" -> {
                    preOrder(paymentMethod)
                }
                else -> {
                    showErrorPayment(getString(R.string.error_message_select_payment_method_un_support))
                }
            }
        }

        binding.btNegative.setOnClickListener {
            AdsInteractiveNavigation.getInstance().popCurrentBackStack()
        }

        binding.clPaymentDescription.setOnClickListener {
            AdsInteractiveNavigation.getInstance().navigateToWebViewInformationFragment("thoa-thuan-app")
        }
    }

    private fun bindListPaymentMethods() {
        val paymentMethods = adsInteractiveViewModel.paymentMethods
        // The method list lives in the activity-scoped view model. Coming back from a card screen
        // reuses a valid cached list instead of fetching again.
        if (paymentMethods != null && paymentMethods.paymentMethodsValid()) {
            getPaymentMethodsSuccess(paymentMethods)
        } else {
            val paymentMethodsBody = adsInteractiveViewModel.buildPaymentMethodsBody()
            getListPaymentMethods(paymentMethodsBody)
        }
    }

    private fun bindView() {
        bindLoadingPayment()
        val product = adsInteractiveViewModel.product

        if (product != null) {
            headerBinding.apply {
                tvProductName.text = adsInteractiveViewModel.getNameProduct()
                val totalPrice = adsInteractiveViewModel.getTotalPriceProduct()
                val shipPrice = adsInteractiveViewModel.shipFee?.shippingFee ?: 0.0
                // The shipping fee counts as 0 when absent, and a negative total shows as "0". For
                // example 100000 + 20000 - 150000 = -30000, which displays as "0". A positive
                // total is passed as the Double's string, such as "120000.0".
                val totalPaidPrice =
                    totalPrice + shipPrice - adsInteractiveViewModel.getValueVoucher()

                val valueDisplay = Util.formatPrice(
                    if (totalPaidPrice > 0.0) {
                        "$totalPaidPrice"
                    } else {
                        "0"
                    }
                )
                tvProductPrice.text = valueDisplay
            }

            loadImageProduct(product)
        }

        // payment methods adapter initialize
        binding.vgvPaymentGateway.adapter = paymentMethodAdapter

        // Captured once here and may be null if the fragment is detached.
        val context = context
        checkTransactionStatusHandler =
            CheckTransactionStatusHandler(
                context,
                adsInteractiveViewModel,
                viewLifecycleOwner,
                object : CheckTransactionStatusHandler.CheckTransactionListener {
                    override fun checkStatusSuccess(response: CheckTransactionStatusResponse) {
                        // Goes through the nullable binding so a callback that arrives after the
                        // view is destroyed does not throw.
                        _loadingMessageBinding?.root.hide()
                        enablePayment()
                        AdsInteractiveNavigation.getInstance().navigateToOrderSuccessFragment()
                    }

                    override fun timeout() {
                        _loadingMessageBinding?.root.hide()
                        enablePayment()
                        showErrorPayment(getString(R.string.error_message_preorder_default))
                    }

                    override fun apiError(error: String) {
                        _loadingMessageBinding?.root.hide()
                        enablePayment()
                        showErrorPayment(error)
                    }

                    override fun loading() {
                        _loadingMessageBinding?.root.show()
                        disablePayment()
                    }
                }
            ).also {
                // Tied to the view lifecycle, so the handler follows this view rather than the
                // fragment.
                viewLifecycleOwner.lifecycle.addObserver(it)
            }

        // Payment stays disabled until a method is selected or a previous selection is restored.
        disablePayment()
    }

    private fun bindLoadingPayment() {
        loadingMessageBinding.root.hide()
        context?.let {
            // A text saved under this key takes precedence, and the bundled string is used when
            // none is saved.
            loadingMessageBinding.tvLoadingMessage.text = SharedPreferencesProxy
                .getInstance(it)
                .getString(
                    "TEXT_WAIT_FOR_PAY_KEY",
                    it.getString(R.string.text_warning_loading_payment)
                )
        }
    }

    private fun getListPaymentMethods(body: PaymentMethodsBody) {
        adsInteractiveViewModel.getPaymentMethods(body, { result ->
            result.observe(viewLifecycleOwner) {
                ResourceProxy(
                    it,
                    onErrorFunc = { messageError ->
                        binding.pbLoading.root.hide()
                        showErrorText(messageError)
                        ViewUtils.logData("getListPaymentMethods -> onErrorFunc -> $messageError")
                    },
                    onLoadingFunc = {
                        binding.pbLoading.root.show()
                        binding.tvError.hide()
                        ViewUtils.logData("getListPaymentMethods -> onLoadingFunc")
                    },
                    {},
                    {},
                    onServerDataFunc = { data ->
                        ViewUtils.logData("getListPaymentMethods -> onServerDataFunc -> $data")
                        binding.pbLoading.root.hide()

                        if (data.paymentMethodsValid()) {
                            getPaymentMethodsSuccess(data)
                        } else {
                            // A null or empty server message falls back to the default error text.
                            val message = data.message ?: ""
                            val messageDisplay = message.ifEmpty {
                                getString(R.string.error_message_default)
                            }
                            showErrorText(messageDisplay)
                        }
                    },
                    {},
                ).process()
            }
        }, viewLifecycleOwner)
    }

    private fun getPaymentMethodsSuccess(data: PaymentMethodsResponse) {
        bindDataPaymentMethods(data)
        // Kept in the view model so the button and card texts survive this view being recreated.
        adsInteractiveViewModel.creditCardPaymentString = data.dataString
        bindButtonText(adsInteractiveViewModel.creditCardPaymentString)
        bindPaymentDescription(data)
    }

    private fun bindPaymentDescription(data: PaymentMethodsResponse) {
        val policy = data.dataString?.policy
        // A null or empty policy hides both the description row and its divider line.
        if (policy.isNullOrEmpty()) {
            binding.clPaymentDescription.visibility = View.GONE
            binding.vLineFull.visibility = View.GONE
        } else {
            binding.clPaymentDescription.visibility = View.VISIBLE
            binding.tvDescription.text = data.dataString?.policy ?: ""
            binding.vLineFull.visibility = View.VISIBLE
        }
    }

    private fun bindDataPaymentMethods(data: PaymentMethodsResponse) {
        paymentMethodAdapter.bind(
            data.data?.filter {
                it.paymentCode == "WALLET" ||
                    it.paymentCode == "COD" ||
                    it.paymentCode == "CREDIT_CARD" ||
                    it.paymentCode == "QR_VNPAY"
            }?.toMutableList()
        ) {
            // The previous choice is matched by uid against the newly bound list. For example, uid
            // found at position 2 gives 2, and a missing uid or no current method gives -1.
            val currentPaymentMethod = adsInteractiveViewModel.currentPaymentMethod
            val indexSelected =
                currentPaymentMethod?.let {
                    var index = 0
                    for (item in paymentMethodAdapter.data()) {
                        if (item.uid == currentPaymentMethod.uid) {
                            return@let index
                        }
                        index++
                    }
                    -1
                } ?: -1
            ViewUtils.logData("bindDataPaymentMethods indexSelected: $indexSelected")
            if (indexSelected != -1) {
                paymentMethodAdapter.selectItem(indexSelected)
                enablePayment()
                // Focus moves to pay when a choice is restored, and otherwise to the list so the
                // user can pick one.
                binding.btPositive.requestFocus()
            } else {
                binding.vgvPaymentGateway.requestFocus()
            }

            val creditPayment = paymentMethodAdapter.data()
                .find { it.paymentCode == "CREDIT_CARD" }
            val tokenList = creditPayment?.paymentToken
            if (tokenList.isNullOrEmpty()) return@bind
            // The earlier card token is kept if it is still offered, and otherwise the first token
            // is used. The result is written back so later screens see the same card.
            val tokenSelected = tokenList.find {
                it.token == adsInteractiveViewModel.currentCreditToken?.token
            } ?: tokenList.firstOrNull()
            val token = tokenSelected?.token ?: return@bind
            adsInteractiveViewModel.currentCreditToken = tokenSelected
            paymentMethodAdapter.updateCreditCardItem(token)
        }
    }

    private fun bindButtonText(data: PaymentMethodsResponse.DataString?) {
        data?.run {
            binding.btPositive.text = this.pay
            binding.btNegative.text = this.back
        }
    }

    private fun preOrder(paymentMethod: PaymentMethodsResponse.PaymentMethod) {
        // Loading disables the button, so a second tap while a pre-order is in flight returns here
        // instead of sending another request.
        if (!binding.btPositive.isEnableState()) return

        // Stored first so that it is the current method when the body is built and when this
        // screen restores its selection.
        adsInteractiveViewModel.currentPaymentMethod = paymentMethod
        val body = adsInteractiveViewModel.buildPreOrderBodyNormal()
        adsInteractiveViewModel.preOrder(body, { result ->
            result.observe(viewLifecycleOwner) {
                ResourceProxy(
                    resource = it,
                    onErrorFunc = { messageError ->
                        enablePayment()
                        binding.pbLoading.root.hide()
                        showErrorPayment(context?.let { ct ->
                            Util.getMessagePreOrderFail(
                                ct,
                                messageError
                            )
                        })
                        ViewUtils.logData("preOrder -> onErrorFunc -> $messageError")
                    },
                    onLoadingFunc = {
                        disablePayment()
                        binding.pbLoading.root.show()
                        binding.tvError.hide()
                        ViewUtils.logData("preOrder -> onLoadingFunc")
                    },
                    {},
                    {},
                    onServerDataFunc = { result ->
                        enablePayment()
                        binding.pbLoading.root.hide()
                        ViewUtils.logData("preOrder -> onServerDataFunc -> $result")
                        val statusCode = result.statusCode
                        if (statusCode != HttpURLConnection.HTTP_OK) {
                            showErrorPayment(context?.let { ct ->
                                Util.getMessagePreOrderFail(
                                    ct,
                                    result.message
                                )
                            })
                        } else {
                            preOrderSuccess(result, paymentMethod)
                        }
                    },
                    {}
                ).process()
            }
        }, viewLifecycleOwner)
    }

    private fun preOrderSuccess(
        response: PreOderResponse,
        paymentMethod: PaymentMethodsResponse.PaymentMethod
    ) {
        // copy intervalTime / timeoutTime from the payment method
        response.extras?.intervalTime = paymentMethod.intervalTime
        response.extras?.timeoutTime = paymentMethod.timeoutTime

        val navigation = AdsInteractiveNavigation.getInstance()
        // save order object
        adsInteractiveViewModel.order = response
        when (paymentMethod.paymentCode) {
            "WALLET" -> {
                navigation.navigateToPaymentQrCodeFragment()
            }
            "COD" -> {
                navigation.navigateToOrderSuccessFragment()
            }
            "CREDIT_CARD" -> {
                // start to get CheckTransactionStatus
                checkTransactionStatusHandler
                    .startCheckTransactionStatus(
                        response.orderId?.toString() ?: "",
                        response.extras?.intervalTime?.toLong() ?: 0L
                    )
                // start timeout handler
                checkTransactionStatusHandler
                    .startTimeOutHandler(
                        response.extras?.timeoutTime?.toLong() ?: 0L
                    )
            }
            "QR_VNPAY" -> {
                navigation.navigateToPaymentQrCodeFragment()
            }
            else -> {} // do nothing
        }
    }

    private fun loadImageProduct(data: Product) {
        context?.let {
            GlideProxy.loadImage(
                Glide.with(it),
                headerBinding.ivProduct,
                adsInteractiveViewModel.getImageProduct(),
                imageWidth,
                imageWidth
            )
        }
    }

    private fun enablePayment() {
        _binding?.btPositive?.setEnableState()
    }

    private fun disablePayment() {
        _binding?.btPositive?.setDisableState()
    }

    /**
     * A null message shows as an empty text. When the fragment is detached, nothing is shown.
     */
    private fun showErrorPayment(message: String?) {
        context?.let {
            AdsInteractiveNavigation.getInstance().showMessageFloating(
                it.getString(R.string.text_title_notification_payment_error), message ?: ""
            )
        }
    }

    private fun showErrorText(error: String?) {
        context?.let {
            AdsInteractiveNavigation.getInstance()
                .showMessageFloating(it.getString(R.string.text_title_notification), error ?: "")
        }
    }
}
