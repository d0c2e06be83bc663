/*
 * Shows the second style of settings menu preview row: an icon, a title and a subtitle. Unlike
 * MenuPreviewView, this style has no hidden-icon case. An iconId other than -1 sets a local
 * resource; otherwise, iconUrl is always handed to ImageProxy. The title and subtitle are shown or
 * hidden by emptiness. Binding inflation in init, disabled focus and click, and the focus-based
 * icon tint work the same way as in the other preview rows.
 */
package com.valrato.modules.tv.features.setting.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.SettingMenuPreviewS2ViewBinding
import com.valrato.modules.tv.features.setting.model.Menu
import com.valrato.modules.util.Utils

class MenuPreviewViewStyle2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Menu {

    /**
     * The pixel size is read from the shared menu icon dimension the first time an image load
     * needs it.
     */
    private val iconSize by lazy { resolveIconSizePx() }

    /**
     * Assigned in init, so it is ready before bindInfor or the focus listener touch it.
     */
    lateinit var binding: SettingMenuPreviewS2ViewBinding

    init {
        binding = SettingMenuPreviewS2ViewBinding.inflate(LayoutInflater.from(context), this)
        initComponents()
    }

    private fun initComponents() {
        isFocusable = false
        isFocusableInTouchMode = false
        isClickable = false
        setupFocusListener()
    }

    private fun setupFocusListener() {
        setOnFocusChangeListener { view, hasFocus -> applyFocusColor(this, view, hasFocus) }
    }

    override fun bindInfor(infor: Menu.Infor) {
        val layout = binding

        // A non -1 id sets the drawable directly and makes the icon visible. Example: iconId -1
        // sends iconUrl to the loader instead.
        if (infor.iconId != -1) {
            layout.ivIcon.setImageResource(infor.iconId)
            Utils.show(layout.ivIcon)
        } else {
            // This branch leaves the icon's visibility unchanged, because unlike the resource
            // branch it never calls Utils.show.
            ImageProxy.loadImage(
                context,
                target = infor.iconUrl,
                width = iconSize,
                height = iconSize,
                view = layout.ivIcon,
                placeHolder = R.drawable.user_profile_thumb_round_placeholder,
                errorHolder = R.drawable.user_profile_thumb_round_placeholder
            )
        }

        // The text fields follow the same rule as the icon-less rows: non-empty text is set and
        // shown, and empty text hides its view.
        if (infor.title.isNotEmpty()) {
            layout.tvTitle.text = infor.title
            Utils.show(layout.tvTitle)
        } else {
            Utils.hide(layout.tvTitle)
        }

        if (infor.subTitle.isNotEmpty()) {
            layout.tvSubTitle.text = infor.subTitle
            Utils.show(layout.tvSubTitle)
        } else {
            Utils.hide(layout.tvSubTitle)
        }
    }

    override fun canHide() {
        Utils.hide(this)
    }

    override fun canShow() {
        Utils.show(this)
    }

    companion object {
        private fun MenuPreviewViewStyle2.resolveIconSizePx() = resources.getDimensionPixelSize(R.dimen.setting_menu_icon_size)

        /**
         * Applies one of two fixed tint colors to the icon depending on whether the row has focus.
         */
        private fun applyFocusColor(layout: MenuPreviewViewStyle2, view: View, hasFocus: Boolean) {
            if (hasFocus) {
                layout.binding.ivIcon.setColorFilter(Color.parseColor("#DE232E33"))
            } else {
                layout.binding.ivIcon.setColorFilter(Color.parseColor("#DEFFFFFF"))
            }
        }
    }
}
