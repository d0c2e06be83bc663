package com.valrato.modules.tv.features.payment_v2.services

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf

import com.valrato.modules.domain.model.payment_v2.PackageDetail
import com.valrato.modules.tv.R
import com.valrato.modules.tv.features.payment_v2.PaymentV2ViewModel
import com.valrato.modules.tv.features.payment_v2.adapter.MethodPreviewAdapter
import com.valrato.modules.tv.features.payment_v2.models.convertToMethodDataPreview
import com.valrato.modules.ui.tv.IVerticalGridView
import com.valrato.modules.util.Utils.hide
import com.valrato.modules.util.Utils.show
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.log.Logger
import com.valrato.modules.util.fplay.platform.Platform

/**
 * Reusable service for handling postpaid payment logic.
 *
 * This service provides centralized handling for:
 * - User validation (ValidUserPayment API)
 * - Password type validation (CheckUserPassword API)
 * - Payment execution (postpaid method)
 * - Method preview display
 * - OTP data reception
 */
class PostpaidService {

    /**
     * These keys go to the warning callbacks so the caller can tell which flow produced a dialog
     * result.
     */
    companion object {
        const val USER_VALIDATION_REQUEST_KEY = "user_validation_request_key"
        const val BUY_PACKAGE_BY_POSTPAID_REQUEST_KEY = "buy_package_by_postpaid_request_key"
        const val PASSWORD_TYPE_VALIDATION_REQUEST_KEY = "password_type_validation_request_key"

        // Status returned by user validation when the user may continue to OTP verification
        const val STATUS_SUCCESS = 1
    }

    /**
     * Immutable request data for postpaid payment operations.
     */
    data class Request(
        val context: Context,
        val viewModel: PaymentV2ViewModel,
        val platform: Platform,
        val sharedPreferences: SharedPreferences,
        val flowData: PackageDetail.PackageFlowData,
        val vgvMethodPreview: IVerticalGridView?,
        val methodPreviewAdapter: MethodPreviewAdapter,
        val loadingDialog: View?
    )

    // Active component reference for the current operation
    private var activeRequest: Request? = null

    // Current selected sub-method (if applicable)
    private var selectedSubMethod: PackageDetail.Gateway.SubMethod? = null

    // ===== Lifecycle Methods =====

    /**
     * Initialize the service with component dependencies.
     */
    fun updateComponent(request: Request) {
        // Replaces any earlier request; later calls read dependencies only from this one.
        this.activeRequest = request
    }

    /**
     * Execute an action with the active request if present.
     * Logs a debug message if the request is null.
     *
     * @param block The block to execute with the [Request].
     */
    private inline fun withActiveRequest(block: Request.() -> Unit) {
        // The block sees one snapshot of the request, so a release during the block does not null
        // it mid-call.
        val request = activeRequest
        if (request != null) {
            request.block()
        } else {
            // Every public operation runs through here, so a call before updateComponent or after
            // release does nothing except log.
            Logger.debug("PostpaidService -> Attempted operation with null request")
        }
    }

    /**
     * Clean up references when the service is no longer needed.
     */
    fun release() {
        // Only the request is dropped; the selected sub-method stays until the next
        // updateSubMethod or preview refresh.
        this.activeRequest = null
    }

    /**
     * Set the selected sub-method for postpaid payment.
     */
    fun updateSubMethod(subMethod: PackageDetail.Gateway.SubMethod) {
        this.selectedSubMethod = subMethod
    }

    /**
     * Get the currently selected sub-method.
     */
    fun subMethod() = selectedSubMethod

    /**
     * Get the current package flow data.
     */
    fun packageFlowData() = activeRequest?.flowData

    /**
     * Get the current plan ID.
     */
    fun planId() = activeRequest?.flowData?.packageRequest?.planId?.toString().orEmpty()

    // ===== Method Preview =====

    /**
     * Display the payment methods preview by refreshing the adapter.
     * Extracts the first gateway from the package request data.
     */
    fun displayPaymentPostPaidMethods() {
        withActiveRequest {
            val methodData = flowData.packageRequest.gateway.firstOrNull()

            methodData?.let {
                methodPreviewAdapter.refresh(
                    methodData = it.convertToMethodDataPreview(flowData.packageRequest.note),
                    endEdgeSelected = { vgvMethodPreview?.show() }
                )

                // Refreshing the preview overwrites any earlier updateSubMethod choice with the
                // first gateway's first sub-method, or null if it has none.
                this@PostpaidService.selectedSubMethod = it.subMethods.firstOrNull()
            }
        }
    }

    // ===== User Validation (ValidUserPayment API) =====

