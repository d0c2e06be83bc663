/*
 * Shows a dialog that cannot be cancelled and collects either a user name or a phone number
 * through an on-screen keyboard view (kbv), then returns the trimmed text as a fragment result.
 * onViewCreated runs bindView first, which sets the header, keyboard type, length filter and
 * starting text. It then runs bindEventListener, which wires each FPlayEditText in clInputText to
 * the keyboard and to validation, and finally bindData, which attaches the close handler. The
 * `type` field drives both the setup and the validation. The positive button's enabled state is
 * the gate for submitting, and the keyboard's done key also checks it.
 */
package com.torratia.haint.android_interactive_sdk.popup.utils.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.torratia.haint.android_interactive_sdk.R
import com.torratia.haint.android_interactive_sdk.databinding.DialogInputTextBinding
import com.torratia.haint.android_interactive_sdk.popup.custom_ui.FPlayEditText
import com.torratia.haint.android_interactive_sdk.popup.custom_ui.FPlayKeyboardCallback
import com.torratia.haint.android_interactive_sdk.popup.ui.CloseAdsInteractiveHandler
import com.torratia.haint.android_interactive_sdk.popup.utils.PaymentUtils
import com.torratia.haint.android_interactive_sdk.popup.utils.ViewUtils

class InputTextDialog : DialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the `binding` getter throws outside
     * that window.
     */
    private var _binding: DialogInputTextBinding? = null
    private val binding get() = _binding!!
    /**
     * One instance serves as the positive button's click listener and as every edit text's focus
     * listener.
     */
    private var componentsListener = ComponentsListener()
    /**
     * Plain fields, not fragment arguments; type is kept across recreation through saved state.
     */
    var type: Int = INPUT_TEXT_DIALOG_TYPE_USER_NAME
    /**
     * Set by newInstance; bindView writes it into the field and also uses it to set the button's
     * starting state.
     */
    var initValue: String = ""

    private fun bindData()
    {
        // Registering on viewLifecycleOwner ties the handler to the current view; this first
        // access is also what creates the lazy handler.
        viewLifecycleOwner.lifecycle.addObserver(closeAdsInteractiveHandler)
    }

    private fun bindEventListener() {
        binding.btnPositive.setOnClickListener(componentsListener)
        // Only direct children of clInputText are checked, so edit texts nested deeper get none of
        // these listeners.
        for (i in 0 until binding.clInputText.childCount) {
            val child = binding.clInputText.getChildAt(i)
            if (child is FPlayEditText) {
                // A tap marks the field selected, points the keyboard at it and then moves focus
                // to the keyboard view.
                child.setOnClickListener {
                    child.isSelected = true
                    binding.kbv.setTargetView(child)
                    binding.kbv.requestFocus()
                }
                child.onFocusChangeListener = componentsListener
                // Key events caught before the IME go to the keyboard view, and its return value
                // reports whether the event was handled.
                child.setOnKeyPreImeListener(object : FPlayEditText.OnKeyPreImeListener {
                    override fun onProcess(keyCode: Int, event: KeyEvent?): Boolean {
                        return binding.kbv.processKeyEvents(event)
                    }
                })
                (child as TextView).addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    override fun afterTextChanged(s: Editable?) {
                        when (type) {
                            INPUT_TEXT_DIALOG_TYPE_USER_NAME -> {
                                // Trimming means input made only of spaces keeps the button
                                // disabled.
                                binding.btnPositive.isEnabled = !s?.toString()?.trim().isNullOrEmpty()
                            }
                            INPUT_TEXT_DIALOG_TYPE_NUMBER_PHONE -> {
                                // A phone number must have exactly LIMIT_CHAR_NUMBER_PHONE digits and start with '0'
                                val value = s?.toString()?.trim() ?: ""
                                // For example, "0912345678" passes all checks and enables the
                                // button, while "912345678" (9 chars) or "1912345678" shows the
                                // warning and disables it.
                                if (value.isEmpty() || value.length != LIMIT_CHAR_NUMBER_PHONE || value.getOrNull(0) != REQUIRE_START_NUMBER_PHONE)
                                {
                                    showErrorText(getString(R.string.text_warning_input_number_phone))
                                    binding.btnPositive.isEnabled = false
                                }
                                else
                                {
                                    hideError()
                                    binding.btnPositive.isEnabled = true
                                }
                            }
                        }
                    }
                })
            }
        }
        // Done submits only while the button is enabled, so keyboard submission obeys the same
        // validation.
        binding.kbv.setKeyboardCallback(object : FPlayKeyboardCallback {
            override fun onDone(result: String) {
                if (binding.btnPositive.isEnabled) binding.btnPositive.performClick()
            }
        })
        // performClick runs any click listener set in the loop above, so this call has to come
        // after that loop; the next line sets the keyboard target directly either way.
        binding.edtInputValue.performClick()
        binding.kbv.setTargetView(binding.edtInputValue)
    }

    private fun bindView()
    {
        // Any other type value matches neither branch, so the layout's default texts and filters
        // stay in place, and afterTextChanged does nothing.
        when (type)
        {
            INPUT_TEXT_DIALOG_TYPE_USER_NAME ->
            {
                binding.tvHeader.text = getString(R.string.text_input_user_name_title)
                binding.tvInfor.text = getString(R.string.text_input_user_name_description)
                binding.kbv.setKeyBoardType(7)
                // The length filter also applies to setText, so a 30-character initValue is cut to
                // 25 when it is written below.
                binding.edtInputValue.filters = arrayOf(InputFilter.LengthFilter(MAX_LENGTH_USER_NAME))
            }
            INPUT_TEXT_DIALOG_TYPE_NUMBER_PHONE ->
            {
                binding.tvHeader.text = getString(R.string.text_input_number_phone_title)
                binding.tvInfor.text = getString(R.string.text_input_number_phone_description)
                binding.kbv.setKeyBoardType(5)
                binding.edtInputValue.filters = arrayOf(InputFilter.LengthFilter(LIMIT_CHAR_NUMBER_PHONE))
            }
        }
        // The TextWatcher is added later in bindEventListener, so this setText runs no validation.
        // The next line alone decides the starting state, and any non-empty initValue enables the
        // button.
        binding.edtInputValue.setText(initValue)
        binding.btnPositive.isEnabled = !initValue.isNullOrEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores type before any view is built; the current value is the fallback when the key
        // is absent.
        savedInstanceState?.let { type = it.getInt("INPUT_TEXT_DIALOG_STATE_TYPE", type) }
        // The style has to be set here in onCreate, before onCreateDialog builds the dialog.
        setStyle(STYLE_NO_TITLE, R.style.Theme_AdsDialog)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("INPUT_TEXT_DIALOG_STATE_TYPE", type)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Back and outside taps do nothing, so the dialog closes only through the positive
            // button or the close handler.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogInputTextBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView()
        bindEventListener()
        bindData()
    }

    private  fun hideError()
    {
        ViewUtils.hide(binding.tvError)
    }

    private fun showErrorText(content: String?)
    {
        // Returns without effect once the view is gone; a null content still shows the label with
        // empty text.
        if (null == _binding || null == binding.tvError) return
        binding.tvError.text = content ?: ""
        ViewUtils.show(binding.tvError)
    }

    /**
     * Created once for the fragment, using the context available at first access. It is then added
     * as an observer to each new view lifecycle.
     */
    private val closeAdsInteractiveHandler: CloseAdsInteractiveHandler by lazy {
        CloseAdsInteractiveHandler(context, object : CloseAdsInteractiveHandler.OnCloseAdsInteractive{
            override fun onCloseAdsInteractive() {
                // Allowing state loss lets the dismissal go through even after the fragment's
                // state has been saved.
                dismissAllowingStateLoss()
            }
        })
    }

    inner class ComponentsListener : View.OnClickListener, View.OnFocusChangeListener {

        override fun onClick(v: View?) {
            // Every click clears the error label before the view id is checked.
            hideError()
            when (v?.id) {
                binding.btnPositive.id -> {
                    // The result holds a nested bundle under the outer key. That inner bundle
                    // carries the type and the trimmed value, so a listener registered for this
                    // request key must read both levels.
                    setFragmentResult(
                        requestKey = "INPUT_EDIT_TEXT_REQUEST_KEY",
                        result = bundleOf(
                            "INPUT_EDIT_TEXT_BUNDLE_KEY" to Bundle().apply {
                                putInt("INPUT_EDIT_TEXT_TYPE_KEY", type)
                                putString(
                                    "INPUT_EDIT_TEXT_VALUE_KEY",
                                    binding.edtInputValue.text.toString().trim()
                                )
                            }
                        )
                    )
                    dismissAllowingStateLoss()
                }
            }
        }

        /**
         * Only focus gain acts here; losing focus leaves the selection and the keyboard target
         * unchanged.
         */
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (v is FPlayEditText && hasFocus) {
                PaymentUtils.clearSelectedEditText(binding.clInputText, v.id)
                v.isSelected = true
                // After the container-wide PaymentUtils call, v is selected and becomes the
                // target, so moving focus between fields redirects keyboard input.
                binding.kbv.setTargetView(v as TextView)
            }
        }
    }

    companion object
    {
        const val INPUT_TEXT_DIALOG_TYPE_USER_NAME = 0
        const val INPUT_TEXT_DIALOG_TYPE_NUMBER_PHONE = 1
        const val MAX_LENGTH_USER_NAME = 25
        const val REQUIRE_START_NUMBER_PHONE = '0'
        // Serves both as the length filter and as the exact required length, so typing stops at 10
        // characters, which is exactly the valid length.
        const val LIMIT_CHAR_NUMBER_PHONE = 10
        // Sets plain fields instead of fragment arguments; only type is written to saved state in
        // onSaveInstanceState.
        fun newInstance(
            type: Int,
            initValue: String,
        ): InputTextDialog {
            val fragment = InputTextDialog()
            fragment.initValue = initValue
            fragment.type = type
            return fragment
        }
    }
}
