/*
 * Shows a quantity number in a bordered box and acts as a checkable item for RadioCheckable
 * groups. Construction inflates the layout, reads an optional count attribute, draws the border
 * shape and installs internal touch and key listeners. A touch down or a DPAD center press sets
 * the checked state, and the release fires the stored click listener. The public listener setters
 * only store callbacks, which the internal listeners then forward to. Checking shows the border
 * view and unchecking hides it, after every registered check listener has been told.
 */
package com.renretia.shop.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import com.renretia.shop.R

class QuantityView : RelativeLayout, RadioCheckable {
    /**
     * Kept here instead of being passed to the superclass, because setCustomTouchListener fills
     * the superclass listener slots with internal handlers that forward to these fields.
     */
    private var clickListener: OnClickListener? = null
    private var touchListener: OnTouchListener? = null
    private var keyListener: OnKeyListener? = null
    private lateinit var mStrokeView: View
    /**
     * Stays null when no count attribute is given and setQuantity has not been called; in that
     * case bindView leaves the text and border untouched.
     */
    var quantity: Int ?= null
        private set
    private var backgroundDrawable: Drawable ?= null
    lateinit var mText : SfTextView

    /**
     * No attribute set is read here, so quantity starts null and the text stays unset until
     * setQuantity is called.
     */
    constructor(context: Context) : super(context) {
        setup()
    }

    private var checked = false

    private var checkListeners: MutableList<RadioCheckable.OnCheckedChangeListener> = mutableListOf()

    private fun initViews() {
        LayoutInflater.from(context).inflate(R.layout.item_count_selector, this, true)

        mText = findViewById(R.id.text)
        mStrokeView = findViewById(R.id.border)
    }


    // Selects the view on DPAD center press and clicks it on release; other keys are not consumed.
    private inner class SelectKeyListener : OnKeyListener {
        /**
         * Any key other than DPAD center returns false without reaching the caller's key listener.
         * DPAD center events, and a null event, are passed to the caller's listener and are always
         * consumed.
         */
        override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
            event?.apply {
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_CENTER -> {
                        when (action) {
                            KeyEvent.ACTION_DOWN -> {
                                handleKeyDown(this)
                            }
                            KeyEvent.ACTION_UP -> handleKeyUp(this)
                        }
                    }
                    else -> return false
                }
            }

            keyListener?.onKey(v, keyCode, event)
            return true
        }
    }

    private fun handleKeyDown(keyEvent: KeyEvent) {
        // Only ever checks the view; unchecking has to come from setChecked(false) or toggle, for
        // example when a group selects another item.
        isChecked = true
    }


    private fun handleTouchDown(event: MotionEvent) {
        isChecked = true
    }

    private fun handleKeyUp(keyEvent: KeyEvent) {
        clickListener?.onClick(this)
    }

    private fun handleTouchUp(event: MotionEvent) {
        clickListener?.onClick(this)
    }


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readAttributes(attrs)
        setup()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        readAttributes(attrs)
        setup()
    }

    private fun readAttributes(attrs: AttributeSet) {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.QuantityView, 0, 0)
        try {
            if (typeArray.hasValue(R.styleable.QuantityView_count)) {
                // The default of 0 is never used, because hasValue has already confirmed that the
                // attribute is present.
                quantity = typeArray.getInt(R.styleable.QuantityView_count, 0)
            }
        } finally {
            typeArray.recycle()
        }
    }

    private fun setup() {
        // initViews must run first, because bindView and setChecked use the lateinit mText and
        // mStrokeView, which throw if read before inflation.
        initViews()
        bindView()
        setCustomTouchListener()
    }

    fun setCustomTouchListener() {
        // Checks the view on touch down and clicks it on release, then forwards to the caller's
        // touch listener.
        super.setOnTouchListener { v, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> handleTouchDown(event)
                MotionEvent.ACTION_UP -> handleTouchUp(event)
            }
            // The caller's return value is ignored. The lambda returns true, so this view consumes
            // every touch event, including moves and cancels.
            touchListener?.onTouch(v, event)
            true
        }

        super.setOnKeyListener(SelectKeyListener())
    }


    override fun setOnTouchListener(l: OnTouchListener?) {
        touchListener = l
    }

    override fun setOnKeyListener(l: OnKeyListener?) {
        keyListener = l
    }

    fun setQuantity(_quantity : Int){
        quantity = _quantity
        bindView()
    }
    fun bindView(){
        quantity?.apply{
            mText.text = this.toString()
            val shape = GradientDrawable()
            shape.shape = GradientDrawable.RECTANGLE
            shape.setColor(Color.TRANSPARENT)
            // Builds a 19sdp square with 3sdp corners and a 1sdp white stroke. The transparent
            // fill means only the outline is drawn.
            shape.setSize(resources.getDimensionPixelSize(R.dimen._19sdp),resources.getDimensionPixelSize(R.dimen._19sdp))
            shape.cornerRadius = resources.getDimensionPixelSize(R.dimen._3sdp).toFloat()
            shape.setStroke(resources.getDimensionPixelSize(R.dimen._1sdp), Color.WHITE)
            // Only the shape is assigned here; whether it shows depends on the checked state,
            // which switches mStrokeView's visibility.
            mStrokeView.background = shape
        }

    }
    override fun setOnClickListener(l: OnClickListener?) {
        // A null argument is ignored, so an earlier click listener stays registered instead of
        // being cleared.
        if (l != null) {
            this.clickListener = l
        }
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun setChecked(checked: Boolean) {
        // Setting the same value is a no-op: no listeners fire and the visibility does not change.
        if (this.checked != checked) {
            this.checked = checked

            if (checkListeners.isNotEmpty()) {
                // The size is read once, so a listener added during this loop is not called for
                // this change.
                val count = checkListeners.size
                for (i in 0 until count) {
                    checkListeners[i].onCheckedChanged(this, this.checked)
                }
            }

            // Listeners run before the border visibility is updated, so a listener that reads it
            // still sees the previous state.
            if (this.checked) {
                setCheckedState()
            } else {
                setNormalState()
            }
        }
    }

    override fun toggle() {
        isChecked = !checked
    }

    override fun addOnCheckChangeListener(listener: RadioCheckable.OnCheckedChangeListener) {
        checkListeners.add(listener)
    }

    override fun removeOnCheckChangeListener(listener: RadioCheckable.OnCheckedChangeListener) {
        checkListeners.remove(listener)
    }

    fun setCheckedState() {
        mStrokeView.visibility = View.VISIBLE
    }

    fun setNormalState() {
        // INVISIBLE rather than GONE keeps the border's layout space, so the item does not change
        // size when it is checked or unchecked.
        mStrokeView.visibility = View.INVISIBLE
    }
}
