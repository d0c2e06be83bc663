/*
 * Runs the sport section of the app. A one-row main menu switches between the videos, live,
 * schedule and home screens. A second one-row sub menu lists either tournaments or video
 * structures, and choosing an entry there opens or reloads the schedule or video fragment.
 * Main-menu choices are posted through delayTimeHandler, and the tournament and structure lists
 * come from SportViewModel observers whose results ResourceProxy splits into callbacks.
 * videosMode, selectedIndex and backgroundState carry state between these steps, and a local
 * broadcast receiver, registered on resume and removed on destroy, can move the main menu to the
 * schedule or live item.
 */
package com.talmeza.app.tv.sport

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.transition.TransitionManager
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup

import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView

import com.talmeza.app.tv.BaseActivity
import com.talmeza.app.tv.BaseFragment
import com.talmeza.app.tv.R
import com.talmeza.app.tv.sport.adapter.SportMenuMainAdapter
import com.talmeza.app.tv.sport.adapter.SportMenuSubAdapter
import com.talmeza.app.tv.sport.adapter.SportVideosMenuSubAdapter
import com.talmeza.app.tv.sport.home.SportHomeFragment
import com.talmeza.app.tv.sport.live.SportLiveFragment
import com.talmeza.app.tv.sport.schedule.SportScheduleFragment
import com.talmeza.app.tv.sport.video.SportVideoFragment
import com.talmeza.modules.callback.OnDispatchKeyEvent
import com.talmeza.modules.callback.OnKeyDownListener
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.model.SportTournament
import com.talmeza.modules.core.model.VodStructure
import com.talmeza.modules.utils.DelayTimeHandler

import java.util.concurrent.atomic.AtomicInteger

import jp.wasabeef.recyclerview.animators.FadeInDownAnimator
import jp.wasabeef.recyclerview.animators.FadeInUpAnimator

import kotlinx.coroutines.delay

