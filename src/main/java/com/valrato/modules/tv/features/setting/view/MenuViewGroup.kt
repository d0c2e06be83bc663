/*
 * Inflates its settings menu group layout into itself at construction. It hands the binding to
 * callers through viewBinding, so outside code reaches the child views directly.
 */
package com.valrato.modules.tv.features.setting.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrato.modules.tv.databinding.SettingMenuViewGroupBinding

class MenuViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: SettingMenuViewGroupBinding

    init {
        binding = SettingMenuViewGroupBinding.inflate(LayoutInflater.from(context), this)
        initComponents()
    }

    private fun initComponents() {
        setupViews()
    }

    private fun setupViews() {
    }

    /**
     * Safe to call any time after construction, because binding is assigned in init.
     */
    fun viewBinding(): SettingMenuViewGroupBinding {
        return binding
    }
}
