/*
 * Extension helpers in a companion object restyle detail-screen widgets: text colors, selector
 * backgrounds on checked rows and buttons, and a plain view background. The choice depends on the
 * planHBOGo flag and, for some helpers, on whether the widget is selected. None of them keep
 * state; each call sets the colors or drawables right away, so callers must call again whenever
 * selection or the plan changes. The text helpers check selection first and only then the plan,
 * while the button and view helpers let planHBOGo win over selection.
 */
package com.talmeza.app.tv.util

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.talmeza.app.tv.R

class LayoutHBOGoProvider {
    /**
     * The members live in the companion, so they can be imported and used as extensions without
     * creating the class.
     */
    companion object {

        /**
         * A selected view gets the accent color, using the plan-specific accent when planHBOGo is
         * true; an unselected view gets the description color whatever the plan. For example,
         * isSelected=false with planHBOGo=true still yields colorVodDetailsDes.
         */
        fun AppCompatTextView.changeDesColor(isSelected: Boolean, planHBOGo: Boolean) {
            if (isSelected) {
                if (planHBOGo) {
                    // This uses the single-argument Resources.getColor, which resolves the color
                    // without a theme, unlike the ContextCompat calls below.
                    setTextColor(this.context.resources.getColor(R.color.colorAccentHBOGo))
                } else {
                    setTextColor(this.context.resources.getColor(R.color.colorAccent))
                }
            } else {
                setTextColor(this.context.resources.getColor(R.color.colorVodDetailsDes))
            }
        }

        /**
         * This matches changeDesColor except for the idle color, colorVodStructure, so the two
         * differ only when the view is not selected.
         */
        fun AppCompatTextView.changeTextColor(isSelected: Boolean, planHBOGo: Boolean) {
            if (isSelected) {
                if (planHBOGo) {
                    setTextColor(this.context.resources.getColor(R.color.colorAccentHBOGo))
                } else {
                    setTextColor(this.context.resources.getColor(R.color.colorAccent))
                }
            } else {
                setTextColor(this.context.resources.getColor(R.color.colorVodStructure))
            }
        }


        /**
         * Only the state-list selector is swapped; the checked and focused looks come from the
         * drawable itself, so one call per bind is enough.
         */
        fun AppCompatCheckedTextView.changeBackgroundEpisode(
            planHBOGo: Boolean
        ) {
            if (planHBOGo) {
                setBackgroundResource(R.drawable.vod_detail_episode_hbo_background_selector)
            } else {
                setBackgroundResource(R.drawable.vod_detail_episode_background_selector)
            }
        }

        /**
         * This is the same swap as changeBackgroundEpisode, but with the group-row selectors.
         */
        fun AppCompatCheckedTextView.changeBackgroundEpisodeGroup(
            planHBOGo: Boolean
        ) {
            if (planHBOGo) {
                setBackgroundResource(R.drawable.vod_detail_episode_group_hbo_go_background_selector)
            } else {
                setBackgroundResource(R.drawable.vod_detail_episode_group_background_selector)
            }
        }

        /**
         * When planHBOGo is true, isSelected is ignored: the plan background, white text and the
         * plain icon are set. The other two branches change only text color and icon and never
         * touch the background. A button styled earlier with planHBOGo=true keeps that selector
         * after a later call with false.
         */
        fun AppCompatButton.changeColorButtonFollow(
            isSelected: Boolean, planHBOGo: Boolean
        ) {
            if (planHBOGo) {
                setBackgroundResource(R.drawable.vod_detail_button_hbo_go_background_selector)
                setTextColor(ContextCompat.getColor(context!!, R.color.colorWhite))
                setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_favorited,
                    0,
                    0,
                    0
                )
            } else if (isSelected) {
                // A selected button without the plan gets black text and the focused icon, e.g.
                // isSelected=true, planHBOGo=false.
                setTextColor(ContextCompat.getColor(context!!, R.color.colorBlack))
                setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_favorited_focused,
                    0,
                    0,
                    0
                )
            } else {
                setTextColor(ContextCompat.getColor(context!!, R.color.colorWhite))
                setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_favorited,
                    0,
                    0,
                    0
                )
            }
        }

        /**
         * This mirrors changeColorButtonFollow branch for branch, with play-circle icons in place
         * of the favorite icons.
         */
        fun AppCompatButton.changeColorButtonPlay(isSelected: Boolean, planHBOGo: Boolean) {
            if (planHBOGo) {
                setBackgroundResource(R.drawable.vod_detail_button_hbo_go_background_selector)
                setTextColor(ContextCompat.getColor(context!!, R.color.colorWhite))
                setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_play_circle_outline,
                    0,
                    0,
                    0
                )
            } else if (isSelected) {
                setTextColor(ContextCompat.getColor(context!!, R.color.colorBlack))
                setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_play_circle_outline_focused,
                    0,
                    0,
                    0
                )
            } else {
                setTextColor(ContextCompat.getColor(context!!, R.color.colorWhite))
                setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_play_circle_outline,
                    0,
                    0,
                    0
                )
            }
        }

        /**
         * The color depends only on planHBOGo, and it is applied as a solid background color
         * rather than as a selector.
         */
        fun View.changeBackgroundColor(boolean: Boolean, planHBOGo: Boolean) {
            if (planHBOGo) {
                setBackgroundColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.colorAccentHBOGo
                    )
                )
            } else {
                setBackgroundColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.colorAccent
                    )
                )
            }
        }
    }
}
