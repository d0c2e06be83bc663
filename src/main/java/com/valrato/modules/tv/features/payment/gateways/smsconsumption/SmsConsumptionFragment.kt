/*
 * Runs the TV screen that pays for a package by SMS. Every onStart sends a new buy request through
 * the payment view model, which is shared across the payment graph. The fragment watches that
 * model's state while resumed: a status of 1 starts a one-second countdown that keeps the resend
 * button disabled, and any other result shows an error. A notification listener registered for the
 * user id leads to the success flow and then navigation. The listener registration is removed only
 * in onDestroy, while the countdown is stopped on every onStop.
 */
package com.valrato.modules.tv.features.payment.gateways.smsconsumption

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.databinding.PaymentSmsConsumptionFragmentBinding
import com.valrato.modules.tv.features.payment.PaymentViewModel
import com.valrato.modules.tv.features.payment.common.Navigation
import com.valrato.modules.tv.features.payment.common.TrackingPaymentResult
import com.valrato.modules.tv.features.payment.model.NotificationSmsConsumption
import com.valrato.modules.tv.features.payment.proxy.PaymentTrackingProxy
import com.valrato.modules.tv.features.payment.services.NotificationSmsConsumptionFirestore
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.navigateToHome
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.preview_video.PreviewVideoGenerals
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.platform.Platform
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SmsConsumptionFragment : Hilt_SmsConsumptionFragment() {

    /**
     * Scoped to the payment_nav graph, so the slug, plan type, preview flag and source saved in
     * setupViews are seen by other screens in that graph and read back when the request is built.
     */
    private val viewModel: PaymentViewModel by hiltNavGraphViewModels(R.id.payment_nav)
    private val args: SmsConsumptionFragmentArgs by navArgs()
    /**
     * Created on first access; its registration lasts until onDestroy, so a notification can still
     * arrive after onStop.
     */
    private val firestore by lazy { NotificationSmsConsumptionFirestore() }
    private var handler: Handler? = null
    /**
     * Becomes null in stopCountdown, so the next startCountdown builds a new runnable while
     * reusing the same handler.
     */
    private var countdownRunnable: Runnable? = null
    /**
     * Remaining countdown in milliseconds; a status-1 result overwrites it with the server
     * countdown in seconds times 1000.
     */
    private var countdownMillis: Int = 60_000
    /**
     * The callbacks return this fragment's view model and tracking objects each time they are
     * asked, so the proxy reads their current values when an event is posted.
     */
    private val paymentTrackingProxy by lazy {
        PaymentTrackingProxy().apply {
            updateRefreshInforEvent(object : PaymentTrackingProxy.RefreshInforEvent {
                override fun paymentViewModel() = viewModel
                override fun trackingInfor() = this@SmsConsumptionFragment.trackingInfor
                override fun trackingProxy() = this@SmsConsumptionFragment.trackingProxy
            })
        }
    }
    /**
     * Non-null only from onCreateView until onDestroyView; every binding!! below relies on being
     * called within that window.
     */
    private var binding: PaymentSmsConsumptionFragmentBinding? = null

    @Inject
    lateinit var platform: Platform

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the override lasts only while the
        // fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {                        //Override behavior of back button
                // On a smart TV opened from the package plan screen, a cancel event is posted and
                // the back stack is popped inclusive of that screen, so both screens leave at
                // once; every other case just navigates up.
                if(com.valrato.modules.tv.features.payment.common.Utils.checkIsSmartTV(platform) && args.launchFromId == R.id.paymentPackagePlanFragment) {
                    paymentTrackingProxy.postEventCancelPayment(viewModel.smsPlanType(), "", "")
                    findNavController().popBackStack(args.launchFromId, true)
                } else findNavController().navigateUp()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = PaymentSmsConsumptionFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        firestore.removeListenerRegistration()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Simulates a tap, so each start, including a return from the background, sends a fresh buy
     * request and access-page event; setupListeners has already run in onViewCreated.
     */
    override fun onStart() {
        super.onStart()
        binding!!.btSendSms.performClick()
    }

    override fun onStop() {
        super.onStop()
        // countdownMillis is left as is, but the next status-1 state resets it before the
        // countdown starts again.
        stopCountdown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observerData()
        setupViews()
        setupListeners()
    }

    /**
     * The request goes out before the access-page event, which carries the plan amount as a
     * string.
     */
    private fun onSendSmsClicked(it: View) {
        sendBuyPackageRequest()
        paymentTrackingProxy.postEventAccessPage(
            viewModel.smsPlanType(), "PaymentConfirmation", "", "", "SmsConsumption",
            viewModel.packagePlan().amount.toString()
        )
    }

    private fun setupListeners() {
        binding!!.btSendSms.setOnClickListener(this::onSendSmsClicked)

        // A result with PaymentSuccess false is ignored; on true the app navigates to the
        // destination id from the bundle and pops up to that same id.
        setFragmentResultListener("PaymentSuccessKey") { _, bundle ->
            val isSuccess = bundle.getBoolean("PaymentSuccess")
            if (isSuccess) {
                val navOption = NavOptions.Builder().setEnterAnim(R.anim.fade_out).setExitAnim(R.anim.fade_in)
                    .setPopEnterAnim(R.anim.fade_out).setPopExitAnim(R.anim.fade_in)
                    .setPopUpTo(bundle.getInt("popupToId"), bundle.getBoolean("popUpToInclusive"), false).build()
                findNavController().navigate(
                    bundle.getInt("popupToId"), bundleOf(
                        "id" to bundle.getString("idToPlay"), "blockType" to bundle.getString("blockType"),
                        "type" to bundle.getString("type")
                    ), navOption
                )
            }
        }
    }

    /**
     * Called by the notification listener; it marks the success flow, records success, then hands
     * the notification body to Navigation.paymentSuccess, which receives
     * navigateAfterPaymentSuccess as its callback.
     */
    private fun onSmsNotificationReceived(it: NotificationSmsConsumption) {
        PreviewVideoGenerals.setDetailToLoginOrPaymentWithSuccessFlow(true)
        trackPaymentSuccess()
        Navigation.paymentSuccess(
            this, sharedPreferences, viewModel.packagePlan(), it.body,
            ""
        ) { navigateAfterPaymentSuccess() }
    }

    private fun navigateAfterPaymentSuccess() {
        // An empty idToPlay means there is nothing to resume, so the user goes home. Otherwise the
        // destination gets the play arguments plus a launchFrom name, e.g. "buy_preview_package"
        // when opened from the preview package screen.
        if (viewModel.idToPlay().isNotEmpty()) {
            PreviewVideoGenerals.setDetailToLoginOrPaymentWithSuccessFlow(true)
            val navOption = NavOptions.Builder()
                .setEnterAnim(R.anim.fade_out).setExitAnim(R.anim.fade_in)
                .setPopEnterAnim(R.anim.fade_out).setPopExitAnim(R.anim.fade_in)
                .setPopUpTo(viewModel.popUpToId(), viewModel.popUpToInclusive(), false)
                .build()
            findNavController().navigate(
                viewModel.popUpToId(), bundleOf(
                    "id" to viewModel.idToPlay(), "playDirect" to viewModel.playFromVideo(),
                    "type" to viewModel.eventType(), "blockType" to viewModel.dataType(),
                    "isPlaySchedules" to viewModel.isPlayFromSchedules(), "idOfSchedules" to viewModel.idOfSchedules(),
                    "launchFrom" to getBuyEventName()
                ), navOption
            )
        } else navigateToHome()
    }

    private fun trackPaymentFailure(message: String) {
        // Failures carry an empty code and only the message.
        paymentTrackingProxy.postEventPaymentResult(
            viewModel.slugGateway(), viewModel.smsPlanType(), "", TrackingPaymentResult.Fail("", message))
    }

    private fun trackPaymentSuccess() {
        paymentTrackingProxy.postEventPaymentResult(
            viewModel.slugGateway(),
            viewModel.smsPlanType(),
            "",
            TrackingPaymentResult.Success
        )
    }

    private fun sendBuyPackageRequest() {
        // Clears the last error before the new request, so an old message doesn't stay on screen
        // while the request loads.
        binding!!.tvError.text = ""
        Utils.hide(binding!!.tvError)
        viewModel.onUiEvent(
            PaymentViewModel.UiEvent.BuyPackageBySmsConsumption(
                viewModel.smsPlanType(),
                viewModel.isPreview(),
                viewModel.fromSource()
            )
        )
    }

    private fun setupViews() {
        val backgroundUrl = args.consumptionBackground
        // An empty URL hides the image; otherwise the image is loaded at full display width and
        // height.
        if (backgroundUrl.isNotEmpty()) {
            ImageProxy.loadImage(
                requireContext(), backgroundUrl,
                resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels, binding!!.ivBackground
            )
        } else Utils.hide(binding!!.ivBackground)

        binding!!.tvPhone.text = sharedPreferences.userPhone()

        val userId = sharedPreferences.userId()
        // With no user id no listener is registered, so the notification path to success can't
        // start.
        if (userId.isNotEmpty()) {
            firestore.notificationListener = (object : NotificationSmsConsumptionFirestore.NotificationListener {
                override fun onSuccess(notification: NotificationSmsConsumption) {
                    onSmsNotificationReceived(notification)
                }
            })
            firestore.createListenerRegistration(userId)
        }

        // Saved after the args are read; sendBuyPackageRequest reads these values back from the
        // view model.
        viewModel.saveSlug("SmsConsumption")
        viewModel.saveSmsPlanType(args.planType)
        viewModel.saveIsPreview(args.isPreview)
        viewModel.saveFromSource(args.fromSource)
    }

    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below RESUMED and restarts on the next
            // resume.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect {
                    it.buyPackageBySMSConsumption?.apply {
                        // Only the first matching branch runs: loading, then login required, then
                        // an error message, then the returned data.
                        when {
                            isLoading -> Utils.show(binding!!.pbLoading.root)
                            isRequiredLogin -> {
                                Utils.hide(binding!!.pbLoading.root)
                                navigateToLogin()
                            }
                            errorMessage.isNotEmpty() -> {
                                Utils.hide(binding!!.pbLoading.root)
                                showWarningDialog(errorMessage)
                                trackPaymentFailure(errorMessage)
                            }
                            else -> {
                                // A finished request with no data shows the empty-data text inline
                                // and is tracked as a failure.
                                if (smsConsumptionData == null) {
                                    binding!!.tvError.text = getString(R.string.payment_text_error_data_empty)
                                    Utils.show(binding!!.tvError)
                                    trackPaymentFailure(getString(R.string.payment_text_error_data_empty))
                                } else {
                                    // Status 1 starts the countdown; any other status shows the
                                    // server message inline and tracks it as a failure.
                                    when (smsConsumptionData?.status) {
                                        1 -> {
                                            // Example: countdown 30 gives 30000 ms; null, 0 or a
                                            // negative value falls back to 60, giving 60000 ms.
                                            val countdown = smsConsumptionData?.countdown ?: DEFAULT_CALL_TIMEOUT
                                            countdownMillis = (if (countdown <= 0) DEFAULT_CALL_TIMEOUT else countdown) * 1000
                                            startCountdown()
                                        }
                                        else -> {
                                            binding!!.tvError.text = smsConsumptionData?.message
                                            Utils.show(binding!!.tvError)
                                            trackPaymentFailure(smsConsumptionData?.message.orEmpty())
                                        }
                                    }
                                }
                                // The loader is hidden after both data branches.
                                Utils.hide(binding!!.pbLoading.root)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun getBuyEventName(): String {
        return if (args.launchFromId == R.id.previewPackageFragment) {
            "buy_preview_package"
        }  else {
            "buy_package"
        }
    }

    private fun showWarningDialog(errorMsg: String?) {
        // A one-button dialog that carries the error message and a request key for its result.
        val action = WelcomeNavDirections.actionGlobalToWarningDialog(
            message = errorMsg,
            requestKey = "BuyPackageBySmsConsumptionRequestKey",
            oneButton = true
        )
        findNavController().navigateSafe(action)
    }

    /**
     * The handler is posted to the main looper because the runnable updates views.
     */
    private fun startCountdown() {
        if (handler == null) {
            handler = Handler(Looper.getMainLooper())
        }
        if (countdownRunnable == null) {
            countdownRunnable = Runnable {
                countdownMillis -= 1000
                if (countdownMillis <= 0) {
                    updateSendButton(true) // Countdown finished, re-enable button
                } else {
                    updateSendButton(false)
                    // The runnable schedules itself again only while time remains, so the chain
                    // ends by itself at zero.
                    countdownRunnable?.let { handler?.postDelayed(it, 1_000) }
                }
            }
        }
        // Removing any pending post first stops two chains from running together, which would make
        // the countdown go twice as fast.
        countdownRunnable?.let { handler?.removeCallbacks(it) } // Dismiss the posted runnable if it exists
        if (countdownMillis > 0) {
            // The first tick runs at once and subtracts a second: 60000 becomes 59000 and the
            // label reads "Gửi lại (59s)". With countdown 2, ticks give 1000 (disabled, 1s) and
            // then 0 (enabled).
            countdownRunnable?.let { handler?.post(it) } // Post Runnable to Handler
        } else {
            // If no time is left, the button is enabled at once without posting.
            updateSendButton(true)
        }
    }

    private fun stopCountdown() {
        countdownRunnable?.let { handler?.removeCallbacks(it) } // Dismiss the posted runnable
        // Nulling the runnable makes the next startCountdown build a new one.
        countdownRunnable = null
    }

    private fun updateSendButton(enabled: Boolean) {
        if (enabled) {
            setSendButtonText("Gửi lại")
            binding!!.btSendSms.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_white))
            binding!!.btSendSms.isClickable = true
            binding!!.btSendSms.isEnabled = true
        } else {
            // Integer division turns the remaining milliseconds into whole seconds, e.g. 59000 /
            // 1000 = 59.
            setSendButtonText(String.format("%s (%ss)", "Gửi lại", (countdownMillis / 1000)))
            binding!!.btSendSms.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_text_payment_sms_consumption))
            // Setting both clickable and enabled keeps taps and focus clicks from resending during
            // the countdown.
            binding!!.btSendSms.isClickable = false
            binding!!.btSendSms.isEnabled = false
        }
    }

    private fun setSendButtonText(text: String?) {
        // Empty or null text hides the button and stops the countdown; non-empty text updates and
        // shows it.
        if (text.isNullOrEmpty()) {
            Utils.hide(binding!!.btSendSms)
            stopCountdown()
        } else {
            binding!!.btSendSms.text = text
            Utils.show(binding!!.btSendSms)
        }
    }

    internal companion object {
        /**
         * In seconds; it is multiplied by 1000 before it is stored in countdownMillis.
         */
        const val DEFAULT_CALL_TIMEOUT = 60
    }
}
