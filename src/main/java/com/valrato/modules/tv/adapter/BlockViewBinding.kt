/*
 * A hand-written ViewBinding over a block layout's root view. Each child view is looked up by id
 * on first access and then cached by lazy. Most views are nullable because findViewById returns
 * null when the layout lacks that id. tvHeaderSub and pbHistory are plain settable fields that
 * start null; nothing in this class assigns them.
 */
package com.valrato.modules.tv.adapter

import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.valrato.modules.tv.R
import com.valrato.modules.tv.view.contentlinearlayout.ContentLinearLayout
import com.valrato.modules.ui.tv.IHorizontalGridView

class BlockViewBinding(private val _root: View) : ViewBinding {
    override fun getRoot(): View = _root

    /**
     * This is the only view declared non-null, so every layout used with this binding is expected
     * to contain hgv_item.
     */
    val hgvItem: IHorizontalGridView by lazy { _root.findViewById(R.id.hgv_item) }
    val ivBackground: ImageView? by lazy { _root.findViewById(R.id.iv_background) }
    val llContent: ContentLinearLayout? by lazy { _root.findViewById(R.id.ll_content) }
    val tvHeader: TextView? by lazy { _root.findViewById(R.id.tv_header) }
    val tvMain: TextView? by lazy { _root.findViewById(R.id.tv_main) }
    val ivRibbonPayment: ImageView? by lazy { _root.findViewById(R.id.iv_ribbon_payment) }
    val tvSub: TextView? by lazy { _root.findViewById(R.id.tv_sub) }
    var tvHeaderSub: TextView? = null

    /**
     * Once a ViewStub is inflated it is removed from the hierarchy, but the cached reference here
     * still points to the stub object.
     */
    val vtHeaderSub: ViewStub? by lazy { _root.findViewById(R.id.vt_header_sub) }
    val vtHistory: ViewStub? by lazy { _root.findViewById(R.id.vt_history) }
    var pbHistory: ProgressBar? = null
}
