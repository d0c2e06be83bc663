/*
 * Shows the postpaid sub-methods of the payment gateway screen and runs either an OTP or a
 * password confirmation before submitting a postpaid payment through the shared PaymentViewModel.
 * onViewCreated starts collecting the view model's UI state, fills the grid with the postpaid
 * gateway's sub-methods, and registers click and fragment-result listeners on the grandparent
 * fragment. It then replays an OTP and verify token passed in the arguments. Both confirmation
 * routes end in submitPostpaidPayment, whose outcome UiStateEmitter turns into a
 * "PaymentSuccessKey" fragment result, a warning dialog or a login redirect. The binding exists
 * only between onCreateView and onDestroyView.
 */
package com.valrato.modules.tv.features.payment.gateways.postpaid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.valrato.modules.domain.model.payment.PackagePlan
import com.valrato.modules.tv.R
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.databinding.PaymentGatewayPostpaidMenuFragmentBinding
import com.valrato.modules.tv.features.payment.PaymentViewModel
import com.valrato.modules.tv.features.payment.adapter.PostpaidSubMethodAdapter
import com.valrato.modules.tv.features.payment.callback.OnInitFocusViewListener
import com.valrato.modules.tv.features.payment.common.Navigation
import com.valrato.modules.tv.features.payment.common.Navigation.postTrackingEventPaymentResult
import com.valrato.modules.tv.features.payment.common.Navigation.redirectToWarningDialog
import com.valrato.modules.tv.features.payment.common.TrackingPaymentResult
import com.valrato.modules.tv.features.payment.common.Utils
import com.valrato.modules.tv.features.payment.gateways.Gateway
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.navigateToWarning
import com.valrato.modules.tv.findFragmentHaveDeepLink
import com.valrato.modules.tv.saveNotificationLocal
import com.valrato.modules.tv.user_pass_management.UserPassManagementProvider
import com.valrato.modules.tv.user_pass_management.UserPassManagementProviderImp
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.util.Utils.show
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.log.Logger
import com.valrato.modules.util.fplay.platform.Platform
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class PostpaidMenuFragment : Hilt_PostpaidMenuFragment(), OnInitFocusViewListener {
    /**
     * Set in onCreateView and cleared in onDestroyView; getBinding and the direct !! accesses
     * throw if used outside that window.
     */
    private var binding: PaymentGatewayPostpaidMenuFragmentBinding? = null

    /**
     * Scoped to the payment_nav_gateway graph, so every destination in that graph shares this
     * instance with its package plan, verify token and UI state.
     */
    private val viewModel by hiltNavGraphViewModels<PaymentViewModel>(
        R.id.payment_nav_gateway
    )
 
    @Inject
    lateinit var platform: Platform
 
    /**
     * Copied from the view model in initData; while null, submitPostpaidPayment sends an empty
     * plan type and passes an empty id to makeSafePlanIdToInt.
     */
    private var packagePlan: PackagePlan? = null
 
    /**
     * Lazy because requireContext only works once attached; it is first created in
     * setupSubMethodAdapter and outlives each view.
     */
    private val subMethodAdapter by lazy {
        PostpaidSubMethodAdapter(requireContext())
    }
 
    @Inject
    lateinit var sharePreference: SharedPreferences
 
    /**
     * Tagged with the postpaid menu screen; it interprets pass-management types and dialog
     * results, navigating with the grandparent's and this fragment's controllers.
     */
    private val userPassManagementProvider by lazy {
        UserPassManagementProviderImp(
            UserPassManagementProvider.Screen.PAYMENT_GATEWAY_POST_PAID_MENU,
            sharedPreferences
        )
    }

    /**
     * Fills tvDes through Utils; the rule-info branch of UiStateEmitter later overwrites the text
     * when the view model delivers it.
     */
    private fun loadPolicyText() {
        Utils.getPolicyShortText(this, viewModel, binding!!.tvDes)
    }

    // Reacts to the payment UI state: postpaid result, policy text, password check and OTP validation.
    private class UiStateEmitter(
        private val fragment: PostpaidMenuFragment,
        private val scope: CoroutineScope
    ) : FlowCollector<PaymentViewModel.UiState> {
        /**
         * Handles each non-null sub-state of one emission in turn (postpaid payment, rule info,
         * pass-management check, valid-user payment), so a single emission can trigger several of
         * them.
         */
        override suspend fun emit(value: PaymentViewModel.UiState) {
            val uiState: PaymentViewModel.UiState = value
            val fmt = this.fragment
            val postPaidEvent = uiState.postPaidUiEvent

            if (postPaidEvent != null) {
                val data = postPaidEvent.data
                Logger.debug("postPaidUiEvent uiState: " + postPaidEvent + " -- data: " + data)

                // Branch order matters: a loading event only shows the dialog even if it carries
                // data, and login is only considered when there is no data.
                when {
                    postPaidEvent.isLoading -> {
                        Utils.showLoadingDialog(fmt)
                    }
                    postPaidEvent.data != null -> {
                        val postPaid = postPaidEvent.data

                        // Any msgCode other than "success" counts as failure and shows the
                        // pay-fail warning with the server's dataMessage.
                        if (postPaid.msgCode == "success") {
                            fmt.postTrackingEventPaymentResult(result = TrackingPaymentResult.Success)

                            // The listener of "PaymentSuccessKey" gets everything needed to
                            // resume: the id to play, the pop-up target and inclusivity, block
                            // type, event type and the schedule fields.
                            fmt.setFragmentResult(
                                "PaymentSuccessKey", bundleOf(
                                    "PaymentSuccess" to true,
                                    "idToPlay" to fmt.viewModel.idToPlay(),
                                    "popupToId" to fmt.viewModel.popUpToId(),
                                    "popUpToInclusive" to fmt.viewModel.popUpToInclusive(),
                                    "blockType" to fmt.viewModel.dataType(),

                                    "type" to fmt.viewModel.eventType(),
                                    "isPlayFromSchedules" to fmt.viewModel.isPlayFromSchedules(),
                                    "idOfSchedule" to fmt.viewModel.idOfSchedules()
                                )
                            )
                        } else {
                            fmt.redirectToWarningDialog(message = fmt.getString(R.string.payment_text_pay_fail), details = postPaid.dataMessage)
                            fmt.postTrackingEventPaymentResult(result = TrackingPaymentResult.Fail(errorMessage = postPaid.dataMessage))
                        }

                    }
                    postPaidEvent.isRequiredLogin -> {
                        fmt.navigateToLogin()
                    }
                    else -> {
                        fmt.redirectToWarningDialog(details = postPaidEvent.errorMessage)
                        fmt.postTrackingEventPaymentResult(result = TrackingPaymentResult.Fail(errorMessage = postPaidEvent.errorMessage))
                    }
                }

                // Hides the loading dialog after any non-loading postpaid event, once the branch
                // above has already shown a warning or navigated.
                when (true) {
                    postPaidEvent.isLoading -> { }
                    else -> Utils.hideLoadingDialog(fmt)
                }
            }

            val ruleInfo = uiState.getRuleInfoUiState

            if (ruleInfo != null) {
                val fmt = this.fragment

                // Loading and error states leave the policy text as it is; only a settled state
                // shows ruleInfo.data and saves it, with null saved as an empty string.
                when (true) {
                    ruleInfo.isLoading -> { }
                    ruleInfo.hasError -> { }
                    else -> {
                        fmt.binding!!.tvDes.apply {
                            text = ruleInfo.data
                            show()
                        }

                        Utils.savePolicyShortText(fmt, ruleInfo.data ?: "")
                    }
                }
            }

            val passManagementCheck = uiState.userPassManagementCheckUiState

            if (passManagementCheck != null) {
                val fmt = this.fragment

                // noOp and reset are the two callbacks handed to checkUserPassManagementType;
                // reset opens the confirm-password screen and then calls viewModel.reset().
                fun noOp() {}

                fun reset() {
                    fmt.navigateToConfirmPassword()
                    fmt.viewModel.reset()
                }
                val data = passManagementCheck.data?.data
                // When the check has finished but returned no data, it is treated as a failure and
                // the error message is stored as a local notification under the profile warning
                // title, not shown here.
                if (passManagementCheck.isLoading) {
                    Utils.showLoadingDialog(fmt)
                } else if (data == null) {
                    Utils.hideLoadingDialog(fmt)
                    val sharedPreferences = fmt.sharedPreferences
                    val context = fmt.context
                    val string = fmt.getString(R.string.text_user_profile_warning)
                    val errorMessage = passManagementCheck.errorMessage
                    val notificationLocal = SharedPreferences.NotificationLocal(
                        title = string,
                        des = errorMessage
                    )
                    sharedPreferences.saveNotificationLocal(context, notificationLocal)
                } else {
                    Utils.hideLoadingDialog(fmt)
                    // The grandparent's controller may be null if this fragment is not nested two
                    // levels deep; the provider receives it as is.
                    fmt.userPassManagementProvider.checkUserPassManagementType(
                        fmt.parentFragment?.parentFragment?.findNavController(),
                        fmt.findNavController(),
                        data.userPassManagementType,
                        { noOp() },
                        { reset() }
                    )
                }
            }

            // Handled by handleValidUserPaymentState, which owns the loading dialog for the OTP
            // route.
            uiState.validUserPaymentUiState?.let { validUserPaymentUiState ->
                fmt.handleValidUserPaymentState(validUserPaymentUiState)
            }
        }
    }

    /**
     * Uses the binding, so it must run after onCreateView; a back press inside the grid returns
     * focus to the gateway menu.
     */
    private fun setupSubMethodAdapter() {

        fun onBackPressed() {
            Navigation.focusGatewayMenu(this)
        }

        subMethodAdapter.setOnBackPressed { onBackPressed() }

        getBinding().vgvSubGateway.adapter = subMethodAdapter
    }

    /**
     * indexOfFirst gives -1 for an unknown or empty slug, which leaves the selection unchanged,
     * yet the grid still takes focus; with slugs ["otp", "password"] and slug "password" position
     * 1 is selected.
     */
    private fun selectSubMethodBySlug(slug: String) {
        val indexToSelect = subMethodAdapter.data().indexOfFirst { it.methodSlug == slug}
        if (indexToSelect >= 0 && indexToSelect < subMethodAdapter.data().size) {
            getBinding().vgvSubGateway.setSelectedPosition(indexToSelect)

        }
        getBinding().vgvSubGateway.requestFocus()
    }

    private fun registerEventsListener() {
        subMethodAdapter.setEventsListener(object : IEventListener<PackagePlan.PaymentGatewayInfo.SubMethod> {
            override fun onClickedItem(
                adapterPosition: Int,
                data: PackagePlan.PaymentGatewayInfo.SubMethod
            ) {
                // Only "otp" and "password" start a flow; for every clicked item, including other
                // slugs, the slug is still recorded as the selected menu.
                when(data.methodSlug){
                    "otp" -> validateUserPayment()
                    "password" -> viewModel.onUiEvent(PaymentViewModel.UiEvent.UserPassManagementCheck)
                }
                Utils.setPostPaidMenuSelected(this@PostpaidMenuFragment, data.methodSlug)
            }
        })

        getBinding().tvDes.setOnClickListener { Navigation.redirectToPolicyDialog(this) }

        registerConfirmPasswordListener()

        // Dialog results are posted to the grandparent, so the listener lives there; it acts only
        // when DialogResult is true and forwards the request key with an empty completion.
        parentFragment?.parentFragment?.setFragmentResultListener("DialogRequestKey") { _, bundle ->
            if (bundle.getBoolean("DialogResult", false)) {
                val requestKey = bundle.getString("DialogRequestKey", "")!!
                userPassManagementProvider.checkResultsFragmentOrDialog(
                    parentFragment?.parentFragment?.findNavController(),
                    findNavController(),
                    requestKey
                ) {

                }
            }
        }
    }

    /**
     * Nothing happens on a false result. The token is saved before submitting because
     * submitPostpaidPayment reads it back from the view model, and "0" marks the password route.
     */
    private fun onPasswordConfirmResult(result: Boolean, verifyToken: String?) {
        if (result) {
            viewModel.saveVerifyToken(verifyToken!!)
            submitPostpaidPayment("0")
        }
    }

    /**
     * Does nothing when there is no grandparent fragment; the confirm screen pops up to
     * paymentGatewayFragment.
     */
    fun navigateToConfirmPassword() {
        parentFragment?.parentFragment?.findNavController()?.navigateSafe(
            WelcomeNavDirections.actionGlobalToConfirmPasswordFull(
                checkPassType = "verify_payment_pass",
                popUpId = R.id.paymentGatewayFragment,
            )
        )
    }

    /**
     * Removes any listener left on the grandparent under "ConfirmPasswordDialog" before
     * registering this fragment's own, so the result reaches the current view.
     */
    fun registerConfirmPasswordListener() {
        parentFragment?.parentFragment?.clearFragmentResultListener(
            "ConfirmPasswordDialog"
        )
        parentFragment?.parentFragment?.setFragmentResultListener(
            "ConfirmPasswordDialog"
        ) { _, bundle ->
            onPasswordConfirmResult(
                result = bundle.getBoolean("Result", false),
                verifyToken = bundle.getString("verify_token", "")
            )
        }
    }

    /**
     * An otp of "0" yields type "verify_payment_pass" (password route); any other value, such as
     * "123456", yields "verify_payment" (OTP route). The verify token comes from the view model
     * and the client id from platform.
     */
    fun submitPostpaidPayment(otp: String) {
        val planId =
            Utils.makeSafePlanIdToInt(packagePlan?.id ?: "")
        val planType = packagePlan?.planType ?: ""

        val type = if (otp == "0") "verify_payment_pass" else "verify_payment"

        viewModel.onUiEvent(
            PaymentViewModel.UiEvent.PostPaid(
                planId, planType, otp, viewModel.verifyToken(), platform.clientId, type
            )
        )
    }

    /**
     * Uses only the first gateway whose slug equals Gateway.POSTPAID.id; if none matches, the
     * adapter stays empty. After the refresh completes, the "MenuPostpaidSelected" argument
     * restores the earlier choice, and the policy text is loaded in every case.
     */
    private fun initData() {

        val menuPostpaidSelected = arguments?.getString("MenuPostpaidSelected") ?: ""
        packagePlan = viewModel.packagePlan()
        packagePlan?.paymentGatewaysInfo?.filter { it.slug == Gateway.POSTPAID.id }?.let {
            if (it.isNotEmpty()) {
                subMethodAdapter.refresh(it[0].subMethods) {
                    selectSubMethodBySlug(menuPostpaidSelected)
                }
            }
        }

        loadPolicyText()
    }

    /**
     * Collection runs only while the view is RESUMED and is restarted on each return to that
     * state, so a new collector receives whatever the flow replays.
     */
    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect(UiStateEmitter(this@PostpaidMenuFragment, this))
            }
        }
    }

    /**
     * Both values must be non-empty. They are blanked in the arguments bundle, which survives view
     * recreation, before submitting, so a recreated view does not submit the same payment twice.
     */
    fun handlePendingPostpaidArguments() {
        val pendingOtp = arguments?.getString("otpPostPaid") ?: ""
        val pendingVerifyToken = arguments?.getString("verifyTokenPostPaid") ?: ""

        if (pendingOtp.isNotEmpty() && pendingVerifyToken.isNotEmpty()) {
            arguments?.putString("otpPostPaid", "")
            arguments?.putString("verifyTokenPostPaid", "")

            viewModel.saveVerifyToken(pendingVerifyToken)
            submitPostpaidPayment(pendingOtp)
        }
    }

    /**
     * Every non-loading state hides the dialog, and the verify token is saved whenever a response
     * exists, even when its status is not 1.
     */
    fun handleValidUserPaymentState(validUserPaymentUiState: PaymentViewModel.ValidUserPaymentUiState) {
        when {
            validUserPaymentUiState.isLoading -> {
                Utils.showLoadingDialog(this)
            }
            else -> {
                Utils.hideLoadingDialog(this)
                val response = validUserPaymentUiState.data

                if (response != null) {
                    viewModel.saveVerifyToken(response.data.verifyToken)

                    // Status 1 builds an OTP deep link from the token and the user's phone,
                    // navigates to it, and then resets the view model; any other status shows a
                    // closable warning with the server's title and message.
                    if (response.status == 1) {
                        val urlResponse = "https://tvapp.example/playOs4/setting/verifyOtp/${viewModel.verifyToken()}/${sharePreference.userPhone()}/verify_payment/-1/false"

                        val uri =  urlResponse.toUri()

                        // Navigate with the controller of the fragment whose graph handles the OTP deep link
                        findFragmentHaveDeepLink(this, uri)
                            ?.let { baseFmt ->
                                baseFmt.findNavController().navigate(uri)
                            }

                        viewModel.reset()
                    } else {
                        navigateToWarning(
                            title = response.data.title,
                            message = response.message,
                            titlePosition = getString(R.string.text_close),
                            canBack = true
                        )
                    }

                }
            }
        }
    }

    /**
     * The response arrives later as validUserPaymentUiState and is handled by
     * handleValidUserPaymentState.
     */
    fun validateUserPayment() {
        viewModel.onUiEvent(
            PaymentViewModel.UiEvent.ValidUserPayment(
                "verify_payment",
                platform.clientId,
                sharePreference.userPhone()
            )
        )
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (PaymentGatewayPostpaidMenuFragmentBinding.inflate(inflater, container, false).also { binding = it })
        return getBinding().root
    }

    fun getBinding(): PaymentGatewayPostpaidMenuFragmentBinding {
        return binding!!
    }

    /**
     * The adapter is detached first because it is kept in a lazy field that outlives the view; the
     * binding is cleared only after super.onDestroyView has run.
     */
    override fun onDestroyView() {
        binding?.vgvSubGateway?.adapter = null
        super.onDestroyView()
        binding = null
    }

    /**
     * Called through OnInitFocusViewListener to move focus onto the sub-method grid.
     */
    override fun onInitFocusView() {
        getBinding().vgvSubGateway.requestFocus()
    }

    /**
     * The adapter is attached before initData refreshes it, and the confirm-password listener is
     * registered before any pending arguments are submitted.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observerData()
        setupSubMethodAdapter()
        initData()
        registerEventsListener()

        handlePendingPostpaidArguments()
    }
}
