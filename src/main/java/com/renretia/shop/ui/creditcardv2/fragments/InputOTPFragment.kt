/*
 * Collects a six-character one-time code through a row of single-character fields inside rl_otp,
 * each filled by tapping it to open a KeyboardDialog. Once the view exists, bindComponent wires
 * every direct EditText child of that row, and bindEventListener wires the confirm and resend
 * buttons and focuses the first field after half a second. Each field's text watcher moves focus
 * right when the field holds one character and left when it empties, via focusNextOtpField, which
 * also points the open keyboard dialog at the new field. The shared clearing flag stops that focus
 * movement while resend empties the fields.
 */
package com.renretia.shop.ui.creditcardv2.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.renretia.shop.R
import com.renretia.shop.dialog.KeyboardDialog
import com.torratia.haint.android_interactive_sdk.popup.utils.view.SfEditText
import com.renretia.shop.views.SfTextView

class InputOTPFragment : Fragment() {

    // Suppresses focus movement while the OTP fields are being cleared
    private var clearing = false

    /**
     * One listener instance is created on first use and shared by every OTP field.
     */
    private val focusListener by lazy {
        ComponentOnFocusChangeListener()
    }

    /**
     * Holds the most recently opened keyboard dialog so that focus moves can redirect its input to
     * the newly focused field; null until a field is first clicked.
     */
    private var keyboardDialog : KeyboardDialog? = null

