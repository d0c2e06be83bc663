/*
 * Builds an on-screen keyboard from fixed lists of key descriptions, lays the keys out in rows
 * with a ConstraintLayout Flow, and turns key presses into edits of a target TextView.
 * bindKeyboard chooses a key list and layout parameters by keyboard type, and createKeyboard
 * rebuilds every child from them, tagging each key view with its Key. One EventsComponent handles
 * every key click: it dispatches on the key id to delete, clear, finish, add a space, toggle case
 * or switch layout, and otherwise appends the button's label, then reports the new text through
 * the callback. Hardware key events are turned into clicks on the matching on-screen key, so both
 * input paths run the same click code. Text keys change nothing until setTargetView has been
 * called.
 */
package com.torratia.haint.android_interactive_sdk.popup.custom_ui

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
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
import androidx.core.view.get
import com.torratia.haint.android_interactive_sdk.R
import java.util.Locale

/**
 * The view's own tag serves as the build-in-progress flag read by bindKeyboard, so the keyboard
 * container's tag must not be used for other data.
 */
open class FPlayKeyboard @JvmOverloads constructor(context: Context, set: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, set, defStyleAttr) {

    /**
     * Set as a side effect of every createKeyboardType call, including the layout switches inside
     * onClick; the number and char keys use it to decide whether to switch within the search
     * layouts or the full layouts. It is assigned during init, so it is set before any click can
     * read it.
     */
    private lateinit var keyboardType: Type

    /**
     * Optional; when null, edits still reach the target but nothing is notified.
     */
    private var onKeyboardCallback: FPlayKeyboardCallback? = null

    /**
     * Request of the most recent build, null until the first build; requestFocusById and
     * refreshFocusUpId use null to mean no keys exist yet, and keyMax is read to find the first
     * row.
     */
    private var request: Request? = null

    /**
     * View that receives the typed text; every text-changing key is a no-op while it is null.
     */
    private var targetView: TextView? = null

    /**
     * The three dimensions are read from resources once, on first use, and every layout uses them
     * as its gap, key height and key width.
     */
    private val marginBetweenKey by lazy {
        context.resources.getDimensionPixelSize(R.dimen.ads_keyboard_margin_between_key)
    }

    private val heightKey by lazy {
        context.resources.getDimensionPixelSize(R.dimen.ads_keyboard_height_key)
    }

    private val widthKey by lazy {
        context.resources.getDimensionPixelSize(R.dimen.ads_keyboard_width_key)
    }

    /**
     * Button keys whose labels the case toggle leaves alone; every other Button, including letters
     * and the #+- key, has its label rewritten.
     */
    private val ignoreUpperToKeys by lazy {
        listOf(
            R.id.ads_key_char, R.id.ads_key_number,
            R.id.ads_key_space, R.id.ads_key_delete_all,
            R.id.ads_key_done,

            )
    }

    /**
     * Ids handed to the Flow; cleared and refilled on each build so the Flow references only the
     * keys of the current layout.
     */
    private val referIds by lazy {
        ArrayList<Int>()
    }

    /**
     * One listener instance is shared by all key views for both clicks and focus changes.
     */
    private val eventsComponent by lazy {
        EventsComponent()
    }

    /**
     * Layout id taken from the XML attribute or from setKeyBoardType; layout switches made by keys
     * inside onClick do not update it.
     */
    private var keyboardTypeId: Int = Type.Full.Char.id

    /**
     * Reads the keyboardType attribute, falling back to the Full.Char id when it is absent, and
     * recycles the typed array once the value is read.
     */
    private fun bindAttr(set: AttributeSet?, defStyleAttr: Int) {
        val a = context.obtainStyledAttributes(
            set,
            R.styleable.FPlayKeyboard,
            defStyleAttr,
            0
        )

        keyboardTypeId =
            a.getInt(R.styleable.FPlayKeyboard_keyboardType, Type.Full.Char.id)

        a.recycle()
    }

    /**
     * Replaces any focus listener on the container itself with one that does nothing; key views
     * get their own listener in createKeyboard.
     */
    private fun bindComponents() {
        onFocusChangeListener = OnFocusChangeListener { _, _ -> }
    }

