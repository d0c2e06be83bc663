package com.valrato.modules.tv.features.v2.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.valrato.modules.tv.databinding.V2HomeProfileThumbViewBinding

/**
 * The profile avatar of the user control panel and the side menu, with its border and badges
 * (v2_home_profile_thumb_view).
 */
class ProfileThumbView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val binding = V2HomeProfileThumbViewBinding.inflate(LayoutInflater.from(context), this)
}
