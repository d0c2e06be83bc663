/*
 * Shows one lineup entry: the player's number and name, an optional description and an action
 * icon. Each constructor inflates the merge layout straight into this LinearLayout, so binding is
 * set before submit runs. submit fills the views from the Request's LineUp. It hides the
 * description when that is empty, and hides the icon when FireStoreProxy maps the action to -1.
 */
package com.valrato.modules.tv.sport.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.valrato.modules.tv.databinding.SportInteractiveLineUpAlignStartMergeViewBinding
import com.valrato.modules.tv.sport.model.LineUp
import com.valrato.modules.tv.sport.proxy.FireStoreProxy

class LineUpView : LinearLayout {

    private var binding: SportInteractiveLineUpAlignStartMergeViewBinding? = null

    data class Request(
        val lineUpTeam: LineUp
    )

    constructor(context: Context) : super(context) {
        inflateBinding()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateBinding()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflateBinding()
    }

    /**
     * Passing this as the parent attaches the merged children directly to this LinearLayout, with
     * no extra wrapper view.
     */
    private fun inflateBinding() {
        binding = SportInteractiveLineUpAlignStartMergeViewBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }

    /**
     * A state of -1 means no icon, and the view is set to GONE so it takes no space. Any other
     * value is used as a drawable resource id and the view is shown.
     */
    fun setIconOrHide(view: ImageView, state: Int) {
        if (state == -1) {
            view.visibility = View.GONE
        } else {
            view.setImageResource(state)
            view.visibility = View.VISIBLE
        }
    }

    fun submit(request: Request) {
        binding?.let {
            it.tvPlayerOneNumber.text = request.lineUpTeam.number
            it.tvPlayerOneName.text = request.lineUpTeam.name
            // Clearing the text as well as hiding the view keeps a reused view from keeping the
            // previous player's description.
            if (request.lineUpTeam.des.isNotEmpty()) {
                it.tvPlayerOneDes.text = request.lineUpTeam.des
                it.tvPlayerOneDes.visibility = View.VISIBLE
            } else {
                it.tvPlayerOneDes.text = ""
                it.tvPlayerOneDes.visibility = View.GONE
            }
            setIconOrHide(it.ivPlayerIn, FireStoreProxy.getIconStateByAction(request.lineUpTeam.action))
        }
    }

}
