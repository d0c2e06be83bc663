/*
 * Runs a TV screen where the user changes their password through three password fields and an
 * on-screen keyboard, with the request handled by a shared account view model. Input reaches
 * submitChangePassword from the keyboard's done key or the confirm button. It checks the fields
 * locally and only sends a ChangePassword event when every check passes. observerData renders the
 * resulting state as a spinner, an inline error, a redirect to login, or a success dialog. The
 * dialog's result comes back through the fragment result listener, which pops this screen off the
 * back stack.
 */
package com.valrato.modules.tv.features.account.accountinformation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

import com.valrato.modules.tracking.model.AccountInfor
import com.valrato.modules.tv.R
import com.valrato.modules.tv.initSelectedEditTextForScreen
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.navigateToWarningFull
import com.valrato.modules.tv.processTextChangeTypeFullPassword
import com.valrato.modules.tv.selectViewWithKeyBoard
import com.valrato.modules.tv.databinding.AccountFragmentChangePasswordBinding
import com.valrato.modules.tv.features.account.AccountViewModel
import com.valrato.modules.ui.tv.IEditText
import com.valrato.modules.ui.tv.keyboard.IKeyboardCallback
import com.valrato.modules.util.Utils.hide
import com.valrato.modules.util.Utils.safeName
import com.valrato.modules.util.Utils.show
import com.valrato.modules.util.fplay.log.Logger

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint
class AccountChangePasswordFragment : Hilt_AccountChangePasswordFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so requireBinding throws if it is used
     * outside that window.
     */
    private var _binding: AccountFragmentChangePasswordBinding? = null
    val requireBinding get() = _binding!!

    /**
     * Scoped to the account_nav graph, so every fragment in that graph gets this same instance and
     * state.
     */
    val viewModel: AccountViewModel by hiltNavGraphViewModels(R.id.account_nav)

    /**
     * Used by the local length checks and also passed to processTextChangeTypeFullPassword for
     * each field.
     */
    private val minPasswordLength = 6

    /**
     * One instance is shared as the click, focus and pre-IME key listener for every password
     * field.
     */
    val componentsListener by lazy {
        ComponentsListener()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = AccountFragmentChangePasswordBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observerData()
        bindEvent()
        initSelectedEditTextForScreen(requireBinding.root, requireBinding.kbv)
    }

    /**
     * Collects only while the view is RESUMED, so states emitted while paused are seen only after
     * the view resumes. Null states and states without a changePasswordUiEvent are skipped.
     */
    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect { value ->
                    value ?: return@collect
                    value.changePasswordUiEvent?.let { dataState ->
                        Logger.debug("uiState -> $dataState")
                        when {
                            dataState.isLoading -> setLoading(true)
                            else -> {
                                setLoading(false)
                                val userInfor = dataState.data
                                when {
                                    userInfor != null -> {
                                        // Status 1 is the only success case; any other status
                                        // shows the returned errorMessage under the third field.
                                        when (userInfor.status) {
                                            1 -> {
                                                trackChangePasswordEvent()
                                                resetForm()
                                                // The server message is shown if it is non-empty,
                                                // otherwise a default success text. The
                                                // ChangePassword requestKey is matched in the result
                                                // listener in bindEvent.
                                                navigateToWarningFull(
                                                    title = getString(R.string.text_success),
                                                    message = userInfor.errorMessage.ifEmpty { getString(R.string.text_account_hint_change_password_success) },
                                                    titlePosition = getString(R.string.text_comeback),
                                                    requestKey = AccountViewModel.UiEvent.ChangePassword::class.java.safeName(),
                                                    oneButton = true,
                                                    canBack = true
                                                )
                                            }
                                            else -> showError(requireBinding.tvErrorThree, userInfor.errorMessage)
                                        }
                                    }
                                    // Reached only when there is no data, so a login requirement
                                    // is checked before the generic error fallback.
                                    dataState.isRequiredLogin -> navigateToLogin()
                                    else -> showError(requireBinding.tvErrorThree, dataState.errorMessage)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Wires the keyboard, the confirm button and each password field, then listens for the warning
     * dialog's result.
     */
    private fun bindEvent() {
        requireBinding.kbv.setKeyboardCallback(object : IKeyboardCallback {
            override fun onText(result: String) {
                super.onText(result)
            }

            override fun onDeleteAll(result: String) {
                super.onDeleteAll(result)
            }

            // Overridden with an empty body, so the default onDelete behaviour is replaced, while
            // onText and onDeleteAll keep theirs.
            override fun onDelete(result: String) { }

            override fun onDone(result: String) {
                submitChangePassword()
            }
        })
        requireBinding.btnConfirm.setOnClickListener {
            submitChangePassword()
        }
        // Only direct children of the root are scanned, so an IEditText nested inside another
        // layout gets none of this setup.
        for (index in 0 until requireBinding.root.childCount) {
            when (val child = requireBinding.root.getChildAt(index)) {
                is IEditText -> {
                    // With movementMethod cleared, the on-screen keyboard drives the field.
                    child.movementMethod = null
                    child.setOnKeyPreImeListener(componentsListener)
                    child.setOnClickListener(componentsListener)
                    child.setOnFocusChangeListener(componentsListener)
                    child.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
                        override fun afterTextChanged(s: Editable?) = updateConfirmButtonState()
                    })
                    processTextChangeTypeFullPassword(child, requireBinding.root, requireBinding.kbv, minPasswordLength)
                    // Applied last, after the text-change processing is attached, so the
                    // characters are masked.
                    child.transformationMethod = IEditText.IPasswordTransformationMethod()
                }
            }
        }
        // A positive dialog result from either the back action or the success dialog pops back to
        // accountUserInforFragment. Because inclusive is true, that destination is removed as
        // well.
        setFragmentResultListener("DialogRequestKey") { _, bundle ->
            if (bundle.getBoolean("DialogResult")) {
                val callerKey = bundle.getString("DialogRequestKey", "")
                when {
                    callerKey == "DialogActionBackRequestKey" ||
                            callerKey == AccountViewModel.UiEvent.ChangePassword::class.java.safeName() ->
                        findNavController().popBackStack(R.id.accountUserInforFragment, true)
                }
            }
        }
    }

    /**
     * The button is enabled only when all three fields are non-empty. Whitespace counts as content
     * here, so "   " enables the button but then fails the blank check on submit.
     */
    fun updateConfirmButtonState() {
        requireBinding.btnConfirm.isEnabled = !requireBinding.edtCurrentPassword.text.isNullOrEmpty()
                && !requireBinding.edtNewPassword.text.isNullOrEmpty()
                && !requireBinding.edtNewPasswordAgain.text.isNullOrEmpty()
    }

    fun showError(tvError: TextView, errorMessage: String) {
        requireBinding.pbLoading.root.hide()
        tvError.text = errorMessage
        tvError.show()
    }

    /**
     * Starting a load clears all three error labels, so stale messages vanish before each attempt.
     */
    fun setLoading(isLoading: Boolean = false) {
        if (isLoading) {
            requireBinding.tvErrorOne.hide()
            requireBinding.tvErrorTwo.hide()
            requireBinding.tvErrorThree.hide()
            requireBinding.pbLoading.root.show()
        } else {
            requireBinding.pbLoading.root.hide()
        }
    }

    /**
     * Called only on success. Clearing the fields fires the TextWatchers, which disables the
     * confirm button again.
     */
    fun resetForm() {
        requireBinding.tvErrorOne.hide()
        requireBinding.tvErrorTwo.hide()
        requireBinding.tvErrorThree.hide()
        requireBinding.pbLoading.root.hide()
        requireBinding.edtCurrentPassword.setText("")
        requireBinding.edtNewPassword.setText("")
        requireBinding.edtNewPasswordAgain.setText("")
        requireBinding.kbv.requestFocus()
    }

    /**
     * The spinner is shown first, and showError hides it if validation fails. When no check fails,
     * it stays visible until the view model emits a state. Checks run in order and the first
     * failure wins. For example, current "abc", new "12345" and repeat "123456" pass the blank
     * checks but fail the length check, so the error appears under the second field.
     */
    fun submitChangePassword() {
        setLoading(true)
        val currentPassword = requireBinding.edtCurrentPassword.text
        val newPassword = requireBinding.edtNewPassword.text
        val newPasswordAgain = requireBinding.edtNewPasswordAgain.text
        val error = when {
            currentPassword.isNullOrBlank() -> Pair(
                requireBinding.tvErrorOne,
                getString(R.string.text_account_please_input_current_password)
            )
            newPassword.isNullOrBlank() -> Pair(
                requireBinding.tvErrorTwo,
                getString(R.string.text_account_please_input_new_password)
            )
            newPasswordAgain.isNullOrBlank() -> Pair(
                requireBinding.tvErrorThree,
                getString(R.string.text_account_please_input_new_password_again)
            )
            // Smart casts from the isNullOrBlank checks above let length be read without null
            // handling.
            newPassword.length < minPasswordLength -> Pair(
                requireBinding.tvErrorTwo,
                getString(R.string.text_error_new_password_invalid)
            )
            newPasswordAgain.length < minPasswordLength -> Pair(
                requireBinding.tvErrorThree,
                getString(R.string.text_error_new_password_again_invalid)
            )
            // contentEquals compares the characters of the two Editables. Both already have at
            // least six characters here.
            !newPassword.contentEquals(newPasswordAgain) -> Pair(
                requireBinding.tvErrorThree,
                getString(R.string.text_error_password_not_match)
            )
            else -> null
        }
        if (error != null) {
            // Focus moves to the error label of the field that failed.
            error.first.requestFocus()
            showError(error.first, error.second)
        } else {
            // Each Editable is turned into a String before sending, and the phone number comes
            // from the view model.
            viewModel.onUiEvent(
                AccountViewModel.UiEvent.ChangePassword(
                    viewModel.userPhone(),
                    currentPassword.toString(),
                    newPassword.toString(),
                    newPasswordAgain.toString()
                )
            )
        }
    }

    /**
     * Connects each password field to the custom keyboard view kbv.
     */
    inner class ComponentsListener : View.OnClickListener, View.OnFocusChangeListener, IEditText.OnKeyPreImeListener {
        override fun onClick(v: View?) {
            if (v is EditText) {
                selectViewWithKeyBoard(requireBinding.root, v, requireBinding.kbv)
            }
        }

        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (v is EditText && hasFocus) {
                // Focus has already arrived at this field, so no further focus request is made.
                selectViewWithKeyBoard(requireBinding.root, v, requireBinding.kbv, requestFocus = false)
            }
        }

        /**
         * Key events seen before the IME are forwarded to kbv, and its result is returned
         * unchanged.
         */
        override fun onProcess(keyCode: Int, event: KeyEvent?): Boolean {
            return requireBinding.kbv.processKeyEvents(event)
        }
    }

    /**
     * Sent only after a status-1 response, before the form is reset.
     */
    fun trackChangePasswordEvent() {
        trackingProxy.sendEvent(
            AccountInfor(
                trackingInfor,
                "198",
                "ACCOUNT",
                "ACCOUNT",
                "ChangePassword",
                "ChangePassword"
            )
        )
    }
}