    /**
     * Creates the Flow that arranges the keys, adds it to this layout, and constrains it to the
     * parent; the caller fills referencedIds afterwards.
     */
    private fun createFlow(request: Request): Flow {
        val flow = Flow(context)
        flow.id = generateViewId()
        // The Flow counts elements, not widths, when wrapping. For example, Search.Char uses
        // keyMax 8, so A to G plus the delete key fill the first row and H starts the second.
        flow.setMaxElementsWrap(request.keyMax)
        flow.setWrapMode(Flow.WRAP_CHAIN)
        flow.setHorizontalStyle(Flow.CHAIN_PACKED)
        flow.setHorizontalBias(request.horizontalAbias)
        flow.setHorizontalGap(request.keyGap)
        flow.setVerticalGap(request.keyGap)
        flow.setHorizontalAlign(Flow.HORIZONTAL_ALIGN_CENTER)
        flow.setVerticalAlign(Flow.VERTICAL_ALIGN_CENTER)
        flow.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )

        addView(flow)

        //apply to layout
        val lSet = ConstraintSet()
        // Cloning keeps the existing children's constraints when applyTo runs. The three
        // connections pin the flow's top to the parent and its start and end to both parent edges,
        // so the horizontal bias set above decides where it sits across the width.
        lSet.clone(this)
        lSet.connect(
            flow.id,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP
        )
        lSet.connect(
            flow.id,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START
        )
        lSet.connect(flow.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        lSet.applyTo(this)

        return flow
    }

    /**
     * Rebuilds the keyboard from scratch. The flow is added first, so it is always child 0 and key
     * i becomes child i+1; refreshFocusUpId depends on this order.
     */
    private fun createKeyboard(request: Request) {
        // Drops the previous flow and keys, so their listeners and tags go with them.
        if (childCount > 0) removeAllViews()

        // Stored before the keys are built so later focus lookups use this layout's keyMax.
        this.request = request

        val flow = createFlow(request)

        referIds.clear()

        request.keys.forEachIndexed { index, key ->

            val keyView = when (key) {
                is Key.Text -> {
                    Button(
                        ContextThemeWrapper(
                            context,
                            key.style
                        ), null, key.style
                    ).apply {
                        text = key.text
                    }
                }

                is Key.Icon -> {
                    ImageButton(
                        ContextThemeWrapper(
                            context,
                            key.style
                        ),
                        null,
                        key.style
                    ).apply {
                        setImageResource(key.icon)
                    }
                }
            }.apply {
                // Keys that start a row take the container's left-focus target, and keys in the
                // first row take its up-focus target. With keyMax 17, indices 0 and 17 start rows
                // and indices 0 to 16 form the first row.
                if (index % request.keyMax == 0) nextFocusLeftId = this@FPlayKeyboard.nextFocusLeftId
                if (index < request.keyMax) nextFocusUpId = this@FPlayKeyboard.nextFocusUpId
                // The tag carries the Key itself; onClick reads it back to decide the action.
                this.id = key.id
                this.tag = key

                setOnClickListener(eventsComponent)
                onFocusChangeListener = eventsComponent
                // A span key is as wide as span normal keys plus the gaps between them. With
                // keyWidth 60 and keyGap 8, a span-2 key gets 60*2 + 8*1 = 128, so it lines up
                // with two single keys.
                minimumWidth = when {
                    key.span != 0 -> request.keyWidth * key.span + request.keyGap * (key.span - 1)
                    // Without a span, any width other than -10 is used as it is; otherwise the
                    // request's default key width applies.
                    key.width != -10 -> key.width
                    else -> request.keyWidth
                }
                minimumHeight = request.keyHeight
                layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
            }

            referIds.add(key.id)

            addView(keyView)

            // Focus is requested only after addView, once the key is attached; only the first key
            // can take it.
            if (index == 0 && request.requiredFocused) {
                keyView.requestFocus()
            }
        }

        // The referenced ids are set once, after every key has been added as a child.
        flow.referencedIds = referIds.toIntArray()
    }

