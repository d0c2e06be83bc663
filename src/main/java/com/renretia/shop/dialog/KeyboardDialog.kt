package com.renretia.shop.dialog

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.renretia.shop.R
import com.torratia.haint.android_interactive_sdk.popup.custom_ui.FPlayKeyboard
import com.torratia.haint.android_interactive_sdk.popup.custom_ui.FPlayKeyboardCallback

/**
 * The shop's on-screen keyboard in a dialog, over the interactive SDK's keyboard ([type] is its keyboard type,
 * 1 the digits): it types into [currentEditText], at most [maxLength] characters, and shows that field's text
 * above the keys. Done moves on to [nextEditText] (whose click opens its own pop-up) or, on the last field, closes.
 */
class KeyboardDialog(
    private val type: Int,
    private var currentValue: String,
    private var currentEditText: EditText,
    private val nextEditText: EditText? = null,
    private val maxLength: Int = 1
) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_shop_keyboard, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val keyboard = view.findViewById<FPlayKeyboard>(R.id.kbv)
        keyboard.setKeyboardCallback(object : FPlayKeyboardCallback {
            override fun onText(result: String) = updateContent(result)
            override fun onDelete(result: String) = updateContent(result)
            override fun onDeleteAll(result: String) = updateContent(result)
            override fun onDone(result: String) {
                dismiss()
                nextEditText?.requestFocus()
                nextEditText?.performClick()
            }
        })
        updateEditText(currentValue, currentEditText)
        keyboard.setKeyBoardType(type)
    }

    /** Types into [editText] from now on; [text] is its text. */
    fun updateEditText(text: String, editText: EditText) {
        currentEditText = editText
        editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        view?.findViewById<FPlayKeyboard>(R.id.kbv)?.setTargetView(editText)
        updateContent(text)
    }

    /** The field's text as it now stands, shown above the keys. */
    fun updateContent(text: String) {
        currentValue = text
        view?.findViewById<TextView>(R.id.tv_value)?.text = text
    }
}
