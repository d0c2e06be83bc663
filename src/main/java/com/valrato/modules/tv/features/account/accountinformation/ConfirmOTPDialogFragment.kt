/*
 * Shows a full-screen TV dialog where the user types a one-time code on an on-screen keyboard. The
 * code goes to the shared account view model for checking, and the user can ask for a new code
 * after a countdown. Verify and resend requests go out as UI events, and their loading, error and
 * result states come back through uiState to drive the progress bar, the error text and
 * navigation. A successful check, or the Back key, closes the dialog and reports to the caller
 * through a fragment result under CONFIRM_OTP_REQUEST_KEY. The countdown lives in
 * resendCountdownMillis with one handler and runnable; onStop drops the runnable and onStart
 * resumes it.
 */
package com.valrato.modules.tv.features.account.accountinformation

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.setFragmentResult
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valrato.modules.domain.model.payment.ResendOtp
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.ConfirmOtpDialogFragmentBinding
import com.valrato.modules.tv.features.account.AccountViewModel
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.ui.tv.IEditText
import com.valrato.modules.ui.tv.keyboard.IKeyboardCallback
import com.valrato.modules.util.Utils.hide
import com.valrato.modules.util.Utils.invisible
import com.valrato.modules.util.Utils.show
import com.valrato.modules.util.fplay.SharedPreferences
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ConfirmOTPDialogFragment : Hilt_ConfirmOTPDialogFragment() {

    companion object {
        const val OTP_RESULT = "OtpResult"
        const val TOKEN_RESULT = "TokenResult"
        /**
         * In seconds; startCountdown turns it into milliseconds.
         */
        const val TIME_RESEND_OTP_DEFAULT = 60
        const val CONFIRM_OTP_DIALOG = "ConfirmOtpDialog"
        const val CONFIRM_OTP_REQUEST_KEY = "ConfirmOtpRequestKey"
        const val CONFIRM_OTP_RESULT_KEY = "ConfirmOtpResultKey"
    }

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    val safeArgs: ConfirmOTPDialogFragmentArgs by navArgs()

    /**
     * Scoped to the account_nav graph, so this view model instance and its uiState are shared with
     * the other destinations in that graph.
     */
    val viewModel: AccountViewModel by hiltNavGraphViewModels(R.id.account_nav)

    /**
     * Set in onCreateView and cleared in onDestroyView. getBinding throws outside that window, so
     * late callbacks such as the post in onOtpComplete use this nullable field instead.
     */
    private var binding: ConfirmOtpDialogFragmentBinding? = null

    private val getBinding: ConfirmOtpDialogFragmentBinding
        get() = binding!!

    private var resendHandler: Handler? = null
    private var resendRunnable: Runnable? = null
    /**
     * Remaining wait before resend is allowed, in milliseconds. Each timer tick subtracts 1000,
     * and onStart resumes the timer only while this is positive.
     */
    private var resendCountdownMillis: Int = 0
    private var otpCleared: Boolean = false

    /**
     * Trimmed, so a field holding only spaces counts as empty, both for the button state and for
     * the empty-code check.
     */
    private val getOtpText: String
        get() = getBinding.etOtp.text.toString().trim()

    /**
     * Runs once per view from onViewCreated. It starts state collection, then sets the text and
     * the timer, then attaches the listeners.
     */
    private fun init() {
        observerData()
        bindComponent()
        bindEvent()
    }

    private fun bindComponent() {
        // Uses the navigation argument when it is non-empty. Otherwise it uses a note with the
        // stored user phone if there is one, or a plain note if not. It falls back to an empty
        // string when there is no activity.
        val desc = if (safeArgs.otpDescription.isNotEmpty()) {
            safeArgs.otpDescription
        } else {
            if (sharedPreferences.userPhone().isEmpty()) {
                activity?.getString(R.string.login_verify_otp__text__note_v2) ?: ""
            } else {
                activity?.getString(
                    R.string.login_verify_otp__text__note_v2_with_pattern,
                    sharedPreferences.userPhone()
                ) ?: ""
            }
        }
        getBinding.tvInfor.text = desc
        // Makes every direct child of the root visible except the progress bar. The bar changes
        // only when a loading state arrives.
        showView(getBinding.root, arrayListOf(getBinding.pbLoading.root))
        startCountdown(TIME_RESEND_OTP_DEFAULT)
    }

    private fun bindEvent() {
        getBinding.btContinue.setOnClickListener { onContinueClick() }
        getBinding.btResendOtp.setOnClickListener { onResendClick(getBinding) }

        // Only onDone changes anything here, by moving focus to Continue; the other callbacks just
        // call the interface defaults.
        getBinding.kbv.setKeyboardCallback(object : IKeyboardCallback {
            override fun onDone(content: String) {
                focusContinueButton()
            }

            override fun onDelete(content: String) {
                super.onDelete(content)
            }

            override fun onDeleteAll(content: String) {
                super.onDeleteAll(content)
            }

            override fun onText(content: String) {
                super.onText(content)
            }
        })

        // Remote and hardware keys reaching the field before the IME are handed to the on-screen
        // keyboard view, and its return value says whether the key was consumed.
        getBinding.etOtp.setOnKeyPreImeListener(object : IEditText.OnKeyPreImeListener {
            override fun onProcess(keyCode: Int, event: KeyEvent?): Boolean {
                return getBinding.kbv.processKeyEvents(event)
            }
        })
        // The keyboard view writes into etOtp while focus sits on the keyboard itself.
        getBinding.etOtp.isSelected = true
        getBinding.kbv.setTargetView(getBinding.etOtp)
        getBinding.kbv.requestFocus()

        getBinding.etOtp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Runs after every edit, clearing included, so Continue turns off again once the field
            // is emptied.
            override fun afterTextChanged(s: Editable?) {
                onOtpComplete()
                updateContinueButton()
            }
        })
        updateContinueButton()
    }

    private fun updateContinueButton() {
        // There is no length check here, so a code shorter than four digits can still be
        // submitted.
        getBinding.btContinue.isEnabled = getOtpText.isNotEmpty()
    }

    // Moves focus to the continue button once all 4 digits are entered
    private fun onOtpComplete() {
        if (getOtpText.length == 4) {
            // Posted so the focus moves after the current text change completes. The nullable
            // binding skips it if the view is gone by then.
            binding?.btContinue?.post { focusContinueButton() }
        }
    }

    private fun focusContinueButton() {
        binding?.btContinue?.requestFocus()
    }

    internal fun clearOtpInput() {
        otpCleared = true
        getBinding.etOtp.text?.clear()
    }

    /**
     * Every key first goes to handleKeyAction with its scan code. Back acts only on key up, so one
     * press gives one back result and one navigateUp. Returning true there consumes the key, and
     * all other keys return false and keep default handling.
     */
    private fun onDialogKey(dialogInterface: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        handleKeyAction(keyCode, event.scanCode)
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_UP) {
                setFragmentResult(
                    CONFIRM_OTP_REQUEST_KEY,
                    bundleOf(
                        CONFIRM_OTP_REQUEST_KEY to "DialogActionBackRequestKey",
                        CONFIRM_OTP_RESULT_KEY to true
                    )
                )
                findNavController().navigateUp()
                return true
            }
        }
        return false
    }

    /**
     * Clears any earlier error first. An empty code shows a local message and sends no request.
     */
    private fun onContinueClick() {
        invisible(getBinding.tvError)
        if (getOtpText.isEmpty()) {
            showError(getBinding.tvError, getString(R.string.error_text__otp_empty))
            return
        }
        verifyOtp()
    }

    /**
     * The parameter shadows the binding field; the caller passes getBinding, so both refer to the
     * same binding. The request is sent before the field is cleared, and the countdown restarts at
     * 60 seconds. A later server reply with error code 22 replaces that countdown.
     */
    private fun onResendClick(binding: ConfirmOtpDialogFragmentBinding) {
        invisible(getBinding.tvError)
        resendOtp()
        clearOtpInput()
        binding.etOtp.isSelected = true
        binding.kbv.setTargetView(binding.etOtp)
        setResendEnabled(false)
        otpCleared = false
        startCountdown(TIME_RESEND_OTP_DEFAULT)
        binding.kbv.requestFocus()
    }

    private fun verifyOtp() {
        // Sends the trimmed code together with the otpType navigation argument.
        viewModel.onUiEvent(AccountViewModel.UiEvent.VerifyOtp(safeArgs.otpType, getOtpText))
    }

    private fun resendOtp() {
        viewModel.onUiEvent(AccountViewModel.UiEvent.ResendOtp(safeArgs.otpType))
    }

    private fun observerData() {
        // Collection runs only while the view is RESUMED. repeatOnLifecycle cancels it below that
        // state and restarts it on return. Each emission may carry both a resend state and a
        // verify state, and both are handled in turn.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect {
                    // While loading, the progress bar shows. Once done, a response goes to
                    // handleResultMessage; with no response, the user is sent to login or shown
                    // the error message.
                    it?.resendOtpUiState?.let {
                        if (!it.isLoading) {
                            it.let { data ->
                                data.data?.run {
                                    //after call API done
                                    handleResultMessage(this)
                                } ?: run {

                                    if (data.isRequiredLogin)
                                        this@ConfirmOTPDialogFragment.navigateToLogin()
                                    else showError(getBinding.tvError, data.errorMessage)
                                }
                            }
                            hide(getBinding.pbLoading.root)
                        } else show(getBinding.pbLoading.root)
                    }
                    // Branches are checked in order, so an error message wins over
                    // isRequiredLogin. The data branch runs only when neither is set, and the
                    // login branch leaves the progress bar as it is.
                    it?.verifyOtpUiState?.let {
                        when {
                            it.isLoading -> {
                                show(getBinding.pbLoading.root)
                            }

                            it.errorMessage.isNotEmpty() -> {
                                hide(getBinding.pbLoading.root)
                                showError(getBinding.tvError, it.errorMessage)
                            }

                            it.isRequiredLogin -> {
                                this@ConfirmOTPDialogFragment.navigateToLogin()
                            }

                            else -> {
                                it.data?.let { data ->
                                    if (data.status == 1) {
                                        findNavController().navigateUp()
                                        setFragmentResult(
                                            CONFIRM_OTP_REQUEST_KEY,
                                            bundleOf(
                                                CONFIRM_OTP_REQUEST_KEY to CONFIRM_OTP_DIALOG,
                                                CONFIRM_OTP_RESULT_KEY to true,
                                                OTP_RESULT to getOtpText,
                                                TOKEN_RESULT to data.verifyToken
                                            )
                                        )
                                    } else {
                                        showError(getBinding.tvError, data.dataMessage)
                                    }
                                }
                                // Runs even when data is null, so loading always ends in this
                                // branch.
                                hide(getBinding.pbLoading.root)
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Handles a finished resend reply. Status 1 does nothing visible and status 200 shows its
     * message. For any other status, errorCode 22 restarts the countdown and every other code, 14
     * included, shows dataMessage. An empty message hides the error view through showError.
     */
    private fun handleResultMessage(responseModel: ResendOtp) {
        when (responseModel.status) {
            1 -> {
            }

            200 -> {
                showError(getBinding.tvError, responseModel.dataMessage)
            }

            else -> {
                when (responseModel.errorCode) {
                    14 -> showError(
                        getBinding.tvError,
                        responseModel.dataMessage
                    )

                    // The server tells how many seconds to wait before the next resend
                    22 -> startCountdown(responseModel.seconds)
                    else -> showError(
                        getBinding.tvError,
                        responseModel.dataMessage
                    )
                }
            }
        }
    }

    /**
     * Visits only direct children of rootView, so nested views keep their own visibility.
     * Exclusion is checked with contains on the given list.
     */
    fun showView(rootView: ViewGroup, listviewNotShow: ArrayList<View> = arrayListOf()) {
        for (view in rootView.children) {
            if (!listviewNotShow.contains(view)) {
                show(view)
            }
        }
    }

    /**
     * An empty message hides the error view rather than showing a blank line.
     */
    private fun showError(errorView: TextView, errorMessage: String) {
        if (errorMessage.isNotEmpty()) {
            errorView.text = errorMessage
            show(errorView)
        } else {
            hide(errorView)
        }
    }

    /**
     * Clickable is set along with enabled.
     */
    private fun setResendEnabled(enabled: Boolean) {
        getBinding.btResendOtp.isEnabled = enabled
        getBinding.btResendOtp.isClickable = enabled
    }

    /**
     * For example, 60 becomes 60000. Zero or negative seconds make startResendTimer enable resend
     * at once.
     */
    private fun startCountdown(seconds: Int) {
        resendCountdownMillis = seconds * 1000
        startResendTimer()
    }

    /**
     * The handler and runnable are each created once and reused until stopResendTimer clears the
     * runnable. Any pending tick is removed before posting, so a second call restarts the
     * countdown rather than running two timers. The first tick is posted at once and subtracts
     * 1000 right away, so from 60000 the label first shows 59.
     */
    private fun startResendTimer() {
        if (resendHandler == null) {
            resendHandler = Handler(Looper.getMainLooper())
        }
        if (resendRunnable == null) {
            resendRunnable = Runnable {
                resendCountdownMillis -= 1000
                if (resendCountdownMillis <= 0) {
                    getBinding.btResendOtp.text = getString(R.string.all__text__resend_otp_v2)
                    setResendEnabled(true)
                } else {
                    // Whole seconds for the label; for example, 59000 ms gives 59.
                    val sec = TimeUnit.MILLISECONDS.toSeconds(resendCountdownMillis.toLong())
                    getBinding.btResendOtp.text =
                        getString(R.string.all__text__resend_otp_with_param_v2, sec.toString())
                    setResendEnabled(false)
                    // Reposts through the stored reference. After stopResendTimer nulls it, a tick
                    // already running does not schedule another.
                    resendRunnable?.let { resendHandler?.postDelayed(it, 1000) }
                }
            }
        }
        resendRunnable?.let { resendHandler?.removeCallbacks(it) }
        if (resendCountdownMillis > 0) {
            resendRunnable?.let { resendHandler?.post(it) }
        } else {
            getBinding.btResendOtp.text = getString(R.string.all__text__resend_otp_v2)
            setResendEnabled(true)
        }
    }

    /**
     * Keeps resendCountdownMillis, so onStart can resume from the time left.
     */
    private fun stopResendTimer() {
        resendRunnable?.let { resendHandler?.removeCallbacks(it) }
        resendRunnable = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_Tv_Dialog_FullScreen_Transparent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setWindowAnimations(R.style.Dialog_Animation)
            // The system soft keyboard stays hidden; input comes from the kbv keyboard view.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            // Touching outside dismisses the dialog without going through onDialogKey, so no
            // fragment result is set then.
            setCanceledOnTouchOutside(true)
            setCancelable(true)
            setOnKeyListener { dialogInterface, keyCode, event ->
                onDialogKey(dialogInterface, keyCode, event)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ConfirmOtpDialogFragmentBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onStart() {
        super.onStart()
        // On the first start, init has already created the runnable, so this is skipped. After
        // onStop it resumes, and the immediate first tick takes off one more second.
        if (resendRunnable == null && resendCountdownMillis > 0) {
            startResendTimer()
        }
    }

    override fun onStop() {
        super.onStop()
        stopResendTimer()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Closes the dialog together with its view, even if the state has already been saved.
        dismissAllowingStateLoss()
    }

}
