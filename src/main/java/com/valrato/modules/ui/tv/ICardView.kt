/*
 * A card view for focus-driven screens that, when the enableFocusAnimation attribute is set,
 * recolours its outline shadow and can raise its elevation as focus moves. The constructor reads
 * the attributes, stores the resting translationZ and only then installs the focus listener, so
 * bindEvents sees the parsed flags. On focus gain the shadow takes colorShadow, which callers may
 * fill from an image through generateShadowColor. On focus loss the shadow returns to black and
 * the resting elevation comes back.
 */
package com.valrato.modules.ui.tv

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.palette.graphics.Palette
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.ui.R

open class ICardView : CardView {

    private var enableFocusAnimation: Boolean = false
    /**
     * Defaults to true when the attribute is absent, so elevation stays unchanged on focus unless
     * a layout sets this to false.
     */
    private var disableTranslationZInAnimation: Boolean = false
    /**
     * Resting elevation, captured once in defaultSetting and restored when focus is lost.
     */
    private var translationDefault: Float = 0f
    private val translationHuge by lazy { context.resources.getDimension(R.dimen.translation_huge) }
    /**
     * Shadow colour used on focus gain; it stays -1 until generateShadowColor runs or a caller
     * assigns it.
     */
    var colorShadow = -1
    var eventsListener: IEventListener<*>? = null
    private val defaultShadowColor by lazy { ContextCompat.getColor(context, android.R.color.black) }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        bindAttrs(attrs, defStyleAttr)
        defaultSetting()
        bindEvents()
    }

    private fun bindAttrs(attrs: AttributeSet?, defStyleAttr: Int) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ICardView, defStyleAttr, 0)
        enableFocusAnimation = ta.getBoolean(R.styleable.ICardView_enableFocusAnimation, false)
        disableTranslationZInAnimation = ta.getBoolean(R.styleable.ICardView_disableTranslationZInAnimation, true)
        ta.recycle()
    }

    private fun bindEvents() {
        if (enableFocusAnimation) {
            // The listener is attached only when the attribute enabled animation, so
            // focusAnimation otherwise runs only when called directly.
            setOnFocusChangeListener { v, hasFocus ->
                eventsListener?.onFocusChange(v, hasFocus)
                focusAnimation(hasFocus)
            }
        }
    }

    private fun defaultSetting() {
        // Runs after super has applied any elevation from the style, so the stored value reflects
        // the styled resting depth.
        translationDefault = translationZ
        setCardBackgroundColor(Color.parseColor("#171717"))
    }

    private fun shadowColor(color: Int) {
        // Outline shadow colours exist only from API 28; on older devices focus changes can affect
        // elevation alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            outlineAmbientShadowColor = color
            outlineSpotShadowColor = color
        }
    }

    private fun translationZ(value: Float) {
        translationZ = value
    }

    fun focusAnimation(hasFocus: Boolean) {
        when (hasFocus) {
            true -> {
                shadowColor(colorShadow)
                if (!disableTranslationZInAnimation) translationZ(translationHuge)
            }
            false -> {
                shadowColor(defaultShadowColor)
                if (!disableTranslationZInAnimation) translationZ(translationDefault)
            }
        }
    }

    suspend fun generateShadowColor(drawable: Drawable) {
        // Palette.generate() works synchronously in the calling coroutine's context, and toBitmap
        // renders the drawable at its intrinsic size.
        val palette = Palette.from(drawable.toBitmap()).generate()
        // Falls back to -0x1 when the palette finds no vibrant swatch.
        colorShadow = palette.getVibrantColor(-0x1)
    }

    fun updateCardBackgroundColor(defaultColor: String = "#171717") {
        setCardBackgroundColor(Color.parseColor(defaultColor))
    }

}
