package com.valrato.modules.tv

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.descendants
import com.valrato.modules.ui.tv.keyboard.IKeyboard

/**
 * The form screens type with the on-screen keyboard: one EditText under root is the selected one,
 * and the keyboard writes into it.
 */
fun selectViewWithKeyBoard(
    root: ViewGroup,
    view: View?,
    keyboard: IKeyboard,
    keyboardFocusId: Int = 0,
    requestFocus: Boolean = true
) {
    val editText = view as? EditText ?: return
    root.descendants.filterIsInstance<EditText>().forEach { it.isSelected = it === editText }
    keyboard.setTargetView(editText)
    if (requestFocus) editText.requestFocus()
    // A key id moves the focus onto that key of the keyboard.
    if (keyboardFocusId != 0) keyboard.requestFocusById(keyboardFocusId)
}

/**
 * Selects the first field of the screen, without moving the focus.
 */
fun initSelectedEditTextForScreen(root: ViewGroup, keyboard: IKeyboard) {
    selectViewWithKeyBoard(root, root.descendants.filterIsInstance<EditText>().firstOrNull(), keyboard, requestFocus = false)
}

/**
 * A one-digit box (OTP, PIN): once filled, the next field of the screen is selected; changes made
 * while isAllowed answers false (a screen clearing its boxes) are not handed on.
 */
fun View.processTextChangeTypeDigit(root: ViewGroup, keyboard: IKeyboard, maxLength: Int = 1, isAllowed: () -> Boolean = { true }) {
    val editText = this as? EditText ?: return
    editText.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            if ((s?.length ?: 0) < maxLength || !isAllowed()) return
            val fields = root.descendants.filterIsInstance<EditText>().toList()
            val next = fields.getOrNull(fields.indexOf(editText) + 1) ?: return
            selectViewWithKeyBoard(root, next, keyboard)
        }
    })
}

fun View.processTextChangeTypeDigit(root: ViewGroup, keyboard: IKeyboard, isAllowed: () -> Boolean) =
    processTextChangeTypeDigit(root, keyboard, 1, isAllowed)

/**
 * A password typed whole in one field: once it holds length characters, the next field of the
 * screen is selected, as a filled digit box does.
 */
fun processTextChangeTypeFullPassword(view: View, root: ViewGroup, keyboard: IKeyboard, length: Int) =
    view.processTextChangeTypeDigit(root, keyboard, length)

/**
 * A field that is full hands on to the view with nextFocusId under this root: a field is selected
 * for the keyboard, any other view takes the focus. No such view leaves things as they are.
 */
fun View.nextRequestFocusById(currentText: View?, nextFocusId: Int, keyboard: IKeyboard) {
    val root = this as? ViewGroup ?: return
    val next = root.descendants.firstOrNull { it.id == nextFocusId && it !== currentText } ?: return
    if (next is EditText) selectViewWithKeyBoard(root, next, keyboard) else next.requestFocus()
}
