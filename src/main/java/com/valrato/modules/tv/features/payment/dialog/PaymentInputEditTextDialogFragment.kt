/*
 * Shows a full-screen transparent TV dialog that collects one line of payment input, typed through
 * a keyboard view in the layout. Navigation args supply the texts, the length limit, the input
 * type and the keyboard type. bindComponent applies these args and picks a masking or watcher
 * setup by edittextType, while bindEventListeners wires focus, the keyboard callbacks and the
 * confirm button. On confirm, type-specific validators run in a fixed order. If they all pass, the
 * dialog navigates up and publishes the typed text as a fragment result under "DialogRequestKey".
 * If one fails, its error stays visible and focus goes back to the input.
 */
package com.valrato.modules.tv.features.payment.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.PaymentInputEdittextDialogFragmentBinding
import com.valrato.modules.tv.dialog.IDialog
import com.valrato.modules.tv.features.payment.common.Utils
import com.valrato.modules.tv.nextRequestFocusById
import com.valrato.modules.ui.tv.keyboard.IKeyboardCallback
import com.valrato.modules.ui.tv.keyboard.KeyboardResultNotifier

class PaymentInputEditTextDialogFragment : IDialog() {

    /**
     * Set in onCreateView and read through getBinding by every other method.
     */
    private var binding: PaymentInputEdittextDialogFragmentBinding? = null
    private val args: NavArgsLazy<PaymentInputEditTextDialogFragmentArgs> = navArgs()

    /**
     * Throws if called before onCreateView assigns the binding.
     */
    internal fun getBinding() = binding!!

    private fun getArgs() = args.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_Tv_Dialog_FullScreen_Transparent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Keeps the system soft keyboard hidden, because input comes from the on-screen
            // keyboard view (kbv) instead.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            setCanceledOnTouchOutside(true)
            setCancelable(true)
            // Every key first goes to handleKeyAction. Returning false lets the dialog's default
            // handling run, so a Back press cancels the dialog because it is cancelable.
            setOnKeyListener { di, i, keyEvent ->

                handleKeyAction(i, keyEvent.scanCode)

                // Override Back key back event action
                if (i == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_DOWN) {
                    // When the args forbid going back, consuming the Back ACTION_DOWN keeps the
                    // dialog open. Other keys, and Back when canBack is true, fall through to
                    // false.
                    if (!getArgs().canBack) {
                        return@setOnKeyListener true
                    }
                }

                false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PaymentInputEdittextDialogFragmentBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the dialog when its view is torn down. It uses the allowing-state-loss variant so
        // it does not throw if the state was already saved.
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindAll()
    }

    private fun bindAll() {
        bindComponent()
        bindEventListeners()
    }

    private fun bindComponent() {
        // Each arg is applied only when non-empty or positive, so the layout's default text, hint
        // or filters stay in place otherwise.
        if (getArgs().title.isNotEmpty()) {
            getBinding().tvTitle.text = getArgs().title
        }
        if (getArgs().message.isNotEmpty()) {
            getBinding().tvMessage.text = getArgs().message
        }
        if (getArgs().buttonText.isNotEmpty()) {
            getBinding().btConfirm.text = getArgs().buttonText
        }
        if (getArgs().edittextText.isNotEmpty()) {
            getBinding().etInput.setText(getArgs().edittextText)
        }
        if (getArgs().edittextHint.isNotEmpty()) {
            getBinding().etInput.hint = getArgs().edittextHint
        }
        if (getArgs().edittextMaxLength > 0) {
            // Appending keeps any filters already on the field. For example, a maxLength of 16
            // caps the input at 16 characters.
            getBinding().etInput.filters +=
                InputFilter.LengthFilter(getArgs().edittextMaxLength)
        }
        if (getArgs().edittextType.isNotEmpty()) {
            // Card-number types get a number watcher, and password variants also mask the text.
            // CVV types are only masked, and expiry types get a date watcher. Any other non-empty
            // type gets the auto-advance watcher; an empty type gets none.
            when (getArgs().edittextType) {
                "PaymentInputFoxPayNumCardType", "PaymentInputOnePayNumCardType" -> {
                    addCreditNumCardWatcher()
                }
                "PaymentInputFoxPayCvvPasswordType", "PaymentInputOnePayCvvPasswordType" -> {
                    getBinding().etInput.transformationMethod =
                        Utils.CreditCvvTransformationMethod()
                }
                "PaymentInputFoxPayNumCardPasswordType", "PaymentInputOnePayNumCardPasswordType" -> {
                    getBinding().etInput.transformationMethod =
                        Utils.CreditNumCardTransformationMethod()
                    addCreditNumCardWatcher()
                }
                "PaymentInputFoxPayExpiredDateType", "PaymentInputOnePayExpiredDateType" -> {
                    addExpiredDayWatcher()
                }
                else -> {
                    addAutoAdvanceWatcher()
                }
            }
        }
        // Points the keyboard at the input and gives it initial focus, so D-pad users start on the
        // keys.
        getBinding().kbv.apply {
            setTargetView(getBinding().etInput)
            setKeyBoardType(getArgs().keyboardType)
            requestFocus()
        }
    }

