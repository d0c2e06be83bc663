/*
 * Shows the detail of one auto-renewing subscription and runs the flow that turns its auto-renewal
 * off. The subscription is picked from the view model's package list by the subscriptionId
 * navigation argument. A menu click opens a confirmation dialog, and a positive result sends a
 * ValidUserPayment event. That event's success state saves a verify token and deep-links to an OTP
 * screen, whose fragment result sends a TurnOffSubscription event; its success state refreshes the
 * list and shows the server's message. Fragment results and one uiState flow carry control between
 * these steps, and the packageRenewal field, set by a successful lookup, is shared by tracking and
 * the turn-off request, which do nothing while it is null.
 */
package com.valrato.modules.tv.features.setting

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valrato.modules.domain.model.user.PackageRenewal
import com.valrato.modules.tracking.model.AccountInfor
import com.valrato.modules.tv.R
import com.valrato.modules.tv.deeplinkAddOtpDescription
import com.valrato.modules.tv.features.account.AccountViewModel
import com.valrato.modules.tv.features.setting.model.Menu
import com.valrato.modules.tv.features.setting.provider.MenuProvider
import com.valrato.modules.tv.navigateToHome
import com.valrato.modules.tv.navigateToWarning
import com.valrato.modules.tv.navigateToWarningFull
import com.valrato.modules.util.Utils.hide
import com.valrato.modules.util.Utils.safeName
import com.valrato.modules.util.Utils.show
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.log.Logger
import com.valrato.modules.util.fplay.platform.Platform
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt injects the fields below before onViewCreated runs, so initialize can read platform and
 * sharePreference through the click and result callbacks it registers.
 */
@AndroidEntryPoint
class PackageRenewalDetailFragment : Hilt_PackageRenewalDetailFragment() {

    //region Variable
    private val args: PackageRenewalDetailFragmentArgs by navArgs()

    /**
     * Supplies the clientId sent with both the ValidUserPayment and TurnOffSubscription events.
     */
    @Inject
    lateinit var platform: Platform

    /**
     * Read for the user's phone, which goes into the ValidUserPayment event and into both OTP
     * deep-link paths.
     */
    @Inject
    lateinit var sharePreference: SharedPreferences

    /**
     * Stays null until handlePackageRenewalState finds the entry whose subscriptionId matches
     * args.subscriptionId; it is replaced on every later successful emission.
     */
    private var packageRenewal: PackageRenewal? = null
    //endregion

    //region Init
    private fun initialize() {

        // The click listener is set first, but its tracking call stays silent until packageRenewal
        // has been filled by the state handler.
        setupMenu()

        // Listeners are registered before observation starts, so a dialog or OTP result delivered
        // on return to this fragment has a receiver.
        registerResultListeners()

        observeUiState()

        // Runs after observeUiState, so any state this call causes is seen by a collector that is
        // already registered.
        syncsRenewalManagement()
    }

    private fun setupMenu() {
        // Menu
        menuProvider?.setEventsListener(object : MenuProvider.EventsListener {
            override fun onSelectedMenu(parentItemPosition: Int, data: Menu.Infor) {}

            // Only a click, not a selection, starts the turn-off flow; the dialog's request key is
            // what handleDialogResult later matches to continue with validateUserPayment.
            override fun onClickedMenu(parentItemPosition: Int, data: Menu.Infor) {
                val packageServiceName = data.title
                val message =
                    "$packageServiceName sẽ ngưng tự động gia hạn sau khi thao tác thành công"

                this@PackageRenewalDetailFragment.navigateToWarningFull(
                    requestKey = "ConfirmTurnOffSubscriptionRequestKey",
                    title = "Tắt tự động gia hạn",
                    message = message,
                    titlePosition = "Đồng ý",
                    titleNegation = "Thoát",
                    layoutId = R.layout.v2_warning_dialog_full,
                )

                // Tracking
                trackClickEvent("UnsubscriptionClick")
            }
        })
    }

    /**
     * Both keys are listened for for the whole view lifetime; the bundles' own inner keys decide
     * which branch runs.
     */
    private fun registerResultListeners() {
        // Warning dialog result
        setFragmentResultListener("DialogRequestKey") { _, bundle ->
            this.handleDialogResult(bundle)
        }

        // ConfirmerOTP screen
        setFragmentResultListener("ConfirmOtpRequestKey") { _, bundle ->
            this.handleConfirmOtpResult(bundle)
        }
    }

