/*
 * Redeems a gift code through the AccountViewModel shared across the setting_nav graph. submit
 * trims the typed code, rejects an empty one and sends a CheckPromotion event. The state collector
 * renders each new checkPromotionUiEvent once. A result with status 1 resets the state and returns
 * to the settings screen, any other result shows its message, and a login requirement opens login.
 */
package com.valrato.modules.tv.features.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.SettingVoucherFragmentBinding
import com.valrato.modules.tv.features.account.AccountViewModel
import com.valrato.modules.tv.features.setting.proxy.SettingTrackingProxy
import com.valrato.modules.tv.manufacture.ManufactureProxy
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.selectViewWithKeyBoard
import com.valrato.modules.tv.showMessageError
import com.valrato.modules.ui.tv.keyboard.IKeyboardCallback
import com.valrato.modules.util.Utils.hide
import com.valrato.modules.util.Utils.show
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.Platform
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The settings' gift code screen (the menu's redeem_gift_code row): the code typed goes to the
 * gift code check of AccountViewModel, as the account's promotion screen sends it. Status 1 means
 * the code was accepted and the screen goes back to the settings; any other answer shows its
 * message. Each answer is tracked through SettingTrackingProxy's voucher event.
 */
@AndroidEntryPoint
class VoucherFragment : Hilt_VoucherFragment() {

    @Inject
    lateinit var platform: Platform

    @Inject
    lateinit var manufactureProxy: ManufactureProxy

    private var _binding: SettingVoucherFragmentBinding? = null
    private val binding get() = checkNotNull(_binding)
    /**
     * This graph-scoped instance outlives this screen and is shared with other setting_nav
     * fragments, such as PairingDeviceFragment.
     */
    private val viewModel: AccountViewModel by hiltNavGraphViewModels(R.id.setting_nav)
    /**
     * Set on every submit, including an empty one, and read when the answer is tracked, so the
     * tracked code is the one submitted last.
     */
    private var code = ""
    /**
     * Compared by identity. When the same event object comes back in a later emission, for example
     * after the view resumes again, it is not rendered twice, so tracking and navigation do not
     * repeat.
     */
    private var lastRendered: AccountViewModel.CheckPromotionUiEvent? = null

    private val settingTrackingProxy by lazy {
        SettingTrackingProxy().apply {
            updateRefreshInforEvent(object : SettingTrackingProxy.RefreshInforEvent {
                override fun trackingProxy(): TrackingProxy = this@VoucherFragment.trackingProxy
                override fun trackingInfor(): Infor = this@VoucherFragment.trackingInfor
                override fun sharedPreferences(): SharedPreferences = this@VoucherFragment.sharedPreferences
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SettingVoucherFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The shared view model outlives this view, so its state is reset when the view goes.
        viewModel.resetUIState()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button reads the text field, while the keyboard's done passes its own result string
        // to submit.
        binding.btPositive.setOnClickListener { submit(binding.etCode.text.toString()) }
        binding.btNegative.setOnClickListener { findNavController().navigateUp() }
        binding.kbv.setKeyboardCallback(object : IKeyboardCallback {
            override fun onDone(result: String) = submit(result)
        })
        selectViewWithKeyBoard(binding.root, binding.etCode, binding.kbv)
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect { uiState ->
                    val event = uiState.checkPromotionUiEvent
                    if (event != null && event !== lastRendered) {
                        lastRendered = event
                        render(event)
                    }
                }
            }
        }
    }

    private fun submit(text: String) {
        code = text.trim()
        if (code.isEmpty()) return binding.tvError.showMessageError(getString(R.string.text_account_please_input_information))
        binding.tvError.showMessageError("")
        viewModel.onUiEvent(AccountViewModel.UiEvent.CheckPromotion(code))
    }

    private fun render(state: AccountViewModel.CheckPromotionUiEvent) {
        if (state.isLoading) {
            binding.pbLoading.root.show()
            return
        }
        binding.pbLoading.root.hide()
        val promotion = state.data
        when {
            promotion != null -> {
                // Every answer that carries data is tracked before its status is checked: status 1
                // sends Success, and any other value sends Fail.
                settingTrackingProxy.sendSettingVoucherTracking(code, if (promotion.status == 1) "Success" else "Fail")
                if (promotion.status == 1) {
                    // Reset before leaving, so the accepted answer does not stay in the shared
                    // state.
                    viewModel.resetUIState()
                    findNavController().navigateSafe(VoucherFragmentDirections.actionGlobalToSettingFragment())
                } else {
                    binding.tvError.showMessageError(promotion.message)
                }
            }
            // Login wins over the error text. With no data and no login requirement, errorMessage
            // is shown even when it is empty.
            state.isRequiredLogin -> navigateToLogin()
            else -> binding.tvError.showMessageError(state.errorMessage)
        }
    }
}