    /**
     * Maps a stored id to its Type; any unknown id falls back to Full.Char. The result is also
     * stored in keyboardType, which changes how later layout-switch keys behave.
     */
    private fun createKeyboardType(keyboardTypeId: Int): Type {
        return when (keyboardTypeId) {
            Type.Full.Number.id -> Type.Full.Number
            Type.Full.Char.id -> Type.Full.Char
            Type.Full.OnyChar.id -> Type.Full.OnyChar
            Type.Full.Special.id -> Type.Full.Special
            Type.Custom.Number.id -> Type.Custom.Number
            Type.Search.Char.id -> Type.Search.Char
            Type.Search.Number.id -> Type.Search.Number
            else -> Type.Full.Char
        }.also {
            keyboardType = it
        }
    }

    /**
     * Scans every child, the flow included, and clicks the first one with this id, so the normal
     * onClick path runs; focusing it afterwards moves the highlight to the key. Returns false when
     * the current layout has no such key.
     */
    private fun findKeyFromId(keyId: Int): Boolean {
        (0 until childCount).forEach {
            val view = getChildAt(it)
            if (view != null && view.id == keyId) {
                view.performClick()
                view.requestFocus()
                return true
            }
        }
        return false
    }

    /**
     * Only Button children are compared, and ImageButton is not a Button, so icon keys can be
     * reached only through findKeyFromId. The comparison ignores case and needs the whole label to
     * match: a hardware A clicks the a key, but a single character never matches a label such as
     * 123.
     */
    private fun findKeyFromText(text: String): Boolean {
        (0 until childCount).forEach {
            val view = getChildAt(it)
            if (view != null && view is Button && view.text.contentEquals(text, true)) {
                view.performClick()
                view.requestFocus()
                return true
            }
        }
        return false
    }

    /**
     * Returns the max of the first LengthFilter on the view, or 0 when it has none.
     */
    private fun maxLenght(view: TextView) = view.filters.mapNotNull { it as? InputFilter.LengthFilter }.firstOrNull()?.max ?: 0

    /**
     * Because the flow is child 0, children 1 to keyMax are exactly the first row of keys. Their
     * up-focus goes to the target view, or to the container's own up target when no target is set.
     */
    private fun refreshFocusUpId(): Boolean {
        if (request == null || childCount == 0) return false
        (0 until childCount).forEach {
            if (request != null && it in 1..request!!.keyMax) {
                getChildAt(it).nextFocusUpId = targetView?.id ?: this@FPlayKeyboard.nextFocusUpId
            }
        }
        return false
    }

    /**
     * action is one of the strings remove, add or removeAll, and any other string changes nothing.
     * Any exception raised while editing is caught and ignored, which leaves the text as it was.
     */
    @SuppressLint("SetTextI18n")
    private fun refreshText(view: TextView, action: String, value: String = "") {
        try {
            when (action) {
                "remove" -> {
                    if (view.text.length > 0) {
                        if (view is EditText) {
                            // Deletes the character before the cursor, then moves the cursor to
                            // the end. For example, "abc" with the cursor at 3 becomes "ab". With
                            // the cursor at 0 in non-empty text, delete(-1, 0) throws and the
                            // catch below leaves the text unchanged.
                            view.text.delete(
                                view.selectionEnd - 1,
                                view.selectionEnd
                            )
                            view.setSelection(view.length())
                        } else {
                            // A plain TextView has no cursor, so its last character is dropped.
                            val text = view.text
                                .subSequence(0, view.text.length - 1)
                                .toString()
                            view.text = text
                        }
                    } else {
                        view.text = ""
                        if (view is EditText) {
                            view.setSelection(0)
                        }
                    }
                }
                "add" -> {
                    if (view is EditText) {
                        // A single-character field is overwritten rather than appended to: typing
                        // 7 into "5" gives "7".
                        if (maxLenght(view) == 1) {
                            view.setText(value)
                            view.setSelection(view.length())
                        } else {
                            // Inserts at the cursor, then moves the cursor to the end of the whole
                            // text.
                            view.text.insert(view.selectionEnd, value)
                            view.setSelection(view.length())
                        }
                    } else {
                        // A plain TextView is appended to at the end.
                        view.text = view.text.toString() + value
                    }
                }
                "removeAll" -> {
                    // Both branches leave the text empty with the cursor at 0, since the length is
                    // 0 once the text has been cleared.
                    if (view.text.length > 0) {
                        view.text = ""
                        if (view is EditText) {
                            view.setSelection(view.text.length)
                        }
                    } else {
                        view.text = ""
                        if (view is EditText) {
                            view.setSelection(0)
                        }
                    }
                }
            }

        } catch (ex: Exception) { }
    }

