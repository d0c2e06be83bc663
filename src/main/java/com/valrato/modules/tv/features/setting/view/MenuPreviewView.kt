/*
 * Shows a settings menu preview row with an icon, a title and a subtitle, each hidden when it has
 * nothing to show. For the icon, bindInfor checks sources in order: a local resource id, then a
 * remote URL loaded through ImageProxy at a size taken from a dimension resource. If neither is
 * available, the icon is hidden. The view inflates its binding in init, disables its own focus and
 * click handling, and tints the icon according to focus state.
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
import com.valrato.modules.tv.databinding.SettingMenuPreviewViewBinding
import com.valrato.modules.tv.features.setting.model.Menu
import com.valrato.modules.util.Utils

class MenuPreviewView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Menu {

    /**
     * Resolved on first access, which is the first URL load, and reused for later binds.
     */
    private val iconSize by lazy { resolveIconSizePx() }

    lateinit var binding: SettingMenuPreviewViewBinding

    init {
        binding = SettingMenuPreviewViewBinding.inflate(LayoutInflater.from(context), this)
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

        // An iconId of -1 means there is no local icon, and any other id wins even when iconUrl is
        // also set. For example, iconId -1 with a URL loads the URL, while iconId -1 with an empty
        // URL hides the icon.
        if (infor.iconId != -1) {
            layout.ivIcon.setImageResource(infor.iconId)
            Utils.show(layout.ivIcon)
        } else if (infor.iconUrl.isNotEmpty()) {
            // Requests a square image of iconSize pixels on each side, with the same round
            // placeholder drawable given for both the loading state and the error state.
            ImageProxy.loadImage(
                context,
                target = infor.iconUrl,
                width = iconSize,
                height = iconSize,
                view = layout.ivIcon,
                placeHolder = R.drawable.user_profile_thumb_round_placeholder,
                errorHolder = R.drawable.user_profile_thumb_round_placeholder
            )
            // The icon is made visible right after the request is issued, not when loading
            // finishes.
            Utils.show(layout.ivIcon)
        } else {
            Utils.hide(layout.ivIcon)
        }

        // The title and subtitle are set or hidden on every bind, so a recycled row keeps no text
        // from an earlier item.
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
        private fun MenuPreviewView.resolveIconSizePx() = resources.getDimensionPixelSize(R.dimen.setting_menu_icon_size)

        /**
         * Tints the icon with one fixed color while focused and another while unfocused. Only
         * hasFocus decides which, and the view argument is not used.
         */
        private fun applyFocusColor(layout: MenuPreviewView, view: View, hasFocus: Boolean) {
            if (hasFocus) {
                layout.binding.ivIcon.setColorFilter(Color.parseColor("#DE232E33"))
            } else {
                layout.binding.ivIcon.setColorFilter(Color.parseColor("#DEFFFFFF"))
            }
        }
    }
}
