/*
 * Shows a settings menu preview row with a title and a subtitle, each visible only when its text
 * is non-empty. The view inflates its binding in init, turns off its own focus and click handling,
 * and registers a focus listener that tints the icon with one of two colors. The row as a whole is
 * hidden or shown through canHide and canShow, which the Menu contract requires.
 */
package com.valrato.modules.tv.features.setting.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.SettingMenuPreviewEnableFeatureViewBinding
import com.valrato.modules.tv.features.setting.model.Menu
import com.valrato.modules.util.Utils

class MenuPreviewEnableFeatureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Menu {

    private val iconSize: Int by lazy { resolveIconSizePx() }

    /**
     * Assigned in init before any other member runs, so bindInfor and the focus listener can rely
     * on it being set.
     */
    lateinit var binding: SettingMenuPreviewEnableFeatureViewBinding

    init {
        binding = SettingMenuPreviewEnableFeatureViewBinding.inflate(LayoutInflater.from(context), this)
        initComponents()
    }

    private fun initComponents() {
        // The view starts out not focusable, so the focus tint only changes if something later
        // makes the row focusable.
        isFocusable = false
        isFocusableInTouchMode = false
        isClickable = false
        setupFocusListener()
    }

    private fun setupFocusListener() {
        setOnFocusChangeListener { v, hasFocus -> applyFocusColor(this, v, hasFocus) }
    }

    /**
     * Every call either sets and shows each text field or hides it, so rebinding a reused row
     * never leaves text from an earlier item visible.
     */
    override fun bindInfor(infor: Menu.Infor) {
        val layout = binding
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
        private fun MenuPreviewEnableFeatureView.resolveIconSizePx() = resources.getDimensionPixelSize(R.dimen.setting_menu_icon_size)

        /**
         * Chooses between two fixed tint colors based only on hasFocus. The icon is reached
         * through layout's binding, and the view argument is not read.
         */
        private fun applyFocusColor(layout: MenuPreviewEnableFeatureView, view: View, hasFocus: Boolean) {
            if (hasFocus) {
                layout.binding.ivIcon.setColorFilter(Color.parseColor("#DE232E33"))
            } else {
                layout.binding.ivIcon.setColorFilter(Color.parseColor("#DEFFFFFF"))
            }
        }
    }
}
