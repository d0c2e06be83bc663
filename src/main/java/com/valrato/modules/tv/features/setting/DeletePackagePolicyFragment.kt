/*
 * Shows the account-deletion policy screen and sends the user to OTP verification to disable the
 * account. The confirm button stays disabled during a countdown, which restarts from 30 seconds
 * when the agreement first loads. On view creation the fragment registers a dialog result
 * listener, collects the shared AccountViewModel state while started, wires the buttons and sends
 * a GetAgreement event. The state handlers then show loading, send the user to login, raise a
 * warning, or start the countdown. The countdown is a main-looper Handler that re-posts one
 * Runnable each second; it pauses in onStop and resumes in onStart from the time kept in a field.
 */
package com.valrato.modules.tv.features.setting

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.HtmlCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.SettingDeletePackagesPolicyFragmentBinding
import com.valrato.modules.tv.deeplinkAddOtpDescription
import com.valrato.modules.tv.features.account.AccountViewModel
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.navigateToWarning
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences

import dagger.hilt.android.AndroidEntryPoint

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.launch

@AndroidEntryPoint
class DeletePackagePolicyFragment : Hilt_DeletePackagePolicyFragment() {

    /**
     * Supplies the phone number embedded in both OTP deeplinks.
     */
    @Inject
    lateinit var sharePreference: SharedPreferences

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! call relies on running
     * inside that window.
     */
    private var binding : SettingDeletePackagesPolicyFragmentBinding? = null
    /**
     * Also acts as a first-load flag: while it is null, the next successful agreement state resets
     * and restarts the countdown, and once it is set later states leave the timer alone.
     */
    private var agreementText : Spanned? = null

    /**
     * Scoped to the setting_nav graph, so this screen shares the view model's state with the other
     * destinations in that graph.
     */
    private val viewModel by hiltNavGraphViewModels<AccountViewModel>(R.id.setting_nav)
    /**
     * Not reset on stop, so the countdown resumes where it paused: stopping at 12000 shows 11 on
     * the next tick after onStart.
     */
    private var remainingMillis: Int = 30_000
    /**
     * Created once and kept across stops; only the task is cleared in stopCountdown.
     */
    private var countdownHandler: Handler? = null
    /**
     * The single Runnable that every tick re-posts; null means no tick is scheduled.
     */
    private var countdownTask: Runnable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SettingDeletePackagesPolicyFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * onStop runs before this and removes the pending tick, so no countdown callback reaches the
     * cleared binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Runs on every start, including before the agreement arrives, so counting begins from the
     * field's current value straight away.
     */
    override fun onStart() {
        super.onStart()
        startCountdown()
    }

    override fun onStop() {
        super.onStop()
        stopCountdown()
    }

    /**
     * The result listener and state collector are set up before requestAgreement dispatches the
     * event whose outcome they handle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerDialogResultListener()
        collectUiState()
        setupClickListeners()
        // Dispatch UI events to get agreement
        requestAgreement()
    }

    /**
     * Any pending tick is removed before a new one is posted, so calls from both onStart and
     * handleAgreementState never run two timers at once.
     */
    fun startCountdown() {
        // Count down before enabling the confirm button
        if (countdownHandler == null) {
            countdownHandler = Handler(Looper.getMainLooper())
        }
        if (countdownTask == null) {
            countdownTask = Runnable { updateCountdown() }
        }
        countdownTask?.let { countdownHandler?.removeCallbacks(it) }

        // With time left, the first tick runs immediately rather than after a second. With none
        // left, the button is enabled at once with the account-delete label.
        if (remainingMillis > 0) {
            countdownTask?.let { countdownHandler?.post(it) }
        } else {
            binding!!.btConfirm.apply {
                text = activity?.getString(R.string.text_account_delete)
                isEnabled = true
                isClickable = true
            }
        }
    }

    /**
     * Clearing the task makes the next startCountdown build a new Runnable; remainingMillis is
     * untouched, so the countdown can resume.
     */
    fun stopCountdown() {
        countdownTask?.let { countdownHandler?.removeCallbacks(it) }
        countdownTask = null
    }

