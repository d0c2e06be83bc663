/*
 * Runs a screen where the user types a promotion code through an on-screen keyboard view and
 * submits it. Each submission becomes a UI event on the AccountViewModel scoped to the account_nav
 * graph. The fragment collects that model's uiState while resumed and, in response, shows a
 * loading indicator, shows an info text, or navigates to home or login. The binding exists only
 * between onCreateView and onDestroyView, and every view access goes through requireBinding.
 */
package com.valrato.modules.tv.features.account.accountinformation

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.AccountFragmentPromotionBinding
import com.valrato.modules.tv.features.account.AccountViewModel
import com.valrato.modules.tv.manufacture.ManufactureProxy
import com.valrato.modules.tv.navigateToHome
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.ui.tv.IEditText
import com.valrato.modules.ui.tv.keyboard.IKeyboardCallback
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.Box
import com.valrato.modules.util.fplay.platform.Platform
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class AccountPromotionFragment : Hilt_AccountPromotionFragment() {

    @Inject
    lateinit var manufactureProxy: ManufactureProxy

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var platform: Platform

    private var binding: AccountFragmentPromotionBinding? = null
    /**
     * Scoped to the account_nav navigation graph, so every destination in that graph shares this
     * instance and it outlives this fragment's view.
     */
    private val viewModelLazy: AccountViewModel by hiltNavGraphViewModels(R.id.account_nav)

    private fun bindEvent() {
        requireBinding().apply {
            // The keyboard's Done and the activate button both go through submitPromotionCode; the
            // keyboard passes its own result, while the button reads the edit text.
            kbv.setKeyboardCallback(object : IKeyboardCallback {
                override fun onDone(result: String) {
                    submitPromotionCode(result)
                }
            })
            btnActive.setOnClickListener {
                submitPromotionCode(requireBinding().edtPromotionCode.text.toString())
            }
            edtPromotionCode.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    edtPromotionCode.isSelected = true
                    requireBinding().kbv.setTargetView(edtPromotionCode)
                }
            }
            edtPromotionCode.setOnClickListener {
                // A click keeps the field selected but moves focus to the keyboard view so the
                // user can start typing.
                edtPromotionCode.isSelected = true
                kbv.requestFocus()
            }
            edtPromotionCode.onKeyPreImeListener = object : IEditText.OnKeyPreImeListener {
                override fun onProcess(keyCode: Int, keyEvent: KeyEvent?): Boolean {
                    // Key events are handed to the keyboard view before the IME sees them, and its
                    // return value decides whether the event is consumed.
                    return requireBinding().kbv.processKeyEvents(keyEvent)
                }
            }
        }
    }

    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts on resume and is cancelled on pause, and the view lifecycle scope
            // ends it when the view is destroyed.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                getViewModel().uiState.collect { data -> collectUiState(data) }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AccountFragmentPromotionBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once the binding is cleared, any later requireBinding call throws.
        binding = null
        getViewModel().resetUIState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observerData()
        bindEvent()
    }

    private fun collectUiState(data: AccountViewModel.UiState?) {
        // Only checkPromotionUiEvent is handled, and a null state or event does nothing. While
        // loading, the spinner shows. When loading ends, data with status 1 goes home. Data with
        // any other status, for example 0, shows its message. No data with isRequiredLogin goes to
        // login; otherwise errorMessage is shown.
        data?.let {
            it.checkPromotionUiEvent?.let {
                if (it.isLoading) {
                    showLoading(true)
                } else {
                    showLoading(false)
                    val promotion = it.data
                    if (promotion != null) {
                        if (promotion.status == 1) {
                            navigateToHome()
                        } else {
                            showInfo(promotion.message)
                        }
                    } else if (it.isRequiredLogin) {
                        navigateToLogin()
                    } else {
                        showInfo(it.errorMessage)
                    }
                }
            }
        }
    }

    // Some fixed codes trigger maintenance actions instead of a promotion check
    private fun submitPromotionCode(text: String) {
        // Empty text only shows a prompt. The fixed codes are checked in order, and a code whose
        // conditions fail is sent as an ordinary promotion check.
        if (text.isNotEmpty()) {
            // The revision code works on any platform; it sends GetReversion and shows the success
            // text.
            if (text == SN_REVISION) {
                getViewModel().onUiEvent(AccountViewModel.UiEvent.GetReversion)
                showInfo(getString(com.valrato.modules.tv.R.string.text_account_input_promotion_success))
            }
            else if (platform is Box && sharedPreferences.configEnableRemoteLog() && text == SN_FOR_REMOTE_LOG && sharedPreferences.timeRemainUploadLogRemote() <= 5) {
                // Updates the stored counter that the check above reads before remote logging is
                // switched on.
                sharedPreferences.updateTimeRemainUploadLogRemote()
                manufactureProxy.remoteLogEnable(true, true)
                showInfo(getString(R.string.text_account_upload_remote_log))
            }
            else if (platform is Box && sharedPreferences.configPreventHomePressReload() && text == SN_RELOAD_CONFIG) {
                // Unlike the other branches, no info text is shown here.
                getViewModel().onUiEvent(AccountViewModel.UiEvent.GetConfig)
            }
            else {
                getViewModel().onUiEvent(AccountViewModel.UiEvent.CheckPromotion(text))
            }
        } else {
            showInfo(getString(com.valrato.modules.tv.R.string.text_account_please_input_information))
        }
    }

    private fun getViewModel(): AccountViewModel {
        return viewModelLazy
    }

    companion object {
        private const val SN_REVISION = "revision"
        private const val SN_FOR_REMOTE_LOG = "abc"
        private const val SN_RELOAD_CONFIG = "xyz"
    }

    private fun requireBinding(): AccountFragmentPromotionBinding {
        // Throws NullPointerException if called outside the window between onCreateView and
        // onDestroyView.
        return binding!!
    }

    private fun showInfo(text: String?) {
        // Showing info also hides the spinner, so the two never stay visible together after this
        // call.
        requireBinding().apply {
            tvInfor.text = text
            Utils.show(tvInfor)
            Utils.hide(pbLoading.root)
        }
    }

    private fun showLoading(show: Boolean = false) {
        requireBinding().apply {
            // Showing the spinner hides the info text, but hiding it leaves the info text as it
            // was.
            if (show) {
                Utils.show(pbLoading.root)
                Utils.hide(tvInfor)
            } else {
                Utils.hide(pbLoading.root)
            }
        }
    }
}
