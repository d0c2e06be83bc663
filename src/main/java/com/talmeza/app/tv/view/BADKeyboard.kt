/*
 * Builds an on-screen keyboard as a ConstraintLayout and types its keys into one
 * AppCompatEditText. show() attaches the keyboard to a field and its container, rebuilds the keys
 * when the requested type differs from currentType, places the keyboard under the field, scrolls
 * and focuses a starting key. generationKeyboard turns paired text and id arrays into buttons
 * linked by horizontal chains, one row under the other. ComponentsListener handles taps and
 * hardware keys: taps edit the field at selectionIndex, and hardware keys are matched to a key and
 * clicked through pressKey. selectionIndex is the shared cursor that inputText, deleteChar and
 * updateCursor keep in step with the field.
 */
package com.talmeza.app.tv.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.talmeza.app.tv.R
import java.util.Locale

class BADKeyboard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * One instance serves as the click and key listener for every key built here, so all input
     * goes through the same handlers.
     */
    private val componentsListener by lazy { ComponentsListener() }

    /**
     * Set by show() and read by updateConstraints(), which must run after show() has assigned it.
     */
    private var containerLayout: ConstraintLayout? = null
    /**
     * Run after hide() when the done key is clicked; stays a no-op until show() supplies a
     * callback.
     */
    private var onDoneInput: (() -> Unit) = {}

    /**
     * Each text array pairs by index with the id array below it, so both must have the same length
     * and order: column col shows textArray[col] and gets idArray[col].
     */
    private val textFirtRowNormalKeyboard by lazy {
        arrayOf(
            "q", "w", "e", "r", "t", "y", "u", "i", "o", "p"
        )
    }

    /**
     * Besides naming the keys, these ids let onKey tell whether the focused key sits in the top or
     * bottom row.
     */
    private val idFirtRowNormalKeyboard by lazy {
        intArrayOf(
            R.id.button_q,
            R.id.button_w,
            R.id.button_e,
            R.id.button_r,
            R.id.button_t,
            R.id.button_y,
            R.id.button_u,
            R.id.button_i,
            R.id.button_o,
            R.id.button_p
        )
    }

    private val textTwoRowNormalKeyboard by lazy {
        arrayOf(
            "a", "s", "d", "f", "g", "h", "j", "k", "l"
        )
    }

    private val idTwoRowNormalKeyboard by lazy {
        intArrayOf(
            R.id.button_a,
            R.id.button_s,
            R.id.button_d,
            R.id.button_f,
            R.id.button_g,
            R.id.button_h,
            R.id.button_j,
            R.id.button_k,
            R.id.button_l
        )
    }

    /**
     * The number layout has this single row only, so onKey treats it as both the top and bottom
     * row.
     */
    private val textFirtRowNumberKeyboard by lazy {
        arrayOf(
            "1", "2", "3", "4", "5", "6", "7", "8", "9", "0"
        )
    }

    private val idFirtRowNumberKeyboard by lazy {
        intArrayOf(
            R.id.button_one,
            R.id.button_two,
            R.id.button_three,
            R.id.button_four,
            R.id.button_five,
            R.id.button_six,
            R.id.button_seven,
            R.id.button_eight,
            R.id.button_night,
            R.id.button_zero
        )
    }

    private val textFirtRowSpeacialCharKeyboard by lazy {
        arrayOf(
            "@", "#", "$", "%", "&", "-", "+", "(", ")"
        )
    }

    private val idFirtRowSpeacialCharKeyboard by lazy {
        intArrayOf(
            R.id.button_at,
            R.id.button_hastag,
            R.id.button_dollar,
            R.id.button_percent,
            R.id.button_ampersand,
            R.id.button_minus,
            R.id.button_plus,
            R.id.button_open_parenthesis,
            R.id.button_close_parenthesis
        )
    }

    private val textTwoRowSpeacialCharKeyboard by lazy {
        arrayOf(
            "*", "\"", "'", ":", ";", "!", "?"
        )
    }

    private val idTwoRowSpeacialCharKeyboard by lazy {
        intArrayOf(
            R.id.button_asterisk,
            R.id.button_double_quotes,
            R.id.button_single_quotes,
            R.id.button_colon,
            R.id.button_semicolons,
            R.id.button_exclamation_mark,
            R.id.button_question_mark
        )
    }

    private var editText: AppCompatEditText? = null
    private var scrollView: ScrollView? = null

    /**
     * Cursor position that this keyboard tracks itself; inputText and deleteChar move it, and
     * updateCursor copies it into the field.
     */
    private var selectionIndex: Int = 0
    /**
     * Flipped by the caplock key; it changes the visible key labels, and typed text copies those
     * labels.
     */
    private var upperCase: Boolean = false
    /**
     * The three type keys come from string resources, with fallbacks used only if context is null;
     * setKeyboardType, show and onKey compare currentType against them.
     */
    private var normalType = this.context?.getString(R.string.keyboard_nomal_type) ?: "0"
    private var numberType = this.context?.getString(R.string.keyboard_number_type) ?: "1"
    private var charType = this.context?.getString(R.string.keyboard_char_type) ?: "2"
    /**
     * Starts empty, so the first show() or setKeyboardType() with a non-empty type always builds
     * keys.
     */
    private var currentType = ""
    private var displayed = false
    private var typeChanged = true

    /**
     * Changes only the flag reported by isDisplayed(); visibility is left as it is.
     */
    fun setDisplayKeyboard(isShow: Boolean) {
        displayed = isShow
    }

    fun isDisplayed(): Boolean = displayed

    /**
     * Re-anchors this keyboard's top to the bottom of the current editText inside containerLayout.
     * If editText is null the id falls back to 0, the value of ConstraintSet.PARENT_ID.
     */
    private fun updateConstraints() {
        val newConstraintSet = ConstraintSet()
        newConstraintSet.clone(containerLayout)
        newConstraintSet.connect(
            id, ConstraintSet.TOP, this.editText?.id
                ?: 0, ConstraintSet.BOTTOM
        )
        newConstraintSet.applyTo(containerLayout)
    }

    /**
     * Adds one button per entry, row by row. Within a row, each key is chained after the previous
     * one. Row 0 hangs from the parent's top, and each later row's first key hangs from the bottom
     * of the previous row's first key. Keys must be placed in column order, because each one
     * refers to ids already added. Ids must also be unique.
     */
    private fun generationKeyboard(rowTextKeyboard: Array<Array<String>>, idRowKeyboard: Array<IntArray>) {

        /**
         * Index of the first row
         */
        val FIRST_ROW = 0

        /**
         * Margin space from top of each button
         */
        val marginTop = 10

        // These sizes go straight into layout params and margins, so they are pixels; only the
        // text size is given in dip.
        val spaceX = 10
        val buttonHeight = 50
        val buttonTextSize = 15f

        /**
         * Creates a key showing the given text
         */
        fun generationFirstKeyboard(text: String, buttonId: Int): View {
            val page = AppCompatButton(context)
            // Width 0 lets the constraints and the dimension ratio size the key instead of a fixed
            // width.
            page.layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT)
            page.text = text
            page.setBackgroundResource(R.drawable.keyboard_item_bg)
            page.setTextColor(ContextCompat.getColor(context, R.color.white_primary))
            page.setTextSize(TypedValue.COMPLEX_UNIT_DIP, buttonTextSize)
            page.id = buttonId
            (page.layoutParams as LayoutParams).marginStart = spaceX
            (page.layoutParams as LayoutParams).topMargin = marginTop
            (page.layoutParams as LayoutParams).dimensionRatio = "H,1:3"
            // Click types the key's text; the key listener handles hardware keys while this button
            // has focus.
            page.setOnClickListener(componentsListener)
            page.setOnKeyListener(componentsListener)
            return page
        }

        /**
         * Creates the space key
         */
        fun generationSecondKeyboard(): View {
            val page = AppCompatImageButton(context)
            // The space key is two key heights wide plus one gap: 50 * 2 + 10 = 110 pixels.
            page.layoutParams = LayoutParams(buttonHeight * 2 + spaceX, LayoutParams.MATCH_PARENT)
            page.id = R.id.button_space
            page.setBackgroundResource(R.drawable.keyboard_item_bg)
            page.setImageResource(R.drawable.ic_iconspace)
            page.setOnClickListener(componentsListener)
            page.setOnKeyListener(componentsListener)
            (page.layoutParams as LayoutParams).marginEnd = spaceX
            (page.layoutParams as LayoutParams).dimensionRatio = "H,1:3"
            return page
        }

        /**
         * Creates the remove key
         */
        fun generationThirdKeyboard(): View {
            val page = AppCompatImageButton(context)
            page.layoutParams = LayoutParams(buttonHeight, LayoutParams.MATCH_PARENT)
            page.id = R.id.button_remove
            page.setImageResource(R.drawable.back_button_selector)
            page.setBackgroundResource(R.drawable.keyboard_item_bg)
            page.setOnClickListener(componentsListener)
            page.setOnKeyListener(componentsListener)

            (page.layoutParams as LayoutParams).marginStart = spaceX
            (page.layoutParams as LayoutParams).dimensionRatio = "H,1:3"
            return page
        }

        /**
         * Creates the key for the given row and column
         */
        val keyboardLayout = { row: Int, col: Int, _: Boolean ->
            when (idRowKeyboard[row][col]) {
                // Chooses the builder by id: space and remove get image keys, and any other id
                // gets a text key labelled from the matching text array.
                R.id.button_space -> generationSecondKeyboard()
                R.id.button_remove -> generationThirdKeyboard()
                else -> generationFirstKeyboard(rowTextKeyboard[row][col], idRowKeyboard[row][col])
            }
        }

        /**
         * Adds a key and lays it out
         */
        fun placeView(
            currentView: View,
            previousViewId: Int = -1,
            endViewId: Int = -1,
            previousVerticalViewId: Int = -1,
            bias: Int = -1,
            newRow: Boolean = false
        ) {
             // The view must be a child before clone(this), or the cloned set would hold no entry
             // for it when constraints are applied.
             addView(currentView)
             val constraintSet = ConstraintSet()
             constraintSet.clone(this)

             if (newRow) {
                 // The first key of each row is the chain head, and style 2 equals
                 // ConstraintSet.CHAIN_PACKED.
                 constraintSet.setHorizontalChainStyle(currentView.id, 2)
             }

             // Used only for the first key of a later row, to stack that row under the previous
             // one.
             if (previousVerticalViewId != -1) {
                 constraintSet.connect(currentView.id, ConstraintSet.TOP, previousVerticalViewId, ConstraintSet.BOTTOM)
             }

             // Aligns a key's top with an earlier key so all keys in a row share one top edge.
             if (endViewId != -1) {
                 constraintSet.connect(currentView.id, ConstraintSet.TOP, endViewId, ConstraintSet.TOP)
             }

             // The third argument is the right-hand anchor. Every caller passes 0, which is
             // PARENT_ID, so the newest key ties its end to the parent and the previous key's end
             // is rewired to it. This lets the chain grow one key per call.
             constraintSet.addToHorizontalChain(currentView.id, previousViewId, bias)
             constraintSet.applyTo(this)
        }

        /**
         * Lay out the keys row by row
         */
        for (row in rowTextKeyboard.indices) {
            if (row == FIRST_ROW) {
                for (col in rowTextKeyboard[row].indices) {
                    val view = keyboardLayout(row, col, false)
                    val prevViewId = if (col == 0) {
                        ConstraintSet.PARENT_ID
                    } else {
                        idRowKeyboard[row][col - 1]
                    }

                    // For column 0 this is PARENT_ID, so the first row's first key hangs from the
                    // parent's top.
                    val endViewId = if (col == 0) {
                        ConstraintSet.PARENT_ID
                    } else {
                        idRowKeyboard[row][col - 1]
                    }

                    // Example: for column 3 of the letter row, "r" is chained after button_e and
                    // top-aligned to button_e.
                    placeView(view, prevViewId, endViewId, bias = 0, newRow = col == FIRST_ROW)
                }
            } else {
                for (col in rowTextKeyboard[row].indices) {
                    val view = keyboardLayout(row, col, true)

                    val prevView = if (col == 0) {
                        ConstraintSet.PARENT_ID
                    } else {
                        idRowKeyboard[row][col - 1]
                    }

                    // Later keys align to the row's first key; column 0 gets -1 because its top
                    // comes from the row above.
                    val endView = if (col == 0) {
                        -1
                    } else {
                        idRowKeyboard[row][FIRST_ROW]
                    }

                    // Column 0 of row 1 stacks below button_q in the letter layout and below
                    // button_at in the symbol layout.
                    val prevVerticalView = if (col == 0) {
                        idRowKeyboard[row - 1][FIRST_ROW]
                    } else {
                        -1
                    }

                    placeView(view, prevView, endView, prevVerticalView, 0, col == FIRST_ROW)
                }
            }
        }
    }

    /**
     * Finds the key that a hardware or system key stands for, optionally focuses it and clicks it,
     * and reports whether one was found. " " maps to the space key, KEYCODE_DEL maps to the remove
     * key, and anything else is matched against text keys.
     */
    private fun pressKey(value: String = " ", keyCode: Int = -1, performClick: Boolean = false, requestFocusAccessibility: Boolean = true): Boolean {
        val spaceButton = findViewById<AppCompatImageButton>(R.id.button_space)
        val removeButton = findViewById<AppCompatImageButton>(R.id.button_remove)

        if(value == " ") {
            if (requestFocusAccessibility) {
                spaceButton?.requestFocus()
            }
            if (performClick) spaceButton?.performClick()
            // findViewById gives null when the current layout has no space key, so the caller
            // learns that nothing was pressed.
            return spaceButton != null
        } else if(keyCode == KeyEvent.KEYCODE_DEL) {
            if (requestFocusAccessibility) {
                removeButton?.requestFocus()
            }
            if (performClick) removeButton?.performClick()
            return removeButton != null
        }

        // Image keys are not AppCompatButton, so only text keys are compared here. The
        // case-insensitive match keeps hardware letters working after caplock changes the labels.
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            if (view is AppCompatButton) {
                if (view.text.toString().equals(value, ignoreCase = true)) {
                    if (requestFocusAccessibility) {
                        view.requestFocus()
                    }

                    if (performClick) {
                        view.performClick()
                    }

                    return true
                }
            }
        }

        // Keys with no printable character, such as the D-pad, match no label and land here. onKey
        // then returns false so the default focus movement still happens.
        return false
    }

    /**
     * Switches layouts from a key click, rebuilding only when the type differs. Unlike show(), it
     * then always moves focus to the first focusable key.
     */
    fun setKeyboardType(keyboardType: String?) {
        typeChanged = if (currentType != keyboardType) {
            removeAllViews()
            // A null type is recorded as numberType, and the when below builds that type.
            currentType = keyboardType ?: numberType
            true
        } else false

        if(typeChanged) {
            // A type matching none of the three branches leaves the keyboard with no keys.
            when (currentType) {
                normalType -> {
                    generationKeyboard(
                        arrayOf(textFirtRowNormalKeyboard, textTwoRowNormalKeyboard),
                        arrayOf(idFirtRowNormalKeyboard, idTwoRowNormalKeyboard)
                    )
                }
                numberType -> {
                    generationKeyboard(arrayOf(textFirtRowNumberKeyboard), arrayOf(idFirtRowNumberKeyboard))
                }
                charType -> {
                    generationKeyboard(
                        arrayOf(textFirtRowSpeacialCharKeyboard, textTwoRowSpeacialCharKeyboard),
                        arrayOf(idFirtRowSpeacialCharKeyboard, idTwoRowSpeacialCharKeyboard)
                    )
                }
            }
        }

        for (i in 0 until childCount) {
            val view = getChildAt(i)
            if (view?.isFocusable == true) {
                view.requestFocus()
                break
            }
        }
    }

    fun show(scrollView: ScrollView?, containerLayout: ConstraintLayout?, editText: AppCompatEditText?,
             keyboardType: String?, keyFromSystemCode: Int, keyFromSystemToFirstFocus: String,
             onDoneInput: () -> Unit,
             displayKeyboard : Boolean) {
        // Clears the highlight on the previously attached field before switching to the new one.
        this.editText?.isSelected = false
        this.scrollView = scrollView
        this.containerLayout = containerLayout
        this.editText = editText
        // The cursor starts where the field's selection ends; a null field gives 0, and the check
        // below skips negative values.
        selectionIndex = this.editText?.selectionEnd ?: 0
        if (selectionIndex >= 0) {
            this.editText?.setSelection(selectionIndex)
        }

        this.onDoneInput = onDoneInput

        // create new keyboard if type changed
        if (keyboardType != currentType) {
            removeAllViews()
            // A null type is stored and built as numberType, the same as in setKeyboardType.
            currentType = keyboardType ?: numberType
            typeChanged = true
        } else typeChanged = false

        // layout parts
        if (typeChanged) {
            when (currentType) {
                normalType -> {
                    generationKeyboard(
                        arrayOf(textFirtRowNormalKeyboard, textTwoRowNormalKeyboard),
                        arrayOf(idFirtRowNormalKeyboard, idTwoRowNormalKeyboard)
                    )
                }
                numberType -> {
                    // only in this case there is only 1 row
                    generationKeyboard(arrayOf(textFirtRowNumberKeyboard), arrayOf(idFirtRowNumberKeyboard))
                }
                charType -> {
                    generationKeyboard(
                        arrayOf(textFirtRowSpeacialCharKeyboard, textTwoRowSpeacialCharKeyboard),
                        arrayOf(idFirtRowSpeacialCharKeyboard, idTwoRowSpeacialCharKeyboard)
                    )
                }
            }
        }

        // When displayKeyboard is false, the field and layout are still updated but nothing is
        // made visible.
        if (displayKeyboard) {
            this.editText?.isSelected = true
            displayed = true
            visibility = View.VISIBLE

            updateConstraints()

            // Queued with post, so the scroll and focus run on a later turn of the UI thread,
            // after the visibility and constraint changes above. bottom is this keyboard's bottom
            // edge within its parent.
            scrollView?.post {
                scrollView.smoothScrollBy(0, bottom)

                if (keyFromSystemToFirstFocus == " ") {
                    for (i in 0 until childCount) {
                        val view = getChildAt(i)
                        if (view?.isFocusable == true) {
                            view.requestFocus()
                            break
                        }
                    }
                } else {
                    // Focuses the key matching the system key without clicking it. Example: with
                    // keyFromSystemCode KEYCODE_DEL and a non-space character, the remove key is
                    // focused if it exists; otherwise focus falls back to the first focusable key.
                    if(!pressKey(keyFromSystemToFirstFocus, keyFromSystemCode, false)) {
                        for (i in 0 until childCount) {
                            val view = getChildAt(i)
                            if (view?.isFocusable == true) {
                                view.requestFocus()
                                break
                            }
                        }
                    } else {
                        // Re-reads the cursor from the field because it may have moved since
                        // show() read it.
                        selectionIndex = editText?.selectionEnd ?: 0
                    }
                }
            }
        }
    }

    /**
     * With requestFocus true, focus returns to the field; hiding from key events uses that
     * default.
     */
    fun hide(requestFocus: Boolean = true) {
        if(requestFocus) {
            this.editText?.isSelected = false
            this.editText?.requestFocus()
        }

        displayed = false
        visibility = View.GONE
    }

    /**
     * Tap handler for every key, plus hardware-key handling while a key has focus.
     */
    inner class ComponentsListener : View.OnClickListener, View.OnKeyListener {
        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.button_space -> {
                    inputText(" ")
                    updateCursor()
                }
                R.id.button_remove -> {
                    deleteChar()
                    updateCursor()
                }
                // Rewrites the label of every text key, symbols included, where case changes have
                // no effect. Later taps type the new case because typed text is the label.
                R.id.button_caplock -> {
                    upperCase = !upperCase
                    for (i in 0 until childCount) {
                        val view = getChildAt(i)
                        if (view != null) {
                            if (view is AppCompatButton) {
                                if (upperCase) {
                                    view.text = view.text.toString().uppercase(Locale.getDefault())
                                } else {
                                    view.text = view.text.toString().lowercase(Locale.getDefault())
                                }
                            }
                        }
                    }
                }
                R.id.button_number -> {
                    setKeyboardType(numberType)
                }
                R.id.button_char -> {
                    setKeyboardType(charType)
                }
                // Hides first, which hands focus back to the field, then runs the callback.
                R.id.button_done -> {
                    this@BADKeyboard.hide()
                    onDoneInput.invoke()
                }
                R.id.button_normal -> {
                    setKeyboardType(normalType)
                }
                else -> {
                    // Any other text key types exactly its current label.
                    if (v is AppCompatButton) {
                        inputText(v.text.toString())
                        updateCursor()
                    }
                }
            }
        }

        /**
         * Inserts value at selectionIndex and advances the index. A negative index means no edit.
         */
        private fun inputText(value : String) {
            if(selectionIndex >= 0) {
                // These four fields hold one character each: the whole text is replaced and the
                // cursor moves to its end.
                if (editText?.id == R.id.et_one_number || editText?.id == R.id.et_two_number || editText?.id == R.id.et_three_number || editText?.id == R.id.et_four_number) {
                    editText?.setText(value)
                    selectionIndex = editText?.length() ?: 0
                } else {
                    // At the end of the text, the value is appended and the index becomes the new
                    // length.
                    if(selectionIndex == editText?.text?.length) {
                        editText?.text = editText?.text?.append(value)
                        selectionIndex = editText?.length() ?: 0
                    } else {
                        // Insert edits the field's Editable in place. The index moves only if the
                        // text changed, so an insert that a filter rejects leaves the cursor put.
                        // Example: "abc" at index 1 plus "x" gives "axbc" and index 2. The step is
                        // 1 because every key label is one character.
                        val beforeText = editText?.text.toString()
                        val afterText = editText?.text?.insert(selectionIndex, value)
                        if (beforeText != afterText.toString()) selectionIndex += 1
                    }
                }
            }
        }

        /**
         * Removes the character before the cursor: "abc" at index 3 becomes "ab" at index 2. At
         * index 0 nothing happens. If the range lies outside the text, the exception is caught
         * before the decrement, so the index stays the same.
         */
        private fun deleteChar() {
            try {
                if (selectionIndex > 0) {
                    editText?.text =
                        editText?.text?.delete(selectionIndex - 1, selectionIndex)
                    selectionIndex -= 1
                }
            } catch (e: Exception) {
                // ignore errors while deleting
            }
        }

        /**
         * Setting the text resets the field's selection, so each edit ends by restoring the
         * tracked index.
         */
        private fun updateCursor() {
            if(selectionIndex >= 0) {
                editText?.setSelection(selectionIndex)
            }
        }

        /**
         * Only key-down events are handled; key-up and null events return false and pass on.
         */
        override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
            if (event != null && event.action == KeyEvent.ACTION_DOWN) {
                // Back closes the keyboard and consumes the key.
                if(keyCode == KeyEvent.KEYCODE_BACK) {
                    hide()
                    return true
                }

                val id = v?.id ?: 0
                if(currentType == normalType) {
                    // Up from the top row closes the keyboard, and down from the bottom row is
                    // consumed so focus cannot leave below. Any other key is typed through
                    // pressKey, which also clicks the matching key. Example: a hardware "a"
                    // focuses and clicks button_a.
                    if(keyCode == KeyEvent.KEYCODE_DPAD_UP && idFirtRowNormalKeyboard.contains(id)) {
                        hide()
                        return true
                    } else if(keyCode == KeyEvent.KEYCODE_DPAD_DOWN && idTwoRowNormalKeyboard.contains(id)) {
                        return true
                    } else return pressKey(event.unicodeChar.toChar().toString(), keyCode, performClick = true, requestFocusAccessibility = true)
                } else if(currentType == numberType) {
                    // The number layout has one row, so both up and down checks use the same ids.
                    if(keyCode == KeyEvent.KEYCODE_DPAD_UP && idFirtRowNumberKeyboard.contains(id)) {
                        hide()
                        return true
                    } else if(keyCode == KeyEvent.KEYCODE_DPAD_DOWN && idFirtRowNumberKeyboard.contains(id)) {
                        return true
                    } else return pressKey(event.unicodeChar.toChar().toString(), keyCode, performClick = true, requestFocusAccessibility = true)
                } else if(currentType == charType) {
                    if(keyCode == KeyEvent.KEYCODE_DPAD_UP && idFirtRowSpeacialCharKeyboard.contains(id)) {
                        hide()
                        return true
                    } else if(keyCode == KeyEvent.KEYCODE_DPAD_DOWN && idTwoRowSpeacialCharKeyboard.contains(id)) {
                        return true
                    } else return pressKey(event.unicodeChar.toChar().toString(), keyCode, performClick = true, requestFocusAccessibility = true)
                }
            }

            // Reached for non-key-down events or when currentType matches no known type.
            return false
        }
    }
}
