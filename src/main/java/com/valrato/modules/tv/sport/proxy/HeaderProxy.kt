/*
 * Drives a sport match header whose layout is one of four view-binding styles, chosen by the
 * binding class held in a Request. initViews stores that Request and has to run before refresh,
 * which reads it without checking. Most other public methods check the Request first and return
 * false or do nothing without it. refresh records the match, then fills whichever style is bound.
 * Style one adds two goal lists that animationHideGoals and animationShowGoals fade and collapse.
 * Style three adds a two-team line-up grid whose selection is kept in step with its adapter, and
 * the key helpers query and move that selection.
 */
package com.valrato.modules.tv.sport.proxy

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.SportInteractiveHeaderStyleFourViewBinding
import com.valrato.modules.tv.databinding.SportInteractiveHeaderStyleOneViewBinding
import com.valrato.modules.tv.databinding.SportInteractiveHeaderStyleThreeViewBinding
import com.valrato.modules.tv.databinding.SportInteractiveHeaderStyleTwoViewBinding
import com.valrato.modules.tv.sport.adapter.LineUpTeamAdapter
import com.valrato.modules.tv.sport.adapter.TeamGoalsAdapter
import com.valrato.modules.tv.sport.model.LineUpTeam
import com.valrato.modules.tv.sport.model.Match
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.util.fplay.log.Logger
import kotlin.math.roundToInt

class HeaderProxy : SportInteractiveProxy() {

    /**
     * Set only by initViews and held by reference, so later changes to the Request's var fields
     * change which style branch every later call takes.
     */
    private lateinit var request: Request

    /**
     * Handle reset view
     * Set adapter is null
     */
    fun destroyViews() {
        if (this::request.isInitialized) {
            (request.headerViewBinding as? SportInteractiveHeaderStyleOneViewBinding)?.also { viewBinding ->
                viewBinding.vgvTeamOneGoals.adapter = null
                // Only styles one and three attach adapters, so styles two and four need no
                // teardown here.
                viewBinding.vgvTeamTwoGoals.adapter = null
            }
            (request.headerViewBinding as? SportInteractiveHeaderStyleThreeViewBinding)?.also { viewBinding ->
                lineUpAdapter?.resetSelectedPosition()
                // The adapter is reset before it is detached because lineUpAdapter stays
                // referenced, and refresh seeds the next adapter from its selectedPosition.
                viewBinding.hgvLineUpTeams.adapter = null
            }
        }
    }

    /********************** KEY EVENTS ***************************/

    fun focusLineUpTeam(): Boolean {
        // Returns true only when the style-three grid exists and its adapter holds at least one
        // team. A null adapter counts as size 0, so the caller must handle the key itself.
        if (this::request.isInitialized) {
            (request.headerViewBinding as? SportInteractiveHeaderStyleThreeViewBinding)?.let { viewBinding ->
                if ((lineUpAdapter?.size() ?: 0) > 0) {
                    viewBinding.hgvLineUpTeams.requestFocus()
                    return true
                }
            }
        }
        return false
    }

    /**
     * True while any child of the line-up grid holds focus, which tells key handling that the grid
     * owns navigation.
     */
    fun isFocusLineUpTeams(): Boolean {
        if (this::request.isInitialized) {
            (request.headerViewBinding as? SportInteractiveHeaderStyleThreeViewBinding)?.let { viewBinding ->
                return viewBinding.hgvLineUpTeams.focusedChild != null
            }
        }
        return false
    }

    /**
     * Position 1 is the away team because refresh lists teamTwo second. Unlike isSelectedAwayTeam,
     * this also requires the adapter to hold items.
     */
    fun isSelectedAwayLineUpTeam(): Boolean {
        if (this::request.isInitialized && request.headerViewBinding is SportInteractiveHeaderStyleThreeViewBinding) {
            return (lineUpAdapter?.size() ?: 0) > 0 && lineUpAdapter?.selectedPosition() == 1
        }
        return false
    }

    /**
     * Compares only the adapter's stored position, without checking how many items it holds.
     */
    fun isSelectedAwayTeam(): Boolean {
        if (this::request.isInitialized && request.headerViewBinding is SportInteractiveHeaderStyleThreeViewBinding) {
            return lineUpAdapter?.selectedPosition() == 1
        }
        return false
    }

