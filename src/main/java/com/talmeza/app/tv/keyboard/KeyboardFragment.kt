/*
 * Shows an on-screen keyboard for remote-control input: it builds rows of key buttons at runtime
 * inside cl_container and writes the chosen characters into an AppCompatEditText held by
 * reference. setupInput records the target views and the keyboard type, and clears the old keys
 * when the type changes. refreshKeyboard then calls buildKeyboard, which creates each key through
 * createKeyButton and places it with applyKeyConstraints, and afterwards moves focus to a key. One
 * shared ComponentsListener handles both clicks, which edit the text at cursorPosition, and D-pad
 * or hardware key presses, which leave the keyboard, block moving off the bottom row, or focus and
 * click the key with the same label. Leaving goes through initTrackingSession, which hands focus
 * back to the edit text and pops the back stack.
 */
package com.talmeza.app.tv.keyboard

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.NestedScrollView
import com.talmeza.app.tv.BaseFragment
import com.talmeza.app.tv.R
import java.util.Locale

class KeyboardFragment : BaseFragment() {
    /**
     * Called after the done key has handed focus back and popped the back stack; the default does
     * nothing.
     */
    var onDoneInput: (() -> Unit) = {}

    /**
     * A single instance, created lazily through getComponentsListener, is attached as both click
     * and key listener to every generated button, so all edits go through the fragment's shared
     * cursorPosition and editText.
     */
    inner class ComponentsListener : View.OnClickListener, View.OnKeyListener {
        /**
         * Consumes only ACTION_DOWN of keys other than back; returning false elsewhere lets the
         * framework do its normal handling, including D-pad focus moves and back.
         */
        override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
            if (event != null) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    if (keyCode != KeyEvent.KEYCODE_BACK) {
                        val idView = v?.id ?: 0
                        // For each keyboard type, UP from a top-row key leaves the keyboard, and
                        // DOWN from a key in the listed lower row is swallowed so focus stays put.
                        if (keyboardType == 0) {
                            if (keyCode == KeyEvent.KEYCODE_DPAD_UP
                                && getIdFirtRowNormalKeyboard().contains(idView)
                            ) {
                                initTrackingSession()
                                return true
                            } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN
                                && getIdTwoRowNormalKeyboard().contains(idView)
                            ) {
                                return true
                            }
                        } else if (keyboardType == 1) {
                            if (keyCode == KeyEvent.KEYCODE_DPAD_UP
                                && getIdFirtRowNumberKeyboard().contains(idView)
                            ) {
                                initTrackingSession()
                                return true
                            } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN
                                && getIdFirtRowNumberKeyboard().contains(idView)
                            ) {
                                return true
                            }
                        } else if (keyboardType == 2) {
                            if (keyCode == KeyEvent.KEYCODE_DPAD_UP
                                && getIdFirtRowSpeacialCharKeyboard().contains(idView)
                            ) {
                                initTrackingSession()
                                return true
                            } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN
                                && getIdTwoRowSpeacialCharKeyboard().contains(idView)
                            ) {
                                return true
                            }
                        } else {
                            // keyboardType 3, the value before any keyboard is chosen, handles no
                            // keys here.
                            return false
                        }
                        // Any other key is matched by its character. A hardware 'a' yields "a",
                        // which focusMatchingKey finds case-insensitively among the text buttons
                        // and clicks, inserting that button's label. Non-printing keys give char
                        // 0, match no label and return false, except DEL, which is routed to the
                        // remove key by its key code.
                        val keyInput = event.unicodeChar.toChar()
                        return focusMatchingKey(keyInput.toString(), keyCode, true)
                    }
                }
            }
            return false
        }

        /**
         * Dispatches on the clicked view's id; after each text edit, syncCursor moves the visible
         * selection to cursorPosition.
         */
        override fun onClick(v: View?) {
            val idView = v?.id
            if (idView == R.id.button_space) {
                insertText(" ")
                syncCursor()
            } else if (idView == R.id.button_remove) {
                deleteCharBeforeCursor()
                syncCursor()
            } else if (idView == R.id.button_caplock) {
                // Toggles case by rewriting the label of each text button in cl_container; image
                // buttons are skipped, and digits and symbols are unchanged by case mapping.
                // upperCase also decides the case of labels on buttons built later.
                upperCase = !upperCase

                val allButton = requireView().findViewById<ConstraintLayout>(R.id.cl_container)
                for (i in 0..allButton.childCount) {
                    val child = requireView().findViewById<ConstraintLayout>(R.id.cl_container).getChildAt(i)
                    if (child is AppCompatButton) {
                        val button = child
                        val text = if (upperCase) {
                            button.text.toString().uppercase(Locale.getDefault())
                        } else {
                            button.text.toString().lowercase(Locale.getDefault())
                        }

                        button.text = text
                    }
                }
            } else if (idView == R.id.button_number) {
                // Switching type passes the stored views back into setupInput with an empty
                // currentText; the old keys are removed only if the type actually changes, and
                // refreshKeyboard then rebuilds and refocuses.
                setupInput(scrollView, containerLayout, parentGroup, editText, 1, "")
                refreshKeyboard()
            } else if (idView == R.id.button_char) {
                setupInput(scrollView, containerLayout, parentGroup, editText, 2, "")
                refreshKeyboard()
            } else if (idView == R.id.button_done) {
                // Focus returns to the edit text and the back stack is popped before the caller's
                // callback runs.
                initTrackingSession()
                onDoneInput()
            } else if (idView == R.id.button_normal) {
                setupInput(scrollView, containerLayout, parentGroup, editText, 0, "")
                refreshKeyboard()
            } else if (v is AppCompatButton) {
                val text = (v).text.toString()
                insertText(text)
                syncCursor()
            }
        }

        /**
         * Deletes the character just before the cursor; at position 0 nothing changes. delete
         * edits the Editable in place and that same Editable is set again, so syncCursor
         * afterwards restores the selection. Example: "abc" with cursor 2 becomes "ac" with cursor
         * 1.
         */
        private fun deleteCharBeforeCursor() {
            if (cursorPosition > 0) {
                editText?.setText(this@KeyboardFragment.editText?.text?.delete((cursorPosition - 1), (cursorPosition)))
                cursorPosition--
            }
        }

        /**
         * Applies cursorPosition as the edit text's selection; a negative value leaves the
         * selection unchanged.
         */
        private fun syncCursor() {
            if (cursorPosition >= 0) {
                editText?.setSelection(cursorPosition)
            }
        }

        /**
         * At the end of the text the character is appended and cursorPosition is set to the new
         * length. Otherwise it is inserted in place into the Editable, and cursorPosition advances
         * by one only if the text changed. Example: "abc" with cursor 1 and input "x" gives "axbc"
         * with cursor 2.
         */
        private fun insertText(character: String) {
            if (cursorPosition >= 0) {
                if (cursorPosition == editText?.text?.length) {
                    editText?.setText((editText?.text?.append(character)))
                    cursorPosition = editText?.length() ?: 0
                    return
                }

                val s = editText?.text.toString()
                val st = editText?.text?.insert(cursorPosition, character)
                if (s != st.toString()) {
                    cursorPosition++
                }
            }
        }
    }

    private val componentsListenerLazy = lazy {
        ComponentsListener()
    }

    private fun getComponentsListener() = componentsListenerLazy.value

    /**
     * Index in editText where the next key is inserted and before which remove deletes. It is
     * reloaded from selectionStart in setupInput, and in refreshKeyboard when a key matching
     * currentText is found.
     */
    private var cursorPosition = 0
    /**
     * Views handed in through setupInput and kept across keyboard switches; they stay null until
     * the first call, and stopTrackingSession returns early while containerLayout is null.
     */
    private var scrollView: NestedScrollView? = null
    private var containerLayout: ConstraintLayout? = null
    private var parentGroup: ViewGroup? = null
    private var editText: AppCompatEditText? = null
    /**
     * Shared case state: read whenever labels are created and flipped by the caps-lock key.
     */
    private var upperCase = false

    // 0: letters, 1: numbers, 2: special characters; 3 until a keyboard is chosen
    private var keyboardType = 3
    /**
     * Set by setupInput: true when the type changed and the old keys were removed, false when the
     * existing keys are kept; refreshKeyboard builds keys only when it is true. It starts true,
     * but keyboardType 3 matches no branch, so the first refresh from onViewCreated builds
     * nothing.
     */
    private var needsRebuild = true
    /**
     * Label of the key to focus after a refresh; if no key has this label, focus goes to the first
     * focusable child.
     */
    private var currentText = ""

    /**
     * Label and id arrays are parallel: index n of a text array labels the button whose id sits at
     * index n of the matching id array. Entries whose ids resolveKeyIcon maps to a drawable become
     * image buttons, so their text is unused.
     */
    private val textFirtRowNormalKeyboardLazy = lazy {
        arrayOf(
            "a", "b", "c", "d", "e",
            "f", "g", "h", "i", "j",
            "k", "l", "m", "n", "o",
            "p", "q", "r", "s", "t"
        )
    }

    private fun getTextFirtRowNormalKeyboard() = textFirtRowNormalKeyboardLazy.value

    private val idFirtRowNormalKeyboardLazy = lazy {
        intArrayOf(
            R.id.button_a, R.id.button_b, R.id.button_c, R.id.button_d, R.id.button_e,
            R.id.button_f, R.id.button_g, R.id.button_h, R.id.button_i, R.id.button_j,
            R.id.button_k, R.id.button_l, R.id.button_m, R.id.button_n, R.id.button_o,
            R.id.button_p, R.id.button_q, R.id.button_r, R.id.button_s, R.id.button_t,
        )
    }

    private fun getIdFirtRowNormalKeyboard() = idFirtRowNormalKeyboardLazy.value

    /**
     * Lower letter row plus space, remove and done; DOWN from any of these is swallowed in onKey.
     */
    private val idTwoRowNormalKeyboardLazy = lazy {
        intArrayOf(
            R.id.button_u, R.id.button_v, R.id.button_w, R.id.button_x, R.id.button_y, R.id.button_z, R.id.button_space, R.id.button_remove,
            R.id.button_done,
        )
    }

    private fun getIdTwoRowNormalKeyboard() = idTwoRowNormalKeyboardLazy.value

    /**
     * Nine labels for the nine ids of the lower row; the two empty strings and feature_done sit at
     * the positions of the space, remove and done ids.
     */
    private val textTwoRowNormalKeyboardLazy = lazy {
        arrayOf(
            "u", "v", "w", "x",
            "y", "z", "", "",
            "feature_done",
        )
    }

    private fun getTextTwoRowNormalKeyboard() = textTwoRowNormalKeyboardLazy.value

    /**
     * The number keyboard has this single row, so it is both the top row for UP and the row whose
     * DOWN is swallowed.
     */
    private val textFirtRowNumberKeyboardLazy = lazy {
        arrayOf(
            "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "0",
        )
    }

    private fun getTextFirtRowNumberKeyboard() = textFirtRowNumberKeyboardLazy.value

    private val idFirtRowNumberKeyboardLazy = lazy {
        intArrayOf(
            R.id.button_1, R.id.button_2, R.id.button_3, R.id.button_4, R.id.button_5,
            R.id.button_6, R.id.button_7, R.id.button_8, R.id.button_9, R.id.button_0,
        )
    }

    private fun getIdFirtRowNumberKeyboard() = idFirtRowNumberKeyboardLazy.value

    private val textFirtRowSpeacialCharKeyboardLazy = lazy {
        arrayOf(
            "!", "@", "#", "$", "%",
            "^", "&", "*", "(", ")",
        )
    }

    private fun getTextFirtRowSpeacialCharKeyboard() = textFirtRowSpeacialCharKeyboardLazy.value

    private val idFirtRowSpeacialCharKeyboardLazy = lazy {
        intArrayOf(
            R.id.button_exclammation, R.id.button_at, R.id.button_hashtag, R.id.button_dollar, R.id.button_percent,
            R.id.button_power, R.id.button_and, R.id.button_multiply, R.id.button_open_curly, R.id.button_close_curly,
        )
    }

    private fun getIdFirtRowSpeacialCharKeyboard() = idFirtRowSpeacialCharKeyboardLazy.value

    /**
     * Fourteen labels for the fourteen ids of the lower symbol row; the last four positions belong
     * to remove, space, caplock and done, which all become image buttons.
     */
    private val textTwoRowSpeacialCharKeyboardLazy = lazy {
        arrayOf(
            "[", "]", "_", "-", "+",
            "=", ";", ":", "?", ".",
            "", "", "",
            "feature_done",
        )
    }

    private fun getTextTwoRowSpeacialCharKeyboard() = textTwoRowSpeacialCharKeyboardLazy.value

    /**
     * The only id list in this class containing button_caplock, so caps lock appears on the symbol
     * keyboard alone.
     */
    private val idTwoRowSpeacialCharKeyboardLazy = lazy {
        intArrayOf(
            R.id.button_open_square, R.id.button_close_square, R.id.button_underline, R.id.button_minus, R.id.button_plus,
            R.id.button_equal, R.id.button_semi_colon, R.id.button_dot_colon, R.id.button_question, R.id.button_dot,
            R.id.button_remove, R.id.button_space, R.id.button_caplock,
            R.id.button_done,
        )
    }

    private fun getIdTwoRowSpeacialCharKeyboard() = idTwoRowSpeacialCharKeyboardLazy.value

    /**
     * Builds keys only when setupInput flagged a rebuild. It then always re-attaches the layout,
     * marks the edit text selected and, in a posted task, scrolls to the bottom and chooses a
     * focused key.
     */
    private fun refreshKeyboard() {
        if (needsRebuild) {
            when (keyboardType) {
                0 -> {
                    buildKeyboard(
                        arrayOf(
                            getTextFirtRowNormalKeyboard(), getTextTwoRowNormalKeyboard(),
                        ), arrayOf(
                            getIdFirtRowNormalKeyboard(), getIdTwoRowNormalKeyboard(),
                        )
                    )
                }

                1 -> {
                    buildKeyboard(
                        arrayOf(
                            getTextFirtRowNumberKeyboard(),
                        ), arrayOf(
                            getIdFirtRowNumberKeyboard(),
                        )
                    )
                }

                2 -> {
                    buildKeyboard(
                        arrayOf(
                            getTextFirtRowSpeacialCharKeyboard(),
                            getTextTwoRowSpeacialCharKeyboard(),
                        ), arrayOf(
                            getIdFirtRowSpeacialCharKeyboard(),
                            getIdTwoRowSpeacialCharKeyboard(),
                        )
                    )
                }
            }

        }

        stopTrackingSession()
        editText?.setSelected(true)
        // Posted so it runs after this call returns, letting the buttons just added be laid out
        // first. It tries the key labelled currentText (focus only, no click), otherwise the first
        // focusable child of cl_container, and re-reads cursorPosition only in the first case.
        scrollView?.post {
            scrollView?.fullScroll(View.FOCUS_DOWN)
            if (!focusMatchingKey(currentText, -1, false)) {
                val allButton = requireView().findViewById<ConstraintLayout>(R.id.cl_container)
                for (i in 0 until allButton.childCount) {
                    val cv = requireView().findViewById<ConstraintLayout>(R.id.cl_container).getChildAt(i)

                    if (cv != null && cv.isFocusable()) {
                        cv.requestFocus()
                        break
                    }
                }
            } else {
                cursorPosition = editText?.selectionStart ?: 0
            }
        }
    }

    /**
     * Attaches parentGroup's top to the edit text's bottom inside containerLayout, placing the
     * keyboard group right below the field; a missing id becomes 0, which ConstraintSet treats as
     * the parent.
     */
    private fun stopTrackingSession() {
        if (containerLayout == null) return
        val set = ConstraintSet()
        set.clone(containerLayout)

        val containerLayoutId = parentGroup?.id ?: 0
        val editTextId = editText?.id ?: 0
        set.connect(containerLayoutId, ConstraintSet.TOP, editTextId, ConstraintSet.BOTTOM)
        set.applyTo(containerLayout)
    }

    /**
     * Leaves the keyboard: clears the edit text's selected state, gives it focus, and pops the top
     * back-stack entry of the activity's fragment manager. Called on UP from a top-row key and
     * from done.
     */
    fun initTrackingSession() {
        editText?.setSelected(false)
        editText?.requestFocus()
        activity?.supportFragmentManager?.popBackStack()
    }

    /**
     * Repeats the handoff to the edit text whenever the view goes away, whichever path removed the
     * fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        editText?.setSelected(false)
        editText?.requestFocus()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_keyboard, container, false)
    }

    /**
     * Refreshes once the view exists, since key building and focusing look up cl_container through
     * requireView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshKeyboard()
    }

    /**
     * Inflated without a parent, so explicit WRAP_CONTENT params are built below. The label takes
     * the current case, and the four focus ids come from createKeyButton's neighbour lookup. The
     * left margin is always _7sdp; a top margin is added only for the first key of a row after the
     * first.
     */
    private fun createTextButton(
        textContent: String,
        newId: Int,
        leftTarget: Int,
        rightTarget: Int,
        topTarget: Int,
        bottomTarget: Int,
        isFirstButtonInLine: Boolean,
    ): AppCompatButton {
        val layoutInflater = LayoutInflater.from(requireContext())
        val button = layoutInflater.inflate(R.layout.view_custom_keyboard_button, null) as AppCompatButton
        button.id = newId
        button.text = if (upperCase) {
            textContent.uppercase(Locale.getDefault())
        } else {
            textContent.lowercase(Locale.getDefault())
        }
        button.minWidth = resources.getDimensionPixelSize(R.dimen.keyboard_normal_button)
        button.nextFocusLeftId = leftTarget
        button.nextFocusRightId = rightTarget
        button.nextFocusUpId = topTarget
        button.nextFocusDownId = bottomTarget
        button.setOnClickListener(getComponentsListener())
        button.setOnKeyListener(getComponentsListener())

        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(
                resources.getDimensionPixelSize(R.dimen._7sdp),
                if (isFirstButtonInLine) resources.getDimensionPixelSize(R.dimen._7sdp) else 0,
                0, 0
            )
        }
        // Each button is added straight into cl_container, where applyKeyConstraints later places
        // it.
        requireView().findViewById<ConstraintLayout>(R.id.cl_container).addView(button, layoutParams)
        return button
    }

    /**
     * Works like createTextButton but shows a drawable and uses the wider feature-button minimum
     * width.
     */
    private fun createImageButton(
        iconResId: Int,
        newId: Int,
        leftTarget: Int,
        rightTarget: Int,
        topTarget: Int,
        bottomTarget: Int,
        isFirstButtonInLine: Boolean,
    ): AppCompatImageButton {
        val layoutInflater = LayoutInflater.from(requireContext())
        val button =
            layoutInflater.inflate(R.layout.view_custom_keyboard_image_button, null) as AppCompatImageButton
        button.id = newId
        button.minimumWidth = resources.getDimensionPixelSize(R.dimen.keyboard_feature_button)
        button.nextFocusLeftId = leftTarget
        button.nextFocusRightId = rightTarget
        button.nextFocusUpId = topTarget
        button.nextFocusDownId = bottomTarget
        button.setOnClickListener(getComponentsListener())
        button.setOnKeyListener(getComponentsListener())
        button.setImageResource(iconResId)

        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(
                resources.getDimensionPixelSize(R.dimen._7sdp),
                if (isFirstButtonInLine) resources.getDimensionPixelSize(R.dimen._7sdp) else 0,
                0, 0
            )
        }
        requireView().findViewById<ConstraintLayout>(R.id.cl_container).addView(button, layoutParams)
        return button
    }

    /**
     * buildKeyboard passes, in order, the chain's left neighbour, the id whose top this key aligns
     * with, the id below whose bottom it sits, and the chain's right end; -1 skips a constraint
     * and 0 means the parent (ConstraintSet.PARENT_ID). Each call clones the container's current
     * constraints, edits them for one key and applies them back, so keys must be added and
     * constrained in order.
     */
    private fun applyKeyConstraints(
        button: View, direction: Int, nextFocusLeftId: Int, nextFocusTopId: Int, nextFocusBottomId: Int, isFirstButtonInLine: Boolean
    ) {
        val set = ConstraintSet()
        set.clone(requireView().findViewById<ConstraintLayout>(R.id.cl_container))
        // The first key of a row has its right constraint cleared before the chain links it.
        if (isFirstButtonInLine) {
            set.clear(button.id, ConstraintSet.RIGHT)
        }

        if (nextFocusTopId != -1) {
            set.connect(button.id, ConstraintSet.TOP, nextFocusTopId, ConstraintSet.BOTTOM)
        }

        if (nextFocusLeftId != -1) {
            // Aligns this key's top with the given view's top; with 0 that is the parent's top.
            set.connect(button.id, ConstraintSet.TOP, nextFocusLeftId, ConstraintSet.TOP)
        }

        // Links the key after its left neighbour (or the parent's left edge for 0) and to the
        // parent's right edge, and re-points the neighbour's right side at this key, so each row
        // grows as one chain.
        set.addToHorizontalChain(button.id, direction, nextFocusBottomId)

        set.applyTo(requireView().findViewById<ConstraintLayout>(R.id.cl_container))
    }

    /**
     * Stores the target views and text for the next refresh, after first clearing the selected
     * state of the previous edit text. Keys are removed, and a rebuild flagged, only when the type
     * differs; the first call always differs because keyboardType starts at 3.
     */
    private fun setupInput(
        scrollView: NestedScrollView?,
        containerLayout: ConstraintLayout?,
        parentGroup: ViewGroup?,
        editText: AppCompatEditText?,
        keyboardType: Int,
        currentText: String,
    ) {
        this@KeyboardFragment.editText?.setSelected(false)
        this.currentText = currentText
        this.scrollView = scrollView
        this.containerLayout = containerLayout
        this.parentGroup = parentGroup
        this.editText = editText
        this.cursorPosition = editText?.selectionStart ?: 0
        if (this.keyboardType != keyboardType) {
            // view? skips the removal if the fragment's view does not exist yet.
            val allButton = view?.findViewById<ConstraintLayout>(R.id.cl_container)
            allButton?.removeAllViews()
            this.keyboardType = keyboardType
            needsRebuild = true
        } else {
            needsRebuild = false
        }
    }

    /**
     * keys[row][column] and ids[row][column] describe one key.
     */
    private fun buildKeyboard(keys: Array<Array<String>>, ids: Array<IntArray>) {
        // Keys are created row by row, left to right, because each key's constraints refer to keys
        // already added.
        for (row in keys.indices) {
            if (row == 0) {
                for (column in keys[row].indices) {
                    val createButton = createKeyButton(keys, ids, row, column, false)
                    // Top-row keys: the chain's left neighbour is the previous key or the parent.
                    // The first key's top goes to the parent's top, and the others align with the
                    // previous key's top.
                    applyKeyConstraints(
                        createButton,
                        if (column == 0) 0 else ids[row][column - 1],
                        if (column == 0) 0 else ids[row][column - 1],
                        -1,
                        0,
                        (column == 0)
                    )
                }
            } else {
                for (column in keys[row].indices) {
                    val createButton = createKeyButton(keys, ids, row, column, true)
                    // Later rows hang off their first key: it sits below the previous row's first
                    // key, and the other keys in the row align their tops with it. For example,
                    // button_v on the letter keyboard aligns with button_u, which sits below
                    // button_a.
                    applyKeyConstraints(
                        createButton,
                        if (column == 0) 0 else ids[row][column - 1],
                        if (column == 0) -1 else ids[row][0],
                        if (column == 0) ids[row - 1][0] else -1,
                        0,
                        (column == 0)
                    )
                }
            }
        }
    }

    /**
     * Derives a key's D-pad focus targets from its row and column, then creates an image or text
     * button. Left and right point to the neighbouring ids, or to the key itself at a row's end.
     * isCms, true for rows after the first, gives that row's first key its top margin.
     */
    private fun createKeyButton(keys: Array<Array<String>>, ids: Array<IntArray>, row: Int, column: Int, isCms: Boolean): View {
        var keyTextName = keys[row][column]
        val newId = ids[row][column]
        val leftTarget = if (column - 1 >= 0 && ids[row].size > column - 1) ids[row][column - 1] else ids[row][column]
        val rightTarget = if (column + 1 >= 0 && ids[row].size > column + 1) ids[row][column + 1] else ids[row][column]
        // A shorter neighbouring row falls back to one of its ends
        val topTarget = if (row - 1 >= 0) {
            if (ids[row - 1].size > column) {
                ids[row - 1][column]
            } else {
                // Example: on the symbol keyboard, caplock at column 12 of the 14-key lower row
                // has no key above, because the upper row has 10; mid is 5 and 12 is not below it,
                // so UP goes to button_close_curly.
                val mid = ids[row - 1].size / 2
                if (column < mid) {
                    ids[row - 1][0]
                } else {
                    ids[row - 1][ids[row - 1].size - 1]
                }
            }
        } else {
            // The top row points up to itself; for types 0, 1 and 2, onKey intercepts UP there
            // before focus would move.
            ids[row][column]
        }
        val bottomTarget = if (row + 1 < ids.size) {
            if (ids[row + 1].size > column) {
                ids[row + 1][column]
            } else {
                // Example on the letter keyboard: top-row columns 9 to 19 have nothing under them
                // in the 9-key row, and each is at least mid 4, so DOWN from any of them goes to
                // button_done.
                val mid = ids[row + 1].size / 2
                if (column < mid) {
                    ids[row + 1][0]
                } else {
                    ids[row + 1][ids[row + 1].size - 1]
                }
            }
        } else {
            ids[row][column]
        }

        // A drawable id selects an image button; -1 means a text button labelled from keys.
        val iconResId = resolveKeyIcon(newId)
        return if (iconResId != -1) {
            createImageButton(iconResId, newId, leftTarget, rightTarget,
                topTarget, bottomTarget, isCms && column == 0)
        } else {
            createTextButton(keyTextName, newId, leftTarget, rightTarget,
                topTarget, bottomTarget, isCms && column == 0)
        }
    }

    /**
     * Maps the four action ids to their icon selectors; any other id returns -1.
     */
    private fun resolveKeyIcon(keyId: Int): Int {
        return when (keyId) {
            R.id.button_space -> R.drawable.ic_keyboard_space_selector
            R.id.button_remove -> R.drawable.ic_keyboard_backspace_selector
            R.id.button_done -> R.drawable.ic_keyboard_done_selector
            R.id.button_caplock -> R.drawable.ic_keyboard_caplock_selector
            else -> -1
        }
    }

    /**
     * Focuses, and with isClick also clicks, the key that matches. A single space goes to the
     * space key and KEYCODE_DEL to the remove key, both checked before labels; otherwise the first
     * text button whose label equals name ignoring case is chosen. Returns false when nothing
     * matches, including when space or remove is absent from the current keyboard, as on the
     * number keyboard.
     */
    private fun focusMatchingKey(name: String, keyCode: Int, isClick: Boolean): Boolean {
        val space = requireView().findViewById<ConstraintLayout>(R.id.cl_container)
            .findViewById<AppCompatImageButton>(R.id.button_space)
        val remove = requireView().findViewById<ConstraintLayout>(R.id.cl_container)
            .findViewById<AppCompatImageButton>(R.id.button_remove)
        if (name == " " && space != null) {
            space.requestFocus()
            if (isClick)
                space.performClick()
            return true
        } else if (keyCode == KeyEvent.KEYCODE_DEL && remove != null) {
            remove.requestFocus()
            if (isClick)
                remove.performClick()
            return true
        }
        val allBtn = requireView().findViewById<ConstraintLayout>(R.id.cl_container)
        for (i in 0 until allBtn.childCount) {
            val cv = requireView().findViewById<ConstraintLayout>(R.id.cl_container).getChildAt(i)

            // Image buttons are not AppCompatButton, so only labelled keys are compared here.
            if (cv is AppCompatButton) {
                val tv = cv
                if ((tv).text.toString().equals(name, ignoreCase = true)) {
                    tv.requestFocus()
                    if (isClick)
                        tv.performClick()
                    return true
                }
            }
        }
        return false
    }

    companion object
}
