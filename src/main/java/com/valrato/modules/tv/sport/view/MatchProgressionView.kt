/*
 * Renders one match progression row on a TV sport screen: submit copies a MatchProgression's time,
 * both player names, optional subtitles and per-player action icons into the views of a merge
 * layout inflated into this ConstraintLayout. Every constructor inflates the binding, so it is set
 * before submit can run. Submit also keeps the model so header() can read it later. The two title
 * builders are separate helpers that join a player's title and subtitle into one Spannable with
 * the subtitle part dimmed.
 */
package com.valrato.modules.tv.sport.view

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrato.modules.tv.databinding.SportInteractiveMatchProgressionMergeViewBinding
import com.valrato.modules.tv.sport.model.MatchProgression
import com.valrato.modules.tv.sport.proxy.FireStoreProxy

class MatchProgressionView : ConstraintLayout {

    /**
     * Last model passed to submit; it stays null until the first submit, so header() returns null
     * before then.
     */
    private var progression: MatchProgression? = null
    private var binding: SportInteractiveMatchProgressionMergeViewBinding? = null

    constructor(context: Context) : super(context) {
        inflateBinding()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateBinding()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        inflateBinding()
    }

    /**
     * Inflating with this as the parent attaches the merge layout's children directly to this view
     * rather than adding a wrapper layout.
     */
    private fun inflateBinding() {
        binding = SportInteractiveMatchProgressionMergeViewBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }

    // A resource id of -1 means there is no icon for the action.
    private fun setStateIcon(view: ImageView, resId: Int) {
        if (resId == -1) {
            view.visibility = GONE
        } else {
            view.setImageResource(resId)
            view.visibility = VISIBLE
        }
    }

    fun header(): String? = progression?.header

    fun buildPlayerOneTitle(progression: MatchProgression): Spannable {
        // The subtitle follows the title after one space, and the span starts at the title's
        // length, so it covers the space and the subtitle; "Ann" and "Jr" give "Ann Jr" with range
        // 3 until 6 dimmed. #80FFFFFF is white at half alpha.
        val titleText = String.format("%s %s", progression.playerOneTitle, progression.playerOneTitleSub)
        val colorStart = progression.playerOneTitle.length
        val spannable = SpannableString(titleText)
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#80FFFFFF")),
            colorStart,
            titleText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    fun buildPlayerTwoTitle(progression: MatchProgression): Spannable {
        // Here the subtitle comes first, so only 0 until its length is dimmed; "Jr" and "Bo" give
        // "Jr Bo" with 0 until 2 dimmed and the space left at full colour.
        val titleText = String.format("%s %s", progression.playerTwoTitleSub, progression.playerTwoTitle)
        val colorStart = 0
        val colorEnd = progression.playerTwoTitleSub.length
        val spannable = SpannableString(titleText)
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#80FFFFFF")),
            colorStart,
            colorEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    fun submit(matchProgression: MatchProgression) {
        this.progression = matchProgression
        // Every constructor sets binding, so this block runs for any constructed view.
        binding?.apply {
            tvTime.text = matchProgression.time
            tvPlayerOneName.text = matchProgression.playerOneTitle

            // An empty subtitle hides its view with GONE so the layout closes the gap, and the
            // text is still overwritten so nothing from an earlier submit lingers.
            if (matchProgression.playerOneTitleSub.isNotEmpty()) {
                tvPlayerOneNameSub.text = matchProgression.playerOneTitleSub
                tvPlayerOneNameSub.visibility = VISIBLE
            } else {
                tvPlayerOneNameSub.text = matchProgression.playerOneTitleSub
                tvPlayerOneNameSub.visibility = GONE
            }

            if (matchProgression.playerOneSub.isNotEmpty()) {
                tvPlayerOneSub.text = matchProgression.playerOneSub
                tvPlayerOneSub.visibility = VISIBLE
            } else {
                tvPlayerOneSub.text = ""
                tvPlayerOneSub.visibility = GONE
            }

            // FireStoreProxy maps the player's action to a drawable id, and setStateIcon decides
            // the icon's visibility from that id.
            setStateIcon(
                ivPlayerOneState,
                FireStoreProxy.getIconStateByAction(matchProgression.playerOneAction)
            )

            tvPlayerTwoName.text = matchProgression.playerTwoTitle

            // Player two follows the same rules as player one for the subtitle, the sub line and
            // the state icon.
            if (matchProgression.playerTwoTitleSub.isNotEmpty()) {
                tvPlayerTwoNameSub.text = matchProgression.playerTwoTitleSub
                tvPlayerTwoNameSub.visibility = VISIBLE
            } else {
                tvPlayerTwoNameSub.text = matchProgression.playerTwoTitleSub
                tvPlayerTwoNameSub.visibility = GONE
            }

            if (matchProgression.playerTwoSub.isNotEmpty()) {
                tvPlayerTwoSub.text = matchProgression.playerTwoSub
                tvPlayerTwoSub.visibility = VISIBLE
            } else {
                tvPlayerTwoSub.text = ""
                tvPlayerTwoSub.visibility = GONE
            }

            setStateIcon(
                ivPlayerTwoState,
                FireStoreProxy.getIconStateByAction(matchProgression.playerTwoAction)
            )
        }
    }
}
