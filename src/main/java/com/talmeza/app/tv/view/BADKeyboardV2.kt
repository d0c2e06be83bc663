/*
 * Builds an on-screen keyboard of buttons inside this ConstraintLayout and types into a bound edit
 * text. Key labels and ids come from parallel resource arrays, and each key is chained
 * horizontally with ConstraintSet. showKeyboard binds the edit text, scroll view, container and
 * callbacks, rebuilds the keys when the type changes, then shows the keyboard below the edit text
 * and forwards the key that opened it. ComponentsListener takes every click and key event, editing
 * text at cursorPosition. updateCursorPosition resets the cursor to the text length before each
 * edit, so typing and deleting act on the end of the text.
 */
package com.talmeza.app.tv.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.talmeza.app.tv.R
import java.util.Locale

/**
 * Custom on-screen keyboard view for TV input fields.
 */
class BADKeyboardV2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * When null, BACK is not consumed here and goes on to the keyboard-type handling in onKey.
     */
    private var onBackPressed: (() -> Unit)? = null


    private var editText: AppCompatEditText? = null
    private var scrollView: ScrollView? = null
    private var container: ConstraintLayout? = null

    private var cursorPosition = 0

    /**
     * The number row is generated only for this type, and onKey handles D-pad keys only while the
     * current type equals it.
     */
    private var defaultKeyboardType = context.getString(R.string.keyboard_number_type) ?: "1"

    /**
     * Starts empty, so the first call with any type, null included, clears the views and builds
     * the keyboard.
     */
    private var keyboardType = ""
    private var displayKeyboard = false
    /**
     * Records whether the last setKeyboardType or showKeyboard call cleared the views; generation
     * depends on it.
     */
    private var keyboardRebuilt = true


    private val componentsListener by lazy { ComponentsListener() }
    private var onDoneInput: () -> Unit = {}
    private var onDpadDownInput: () -> Unit = {}
    private var onDpadUpInput: () -> Unit = {}
    private var onDpadLeftInput: () -> Unit = {}
    private var onRemoveButton: () -> Unit = {}



    /**
     * Passed to dispatchKey as firstFocus: true focuses the matched key, false focuses the done
     * button instead.
     */
    private var autoFocus = true
    private var upperCase = false

    /**
     * Paired by index with idFirstRowNumberKeyboard, so the two resource arrays must have the same
     * length.
     */
    private val textFirstRowNumberKeyboard by lazy {
        resources.getStringArray(R.array.first_row_number_keyboard).map { it }.toTypedArray()
    }
    private val idFirstRowNumberKeyboard by lazy {
        // A missing entry yields id 0, which ConstraintSet would treat as the parent.
        resources.obtainTypedArray(R.array.id_first_row_number_keyboard).let { typed ->
            IntArray(typed.length()) { typed.getResourceId(it, 0) }.also { typed.recycle() }
        }
    }

    fun isDisplayKeyboard(): Boolean = displayKeyboard

    fun setDisplayKeyboard(displayKeyboard: Boolean) {
        this.displayKeyboard = displayKeyboard
    }

    /**
     * Becomes 0 when no edit text is bound.
     */
    fun updateCursorPosition() {
        cursorPosition = editText?.text?.length ?: 0
    }

    /**
     * Row i, key j gets label keyboardTexts[i][j] and id keyboardIds[i][j]; ids must be unique and
     * nonzero because constraints refer to them.
     */
    private fun generateKeyboard(keyboardTexts: Array<Array<String>>, keyboardIds: Array<IntArray>) {
        val buttonProvider: (String, Int) -> AppCompatButton = { label, buttonId ->
            AppCompatButton(context).apply {
                id = buttonId
                text = label
            }
        }
        val listenerBinder: (View) -> Unit = { button ->
            button.setOnClickListener(componentsListener)
            button.setOnKeyListener(componentsListener)
        }
        val keyAdder: (View) -> Unit = { button ->
            addView(button)
        }

        // Places a key: chains it horizontally after leftId, optionally aligning its top or putting it below another key
        val positioner: (View, Int, Int, Int, Int, Boolean) -> Unit = { currentView, leftId, alignTopId, belowId, rightId, chainHead ->
            ConstraintSet().apply {
                // Cloning takes the current constraints of every child, so each key's set keeps
                // the earlier keys' placement.
                clone(this@BADKeyboardV2)
                // Only the first key of a row sets the packed chain style, which governs the whole
                // row.
                if (chainHead) {
                    setHorizontalChainStyle(currentView.id, ConstraintSet.CHAIN_PACKED)
                }
                if (belowId != -1) {
                    connect(currentView.id, ConstraintSet.TOP, belowId, ConstraintSet.BOTTOM)
                }
                if (alignTopId != -1) {
                    connect(currentView.id, ConstraintSet.TOP, alignTopId, ConstraintSet.TOP)
                }
                // A left or right id of 0 means the parent. Adding the next key links this key's
                // end to it, so the row grows as one chain.
                addToHorizontalChain(currentView.id, leftId, rightId)
                applyTo(this@BADKeyboardV2)
            }
        }

        // The third argument is ignored.
        val generator: (Int, Int, Boolean) -> View = { rowIndex, index, _ ->
            buttonProvider(keyboardTexts[rowIndex][index], keyboardIds[rowIndex][index]).also {
                listenerBinder(it)
                keyAdder(it)
            }
        }

        keyboardTexts.indices.forEach { rowIndex ->
            if (rowIndex == 0) {
                // Key 0 aligns its top with the parent and starts the chain. Key 2 aligns its top
                // with key 1 and chains after it.
                keyboardTexts[rowIndex].indices.forEach { index ->
                    val startId = if (index == 0) 0 else keyboardIds[rowIndex][index - 1]
                    generator(rowIndex, index, false).also {
                        positioner(it, startId, startId, -1, 0, index == 0)
                    }
                }
            } else {
                // Key 0 of each later row sits below key 0 of the row above, and the other keys
                // align their tops with key 0 of their own row.
                keyboardTexts[rowIndex].indices.forEach { index ->
                    generator(rowIndex, index, true).run {
                        val viewId = if (index == 0) 0 else keyboardIds[rowIndex][index - 1]
                        val endViewId = if (index == 0) keyboardIds[rowIndex - 1][0] else -1
                        positioner(this, viewId, if (index != 0) keyboardIds[rowIndex][0] else -1, endViewId, 0, index == 0)
                    }
                }
            }
        }
    }

    /**
     * Called without text, it targets the space bar. A non-printing key has unicodeChar 0, which
     * is not " ", so DEL reaches its own branch. Returns false when no key matches.
     */
    private fun dispatchKey(text: String = " ", keyCode: Int = -1, simulateClick: Boolean = false, firstFocus: Boolean = true): Boolean {
        // A lookup may return null when the current layout lacks that button; the branch then
        // returns false.
        val spaceBar = findViewById<AppCompatImageButton>(R.id.button_space)
        val removeButton = findViewById<AppCompatImageButton>(R.id.button_remove)
        val doneButton = findViewById<AppCompatImageButton>(R.id.button_done)
        return when {
            text == " " -> {
                if (firstFocus) {
                    spaceBar?.requestFocus()
                }
                if (simulateClick) spaceBar?.performClick()
                spaceBar != null
            }
            keyCode == KeyEvent.KEYCODE_DEL -> {
                if (firstFocus) {
                    removeButton?.requestFocus()
                }
                if (simulateClick) removeButton?.performClick()
                removeButton != null
            }
            else -> {
                // The first button whose label matches, ignoring case, wins. So "a" still matches
                // a key relabelled "A" by caps lock.
                for (index in 0 until childCount) {
                    val child = getChildAt(index)
                    if (child is AppCompatButton && child.text.toString().equals(text, ignoreCase = true)) {
                        if (firstFocus) {
                            child.requestFocus()
                        } else {
                            doneButton?.requestFocus()
                        }
                        if (simulateClick) {
                            child.performClick()
                        }
                        return true
                    }
                }
                false
            }
        }
    }

    /**
     * Focus then moves to the first focusable child, even when nothing was rebuilt. A null type
     * compared with a stored default still counts as a change, so the keys are rebuilt.
     */
    fun setKeyboardType(type: String?) {
        if (keyboardType != type) {
            removeAllViews()
            keyboardType = type ?: defaultKeyboardType
            keyboardRebuilt = true
        } else {
            keyboardRebuilt = false
        }
        // The number row is built only when the resulting type equals the default type and the
        // views were just cleared.
        if (keyboardRebuilt && keyboardType == defaultKeyboardType) {
            generateKeyboard(arrayOf(textFirstRowNumberKeyboard), arrayOf(idFirstRowNumberKeyboard))
        }
        (0 until childCount).firstNotNullOfOrNull { getChildAt(it).takeIf(View::isFocusable) }?.requestFocus()
    }

    /**
     * Rebinds the edit text, containers and callbacks, moves the caret to the end, rebuilds if the
     * type changed, and only when showKeyboard is true makes the view visible. Layout, scrolling
     * and key forwarding happen only when readFocusKeyboard is also true.
     */
    fun showKeyboard(
        scrollView: ScrollView?,
        container: ConstraintLayout?,
        editText: AppCompatEditText?,
        type: String?,
        latestKeyCode: Int,
        keyFromSystemToFirstFocus: String,
        onDoneInput: () -> Unit,
        showKeyboard: Boolean,
        readFocusKeyboard: Boolean,
        keyboardAutoFocus: Boolean,
        onKeyEventDpadDown: () -> Unit,
        onKeyEventDpadUp: () -> Unit,
        onKeyEventDpadLeft: () -> Unit,
        onBackPressed: (() -> Unit)?,
        onRemoveButton: () -> Unit
    ) {

        // Clears the selected state of the previously bound edit text before it is replaced.
        this.editText?.isSelected = false

        this.scrollView = scrollView
        this.container = container
        this.editText = editText

        // Places the caret at the end of the existing text, for example 3 for "123".
        cursorPosition = editText?.text?.length ?: 0
        if (cursorPosition >= 0) {
            editText?.setSelection(cursorPosition)
        }

        this.onDoneInput = onDoneInput
        onDpadDownInput = onKeyEventDpadDown
        onDpadUpInput = onKeyEventDpadUp
        onDpadLeftInput = onKeyEventDpadLeft
        this.onBackPressed = onBackPressed
        this.onRemoveButton = onRemoveButton

        autoFocus = keyboardAutoFocus

        // Uses the same rebuild rule as setKeyboardType, but focus is handled later in the posted
        // block.
        if (keyboardType != type) {
            removeAllViews()
            keyboardType = type ?: defaultKeyboardType
            keyboardRebuilt = true
        } else {
            keyboardRebuilt = false
        }

        if (keyboardRebuilt && keyboardType == defaultKeyboardType) {
            generateKeyboard(arrayOf(textFirstRowNumberKeyboard), arrayOf(idFirstRowNumberKeyboard))
        }

        // When false, bindings and callbacks are still replaced, but visibility and
        // displayKeyboard stay unchanged.
        if (showKeyboard) {
            displayKeyboard = true
            visibility = View.VISIBLE

            if (readFocusKeyboard) {
                editText?.isSelected = true
                applyConstraints()
                // The block runs later on the UI thread, after the new constraint has been
                // applied.
                scrollView?.post {
                    // Scrolls by this view's bottom coordinate so the keyboard comes into view.
                    scrollView.smoothScrollBy(0, bottom)
                    // A space means there is no key to forward, so focus goes to the first
                    // focusable key.
                    if (keyFromSystemToFirstFocus == " ") {
                        (0 until childCount).firstNotNullOfOrNull { getChildAt(it).takeIf(View::isFocusable) }?.requestFocus()
                        return@post
                    }
                    // Defaults apply here: focus the matching key without clicking it, so the
                    // opening key is not typed.
                    val handled = dispatchKey(keyFromSystemToFirstFocus, latestKeyCode)
                    if (!handled) {
                        (0 until childCount).firstNotNullOfOrNull { getChildAt(it).takeIf(View::isFocusable) }?.requestFocus()
                        return@post
                    }
                    // Resyncs the cursor with the text length after the forwarded key.
                    cursorPosition = editText?.text?.length ?: 0
                }
            }
        }
    }

    /**
     * Anchors the keyboard's top to the edit text's bottom. Without an edit text the id becomes 0,
     * which is the parent.
     */
    private fun applyConstraints() {
        ConstraintSet().apply {
            clone(container)
            connect(this@BADKeyboardV2.id, ConstraintSet.TOP, editText?.id ?: 0, ConstraintSet.BOTTOM)
            applyTo(container)
        }
    }

    /**
     * Does nothing when the keyboard is hidden or no button_0 exists among the children.
     */
    fun focusFirstButton() {
        if (visibility != View.VISIBLE) return
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            if (child.id == R.id.button_0) {
                child.requestFocus()
                break
            }
        }
    }

    /**
     * One shared instance handles clicks and key events for every generated key.
     */
    inner class ComponentsListener : View.OnClickListener, View.OnKeyListener {

        override fun onClick(view: View?) {
            when (view?.id) {
                R.id.button_space -> { insertText(" "); updateSelection() }
                R.id.button_remove -> {
                    deleteCharacter(); updateSelection()
                    // Runs whenever the caret ends at 0, including a press on already empty text.
                    if (cursorPosition == 0) { onRemoveButton() }
                }
                R.id.button_caplock -> {
                    // Rewrites the labels of all AppCompatButton children. The null check covers
                    // index childCount, where getChildAt returns null.
                    upperCase = !upperCase
                    for (i in 0..childCount) {
                        val child = getChildAt(i)
                        if (child != null && child is AppCompatButton) {
                            if (upperCase) {
                                child.text = child.text.toString().uppercase(Locale.getDefault())
                            } else {
                                child.text = child.text.toString().lowercase(Locale.getDefault())
                            }
                        }
                    }
                }
                // Rebuilds only if the current type differs from the default.
                R.id.button_number -> { setKeyboardType(defaultKeyboardType) }
                R.id.button_done -> onDoneInput()
                else -> { if (view is AppCompatButton) { insertText(view.text.toString()); updateSelection() } }
            }
        }

        /**
         * Only ACTION_DOWN is handled. Returning false lets the framework move focus normally.
         */
        override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
            if (event == null || event.action != KeyEvent.ACTION_DOWN) return false

            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (onBackPressed != null) { onBackPressed?.invoke(); return true }
            }

            val viewId = view?.id ?: 0

            // For any other keyboard type every key is left to the framework.
            return if (keyboardType == defaultKeyboardType) {
                when {
                    // DPAD_UP is consumed only on first-row keys. Elsewhere its unicodeChar is 0,
                    // which matches no label, so dispatchKey returns false and focus moves
                    // normally.
                    keyCode == KeyEvent.KEYCODE_DPAD_UP && idFirstRowNumberKeyboard.contains(viewId) -> {
                        onDpadUpInput()
                        true
                    }
                    // DPAD_DOWN is always consumed and handed to the callback.
                    keyCode == KeyEvent.KEYCODE_DPAD_DOWN -> { onDpadDownInput(); true }
                    // DPAD_LEFT is consumed only on button_1, the left edge; other keys let focus
                    // move left.
                    keyCode == KeyEvent.KEYCODE_DPAD_LEFT -> { if (viewId == R.id.button_1) onDpadLeftInput(); viewId == R.id.button_1 }
                    else -> dispatchKey(event.unicodeChar.toChar().toString(), keyCode, true, autoFocus)
                }
            } else false
        }

        /**
         * Any exception is swallowed. Example: "123" with the cursor at 3 deletes index 2, giving
         * "12" and a cursor of 2.
         */
        private fun deleteCharacter() {
            try {
                updateCursorPosition()
                if (cursorPosition > 0) {
                    (editText)?.setText(editText?.text?.delete(cursorPosition - 1, cursorPosition))
                    cursorPosition -= 1
                }
            } catch (ex: Exception) {}
        }

        private fun insertText(text: String) {
            updateCursorPosition()
            if (cursorPosition < 0) return

            // These four fields hold one entry each, so the key replaces their text instead of
            // appending to it.
            if (editText?.id == R.id.et_one_number || editText?.id == R.id.et_two_number ||
                editText?.id == R.id.et_three_number || editText?.id == R.id.et_four_number) {
                editText?.setText(text)
                cursorPosition = (editText?.length() ?: 0)
                return
            }

            // Since the cursor was just reset to the length, this append path runs whenever an
            // edit text is bound. For example, "12" plus "3" gives "123" with the cursor at 3.
            if (cursorPosition == editText?.text?.length) {
                editText?.setText(editText?.text?.append(text))
                cursorPosition = editText?.length() ?: 0
                return
            }

            // Inserts at the cursor and advances it by one only if the text actually changed.
            val current = editText?.text.toString()
            val next = editText?.text?.insert(cursorPosition, text).toString()
            if (current != next) cursorPosition += 1
        }

        /**
         * Skipped when no edit text is bound, keeping the caret where cursorPosition says.
         */
        private fun updateSelection() {
            if (cursorPosition < 0 || editText == null) return
            editText?.setSelection(cursorPosition)
        }
    }
}
