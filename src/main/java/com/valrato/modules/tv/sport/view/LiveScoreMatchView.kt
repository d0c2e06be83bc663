/*
 * Renders one live score match row: a time, two team names with their results and logos, and a
 * play icon. The constructors inflate the merge layout into this RelativeLayout. submit copies a
 * LiveScore.Match into the views and loads both logos at the same square size with a shared
 * fallback drawable. The play icon is shown only when the match carries an event id.
 */
package com.valrato.modules.tv.sport.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.SportInteractiveLiveScoreMatchMergeViewBinding
import com.valrato.modules.tv.sport.model.LiveScore

class LiveScoreMatchView : RelativeLayout {

    private var binding: SportInteractiveLiveScoreMatchMergeViewBinding? = null
    /**
     * Resolved lazily from a dimension resource and used for both width and height of each team
     * logo.
     */
    private val logoSize by lazy {
        context.resources.getDimensionPixelSize(R.dimen.sport_interactive_team_logo_style_two_size)
    }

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
        binding = SportInteractiveLiveScoreMatchMergeViewBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }

    fun submit(match: LiveScore.Match) {
        // Every field is overwritten on each submit, so one view can be reused for a different
        // match without stale text.
        binding?.let {
            it.tvTime.text = match.time
            it.tvTeamOneName.text = match.teamOneName
            it.tvTeamOneResult.text = match.teamOneResult
            it.tvTeamTwoName.text = match.teamTwoName
            it.tvTeamTwoResult.text = match.teamTwoResult
            // The two logo loads are independent. If one fails, only that image view shows the
            // default drawable, and the other logo still loads.
            ImageProxy.loadImage(
                context, match.teamOneLogo, logoSize, logoSize, it.ivLogoTeamOne,
                cacheEnabled = true, crossFade = true,
                errorRes = R.drawable.sport_interactive_logo_default_v2
            )
            ImageProxy.loadImage(
                context, match.teamTwoLogo, logoSize, logoSize, it.ivLogoTeamTwo,
                cacheEnabled = true, crossFade = true,
                errorRes = R.drawable.sport_interactive_logo_default_v2
            )
            // INVISIBLE rather than GONE keeps the icon's space, so rows with and without an event
            // id line up the same way. An empty eventId hides the icon, and any non-empty id shows
            // it.
            if (match.eventId.isEmpty()) {
                it.ivPlay.visibility = View.INVISIBLE
            } else {
                it.ivPlay.visibility = View.VISIBLE
            }
        }
    }

}
