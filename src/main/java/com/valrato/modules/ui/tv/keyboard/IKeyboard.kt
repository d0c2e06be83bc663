/*
 * Builds an on-screen keyboard as a ConstraintLayout for D-pad navigation. A layout type picks a
 * list of Key descriptors, and createKeyboard turns them into Button and ImageButton children that
 * a Flow helper wraps into rows of keyMax keys. The init block reads the XML attributes, installs
 * the container's focus listener and builds the first layout; setKeyBoardType rebuilds it later,
 * and setTargetView chooses the TextView that key presses edit. Every key shares one
 * EventsComponent, which edits text through refreshText, switches layouts through
 * createKeyboardType and bindKeyboard, changes letter case and reports the resulting text to
 * IKeyboardCallback. Hardware key events are matched to on-screen keys and replayed as clicks. The
 * view's tag is a Boolean flag shared by bindKeyboard and the container's focus listener, and
 * keyboardType decides how the Native layouts behave.
 */
package com.valrato.modules.ui.tv.keyboard

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.util.AttributeSet
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.valrato.modules.ui.R

class IKeyboard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Watches focus on the keyboard container itself, not on its keys; bindComponents installs it.
     * It reads the view's tag as a Boolean flag, which bindKeyboard sets to true while it builds
     * keys and to false when it is done.
     */
    private class BindComponentsFocusListener : OnFocusChangeListener {
        override fun onFocusChange(view: View?, hasFocus: Boolean) {
            (view as? IKeyboard)?.apply {
                when {
                    // Branch for every non-Native layout type. Native types fall through to the
                    // two cases further down, which show the keyboard when it gains focus and hide
                    // it when it loses focus.
                    keyboardType !is Type.Native -> {
                        // Losing focus only stores false in the tag and returns, without changing
                        // visibility.
                        if (!hasFocus) {
                            tag = false
                            return
                        }
                        // A null tag, which the step below leaves after an earlier focus gain, is
                        // treated the same as false.
                        if (tag == null) {
                            tag = false
                        }
                        // Trace of a focus gain with tag null: the tag becomes false above, so
                        // here the keyboard is set GONE and the tag is reset to null. With tag
                        // true, as during a bindKeyboard run, neither this block nor the next one
                        // acts.
                        if (tag is Boolean && !(tag as Boolean)) {
                            visibility = View.GONE
                            tag = null
                        }
                        if ((tag as? Boolean) == false && hasFocus) {
                            visibility = View.VISIBLE
                            if (childCount > 0 && request?.requiredFocused == true) {
                                getChildAt(0).requestFocus()
                            }
                        }
                    }

                    // Native types: gaining focus shows the keyboard. If the current Request asked
                    // for it, focus then passes to the first key, which createKeyboard keeps at
                    // child index 0.
                    hasFocus -> {
                        if (visibility == View.GONE) {
                            visibility = View.VISIBLE
                        }

                        if (childCount > 0 && request?.requiredFocused == true) {
                            getChildAt(0).requestFocus()
                        }
                    }

                    // A shown Native keyboard that loses focus is hidden; a hidden one is left
                    // alone.
                    visibility == View.VISIBLE -> {
                        visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * One handler for the clicks, long clicks and focus changes of every key view. createKeyboard
     * registers the lazily created eventsComponent on each key and stores the key's Key descriptor
     * in the view's tag; these callbacks read that tag to learn which key fired.
     */
    inner class EventsComponent : View.OnClickListener, OnFocusChangeListener, View.OnLongClickListener {
        @SuppressLint("SetTextI18n")
        override fun onClick(view: View?) {
            // A null view, or a view with no Key in its tag, is ignored.
            view ?: return
            val key = view.tag as Key? ?: return
            // Ids are tested before the Key.Text case. A text key that carries one of these ids,
            // such as key_done or key_number, runs its action and never inserts its label.
            when {
                // Delete removes one character through refreshText, then sends the resulting text,
                // not the removed character, to the callback. Without a target view nothing
                // happens.
                key.id == R.id.key_delete -> {
                    this@IKeyboard.targetView?.let {
                        this@IKeyboard.refreshText(it, "remove")
                        onKeyboardCallback?.onDelete(it.text.toString())
                    }
                }
                // Delete-all empties the target and reports the now empty text.
                key.id == R.id.key_delete_all -> {
                    this@IKeyboard.targetView?.let {
                        this@IKeyboard.refreshText(it, "removeAll")
                        onKeyboardCallback?.onDeleteAll(it.text.toString())
                    }
                }
                // Done only reports the current text. With no target view the callback receives an
                // empty string.
                key.id == R.id.key_done -> {
                    onKeyboardCallback?.onDone(this@IKeyboard.targetView?.text?.toString() ?: "")
                }
                // Layout switch. createKeyboardType updates keyboardType as a side effect, and
                // bindKeyboard gets requiredFocus true, so the first key of the new layout takes
                // focus. keyboardTypeId is not changed here. Types outside the Full and Search
                // families ignore this key.
                key.id == R.id.key_number -> when (keyboardType) {
                    is Type.Full -> {
                        this@IKeyboard.bindKeyboard(createKeyboardType(Type.Full.Number.id), true)
                    }
                    is Type.Search -> {
                        this@IKeyboard.bindKeyboard(createKeyboardType(Type.Search.Number.id), true)
                    }
                    else -> Unit
                }
                key.id == R.id.key_char -> when (keyboardType) {
                    is Type.Full -> {
                        this@IKeyboard.bindKeyboard(createKeyboardType(Type.Full.Char.id), true)
                    }
                    is Type.Search -> {
                        this@IKeyboard.bindKeyboard(createKeyboardType(Type.Search.Char.id), true)
                    }
                    else -> Unit
                }
                // Only the Full family has a special-character layout.
                key.id == R.id.key_special_chars -> when (keyboardType) {
                    is Type.Full -> {
                        this@IKeyboard.bindKeyboard(createKeyboardType(Type.Full.Special.id), true)
                    }
                    else -> Unit
                }
                // These two Native keys toggle between Native.Char and Native.CharSpecial, and
                // each acts only from the layout that holds it.
                key.id == R.id.key_native_chars -> when (keyboardType) {
                    is Type.Native.CharSpecial -> {
                        this@IKeyboard.bindKeyboard(createKeyboardType(Type.Native.Char.id), true)
                    }
                    else -> Unit
                }
                key.id == R.id.key_native_special_chars -> when (keyboardType) {
                    is Type.Native.Char -> {
                        this@IKeyboard.bindKeyboard(createKeyboardType(Type.Native.CharSpecial.id), true)
                    }
                    else -> Unit
                }
                // Moves an EditText cursor one place left. With the cursor at 0 the computed
                // position is -1, so nothing changes. Plain TextViews have no cursor and are
                // skipped.
                key.id == R.id.key_move_cursor_left -> when (val type = this@IKeyboard.targetView) {
                    is EditText -> {
                        val currentPosition = type.selectionStart - 1
                        if (currentPosition >= 0) {
                            type.setSelection(currentPosition)
                        }
                    }
                    else -> Unit
                }
                // Moves the cursor one place right. For text of length 3 with the cursor at 3, the
                // new position would be 4; that fails the length check, so the cursor stays at the
                // end.
                key.id == R.id.key_move_cursor_right -> when (val type = this@IKeyboard.targetView) {
                    is EditText -> {
                        val currentPosition = type.selectionStart + 1
                        if (currentPosition >= 0 && currentPosition <= type.length()) {
                            type.setSelection(currentPosition)
                        }
                    }
                    else -> Unit
                }
                // Inserts a space at the cursor. When ignoreSpecialCharsWhenPress is set,
                // refreshText drops the space because it does not parse as an integer, but the
                // callback still fires with the unchanged text.
                key.id == R.id.key_space -> {
                    this@IKeyboard.targetView?.let {
                        this@IKeyboard.refreshText(it, "add", " ")
                        onKeyboardCallback?.onText(it.text.toString())
                    }
                }
                // Case toggle for the Full layouts. The key's selected state is read once, before
                // the loop, and means upper case is currently shown. A selected key switches the
                // letters to lower case and clears its own selection; otherwise the letters go
                // upper case and the key becomes selected.
                key.id == R.id.key_upper_case -> {
                    val currentState = when (view.isSelected) {
                        true -> "upper"
                        else -> "lower"
                    }

                    // Walks every child, but only Buttons outside ignoreUpperToKeys change;
                    // ImageButtons have no label. The key's selected state is set inside the loop,
                    // so it stays as it was if no Button qualifies.
                    for (index in 0 until this@IKeyboard.childCount) {
                        val container = this@IKeyboard.getChildAt(index)
                        if (container is Button && container.id !in ignoreUpperToKeys) {
                            when (currentState) {
                                "upper" -> {
                                    view.isSelected = false
                                    container.text = container.text.toString().lowercase()
                                }
                                else -> {
                                    view.isSelected = true
                                    container.text = container.text.toString().uppercase()
                                }
                            }
                        }
                    }
                }
                // The Native caps key instead advances the three-state caps cycle kept in
                // stateOfCapsLockButton.
                key.id == R.id.key_native_upper_case -> {
                    this@IKeyboard.updateStateByCurrentState(view as? ImageButton)
                }
                // Any other text key inserts the Button's current label. A letter shown in upper
                // case after a case change is therefore inserted in upper case.
                key is Key.Text -> {
                    this@IKeyboard.targetView?.let {
                        this@IKeyboard.refreshText(it, "add", (view as Button).text.toString())
                        onKeyboardCallback?.onText(it.text.toString())
                    }
                    // see the detail at changeStateForCapsLockButtonWhenPressedKey() function
                    this@IKeyboard.changeStateForCapsLockButtonWhenPressedKey()
                }
                else -> Unit
            }
        }

        /**
         * A long press on a cursor key jumps to the start or the end of an EditText and returns
         * true to consume the press. Every other key, and any target that is not an EditText,
         * returns false.
         */
        override fun onLongClick(v: View?): Boolean {
            v ?: return false
            when ((v.tag as Key).id) {
                R.id.key_move_cursor_left -> {
                    val type = this@IKeyboard.targetView
                    val et = (type as? EditText)
                    if (et != null) {
                        // Position 0 puts the cursor before the first character; the right key
                        // uses the text length, the position after the last character.
                        et.setSelection(0)
                        return true
                    }
                }
                R.id.key_move_cursor_right -> {
                    val type = this@IKeyboard.targetView
                    val et = (type as? EditText)
                    if (et != null) {
                        et.setSelection(et.text.length)
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Only ImageButton keys are tinted here; text Buttons are left as they are.
         */
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (v is ImageButton) {
                // Native layouts and Search.Full share one pair of colours, a hover colour and a
                // default colour; every other layout uses the other pair.
                val colorOS = when (keyboardType) {
                    is Type.Native, is Type.Search.Full -> R.color.color_keyboard_native_icon_hover
                    else -> R.color.color_keyboard_icon_hover
                }
                val colorDF = when (keyboardType) {
                    is Type.Native, is Type.Search.Full -> R.color.color_keyboard_native_icon
                    else -> R.color.color_keyboard_icon
                }
                // The colour filter is replaced on each focus change, so losing focus restores the
                // default colour.
                if (hasFocus) {
                    v.setColorFilter(ContextCompat.getColor(context, colorOS))
                } else {
                    v.setColorFilter(ContextCompat.getColor(context, colorDF))
                }
            }
        }
    }

    /* Attributes */
    private var targetView: TextView? = null
    /**
     * The Request last passed to createKeyboard. It is null until the first layout is built; the
     * focus listener, refreshFocusUpId and requestFocusById read it, and the last two stop early
     * while it is null.
     */
    private var request: Request? = null
    /**
     * When true, createKeyboard disables the key_special_chars key every time it builds a layout
     * that contains that key.
     */
    private var disableSpecialChars: Boolean = false
    /**
     * Id of the requested layout, taken from the keyboardType XML attribute or from
     * setKeyBoardType. setKeyBoardType compares new ids against it to decide whether to force a
     * rebuild. createKeyboardType maps unknown ids to Full.Char.
     */
    private var keyboardTypeId: Int = Type.Full.Char.id
    /**
     * Assigned only by createKeyboardType, which init calls before anything reads it. Reading a
     * lateinit property before assignment throws.
     */
    private lateinit var keyboardType: Type
    /**
     * When true, the add mode of refreshText keeps only strings that parse as integers. Digit keys
     * still insert; letters, symbols and the space are dropped.
     */
    private var ignoreSpecialCharsWhenPress: Boolean = false

    /* Properties */
    private val marginBetweenKey: Int by lazy { resources.getDimensionPixelSize(R.dimen.keyboard_margin_between_key) }
    /**
     * Key sizes are read from dimension resources the first time a layout needs them, then cached.
     * Search.Full passes heightKey as its width as well, so its minimum width and height are
     * equal.
     */
    private val heightKey: Int by lazy { resources.getDimensionPixelSize(R.dimen.keyboard_height_key) }
    private val widthKey: Int by lazy { resources.getDimensionPixelSize(R.dimen.keyboard_width_key) }

    // Native keyboard
    private val nativeMarginBetweenKey: Int by lazy { resources.getDimensionPixelSize(R.dimen._3sdp) }
    /**
     * Native sizes are also read lazily. nativeMarginBetweenKey and nativeCharMarginBetweenKey
     * read the same dimension resource.
     */
    private val nativeSearchMarginBetweenKey: Int by lazy { resources.getDimensionPixelSize(R.dimen._4sdp) }
    private val nativeHeightKey: Int by lazy { resources.getDimensionPixelSize(R.dimen._22sdp) }
    private val nativeWidthKey: Int by lazy { resources.getDimensionPixelSize(R.dimen._34sdp) }
    private val nativeCharMarginBetweenKey: Int by lazy { resources.getDimensionPixelSize(R.dimen._3sdp) }
    private val nativeCharHeightKey: Int by lazy { resources.getDimensionPixelSize(R.dimen._17sdp) }
    private val nativeCharWidthKey: Int by lazy { resources.getDimensionPixelSize(R.dimen._15sdp) }

    /* Variables */
    private var stateOfCapsLockButton: Pair<String, Int> = STATE_CAPS_LOCK_OFF
    /**
     * When true, checkFilterConditionKeyBoard drops every key_done key from each layout before it
     * is built.
     */
    private var removeButtonDone: Boolean = false
    /**
     * Receiver of text, delete and done events. It is optional, and every call through it is
     * null-safe.
     */
    private var onKeyboardCallback: IKeyboardCallback? = null
    private val ignoreUpperToKeys by lazy {
        listOf<Int>(
            R.id.key_char,
            R.id.key_number,
            R.id.key_space,
            R.id.key_delete_all,
            R.id.key_done,
        )
    } // do not change text state of keys contained in this list

    /**
     * Ids of the keys in the layout being built, reused across rebuilds. createKeyboard clears the
     * list and hands it to the Flow as its referenced ids.
     */
    private val referIds by lazy { arrayListOf<Int>() }

    /**
     * One listener instance shared by all keys, created the first time createKeyboard needs it.
     */
    private val eventsComponent by lazy { EventsComponent() }

    /* Binding */
    private fun bindAttr(attrs: AttributeSet?, defStyleAttr: Int) {
        // Reads the IKeyboard styleable attributes, with defStyleAttr as the default style. Every
        // attribute has a default, so when attrs is null the layout is Full.Char and all flags are
        // false.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.IKeyboard, defStyleAttr, 0)

        keyboardTypeId = typedArray.getInt(R.styleable.IKeyboard_keyboardType, Type.Full.Char.id)
        disableSpecialChars = typedArray.getBoolean(R.styleable.IKeyboard_disableSpecialChars, false)
        removeButtonDone = typedArray.getBoolean(R.styleable.IKeyboard_removeButtonDone, false)
        ignoreSpecialCharsWhenPress = typedArray.getBoolean(
            R.styleable.IKeyboard_ignoreSpecialCharsWhenPress,
            false,
        )
        // The TypedArray has to be recycled after use; every value is already copied into a field.
        typedArray.recycle()
    }

    /**
     * Installs the container's own focus listener, which changes visibility as described in
     * BindComponentsFocusListener.
     */
    private fun bindComponents() {
        onFocusChangeListener = BindComponentsFocusListener()
    }

    /**
     * Custom.Number layout: ten digits, a delete key spanning two and a done key spanning two.
     * bindKeyboard gives it keyMax 12, the number of keys, so all of them form one row; the Flow
     * wraps by element count, not by span.
     */
    private val normalNumberKeyboard by lazy {
        listOf(
            Key.Text(style = R.style.TvKeyBoard_Button, text = "1"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "2"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "3"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "4"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "5"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "6"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "7"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "8"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "9"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "0"),
            Key.Icon(id = R.id.key_delete, style = R.style.TvKeyBoard_ImageButton, span = 2, icon = R.drawable.keyboard_ic_delete),
            Key.Text(id = R.id.key_done, style = R.style.TvKeyBoard_Button, span = 2, text = "XONG"),
        )
    }

    /**
     * Search.Char layout with keyMax 8. The Flow wraps these 31 keys into rows: A–G plus delete,
     * H–N plus the number switch, O–U plus space, then V–Z plus delete-all and done, a last row of
     * seven.
     */
    private val searchCharKeys by lazy {
        listOf(
            Key.Text(style = R.style.TvKeyBoard_Button, text = "A"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "B"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "C"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "D"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "E"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "F"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "G"),
            Key.Icon(id = R.id.key_delete, style = R.style.TvKeyBoard_ImageButton, span = 2, icon = R.drawable.keyboard_ic_delete),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "H"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "I"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "J"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "K"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "L"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "M"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "N"),
            Key.Text(id = R.id.key_number, style = R.style.TvKeyBoard_Button_SmallText, span = 2, text = "&123"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "O"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "P"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "Q"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "R"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "S"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "T"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "U"),
            Key.Icon(id = R.id.key_space, style = R.style.TvKeyBoard_ImageButton, span = 2, icon = R.drawable.keyboard_ic_space),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "V"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "W"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "X"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "Y"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "Z"),
            Key.Text(id = R.id.key_delete_all, style = R.style.TvKeyBoard_Button_SmallText, span = 2, text = "XÓA"),
            Key.Text(id = R.id.key_done, style = R.style.TvKeyBoard_Button_SmallText, span = 2, text = "TÌM KIẾM"),
        )
    }

    /**
     * Search.Full layout with keyMax 9, 40 keys in all. Rows one to three each hold six letters
     * and three digits, row four holds S–Z and 0, and row five holds delete-all, a four-span
     * space, delete and done.
     */
    private val searchFullKeys by lazy {
        listOf(
            Key.Text(style = R.style.TvKeyBoard_Native_Button_NoScale, text = "A"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button_NoScale, text = "B"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button_NoScale, text = "C"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button_NoScale, text = "D"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button_NoScale, text = "E"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button_NoScale, text = "F"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button_NoScale, text = "1"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button_NoScale, text = "2"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button_NoScale, text = "3"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button_NoScale, text = "G"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button_NoScale, text = "H"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button_NoScale, text = "I"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button_NoScale, text = "J"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button_NoScale, text = "K"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button_NoScale, text = "L"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button_NoScale, text = "4"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button_NoScale, text = "5"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button_NoScale, text = "6"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button_NoScale, text = "M"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button_NoScale, text = "N"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button_NoScale, text = "O"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button_NoScale, text = "P"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button_NoScale, text = "Q"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button_NoScale, text = "R"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button_NoScale, text = "7"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button_NoScale, text = "8"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button_NoScale, text = "9"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button_NoScale, text = "S"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button_NoScale, text = "T"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button_NoScale, text = "U"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button_NoScale, text = "V"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button_NoScale, text = "W"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button_NoScale, text = "X"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button_NoScale, text = "Y"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button_NoScale, text = "Z"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button_NoScale, text = "0"),
            Key.Text(id = R.id.key_delete_all, style = R.style.TvKeyBoard_Native_Button_Small_NoScale, span = 2, text = "Xoá"),
            Key.Icon(id = R.id.key_space, style = R.style.TvKeyBoard_Native_ImageButton_NoScale, span = 4, icon = R.drawable.keyboard_native_ic_space),
            Key.Icon(id = R.id.key_delete, style = R.style.TvKeyBoard_Native_ImageButton_NoScale, icon = R.drawable.keyboard_native_ic_delete),
            Key.Text(id = R.id.key_done, style = R.style.TvKeyBoard_Native_Button_Small_NoScale, span = 2, text = "Tìm kiếm"),
        )
    }

    /**
     * Search.Number layout, shaped like searchCharKeys: 31 keys in rows of 8, 8, 8 and 7. Delete,
     * the ABC switch and space take the eighth column of the first three rows.
     */
    private val searchNumberKeys by lazy {
        listOf(
            Key.Text(style = R.style.TvKeyBoard_Button, text = "1"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "2"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "3"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "&"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "#"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "("),
            Key.Text(style = R.style.TvKeyBoard_Button, text = ")"),
            Key.Icon(id = R.id.key_delete, style = R.style.TvKeyBoard_ImageButton, span = 2, icon = R.drawable.keyboard_ic_delete),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "4"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "5"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "6"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "@"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "!"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "?"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = ":"),
            Key.Text(id = R.id.key_char, style = R.style.TvKeyBoard_Button_SmallText, span = 2, text = "ABC"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "7"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "8"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "9"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "."),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "-"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "_"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "\""),
            Key.Icon(id = R.id.key_space, style = R.style.TvKeyBoard_ImageButton, span = 2, icon = R.drawable.keyboard_ic_space),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "0"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "/"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "%"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "+"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = ","),
            Key.Text(id = R.id.key_delete_all, style = R.style.TvKeyBoard_Button_SmallText, span = 2, text = "XÓA"),
            Key.Text(id = R.id.key_done, style = R.style.TvKeyBoard_Button_SmallText, span = 2, text = "TÌM KIẾM"),
        )
    }

    /**
     * Full.Number layout: 15 keys with keyMax 15, so space, the ten digits, the two layout
     * switches, delete and done share one row.
     */
    private val fullNumberKeys by lazy {
        listOf(
            Key.Icon(id = R.id.key_space, style = R.style.TvKeyBoard_ImageButton, span = 2, icon = R.drawable.keyboard_ic_space),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "1"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "2"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "3"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "4"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "5"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "6"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "7"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "8"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "9"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "0"),
            Key.Text(id = R.id.key_char, style = R.style.TvKeyBoard_Button, text = "abc"),
            Key.Text(id = R.id.key_special_chars, style = R.style.TvKeyBoard_Button, text = "#+-"),
            Key.Icon(id = R.id.key_delete, style = R.style.TvKeyBoard_ImageButton, span = 2, icon = R.drawable.keyboard_ic_delete),
            Key.Text(id = R.id.key_done, style = R.style.TvKeyBoard_Button, span = 2, text = "XONG"),
        )
    }

    /**
     * Full.Char layout with keyMax 17. The first row holds space, a–o and delete (17 keys); the
     * second holds the case key, p–z, 123, #+- and done (15 keys).
     */
    private val fullCharKeys by lazy {
        listOf(
            Key.Icon(id = R.id.key_space, style = R.style.TvKeyBoard_ImageButton, span = 2, icon = R.drawable.keyboard_ic_space),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "a"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "b"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "c"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "d"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "e"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "f"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "g"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "h"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "i"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "j"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "k"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "l"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "m"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "n"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "o"),
            Key.Icon(id = R.id.key_delete, style = R.style.TvKeyBoard_ImageButton, span = 2, icon = R.drawable.keyboard_ic_delete),
            Key.Icon(id = R.id.key_upper_case, style = R.style.TvKeyBoard_ImageButton, span = 2, icon = R.drawable.keyboard_ic_upper_case),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "p"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "q"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "r"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "s"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "t"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "u"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "v"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "w"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "x"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "y"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "z"),
            Key.Text(id = R.id.key_number, style = R.style.TvKeyBoard_Button, text = "123"),
            Key.Text(id = R.id.key_special_chars, style = R.style.TvKeyBoard_Button, text = "#+-"),
            Key.Text(id = R.id.key_done, style = R.style.TvKeyBoard_Button, span = 2, text = "XONG"),
        )
    }

    /**
     * Full.Special layout with keyMax 17. The first row holds space, 13 symbols, 123, abc and
     * delete (17 keys); the second holds the case key, 12 symbols and done (14 keys).
     */
    private val fullSpecialKeys by lazy {
        listOf(
            Key.Icon(id = R.id.key_space, style = R.style.TvKeyBoard_ImageButton, span = 2, icon = R.drawable.keyboard_ic_space),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "_"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "\\"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "|"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "["),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "]"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "{"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "}"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "#"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "%"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "^"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "*"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "+"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "="),
            Key.Text(id = R.id.key_number, style = R.style.TvKeyBoard_Button, text = "123"),
            Key.Text(id = R.id.key_char, style = R.style.TvKeyBoard_Button, text = "abc"),
            Key.Icon(id = R.id.key_delete, style = R.style.TvKeyBoard_ImageButton, span = 2, icon = R.drawable.keyboard_ic_delete),
            Key.Icon(id = R.id.key_upper_case, style = R.style.TvKeyBoard_ImageButton, span = 2, icon = R.drawable.keyboard_ic_upper_case),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "~"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "<"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = ">"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "$"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "¥"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "€"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "•"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "."),
            Key.Text(style = R.style.TvKeyBoard_Button, text = ","),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "?"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "!"),
            Key.Text(style = R.style.TvKeyBoard_Button, text = "'"),
            Key.Text(id = R.id.key_done, style = R.style.TvKeyBoard_Button, span = 2, text = "XONG"),
        )
    }

    /**
     * Native.Number layout: 16 keys with keyMax 4 make a 4×4 grid. The fourth column holds "-",
     * space, delete and done.
     */
    private val nativeNumberKeys by lazy {
        listOf(
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "1"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "2"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "3"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "-"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "4"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "5"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "6"),
            Key.Icon(id = R.id.key_space, style = R.style.TvKeyBoard_Native_ImageButton, icon = R.drawable.keyboard_native_ic_space),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "7"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "8"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "9"),
            Key.Icon(id = R.id.key_delete, style = R.style.TvKeyBoard_Native_ImageButton, icon = R.drawable.keyboard_native_ic_delete),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "."),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "0"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = ","),
            Key.Icon(id = R.id.key_done, style = R.style.TvKeyBoard_Native_ImageButton_Done, icon = R.drawable.keyboard_native_ic_next),
        )
    }

    /**
     * Native.Char layout: 47 keys in rows of ten. The rows are the digits, q–p, a–l plus ".", then
     * the caps key, z–m, "," and delete. The last row has seven keys, with space spanning three
     * and done spanning two.
     */
    private val nativeCharKeys by lazy {
        listOf(
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "1"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "2"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "3"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "4"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "5"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "6"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "7"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "8"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "9"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "0"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "q"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "w"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "e"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "r"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "t"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "y"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "u"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "i"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "o"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "p"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "a"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "s"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "d"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "f"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "g"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "h"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "j"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "k"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "l"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "."),
            Key.Icon(id = R.id.key_native_upper_case, style = R.style.TvKeyBoard_Native_ImageButton, icon = R.drawable.keyboard_native_ic_caplock),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "z"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "x"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "c"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "v"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "b"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "n"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "m"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = ","),
            Key.Icon(id = R.id.key_delete, style = R.style.TvKeyBoard_Native_ImageButton, icon = R.drawable.keyboard_native_ic_delete),
            Key.Text(id = R.id.key_native_special_chars, style = R.style.TvKeyBoard_Native_Button_Small, text = "?123"),
            Key.Icon(id = R.id.key_move_cursor_left, style = R.style.TvKeyBoard_Native_ImageButton, icon = R.drawable.keyboard_native_ic_cursor_left),
            Key.Icon(id = R.id.key_move_cursor_right, style = R.style.TvKeyBoard_Native_ImageButton, icon = R.drawable.keyboard_native_ic_cursor_right),
            Key.Icon(id = R.id.key_space, style = R.style.TvKeyBoard_Native_ImageButton, span = 3, icon = R.drawable.keyboard_native_ic_space),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "-"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "_"),
            Key.Icon(id = R.id.key_done, style = R.style.TvKeyBoard_Native_ImageButton_Done, span = 2, icon = R.drawable.keyboard_native_ic_next),
        )
    }

    /**
     * Native.CharSpecial layout, with the same 47-key shape as nativeCharKeys but filled with
     * symbols. The ABC key takes the place of ?123, so the two layouts switch to each other.
     */
    private val nativeCharSpecialKeys by lazy {
        listOf(
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "1"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "2"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "3"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "4"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "5"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "6"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "7"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "8"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "9"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "0"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "="),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "["),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "]"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "{"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "}"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "|"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "\\"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "^"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "<"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = ">"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "@"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "#"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "$"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "&"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "/"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "%"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "+"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "("),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = ")"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "."),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "-"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "*"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "\""),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "'"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = ":"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = ";"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "!"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "?"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = ","),
            Key.Icon(id = R.id.key_delete, style = R.style.TvKeyBoard_Native_ImageButton, icon = R.drawable.keyboard_native_ic_delete),
            Key.Text(id = R.id.key_native_chars, style = R.style.TvKeyBoard_Native_Button_Small, text = "ABC"),
            Key.Icon(id = R.id.key_move_cursor_left, style = R.style.TvKeyBoard_Native_ImageButton, icon = R.drawable.keyboard_native_ic_cursor_left),
            Key.Icon(id = R.id.key_move_cursor_right, style = R.style.TvKeyBoard_Native_ImageButton, icon = R.drawable.keyboard_native_ic_cursor_right),
            Key.Icon(id = R.id.key_space, style = R.style.TvKeyBoard_Native_ImageButton, span = 3, icon = R.drawable.keyboard_native_ic_space),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "-"),
            Key.Text(style = R.style.TvKeyBoard_Native_Button, text = "_"),
            Key.Icon(id = R.id.key_done, style = R.style.TvKeyBoard_Native_ImageButton_Done, span = 2, icon = R.drawable.keyboard_native_ic_next),
        )
    }

    /**
     * Order matters here. bindAttr supplies keyboardTypeId before createKeyboardType turns it into
     * keyboardType, and initBackground reads keyboardType, which only exists after that call.
     */
    init {
        bindAttr(attrs, defStyleAttr)
        bindComponents()
        bindKeyboard(createKeyboardType(keyboardTypeId))
        initBackground()
    }

    /**
     * Builds the layout for type. requiredFocus moves focus to the first new key, and forceCreate
     * bypasses the guard that stops a build while another one runs.
     */
    private fun bindKeyboard(type: Type, requiredFocus: Boolean = false, forceCreate: Boolean = false) {
        (tag as? Boolean)?.let {
            if (it && !forceCreate) return
        }
        // Marks the build as running. While the tag is true, the non-Native branch of the
        // container's focus listener makes no visibility change.
        tag = true
        // Focus moves to the target view before the old keys are removed. With no target this does
        // nothing.
        this@IKeyboard.targetView?.requestFocus()
        when (type) {
            // Each branch pairs a key list with keyMax, the number of keys per Flow row, and with
            // key sizes. Every list passes through checkFilterConditionKeyBoard first.
            Type.Full.Char -> {
                createKeyboard(
                    Request(
                        keyMax = 17,
                        keyGap = marginBetweenKey,
                        keyHeight = heightKey,
                        keyWidth = widthKey,
                        horizontalAbias = 0.5f,
                        keys = checkFilterConditionKeyBoard(fullCharKeys),
                        requiredFocused = requiredFocus,
                    ),
                )
            }
            // Full.Number, and Custom.Number below, set keyMax to their key counts, 15 and 12, so
            // each layout stays one row; removing the done key keeps it one row.
            Type.Full.Number -> {
                createKeyboard(
                    Request(
                        keyMax = 15,
                        keyGap = marginBetweenKey,
                        keyHeight = heightKey,
                        keyWidth = widthKey,
                        keys = checkFilterConditionKeyBoard(fullNumberKeys),
                        requiredFocused = requiredFocus,
                    ),
                )
            }
            Type.Full.Special -> {
                createKeyboard(
                    Request(
                        keyMax = 17,
                        keyGap = marginBetweenKey,
                        keyHeight = heightKey,
                        keyWidth = widthKey,
                        horizontalAbias = 0.5f,
                        keys = checkFilterConditionKeyBoard(fullSpecialKeys),
                        requiredFocused = requiredFocus,
                    ),
                )
            }
            Type.Custom.Number -> {
                createKeyboard(
                    Request(
                        keyMax = 12,
                        keyGap = marginBetweenKey,
                        keyHeight = heightKey,
                        keyWidth = widthKey,
                        keys = checkFilterConditionKeyBoard(normalNumberKeyboard),
                        requiredFocused = requiredFocus,
                    ),
                )
            }
            Type.Search.Char -> {
                createKeyboard(
                    Request(
                        keyMax = 8,
                        keyGap = marginBetweenKey,
                        keyHeight = heightKey,
                        keyWidth = widthKey,
                        keys = checkFilterConditionKeyBoard(searchCharKeys),
                        requiredFocused = requiredFocus,
                    ),
                )
            }
            // Search.Full uses the native search gap and passes heightKey as both the height and
            // the width.
            Type.Search.Full -> {
                createKeyboard(
                    Request(
                        keyMax = 9,
                        keyGap = nativeSearchMarginBetweenKey,
                        keyHeight = heightKey,
                        keyWidth = heightKey,
                        keys = checkFilterConditionKeyBoard(searchFullKeys),
                        requiredFocused = requiredFocus,
                    ),
                )
            }
            Type.Search.Number -> {
                createKeyboard(
                    Request(
                        keyMax = 8,
                        keyGap = marginBetweenKey,
                        keyHeight = heightKey,
                        keyWidth = widthKey,
                        keys = checkFilterConditionKeyBoard(searchNumberKeys),
                        requiredFocused = requiredFocus,
                    ),
                )
            }
            // Native layouts use the native dimensions. Native.Char and Native.CharSpecial share
            // every size and differ only in their keys.
            Type.Native.Number -> {
                createKeyboard(
                    Request(
                        keyMax = 4,
                        keyGap = nativeMarginBetweenKey,
                        keyHeight = nativeHeightKey,
                        keyWidth = nativeWidthKey,
                        keys = checkFilterConditionKeyBoard(nativeNumberKeys),
                        requiredFocused = requiredFocus,
                    ),
                )
            }
            Type.Native.Char -> {
                createKeyboard(
                    Request(
                        keyMax = 10,
                        keyGap = nativeCharMarginBetweenKey,
                        keyHeight = nativeCharHeightKey,
                        keyWidth = nativeCharWidthKey,
                        horizontalAbias = 0.5f,
                        keys = checkFilterConditionKeyBoard(nativeCharKeys),
                        requiredFocused = requiredFocus,
                    ),
                )
            }
            Type.Native.CharSpecial -> {
                createKeyboard(
                    Request(
                        keyMax = 10,
                        keyGap = nativeCharMarginBetweenKey,
                        keyHeight = nativeCharHeightKey,
                        keyWidth = nativeCharWidthKey,
                        horizontalAbias = 0.5f,
                        keys = checkFilterConditionKeyBoard(nativeCharSpecialKeys),
                        requiredFocused = requiredFocus,
                    ),
                )
            }
        }
        // The build has finished and the flag returns to false. On the next focus gain the
        // non-Native branch of the focus listener reads this false and hides the keyboard.
        tag = false
    }

    // When a key is pressed while the caps-lock state is ON, set it to ON-All and click the
    // caps-lock key so that its state advances to the next one
    private fun changeStateForCapsLockButtonWhenPressedKey() {
        // Acts only in the ON state. ON becomes ON_ALL here; the click on the caps key then runs
        // updateStateByCurrentState, which moves ON_ALL to OFF and lowercases the letters, so ON
        // covers just one character. Focus stays on the pressed key. In a layout without
        // key_native_upper_case no click happens, and the state stays ON_ALL.
        if (stateOfCapsLockButton !in listOf(STATE_CAPS_LOCK_OFF, STATE_CAPS_LOCK_ON_ALL)) {
            stateOfCapsLockButton = STATE_CAPS_LOCK_ON_ALL
            findKeyFromId(R.id.key_native_upper_case, requestFocus = false)
        }
    }

    /**
     * Returns the list unchanged unless removeButtonDone is set. With it set, searchCharKeys goes
     * from 31 to 30 keys and its last row has six.
     */
    private fun checkFilterConditionKeyBoard(keys: List<Key>): List<Key> {
        var result = keys
        if (removeButtonDone) {
            result = result.filter { it.id != R.id.key_done }
        }
        return result
    }

    /**
     * Creates the Flow helper that arranges one layout's keys, adds it to this container and
     * constrains it to the parent.
     */
    private fun createFlow(
        request: Request,
    ): Flow {
        // Flow is a virtual ConstraintLayout helper that positions the views whose ids it
        // references. Each build creates a new Flow with a freshly generated id.
        val flow = Flow(context).apply {
            id = View.generateViewId()
            // The Flow wraps after keyMax elements. With WRAP_CHAIN each row is laid out as its
            // own packed chain, using the request's horizontal bias and gaps.
            setMaxElementsWrap(request.keyMax)
            setWrapMode(Flow.WRAP_CHAIN)
            setHorizontalStyle(Flow.CHAIN_PACKED)
            setHorizontalBias(request.horizontalAbias)
            setHorizontalGap(request.keyGap)
            setVerticalGap(request.keyGap)
            setHorizontalAlign(Flow.HORIZONTAL_ALIGN_CENTER)
            setVerticalAlign(Flow.VERTICAL_ALIGN_CENTER)
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
            )
        }
        // The Flow has to be a child before the ConstraintSet clones this layout, so that the set
        // contains it and the new connections apply to it.
        addView(flow)

        // Connects the Flow to the parent's top, start and end only, so the keys sit at the top.
        // No bottom constraint is set.
        ConstraintSet().apply {
            clone(this@IKeyboard)
            connect(flow.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(flow.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(flow.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            applyTo(this@IKeyboard)
        }

        return flow
    }

    /**
     * Replaces every child with the keys of keyboardRequest, wires their listeners, sizes and
     * focus links, and hands their ids to a new Flow.
     */
    private fun createKeyboard(keyboardRequest: Request) {
        // Removes the previous keys and the previous Flow together.
        if (childCount > 0) removeAllViews()
        // Stored first, so focus callbacks fired while keys are being added already see this
        // request.
        request = keyboardRequest
        // The Flow is added first, as child 0. Each key is then inserted at its own index, which
        // pushes the Flow to the end, so child i is key i for every key.
        val flow = createFlow(keyboardRequest)
        referIds.clear()

        var idx = 0
        keyboardRequest.keys.forEach { key ->
            val view = when (key) {
                is Key.Text -> {
                    // The style is applied both through a ContextThemeWrapper and as the third
                    // constructor argument. Text keys become Buttons carrying their label; Icon
                    // keys become ImageButtons carrying their drawable.
                    Button(ContextThemeWrapper(context, key.style), null, key.style).also {
                        it.text = key.text
                    }
                }
                is Key.Icon -> {
                    ImageButton(ContextThemeWrapper(context, key.style), null, key.style).also {
                        it.setImageResource(key.icon)
                    }
                }
            }

            // The first key of each row inherits the container's nextFocusLeftId, and each
            // first-row key inherits its nextFocusUpId, so the D-pad can leave the keyboard. With
            // keyMax 8 the left link goes to keys 0, 8, 16 and 24.
            if (idx % keyboardRequest.keyMax == 0) view.nextFocusLeftId = nextFocusLeftId
            if (idx < keyboardRequest.keyMax) view.nextFocusUpId = nextFocusUpId

            view.apply {
                // The key's id becomes the view id, which the id-based lookups and the Flow's
                // references use. The Key itself goes into the tag for EventsComponent.
                this.id = key.id
                this.tag = key
                setOnClickListener(eventsComponent)
                setOnLongClickListener(eventsComponent)
                onFocusChangeListener = eventsComponent
                // Width rule. A non-zero span covers span key widths plus the gaps between them:
                // span 2 with a keyWidth of 50 px and a gap of 4 px gives 2*50 + 4 = 104 px.
                // Otherwise a width other than -10 is used as it is, and failing that one
                // keyWidth. Both values are minimums, since the views wrap their content.
                minimumWidth = if (key.span != 0) {
                    keyboardRequest.keyWidth * key.span + keyboardRequest.keyGap * (key.span - 1)
                } else if (key.width != -10) {
                    key.width
                } else {
                    keyboardRequest.keyWidth
                }
                minimumHeight = keyboardRequest.keyHeight
                layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            }
            referIds.add(key.id)

            addView(view, idx)

            // Each build creates new views, so the key is disabled again on every build that
            // includes it.
            if (view.id == R.id.key_special_chars && disableSpecialChars) {
                view.isEnabled = false
            }

            // Only the first key can take focus here, and only when the request asks for it.
            if (idx == 0 && keyboardRequest.requiredFocused) {
                view.requestFocus()
            }

            idx += 1
        }

        // The Flow gets all the ids at once, after the loop has added every key.
        flow.referencedIds = referIds.toIntArray()

        // Native layouts get explicit D-pad neighbours after 100 ms on the main looper. The
        // up/down search compares key x positions, which layout sets. The callback captures this
        // build's key list, so a rebuild within the delay still runs it with the older list.
        if (keyboardType is Type.Native) {
            Handler(Looper.getMainLooper()).postDelayed({
                setupFocusIds(keyboardRequest.keys, keyboardRequest.keyMax)
            }, 100)
        }
    }

    /**
     * Maps an id to its Type object and stores it in keyboardType as a side effect; click
     * handling, tinting, the background and hiding all read that field. Any unmatched id gives
     * Full.Char.
     */
    private fun createKeyboardType(keyboardTypeId: Int): Type {
        this.keyboardType = when (keyboardTypeId) {
            Type.Full.Number.id -> Type.Full.Number
            Type.Full.Char.id -> Type.Full.Char
            Type.Full.Special.id -> Type.Full.Special
            Type.Custom.Number.id -> Type.Custom.Number
            Type.Search.Char.id -> Type.Search.Char
            Type.Search.Number.id -> Type.Search.Number
            Type.Search.Full.id -> Type.Search.Full
            Type.Native.Number.id -> Type.Native.Number
            Type.Native.Char.id -> Type.Native.Char
            Type.Native.CharSpecial.id -> Type.Native.CharSpecial
            else -> Type.Full.Char
        }
        return keyboardType
    }

    /**
     * Simulates a press of the first child with the given id. It shows the keyboard if hidden,
     * runs the key's click listener through performClick and, by default, focuses it. Returns
     * false when no child matches, for example a delete request in a layout that has no delete
     * key.
     */
    private fun findKeyFromId(
        @IdRes id: Int,
        requestFocus: Boolean = true,
    ): Boolean {
        var result = false
        for (index in 0 until childCount) {
            val view = getChildAt(index)
            if (view?.id == id) {
                if (visibility != VISIBLE) this@IKeyboard.visibility = VISIBLE
                view.performClick()
                if (requestFocus) view.requestFocus()
                result = true
                break
            }
        }
        return result
    }

    /**
     * Works like findKeyFromId but matches Button labels while ignoring case, so a typed "a"
     * presses an "A" key. Icon keys are ImageButtons and never match, and focus always moves to
     * the pressed key.
     */
    private fun findKeyFromText(text: String): Boolean {
        var result = false
        for (index in 0 until childCount) {
            val view = getChildAt(index)
            if (view is Button && view.text.contentEquals(text, true)) {
                if (visibility != VISIBLE) this@IKeyboard.visibility = VISIBLE
                view.performClick()
                view.requestFocus()
                result = true
                break
            }
        }
        return result
    }

    /**
     * Only Native layouts get the container background. It is set once, from init, so
     * setKeyBoardType does not change it afterwards.
     */
    private fun initBackground() {
        if (keyboardType is Type.Native) {
            setBackgroundResource(R.drawable.keyboard_container_background)
        }
    }

    /**
     * Returns the max of the view's first LengthFilter, or 0 when it has none. refreshText only
     * compares the result against 1.
     */
    private fun maxLenght(textView: TextView) = textView.filters
        .filterIsInstance<InputFilter.LengthFilter>()
        .firstOrNull()
        ?.max
        ?: 0

    // Points focus-up of the first row of keys at the target view, or at the keyboard's own next-focus-up id
    private fun refreshFocusUpId(): Boolean {
        // Returns early, changing nothing, when no layout has been built.
        if (this@IKeyboard.request == null || this@IKeyboard.childCount == 0) return false
        for (index in 0 until this@IKeyboard.childCount) {
            // Only the first keyMax children, the top row, are changed; this replaces the
            // first-row up links that createKeyboard set. The function returns false in every
            // case.
            if (request != null && index < this@IKeyboard.request!!.keyMax) {
                val view = getChildAt(index)
                // With no target view, the container's own nextFocusUpId is used.
                view.nextFocusUpId = targetView?.id ?: nextFocusUpId
            }
        }
        return false
    }

    /**
     * Edits the target according to type, which is "remove", "removeAll" or "add"; any other value
     * does nothing. Every exception inside is caught and ignored, so a failed edit leaves whatever
     * the failing step had produced.
     */
    @SuppressLint("SetTextI18n")
    private fun refreshText(
        textView: TextView,
        type: String,
        addString: String = "",
    ) {
        try {
            when (type) {
                "remove" -> {
                    if (textView.text.isNotEmpty()) {
                        if (textView is EditText) {
                            // A single character is cleared outright, wherever the cursor is.
                            if (textView.length() == 1) {
                                textView.text.clear()
                            } else {
                                // Otherwise the character before the cursor is deleted. For "abc"
                                // with the cursor at 2, delete(1, 2) leaves "ac" with the cursor
                                // at 1. With the cursor at 0 nothing is removed.
                                val index = textView.selectionStart
                                if (index <= 0 || index > textView.text.length) return
                                textView.text.delete(index - 1, index)
                                textView.setSelection(textView.selectionStart)
                            }
                        } else {
                            // A plain TextView has no cursor, so its last character is dropped.
                            textView.text = textView.text.subSequence(0, textView.text.length - 1).toString()
                        }
                    } else {
                        // Empty text is set to empty again, and an EditText's cursor goes to 0.
                        textView.text = ""
                        if (textView is EditText) textView.setSelection(0)
                    }
                }
                "removeAll" -> {
                    // Both branches end with empty text and, for an EditText, the cursor at 0.
                    if (textView.text.isNotEmpty()) {
                        textView.text = ""
                        if (textView is EditText) textView.setSelection(textView.text.length)
                    } else {
                        textView.text = ""
                        if (textView is EditText) textView.setSelection(0)
                    }
                }
                "add" -> {
                    // With ignoreSpecialCharsWhenPress set, "7" passes because it parses as an
                    // integer, while "a", "-" or " " return here.
                    if (addString.toIntOrNull() == null && ignoreSpecialCharsWhenPress) return
                    if (textView is EditText) {
                        val maxLength = maxLenght(textView)
                        // With a max length other than 1 and text already present, the string goes
                        // in at the cursor, and the field's InputFilters still apply. Otherwise
                        // the whole text is replaced: with LengthFilter(1) and text "3", pressing
                        // "7" gives "7" instead of being rejected.
                        if (maxLength != 1 && textView.text.isNotEmpty()) {
                            val startIndex = textView.selectionStart
                            textView.text.insert(startIndex, addString)
                            textView.setSelection(textView.selectionStart)
                        } else {
                            textView.setText(addString)
                            textView.setSelection(textView.length())
                        }
                    } else {
                        // A plain TextView has the string appended at the end.
                        textView.text = "${textView.text}$addString"
                    }
                }
            }
        } catch (_: Exception) {}
    }

    /**
     * Gives each child explicit left, right, up and down focus ids, using row arithmetic with
     * spanCount keys per row (the request's keyMax). Rows are numbered from 1.
     */
    private fun setupFocusIds(views: List<Key>, spanCount: Int) {
        // Finds the last key in the row above whose x is not greater than this key's x, falls back
        // to the first key of that row, and returns -1 from the top row. With spanCount 10, index
        // 23 is in row 3 and is compared against indexes 10–19.
        fun findAboveViewToFocus(view: View, index: Int, spanCount: Int, children: Sequence<View>): Int {
            val rowIndex = (index / spanCount) + 1
            if (rowIndex == 1) return -1
            val id = children
                .filterIndexed { i, _ -> ((i / spanCount) + 1) == rowIndex - 1 }
                .lastOrNull { it.x <= view.x }
                ?.id
                ?: -1
            return if (id != -1) id else children
                .filterIndexed { i, _ -> ((i / spanCount) + 1) == rowIndex - 1 }
                .firstOrNull()
                ?.id
                ?: -1
        }

        // Mirror of the search above for the row below. The row count is size/spanCount rounded
        // up, so 47 keys with spanCount 10 make 5 rows, and row 5 has no row below.
        fun findBelowViewToFocus(view: View, index: Int, spanCount: Int, size: Int, children: Sequence<View>): Int {
            val rowIndex = (index / spanCount) + 1
            val maxRowIndex = (size / spanCount) + if (size % spanCount == 0) 0 else 1
            if (rowIndex == maxRowIndex) return -1
            val id = children
                .filterIndexed { i, _ -> ((i / spanCount) + 1) == rowIndex + 1 }
                .lastOrNull { it.x <= view.x }
                ?.id
                ?: -1
            return if (id != -1) id else children
                .filterIndexed { i, _ -> ((i / spanCount) + 1) == rowIndex + 1 }
                .firstOrNull()
                ?.id
                ?: -1
        }

        fun checkValidIndex(index: Int, size: Int): Boolean {
            return index >= 0 && index < size
        }

        var index = 0

        // Iterates the children in order. createKeyboard keeps key i at child i, so views[i] is
        // the descriptor of child i.
        children.forEach { view ->
            val rightIndex = index + 1
            val leftIndex = index - 1

            // Left and right use the neighbouring descriptors' ids and run across row ends. In
            // nativeCharKeys the "0" at the end of the digit row gets the id of the "q" descriptor
            // as its right link.
            if (checkValidIndex(leftIndex, views.size)) view.nextFocusLeftId = views[leftIndex].id
            if (checkValidIndex(rightIndex, views.size)) view.nextFocusRightId = views[rightIndex].id

            // Top-row keys keep the up link set earlier by createKeyboard or refreshFocusUpId.
            val isTopRow = ((index / spanCount) + 1) == 1
            if (!isTopRow) {
                val topId = findAboveViewToFocus(view, index, spanCount, children)
                // A result of -1 means no key was found, and the existing link is kept.
                if (topId != -1) view.nextFocusUpId = topId
            }

            // Uses the same rounded-up row count as findBelowViewToFocus. Bottom-row keys keep
            // their default down behaviour.
            val isBottomRow = ((index / spanCount) + 1) == views.size / spanCount + if (views.size % spanCount == 0) 0 else 1
            if (!isBottomRow) {
                val bottomId = findBelowViewToFocus(view, index, spanCount, views.size, children)
                if (bottomId != -1) view.nextFocusDownId = bottomId
            }
            index += 1
        }
    }

    /**
     * Advances the Native caps cycle OFF → ON → ON_ALL → OFF by state name and shows that state's
     * icon on the caps key. It then rewrites the labels of every Button outside ignoreUpperToKeys.
     */
    private fun updateStateByCurrentState(button: ImageButton?) {
        stateOfCapsLockButton = when (stateOfCapsLockButton.first) {
            STATE_CAPS_LOCK_OFF.first -> STATE_CAPS_LOCK_ON
            STATE_CAPS_LOCK_ON.first -> STATE_CAPS_LOCK_ON_ALL
            else -> STATE_CAPS_LOCK_OFF
        }
        button?.setImageResource(stateOfCapsLockButton.second)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is Button && child.id !in ignoreUpperToKeys) {
                // ON and ON_ALL both show upper case. They differ only in
                // changeStateForCapsLockButtonWhenPressedKey, which returns ON to OFF after one
                // typed character and leaves ON_ALL as it is.
                if (stateOfCapsLockButton == STATE_CAPS_LOCK_ON || stateOfCapsLockButton == STATE_CAPS_LOCK_ON_ALL) {
                    child.text = child.text.toString().uppercase()
                } else {
                    child.text = child.text.toString().lowercase()
                }
            }
        }
    }

    /* Public functions */
    fun requestFocusById(@IdRes id: Int): Boolean {
        // Moves focus to the first child with the given id and shows the keyboard if it is hidden.
        // Returns false when no layout exists or no child has that id.
        if (request == null || childCount == 0) return false
        var result = false
        for (index in 0 until childCount) {
            val view = getChildAt(index)
            if (view.id == id) {
                if (visibility != VISIBLE) this@IKeyboard.visibility = VISIBLE
                view.requestFocus()
                result = true
                break
            }
        }
        return result
    }

    /**
     * Native only: hides the keyboard, clears the target's selected state and forgets the target.
     * Later key presses edit nothing until setTargetView is called again.
     */
    fun hideAndReset() {
        if (keyboardType !is Type.Native) return
        if (this@IKeyboard.visibility == View.VISIBLE) {
            this@IKeyboard.visibility = View.GONE
        }
        this@IKeyboard.targetView?.setSelected(false)
        this@IKeyboard.targetView = null
    }

    fun canHide(): Boolean {
        // For a shown Native keyboard: deselects the target, hides the keyboard and returns true.
        // Otherwise it returns false and changes nothing. The target reference is kept either way.
        return if (keyboardType is Type.Native && visibility == VISIBLE) {
            targetView?.isSelected = false
            visibility = GONE
            true
        } else {
            false
        }
    }

    fun canHideAndFocus(): Boolean {
        // Works like canHide, but gives focus back to the target before hiding instead of
        // deselecting it.
        return if (keyboardType is Type.Native && visibility == VISIBLE) {
            targetView?.requestFocus()
            visibility = GONE
            true
        } else {
            false
        }
    }

    /**
     * Turns hardware key presses into presses of the matching on-screen keys. Only ACTION_DOWN
     * events are handled; other actions, and a null event, return false.
     */
    fun processKeyEvents(keyEvent: KeyEvent?): Boolean {
        if (keyEvent != null) {
            return when {
                keyEvent.action == KeyEvent.ACTION_DOWN -> {
                    when (keyEvent.keyCode) {
                        // Delete and space press the keys that carry those ids. The result is
                        // false when the layout lacks the key, which lets normal dispatch
                        // continue.
                        KeyEvent.KEYCODE_DEL -> findKeyFromId(R.id.key_delete)
                        KeyEvent.KEYCODE_SPACE -> findKeyFromId(R.id.key_space)
                        in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9 -> {
                            val value = keyEvent.number.toString()
                            findKeyFromText(value)
                            true
                        }
                        else -> {
                            // Other keys use their Unicode character. Keys without one, such as
                            // the D-pad arrows, give 0, which matches no label, so they return
                            // false and focus navigation still works.
                            val value = keyEvent.unicodeChar.toChar().toString()
                            findKeyFromText(value)
                        }
                    }
                }
                else -> false
            }
        }
        return false
    }

    /**
     * Events replayed as on-screen key presses are consumed here; everything else goes through the
     * normal ViewGroup dispatch.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        return if (processKeyEvents(event)) {
            true
        } else {
            super.dispatchKeyEvent(event)
        }
    }

    /**
     * Rebuilds the keyboard for a new layout id. A different id forces the build past the tag
     * guard in bindKeyboard; the same id does not. The layout-switch keys leave keyboardTypeId
     * unchanged, so after pressing 123 in Full.Char, passing Full.Char's id is not treated as a
     * change.
     */
    fun setKeyBoardType(keyboardTypeId: Int) {
        val forceCreate = keyboardTypeId != this.keyboardTypeId
        this.keyboardTypeId = keyboardTypeId
        bindKeyboard(createKeyboardType(this.keyboardTypeId), false, forceCreate)
    }

    fun setKeyboardCallback(onKeyboardCallback: IKeyboardCallback) {
        this.onKeyboardCallback = onKeyboardCallback
    }

    fun targetView() = targetView

    /**
     * Makes the given field the target of every key edit. By default an EditText's cursor moves to
     * the end. refreshFocusUpId then points the first key row's up links at this field.
     */
    fun setTargetView(targetView: TextView, isMoveCursorToEnd: Boolean = true) {
        Log.d("Testing", "setTargetView: ${this.targetView}, $targetView")
        this@IKeyboard.targetView = targetView
        if (targetView is EditText && isMoveCursorToEnd) {
            targetView.setSelection(targetView.length())
        }
        refreshFocusUpId()
    }

    companion object {
        // The caps key's states: a name, and the icon the key shows in that state
        private val STATE_CAPS_LOCK_OFF = "off" to R.drawable.keyboard_native_ic_caplock
        private val STATE_CAPS_LOCK_ON = "on" to R.drawable.keyboard_native_ic_caplock_on
        private val STATE_CAPS_LOCK_ON_ALL = "on_all" to R.drawable.keyboard_native_ic_caplock_on_all
    }
}
