/*
 * Reads and writes the activity-scoped AdsInteractiveViewModel, which holds the order state
 * (selected address, ship fee, voucher, payment methods). Each request hands its LiveData to a
 * callback that observes it with viewLifecycleOwner and passes every emission to a ResourceProxy,
 * whose handlers call back into the internal methods here. Success handlers store the answer on
 * the view model and call bindPrice to redraw the amounts, so the view model must be set before
 * bindView runs and the requests start.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui.information_order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.torratia.haint.android_interactive_sdk.R
import com.torratia.haint.android_interactive_sdk.databinding.FragmentInformationOrderBinding
import com.torratia.haint.android_interactive_sdk.popup.AdsInteractiveNavigation
import com.torratia.haint.android_interactive_sdk.popup.Util
import com.torratia.haint.android_interactive_sdk.popup.remote.response.ApplyVoucherResponse
import com.torratia.haint.android_interactive_sdk.popup.remote.response.ListVoucherResponse
import com.torratia.haint.android_interactive_sdk.popup.remote.response.PaymentMethodsResponse
import com.torratia.haint.android_interactive_sdk.popup.remote.response.ShipFeeResponse
import com.torratia.haint.android_interactive_sdk.popup.ui.IEventListener
import com.torratia.haint.android_interactive_sdk.popup.ui.information_order.adapter.VoucherAdapter
import com.torratia.haint.android_interactive_sdk.popup.utils.ResourceProxy
import com.torratia.haint.android_interactive_sdk.popup.utils.ViewUtils
import com.torratia.haint.android_interactive_sdk.popup.view_model.AdsInteractiveViewModel

/**
 * The order summary before payment: product, delivery address, ship fee, vouchers and total. It
 * asks for the ship fee and the vouchers on open; a voucher click applies it. The positive button
 * fetches the payment methods: when the answer names the one method to use the order is placed at
 * once, otherwise the payment methods screen opens.
 */
class InformationOrderFragment : Fragment() {

    private var _binding: FragmentInformationOrderBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws
     * IllegalStateException, while observers tied to viewLifecycleOwner stop before then.
     */
    internal val binding get() = checkNotNull(_binding)

    /**
     * Created on first use and kept for the fragment's life, so it outlives each view;
     * onDestroyView detaches it from the grid.
     */
    internal val voucherAdapter: VoucherAdapter by lazy(VoucherAdapterFactory)

