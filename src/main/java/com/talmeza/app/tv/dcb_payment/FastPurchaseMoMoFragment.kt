/*
 * Runs the MoMo QR payment step: it requests a purchase for the plan named in its arguments, fills
 * the plan name, value and price from the reply, shows the reply's QR code and then polls the
 * payment status. Both requests go through the activity-scoped DCBPaymentViewModel, and their
 * LiveData is observed with the view lifecycle through ResourceProxy, whose error slot opens a
 * dialog that resends the same request. orderId is stored, and the countdown and polling start,
 * only after a reply carries MoMo data. The countdown's end stops the tracking session and closes
 * the activity.
 */
package com.talmeza.app.tv.dcb_payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.talmeza.app.tv.R
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.remote.body.FastPurchaseMomoBody
import com.talmeza.modules.core.remote.response.CheckStatusPaymentMomoResponse
import com.talmeza.modules.core.remote.response.FastPurchaseMomoResponse

/**
 * The MoMo QR step of DCBActivity (missing from the first commit, written from its callers:
 * DCBActivity opens it with planType, planId and gatewayName; CheckStatusPaymentMomoCallback
 * polls, reports the result and retries through the members below).
 */
class FastPurchaseMoMoFragment : DCBBaseFragment() {
    /**
     * Holds the ids of the current payment: requestId is filled from the gatewayName argument, and
     * orderId only from a purchase reply that carries MoMo data.
     */
    class PaymentInfo(var orderId: String? = null, var requestId: String? = null)
    class PaymentResult(val title: String, val message: String)

    inner class StatusDialog {
        fun showMessage(message: String, retry: () -> Unit) = onErrorFuncGeneral(message, retry)
    }

    val paymentInfo = PaymentInfo()
    val statusDialog = StatusDialog()
    /**
     * Lazy, so the first read fixes the message: it takes tv_plan_name's text at that moment, or
     * an empty string when there is no view, and does not change after.
     */
    val paymentResult by lazy {
        PaymentResult(getString(R.string.text_payment_success_title), view?.findViewById<AppCompatTextView>(R.id.tv_plan_name)?.text?.toString() ?: "")
    }
    var selectedPlan: String = ""
    /**
     * Scoped to the activity, so every fragment of that activity shares this instance; the first
     * read needs the fragment attached, because requireActivity throws otherwise.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), SavedStateViewModelFactory(requireActivity().application, requireActivity()))
            .get(DCBPaymentViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_fast_purchase_momo, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument becomes an empty string, and that empty value is still sent in the
        // request body.
        selectedPlan = arguments?.getString("planId") ?: ""
        paymentInfo.requestId = arguments?.getString("gatewayName") ?: ""
        fastPurchase()
    }

    fun hideLoading() {
        view?.findViewById<View>(R.id.pb_loading)?.visibility = View.GONE
    }

    fun onRetry(retry: () -> Unit) = startCheckStatusPolling(retry)

    fun showPaymentDialog(title: String, message: String, onDismiss: () -> Unit) = switchToDCBPaymentSuccess(title, message, onDismiss)

    fun resetPaymentState() {
        stopTrackingSession()
        activity?.finish()
    }

    /**
     * Switches to the given plan and sends a new purchase request with the requestId held in
     * paymentInfo.
     */
    fun retryPayment(orderId: String, requestId: String, plan: String) {
        selectedPlan = plan
        fastPurchase()
    }

    fun checkStatusPaymentMomo(orderId: String, requestId: String) {
        val callback = CheckStatusPaymentMomoCallback(this, orderId, requestId)
        // The error dialog's retry runs this check again with the same ids; the last callback slot
        // hands the result to the status callback built above.
        viewModel.checkStatusPayment(orderId, requestId, { data ->
            data.observe(viewLifecycleOwner) { resource ->
                ResourceProxy(resource, { statusDialog.showMessage(it) { checkStatusPaymentMomo(orderId, requestId) } },
                    { message, json -> onErrorRequiredLoginFuncGeneral(message, json) },
                    { message, json -> onErrorRequiredVipUserFuncGeneral(message, json, true) },
                    {}, {}, {}, callback).dispatch()
            }
        }, this)
    }

    private fun fastPurchase() {
        // A null msgData clears the three text fields; without MoMo data no QR code, countdown or
        // polling starts.
        val show: (FastPurchaseMomoResponse) -> Unit = { response ->
            hideLoading()
            val data = response.msgData
            requireView().findViewById<AppCompatTextView>(R.id.tv_plan_name).text = data?.planName
            requireView().findViewById<AppCompatTextView>(R.id.tv_plan_value).text = data?.planValue
            requireView().findViewById<AppCompatTextView>(R.id.tv_price).text = data?.priceStr
            data?.fastPurchaseMomoData?.let { momo ->
                paymentInfo.orderId = momo.orderId
                requireView().findViewById<WebView>(R.id.wv_qrcode).loadData(buildQrHtml(momo.qrCode), "text/html; charset=UTF-8", null)
                startCountdown(requireView().findViewById(R.id.tv_countdown)) { resetPaymentState() }
                // Each poll checks the status for this reply's orderId and the stored requestId,
                // or an empty string when that is null.
                startCheckStatusPolling { checkStatusPaymentMomo(momo.orderId, paymentInfo.requestId ?: "") }
            }
        }
        // The error dialog's retry sends the whole purchase again, and only the last of the four
        // trailing callbacks shows the reply, while the three before it do nothing.
        viewModel.fastPurchase(FastPurchaseMomoBody(selectedPlan, paymentInfo.requestId ?: ""), { data ->
            data.observe(viewLifecycleOwner) { resource ->
                ResourceProxy(resource, { statusDialog.showMessage(it) { fastPurchase() } },
                    { message, json -> onErrorRequiredLoginFuncGeneral(message, json) },
                    { message, json -> onErrorRequiredVipUserFuncGeneral(message, json, true) },
                    {}, {}, {}, show).dispatch()
            }
        }, this)
    }
}
