/*
 * Shows the package's postpaid payment methods and drives the purchase through a PostpaidService
 * that the fragment holds. onViewCreated hands the service the views, adapter and view model,
 * displays the methods, listens for the OTP result and collects the view model's state. A row
 * click starts the user check, and a confirmed OTP result runs the purchase. The state handlers
 * give the service the navigation callbacks it uses. onDestroyView releases the service before it
 * drops the binding.
 */
package com.valrato.modules.tv.features.payment_v2

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.valrato.modules.domain.model.payment_v2.PackageDetail
import com.valrato.modules.tv.PaymentV2NavDirections
import com.valrato.modules.tv.databinding.PaymentGatewayV2FragmentBinding
import com.valrato.modules.tv.features.payment_v2.adapter.MethodPreviewAdapter
import com.valrato.modules.tv.features.payment_v2.models.MethodDataPreview
import com.valrato.modules.tv.features.payment_v2.services.PostpaidService
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.ui.IEventListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The v2 flow's method step, which the flow's continue button opens (written from its Hilt base and
 * injector, the graph and PostpaidService): it previews the package's gateway with its sub-methods.
 * Choosing one checks the user (ValidUserPayment), has the OTP verified on the settings screen, then
 * registers the postpaid purchase; success hands the playback context back and shows the receipt.
 */
@AndroidEntryPoint
class PaymentMethodFragment : Hilt_PaymentMethodFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: PaymentGatewayV2FragmentBinding? = null

    /**
     * Created with the fragment, so one instance serves every view the fragment creates; release
     * is called each time a view is destroyed.
     */
    private val postpaidService = PostpaidService()

    /**
     * Lazy because requireContext needs the fragment to be attached.
     */
    private val methodPreviewAdapter by lazy { MethodPreviewAdapter(requireContext()) }

    /** The package detail that the flow step loaded, read once: later requests replace the state. */
    private val flowData by lazy {
        // When the state holds no package detail, a default PackageFlowData is used.
        viewModel.uiState.value.paymentPackageDetailUIState?.packageDetail?.flowData ?: PackageDetail.PackageFlowData()
    }

    /**
     * Null once the view is destroyed.
     */
    override val loadingProgressBar: View?
        get() = _binding?.pbLoading?.root

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PaymentGatewayV2FragmentBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = _binding!!
        binding.tvTitle.text = flowData.flowTitle
        binding.vgvGatewayPreview.adapter = methodPreviewAdapter
        // Rows without a sub-method are ignored. For the others, the sub-method is stored before
        // the user check starts.
        methodPreviewAdapter.setEventsListener(object : IEventListener<MethodDataPreview.Row> {
            override fun onClickedItem(position: Int, item: MethodDataPreview.Row) {
                item.subMethod?.let {
                    postpaidService.updateSubMethod(it)
                    postpaidService.validateUser()
                }
            }
        })
        // The service receives its views, adapter and settings before the methods are displayed.
        postpaidService.updateComponent(
            PostpaidService.Request(
                requireContext(), viewModel, platform, sharedPreferences, flowData,
                binding.vgvGatewayPreview, methodPreviewAdapter, binding.pbLoading.root
            )
        )
        postpaidService.displayPaymentPostPaidMethods()
        // A missing flag counts as false and a missing token as an empty string. The token is
        // stored with the package's code before the purchase runs.
        setFragmentResultListener("ConfirmOtpRequestKey") { _, bundle ->
            if (bundle.getBoolean("ConfirmOtpResultKey", false)) {
                postpaidService.saveOtpCredentials(bundle.getString("TokenResult").orEmpty(), flowData.packageRequest.code)
                postpaidService.executePostpaid()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts when the view returns to it. Because a
            // StateFlow hands each new collector its current value, a sub-state still held at that
            // point reaches the handlers again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    state.validUserPaymentUiState?.let { handleUserValidation(it) }
                    // Both sub-states are checked on every emission. Each view-model request
                    // publishes only its own sub-state, so usually only one handler runs.
                    state.postPaidUiState?.let { handlePostPaid(it) }
                }
            }
        }
    }

    private fun handleUserValidation(uiState: PaymentV2ViewModel.ValidUserPaymentUiState) {
        // The OTP step opens by parsing the given URL as a deep link. Warnings use a single
        // button, and login reports back under LoginRequestKey.
        postpaidService.handleUserValidationResult(
            uiState,
            navigateToVerifyOtp = { url -> findNavController().navigateWithState(deeplink = Uri.parse(url)) },
            navigateToWarningDialog = { title, message, requestKey -> navigationToWarning(title, message, requestKey, oneButton = true) },
            navigateToLogin = { navigateToLogin(resultKey = "LoginRequestKey") }
        )
    }

    private fun handlePostPaid(uiState: PaymentV2ViewModel.PostPaidUiState) {
        // On success, the result bundle is set under PaymentSuccessKey before the receipt opens
        // with the request's name, price and total. The third success value is unused.
        postpaidService.processPostPaidUiState(
            uiState,
            onSuccess = { bundle, gatewaySlug, _ ->
                setFragmentResult("PaymentSuccessKey", bundle)
                val request = flowData.packageRequest
                findNavController().navigateWithState(
                    PaymentV2NavDirections.actionToPaymentSuccess(
                        gatewayName = gatewaySlug, serviceName = request.name, price = request.price, total = request.totalPrice
                    )
                )
            },
            onFail = { message, requestKey -> navigationToPaymentFail(message, requestKey) },
            onLoginRequired = { navigateToLogin(resultKey = "LoginRequestKey") }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The service is released while the binding still exists.
        postpaidService.release()
        _binding = null
    }
}
