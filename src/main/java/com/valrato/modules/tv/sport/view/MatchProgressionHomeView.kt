/*
 * Renders one match progression entry for the home side from the playerOne fields of a
 * MatchProgression. It follows the same flow as MatchProgressionAwayView. submit first keeps the
 * entry for header(), then fills the time, the icon for playerOneAction, the name, the sub-title
 * and the description. Empty parts are collapsed with GONE. sHeader shows only when a time and an
 * icon are both present.
 */
package com.valrato.modules.tv.sport.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrato.modules.tv.databinding.SportInteractiveMatchProgressionHomeMergeViewBinding
import com.valrato.modules.tv.sport.model.MatchProgression
import com.valrato.modules.tv.sport.proxy.FireStoreProxy

class MatchProgressionHomeView : ConstraintLayout {

    /**
     * Set by submit and read by header(). It stays null, and header() returns null, until the
     * first submit.
     */
    private var matchProgression: MatchProgression? = null
    private var binding: SportInteractiveMatchProgressionHomeMergeViewBinding? = null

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
        binding = SportInteractiveMatchProgressionHomeMergeViewBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }

    /**
     * Private helper that maps -1 to a hidden view and any other value to a shown drawable
     * resource id.
     */
    private fun setIconOrHide(view: ImageView, state: Int) {
        if (state == -1) {
            view.visibility = View.GONE
        } else {
            view.setImageResource(state)
            view.visibility = View.VISIBLE
        }
    }

    /**
     * Exposes the stored entry's header so callers can read it back from the view after submit.
     */
    fun header(): String? = matchProgression?.header

    fun submit(matchProgression: MatchProgression) {
        this.matchProgression = matchProgression
        binding?.let {
            // When the time is empty, the text is cleared and the view is set to GONE so it
            // neither shows stale text nor takes space.
            if (matchProgression.time.isEmpty()) {
                it.tvTime.text = ""
                it.tvTime.visibility = View.GONE
            } else {
                it.tvTime.text = matchProgression.time
                it.tvTime.visibility = View.VISIBLE
            }
            // FireStoreProxy turns playerOneAction into a drawable resource id, or into -1 when
            // that action has no icon.
            val state = FireStoreProxy.getIconStateByAction(matchProgression.playerOneAction)
            if (state == -1) {
                it.ivPlayerState.visibility = View.GONE
            } else {
                it.ivPlayerState.setImageResource(state)
                it.ivPlayerState.visibility = View.VISIBLE
            }
            // Both conditions are needed. For example, an entry with a time but state -1 hides
            // sHeader, and so does one with an icon but an empty time.
            if (matchProgression.time.isEmpty() || state == -1) {
                it.sHeader.visibility = View.GONE
            } else {
                it.sHeader.visibility = View.VISIBLE
            }
            it.tvPlayerName.text = matchProgression.playerOneTitle
            if (matchProgression.playerOneTitleSub.isNotEmpty()) {
                it.tvPlayerSub.text = matchProgression.playerOneTitleSub
                it.tvPlayerSub.visibility = View.VISIBLE
            } else {
                // playerOneTitleSub is empty in this branch, so the assignment clears any earlier
                // sub-title before the view is set to GONE.
                it.tvPlayerSub.text = matchProgression.playerOneTitleSub
                it.tvPlayerSub.visibility = View.GONE
            }
            // A non-empty description is shown, and an empty one is cleared and collapsed so a
            // reused view keeps no old text.
            if (matchProgression.playerOneSub.isNotEmpty()) {
                it.tvPlayerDes.text = matchProgression.playerOneSub
                it.tvPlayerDes.visibility = View.VISIBLE
            } else {
                it.tvPlayerDes.text = ""
                it.tvPlayerDes.visibility = View.GONE
            }
        }
    }

}