    /**
     * A negative or missing DialogResult ends here, so cancelling the confirmation sends no
     * request and no tracking event.
     */
    private fun handleDialogResult(bundle: Bundle) {
        val result = bundle.getBoolean("DialogResult", false)

        if (result.not()) return

        // The empty-string defaults make an incomplete bundle match no branch below, so nothing
        // happens for it.
        val requestKeyForBack = bundle.getString("DialogRequestKeyForBack", "")

        when (bundle.getString("DialogRequestKey", "")) {
            "ConfirmTurnOffSubscriptionRequestKey" -> {

                // ValidUserPayment
                validateUserPayment()

                // Tracking
                trackClickEvent("UnsubscriptionConfirm")

            }

            "DialogActionBackRequestKey" -> {
                // Backing out of the turn-off confirmation only re-sends the detail tracking
                // event, while backing out of a required-login dialog goes home.
                when (requestKeyForBack) {
                    "ConfirmTurnOffSubscriptionRequestKey" -> {

                        // Tracking
                        trackSubscriptionDetail()

                    }

                    // These names match the keys passed to showRequiredLoginDialog by the three
                    // state handlers, which is how a back action from that dialog is routed here.
                    safeName(AccountViewModel.UiEvent.GetPackageRenewal),
                    safeName(AccountViewModel.UiEvent.GetOtp::class.java),
                    safeName(AccountViewModel.UiEvent.TurnOffSubscription::class.java) -> {
                        navigateToHome()
                    }
                }
            }
        }
    }

    /**
     * Only a positive result whose request key is ConfirmOtpDialog leads to turnOffSubscription;
     * an empty TokenResult is then dropped by that method's guard.
     */
    private fun handleConfirmOtpResult(bundle: Bundle) {
        val result = bundle.getBoolean("ConfirmOtpResultKey", false)

        if (result.not()) return

        val requestKey = bundle.getString("ConfirmOtpRequestKey", "")

        if (requestKey == "ConfirmOtpDialog") {
            val otp = bundle.getString("TokenResult", "")

            // Handler - turnOffSubscription
            turnOffSubscription(otp)
        }
    }
    //endregion

