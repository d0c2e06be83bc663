package com.valrato.modules.tv.live.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The multi-camera guideline image over the live and event players (ivGuideline of their player
 * layouts); the screens only show and hide it.
 */
class MultiCamInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs)