    private fun bindEventListeners() {
        getBinding().etInput.setOnClickListener {
            getBinding().etInput.isSelected = true
            getBinding().kbv.requestFocus()
        }
        getBinding().etInput.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                getBinding().etInput.isSelected = true
                getBinding().kbv.setTargetView(getBinding().etInput)
            }
        }
        getBinding().kbv.setKeyboardCallback(object : IKeyboardCallback {
            override fun onText(result: String) {
                KeyboardResultNotifier.finishResult(this, result)
            }

            override fun onDelete(result: String) {
                KeyboardResultNotifier.submitResult(this, result)
            }

            override fun onDeleteAll(result: String) {
                KeyboardResultNotifier.confirmResult(this, result)
            }

            // Finishing on the keyboard moves focus to the confirm button, so the next press
            // submits.
            override fun onDone(result: String) {
                getBinding().btConfirm.requestFocus()
            }
        })
        getBinding().btConfirm.setOnClickListener {
            // Clears any earlier error before validation, so only a new failure can show one.
            getBinding().tvError.visibility = View.INVISIBLE
            getBinding().tvError.text = ""
            // The && chain stops at the first failing validator, so at most one error message is
            // written. Each validator returns true for types it does not handle.
            if (validateNumCardType()
                && validateExpiredDate()
                && validateCardSeri()
                && validateCardNumber()
                && validateDcbPhone()
            ) {
                // The result bundle echoes the args' requestKey, so a listener on the shared
                // "DialogRequestKey" can tell which request answered. "DialogResult" is true and
                // "DialogResultExtra" holds the typed text.
                findNavController().navigateUp()
                setFragmentResult(
                    "DialogRequestKey", bundleOf(
                        "DialogRequestKey" to getArgs().requestKey,
                        "DialogResult" to true,
                        "DialogResultExtra" to getBinding().etInput.text.toString()
                    )
                )
            } else {
                // Returns focus handling to the input, whose click listener marks it selected and
                // focuses the keyboard.
                getBinding().etInput.performClick()
            }
        }
    }

    private fun validateCardSeri(): Boolean {
        // Fails only for the serial type with blank input. Trimming means an entry of "   " also
        // counts as empty.
        return if (getArgs().edittextType == "PaymentInputCardNumSeriKey" && getBinding().etInput.text.toString()
                .trim().isEmpty()
        ) {
            getBinding().tvError.text =
                getString(R.string.payment_card_seri_not_empty)
            com.valrato.modules.util.Utils.show(getBinding().tvError)
            false
        } else {
            true
        }
    }

    private fun validateCardNumber(): Boolean {
        // Same blank check as validateCardSeri, applied to the card-number key type with its own
        // message.
        return if (getArgs().edittextType == "PaymentInputCardNumCardKey" && getBinding().etInput.text.toString()
                .trim().isEmpty()
        ) {
            getBinding().tvError.text =
                getString(R.string.payment_card_not_empty)
            com.valrato.modules.util.Utils.show(getBinding().tvError)
            false
        } else {
            true
        }
    }

    private fun validateDcbPhone(): Boolean {
        // Same blank check, applied to the phone type.
        return if (getArgs().edittextType == "PaymentInputDcbPhoneType" && getBinding().etInput.text.toString()
                .trim().isEmpty()
        ) {
            getBinding().tvError.text =
                getString(R.string.payment_dcb_error_not_input_data)
            com.valrato.modules.util.Utils.show(getBinding().tvError)
            false
        } else {
            true
        }
    }

    private fun validateNumCardType(): Boolean {
        return when (getArgs().edittextType) {
            "PaymentInputFoxPayNumCardType", "PaymentInputOnePayNumCardType", "PaymentInputOnePayNumCardPasswordType" -> {
                Utils.checkNumCard(requireContext(), getBinding().etInput, getBinding().tvError)
            }
            else -> {
                true
            }
        }
    }

    private fun validateExpiredDate(): Boolean {
        return if ((getArgs().edittextType == "PaymentInputOnePayExpiredDateType")
            || (getArgs().edittextType == "PaymentInputFoxPayExpiredDateType")
        ) {
            // For both expiry types, date checking and the error message are handed to
            // Utils.checkExpiredDate.
            Utils.checkExpiredDate(requireContext(), getBinding().etInput, getBinding().tvError)
        } else {
            true
        }
    }

    private fun addCreditNumCardWatcher() {
        // The root and keyboard views are passed along with the input so the shared watcher can
        // act beyond the field itself.
        Utils.addTextChangeCreditNumCard(
            getBinding().etInput,
            getBinding().root,
            getBinding().kbv
        )
    }

    private fun addExpiredDayWatcher() {
        // Takes the same three views as the card-number watcher but uses the expiry-date watcher.
        Utils.addTextChangeExpiredDayCard(
            getBinding().etInput,
            getBinding().root,
            getBinding().kbv
        )
    }

    private fun addAutoAdvanceWatcher() {
        getBinding().etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Auto-advance works only when a positive max length was given. For example, with
                // maxLength 6, typing the sixth character moves focus to the view named by
                // nextFocusRightId, using kbv as the other candidate. Because the length filter
                // caps the text, equality is reached exactly when the field is full.
                if (getArgs().edittextMaxLength > 0) {
                    if (getBinding().etInput.text?.length == getArgs().edittextMaxLength) {
                        getBinding().root.nextRequestFocusById(
                            getBinding().etInput,
                            getBinding().etInput.nextFocusRightId,
                            getBinding().kbv
                        )
                    }
                }
            }
        })
    }
}
