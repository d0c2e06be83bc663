/*
 * Shows a horizontal, non-focusable row of actor entries built from a list of people.
 */
package com.valrato.modules.tv.util

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.valrato.modules.domain.model.general.Item

class ActorLinearLayout : LinearLayout {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        configure()
    }

    fun configure() {
        orientation = HORIZONTAL
        isFocusable = false
        isFocusableInTouchMode = false
    }

    fun refresh(listData: List<Item.People>?) {
        // Each refresh rebuilds the row: existing children are removed, then one new
        // ActorContentLinearLayout is filled and appended per entry in list order; a null or empty
        // list leaves the row empty.
        removeAllViews()
        listData?.forEach {
            ActorContentLinearLayout(context).apply {
                refresh(it)
                this@ActorLinearLayout.addView(this)
            }
        }
    }
}
