/*
 * Shows an account-deletion policy screen: it asks the shared account view model for an agreement,
 * shows its HTML in a scrolling text view, and keeps the confirm button disabled through a
 * 30-second countdown. onViewCreated subscribes to view-model state, requests the agreement, sets
 * up the texts and wires the buttons. A main-looper Handler drives the countdown, which starts in
 * onStart, stops in onStop and restarts from full length when the agreement arrives. Confirming
 * requests an OTP; status 1 opens OTP verification through a deep link, and other outcomes open a
 * warning screen.
 */
package com.valrato.modules.tv.features.account.accountinformation

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.AccountDeletePolicyTermFragmentBinding
import com.valrato.modules.tv.deeplinkAddOtpDescription
import com.valrato.modules.tv.features.account.AccountViewModel
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.navigateToWarning
import com.valrato.modules.util.Utils.hide
import com.valrato.modules.util.Utils.show
import com.valrato.modules.util.fplay.SharedPreferences
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AccountDeletePolicyTermFragment : Hilt_AccountDeletePolicyTermFragment() {

    private var binding: AccountDeletePolicyTermFragmentBinding? = null
    /**
     * Scoped to the account_nav graph, so its state is shared with other destinations in that
     * graph and outlives this fragment's view.
     */
    private val viewModel: AccountViewModel by hiltNavGraphViewModels(R.id.account_nav)
    private var handler: Handler? = null
    private var countdownTask: Runnable? = null
    /**
     * Counts down in 1000 ms steps; onStart does not reset it, so a stop and start resumes from
     * the remaining time; only a loaded agreement restores the full value.
     */
    private var remainingMillis: Int = TIME_ENABLE_DELETE_BUTTON

    @Inject
    lateinit var sharePreference: SharedPreferences

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AccountDeletePolicyTermFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The state collector and the countdown use binding with !!, so they depend on running
        // only while the view exists: collection is tied to RESUMED and the countdown is removed
        // in onStop.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observerData()
        bindData()
        bindComponent()
        bindEvent()
    }

    override fun onStart() {
        super.onStart()
        startCountdown()
    }

    override fun onStop() {
        super.onStop()
        stopCountdown()
    }

    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view leaves RESUMED and starts again on each
            // resume.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect(UiStateCollector(this@AccountDeletePolicyTermFragment, this))
            }
        }
    }

    private fun bindData() {
        viewModel.onUiEvent(AccountViewModel.UiEvent.GetAgreement("xac-nhan-xoa-tai-khoan"))
    }

    private fun bindComponent() {
        binding!!.apply {
            tvPolicy.show()
            // Unlimited lines plus ScrollingMovementMethod let a long policy text scroll inside
            // the TextView.
            tvPolicy.maxLines = Integer.MAX_VALUE
            tvPolicy.movementMethod = ScrollingMovementMethod()
            tvTitle.text = getString(R.string.text_account_delete_message)
            tvSubTitle.text = getString(R.string.text_account_delete_message_warning)
        }
    }

    private fun bindEvent() {
        binding!!.apply {
            btnPositive.setOnClickListener {
                // The result comes back through loginSendOtpUiEvent and is handled in
                // UiStateCollector.
                viewModel.onUiEvent(AccountViewModel.UiEvent.LoginSendOtp("disable_account"))
            }
            btnNegative.setOnClickListener {
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Turns each emitted UiState into UI changes and navigation on this fragment; both the
     * agreement branch and the OTP branch are checked on every emission.
     */
    private class UiStateCollector(
        private val fragment: AccountDeletePolicyTermFragment,
        private val scope: CoroutineScope
    ) : FlowCollector<AccountViewModel.UiState?> {
        override suspend fun emit(value: AccountViewModel.UiState?) {
            handleUiState(value)
        }

        private fun handleUiState(value: AccountViewModel.UiState?) {
            // The checks run in a fixed order: loading first, then login required, then error
            // message, then success.
            value?.agreementUiState?.also {
                if (it.isLoading) {
                    fragment.binding!!.pbLoading.root.show()
                } else if (it.isRequiredLogin) {
                    fragment.navigateToLogin(popUpToInclusive = true)
                    fragment.binding!!.pbLoading.root.hide()
                } else if (it.errorMessage.isNotEmpty()) {
                    fragment.binding!!.pbLoading.root.hide()
                    fragment.navigateToWarning(message = it.errorMessage)
                } else {
                    val agreement = it.agreement
                    if (agreement != null && agreement.data.isNotEmpty()) {
                        // A fresh agreement restarts the full 30 seconds; startCountdown removes
                        // any pending tick first, so a countdown already running does not end up
                        // ticking twice.
                        fragment.remainingMillis = TIME_ENABLE_DELETE_BUTTON
                        fragment.startCountdown()
                        fragment.binding!!.tvPolicy.text = HtmlCompat.fromHtml(
                            agreement.data[0].blockHtml.htmlMobile,
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                    }
                    fragment.binding!!.pbLoading.root.hide()
                }
            }
            value?.loginSendOtpUiEvent?.also {
                if (it.isLoading) {
                    fragment.binding!!.pbLoading.root.show()
                } else {
                    it.data?.also { loginData ->
                        fragment.viewModel.resetUIState()
                        // Status 1 builds the verification deep link from the stored phone number
                        // and adds the returned message through deeplinkAddOtpDescription.
                        if (loginData.status == 1) {
                            fragment.findNavController().navigate(
                                Uri.parse(
                                    "https://tv.example/playOs4/login/verifyOtp/${fragment.sharePreference.userPhone()}/disable_account/-1/false".deeplinkAddOtpDescription(
                                        loginData.message
                                    )
                                )
                            )
                        } else {
                            fragment.navigateToWarning(
                                message = loginData.message,
                                titlePosition = fragment.getString(R.string.text_understood),
                                oneButton = true
                            )
                        }
                    } ?: run {
                        // A finished request with no data shows the error message instead.
                        fragment.navigateToWarning(message = it.errorMessage)
                    }
                    fragment.binding!!.pbLoading.root.hide()
                }
            }
        }
    }

    /**
     * Creates the handler and the tick runnable lazily. If time remains, it posts the first tick
     * at once. Example: from 30000 the first tick drops to 29000 and shows 29; 29 more ticks one
     * second apart reach 0 and enable the button.
     */
    private fun startCountdown() {
        if (handler == null) {
            handler = Handler(Looper.getMainLooper())
        }

        if (countdownTask == null) {
            // Ticks once a second until the delete button may be enabled
            countdownTask = Runnable {
                // The tick subtracts before it checks, so the full value is never displayed.
                remainingMillis -= 1000

                if (remainingMillis <= 0) {
                    binding!!.btnPositive.text = this.activity?.getString(R.string.text_account_delete)
                    binding!!.btnPositive.isEnabled = true
                    binding!!.btnPositive.isClickable = true
                } else {
                    binding!!.btnPositive.text = this.activity?.getString(
                        R.string.text_account_delete_with_param, TimeUnit.MILLISECONDS.toSeconds(
                            remainingMillis.toLong()
                        ).toString()
                    )
                    binding!!.btnPositive.isEnabled = false
                    binding!!.btnPositive.isClickable = false
                    countdownTask?.let {
                        handler?.postDelayed(it, 1000)
                    }
                }
            }
        }
        // Removing the pending tick before posting keeps a second call from starting a parallel
        // chain of ticks.
        countdownTask?.let { handler?.removeCallbacks(it) }
        if (remainingMillis > 0) {
            countdownTask?.let {
                handler?.post(it)
            }
        } else {
            // With no time left, for example after a restart once the countdown has finished, the
            // button is enabled immediately.
            binding!!.btnPositive.text = this.activity?.getString(R.string.text_account_delete)
            binding!!.btnPositive.isEnabled = true
            binding!!.btnPositive.isClickable = true
        }
    }

    private fun stopCountdown() {
        countdownTask?.let {
            handler?.removeCallbacks(it)
        }
        // Clearing the task makes the next startCountdown build a new runnable; remainingMillis is
        // kept.
        countdownTask = null
    }

    companion object {
        /**
         * In milliseconds: 30 seconds.
         */
        const val TIME_ENABLE_DELETE_BUTTON = 30000
    }
}