    internal lateinit var adsInteractiveViewModel: AdsInteractiveViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentInformationOrderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // While attached, the adapter keeps the grid registered as its observer; detaching it lets
        // the old view tree be freed while the adapter lives on.
        _binding?.hgvVoucher?.adapter = null
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so every fragment of the same activity that asks this way gets
        // the same instance and its order state.
        adsInteractiveViewModel = ViewModelProvider(
            requireActivity(),
            SavedStateViewModelFactory(requireActivity().application, requireActivity())
        ).get(AdsInteractiveViewModel::class.java)
        // Runs before bindView and the requests, so the first bindPrice and the request bodies
        // read the state after the reset.
        adsInteractiveViewModel.resetDataInformationOrder()
        bindView()
        getShipFee()
        getListVoucher()
    }

    private fun bindView() {
        binding.clLayoutInformationOrder.tvValueProductName.text = adsInteractiveViewModel.getNameProduct()
        // Only the address whose uid equals addressIdSelected fills the three fields; with no list
        // or no match, they keep the layout's text.
        adsInteractiveViewModel.userAltInformation?.find { it.uid == adsInteractiveViewModel.addressIdSelected }?.let {
            binding.clLayoutAddressDelivery.tvValueReceiverName.text = it.customerName
            binding.clLayoutAddressDelivery.tvValueReceiverPhone.text = it.phoneNumber
            binding.clLayoutAddressDelivery.tvValueReceiverAddress.text = it.address?.addressDes
        }
        binding.clLayoutAddressDelivery.root.setOnClickListener {
            AdsInteractiveNavigation.instance.navigateToListAddressDeliveryFragment()
        }
        binding.hgvVoucher.adapter = voucherAdapter
        // Each voucher click sends its own apply request with its own observer.
        voucherAdapter.setItemEventsListener(object : IEventListener<ListVoucherResponse.Data>() {
            override fun onClickedItem(position: Int, item: ListVoucherResponse.Data) {
                applyVoucher(item)
            }
        })
        binding.btNegative.setOnClickListener { AdsInteractiveNavigation.instance.popCurrentBackStack() }
        binding.btPositive.setOnClickListener {
            // disablePayment marks the button through ViewUtils and this check reads that mark, so
            // a click while the button is marked disabled sends nothing.
            if (ViewUtils.isEnableState(binding.btPositive)) getListPaymentMethods()
        }
        bindPrice()
    }

    private fun bindPrice() {
        val price = adsInteractiveViewModel.getTotalPriceProduct()
        // Before the ship-fee answer arrives, the fee counts as 0.0.
        val shipFee = adsInteractiveViewModel.shipFee?.shippingFee ?: 0.0
        val voucher = adsInteractiveViewModel.getValueVoucher()
        binding.clLayoutInformationOrder.apply {
            tvValueNotionalPrice.text = Util.formatPrice("$price")
            tvValueShipFee.text = Util.formatPrice("$shipFee")
            tvValueVoucher.text = Util.formatPrice("$voucher")
            // Each amount is formatted from its Double text. For example, price 1500000.0, fee
            // 30000.0 and voucher 2000000.0 give -470000.0, which is clamped to 0.0, so the total
            // reads "0 đ" while the voucher reads "2.000.000 đ".
            tvValueTotalPrice.text = Util.formatPrice("${(price + shipFee - voucher).coerceAtLeast(0.0)}")
            // Without an estimate, the ship date keeps whatever text it had.
            adsInteractiveViewModel.shipFee?.estimatedDeliveryTimeInSecond?.let {
                tvValueShipDate.text = ViewUtils.getTimeFormat(it.toLong())
            }
        }
    }

    private fun getShipFee() {
        adsInteractiveViewModel.calculatorShipFee(adsInteractiveViewModel.buildShipFeeBody(), { liveData ->
            liveData.observe(viewLifecycleOwner) {
                // Every emission builds a new ResourceProxy; only the error, loading and response
                // handlers take this fragment.
                ResourceProxy(it, ShipFeeErrorHandler(this), ShipFeeLoadingHandler(this), ShipFeeIgnoredFastAccessData,
                    ShipFeeIgnoredCachedData, ShipFeeResponseHandler(this), ShipFeeIgnoredUnchangedData).process()
            }
        }, viewLifecycleOwner)
    }

    private fun getListVoucher() {
        adsInteractiveViewModel.getListVoucher(adsInteractiveViewModel.buildListVoucherBody(), { liveData ->
            liveData.observe(viewLifecycleOwner) {
                ResourceProxy(it, ListVoucherErrorHandler(this), ListVoucherLoadingHandler(this), ListVoucherIgnoredFastAccessData(),
                    ListVoucherIgnoredCachedData(), ListVoucherResponseHandler(this), ListVoucherIgnoredUnchangedData()).process()
            }
        }, viewLifecycleOwner)
    }

    private fun applyVoucher(voucher: ListVoucherResponse.Data) {
        adsInteractiveViewModel.applyVoucher(adsInteractiveViewModel.buildApplyVoucherBody(voucher), { liveData ->
            liveData.observe(viewLifecycleOwner) {
                // The fast-access, cached and unchanged handlers here do nothing, so only error,
                // loading and response states reach the screen.
                ResourceProxy(it, ApplyVoucherErrorHandler(this), ApplyVoucherLoadingHandler(this), ApplyVoucherIgnoredFastAccessData(),
                    ApplyVoucherIgnoredCachedData(), ApplyVoucherResponseHandler(this), ApplyVoucherIgnoredUnchangedData()).process()
            }
        }, viewLifecycleOwner)
    }

    private fun getListPaymentMethods() {
        adsInteractiveViewModel.getPaymentMethods(adsInteractiveViewModel.buildPaymentMethodsBody(), { liveData ->
            liveData.observe(viewLifecycleOwner) {
                ResourceProxy(it, PaymentMethodsErrorHandler(this), PaymentMethodsLoadingHandler(this), PaymentMethodsIgnoredFastAccessData(),
                    PaymentMethodsIgnoredCachedData(), PaymentMethodsResponseHandler(this), PaymentMethodsIgnoredUnchangedData()).process()
            }
        }, viewLifecycleOwner)
    }

    internal fun getListPaymentMethodsSuccess(data: PaymentMethodsResponse) {
        // Stored before branching, so it is on the view model whichever way the answer goes.
        adsInteractiveViewModel.paymentMethods = data
        // A null method becomes -1, and only a positive value places the order at once: for
        // example, 2 builds a pre-order body for method 2. Null, 0 or a negative value opens the
        // methods screen instead.
        val paymentMethod = data.paymentMethod ?: -1
        if (paymentMethod > 0) {
            adsInteractiveViewModel.preOrder(adsInteractiveViewModel.buildPreOrderBodyPaymentMethod(paymentMethod), { liveData ->
                liveData.observe(viewLifecycleOwner) {
                    ResourceProxy(it, PreOrderErrorHandler(this), PreOrderLoadingHandler(this), PreOrderIgnoredFastAccessData,
                        PreOrderIgnoredCachedData, PreOrderResponseHandler(this), PreOrderIgnoredUnchangedData).process()
                }
            }, viewLifecycleOwner)
        } else {
            AdsInteractiveNavigation.instance.navigateToPaymentMethodsFragment()
        }
    }

    internal fun getListPaymentMethodsError(message: String) = showMessage(message)

    internal fun getShipFeeSuccess(data: ShipFeeResponse) {
        adsInteractiveViewModel.shipFee = data
        bindPrice()
    }

    internal fun getShipFeeFail(message: String) = showMessage(message)

    /**
     * A voucher failure hides the voucher section and only logs, so the order can still go ahead
     * without a voucher.
     */
    internal fun getListVoucherFail(message: String?) {
        ViewUtils.hide(binding.tvTitleVoucher)
        ViewUtils.hide(binding.hgvVoucher)
        ViewUtils.logData("getListVoucherFail -> $message")
    }

    internal fun applyVoucherSuccess(data: ApplyVoucherResponse) {
        // The response's data becomes the current voucher; bindPrice then redraws the voucher and
        // total lines.
        adsInteractiveViewModel.currentVoucher = data.data
        bindPrice()
    }

    internal fun applyVoucherFail(message: String?) = showMessage(message)

    internal fun preOrderError(message: String) = showMessage(message)

    internal fun showProgress() {
        ViewUtils.show(binding.pbLoading.root)
    }

    internal fun hideProgress() {
        ViewUtils.hide(binding.pbLoading.root)
    }

    internal fun enablePayment() = ViewUtils.setEnableState(binding.btPositive)

    internal fun disablePayment() = ViewUtils.setDisableState(binding.btPositive)

    private fun showMessage(message: String?) {
        // context is null once the fragment is detached, and then nothing shows; a null message
        // shows an empty body.
        context?.run {
            AdsInteractiveNavigation.instance.showMessageFloating(getString(R.string.text_title_notification), message ?: "")
        }
    }
}
