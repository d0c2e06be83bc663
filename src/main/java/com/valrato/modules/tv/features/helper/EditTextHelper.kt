package com.valrato.modules.tv.features.helper

import android.app.Dialog
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.core.view.descendants
import com.valrato.modules.tv.selectViewWithKeyBoard
import com.valrato.modules.ui.tv.IEditText
import com.valrato.modules.ui.tv.keyboard.IKeyboard
import com.valrato.modules.ui.tv.keyboard.IKeyboardCallback

/**
 * The form screens' fields typed with the on-screen keyboard (IKeyboard): which field it writes
 * into, what its done key does, and the screen's Back.
 */
object EditTextHelper {
    /**
     * Back, on release, runs onBack unless beforeBack consumes it. Other keys go to onKey first,
     * then to the keyboard, which types digits and delete into its field.
     */
    fun Dialog.setupOnBackPressed(
        keyboard: () -> IKeyboard?,
        onKey: ((KeyEvent) -> Boolean)?,
        beforeBack: (() -> Boolean)?,
        onBack: () -> Unit
    ) {
        setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_UP && beforeBack?.invoke() != true) onBack()
                true
            } else {
                onKey?.invoke(event) == true || keyboard()?.processKeyEvents(event) == true
            }
        }
    }

    /**
     * A field of this root that takes the focus becomes the keyboard's field; the keys an IEditText
     * takes before the editor (the remote's digits, delete) go to the keyboard.
     */
    fun ViewGroup.setupOnFocusChangeListener(kbv: IKeyboard) {
        descendants.filterIsInstance<EditText>().forEach { editText ->
            (editText as? IEditText)?.setOnKeyPreImeListener(object : IEditText.OnKeyPreImeListener {
                override fun onProcess(keyCode: Int, event: KeyEvent?) = kbv.processKeyEvents(event)
            })
            editText.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) selectViewWithKeyBoard(this, view, kbv, requestFocus = false)
            }
            editText.setOnClickListener { view -> selectViewWithKeyBoard(this, view, kbv) }
        }
    }

    /**
     * editTextOTP starts as the keyboard's field. The done key runs emptyAction on an empty field,
     * invalidOtpAction while btnContinue is disabled (the input is not complete), else clicks it.
     */
    fun ViewGroup.initEditTexts(
        kbv: IKeyboard,
        btnContinue: View,
        editTextOTP: EditText,
        requestFocus: Boolean = true,
        emptyAction: () -> Unit,
        invalidOtpAction: () -> Unit
    ) {
        selectViewWithKeyBoard(this, editTextOTP, kbv, requestFocus = requestFocus)
        kbv.setKeyboardCallback(object : IKeyboardCallback {
            override fun onDone(result: String) {
                when {
                    editTextOTP.text.isNullOrEmpty() -> emptyAction()
                    !btnContinue.isEnabled -> invalidOtpAction()
                    else -> btnContinue.performClick()
                }
            }
        })
    }

    /** Whether every field of this root holds some text (a PIN's boxes are all filled). */
    fun allEditTextsHasData(root: ViewGroup): Boolean =
        root.descendants.filterIsInstance<EditText>().all { !it.text.isNullOrEmpty() }

    /** The fields' texts of this root joined in layout order (a PIN's four boxes give the PIN). */
    fun concatAllTextInEditTexts(root: ViewGroup): String =
        root.descendants.filterIsInstance<EditText>().joinToString("") { it.text.toString() }

    /** A change in any field of this root hides the error shown under the form. */
    fun clearTextViewErrorAfterTextChange(root: ViewGroup, tvError: TextView) =
        root.descendants.filterIsInstance<EditText>().forEach { editText ->
            editText.doAfterTextChanged { tvError.visibility = View.GONE }
        }
}