    /**
     * Execute user validation for postpaid payment.
     * Calls the ValidUserPayment API.
     */
    fun validateUser() {
        withActiveRequest {
            viewModel.onUiEvent(
                PaymentV2ViewModel.UiEvent.ValidUserPayment(
                    action = "verify_payment",
                    clientId = platform.clientId,
                    phoneNumber = sharedPreferences.userPhone()
                )
            )
        }
    }

    /**
     * Handle UI state from ValidUserPayment API.
     *
     * @param uiState The current UI state from ViewModel
     * @param navigateToVerifyOtp Callback to navigate to OTP verification (receives URL)
     * @param navigateToWarningDialog Callback to show warning dialog (title, message, requestKey)
     * @param navigateToLogin Callback when login is required
     */
    fun handleUserValidationResult(
        uiState: PaymentV2ViewModel.ValidUserPaymentUiState,
        navigateToVerifyOtp: (String) -> Unit,
        navigateToWarningDialog: (title: String, message: String, requestKey: String) -> Unit,
        navigateToLogin: () -> Unit
    ) {
        withActiveRequest {
            // Branch order matters: loading wins, then data, so a response body is handled even
            // when isRequiredLogin is also set.
            when {
                uiState.isLoading -> {
                    showLoading(this)
                }

                uiState.data != null -> {
                    hideLoading(this)

                    val userData = uiState.data
                    // The token is saved before the status check, even on failure, because
                    // buildVerifyOtpUrl reads it back from the view model.
                    viewModel.savePostPaidVerifyToken(userData.data.verifyToken)

                    if (userData.status == STATUS_SUCCESS) {
                        val url = buildVerifyOtpUrl(this)
                        navigateToVerifyOtp(url)
                        // Reset runs only after the URL has been built and handed to navigation.
                        viewModel.resetVerifyUserInfo()
                    } else {
                        navigateToWarningDialog(
                            userData.data.title,
                            userData.message,
                            USER_VALIDATION_REQUEST_KEY
                        )
                    }
                }

                uiState.isRequiredLogin -> {
                    hideLoading(this)
                    navigateToLogin()
                }

                else -> {
                    hideLoading(this)
                    // No title is passed; the warning shows only the error message.
                    navigateToWarningDialog(
                        "",
                        uiState.errorMessage,
                        USER_VALIDATION_REQUEST_KEY
                    )
                }
            }
        }
    }

    /**
     * Build the OTP verification URL.
     */
    private fun buildVerifyOtpUrl(component: Request): String {
        // The path carries the saved verify token, the user's phone number, the action
        // "verify_payment", then the fixed segments "-1" and "false".
        return "https://tv.example/os4/setting/verifyOtp/" +
                "${component.viewModel.postPaidVerifyToken()}/${component.sharedPreferences.userPhone()}" +
                "/verify_payment/-1/false"
    }

    // ===== Password Type Validation (CheckUserPassword API) =====

    /**
     * Execute password type validation to check if user has a password.
     * Calls the CheckUserPassword API.
     */
    fun validatePasswordType() {
        withActiveRequest {
            viewModel.onUiEvent(PaymentV2ViewModel.UiEvent.CheckUserPassword)
        }
    }

    /**
     * Handle UI state from CheckUserPassword API.
     *
     * @param uiState The current UI state from ViewModel
     * @param onSuccess Callback with the password type result
     * @param onFail Callback with error message
     * @param navigateToLogin Callback when login is required
     */
    fun handlePasswordCheckResult(
        uiState: PaymentV2ViewModel.UserPasswordCheckUiState,
        onSuccess: (passwordType: Int) -> Unit = {},
        onFail: (title: String, message: String, requestKey: String) -> Unit,
        navigateToLogin: () -> Unit
    ) {
        withActiveRequest {
            val passwordCheckData = uiState.data?.data
            when {
                uiState.isLoading -> {
                    showLoading(this)
                }

                // A missing payload covers both a required login and a failed call;
                // isRequiredLogin picks between them.
                passwordCheckData == null -> {
                    hideLoading(this)
                    if (uiState.isRequiredLogin) {
                        navigateToLogin()
                    } else {
                        val title = context.getString(R.string.title_text_warning_general)
                        onFail(title, uiState.errorMessage, PASSWORD_TYPE_VALIDATION_REQUEST_KEY)
                    }
                }

                else -> {
                    hideLoading(this)
                    // The password type is passed on as the raw integer from the response.
                    onSuccess(passwordCheckData.userPassManagementType)
                }
            }
        }
    }

    // ===== Payment Execution =====