    /**
     * Builds the layout for keyboardType. While a build is in progress the view's tag is true, and
     * another call then returns without building unless force is set; requireFocused moves focus
     * to the first new key.
     */
    fun bindKeyboard(keyboardType: Type, requireFocused: Boolean = false, force: Boolean = false) {
        // keyboardView is loading
        if (tag != null && tag is Boolean && (tag as Boolean)) {
            if (!force) return
        }
        tag = true
        // Focus moves to the target before the old keys are removed; when requireFocused is set,
        // the first new key takes focus back afterwards.
        targetView?.requestFocus()
        when (keyboardType) {
            is Type.Custom.Number -> {
                // This layout has 12 keys and keyMax 12, so it forms a single row.
                createKeyboard(
                    Request(
                        keyMax = 12,
                        keyGap = marginBetweenKey,
                        keyHeight = heightKey,
                        keyWidth = widthKey,
                        keys = normalNumberKeyboard,
                        requiredFocused = requireFocused
                    )
                )
            }
            is Type.Full.Char -> {
                // The first row holds space, a to o and delete, which is 17 elements. The
                // remaining 15 keys wrap to a second row, centred by the bias of 0.5.
                createKeyboard(
                    Request(
                        keyMax = 17,
                        keyGap = marginBetweenKey,
                        keyHeight = heightKey,
                        keyWidth = widthKey,
                        horizontalAbias = 0.5f,
                        keys = fullCharKeys,
                        requiredFocused = requireFocused
                    )
                )
            }
            is Type.Full.Number -> {
                // This layout has 15 keys and keyMax 15, so it forms a single row.
                createKeyboard(
                    Request(
                        keyMax = 15,
                        keyGap = marginBetweenKey,
                        keyHeight = heightKey,
                        keyWidth = widthKey,
                        keys = fullNumberKeys,
                        requiredFocused = requireFocused
                    )
                )
            }
            is Type.Full.Special -> {
                createKeyboard(
                    Request(
                        keyMax = 17,
                        keyGap = marginBetweenKey,
                        keyHeight = heightKey,
                        keyWidth = widthKey,
                        horizontalAbias = 0.5f,
                        keys = fullSpecialKeys,
                        requiredFocused = requireFocused
                    )
                )
            }
            is Type.Full.OnyChar -> {
                createKeyboard(
                    Request(
                        keyMax = 17,
                        keyGap = marginBetweenKey,
                        keyHeight = heightKey,
                        keyWidth = widthKey,
                        horizontalAbias = 0.5f,
                        keys = onlyCharKeys,
                        requiredFocused = requireFocused
                    )
                )
            }
            is Type.Search.Char -> {
                // The search layouts use rows of 8 elements; see the key lists below for how they
                // split.
                createKeyboard(
                    Request(
                        keyMax = 8,
                        keyGap = marginBetweenKey,
                        keyHeight = heightKey,
                        keyWidth = widthKey,
                        keys = searchCharKeys,
                        requiredFocused = requireFocused
                    )
                )
            }
            is Type.Search.Number -> {
                createKeyboard(
                    Request(
                        keyMax = 8,
                        keyGap = marginBetweenKey,
                        keyHeight = heightKey,
                        keyWidth = widthKey,
                        keys = searchNumberKeys,
                        requiredFocused = requireFocused
                    )
                )
            }
        }
        // Clears the build flag, so later calls rebuild without needing force.
        tag = false
    }