    private inner class ComponentOnFocusChangeListener : View.OnFocusChangeListener {

        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (v is EditText) {

            }
        }

    }

    companion object {
        @JvmStatic
        fun newInstance() = InputOTPFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_input_otp, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both setup steps find views through view, which by this point holds the layout returned
        // from onCreateView.
        bindComponent()
        bindEventListener()
    }

    private fun bindComponent() {
        // Only direct EditText children of rl_otp are wired; other children are skipped.
        view?.findViewById<LinearLayout>(R.id.rl_otp)?.let { rlOtp ->
            for (index in 0 until rlOtp.childCount) {
                val child = rlOtp.getChildAt(index)

                if (child is EditText) {
                    child.setOnClickListener {
                        // The tapped field is marked selected; the next automatic focus move
                        // clears this flag across the row.
                        child.isSelected = true
                        val textValue = child.text.toString()
                        // A new dialog is created on every click, with type 1, seeded with the
                        // field's current text and given the field itself to write into.
                        val keyboardDialog = KeyboardDialog(
                            type = 1,
                            currentValue = textValue,
                            currentEditText = child
                        )
                        this.keyboardDialog = keyboardDialog
                        // Falls back to the tag "keyboard" when the dialog has no tag of its own.
                        keyboardDialog.show(this.childFragmentManager, this.keyboardDialog?.tag ?: "keyboard")
                    }

                    child.onFocusChangeListener = focusListener

                    child.addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(s: Editable?) {
                            // Ignores the text changes that clearOtpFields causes, so emptying six
                            // fields does not schedule six focus jumps.
                            if (clearing) return

                            // Example: typing into the third field leaves one character, so focus
                            // goes to its nextFocusRightId; deleting that character leaves it
                            // empty, so focus goes to nextFocusLeftId. Longer text moves nothing,
                            // and an id that matches no child leaves focus where it is.
                            if (child.text.length == 1) {
                                focusNextOtpField(view?.findViewById<LinearLayout>(R.id.rl_otp), child, child.nextFocusRightId)
                            } else if (child.text.isEmpty()) {
                                focusNextOtpField(view?.findViewById<LinearLayout>(R.id.rl_otp), child, child.nextFocusLeftId)
                            }
                        }

                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                        }

                    })
                }
            }
        }
    }

    /**
     * Scans the direct children of sourceView for targetViewId; targetView is used only for its
     * id. A null id or a source that is not a ViewGroup returns without effect.
     */
    fun focusNextOtpField(sourceView: View?, targetView: View?, targetViewId: Int?) {
        if (sourceView is ViewGroup) {
            targetViewId ?: return
            val rlOtp = sourceView
            for (index in 0 until rlOtp.childCount) {
                val child = rlOtp.getChildAt(index)

                child ?: continue

                if (child.id == targetViewId) {
                    // Focus moves are posted with a 150 ms delay on the target's queue, so they
                    // run after the current afterTextChanged call returns.
                    child.postDelayed({
                        if (child is EditText) {
                            // Removes the tap highlight from the whole row before focusing the
                            // target.
                            clearFieldSelection(sourceView, targetView?.id)
                            child.requestFocus()

                            // Hands the open keyboard dialog the new field and its text, so
                            // further key presses go into that field.
                            keyboardDialog?.updateEditText(child.text.toString(), child)

                        } else {
                            child.requestFocus()
                        }
                    }, 150L)
                }


            }
        }

    }

    /**
     * Sets isSelected to false on every direct EditText child of sourceView; targetViewId is only
     * checked for null and never compared with the children.
     */
    private fun clearFieldSelection(sourceView: View?, targetViewId: Int?) {
        if (sourceView is ViewGroup) {
            targetViewId ?: return
            val rlOtp = sourceView
            for (index in 0 until rlOtp.childCount) {
                val child = rlOtp.getChildAt(index)

                child ?: continue
                if (child is EditText) {
                    child.isSelected = false
                }


            }
        }
    }

    fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    fun bindEventListener() {
        view?.findViewById<RelativeLayout>(R.id.bn_confirm)?.let {

            // The label's selected state follows the button's focus.
            it.setOnFocusChangeListener { v, hasFocus ->
                view?.findViewById<SfTextView>(R.id.text_confirm)?.isSelected = hasFocus
            }
            it.setOnClickListener {
                // Example: fields holding 1, 2 and 3 plus three empty ones join to "123", which
                // has length 3, so the invalid-code message is shown.
                val otpCode = getOtpCode()

                if (otpCode.isEmpty()){
                    showToast(
                        getString(R.string.payment_onepay_credit__error_text__otp_empty)
                    )
                } else if (otpCode.length < 6) {
                    showToast(
                        getString(R.string.payment_onepay_credit__error_text__otp_invalid)
                    )
                    return@setOnClickListener
                }
            }
        }

        view?.findViewById<RelativeLayout>(R.id.bn_resend)?.let {

            it.setOnFocusChangeListener { v, hasFocus ->
                view?.findViewById<SfTextView>(R.id.text_resend)?.isSelected = hasFocus
            }
            it.setOnClickListener {
                // clearOtpFields leaves clearing set to true; it is reset here, after the first
                // field is marked selected, so that later typing moves focus again.
                clearOtpFields()
                view?.findViewById<SfEditText>(R.id.edt_otp1)?.isSelected = true
                clearing = false
            }
        }

        // The view is looked up again inside the callback, so nothing happens if the view is gone
        // after 500 ms.
        Handler(Looper.getMainLooper()).postDelayed({
            view?.findViewById<SfEditText>(R.id.edt_otp1)?.requestFocus()
        }, 500)

    }

    private fun getOtpCode() : String {
        // Joins the six fields in order. A field that cannot be found contributes the text "null",
        // because Kotlin's toString on a null receiver returns "null".
        return String.format("%s%s%s%s%s%s",
            view?.findViewById<SfEditText>(R.id.edt_otp1)?.text.toString(),
            view?.findViewById<SfEditText>(R.id.edt_otp2)?.text.toString(),
            view?.findViewById<SfEditText>(R.id.edt_otp3)?.text.toString(),
            view?.findViewById<SfEditText>(R.id.edt_otp4)?.text.toString(),
            view?.findViewById<SfEditText>(R.id.edt_otp5)?.text.toString(),
            view?.findViewById<SfEditText>(R.id.edt_otp6)?.text.toString()

        )
    }

    /**
     * Sets clearing before it empties the fields, so each field's watcher skips its focus move;
     * this method does not reset the flag.
     */
    private fun clearOtpFields() {
        clearing = true
        view?.findViewById<LinearLayout>(R.id.rl_otp)?.let { rlOtp ->
            for (index in 0 until rlOtp.childCount) {
                val child = rlOtp.getChildAt(index)

                if (child is EditText) {
                    child.text?.clear()
                    child.isSelected = false
                }
            }
        }
    }
}