    /**
     * Position 0 is the home team because refresh lists teamOne first. This variant also requires
     * a non-empty adapter.
     */
    fun isSelectedHomeLineUpTeam(): Boolean {
        if (this::request.isInitialized && request.headerViewBinding is SportInteractiveHeaderStyleThreeViewBinding) {
            return (lineUpAdapter?.size() ?: 0) > 0 && lineUpAdapter?.selectedPosition() == 0
        }
        return false
    }

    /**
     * Like isSelectedHomeTeam's line-up twin, but it ignores the adapter's item count.
     */
    fun isSelectedHomeTeam(): Boolean {
        if (this::request.isInitialized && request.headerViewBinding is SportInteractiveHeaderStyleThreeViewBinding) {
            return lineUpAdapter?.selectedPosition() == 0
        }
        return false
    }

    /**
     * Moves the grid from home (0) to away (1) only when both teams are listed and home is
     * currently selected. The true result lets the caller consume the key, and false covers all
     * other cases, including when away is already selected.
     */
    fun selectAwayLineUpTeam(): Boolean {
        if (this::request.isInitialized) {
            (request.headerViewBinding as? SportInteractiveHeaderStyleThreeViewBinding)?.let { viewBinding ->
                if ((lineUpAdapter?.size() ?: 0) >= 2) {
                    if (lineUpAdapter?.selectedPosition() == 0) {
                        viewBinding.hgvLineUpTeams.setSelectedPosition(1)
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Mirror of selectAwayLineUpTeam: it moves only from away (1) back to home (0), and needs at
     * least two items.
     */
    fun selectHomeLineUpTeam(): Boolean {
        if (this::request.isInitialized) {
            (request.headerViewBinding as? SportInteractiveHeaderStyleThreeViewBinding)?.let { viewBinding ->
                if ((lineUpAdapter?.size() ?: 0) >= 2) {
                    if (lineUpAdapter?.selectedPosition() == 1) {
                        viewBinding.hgvLineUpTeams.setSelectedPosition(0)
                        return true
                    }
                }
            }
        }
        return false
    }

    /********************** ANIMATION ***************************/

    private var isIgnoreNextSelection = false
    /**
     * Holds the flag from the last refresh. animationShowGoals reads it to rebind the header
     * instead of animating when refresh hid the goal views outright.
     */
    private var goalsHidden = false
    /**
     * Null until refresh runs or after updateNullCurrentMatch. canShowScoreBoard, equalData and
     * currentMatch all read it.
     */
    private var match: Match? = null

    fun currentMatch() = match

    /**
     * Get current state either call hide or show
     */
    fun isPreviousHideState(): Boolean {
        // True when the goals icon has alpha exactly 0 while a scoreboard is possible, meaning the
        // goals were hidden rather than absent. With no scoreboard, refresh also sets alpha 0, so
        // canShowScoreBoard tells the two cases apart.
        if (this::request.isInitialized) {
            (request.headerViewBinding as? SportInteractiveHeaderStyleOneViewBinding)?.let {
                return (it.ivGoals.alpha == 0f && canShowScoreBoard())
            }
        }
        return false
    }

    /**
     * Stage 1: Start hide animation
     * - Hide goal list
     * - Shrink header view
     */
    fun animationHideGoals() {
        if (!this::request.isInitialized) return
        request.also { request ->
            (request.headerViewBinding as? SportInteractiveHeaderStyleOneViewBinding)?.also {
                // Nothing is done when there is no scoreboard or the icon's alpha is not exactly
                // 1. A repeat call, or one made mid-fade, therefore starts no second animation.
                if (!canShowScoreBoard() || !isGoalsVisible(it)) return
                // Posting defers the work so measuredHeight is read from a measured view rather
                // than at call time.
                it.root.post {
                    val heightMax = it.root.measuredHeight
                    // The full height is saved on the root tag so animationShowGoals can expand
                    // back to it.
                    it.root.tag = heightMax
                    val spacing = request.context.resources.getDimensionPixelSize(R.dimen._7sdp)
                    // This reduces to the name barrier's y plus spacing. For example, with
                    // heightMax 300, y 120.4 rounded to 120 and spacing 14, the result is 300 -
                    // (300 - 134) = 134.
                    val heightMaxMinus = heightMax - (heightMax - (it.brBottomName.y.roundToInt() + spacing))
                    val animationSet = AnimatorSet()
                    val animationGoalsOne = ObjectAnimator.ofFloat(it.vgvTeamOneGoals, "alpha", 1f, 0f)
                    val animationGoalsVs = ObjectAnimator.ofFloat(it.ivGoals, "alpha", 1f, 0f)
                    val animationGoalsTwo = ObjectAnimator.ofFloat(it.vgvTeamTwoGoals, "alpha", 1f, 0f)
                    // Each frame writes the animated height into the root's layoutParams.
                    // Reassigning them through setLayoutParams requests a new layout.
                    val animatorValue = ValueAnimator.ofInt(heightMax, heightMaxMinus).also { that ->
                        that.addUpdateListener { value ->
                            val height = value.animatedValue as Int
                            val layoutParams = it.root.layoutParams
                            layoutParams.height = height
                            it.root.layoutParams = layoutParams
                        }
                    }
                    // The three fades and the height change share one 250 ms run and end together.
                    // Visibility stays VISIBLE at alpha 0, which is the state isGoalsVisible and
                    // isPreviousHideState read.
                    animationSet.playTogether(animationGoalsOne, animationGoalsVs, animationGoalsTwo, animatorValue)
                    animationSet.duration = 250
                    animationSet.start()
                }
            }
        }
    }

    /**
     * Stage 2: Start show animation
     * - Show goal list
     * - Expand header view
     */
    fun animationShowGoals() {
        if (!this::request.isInitialized) return
        request.also { request ->
            (request.headerViewBinding as? SportInteractiveHeaderStyleOneViewBinding)?.also {
                // Returns when the goals already show at alpha 1, or when there is no scoreboard
                // to reveal.
                if (!canShowScoreBoard() || isGoalsVisible(it)) return
                it.root.post {
                    val heightMaxMinus = it.root.measuredHeight
                    // The target height comes from the tag stored by the hide animation. It is 0
                    // when no hide ever stored one.
                    val heightMax = it.root.tag as? Int ?: 0
                    val animationSet = AnimatorSet()
                    val animationGoalsOne = ObjectAnimator.ofFloat(it.vgvTeamOneGoals, "alpha", 0f, 1f)
                    val animationGoalsVs = ObjectAnimator.ofFloat(it.ivGoals, "alpha", 0f, 1f)
                    val animationGoalsTwo = ObjectAnimator.ofFloat(it.vgvTeamTwoGoals, "alpha", 0f, 1f)
                    val animatorValue = ValueAnimator.ofInt(heightMaxMinus, heightMax).also { that ->
                        that.addUpdateListener { value ->
                            val height = value.animatedValue as Int
                            val layoutParams = it.root.layoutParams
                            layoutParams.height = height
                            it.root.layoutParams = layoutParams
                        }
                    }
                    animationSet.playTogether(animationGoalsOne, animationGoalsVs, animationGoalsTwo, animatorValue)
                    animationSet.duration = 250
                    // When refresh hid the goals, they are GONE, so fading alpha would show
                    // nothing. Calling refresh with the default goalsHidden = false makes them
                    // VISIBLE at alpha 1 and clears the flag, and the built animation is
                    // discarded.
                    if (goalsHidden) this.match?.let { refresh(it) }
                    else animationSet.start()
                }
            }
        }
    }

    /**
     * Check current match can show score board or not
     */
    fun canShowScoreBoard(): Boolean {
        // Needs a match, both team names non-empty, and at least one goal list non-empty. For
        // example, an empty teamOneGoals with one entry in teamTwoGoals still gives true.
        match?.apply {
            if ((teamOneGoals.isNullOrEmpty() && teamTwoGoals.isNullOrEmpty())
                || teamOne.isNullOrEmpty() || teamTwo.isNullOrEmpty()) return false
            return true
        }
        return false
    }

    /**
     * True only when the stored binding and the argument are the same one of the four binding
     * classes, even if they are different instances. A null on either side gives false.
     */
    fun equalStyle(viewBinding: ViewBinding?): Boolean {
        if (!this::request.isInitialized) return false
        return request.let {
            if ((it.headerViewBinding is SportInteractiveHeaderStyleOneViewBinding && viewBinding is SportInteractiveHeaderStyleOneViewBinding)
                || (it.headerViewBinding is SportInteractiveHeaderStyleTwoViewBinding && viewBinding is SportInteractiveHeaderStyleTwoViewBinding)
                || (it.headerViewBinding is SportInteractiveHeaderStyleThreeViewBinding && viewBinding is SportInteractiveHeaderStyleThreeViewBinding)
                || (it.headerViewBinding is SportInteractiveHeaderStyleFourViewBinding && viewBinding is SportInteractiveHeaderStyleFourViewBinding)
            ) true else false
        }
    }

    /**
     * Adds Match.equals against the stored match on top of the style check, so a null stored match
     * always gives false. Callers can use this to skip rebinding identical data.
     */
    fun equalData(viewBinding: ViewBinding?, teams: Match?): Boolean {
        if (!this::request.isInitialized) return false
        return request.let {
            // Logs the comparison on every call.
            Logger.debug("Testing equalData, ${match?.equals(teams) == true}, $viewBinding, ${it.headerViewBinding}")
            if ((it.headerViewBinding is SportInteractiveHeaderStyleOneViewBinding && viewBinding is SportInteractiveHeaderStyleOneViewBinding)
                || (it.headerViewBinding is SportInteractiveHeaderStyleTwoViewBinding && viewBinding is SportInteractiveHeaderStyleTwoViewBinding)
                || (it.headerViewBinding is SportInteractiveHeaderStyleThreeViewBinding && viewBinding is SportInteractiveHeaderStyleThreeViewBinding)
                || (it.headerViewBinding is SportInteractiveHeaderStyleFourViewBinding && viewBinding is SportInteractiveHeaderStyleFourViewBinding)
            ) match?.equals(teams) == true
            else false
        }
    }

    /**
     * Each adapter is built on first use and kept for the life of the proxy, so a later initViews
     * reattaches the same instances.
     */
    private val teamOneGoalsAdapter by lazy {
        TeamGoalsAdapter(1)
    }
    private val teamTwoGoalsAdapter by lazy {
        TeamGoalsAdapter(2)
    }
    /**
     * Replaced by a new instance on every style-three refresh and null before the first. The
     * line-up helpers treat null as zero items.
     */
    private var lineUpAdapter: LineUpTeamAdapter? = null
    /**
     * Copied from the Request in initViews. It receives the key and selection events forwarded
     * from the line-up grid.
     */
    private var lineUpEventsListener: IEventListener<LineUpTeam>? = null

    /**
     * Only style one is configured here. Style three's adapter is created in refresh instead,
     * because it depends on the match's teams.
     */
    fun initViews(request: Request) {
        request.also {
            this.request = it
            this.lineUpEventsListener = it.lineUpTeamEventsListener
            (it.headerViewBinding as? SportInteractiveHeaderStyleOneViewBinding)?.also { viewBinding ->
                viewBinding.vgvTeamOneGoals.also { that ->
                    that.isEnabled = false
                    // The goal lists are disabled and stacked vertically, one list per team.
                    that.layoutManager = LinearLayoutManager(that.context, LinearLayoutManager.VERTICAL, false)
                    // Adds _2sdp of spacing above every goal row except the first.
                    that.addItemDecoration(SpacingItemDecoration(that.context.resources.getDimensionPixelSize(R.dimen._2sdp)))
                    that.adapter = teamOneGoalsAdapter
                }
                viewBinding.vgvTeamTwoGoals.also { that ->
                    that.isEnabled = false
                    that.layoutManager = LinearLayoutManager(that.context, LinearLayoutManager.VERTICAL, false)
                    that.addItemDecoration(SpacingItemDecoration(that.context.resources.getDimensionPixelSize(R.dimen._2sdp)))
                    that.adapter = teamTwoGoalsAdapter
                }
            }
        }
    }

    /**
     * Clears only the stored match, which makes canShowScoreBoard and equalData false until the
     * next refresh. The views keep what they show.
     */
    fun updateNullCurrentMatch() {
        this.match = null
    }

    fun refresh(match: Match, goalsHidden: Boolean = false) {
        // Both fields are stored before binding because canShowScoreBoard, called below, reads
        // this.match.
        this.goalsHidden = goalsHidden
        this.match = match
        request.also {
            // A null binding matches no branch, so only the match and flag are recorded.
            when (val r = it.headerViewBinding) {
                is SportInteractiveHeaderStyleOneViewBinding -> {
                    val logoSize = r.root.context.resources.getDimensionPixelSize(R.dimen.sport_interactive_team_logo_style_one_size)
                    loadImage(ImageProxy, r.ivTeamOne.context, match.teamOneLogo, logoSize, logoSize, r.ivTeamOne, round = true, isJustLoadImageFromCache = true, token = R.drawable.sport_interactive_logo_default_v2)
                    loadImage(ImageProxy, r.ivTeamTwo.context, match.teamTwoLogo, logoSize, logoSize, r.ivTeamTwo, round = true, isJustLoadImageFromCache = true, token = R.drawable.sport_interactive_logo_default_v2)
                    r.tvTeamOneName.text = match.teamOne
                    r.tvTeamTwoName.text = match.teamTwo
                    r.tvMatchResult.text = match.matchResult
                    r.tvMatchStatus.text = match.matchState
                    // Visibility and alpha are set together so the alpha checks in isGoalsVisible
                    // and isPreviousHideState agree with what is drawn.
                    if (canShowScoreBoard()) {
                        refreshGoals(teamOneGoalsAdapter, match.teamOneGoals)
                        refreshGoals(teamTwoGoalsAdapter, match.teamTwoGoals)
                        if (goalsHidden) {
                            r.vgvTeamOneGoals.visibility = View.GONE
                            r.ivGoals.visibility = View.GONE
                            r.vgvTeamTwoGoals.visibility = View.GONE
                            r.vgvTeamOneGoals.alpha = 0f
                            r.ivGoals.alpha = 0f
                            r.vgvTeamTwoGoals.alpha = 0f
                        } else {
                            r.vgvTeamOneGoals.visibility = View.VISIBLE
                            r.ivGoals.visibility = View.VISIBLE
                            r.vgvTeamTwoGoals.visibility = View.VISIBLE
                            r.vgvTeamOneGoals.alpha = 1f
                            r.ivGoals.alpha = 1f
                            r.vgvTeamTwoGoals.alpha = 1f
                        }
                    } else {
                        // Without a scoreboard, the goal views are hidden exactly as in the hidden
                        // case. isPreviousHideState still returns false, because canShowScoreBoard
                        // fails.
                        r.vgvTeamOneGoals.visibility = View.GONE
                        r.ivGoals.visibility = View.GONE
                        r.vgvTeamTwoGoals.visibility = View.GONE
                        r.vgvTeamOneGoals.alpha = 0f
                        r.ivGoals.alpha = 0f
                        r.vgvTeamTwoGoals.alpha = 0f
                    }
                }
                is SportInteractiveHeaderStyleTwoViewBinding -> {
                    // Style two shows names and coaches at its own logo size, with no result,
                    // state or goals.
                    val logoSize = r.root.context.resources.getDimensionPixelSize(R.dimen.sport_interactive_team_logo_style_two_size)
                    loadImage(ImageProxy, r.ivTeamOne.context, match.teamOneLogo, logoSize, logoSize, r.ivTeamOne, round = true, isJustLoadImageFromCache = true, token = R.drawable.sport_interactive_logo_default_v2)
                    loadImage(ImageProxy, r.ivTeamTwo.context, match.teamTwoLogo, logoSize, logoSize, r.ivTeamTwo, round = true, isJustLoadImageFromCache = true, token = R.drawable.sport_interactive_logo_default_v2)
                    r.tvTeamOneName.text = match.teamOne
                    r.tvTeamOneCoach.text = match.teamOneCoach
                    r.tvTeamTwoName.text = match.teamTwo
                    r.tvTeamTwoCoach.text = match.teamTwoCoach
                }
                is SportInteractiveHeaderStyleThreeViewBinding -> {
                    // Makes the first selection event after rebinding update the adapter without
                    // forwarding it to the caller's listener.
                    isIgnoreNextSelection = true
                    // The new adapter starts at the old adapter's selection, or at 0 on the first
                    // bind.
                    val selectedPosition = lineUpAdapter?.selectedPosition() ?: 0
                    lineUpAdapter = LineUpTeamAdapter(it.context, selectedPosition)
                    r.hgvLineUpTeams.also { that ->
                        that.visibility = View.VISIBLE
                        that.adapter = lineUpAdapter
                        that.setEventsListener(object : IEventListener<LineUpTeam> {

                            // On a DPAD_DOWN press, the adapter is synced to the grid's selection
                            // before the caller's listener sees the key. With no listener, the
                            // interface default handles it.
                            override fun dispatchKeyEvents(event: KeyEvent): Boolean =
                                if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                                    lineUpAdapter?.selectedItemBy(r.hgvLineUpTeams.selectedPosition)
                                    lineUpEventsListener?.dispatchKeyEvents(event) ?: super.dispatchKeyEvents(event)
                                } else super.dispatchKeyEvents(event)

                            // Every selection updates the adapter, but forwarding is skipped once
                            // right after refresh.
                            override fun onSelectedItem(selectedPosition: Int) {
                                lineUpAdapter?.selectedItemBy(selectedPosition)
                                if (isIgnoreNextSelection) {
                                    isIgnoreNextSelection = false
                                } else lineUpEventsListener?.onSelectedItem(selectedPosition)
                            }

                        })
                    }
                    // The list always holds two teams: teamOne at 0 and teamTwo at 1, which the
                    // home and away helpers rely on.
                    lineUpAdapter?.refresh(listOf(
                        LineUpTeam(match.teamOneShort, match.teamOneLogo),
                        LineUpTeam(match.teamTwoShort, match.teamTwoLogo)
                    )) {
                        // Restore the adapter's selected team on the grid once the list is bound
                        val position = lineUpAdapter?.selectedPosition() ?: -1
                        // Any exception from moving the grid is printed and dropped, so refresh
                        // still completes.
                        try {
                            // A position of -1 means no adapter. The grid is moved only when it
                            // differs from the adapter.
                            if (position != -1 && r.hgvLineUpTeams.selectedPosition != position) {
                                r.hgvLineUpTeams.setSelectedPosition(position)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                is SportInteractiveHeaderStyleFourViewBinding -> {
                    // Style four reuses style one's logo size and texts but has no goal lists or
                    // animation.
                    val logoSize = r.root.context.resources.getDimensionPixelSize(R.dimen.sport_interactive_team_logo_style_one_size)
                    loadImage(ImageProxy, r.ivTeamOne.context, match.teamOneLogo, logoSize, logoSize, r.ivTeamOne, round = true, isJustLoadImageFromCache = true, token = R.drawable.sport_interactive_logo_default_v2)
                    loadImage(ImageProxy, r.ivTeamTwo.context, match.teamTwoLogo, logoSize, logoSize, r.ivTeamTwo, round = true, isJustLoadImageFromCache = true, token = R.drawable.sport_interactive_logo_default_v2)
                    r.tvTeamOneName.text = match.teamOne
                    r.tvTeamTwoName.text = match.teamTwo
                    r.tvMatchResult.text = match.matchResult
                    r.tvMatchStatus.text = match.matchState
                }
            }
        }
    }

    /**
     * Hands the goals and an optional completion straight to the adapter's refresh.
     */
    private fun refreshGoals(adapter: TeamGoalsAdapter, teamGoals: List<Match.TeamGoal>, completion: Runnable? = null) {
        adapter.refresh(teamGoals, completion)
    }

    /**
     * Helper method
     * Check goal view visible or not
     */
    private fun isGoalsVisible(viewBinding: SportInteractiveHeaderStyleOneViewBinding): Boolean = viewBinding.ivGoals.alpha == 1f

    /********************** INNER CLASS ***************************/

    class SpacingItemDecoration(val spacing: Int) : RecyclerView.ItemDecoration() {
        /**
         * The first row gets no offset and every other row gets spacing on top. For example, with
         * spacing 4 and three goals, there are two 4 px gaps and nothing above the first row.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (parent.getChildAdapterPosition(view) != 0) {
                outRect.top = spacing
            } else {
                outRect.setEmpty()
            }
        }
    }

    /**
     * The context is used for dimensions and for the line-up adapter, and the binding's class
     * selects the header style.
     */
    data class Request(
        val context: Context,
        var headerViewBinding: ViewBinding? = null,
        var lineUpTeamEventsListener: IEventListener<LineUpTeam>? = null
    )
}