    private fun setupClickListeners() {
        // The same OTP URL is also built in handleLoginSendOtpEvent, so a change to its segments
        // belongs in both places.
        binding!!.btConfirm.setOnClickListener {
            // Navigate to OTP verification for disabling the account
            val deeplinkUrl = "https://media.example/playOs4/setting/verifyOtp/" +
                      "${viewModel.verifyToken()}/" +
                      "${sharePreference.userPhone()}/" +
                      "disable_account/-1/false"

            findNavController().navigate(Uri.parse(deeplinkUrl))
        }
        binding!!.btCancel.setOnClickListener {
            // Close current page
            findNavController().navigateUp()
        }
        binding!!.btPolicy.setOnClickListener {
            // Navigate to Agreement Policy screen
            val deeplinkUrl = "https://media.example/playOs4/account/agreement_and_policy?type=BUTTON_POLICY_DELETE"
            findNavController().navigate(Uri.parse(deeplinkUrl))
        }
    }

    private fun collectUiState() {
        // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts it
        // on return, so no state is handled while the view is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect {
                    handleUiState(it)
                }
            }
        }
    }

    /**
     * Every dialog result arrives under DialogRequestKey. The bundle's DialogRequestKey entry
     * names the originating request and is compared against Utils.safeName of the matching event.
     */
    private fun registerDialogResultListener() {
        // Register a dialog result listener
        setFragmentResultListener("DialogRequestKey") { _, bundle ->
            val backRequestKey = bundle.getString("DialogRequestKeyForBack", "")
            val backDialogKey = bundle.getString("DialogRequestKey", "")
            val isPositiveButton = bundle.getBoolean("DialogResult", false)
            // On a positive answer, the agreement case retries, the OTP case is ignored, and a
            // back-action dialog leaves the screen only when its back key is the agreement
            // request.
            if (isPositiveButton) {
                if (backDialogKey == Utils.safeName(AccountViewModel.UiEvent.GetAgreement("xac-nhan-xoa-tai-khoan"))) {
                    // Get agreement
                    requestAgreement()
                }  else if (backDialogKey == Utils.safeName(AccountViewModel.UiEvent.LoginSendOtp("disable_account"))) {
                    // Nothing to do for the OTP request
                }  else if (backDialogKey == "DialogActionBackRequestKey") {
                    if (backRequestKey == Utils.safeName(AccountViewModel.UiEvent.GetAgreement("xac-nhan-xoa-tai-khoan"))) {
                        findNavController().navigateUp()
                    }
                }
            } else {
                // A non-positive answer on the agreement warning leaves the screen instead of
                // retrying.
                if (backDialogKey == Utils.safeName(AccountViewModel.UiEvent.GetAgreement("xac-nhan-xoa-tai-khoan"))) {
                    findNavController().navigateUp()
                }
            }
        }
    }

    /**
     * Both sub-states can be present in one emission; the agreement state is handled first.
     */
    private fun handleUiState(uiState: AccountViewModel.UiState?) {
        uiState?.agreementUiState?.let { agreementUiState ->
           this.handleAgreementState(agreementUiState)
        }
        uiState?.loginSendOtpUiEvent?.let { loginSendOtpUiEvent ->
            this.handleLoginSendOtpEvent(loginSendOtpUiEvent)
        }
    }

    /**
     * The checks are exclusive and run in order: loading, then login-required, then missing data.
     * Only a response with data reaches the status branch.
     */
    fun handleLoginSendOtpEvent(event: AccountViewModel.LoginSendOtpUiEvent) {
        // Show loading indicator
        if (event.isLoading) {
            Utils.show(binding!!.pbLoading.root)
            return
        }

        // Hide loading indicator
        Utils.hide(binding!!.pbLoading.root)

        // Jump to login activity
        if (event.isRequiredLogin) {
            navigateToLogin(
                resultKey = Utils.safeName(AccountViewModel.UiEvent.LoginSendOtp("disable_account")),
            )
            return
        }

        // Response contains some errors
        if (event.data == null) {
            // The warning carries the LoginSendOtp key, which the result listener ignores on a
            // positive answer.
            navigateToWarningDialogWhenHasSomeErrors(
                Utils.safeName(AccountViewModel.UiEvent.LoginSendOtp("disable_account")),
                errorMessage = event.errorMessage
            )
            return
        }

        // Handle success result
        viewModel.resetUIState()
        event.data?.let {
            when(it.status) {
                // Status 1 goes to OTP entry with the server message attached. Any other status
                // shows that message as a warning.
                1 -> {
                    // Navigate to OTP input
                    val deeplinkUrl = "https://media.example/playOs4/setting/verifyOtp/" +
                            "${viewModel.verifyToken()}/" +
                            "${sharePreference.userPhone()}/" +
                            "disable_account/-1/false"

                    findNavController().navigate(
                        Uri.parse(
                            deeplinkAddOtpDescription(
                                deeplinkUrl,
                                it.message
                            )
                        )
                    )
                }
                else -> {
                    // Show warning dialog
                    this.navigateToWarning(
                        message = it.message,
                        titlePosition = getString(R.string.text_understood),
                    )
                }
            }
        }
    }

    /**
     * Any non-empty errorMessage, a null agreement or an empty data list counts as an error. The
     * empty-list check is also what makes it[0] below exist.
     */
    fun handleAgreementState(agreementUiState: AccountViewModel.AgreementUiState) {
        // Show loading indicator
        if (agreementUiState.isLoading) {
            Utils.show(binding!!.pbLoading.root)
            return
        }

        // Hide loading indicator
        Utils.hide(binding!!.pbLoading.root)

        // Jump to login activity
        if (agreementUiState.isRequiredLogin) {
            navigateToLogin(
                resultKey = Utils.safeName(AccountViewModel.UiEvent.GetAgreement("xac-nhan-xoa-tai-khoan")),
            )
            return
        }

        // Response have no agreement data or contains some errors
        if (agreementUiState.errorMessage.isNotEmpty() ||
            agreementUiState.agreement == null || agreementUiState.agreement!!.data.isEmpty()) {
            // The result comes back under the GetAgreement key: a positive answer calls
            // requestAgreement again, and a negative one leaves the screen.
            navigateToWarningDialogWhenHasSomeErrors(
                Utils.safeName(AccountViewModel.UiEvent.GetAgreement("xac-nhan-xoa-tai-khoan")),
                errorMessage = agreementUiState.errorMessage
            )
            return
        }

        // Handle success result
        agreementUiState.agreement?.data?.let {
            // Start countdown
            if (agreementText == null) {
                // Only the first successful load resets the timer to 30 seconds. A later
                // successful state leaves the timer running because agreementText is already set.
                remainingMillis = 30_000
                startCountdown()
            }

            // Keep agreement data
            agreementText = HtmlCompat.fromHtml(
                it[0].blockHtml.htmlMobile,
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }
    }

    /**
     * This event slug must match the one passed to Utils.safeName in the result listener, the
     * login redirect and the warning dialog.
     */
    fun requestAgreement() {
        viewModel.onUiEvent(AccountViewModel.UiEvent.GetAgreement("xac-nhan-xoa-tai-khoan"))
    }

    fun requestLoginSendOtp() {
        viewModel.onUiEvent(AccountViewModel.UiEvent.LoginSendOtp("disable_account"))
    }

    /**
     * Each tick subtracts a second before drawing. From 30000 the first label shows 29, and the
     * button enables on the 30th tick, about 29 seconds after the immediate first post.
     */
    private fun updateCountdown() {
        // Decrement the remaining time
        remainingMillis -= 1000

        if (remainingMillis <= 0) {
            binding!!.btConfirm.apply {
                text = activity?.getString(R.string.text_confirm)
                isEnabled = true
                isClickable = true
            }
            return
        } else {
            binding!!.btConfirm.apply {
                // toSeconds truncates, but remainingMillis only moves in whole seconds here, so
                // 15000 shows 15.
                val seconds = TimeUnit.MILLISECONDS.toSeconds(remainingMillis.toLong()).toString()
                text = activity?.getString(R.string.text_confirm_with_param, seconds)
                isEnabled = false
                isClickable = false
            }
        }
        // Only the still-running branch reaches this re-post; the finished branch returned above,
        // which ends the chain.
        countdownTask?.let { countdownHandler?.postDelayed(it, 1_000) } // Post again after 1 second
    }

}