    //region Observer
    private fun observeUiState() {
        // Observer - UiState
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is RESUMED and restarts on every return to that
            // state, so whatever uiState holds at that moment is handled again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect { uiState ->
                    handleUiState(uiState)
                }
            }
        }
    }

    /**
     * Every non-null sub-state is handled in this fixed order. Because each handler shows or hides
     * the same progress bar, the last one in the order decides it for a single emission: a loading
     * package list followed by a finished payment check leaves the bar hidden.
     */
    private fun handleUiState(uiState: AccountViewModel.UiState?) {
        uiState?.let {
            it.packageRenewalUiState?.let { state -> handlePackageRenewalState(state) }

            it.getOtpUiState?.let { state -> handleGetOtpState(state) }

            it.turnOffAutoPayUiState?.let { state -> handleTurnOffAutoPayState(state) }

            it.validUserPaymentUiState?.let { state -> handleValidUserPaymentState(state) }
        }
    }
    //endregion

    //region UI state handlers
    private fun handlePackageRenewalState(state: AccountViewModel.PackageRenewalUiState) {
        // Loading
        if (state.isLoading) {

            // Loading
            binding.pbLoading.root.show()

            return
        }

        // Loading
        binding.pbLoading.root.hide()

        // Checks run in order: loading, login required, error message, empty list, missing
        // subscription, then success; each early return skips all later ones.
        if (state.isErrorPlayer) {

            // Show Required Login Dialog
            showRequiredLoginDialog(safeName(AccountViewModel.UiEvent.GetPackageRenewal))

            return
        }

        if (state.errorMessage.isNotEmpty()) {

            // Error Handler
            bindPaymentError(menuProvider)

            return
        }

        val packageRenewalData = state.data

        // A null data or an empty list both count as nothing to show.
        if (packageRenewalData?.listPackage.isNullOrEmpty()) {
            // Pops back to the payments screen but keeps it, with inclusive false; if it is not on
            // the back stack, false is returned and the activity's back press is used instead.
            val popBackStack = findNavController().popBackStack(R.id.paymentsAndPackagesFragment, false)
            if (!popBackStack) {
                requireActivity().onBackPressed()
            }

            return
        }

        // Success Handler
        val data = state.data?.listPackage?.find { it.subscriptionId.toString() == args.subscriptionId }
            ?: run {

                // The return inside run leaves handlePackageRenewalState itself, so an absent
                // subscription never reaches the binding code. If a refreshed list arrives without
                // this subscription, as after a successful turn-off and resync, the screen
                // navigates up from here.
                val navigateUp = findNavController().navigateUp()
                if (!navigateUp) {
                    requireActivity().onBackPressed()
                }

                return
            }

        // Stored before binding so the tracking call just below, and later the turn-off request,
        // see this entry.
        this.packageRenewal = data

        bindPackageRenewalDetail(
            provider = menuProvider,
            packageRenewal = data,
            title = "Thông tin thanh toán",
            isForeground = false
        )

        // Tracking
        trackSubscriptionDetail()
    }

    /**
     * The success branch calls saveVerifyToken before checking status, so the token is stored even
     * when the warning dialog is shown instead of the OTP screen.
     */
    private fun handleValidUserPaymentState(state: AccountViewModel.ValidUserPaymentUiState) {
        // Loading
        if (state.isLoading) {

            // ProgressBar
            binding.pbLoading.root.show()

            return
        }

        // ProgressBar
        binding.pbLoading.root.hide()

        // Success Handler
        val data = state.data ?: return

        viewModel.saveVerifyToken(token = data.data.verifyToken)

        // With status 1, the deep link is built from the token just saved and read back through
        // verifyToken(), the stored phone and the remove_auto_pay OTP type.
        if (data.status == 1) {

            // Navigate to verify OTP - ValidUserPayment
            val uri = "https://tvapp.example/playOs4/setting/verifyOtp/" +
                    "${viewModel.verifyToken()}/" +
                    "${sharePreference.userPhone()}/" +
                    "remove_auto_pay/" +
                    "-1/" +
                    "false"

            findNavController().navigate(Uri.parse(uri))

            return
        }

        // Any other status shows a one-button warning whose title and message come from the
        // response; no fragment result triggers a further step.
        navigateToWarning(
            title = data.data.title,
            message = data.message,
            titlePosition = getString(R.string.text_close),
            oneButton = true,
        )
    }

    private fun handleTurnOffAutoPayState(state: AccountViewModel.TurnOffAutoPayUiState) {
        // Loading
        if (state.isLoading) {

            // Loading
            binding.pbLoading.root.show()

            return
        }

        // Loading
        binding.pbLoading.root.hide()

        // The required-login key built here is one that handleDialogResult routes to
        // navigateToHome on back.
        if (state.isRequiredLogin) {

            // Show Required Login Dialog
            showRequiredLoginDialog(safeName(AccountViewModel.UiEvent.TurnOffSubscription::class.java))

            return
        }

        if (state.errorMessage.isNotEmpty()) {

            // Error Handler
            showTopRightNotificationToRetryApi(
                title = "Tắt tự động gia hạn không thành công",
                message = state.errorMessage
            )

            return
        }

        // Success Handler
        val data = state.data ?: return

        Logger.debug("RemoveAutoPay processCancelAutoPayFlow $data")

        // Reloads the renewal list after the turn-off response, before tracking and the
        // notification, so the screen reflects the new list through handlePackageRenewalState.
        syncsRenewalManagement()

        // Tracking
        trackUnsubscribeResult(isSuccessfully = (data.statusCode == 1))

        // Shown for both outcomes, since the title and content come from the response whatever its
        // statusCode is.
        showTopRightNotificationToRetryApi(
            title = data.title,
            message = data.content
        )
    }

    /**
     * Follows the same order as the other handlers; on status 1 it deep-links to the OTP screen,
     * putting the layout resource id and the response message into the link.
     */
    private fun handleGetOtpState(state: AccountViewModel.GetOtpUiState) {
        // Loading
        if (state.isLoading) {

            // Loading
            binding.pbLoading.root.show()

            return
        }

        // Loading
        binding.pbLoading.root.hide()

        if (state.isRequiredLogin) {

            // Show Required Login Dialog
            showRequiredLoginDialog(safeName(AccountViewModel.UiEvent.GetOtp::class.java))

            return
        }

        if (state.errorMessage.isNotEmpty()) {

            // Error Handler
            showTopRightNotificationToRetryApi(
                title = "Gửi mã OTP không thành công",
                message = state.errorMessage
            )

            return
        }

        // Success Handler
        val data = state.data ?: return

        if (data.status == 1) {
            try {
                val uri = "https://tvapp.example/playOs4/login/verifyOtp/" +
                        "${sharePreference.userPhone()}/" +
                        "remove_auto_pay/" +
                        "${R.layout.v2_verify_otp_fragment}/" +
                        "true/" +
                        "true"

                // deeplinkAddOtpDescription adds data.message to the link, so the OTP screen can
                // show the server's description text.
                val deeplink = uri.deeplinkAddOtpDescription(otpDescriptionReceive = data.message)

                findNavController().navigate(Uri.parse(deeplink))
            } catch (e: Exception) {
                // A failure while building or navigating the link, such as a link the nav graph
                // does not match, is caught here and only printed, leaving the user on this
                // screen.
                println(e.message)
            }

            return
        }

        // A non-1 status uses dataMessage rather than the message used for the deep link.
        showTopRightNotificationToRetryApi(
            title = "Gửi mã OTP không thành công",
            message = data.dataMessage
        )
    }
    //endregion

    //region Tracking
    private fun trackSubscriptionDetail() {
        // Sent on each successful list emission and on backing out of the confirmation dialog, so
        // one visit can log the page more than once.
        val packageRenewal = packageRenewal ?: return

        trackingProxy.sendEvent(
            AccountInfor(
                infor = trackingInfor,
                logId = "186",
                appId = "SUBSCRIPTION",
                appName = "SUBSCRIPTION",
                screen = "SubscriptionDetail",
                event = "AccessPage",
                itemId = packageRenewal.id,
                itemName = packageRenewal.name
            )
        )
    }

    /**
     * Success is decided only by statusCode 1; any other code is logged as a failure, with the
     * same item id and name.
     */
    private fun trackUnsubscribeResult(isSuccessfully: Boolean) {
        val packageRenewal = packageRenewal ?: return

        trackingProxy.sendEvent(
            AccountInfor(
                infor = trackingInfor,
                logId = "188",
                appId = "SUBSCRIPTION",
                appName = "SUBSCRIPTION",
                screen = if (isSuccessfully) "UnsubcribeSuccessfully" else "UnsubcribeFailed",
                event = "UnsubcribePackage",
                itemId = packageRenewal.id,
                itemName = packageRenewal.name
            )
        )
    }

    /**
     * clickType becomes the screen field, distinguishing the menu click from the dialog
     * confirmation under one log id.
     */
    private fun trackClickEvent(clickType: String) {
        val packageRenewal = packageRenewal ?: return

        trackingProxy.sendEvent(
            AccountInfor(
                infor = trackingInfor,
                logId = "187",
                appId = "SUBSCRIPTION",
                appName = "SUBSCRIPTION",
                screen = clickType,
                event = "OnClick",
                itemId = packageRenewal.id,
                itemName = packageRenewal.name
            )
        )
    }
    //endregion

    //region Handle API Call
    private fun turnOffSubscription(otp: String) {
        // Guarding
        if (otp.isEmpty()) return

        // Without a loaded package nothing is sent; its subscriptionId, gatewayInfo and slug
        // identify which renewal to turn off.
        val data = packageRenewal ?: return

        viewModel.onUiEvent(
            AccountViewModel.UiEvent.TurnOffSubscription(
                typeOtp = "remove_auto_pay",
                verifyToken = otp,
                clientId = platform.clientId,
                subscriptionId = data.subscriptionId,
                profileId = data.gatewayInfo,
                slug = data.slug
            )
        )
    }

    /**
     * Does not read packageRenewal, so it can run even before the detail has been bound; the phone
     * comes from stored preferences.
     */
    private fun validateUserPayment() {
        viewModel.onUiEvent(
            AccountViewModel.UiEvent.ValidUserPayment(
                otpType = "remove_auto_pay",
                clientId = platform.clientId,
                phone = sharePreference.userPhone()
            )
        )
    }
    //endregion

    //region Lifecycle Aware
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Everything is set up against viewLifecycleOwner and the binding, so this must follow
        // super.onViewCreated.
        initialize()
    }

    /**
     * Runs before the view next reaches RESUMED and collection restarts, so the view model's state
     * is reset before it is handled again.
     */
    override fun onStop() {
        super.onStop()

        // Reset UiState
        viewModel.resetUIState()
    }
    //endregion
}
