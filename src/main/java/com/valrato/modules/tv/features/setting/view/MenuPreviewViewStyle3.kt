/*
 * Shows the third style of settings menu preview row, which has only a title and a subtitle and no
 * icon or focus tint. It inflates its binding in init, disables its own focus and click handling,
 * and shows or hides each text field on every bind.
 */
package com.valrato.modules.tv.features.setting.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrato.modules.tv.databinding.SettingMenuPreviewS3ViewBinding
import com.valrato.modules.tv.features.setting.model.Menu
import com.valrato.modules.util.Utils

class MenuPreviewViewStyle3 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Menu {

    /**
     * Set in init, before bindInfor can be called.
     */
    lateinit var binding: SettingMenuPreviewS3ViewBinding

    init {
        binding = SettingMenuPreviewS3ViewBinding.inflate(LayoutInflater.from(context), this)
        initComponents()
    }

    private fun initComponents() {
        isFocusable = false
        isFocusableInTouchMode = false
        isClickable = false
        noOpSetup()
    }

    private fun noOpSetup() {}

    /**
     * An empty string hides its TextView. A row with neither a title nor a subtitle therefore
     * shows no text, while the row itself stays visible.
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

    /**
     * Hides the whole row, regardless of the state of its text fields.
     */
    override fun canHide() {
        Utils.hide(this)
    }

    override fun canShow() {
        Utils.show(this)
    }
}
