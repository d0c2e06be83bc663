package com.torratia.haint.android_interactive_sdk.popup.custom_ui

import android.content.Context
import android.util.AttributeSet
import androidx.leanback.widget.HorizontalGridView

/**
 * The horizontal list of the quick-pay screens (products, options, vouchers): a leanback row.
 */
class FPlayHorizontalGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    HorizontalGridView(context, attrs, defStyle)
