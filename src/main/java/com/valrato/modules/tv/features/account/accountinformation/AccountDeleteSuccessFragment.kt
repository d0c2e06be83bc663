/*
 * Shows the result of disabling the account. When its view is created, it sends a DisableAccount
 * event to AccountViewModel with the verify token from the navigation arguments and the platform's
 * client id. It then collects the view model's uiState while the view is resumed. When loading
 * ends, it shows the returned message and records a success event if the status is 1, or it opens
 * the warning screen if no data came back. Both the confirm button and back press lead to home.
 */
package com.valrato.modules.tv.features.account.accountinformation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.valrato.modules.tracking.model.AccountInfor
import com.valrato.modules.tv.databinding.AccountDeleteSuccessFragmentBinding
import com.valrato.modules.tv.features.account.AccountViewModel
import com.valrato.modules.tv.navigateToHome
import com.valrato.modules.tv.navigateToWarning
import com.valrato.modules.util.Utils.hide
import com.valrato.modules.util.fplay.platform.Platform
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AccountDeleteSuccessFragment : Hilt_AccountDeleteSuccessFragment() {

    @Inject
    lateinit var platform: Platform

    private val viewModel: AccountViewModel by viewModels()

    private var _binding: AccountDeleteSuccessFragmentBinding? = null
    /**
     * This getter throws if it is used before onCreateView or after onDestroyView, so binding is
     * valid only while the view exists.
     */
    private val binding get() = _binding!!

    private val args by navArgs<AccountDeleteSuccessFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AccountDeleteSuccessFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindData runs on every view creation, so a recreated view sends the disable request
        // again.
        bindData()
        bindComponent()
        bindEvent()
        observerData()
    }

    private fun bindData() {
        viewModel.onUiEvent(AccountViewModel.UiEvent.DisableAccount(args.verifyToken, platform.clientId))
    }

    private fun bindComponent() {

    }

    private fun bindEvent() {
        binding.btPositive.setOnClickListener(::onConfirmClick)
        // This callback is tied to the fragment's lifecycle and enabled from the start, so back
        // press goes home instead of returning to the previous screen.
        requireActivity().onBackPressedDispatcher.addCallback(this, true, ::onBackPressed)
    }

    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is resumed. It is cancelled on pause and starts
            // again on each resume.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect { collectUiState(it) }
            }
        }
    }

    private fun collectUiState(state: AccountViewModel.UiState?) {
        state ?: return

        state.disableAccountUiEvent?.let { disableAccountUiEvent ->
            if (!disableAccountUiEvent.isLoading) {
                // If data is null, the elvis branch opens the warning screen with the event's
                // error message instead of showing a message.
                disableAccountUiEvent.data?.also { status ->
                    binding.tvMessage.text = status.message

                    // Only status 1 is tracked: a status of 0 still shows the message but sends no
                    // event.
                    if (status.status == 1) {
                        trackDeleteSuccess()
                    }
                } ?: navigateToWarning(message = disableAccountUiEvent.errorMessage)

                // The indicator is hidden in both branches once loading has finished.
                binding.pbLoading.root.hide()
            }
        }
    }

    private fun onConfirmClick(v: View) {
        navigateToHome()
    }

    /**
     * The callback argument is not used, and every back press goes home.
     */
    private fun onBackPressed(callback: OnBackPressedCallback) {
        navigateToHome()
    }

    private fun trackDeleteSuccess() {
        // Sends one deactivation-success event built from the shared tracking info and fixed
        // codes.
        trackingProxy.sendEvent(
            AccountInfor(
                trackingInfor,
                "198",
                "MEGA",
                "MEGA",
                "DeactivateAccount",
                "DeactivateSuccess"
            )
        )
    }
}