class SportActivity : BaseActivity() {
    // the views of the layout, looked up by id (these files read them through the synthetic view properties)
    val vgv_menu_main: com.talmeza.app.tv.view.CustomVerticalGridView get() = findViewById(R.id.vgv_menu_main)
    val vgv_menu_sub: com.talmeza.app.tv.view.CustomVerticalGridView get() = findViewById(R.id.vgv_menu_sub)
    val v_background_menu: android.view.View get() = findViewById(R.id.v_background_menu)
    val tv_error: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.tv_error)
    val iv_background: com.facebook.drawee.view.SimpleDraweeView get() = findViewById(R.id.iv_background)
    val cl_container: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById(R.id.cl_container)
    val cl_root: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById(R.id.cl_root)

    // 0 = home background shown, 1 = schedule background shown
    private val backgroundState = AtomicInteger(0)

    /**
     * Set in initComponents during onCreate, before onResume registers the receiver that reads it.
     */
    private lateinit var mainMenuNames: Array<String>
    private lateinit var sportViewModel: SportViewModel
    private lateinit var sportMenuMainAdapter: SportMenuMainAdapter
    /**
     * Both sub-menu adapters stay null until their list is first shown and are replaced by a new
     * instance on each later showing, so every call on them is a safe call.
     */
    private var sportMenuSubAdapter: SportMenuSubAdapter? = null
    private var sportVideosMenuSubAdapter: SportVideosMenuSubAdapter? = null
    private var delayTimeHandler: DelayTimeHandler? = null
    /**
     * Index of the tournament to preselect when the tournament sub menu is filled. It starts at 0
     * and only the "ClickMenuSub" broadcast changes it, so it keeps its last value across later
     * schedule visits.
     */
    private var selectedIndex: Int = 0
    /**
     * True while the sub menu holds video structures rather than tournaments; the sub-menu
     * selection listener reads it to choose which adapter's list to index.
     */
    private var videosMode: Boolean = false

    /**
     * Handles two local broadcast actions, both registered in onResume. "ClickMenuSub" moves the
     * main menu to the schedule item with a given tournament preselected, and "ClickSportLiveSub"
     * moves it to the live item.
     */
    private val clickMenuSubListener = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "ClickMenuSub") {
                // The schedule item is found by name, ignoring case, while the main selection
                // listener picks screens by array position, so this name must sit at index 2 for
                // the broadcast to reach the schedule screen; if no name matches, the broadcast is
                // ignored.
                val indexScheduleMenu = mainMenuNames.indices.firstOrNull {
                    mainMenuNames[it].equals("Lịch đấu", true)
                } ?: return
                val idTournament = intent?.getStringExtra("IdMenuSub")
                // Looks the tournament id up in the list cached on the view model. With no cached
                // list the receiver returns, and with no match indexOfFirst gives -1 and nothing
                // changes; for cached ids a, b, c and extra c the index is 2.
                val indexTournaments =
                    sportViewModel.sportTournaments?.indexOfFirst { it.id == idTournament }
                        ?: return
                if (indexTournaments >= 0) {
                    // selectedIndex is set before the menu selection in the same block, so the
                    // tournament list that the schedule screen shows next preselects the requested
                    // tournament.
                    delayTimeBeforePerformTasks(250) {
                        selectedIndex = indexTournaments
                        sportMenuMainAdapter.setSelectedPosition(indexScheduleMenu, true)
                        vgv_menu_main.setSelectedPosition(indexScheduleMenu)
                    }
                }
            } else if (intent?.action == "ClickSportLiveSub") {
                // The live item is found by name in the same way, and the broadcast does nothing
                // when no name matches.
                val indexLiveMenu =
                    mainMenuNames.indices.firstOrNull { mainMenuNames[it].equals("Trực tiếp", true) }
                        ?: return

                if (indexLiveMenu >= 0) {
                    delayTimeBeforePerformTasks(250) {
                        sportMenuMainAdapter.setSelectedPosition(indexLiveMenu, true)
                        vgv_menu_main.setSelectedPosition(indexLiveMenu)
                    }
                }
            }
        }
    }

    /**
     * Builds the view model, reads the menu names, creates the delay handler and sets up both
     * grids, including where a down or up key moves focus among the main menu, the sub menu and
     * the current fragment. It must run before initEventsListener, whose listeners use the adapter
     * and handler created here.
     */
    private fun initComponents() {
        sportViewModel = ViewModelProvider(this, SavedStateViewModelFactory(application, this)).get(
            SportViewModel::class.java
        )
        mainMenuNames = resources.getStringArray(R.array.sport_menu_main)
        // The handler is added as an observer of this activity's lifecycle, and selection work is
        // handed to it through post.
        delayTimeHandler = DelayTimeHandler().apply {
            this.setFirstRun(false)
            lifecycle.addObserver(this)
        }

        sportMenuMainAdapter = SportMenuMainAdapter(this)
        vgv_menu_main.setGravity(Gravity.CENTER)
        // One column per name keeps the whole main menu in a single row; four names give four
        // columns.
        vgv_menu_main.setNumColumns(mainMenuNames.size)
        vgv_menu_main.setColumnWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        vgv_menu_main.setAdapter(sportMenuMainAdapter)
        vgv_menu_main.itemAnimator = FadeInDownAnimator().apply {
            addDuration = 700
            changeDuration = 100
            removeDuration = 700
            moveDuration = 100
        }
        // A down key from the main menu moves focus to the sub menu when it is visible and counts
        // as handled. Otherwise the result is what the current BaseFragment's
        // isRequestForcusFragment returns, or false when the current fragment is not a
        // BaseFragment.
        vgv_menu_main.onKeyDownToOtherViewFunc = setOnKeyDownToOtherViewFunc@{
            if (vgv_menu_sub.visibility == View.VISIBLE) {
                vgv_menu_sub.requestFocus()
                return@setOnKeyDownToOtherViewFunc true
            }

            val currentFrag = currentFragment()
            val curHasFocus = (currentFrag as? BaseFragment)?.isRequestForcusFragment() ?: false

            return@setOnKeyDownToOtherViewFunc curHasFocus
        }

        vgv_menu_sub.setGravity(Gravity.CENTER)
        vgv_menu_sub.setColumnWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        // An up key from the sub menu returns focus to the main menu when it is visible and
        // otherwise reports false.
        vgv_menu_sub.onKeyUpToOtherViewFunc = setOnKeyUpToOtherViewFunc@{
            if (vgv_menu_main.visibility == View.VISIBLE) {
                vgv_menu_main.requestFocus()
                return@setOnKeyUpToOtherViewFunc true
            }

            return@setOnKeyUpToOtherViewFunc false
        }
        vgv_menu_sub.itemAnimator = FadeInUpAnimator().apply {
            addDuration = 700
            changeDuration = 100
            removeDuration = 700
            moveDuration = 100
        }
        // A down key from the sub menu goes straight to the current fragment, using the same
        // BaseFragment check as the main menu.
        vgv_menu_sub.onKeyDownToOtherViewFunc = setOnKeyDownToOtherViewFunc@{
            val currentFrag = currentFragment()
            val curHasFocus = (currentFrag as? BaseFragment)?.isRequestForcusFragment() ?: false

            return@setOnKeyDownToOtherViewFunc curHasFocus
        }
    }

    /**
     * Wires the selection listeners of both grids. Each marks the new position on its adapter at
     * once and posts the screen or fragment change through delayTimeHandler.
     */
    private fun initEventsListener() {
        vgv_menu_main.addOnChildViewHolderSelectedListener(object :
            OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: RecyclerView?,
                child: RecyclerView.ViewHolder?,
                position: Int,
                subposition: Int
            ) {
                // Negative positions are ignored, so the lookups below only index real items.
                if (position < 0) {
                    return
                }

                sportMenuMainAdapter.setSelectedPosition(vgv_menu_main.getSelectedPosition())
                // videosMode is cleared at once and set again only inside the posted block for the
                // videos item, so until that block runs the sub-menu listener treats the sub menu
                // as tournaments.
                videosMode = false
                delayTimeHandler?.post {
                    // Index 0 shows videos, 1 live, 2 schedule and 3 home. Matching is by name, so
                    // a name repeated in the array maps to its earliest branch: if names[3] equals
                    // names[1], position 3 shows the live screen. With distinct names, positions
                    // past 3 change nothing.
                    val item = mainMenuNames[position]

                    when {
                        item == mainMenuNames[0] -> {
                            videosMode = true
                            showVideosScreen()
                        }
                        item == mainMenuNames[1] -> showLiveScreen()
                        item == mainMenuNames[2] -> showScheduleScreen()
                        item == mainMenuNames[3] -> showHomeScreen()
                    }
                }
            }
        })

        vgv_menu_sub.addOnChildViewHolderSelectedListener(object :
            OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: RecyclerView?,
                child: RecyclerView.ViewHolder?,
                position: Int,
                subposition: Int
            ) {
                if (position < 0) {
                    return
                }

                // In tournament mode the selected item's season id opens or reloads the schedule
                // fragment; in videos mode the structure id does the same for the video fragment.
                if (!videosMode) {
                    sportMenuSubAdapter?.setSelectedPosition(vgv_menu_sub.getSelectedPosition())
                    delayTimeHandler?.post {
                        // The list is read when the posted block runs and is indexed by the
                        // callback's position; an empty or missing list ends the block.
                        val items = sportMenuSubAdapter?.currentList ?: mutableListOf()
                        if (items.isEmpty()) {
                            return@post
                        }

                        val sportTournament = items[position]
                        val seasonId = sportTournament.season.id
                        // Any nonzero isStage counts as a rank group, so isStage 2 gives
                        // isRankGroup true and 0 gives false.
                        val rankGroup = sportTournament.isStage
                        var isRankGroup = false
                        if (rankGroup != 0) {
                            isRankGroup = true
                        }

                        // A tournament with an empty season id opens nothing.
                        if (seasonId.isEmpty()) {
                            return@post
                        }

                        val currentFragment = currentFragment()

                        // A schedule fragment already on screen is reloaded in place. Otherwise a
                        // new one receives "SeasonId" and "RankGroup" as arguments and is added to
                        // the back stack.
                        if (currentFragment is SportScheduleFragment) {
                            currentFragment.loadData(true, seasonId, isRankGroup)
                        } else {
                            val bundle = Bundle().apply {
                                this.putString("SeasonId", seasonId)
                                this.putBoolean("RankGroup", isRankGroup)
                            }
                            showFragment(
                                bundle, SportScheduleFragment(), false, false,
                                clearBackStack = false, addToBackStack = true
                            )
                        }
                    }
                } else {
                    sportVideosMenuSubAdapter?.updateSelection(
                        vgv_menu_sub.getSelectedPosition()
                    )
                    delayTimeHandler?.post {
                        val items = sportVideosMenuSubAdapter?.currentList ?: mutableListOf()
                        if (items.isEmpty()) {
                            return@post
                        }

                        // Same flow for video structures: an empty id opens nothing, a shown
                        // SportVideoFragment is reloaded with the id, and otherwise a new one
                        // receives it as "StructureIdVideo".
                        val vodStructure = items[position]
                        val id = vodStructure.id
                        if (id.isEmpty()) {
                            return@post
                        }

                        val currentFragment = currentFragment()

                        if (currentFragment is SportVideoFragment) {
                            currentFragment.reloadData(true, id)
                        } else {
                            val bundle = Bundle().apply {
                                this.putString("StructureIdVideo", id)
                            }
                            showFragment(
                                bundle, SportVideoFragment(), false, false,
                                clearBackStack = false, addToBackStack = true
                            )
                        }
                    }
                }
            }
        })
    }

    /**
     * Observes tournaments from the view model. The three error callbacks show their message and
     * the fourth hides the error text. The fast-access, cached and server callbacks, named by
     * their log labels, pass the list to onCallback.
     */
    private fun loadSportTournaments() {
        // A non-empty list is cached on the view model and shown. An empty list shows the
        // not-found error and hides the sub menu and its background only when forcusRequest is
        // true. Fast-access data passes false, so an empty fast result changes nothing, while an
        // empty server result shows the error.
        fun onCallback(items: List<SportTournament>, forcusRequest: Boolean = true) {
            if (items.isNotEmpty()) {
                sportViewModel.sportTournaments = items
                showSportTournaments(items)
            } else {
                if (forcusRequest) {
                    showErrorText(getString(R.string.error_not_found_data))
                    vgv_menu_sub.visibility = View.GONE
                    v_background_menu.visibility = View.GONE
                }
            }
        }

        // startTime is taken once, so each logged time is the milliseconds from this call to that
        // callback.
        val startTime = System.currentTimeMillis()
        sportViewModel.observeTournaments({ tournamentResponse ->
            tournamentResponse.observe(this, Observer { result ->
                ResourceProxy<List<SportTournament>>(
                    result,
                    { messageErr ->
                        showErrorText(messageErr)
                    },
                    { messageErr, _ ->
                        showErrorText(messageErr)
                    },
                    { messageErr, _ ->
                        showErrorText(messageErr)
                    },
                    {
                        tv_error.visibility = View.GONE
                    },
                    {
                        onCallback(it, false)
                        Log.d(
                            "SportTv",
                            "Time onFastAccessDataFunc getSportTournaments: " +
                                    "${System.currentTimeMillis() - startTime}, $it, ${this@SportActivity}"
                        )
                    },
                    {
                        onCallback(it)
                        Log.d(
                            "SportTv",
                            "Time onCachedDataFunc getSportTournaments: " +
                                    "${System.currentTimeMillis() - startTime}, $it, ${this@SportActivity}"
                        )
                    },
                    {
                        onCallback(it)
                        Log.d(
                            "SportTv",
                            "Time onServerDataFunc getSportTournaments: " +
                                    "${System.currentTimeMillis() - startTime}, $it, ${this@SportActivity}"
                        )
                    }).dispatch()
            })
        }, this)
    }

    companion object

    /**
     * Hiding the sub menu means a down key from the main menu goes to the live fragment.
     */
    private fun showLiveScreen() {
        // getAndSet stores 1 and returns the previous state in one step. The drawable loads only
        // when the previous state was 0, as when coming from home, so moving among the live,
        // schedule and videos screens keeps the current background.
        val prev = backgroundState.getAndSet(1) != 1
        if (prev) {
            loadBackground(iv_background, R.drawable.background_sport_schedule)
        }
        cl_container.removeAllViews()
        // TransitionManager exists from API 19 (KITKAT). beginDelayedTransition must come before
        // the visibility changes so the next layout of cl_root is animated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            TransitionManager.beginDelayedTransition(cl_root)
        }
        vgv_menu_sub.visibility = View.GONE
        v_background_menu.visibility = View.GONE
        showFragment(
            null, SportLiveFragment(), false, false,
            clearBackStack = false, addToBackStack = true
        )
    }

    /**
     * Fills the sub menu with tournaments but opens no fragment itself; the schedule fragment is
     * opened by the sub-menu selection listener.
     */
    private fun showScheduleScreen() {
        val prev = backgroundState.getAndSet(1) != 1
        if (prev) {
            loadBackground(iv_background, R.drawable.background_sport_schedule)
        }
        cl_container.removeAllViews()
        // use the cached tournaments when available, otherwise load them
        val tournaments = sportViewModel.sportTournaments ?: emptyList()
        if (tournaments.isEmpty()) {
            loadSportTournaments()
        } else {
            showSportTournaments(tournaments)
        }
    }

    /**
     * Home alone uses state 0, so its drawable reloads only when arriving from another screen; the
     * sub menu is hidden as on the live screen.
     */
    private fun showHomeScreen() {
        val prev = backgroundState.getAndSet(0) != 0
        if (prev) {
            loadBackground(iv_background, R.drawable.background_sport_home)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            TransitionManager.beginDelayedTransition(cl_root)
        }

        vgv_menu_sub.visibility = View.GONE
        v_background_menu.visibility = View.GONE
        showFragment(
            null, SportHomeFragment(), false, false,
            clearBackStack = false, addToBackStack = true
        )
    }

    /**
     * On each successful structure load, a fresh SportVideosMenuSubAdapter is created and the sub
     * menu is sized to one row and revealed. The list is then submitted, and after 250 ms the
     * first item is selected in both grid and adapter.
     */
    private fun showVideosScreen() {
        val prev = backgroundState.getAndSet(1) != 1
        if (prev) {
            loadBackground(iv_background, R.drawable.background_sport_schedule)
        }
        cl_container.removeAllViews()
        loadStructures(
            onSuccessFunc = { structures ->
                vgv_menu_sub.setNumColumns(structures.size)
                sportVideosMenuSubAdapter = SportVideosMenuSubAdapter(this)
                vgv_menu_sub.setAdapter(sportVideosMenuSubAdapter)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(cl_root)
                }
                vgv_menu_sub.visibility = View.VISIBLE
                v_background_menu.visibility = View.VISIBLE

                delayTimeBeforePerformTasks {
                    sportVideosMenuSubAdapter?.submitList(structures.toMutableList())
                    // The selection is set only after this 250 ms pause that follows submitList.
                    delay(250)

                    // reset select
                    vgv_menu_sub.setSelectedPosition(0)
                    sportVideosMenuSubAdapter?.updateSelection(0, true)
                }
            }
        )
    }

    /**
     * Works like loadSportTournaments, but a non-empty list goes to onSuccessFunc instead of the
     * view model cache. The fourth callback does nothing, and an eighth, logged as server data not
     * changed, only logs. An empty list shows the not-found error for cached or server data and is
     * ignored for fast-access data; in both cases the sub menu stays as it was.
     */
    private fun loadStructures(
        onSuccessFunc: (items: List<VodStructure>) -> Unit
    ) {
        val onCallback: (items: List<VodStructure>, forcusRequest: Boolean) -> Unit =
            { items, forcusRequest ->
                if (items.isNotEmpty()) {
                    onSuccessFunc(items)
                } else {
                    if (forcusRequest) {
                        showErrorText(getString(R.string.error_not_found_data))
                    }
                }
            }

        val startTime = System.currentTimeMillis()
        sportViewModel.observeVodStructures(
            func = { result ->
                result.observe(this, Observer { result1 ->
                    ResourceProxy<List<VodStructure>>(
                        result1,
                        { messageErr ->
                            showErrorText(messageErr)
                        },
                        { messageErr, _ ->
                            showErrorText(messageErr)
                        },
                        { messageErr, _ ->
                            showErrorText(messageErr)
                        },
                        {},
                        {
                            onCallback(it, false)
                            Log.d(
                                "SportTv",
                                "Time onFastAccessDataFunc Structure: " +
                                        "${System.currentTimeMillis() - startTime}, $it"
                            )
                        },
                        {
                            onCallback(it, true)
                            Log.d(
                                "SportTv",
                                "Time onCachedDataFunc Structure: " +
                                        "${System.currentTimeMillis() - startTime}, $it"
                            )
                        },
                        {
                            onCallback(it, true)
                            Log.d(
                                "SportTv",
                                "Time onServerDataFunc Structure: " +
                                        "${System.currentTimeMillis() - startTime}, $it"
                            )
                        },
                        {
                            Log.d(
                                "SportTv",
                                "Time onServerDataNotChangeFunc Structure: " +
                                        "${System.currentTimeMillis() - startTime}, $it"
                            )
                        }
                    ).dispatch()
                })
            },
            lifeCycleOwner = this
        )
    }

    /**
     * Fills the main menu adapter with every name from the resource array; onCreate calls it last,
     * after the listeners are wired.
     */
    private fun updateMenuMain() {
        delayTimeBeforePerformTasks {
            sportMenuMainAdapter.setData(mainMenuNames.toList())
        }
    }

    @SuppressLint
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val currentFrag = currentFragment()
        if (currentFrag != null && currentFrag.isVisible && currentFragment() is OnDispatchKeyEvent) {
            if ((currentFragment() as OnDispatchKeyEvent).onDispatchKeyEvent(event)) {
                return true
            }
        }

        return super.dispatchKeyEvent(event)
    }

    /**
     * Focuses the sub menu when it is visible, else the main menu, and returns false without
     * moving focus when neither is visible.
     */
    fun requestMenuFocus(): Boolean {
        when {
            vgv_menu_sub.visibility == View.VISIBLE -> vgv_menu_sub.requestFocus()
            vgv_menu_main.visibility == View.VISIBLE -> vgv_menu_main.requestFocus()
            else -> return false
        }

        return true
    }

    /**
     * setContentView must run first, because every view property calls findViewById on each read.
     * The home background is loaded here while backgroundState is already 0, so the first home
     * selection does not load it again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sport)

        loadBackground(
            iv_background,
            R.drawable.background_sport_home
        )
        trackScreen("FromSportActivity")
        initComponents()
        initEventsListener()
        updateMenuMain()
    }

    /**
     * The receiver is removed here rather than on pause, matching the registration that onResume
     * keeps across pauses.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(clickMenuSubListener)
    }

    /**
     * Applies the same fragment-first rule as dispatchKeyEvent, for fragments implementing
     * OnKeyDownListener.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val currentFrag = currentFragment()
        if (currentFrag != null && currentFrag.isVisible && currentFragment() is OnKeyDownListener) {
            if ((currentFragment() as OnKeyDownListener).onKeyDown(keyCode, event)) {
                return true
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // The receiver stays registered while paused, as the detail screen on top broadcasts to
        // it before it closes; the earlier registrations are dropped so that each resume does not
        // add another.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(clickMenuSubListener)
        // register receiver
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(
                clickMenuSubListener, IntentFilter("ClickMenuSub")
            )
        // The same receiver is registered again under the live action; onReceive tells the two
        // apart by the intent action.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(
                clickMenuSubListener, IntentFilter("ClickSportLiveSub")
            )
    }

    /**
     * Sets the message and shows it; the tournament load's fourth callback hides it again.
     */
    private fun showErrorText(message: String) {
        tv_error.text = message
        tv_error.visibility = View.VISIBLE
    }

    /**
     * Each call replaces any earlier SportMenuSubAdapter and gives the grid one column per
     * tournament. After the list is submitted and 250 ms pass, selectedIndex is selected in both
     * grid and adapter; with selectedIndex 2 and three tournaments, the third becomes selected.
     */
    private fun showSportTournaments(sportTournaments: List<SportTournament>) {
        vgv_menu_sub.setNumColumns(sportTournaments.size)
        sportMenuSubAdapter = SportMenuSubAdapter(this)
        vgv_menu_sub.setAdapter(sportMenuSubAdapter)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            TransitionManager.beginDelayedTransition(cl_root)
        }
        vgv_menu_sub.visibility = View.VISIBLE
        v_background_menu.visibility = View.VISIBLE

        delayTimeBeforePerformTasks {
            sportMenuSubAdapter?.submitList(sportTournaments.toMutableList())
            delay(250)

            // reset select
            vgv_menu_sub.setSelectedPosition(selectedIndex)
            sportMenuSubAdapter?.setSelectedPosition(selectedIndex, true)
        }
    }
}
