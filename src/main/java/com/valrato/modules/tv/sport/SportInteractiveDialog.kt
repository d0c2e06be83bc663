/*
 * A full-screen dialog fragment that the user cannot dismiss by touch shows live sports data for
 * one document. A side menu picks a section: specifications, live score, match progression,
 * line-up or close. Each selection registers a Firestore listener, and its responses flow through
 * update() into a title, a swappable header view and one shared content list whose adapter changes
 * per section. The proxies hold views between initViews and destroyViews and share state through
 * menuNavigationProxy.currentSelectedMenu() and headerProxy's selected team and match. Results go
 * back to the caller with setFragmentResult under "DialogRequestKey", for menu tracking and for
 * picking a live-score match. Key handlers on the dialog and on the content list move focus
 * between the menu, the header's team selector and the content.
 */
package com.valrato.modules.tv.sport

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBinding
import com.google.firebase.firestore.DocumentSnapshot
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.SportInteractiveFragmentBinding
import com.valrato.modules.tv.databinding.SportInteractiveHeaderStyleFourViewBinding
import com.valrato.modules.tv.databinding.SportInteractiveHeaderStyleOneViewBinding
import com.valrato.modules.tv.databinding.SportInteractiveHeaderStyleThreeViewBinding
import com.valrato.modules.tv.sport.adapter.LineUpAdapter
import com.valrato.modules.tv.sport.adapter.LiveScoreAdapter
import com.valrato.modules.tv.sport.adapter.MatchProgressAdapter
import com.valrato.modules.tv.sport.adapter.SpecificationsAdapter
import com.valrato.modules.tv.sport.model.BaseLineUp
import com.valrato.modules.tv.sport.model.BaseMatchProgression
import com.valrato.modules.tv.sport.model.LineUp
import com.valrato.modules.tv.sport.model.LineUpTeam
import com.valrato.modules.tv.sport.model.LiveScore
import com.valrato.modules.tv.sport.model.Match
import com.valrato.modules.tv.sport.model.MatchProgression
import com.valrato.modules.tv.sport.model.MenuNavigation
import com.valrato.modules.tv.sport.model.Specifications
import com.valrato.modules.tv.sport.model.MenuNavigationKt.fakeMenuNavigations
import com.valrato.modules.tv.sport.proxy.FireStoreProxy
import com.valrato.modules.tv.sport.proxy.HeaderProxy
import com.valrato.modules.tv.sport.proxy.LineUpProxy
import com.valrato.modules.tv.sport.proxy.LiveScoreProxy
import com.valrato.modules.tv.sport.proxy.MatchProgressionProxy
import com.valrato.modules.tv.sport.proxy.MenuNavigationProxy
import com.valrato.modules.tv.sport.proxy.SpecificationsProxy
import com.valrato.modules.tv.sport.view.MatchProgressionAwayView
import com.valrato.modules.tv.sport.view.MatchProgressionHomeView
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.log.Logger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SportInteractiveDialog : Hilt_SportInteractiveDialog() {

    /**
     * Keys and values put into the bundles passed to setFragmentResult; the caller reads the
     * "DialogRequestKey" entry to tell a tracking result from a picked event.
     */
    companion object {
        const val SPORT_INTERACTIVE_DIALOG_REQUEST_KEY = "SportInteractiveRequestKey"
        const val SPORT_INTERACTIVE_DIALOG_REQUEST_KEY_EVENT_ID = "SportInteractiveRequestKeyEventId"
        const val SPORT_INTERACTIVE_DIALOG_REQUEST_KEY_EVENT_TYPE = "SportInteractiveRequestKeyEventType"
        const val SPORT_INTERACTIVE_REMIND_DIALOG_REQUEST_KEY = "SportInteractiveRemindRequestKey"
        const val SPORT_INTERACTIVE_DIALOG_TRACKING_REQUEST_KEY_MODULE = "SportInteractiveTrackingRequestKey"
        const val SPORT_INTERACTIVE_DIALOG_TRACKING_REQUEST_KEY = "SportInteractiveTrackingRequestKey"
    }

    /**
     * Each proxy is created on first use and kept by the fragment, while its views are attached
     * through initViews and released in onDestroyView, so the same instance serves every view this
     * fragment creates.
     */
    private val menuNavigationProxy: MenuNavigationProxy by lazy { MenuNavigationProxy() }
    private val headerProxy: HeaderProxy by lazy { HeaderProxy() }
    private val specificationsProxy: SpecificationsProxy by lazy { SpecificationsProxy() }
    private val lineUpProxy: LineUpProxy by lazy { LineUpProxy() }
    private val matchProgressionProxy: MatchProgressionProxy by lazy { MatchProgressionProxy() }
    private val liveScoreProxy: LiveScoreProxy by lazy { LiveScoreProxy() }
    private val fireStoreProxy: FireStoreProxy by lazy { FireStoreProxy() }

    @Inject
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Navigation arguments; only documentId is read, and it is handed to fireStoreProxy in
     * setupContent.
     */
    private val args: SportInteractiveDialogArgs by navArgs()
    private var firstLaunch = true

    /**
     * Kept so that a second back or close press while the exit animation runs returns early
     * instead of starting another navigateUp.
     */
    private var animatorSet: AnimatorSet? = null
    /**
     * Non-null only between onCreateView and onDestroyView; callbacks that may run later
     * (animations, Firestore responses, posted runnables) go through binding? rather than
     * requireBinding.
     */
    var binding: SportInteractiveFragmentBinding? = null
    /**
     * Throws IllegalStateException when the binding is null; used only in onCreateView and
     * setupContent, where it has just been set.
     */
    private fun requireBinding(): SportInteractiveFragmentBinding = checkNotNull(binding)

    /**
     * Registers a data listener for the chosen menu and maps both callback kinds onto update().
     * Success shows content with the list focusable. Error.Empty shows whatever title, header and
     * content it carries but disables the list. Any other response is ignored.
     */
    private fun observeFireStoreData(menuNavigation: MenuNavigation) {
        fireStoreProxy.addDataListener(menuNavigation, object : FireStoreProxy.EventsListener.FireStore {
            override fun refreshDocumentSnapshot(snapshot: DocumentSnapshot?) {
                // Snapshot processing runs in a coroutine of the view lifecycle scope, so pending
                // work is cancelled with the view.
                viewLifecycleOwner.lifecycleScope.launch {
                    // The menu selected when the snapshot arrives decides how it is read, not the
                    // menu this listener was registered for; with no selection the snapshot is
                    // dropped.
                    val currentSelectedMenu = menuNavigationProxy.currentSelectedMenu() ?: return@launch
                    when (val response = fireStoreProxy.processDataChanges(snapshot, currentSelectedMenu)) {
                        is FireStoreProxy.Response.Success -> update(
                            menuNavigation = currentSelectedMenu,
                            title = response.title,
                            header = response.header,
                            data = response.content.orEmpty(),
                            focusableEnabled = true,
                        )

                        is FireStoreProxy.Response.Error.Empty -> update(
                            menuNavigation = currentSelectedMenu,
                            title = response.title,
                            header = response.header,
                            data = response.content.orEmpty(),
                            focusableEnabled = false,
                        )

                        else -> {}
                    }
                }
            }

            // Responses that arrive already processed take the same Success and Empty branches as
            // snapshots, but run directly on the calling thread without a coroutine.
            override fun refreshResponse(response: FireStoreProxy.Response<String?, Match?, List<Any>?>?) {
                menuNavigationProxy.currentSelectedMenu()?.also { menu ->
                    when (response) {
                        is FireStoreProxy.Response.Success -> update(
                            menuNavigation = menu,
                            title = response.title,
                            header = response.header,
                            data = response.content.orEmpty(),
                            focusableEnabled = true,
                        )

                        is FireStoreProxy.Response.Error.Empty -> update(
                            menuNavigation = menu,
                            title = response.title,
                            header = response.header,
                            data = response.content.orEmpty(),
                            focusableEnabled = false,
                        )

                        else -> {}
                    }
                }
            }
        })
    }

    /**
     * Fades out the sticky header, title, header container and content list while sliding the menu
     * to the right, then pops this destination and runs onEnd. The isStarted guard makes repeated
     * calls during the 500 ms animation return early, so a second call made during that time does
     * not start another navigateUp.
     */
    private fun animateOutAndNavigateUp(onEnd: () -> Unit = {}) {
        if (animatorSet?.isStarted == true) return

        animatorSet = AnimatorSet().also {
            // The menu slides by twice the _19sdp dimension; with no binding the distance is 0.
            val distanceX = binding?.vgvMenuNavigation?.resources?.getDimension(R.dimen._19sdp) ?: 0f
            it.playTogether(
                ObjectAnimator.ofFloat(binding?.tvStickyHeader, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(binding?.tvTitle, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(binding?.flHeaderContainer, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(binding?.vgvContents, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(binding?.vgvMenuNavigation, "translationX", 1f, distanceX * 2),
            )
            it.duration = 500
        }
        animatorSet?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // onEnd runs only after navigateUp has been requested, so results that callers
                // publish in onEnd follow the exit.
                findNavController().navigateUp()
                onEnd.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animatorSet?.start()
    }

    /**
     * Skips the fade when the title already shows the same text, so repeated updates for one
     * section do not flicker; otherwise the text is set and made visible as the 0 to 1 alpha
     * animation starts.
     */
    private fun setTitle(title: String) {
        binding?.also { binding ->
            if (binding.tvTitle.text.toString() != title) {
                animateAlphaIn(
                    view = binding.tvTitle,
                    onStart = {
                        binding.tvTitle.text = title
                        binding.tvTitle.visibility = View.VISIBLE
                    }
                )
            }
        }
    }

    /**
     * Shows the list for the selected section and rebinds it through the matching bind method.
     * isChangeAdapter is true when the current adapter belongs to another section or there is
     * none, and only then is the fade played; same-section refreshes bind at once. Example: a
     * LiveScoreAdapter is attached and LiveScore is selected, so the value is false and
     * bindLiveScore runs without animation.
     */
    private fun showContent(
        menuNavigation: MenuNavigation,
        data: List<Any>,
        focusableEnabled: Boolean,
    ) {
        // The sticky header belongs only to match progression; other sections hide it and clear
        // its text so stale text is not shown on return.
        if (menuNavigation.type != MenuNavigation.Type.MatchProgression) {
            hideStickyHeader()
            binding?.tvStickyHeader?.text = ""
        }
        binding?.vgvContents?.isVisible = true
        // False after an Error.Empty response; the focus handlers check isEnabled before
        // requesting focus on the list.
        binding?.vgvContents?.isEnabled = focusableEnabled
        // For Close the check gives true even over a SpecificationsAdapter, so the fade plays
        // although bindSpecifications is used again.
        val isChangeAdapter = when (binding?.vgvContents?.adapter) {
            is SpecificationsAdapter -> menuNavigation.type != MenuNavigation.Type.Specifications
            is MatchProgressAdapter -> menuNavigation.type != MenuNavigation.Type.MatchProgression
            is LineUpAdapter -> menuNavigation.type != MenuNavigation.Type.LineUp
            is LiveScoreAdapter -> menuNavigation.type != MenuNavigation.Type.LiveScore
            else -> true
        }
        val currentView = binding?.vgvContents
        when (menuNavigation.type) {
            // Close is shown with the specifications binding, whatever data arrives.
            MenuNavigation.Type.Specifications, MenuNavigation.Type.Close -> {
                animateAlphaIn(view = currentView, isStartAnimation = isChangeAdapter, onStart = { bindSpecifications(data) })
            }

            MenuNavigation.Type.LiveScore -> {
                animateAlphaIn(view = currentView, isStartAnimation = isChangeAdapter, onStart = { bindLiveScore(data) })
            }

            MenuNavigation.Type.MatchProgression -> {
                animateAlphaIn(view = currentView, isStartAnimation = isChangeAdapter, onStart = { bindMatchProgression(data) })
            }

            MenuNavigation.Type.LineUp -> {
                animateAlphaIn(view = currentView, isStartAnimation = isChangeAdapter, onStart = { bindLineUp(data) })
            }
        }
    }

    /**
     * Every Firestore response ends up here and is applied as title, then header, then content.
     * The header has to come before showContent, because refreshHeaderView reads the adapter and
     * selected position left by the previous section to decide whether goals start hidden.
     */
    private fun update(
        menuNavigation: MenuNavigation,
        title: String?,
        header: Match?,
        data: List<Any>,
        focusableEnabled: Boolean,
    ) {
        // A null or empty title falls back to a string resource for the section; Close gets an
        // empty string, which setTitle still fades in when the current text differs.
        val titleText = if (title.isNullOrEmpty()) {
            when (menuNavigation.type) {
                MenuNavigation.Type.LiveScore -> getString(R.string.sport_interactive_string_title_live_score)
                MenuNavigation.Type.MatchProgression -> getString(R.string.sport_interactive_string_title_match_progression)
                MenuNavigation.Type.LineUp -> getString(R.string.sport_interactive_string_title_line_up)
                MenuNavigation.Type.Specifications -> getString(R.string.sport_interactive_string_title_specifications)
                else -> ""
            }
        } else {
            title
        }
        setTitle(title = titleText)
        refreshHeaderView(header, menuNavigation)
        showContent(menuNavigation, data, focusableEnabled)
    }

    /**
     * Builds a fresh header binding for the section, with none for live score, and swaps it into
     * flHeaderContainer only when headerProxy.equalData reports a difference, so identical updates
     * leave the shown header alone.
     */
    private fun refreshHeaderView(header: Match?, menuNavigation: MenuNavigation) {
        val headerBinding: ViewBinding? = when (menuNavigation.type) {
            // Inflated without a parent, so the container's addView in bindHeaderView supplies
            // default layout params.
            MenuNavigation.Type.Specifications, MenuNavigation.Type.Close -> SportInteractiveHeaderStyleOneViewBinding.bind(
                layoutInflater.inflate(R.layout.sport_interactive_header_style_one_view, null)
            )

            MenuNavigation.Type.LiveScore -> null
            MenuNavigation.Type.MatchProgression -> SportInteractiveHeaderStyleFourViewBinding.bind(
                layoutInflater.inflate(R.layout.sport_interactive_header_style_four_view, null)
            )

            MenuNavigation.Type.LineUp -> SportInteractiveHeaderStyleThreeViewBinding.bind(
                layoutInflater.inflate(R.layout.sport_interactive_header_style_three_view, null)
            )
        }

        // -1 when the binding or list is gone.
        val selectIndex = binding?.vgvContents?.selectedPosition ?: -1
        // Goals start hidden if the previous header was hidden or the specifications list is past
        // its first row; e.g. selectedPosition 3 with a SpecificationsAdapter gives true.
        val isAtEndContent = binding?.vgvContents?.adapter is SpecificationsAdapter
                && selectIndex >= 1
        val isHideHeader = headerProxy.isPreviousHideState() || isAtEndContent
        // Compares the new binding and match with what the proxy currently shows; only a
        // difference leads to teardown and rebuild.
        val isDifferenceHeader = !headerProxy.equalData(headerBinding, header)

        if (isDifferenceHeader) {
            binding?.flHeaderContainer?.also {
                // Resets the container height to wrap content before the new header goes in,
                // dropping any fixed height it had.
                val layoutParams = it.layoutParams
                layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT
                it.layoutParams = layoutParams
            }
            binding?.flHeaderContainer?.removeAllViews()
            // The old header is removed from the container and the proxy's view references are
            // released before anything is bound again.
            headerProxy.destroyViews()
            // With no match the container stays empty and the proxy is told there is no current
            // match; bindLineUp then falls back to empty coach fields.
            if (header == null) {
                headerProxy.updateNullCurrentMatch()
            } else {
                animateAlphaIn(
                    view = binding?.flHeaderContainer,
                    isStartAnimation = !headerProxy.equalStyle(headerBinding),
                    onStart = {
                        bindHeaderView(header, isHideHeader, headerBinding)
                    },
                )
            }
        }
    }

    private fun setStickyHeaderText(text: String) {
        binding?.tvStickyHeader?.let {
            it.text = text
            it.visibility = View.VISIBLE
        }
    }

    /**
     * Each menu selection attaches the Firestore listener and publishes a tracking result with the
     * menu name under the tracking module key.
     */
    private fun publishMenuSelection(menuNavigation: MenuNavigation) {
        observeFireStoreData(menuNavigation)
        setFragmentResult(
            "DialogRequestKey",
            bundleOf(
                "DialogRequestKey" to SPORT_INTERACTIVE_DIALOG_TRACKING_REQUEST_KEY,
                SPORT_INTERACTIVE_DIALOG_TRACKING_REQUEST_KEY_MODULE to menuNavigation.name,
            ),
        )
    }

    /**
     * Runs onStart as a 500 ms 0 to 1 alpha animation begins, or runs it at once with no animation
     * when isStartAnimation is false. Binding happens in onStart, so new content appears at alpha
     * 0 and fades in.
     */
    private fun animateAlphaIn(
        view: View?,
        isStartAnimation: Boolean = true,
        onStart: () -> Unit,
        onEnd: () -> Unit = {},
    ) {
        if (isStartAnimation) {
            ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).also {
                it.duration = 500
                it.doOnStart { onStart.invoke() }
                it.doOnEnd { onEnd.invoke() }
                it.start()
            }
        } else {
            onStart.invoke()
        }
    }

    /**
     * Points the specifications proxy at the shared list and submits data; the unchecked cast
     * expects this section's response to hold Specifications items.
     */
    private fun bindSpecifications(data: List<Any>) {
        specificationsProxy.initViews(
            request = SpecificationsProxy.Request(vgvSpecifications = binding?.vgvContents)
        )
        specificationsProxy.submit(data as List<Specifications>)
    }

    /**
     * Line-up data is read as a list of two lists, index 0 for the home team and index 1 for the
     * away team. The header's selected team picks both the list and the coach fields. A missing
     * index or a null entry gives an empty list.
     */
    private fun bindLineUp(data: List<Any>) {
        lineUpProxy.initViews(request = LineUpProxy.Request(vgvLineUps = binding?.vgvContents))
        binding?.vgvContents?.isEnabled = true
        val list: MutableList<BaseLineUp>
        val coachName: String
        var coachPosition = ""
        if (headerProxy.isSelectedAwayTeam()) {
            list = (data.getOrNull(1) as List<BaseLineUp>?)?.toMutableList() ?: mutableListOf()
            coachName = headerProxy.currentMatch()?.teamTwo ?: ""
            coachPosition = headerProxy.currentMatch()?.teamTwoCoach ?: ""
        } else {
            list = (data.getOrNull(0) as List<BaseLineUp>?)?.toMutableList() ?: mutableListOf()
            coachName = headerProxy.currentMatch()?.teamOne ?: ""
            coachPosition = headerProxy.currentMatch()?.teamOneCoach ?: ""
        }
        // An empty team is shown as one placeholder row with id "content-empty-id", and the list
        // is disabled so it cannot take focus.
        if (list.isEmpty()) {
            lineUpProxy.submit(
                lineUps = listOf(
                    LineUp(id = "content-empty-id"),
                )
            )
            binding?.vgvContents?.isEnabled = false
        } else {
            // A coach row is put at the front only when a real player row exists and a coach name
            // or coach field is present. Example: [Header, player] becomes [Coach, Header,
            // player]. This shift is why the DPAD_UP rule looks for a Coach before position 1.
            val anyBaseLineUp = list.any { it is LineUp && it.id != "content-empty-id" }
            if (anyBaseLineUp) {
                if (coachName.isNotEmpty() || coachPosition.isNotEmpty()) {
                    list.add(
                        0,
                        LineUp.Coach(
                            name = coachName,
                            coach = coachPosition,
                        )
                    )
                }
            } else {
                // A list holding no real player row stays visible but is disabled.
                binding?.vgvContents?.isEnabled = false
            }
            lineUpProxy.submit(lineUps = list)
        }
    }

    /**
     * After submitting progression rows, the callback derives the sticky header text again, but
     * only while it is visible, so a refresh keeps it in line with the first attached row.
     */
    private fun bindMatchProgression(data: List<Any>) {
        matchProgressionProxy.initViews(
            request = MatchProgressionProxy.Request(vgvMatchProgression = binding?.vgvContents)
        )
        val matchProgressions = data as List<BaseMatchProgression>
        matchProgressionProxy.submit(matchProgressions = matchProgressions) {
            binding?.let { binding ->
                if (binding.tvStickyHeader.isVisible) {
                    // Only progression rows carry their adapter position as tag
                    val currentPosition = when (val firstView = binding.vgvContents.children.firstOrNull()) {
                        is TextView, is MatchProgressionHomeView, is MatchProgressionAwayView -> firstView.tag as? Int
                        else -> null
                    }
                    // A missing or non-Int tag gives -1, which getOrNull turns into null, leaving
                    // the sticky text unchanged.
                    val selectedItem = matchProgressions.getOrNull(currentPosition ?: -1)
                    // A header row supplies its name; a progression row supplies the header it
                    // belongs to.
                    val headerText = when (selectedItem) {
                        is MatchProgression.Header -> selectedItem.name
                        is MatchProgression -> selectedItem.header
                        else -> null
                    }
                    if (headerText.isNullOrEmpty().not()) {
                        showStickyHeaderText(headerText.orEmpty())
                    }
                }
            }
        }
    }

    /**
     * Registers the click listener before attaching views. Clicking a match with a non-empty
     * eventId plays the exit animation and then returns the event id and type to the caller; other
     * LiveScore kinds and empty ids are ignored.
     */
    private fun bindLiveScore(data: List<Any>) {
        liveScoreProxy.addEventsListener(object : IEventListener<LiveScore> {
            override fun onClickedItem(position: Int, data: LiveScore) {
                when (data) {
                    is LiveScore.Match -> {
                        if (data.eventId.isNotEmpty()) {
                            animateOutAndNavigateUp(
                                onEnd = {
                                    setFragmentResult(
                                        "DialogRequestKey",
                                        bundleOf(
                                            "DialogRequestKey" to SPORT_INTERACTIVE_DIALOG_REQUEST_KEY,
                                            SPORT_INTERACTIVE_DIALOG_REQUEST_KEY_EVENT_ID to data.eventId,
                                            SPORT_INTERACTIVE_DIALOG_REQUEST_KEY_EVENT_TYPE to data.eventType,
                                        )
                                    )
                                }
                            )
                        }
                    }
                }
            }
        })
        liveScoreProxy.initViews(request = LiveScoreProxy.Request(vgvLiveScores = binding?.vgvContents))
        liveScoreProxy.submit(liveScores = data as List<LiveScore>)
    }

    /**
     * Adds the header root to the container when there is one, wires the line-up team selector
     * callbacks, then fills the header with the match; goalsHidden starts it with goals hidden
     * when the list was past its top.
     */
    private fun bindHeaderView(
        header: Match,
        hideHeader: Boolean,
        headerBinding: ViewBinding?,
    ) {
        val context = requireContext()
        if (headerBinding != null) {
            binding?.flHeaderContainer?.addView(headerBinding.root)
        }
        headerProxy.initViews(
            HeaderProxy.Request(
                context = context,
                headerViewBinding = headerBinding,
                lineUpTeamEventsListener = object : IEventListener<LineUpTeam> {
                    // Changing the selected team publishes the current menu again, which registers
                    // a fresh listener; the next update binds the other team's list through
                    // bindLineUp.
                    override fun onSelectedItem(position: Int) {
                        menuNavigationProxy.currentSelectedMenu()?.also { menu ->
                            publishMenuSelection(menu)
                        }
                    }

                    // Moves focus from the team selector into the list only when the list has a
                    // real player row; it returns true either way, so the key counts as handled
                    // even when focus stays.
                    override fun dispatchKeyEvents(keyEvent: KeyEvent): Boolean {
                        val data = (binding?.vgvContents?.adapter as? LineUpAdapter)?.data()
                        data?.also { listBaseLineUp ->
                            val isNotEmpty = listBaseLineUp.any { it is LineUp && it.id != "content-empty-id" }
                            if (isNotEmpty) {
                                binding?.vgvContents?.requestFocus()
                            }
                        }
                        return true
                    }
                },
            )
        )
        headerProxy.refresh(
            match = header,
            goalsHidden = hideHeader
        )
    }

    /**
     * Prepares the shared content list, wires the menu and Firestore proxies, and submits the menu
     * items, which leads to the first selection. It adds listeners to the current views, so it
     * runs once per view, from onViewCreated.
     */
    private fun setupContent() {
        requireBinding().also { views ->
            (views.vgvContents.itemAnimator as SimpleItemAnimator?)?.also {
                it.supportsChangeAnimations = false
            }

            views.vgvContents.itemAnimator = null

            // When match progression scrolling settles, the first attached child gives the sticky
            // text: a TextView header supplies its text, and progression rows supply their header.
            views.vgvContents.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (menuNavigationProxy.currentSelectedMenu()?.type) {
                        MenuNavigation.Type.MatchProgression -> {
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                var text: String? = null
                                when (val header = recyclerView.children.firstOrNull()) {
                                    is TextView -> text = header.text.toString()
                                    is MatchProgressionHomeView -> text = header.header()
                                    is MatchProgressionAwayView -> text = header.header()
                                }
                                if (text.isNullOrEmpty().not()) {
                                    showStickyHeaderText(text.orEmpty())
                                }
                            }
                        }

                        else -> {}
                    }
                }
            })

            // Selecting a row updates the sticky header and whether the header shows goals.
            views.vgvContents.setEventsListener(object : IEventListener<Void> {
                override fun onSelectedItem(position: Int, data: Void?, viewHolder: RecyclerView.ViewHolder?) {
                    updateStickyForPosition(position)
                }

                override fun dispatchKeyEvents(keyEvent: KeyEvent): Boolean {
                    // DPAD_UP on a line-up list sends focus to the team selector from the top
                    // rows. This happens at position 2 under a Header row, at position 1 under the
                    // Coach row, or at position 0 unless that row is the empty placeholder.
                    // Returning true consumes the key; other cases fall through to default
                    // handling.
                    if (keyEvent.action == KeyEvent.ACTION_DOWN && keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                        when (views.vgvContents.adapter) {
                            is LineUpAdapter -> {
                                val adapter = (views.vgvContents.adapter as LineUpAdapter)
                                val position = views.vgvContents.selectedPosition
                                val preItem = adapter.item(position - 1)
                                if (position == 2 && preItem is LineUp.Header) {
                                    headerProxy.focusLineUpTeam()
                                    return true
                                } else if (position == 1 && preItem is LineUp.Coach) {
                                    headerProxy.focusLineUpTeam()
                                    return true
                                } else if (position == 0) {
                                    val currentItem = adapter.item(position)
                                    if (currentItem?.id == "content-empty-id") {
                                        // do nothing
                                    } else {
                                        headerProxy.focusLineUpTeam()
                                        return true
                                    }
                                }
                            }
                        }
                    } else if (keyEvent.action == KeyEvent.ACTION_DOWN && keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        // DPAD_DOWN on the last line-up row wraps around: the list goes back to
                        // row 0 and the other team is selected, so the remote cycles home, away,
                        // home. The key is consumed even if neither team is selected.
                        when (views.vgvContents.adapter) {
                            is LineUpAdapter -> {
                                val adapter = (views.vgvContents.adapter as LineUpAdapter)
                                val toIndex = adapter.size()
                                val position = views.vgvContents.selectedPosition
                                if (position == toIndex - 1) {
                                    if (headerProxy.isSelectedHomeLineUpTeam()) {
                                        views.vgvContents.selectedPosition = 0
                                        headerProxy.selectAwayLineUpTeam()
                                    } else if (headerProxy.isSelectedAwayLineUpTeam()) {
                                        views.vgvContents.selectedPosition = 0
                                        headerProxy.selectHomeLineUpTeam()
                                    }
                                    return true
                                }
                            }
                        }
                    }

                    // Keys not consumed above go to the listener's default handling.
                    return super.dispatchKeyEvents(keyEvent)
                }
            })

            menuNavigationProxy.also { proxy ->
                proxy.setOnEventsListener(onEventsListener = object : IEventListener<MenuNavigation> {
                    // A click on Close exits. Any other click moves focus into the content: for
                    // line-up the team selector is tried first, and the list is used only if that
                    // fails and the list is enabled.
                    override fun onClickedItem(position: Int, data: MenuNavigation) {
                        when (data.type) {
                            MenuNavigation.Type.Close -> animateOutAndNavigateUp()
                            else -> when (menuNavigationProxy.currentSelectedMenu()?.type) {
                                MenuNavigation.Type.LineUp -> if (headerProxy.focusLineUpTeam().not()) {
                                    binding?.vgvContents?.also { if (it.isEnabled) it.requestFocus() }
                                }

                                else -> binding?.vgvContents?.also { if (it.isEnabled) it.requestFocus() }
                            }
                        }
                    }

                    // Selecting a menu item loads its section through publishMenuSelection,
                    // including Close.
                    override fun onSelectedItem(position: Int, data: MenuNavigation) {
                        publishMenuSelection(data)
                        when (data.type) {
                            MenuNavigation.Type.Close -> {
                                // do nothing
                            }

                            else -> {}
                        }
                    }
                })
                // The first selection made by the proxy loads its section the same way a user
                // selection does; a null item loads nothing.
                proxy.setOnFirstSelectedMenuNavigation(object : MenuNavigationProxy.EventsListener.FirstSelectedMenuNavigation {
                    override fun onFirstSelectedMenuNavigation(item: MenuNavigation?) {
                        item?.also { publishMenuSelection(it) }
                    }
                })
                // A left key press on the menu hands focus to the content side: the team selector
                // for line-up, or the list for other sections if it is enabled.
                proxy.setOnPressKeyLeftMenuNavigation(object : MenuNavigationProxy.EventsListener.PressKeyLeftMenuNavigation {
                    override fun onPressKeyLeftMenuNavigation(item: MenuNavigation?) {
                        when (menuNavigationProxy.currentSelectedMenu()?.type) {
                            MenuNavigation.Type.LineUp -> {
                                headerProxy.focusLineUpTeam()
                            }

                            else -> binding?.vgvContents?.also { if (it.isEnabled) it.requestFocus() }
                        }
                    }
                })
                // Attaches the menu list, then submits fakeMenuNavigations with an entry
                // animation.
                proxy.initViews(
                    MenuNavigationProxy.Request(
                        vgvMenuNavigation = views.vgvMenuNavigation
                    )
                )
                proxy.submit(
                    menuNavigations = fakeMenuNavigations,
                    hasAnimation = true
                )
            }

            // The navigation argument's document id is passed to the proxy, and the listener lets
            // the proxy ask which menu is current.
            fireStoreProxy.also { proxy ->
                proxy.updateDocumentId(documentId = args.documentId)
                proxy.setEventsListener(object : FireStoreProxy.EventsListener {
                    override fun getCurrentMenuNavigation(): MenuNavigation? {
                        return menuNavigationProxy.currentSelectedMenu()
                    }
                })
            }
        }
    }

    /**
     * For rows 0 through the first non-header row, goals show and the sticky header hides;
     * non-progression lists past row 0 hide the goals. Example: data [Header, Header, Match, ...]
     * gives firstMatchIndex 2. Position 2 still shows goals; position 3 hides them and, if the
     * sticky header is hidden, shows the first Header's name.
     */
    private fun updateStickyForPosition(position: Int) {
        val contents = binding?.vgvContents ?: return
        if (position < 1) {
            hideStickyHeader()
            headerProxy.animationShowGoals()
            return
        }

        val adapter = contents.adapter
        if (adapter !is MatchProgressAdapter) {
            hideStickyHeader()
            headerProxy.animationHideGoals()
            return
        }

        // A list of headers only gives -1 and is treated like the top.
        val firstMatchIndex = adapter.data().indexOfFirst { it !is MatchProgression.Header }
        if (firstMatchIndex == -1) {
            hideStickyHeader()
            headerProxy.animationShowGoals()
            return
        }

        if (position <= firstMatchIndex) {
            hideStickyHeader()
            headerProxy.animationShowGoals()
            return
        }

        val isVisibleStickyHeader = binding?.tvStickyHeader?.isVisible == true
        if (isVisibleStickyHeader.not()) {
            // Uses the first Header in the data, not the one nearest the selection; the scroll
            // listener later replaces it with the first attached row's header.
            val stickyHeader = adapter.data().find { it is MatchProgression.Header } as? MatchProgression.Header
            if (stickyHeader != null) {
                showStickyHeaderText(stickyHeader.name)
            }
        }

        headerProxy.animationHideGoals()
    }

    /**
     * Ignored unless match progression is the current menu; posted to the view so the text changes
     * after the current layout or scroll pass.
     */
    private fun showStickyHeaderText(headerText: String) {
        val type = menuNavigationProxy.currentSelectedMenu()?.type
        if (type != MenuNavigation.Type.MatchProgression) return
        val view = binding?.tvStickyHeader
        view?.post { setStickyHeaderText(headerText) }
    }

    /**
     * GONE, so the space it took is released for layout.
     */
    private fun hideStickyHeader() {
        binding?.tvStickyHeader?.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Full-screen transparent theme without a title, set in onCreate so it applies when the
        // dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.Theme_Tv_Dialog_FullScreen_Transparent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.also { it.setWindowAnimations(R.style.Dialog_Animation) }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        // Not cancelable, so the key listener below decides what back does: it can move focus
        // before any exit.
        dialog.setCancelable(false)
        // Every key reaches handleKeyAction with its scan code first. Back on release returns
        // focus to the menu when the team selector or a line-up row is focused, and otherwise
        // plays the exit animation.
        dialog.setOnKeyListener { dialog, keyCode, event ->
            handleKeyAction(keyCode, event.scanCode)
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                when {
                    headerProxy.isFocusLineUpTeams() -> {
                        menuNavigationProxy.requestFocus()
                    }

                    else -> when {
                        binding?.vgvContents?.focusedChild != null -> {
                            val sizeContent = (binding?.vgvContents?.adapter as? LineUpAdapter)?.size()
                            // Only a LineUpAdapter gives a size; for other adapters the range is
                            // empty, so back from their rows closes the dialog. Example: size 5
                            // and selectedPosition 3 send focus to the menu.
                            if ((0 until (sizeContent ?: 0)).contains(binding?.vgvContents?.selectedPosition)) {
                                menuNavigationProxy.requestFocus()
                            } else {
                                animateOutAndNavigateUp()
                            }
                        }

                        else -> {
                            animateOutAndNavigateUp()
                        }
                    }
                }
                // Back is consumed only on key up; back on key down and all other keys return
                // false.
                return@setOnKeyListener true
            }
            false
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the container; the dialog fragment adds the root itself.
        binding = SportInteractiveFragmentBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    /**
     * Proxies release their views and the Firestore listener is released before the binding is
     * cleared, so posted or animated callbacks that run later find a null binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        Logger.debug("Robin -> onDestroyView()")
        menuNavigationProxy.destroyViews()
        specificationsProxy.destroyViews()
        lineUpProxy.destroyViews()
        liveScoreProxy.destroyViews()
        matchProgressionProxy.destroyViews()
        headerProxy.destroyViews()
        fireStoreProxy.release()
        binding = null
    }

    /**
     * setupContent depends on the binding created in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.debug("Robin -> onViewCreated()")
        setupContent()
    }
}