    /**
     * Execute the postpaid payment.
     * Handles both OTP and password verification methods.
     */
    fun executePostpaid() {
        withActiveRequest {
            val verifyToken = viewModel.postPaidVerifyToken()
            val serviceCode = viewModel.postPaidServiceCode()

            // Both values must be non-empty or nothing is sent and nothing is logged. The service
            // code is stored only through saveOtpCredentials.
            if (serviceCode.isNotEmpty() && verifyToken.isNotEmpty()) {
                // A plan ID of -1 is treated as invalid and the request is skipped.
                if (flowData.packageRequest.planId == -1) {
                    Logger.debug("PostpaidService -> executePostpaid -> Plan ID is not valid")
                } else {
                    val subMethodCode = selectedSubMethod?.slug.orEmpty()
                    // An unknown or missing sub-method slug still sends the request, with an empty
                    // action.
                    val action = when (subMethodCode) {
                        "otp" -> "verify_payment"
                        "password" -> "verify_payment_pass"
                        else -> ""
                    }

                    // The verify token is read again from the view model rather than reusing the
                    // checked local value.
                    viewModel.onUiEvent(
                        PaymentV2ViewModel.UiEvent.PostPaid(
                            planId = flowData.packageRequest.planId.toString(),
                            profileId = flowData.packageRequest.id,
                            subMethod = subMethodCode,
                            clientId = platform.clientId,
                            action = action,
                            verifyToken = viewModel.postPaidVerifyToken()
                        )
                    )
                }
            }
        }
    }

    /**
     * Handle UI state from the postpaid payment request.
     *
     * @param uiState The current UI state from ViewModel
     * @param onSuccess Callback with bundle data, gateway slug, and plan billing cycle
     * @param onFail Callback with error message and request key
     * @param onLoginRequired Callback when login is required
     */
    fun processPostPaidUiState(
        uiState: PaymentV2ViewModel.PostPaidUiState,
        onSuccess: (bundle: Bundle, gatewaySlug: String, planBillingCycle: String) -> Unit,
        onFail: (message: String, requestKey: String) -> Unit,
        onLoginRequired: () -> Unit = {}
    ) {
        withActiveRequest {
            when {
                uiState.isLoading -> {
                    showLoading(this)
                }

                uiState.data != null -> {
                    // On success the callback runs before the loading view is hidden. A callback
                    // that detaches the loading view makes the hide a no-op.
                    if (uiState.data.isSuccess) {
                        val bundle = buildSuccessBundle(this)
                        val gatewaySlug = flowData.packageRequest.gateway.firstOrNull()?.slug.orEmpty()
                        // The billing cycle is always "-", and the slug comes from the first
                        // gateway, not from the selected sub-method.
                        onSuccess(bundle, gatewaySlug, "-")
                        hideLoading(this)
                    } else {
                        onFail(
                            uiState.data.dataMessage,
                            BUY_PACKAGE_BY_POSTPAID_REQUEST_KEY
                        )
                        hideLoading(this)
                    }
                }

                uiState.isRequiredLogin -> {
                    onLoginRequired()
                    hideLoading(this)
                }

                else -> {
                    onFail(
                        uiState.errorMessage,
                        BUY_PACKAGE_BY_POSTPAID_REQUEST_KEY
                    )
                    hideLoading(this)
                }
            }
        }
    }

    /**
     * Build the success navigation bundle.
     */
    private fun buildSuccessBundle(component: Request): Bundle {
        // The receiver reads these values by these exact key names, so renaming a key breaks it.
        return bundleOf(
            "PaymentSuccess" to true,
            "idToPlay" to component.viewModel.idToPlay(),
            "popupToId" to component.viewModel.popUpToId(),
            "popUpToInclusive" to component.viewModel.popUpToInclusive(),
            "blockType" to component.viewModel.dataType(),
            "type" to component.viewModel.eventType(),
            "isPlayFromSchedules" to component.viewModel.isPlayFromSchedules(),
            "idOfSchedule" to component.viewModel.idOfSchedules()
        )
    }

    // ===== OTP Handling =====

    /** Save the verify token and service code. */
    fun saveOtpCredentials(verifyToken: String, serviceCode: String) {
        withActiveRequest {
            viewModel.savePostPaidVerifyToken(verifyToken)
            viewModel.savePostPaidServiceCode(serviceCode)
        }
    }

    // ===== Helper Methods =====

    private fun showLoading(component: Request) {
        // A loading view that is null or not attached to a window is left alone, so calls after
        // the screen is gone do nothing.
        component.loadingDialog?.takeIf { it.isAttachedToWindow }?.show()
    }

    private fun hideLoading(component: Request) {
        component.loadingDialog?.takeIf { it.isAttachedToWindow }?.hide()
    }
}
