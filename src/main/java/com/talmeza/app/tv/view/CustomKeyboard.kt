/*
 * On-screen keyboard that edits a bound AppCompatEditText through its own cursor index. Button
 * listeners forward either a button's label or a SpecialKey to the listener. KeyboardCallBack maps
 * those onto the private editing methods and then moves the field's caret to the cursor index.
 * Text changes go through insertText, deleteChar and clearInput, which keep cursorPos in step,
 * while toggleCaps only relabels buttons, so a key's case comes from the label it shows when
 * clicked.
 */
package com.talmeza.app.tv.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.talmeza.app.tv.R

class CustomKeyboard protected constructor(context: Context) : ConstraintLayout(context) {
    private var listener: KeyboardListener? = null
    private var editText: AppCompatEditText? = null
    /**
     * Index where the next insert or delete happens; it is kept by this class rather than read
     * from the field, so it must stay between 0 and the text length.
     */
    private var cursorPos: Int = 0
    private var capsOn: Boolean = false

    enum class KeyboardType {
        NUMBER,
        QWERTY
    }

    enum class SpecialKey {
        CAPS,
        SPACE,
        BACKSPACE,
        CLEAR,
        DONE
    }

    interface KeyboardListener {
        fun onSpecialKey(key: SpecialKey)
        fun onCharInput(text: String)
    }


    private class CharClick(
        private val keyboard: CustomKeyboard,
        private val view: View
    ) :
        OnClickListener {
        override fun onClick(v: View) {
            // Uses the captured view rather than v and sends its current label, so the caps state
            // set by toggleCaps decides the case of the inserted text.
            keyboard.listener?.onCharInput((view as AppCompatButton).text.toString())
        }
    }

    private class CapsClick(private val keyboard: CustomKeyboard) : OnClickListener {
        override fun onClick(v: View) {
            keyboard.listener?.onSpecialKey(SpecialKey.CAPS)
        }
    }

    private class SpaceClick(private val keyboard: CustomKeyboard) : OnClickListener {
        override fun onClick(v: View) {
            keyboard.listener?.onSpecialKey(SpecialKey.SPACE)
        }
    }

    private class ClearClick(private val keyboard: CustomKeyboard) : OnClickListener {
        override fun onClick(v: View) {
            keyboard.listener?.onSpecialKey(SpecialKey.CLEAR)
        }
    }

    private class DoneClick(private val keyboard: CustomKeyboard) : OnClickListener {
        override fun onClick(v: View) {
            keyboard.listener?.onSpecialKey(SpecialKey.DONE)
        }
    }

    private class BackspaceClick(private val keyboard: CustomKeyboard) : OnClickListener {
        override fun onClick(v: View) {
            keyboard.listener?.onSpecialKey(SpecialKey.BACKSPACE)
        }
    }

    private fun clearInput() {
        if (editText?.text?.length != null) {
            if (editText?.text?.length!! >= 0) {
                editText?.text?.clear()
                // After clear() the length is 0, so the cursor returns to the start.
                cursorPos = editText?.text?.length!!
            }
        }
    }

    private fun hide() {
        // INVISIBLE keeps the keyboard's space in the layout; focus returns to the field.
        visibility = View.INVISIBLE
        editText?.requestFocus()
    }

    private fun deleteChar() {
        if (cursorPos > 0) {
            editText?.let {
                // Removes the character before the cursor: with "abc" and cursorPos 3, index 2
                // goes, leaving "ab" and cursorPos 2. At cursorPos 0 nothing changes.
                it.setText(it.text?.delete(cursorPos - 1, cursorPos))
            }
            cursorPos--
        }
    }

    private fun selectCursor() {
        if (cursorPos >= 0) {
            editText?.let {
                it.isPressed = true
                // setSelection throws when the index is past the text length, which is why
                // cursorPos has to stay in range.
                it.setSelection(cursorPos)
            }
        }
    }

    private fun insertText(text: String) {
        if (cursorPos >= 0) {

            editText?.let {
                // With the cursor at the end the text is appended; otherwise it goes in at the
                // cursor, so "ac" with cursorPos 1 and "b" gives "abc".
                when (cursorPos == it.text?.length) {
                    //End Case
                    true -> {
                        it.setText(it.text?.append(text))
                    }
                    //Middle Insert
                    else -> {
                        it.setText(it.text?.insert(cursorPos, text))
                    }
                }
            }

            // The cursor advances by one per call, so the "abc" example leaves cursorPos at 2.
            cursorPos++
        }
    }

    @SuppressLint
    private fun toggleCaps() {

        // Walks only direct children: the four special keys keep their labels, the caps key swaps
        // between blue (on) and black (off) end-side icons, and every other button is relabelled
        // in upper or lower case.
        capsOn = !capsOn
        for (i in 0 until childCount) {
            val v = getChildAt(i)
            if (v is AppCompatButton) {
                when (v.getId()) {
                    R.id.bt_key_backspace, R.id.bt_key_done, R.id.bt_key_clear, R.id.bt_key_space -> {
                        // special keys keep their labels
                    }
                    R.id.bt_key_caps -> {
                        if (capsOn) {
                            v.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                null,
                                null,
                                resources.getDrawable(R.drawable.ic_caps_blue),
                                null
                            )
                        } else {
                            v.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                null,
                                null,
                                resources.getDrawable(R.drawable.ic_caps_black),
                                null
                            )
                        }
                    }
                    else -> {
                        if (capsOn) {
                            v.text = v.text.toString().uppercase()
                        } else {
                            v.text = v.text.toString().lowercase()
                        }
                    }
                }

            }
        }
    }

    /**
     * Routes listener events to the editing methods; every char input and every special key ends
     * with selectCursor so the field's caret follows cursorPos.
     */
    class KeyboardCallBack(private val keyboard: CustomKeyboard) : KeyboardListener {
        override fun onCharInput(char: String) {
            keyboard.insertText(char)
            keyboard.selectCursor()
        }

        override fun onSpecialKey(key: SpecialKey) {
            when (key) {
                SpecialKey.BACKSPACE -> keyboard.deleteChar()
                SpecialKey.DONE -> keyboard.hide()
                SpecialKey.CLEAR -> keyboard.clearInput()
                SpecialKey.SPACE -> keyboard.insertText(" ")
                SpecialKey.CAPS -> keyboard.toggleCaps()
            }
            keyboard.selectCursor()
        }
    }
}
