package com.valrato.modules.tv.features.v2.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.V2HomeMenuNavViewBinding
import com.valrato.modules.ui.tv.IVerticalGridView

/**
 * The home side menu (v2_home_menu_nav_view): a profile header over the grid of menu items. It
 * collapses to its icons and expands to show the titles; NavMenuProviderImp drives it.
 */
class MenuNavView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val binding = V2HomeMenuNavViewBinding.inflate(LayoutInflater.from(context), this)
    private var collapsed = true
    private var style = Style()

    fun menuNavGridView(): IVerticalGridView = binding.vgvMenuNav

    fun profileView(): View = binding.vProfile

    fun isCollapsed(): Boolean = collapsed

    fun updateStyle(style: Style) {
        this.style = style
        binding.tvProfileName.setTextColor(style.safeColorNormal())
    }

    fun profileViewProcessOnFocusChange(hasFocus: Boolean) {
        binding.tvProfileName.setTextColor(if (hasFocus) style.safeColorFocus() else style.safeColorNormal())
    }

    /**
     * The grid is as tall as its items, 48dp each, and never taller than the view.
     */
    fun calHeightMenuNavGridView(size: Int) {
        val rowHeight = (48 * resources.displayMetrics.density).toInt()
        val maxHeight = if (height > 0) height - binding.vProfile.height else Int.MAX_VALUE
        binding.vgvMenuNav.layoutParams = binding.vgvMenuNav.layoutParams.apply {
            height = minOf(rowHeight * size, maxHeight)
        }
    }

    fun bindProfileData(
        resId: Int = R.drawable.v2_home_menu_profile_default,
        thumbUrl: String,
        isAllowMask: Boolean,
        isKid: Boolean,
        name: String
    ) {
        val thumb = binding.ivProfileThumb.binding
        if (thumbUrl.isEmpty()) {
            thumb.ivThumb.setImageResource(resId)
        } else {
            Glide.with(context).load(thumbUrl).placeholder(resId).error(resId).into(thumb.ivThumb)
        }
        thumb.ivLock.visibility = if (isAllowMask) View.VISIBLE else View.GONE
        thumb.ivKid.visibility = if (isKid) View.VISIBLE else View.GONE
        binding.tvProfileName.text = name
    }

    /**
     * The titles show only while expanded. updateUIs rebinds the items in the new mode, then
     * updateDispatch tells the screen. patchLottieAnimation names the container's background
     * animation, which this view does not play.
     */
    fun animExpandOrCollapseContainerContent(
        isExpand: Boolean,
        updateUIs: () -> Unit,
        updateDispatch: () -> Unit,
        patchLottieAnimation: String
    ) {
        collapsed = !isExpand
        binding.llProfileText.visibility = if (isExpand) View.VISIBLE else View.GONE
        binding.vBackground.visibility = if (isExpand) View.VISIBLE else View.INVISIBLE
        updateUIs()
        updateDispatch()
    }
}
