/*
 * Renders one match progression entry for the away side, reading only the playerTwo fields of a
 * MatchProgression. submit stores the entry so header() can return its header later. It then sets
 * the time, action icon, player name, sub-title and description, hiding each part that has nothing
 * to show. The sHeader view appears only when both a time and an icon are present.
 */
package com.valrato.modules.tv.sport.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrato.modules.tv.databinding.SportInteractiveMatchProgressionAwayMergeViewBinding
import com.valrato.modules.tv.sport.model.MatchProgression
import com.valrato.modules.tv.sport.proxy.FireStoreProxy

class MatchProgressionAwayView : ConstraintLayout {

    /**
     * Holds the last entry passed to submit. It is null until the first submit, so header()
     * returns null before then.
     */
    private var matchProgression: MatchProgression? = null
    private var binding: SportInteractiveMatchProgressionAwayMergeViewBinding? = null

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

    private fun inflateBinding() {
        binding = SportInteractiveMatchProgressionAwayMergeViewBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }

    /**
     * Returns the header of the last submitted entry, not anything read back from the views.
     */
    fun header(): String? = matchProgression?.header

    /**
     * Treats -1 as no icon and sets the view to GONE. Any other state is used as a drawable
     * resource id and the view is made visible.
     */
    fun setIconOrHide(view: ImageView, state: Int) {
        if (state == -1) {
            view.visibility = View.GONE
        } else {
            view.setImageResource(state)
            view.visibility = View.VISIBLE
        }
    }

    fun submit(matchProgression: MatchProgression) {
        this.matchProgression = matchProgression
        binding?.let {
            // An empty time is cleared and set to GONE so the row collapses, rather than keeping a
            // blank text view in the layout.
            if (matchProgression.time.isEmpty()) {
                it.tvTime.text = ""
                it.tvTime.visibility = View.GONE
            } else {
                it.tvTime.text = matchProgression.time
                it.tvTime.visibility = View.VISIBLE
            }
            // state is a drawable resource id, or -1 when FireStoreProxy gives no icon for
            // playerTwoAction.
            val state = FireStoreProxy.getIconStateByAction(matchProgression.playerTwoAction)
            if (state == -1) {
                it.ivPlayerState.visibility = View.GONE
            } else {
                it.ivPlayerState.setImageResource(state)
                it.ivPlayerState.visibility = View.VISIBLE
            }
            // sHeader needs both parts. For example, a non-empty time with a valid icon shows it,
            // while an empty time or a state of -1 hides it.
            if (matchProgression.time.isEmpty() || state == -1) {
                it.sHeader.visibility = View.GONE
            } else {
                it.sHeader.visibility = View.VISIBLE
            }
            it.tvPlayerName.text = matchProgression.playerTwoTitle
            if (matchProgression.playerTwoTitleSub.isNotEmpty()) {
                it.tvPlayerSub.text = matchProgression.playerTwoTitleSub
                it.tvPlayerSub.visibility = View.VISIBLE
            } else {
                // Here the sub-title is empty, so assigning it clears any previous text before the
                // view is hidden.
                it.tvPlayerSub.text = matchProgression.playerTwoTitleSub
                it.tvPlayerSub.visibility = View.GONE
            }
            // The description follows the same rule: it is shown when non-empty and cleared and
            // set to GONE otherwise.
            if (matchProgression.playerTwoSub.isNotEmpty()) {
                it.tvPlayerDes.text = matchProgression.playerTwoSub
                it.tvPlayerDes.visibility = View.VISIBLE
            } else {
                it.tvPlayerDes.text = ""
                it.tvPlayerDes.visibility = View.GONE
            }
        }
    }

}