    /**
     * Hardware keys that match an on-screen key are consumed here; all other events go through the
     * normal dispatch, which includes focus navigation.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        return if (!processKeyEvents(event)) super.dispatchKeyEvent(event)
        else true
    }

    fun processKeyEvents(event: KeyEvent?): Boolean {
        // Only key-down events are handled, so key-up events always reach the default dispatch.
        if (event == null || event.action != KeyEvent.ACTION_DOWN) return false
        return when (val keyCode = event.keyCode) {
            KeyEvent.KEYCODE_DEL -> {
                findKeyFromId(R.id.ads_key_delete)
            }

            KeyEvent.KEYCODE_SPACE -> {
                findKeyFromId(R.id.ads_key_space)
            }

            else -> {
                when (keyCode) {

                    in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9 -> {
                        // For a digit key code, event.number gives that digit as a character,
                        // which is then matched against the key labels.
                        val number = event.number
                        findKeyFromText("$number")
                        // Digit presses are reported as consumed even when the current layout has
                        // no key with that label, so the default dispatch never sees them.
                        true
                    }

                    else -> {
                        // Any other key is matched through its Unicode character; the result
                        // decides whether the event is consumed.
                        val char = event.unicodeChar.toChar()
                        findKeyFromText("$char")
                    }
                }
            }
        }
    }

    /**
     * Moves focus to the child with this id. Returns false before the first build, or when no
     * child has the id.
     */
    fun requestFocusById(@IdRes id: Int): Boolean {
        if (request == null || childCount == 0) return false
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.id == id) {
                child.requestFocus()
                return true
            }
        }
        return false
    }

    /**
     * force is true only when the id differs from the stored one, and it matters only during a
     * build in progress; otherwise bindKeyboard rebuilds either way. For example, a stored
     * Full.Char id with a Search.Number argument gives force true.
     */
    fun setKeyBoardType(keyboardTypeId: Int) {
        var force: Boolean = keyboardTypeId != this.keyboardTypeId
        this.keyboardTypeId = keyboardTypeId
        bindKeyboard(createKeyboardType(keyboardTypeId),false, force)
    }

    fun setKeyboardCallback(onKeyboardCallback: FPlayKeyboardCallback) {
        this.onKeyboardCallback = onKeyboardCallback
    }

    fun setTargetView(targetView: TextView) {
        this.targetView = targetView
        if (targetView is FPlayEditText) {
            // Places the cursor at the end of the view's current text.
            targetView.setSelection(targetView.length())
        }
        // Points the first row's up-focus at the new target.
        refreshFocusUpId()
    }

    fun targetView() = targetView

    /**
     * Listener shared by every key. Clicks act on the enclosing keyboard's target and callback,
     * and focus changes tint icon keys.
     */
    inner class EventsComponent: OnClickListener, OnFocusChangeListener {

        @SuppressLint("SetTextI18n")
        override fun onClick(v: View?) {
            v?.run {
                val keyboard = this@FPlayKeyboard
                // Views whose tag is not a Key are ignored.
                val keyStyle = tag as Key? ?: return
                when (keyStyle.id) {
                    R.id.ads_key_delete -> {
                        keyboard.targetView?.let { target ->
                            keyboard.refreshText(target, "remove")
                            // The callback receives the text as it stands after the edit.
                            keyboard.onKeyboardCallback?.onDelete(target.text.toString())
                        }
                    }

                    R.id.ads_key_delete_all -> {
                        keyboard.targetView?.let { target ->
                            keyboard.refreshText(target, "removeAll")
                            keyboard.onKeyboardCallback?.onDeleteAll(target.text.toString())
                        }
                    }

                    R.id.ads_key_done -> {
                        // Reports the target's text, or an empty string when no target is set,
                        // without changing it.
                        keyboard.onKeyboardCallback?.onDone(
                            keyboard.targetView?.text?.toString() ?: ""
                        )
                    }

                    R.id.ads_key_number -> {
                        // The switch stays within the current family, search or full. For Custom,
                        // the else branch returns from onClick and nothing changes.
                        when (keyboard.keyboardType) {
                            is Type.Search -> keyboard.bindKeyboard(
                                createKeyboardType(Type.Search.Number.id),
                                true
                            )

                            is Type.Full -> keyboard.bindKeyboard(
                                createKeyboardType(Type.Full.Number.id),
                                true
                            )
                            else -> return
                        }
                    }

                    R.id.ads_key_char -> {
                        when (keyboard.keyboardType) {
                            is Type.Search -> keyboard.bindKeyboard(
                                createKeyboardType(Type.Search.Char.id),
                                true
                            )

                            is Type.Full -> keyboard.bindKeyboard(
                                createKeyboardType(Type.Full.Char.id),
                                true
                            )
                            else -> return
                        }
                    }

                    R.id.ads_key_special_chars -> {
                        // Only the full layouts switch to the special-character layout.
                        when (keyboard.keyboardType) {
                            is Type.Full -> keyboard.bindKeyboard(
                                createKeyboardType(Type.Full.Special.id),
                                true
                            )
                            else -> return
                        }
                    }

                    R.id.ads_key_space -> {
                        keyboard.targetView?.let { target ->
                            keyboard.refreshText(target, "add", " ")
                            keyboard.onKeyboardCallback?.onText(
                                target.text.toString()
                            )
                        }
                    }

                    R.id.ads_key_upper_case -> {
                        // When the toggle key is not selected, letter labels are upper-cased and
                        // it becomes selected; when it is selected, they are lower-cased. A
                        // rebuild recreates the keys from the lists below, so labels and this
                        // selected state start over.
                        val action = if (!isSelected) "lower" else "upper"
                        val childCount = keyboard.childCount
                        repeat(childCount) {
                            val v = keyboard[it]
                            if (v !is Button) return@repeat
                            if (v.id in keyboard.ignoreUpperToKeys) return@repeat
                            if (action == "lower") {
                                // isSelected belongs to the clicked toggle key, the receiver of
                                // run, not to v. It is flipped only when at least one Button label
                                // is rewritten.
                                isSelected = true
                                v.text = v.text.toString().uppercase(Locale.ROOT)
                            } else {
                                isSelected = false
                                v.text = v.text.toString().lowercase(Locale.ROOT)
                            }
                        }
                    }

                    else -> {
                        // Any other Text key appends its current label, so after a case toggle an
                        // upper-case letter is typed. Icon keys without a special id do nothing.
                        if (keyStyle is Key.Text) {
                            keyboard.targetView?.let { target ->
                                keyboard.refreshText(
                                    target,
                                    "add",
                                    (this as Button).text.toString()
                                )
                                keyboard.onKeyboardCallback?.onText(
                                    target.text.toString()
                                )
                            }
                        }
                    }
                }
            }
        }

        /**
         * Icon keys change their tint color with focus; Buttons are left unchanged here.
         */
        override fun onFocusChange(view: View?, hasFocus: Boolean) {
            if (view is ImageButton) {
                if (hasFocus) {
                    view.setColorFilter(
                        ContextCompat.getColor(
                            context,
                            R.color.ads_color_keyboard_icon_hover
                        )
                    )
                } else {
                    view.setColorFilter(
                        ContextCompat.getColor(
                            context,
                            R.color.ads_color_keyboard_icon
                        )
                    )
                }
            }
        }

    }

    /**
     * The two-span delete and done keys take the width of two digit keys each.
     */
    private val normalNumberKeyboard by lazy { listOf(
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "1"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "2"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "3"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "4"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "5"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "6"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "7"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "8"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "9"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "0"),
        Key.Icon(
            id = R.id.ads_key_delete,
            style = R.style.AdsTvKeyBoard_ImageButton,
            icon = R.drawable.ads_keyboard_ic_delete,
            span = 2,
        ),
        Key.Text(
            id = R.id.ads_key_done,
            style = R.style.AdsTvKeyBoard_Button,
            text = "XONG", span = 2
        ),
    ) }

    /**
     * Rows of 8 elements: A to G plus delete, H to N plus the number switch, O to U plus space,
     * and V to Z with the clear and done keys, which is 7 elements.
     */
    private val searchCharKeys by lazy { listOf(
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "A"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "B"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "C"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "D"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "E"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "F"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "G"),
        Key.Icon(
            id = R.id.ads_key_delete,
            style = R.style.AdsTvKeyBoard_ImageButton,
            icon = R.drawable.ads_keyboard_ic_delete,
            span = 2
        ),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "H"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "I"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "J"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "K"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "L"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "M"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "N"),
        Key.Text(
            id = R.id.ads_key_number,
            style = R.style.AdsTvKeyBoard_Button_SmallText,
            text = "&123", span = 2,
        ),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "O"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "P"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "Q"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "R"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "S"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "T"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "U"),
        Key.Icon(
            id = R.id.ads_key_space,
            style = R.style.AdsTvKeyBoard_ImageButton,
            icon = R.drawable.ads_keyboard_ic_space, span = 2
        ),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "V"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "W"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "X"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "Y"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "Z"),
        Key.Text(
            id = R.id.ads_key_delete_all,
            style = R.style.AdsTvKeyBoard_Button_SmallText,
            text = "XÓA",
            span = 2
        ),
        Key.Text(
            id = R.id.ads_key_done,
            style = R.style.AdsTvKeyBoard_Button_SmallText,
            text = "TÌM KIẾM",
            span = 2
        )
    ) }

    /**
     * Same shape as the search letters: three rows of 7 characters plus delete, the letter switch
     * and space, then a last row of 5 characters with the clear and done keys.
     */
    private val searchNumberKeys by lazy { listOf(
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "1"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "2"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "3"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "&"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "#"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "("),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = ")"),
        Key.Icon(
            id = R.id.ads_key_delete,
            style = R.style.AdsTvKeyBoard_ImageButton,
            icon = R.drawable.ads_keyboard_ic_delete,
            span = 2
        ),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "4"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "5"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "6"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "@"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "!"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "?"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = ":"),
        Key.Text(
            id = R.id.ads_key_char,
            style = R.style.AdsTvKeyBoard_Button_SmallText,
            text = "ABC",
            span = 2
        ),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "7"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "8"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "9"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "."),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "-"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "_"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "\""),
        Key.Icon(
            id = R.id.ads_key_space,
            style = R.style.AdsTvKeyBoard_ImageButton,
            icon = R.drawable.ads_keyboard_ic_space,
            span = 2
        ),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "0"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "/"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "%"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "+"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = ","),
        Key.Text(
            id = R.id.ads_key_delete_all,
            style = R.style.AdsTvKeyBoard_Button_SmallText,
            text = "XÓA",
            span = 2
        ),
        Key.Text(
            id = R.id.ads_key_done,
            style = R.style.AdsTvKeyBoard_Button_SmallText,
            text = "TÌM KIẾM", span = 2
        )
    ) }

    /**
     * The abc key switches to Full.Char and the #+- key to Full.Special.
     */
    private val fullNumberKeys by lazy { listOf(
        Key.Icon(
            id = R.id.ads_key_space,
            style = R.style.AdsTvKeyBoard_ImageButton,
            icon = R.drawable.ads_keyboard_ic_space, span = 2
        ),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "1"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "2"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "3"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "4"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "5"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "6"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "7"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "8"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "9"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "0"),
        Key.Text(
            id = R.id.ads_key_char,
            style = R.style.AdsTvKeyBoard_Button,
            text = "abc",
        ),
        Key.Text(
            id = R.id.ads_key_special_chars,
            style = R.style.AdsTvKeyBoard_Button,
            text = "#+-"
        ),
        Key.Icon(
            id = R.id.ads_key_delete,
            style = R.style.AdsTvKeyBoard_ImageButton,
            icon = R.drawable.ads_keyboard_ic_delete,
            span = 2
        ),
        Key.Text(
            id = R.id.ads_key_done,
            style = R.style.AdsTvKeyBoard_Button,
            text = "XONG", span = 2
        ),
    ) }

    /**
     * With keyMax 17, the first row is space, a to o and delete; the second is the case toggle, p
     * to z, the 123 and #+- switches and done, which is 15 elements.
     */
    private val fullCharKeys by lazy { listOf(
        Key.Icon(
            id = R.id.ads_key_space,
            style = R.style.AdsTvKeyBoard_ImageButton,
            icon = R.drawable.ads_keyboard_ic_space,
            span = 2,
        ),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "a"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "b"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "c"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "d"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "e"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "f"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "g"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "h"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "i"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "j"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "k"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "l"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "m"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "n"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "o"),
        Key.Icon(
            id = R.id.ads_key_delete,
            style = R.style.AdsTvKeyBoard_ImageButton,
            icon = R.drawable.ads_keyboard_ic_delete,
            span = 2
        ),
        Key.Icon(
            id = R.id.ads_key_upper_case,
            style = R.style.AdsTvKeyBoard_ImageButton,
            icon = R.drawable.ads_keyboard_ic_upper_case,
            span = 2,
        ),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "p"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "q"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "r"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "s"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "t"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "u"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "v"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "w"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "x"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "y"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "z"),
        Key.Text(
            id = R.id.ads_key_number,
            style = R.style.AdsTvKeyBoard_Button,
            text = "123"
        ),
        Key.Text(
            id = R.id.ads_key_special_chars,
            style = R.style.AdsTvKeyBoard_Button,
            text = "#+-"
        ),
        Key.Text(
            id = R.id.ads_key_done,
            style = R.style.AdsTvKeyBoard_Button,
            text = "XONG", span = 2
        ),
    ) }

    /**
     * Same as the full letter layout but without the 123 and #+- switches, so this layout cannot
     * switch to another; its second row has 13 elements.
     */
    private val onlyCharKeys by lazy { listOf(
        Key.Icon(
            id = R.id.ads_key_space,
            style = R.style.AdsTvKeyBoard_ImageButton,
            icon = R.drawable.ads_keyboard_ic_space,
            span = 2,
        ),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "a"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "b"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "c"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "d"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "e"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "f"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "g"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "h"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "i"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "j"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "k"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "l"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "m"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "n"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "o"),
        Key.Icon(
            id = R.id.ads_key_delete,
            style = R.style.AdsTvKeyBoard_ImageButton,
            icon = R.drawable.ads_keyboard_ic_delete,
            span = 2
        ),
        Key.Icon(
            id = R.id.ads_key_upper_case,
            style = R.style.AdsTvKeyBoard_ImageButton,
            icon = R.drawable.ads_keyboard_ic_upper_case,
            span = 2,
        ),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "p"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "q"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "r"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "s"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "t"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "u"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "v"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "w"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "x"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "y"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "z"),
        Key.Text(
            id = R.id.ads_key_done,
            style = R.style.AdsTvKeyBoard_Button,
            text = "XONG", span = 2
        ),
    ) }

    /**
     * The first row is space, 13 symbols, the 123 and abc switches and delete, which is 17
     * elements. The second row is the case toggle, 12 symbols and done, which is 14 elements.
     */
    private val fullSpecialKeys by lazy { listOf(
        Key.Icon(
            id = R.id.ads_key_space,
            style = R.style.AdsTvKeyBoard_ImageButton,
            icon = R.drawable.ads_keyboard_ic_space,
            span = 2
        ),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "_"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "\\"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "|"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "["),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "]"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "{"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "}"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "#"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "%"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "^"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "*"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "+"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "="),
        Key.Text(
            id = R.id.ads_key_number,
            style = R.style.AdsTvKeyBoard_Button,
            text = "123",
        ),
        Key.Text(
            id = R.id.ads_key_char,
            style = R.style.AdsTvKeyBoard_Button,
            text = "abc"
        ),
        Key.Icon(
            id = R.id.ads_key_delete,
            style = R.style.AdsTvKeyBoard_ImageButton,
            icon = R.drawable.ads_keyboard_ic_delete,
            span = 2
        ),
        Key.Icon(
            id = R.id.ads_key_upper_case,
            style = R.style.AdsTvKeyBoard_ImageButton,
            icon = R.drawable.ads_keyboard_ic_upper_case,
            span = 2,
        ),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "~"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "<"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = ">"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "$"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "¥"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "€"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "•"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "."),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = ","),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "?"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "!"),
        Key.Text(style = R.style.AdsTvKeyBoard_Button, text = "'"),
        Key.Text(
            id = R.id.ads_key_done,
            style = R.style.AdsTvKeyBoard_Button,
            text = "XONG", span = 2
        ),
    ) }

    /**
     * This block must stay below the lazy key lists and the other properties. Kotlin runs
     * initializers in declaration order, so the delegates that bindKeyboard reads already exist
     * when it runs.
     */
    init {
        bindAttr(set, defStyleAttr)
        bindComponents()
        val keyboardType = createKeyboardType(keyboardTypeId)
        // The tag is still null here, so the build-in-progress check passes without force.
        bindKeyboard(keyboardType, false, false)
    }
}
