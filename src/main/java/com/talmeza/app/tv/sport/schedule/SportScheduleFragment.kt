/*
 * Shows a season's match schedule and its standings table as two vertical grids on a TV screen. On
 * view creation the fragment sets up both grids and copies the season id and rank-group flag from
 * its arguments into an activity-scoped SportViewModel. loadData then starts one schedule load and
 * either a grouped or a flat standings load from those values. Each load observes view-model data
 * through ResourceProxy and routes errors to a shared error text. Lists go to a local showData,
 * which adds header, footer and marker rows on a background coroutine and submits them on the main
 * thread. Schedule builds are tracked by scheduleJob and both standings variants share rankJob, so
 * a newer build cancels a pending one.
 */
package com.talmeza.app.tv.sport.schedule

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.talmeza.app.tv.BaseFragment
import com.talmeza.app.tv.R
import com.talmeza.app.tv.player.PlayerTvActivity
import com.talmeza.app.tv.sport.SportActivity
import com.talmeza.app.tv.sport.SportViewModel
import com.talmeza.app.tv.sport.adapter.SportScheduleAdapter
import com.talmeza.app.tv.sport.adapter.SportTeamsInRankAdapter
import com.talmeza.app.tv.sport.adapter.SportTeamsInRankGroupAdapter
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.model.SportSchedule
import com.talmeza.modules.core.model.SportTeamInRank
import com.talmeza.modules.core.model.SportTeamInRankGroup
import com.talmeza.modules.utils.Navigation
import jp.wasabeef.recyclerview.animators.FadeInUpAnimator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SportScheduleFragment : BaseFragment() {
    // the views of the layout, looked up by id (these files read them through the synthetic view properties)
    val vgv_rank_or_rank_group: com.talmeza.app.tv.view.CustomVerticalGridView get() = requireView().findViewById(R.id.vgv_rank_or_rank_group)
    /**
     * Each of these getters runs findViewById on requireView() at every read, so they work only
     * between onCreateView and the view's destruction; reading them outside that window throws
     * IllegalStateException.
     */
    val vgv_schedules: com.talmeza.app.tv.view.CustomVerticalGridView get() = requireView().findViewById(R.id.vgv_schedules)
    val tv_error: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.tv_error)
    val pb_loading: android.view.View get() = requireView().findViewById(R.id.pb_loading)


    /**
     * Scoped to the host activity in initComponents, so the seasonId and isRankGroup it holds are
     * shared with that activity and with any other fragment that asks it for the same model.
     */
    private lateinit var sportViewModel: SportViewModel

    /**
     * Built once in initComponents and attached to every new SportScheduleAdapter that
     * getSportSchedules creates.
     */
    private lateinit var onItemScheduleClickedListener: OnItemClickedListener<SportSchedule>
    private lateinit var sportScheduleAdapter: SportScheduleAdapter
    /**
     * Handle of the background coroutine that builds schedule rows; it is cancelled before each
     * new build, so an earlier result still in its 500 ms wait cannot overwrite a newer one.
     */
    private var scheduleJob: Job? = null
    /**
     * Shared by the grouped and the flat standings loads, so starting either one cancels a pending
     * submission of the other into vgv_rank_or_rank_group.
     */
    private var rankJob: Job? = null

    /**
     * Which of these two adapters is attached to vgv_rank_or_rank_group depends on which standings
     * load ran last.
     */
    private lateinit var sportTeamsInRankAdapter: SportTeamsInRankAdapter
    private lateinit var sportTeamsInRankGroup: SportTeamsInRankGroupAdapter

    private fun initComponents() {
        // Uses activity!!, so this must run while the fragment is attached; onViewCreated calls
        // it.
        sportViewModel = ViewModelProvider(
            activity!!,
            SavedStateViewModelFactory(activity!!.application, activity!!)
        )[SportViewModel::class.java]

        onItemScheduleClickedListener = object : OnItemClickedListener<SportSchedule> {
            override fun onItemClicked(position: Int, data: SportSchedule?) {
                // A null item is ignored, and a schedule whose channel is null or whose linkToPlay
                // is empty opens nothing either.
                data ?: return
                val linkToPlay = data.channel?.linkToPlay ?: ""
                if (linkToPlay.isNotEmpty()) {
                    val bd = Bundle()
                    // The play link travels under the key "channelId" inside a bundle that is
                    // passed with the key "data".
                    bd.putString("channelId", linkToPlay)
                    Navigation.startActivity(
                        activity,
                        PlayerTvActivity::class.java,
                        "data",
                        bd
                    )
                }
            }
        }

        // Both grids get the same setup: one centred column, the same fade-in-up animation timings
        // in milliseconds, and the same up and back key handlers.
        vgv_schedules.setGravity(Gravity.CENTER)
        vgv_schedules.setNumColumns(1)
        val animator = FadeInUpAnimator().apply {
            addDuration = 300
            removeDuration = 100
            moveDuration = 300
            changeDuration = 100
        }
        vgv_schedules.itemAnimator = animator
        vgv_schedules.haveTempPosInList = 2
        // When the host is SportActivity, up or back from the grid hands focus to its menu and
        // returns that call's result; otherwise the key is reported as not handled.
        vgv_schedules.onKeyBackToOtherViewFunc = {
            if (activity != null && activity is SportActivity) (activity as SportActivity).requestMenuFocus() else false
        }
        vgv_schedules.onKeyUpToOtherViewFunc = {
            if (activity != null && activity is SportActivity) (activity as SportActivity).requestMenuFocus() else false
        }
        vgv_rank_or_rank_group.setGravity(Gravity.CENTER)
        vgv_rank_or_rank_group.setNumColumns(1)
        val animator2 = FadeInUpAnimator().apply {
            addDuration = 300
            removeDuration = 100
            moveDuration = 300
            changeDuration = 100
        }
        vgv_rank_or_rank_group.itemAnimator = animator2
        vgv_rank_or_rank_group.haveTempPosInList = 2
        vgv_rank_or_rank_group.onKeyBackToOtherViewFunc = {
            if (activity != null && activity is SportActivity) (activity as SportActivity).requestMenuFocus() else false
        }
        vgv_rank_or_rank_group.onKeyUpToOtherViewFunc = {
            if (activity != null && activity is SportActivity) (activity as SportActivity).requestMenuFocus() else false
        }
    }

    private fun getSportSchedules(seasonId: String) {
        // The build is cancelled before the adapter is swapped because showData reads the
        // sportScheduleAdapter field; otherwise a build started for the previous season could
        // submit into the new adapter.
        scheduleJob?.cancel()
        // INVISIBLE keeps the grid's layout space while loading. The grid becomes VISIBLE only
        // after a non-empty list is submitted, and GONE on an error or an empty result.
        vgv_schedules.visibility = View.INVISIBLE

        // A fresh adapter per load drops the rows of the previous season; context!! requires the
        // fragment to be attached.
        sportScheduleAdapter = SportScheduleAdapter(context!!)
        sportScheduleAdapter.onItemClickedListener = onItemScheduleClickedListener
        vgv_schedules.adapter = sportScheduleAdapter

        // Used only to log the elapsed time for each data callback.
        val mStart = System.currentTimeMillis()

        // Called for each delivered list. An empty list from the first data callback (isErrRemove
        // false) is ignored so that later data can still arrive; an empty list from either of the
        // other two shows the not-found message.
        fun showData(list: List<SportSchedule>, isErrRemove: Boolean) {
            if (list.isNotEmpty()) {
                // Each call cancels the previous build, so when several lists arrive within the
                // 500 ms wait, only the last one is submitted.
                scheduleJob?.cancel()
                scheduleJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                    val groupedList: MutableList<SportSchedule> = arrayListOf()

                    // group consecutive items by match date, each group wrapped by a header and a footer
                    var i = 0
                    // Worked example: match dates [A, A, B] give header(A), A with priority 3 and
                    // index 0, A with index 1, footer, header(B), B with priority 3 and index 0,
                    // footer. A run spans from the first to the last item with that date anywhere
                    // in the list, and i then jumps past its end.
                    while (i < list.size) {
                        val oldMatchDate = list[i].matchDate
                        val idxFirst: Int = list.indexOfFirst { it.matchDate == oldMatchDate }
                        val idxEnd: Int = list.indexOfLast { it.matchDate == oldMatchDate }
                        if (idxFirst != -1 && idxEnd != -1) {
                            // header
                            val add = SportSchedule().apply {
                                // Header row: priority 1, carrying the timestamp of the first
                                // match in the run.
                                priority = 1
                                timestamp = list[idxFirst].timestamp
                            }
                            groupedList.add(add)

                            val listSub: List<SportSchedule> = list.subList(
                                idxFirst,
                                idxEnd + 1
                            )
                            // These assignments change the delivered SportSchedule objects
                            // themselves: the run's first match is marked priority 3, and each
                            // match gets its 0-based position within its date.
                            listSub.firstOrNull()?.priority = 3
                            listSub.forEachIndexed { index, item ->
                                item.index = index
                            }
                            groupedList.addAll(listSub)
                            // footer
                            val addF = SportSchedule().apply {
                                // Footer row that closes the date run, with only priority 4 set.
                                priority = 4
                            }
                            groupedList.add(addF)
                            i = idxEnd + 1
                            continue
                        }
                        i++
                    }
                    withContext(Dispatchers.Main) {
                        // If the job is cancelled during this wait, by a newer showData call or by
                        // the end of the view lifecycle, the submission is skipped entirely.
                        delay(500)

                        // A priority 5 row is placed ahead of all date groups, so the submitted
                        // list for the example above starts 5, 1, A, A, 4.
                        groupedList.add(0, SportSchedule().apply {
                            priority = 5
                        })
                        sportScheduleAdapter.submitList(groupedList)
                        vgv_schedules.visibility = View.VISIBLE
                        tv_error.visibility = View.GONE
                        pb_loading.visibility = View.GONE
                        tv_error.visibility = View.GONE

                        // Once rows exist, requests to focus this fragment move focus to the
                        // schedule grid.
                        requestForcusFragment = {
                            vgv_schedules.requestFocus()
                            true
                        }
                    }
                }
            } else {
                if (isErrRemove) {
                    vgv_schedules.visibility = View.GONE

                    // Reached only for an empty cached or server list.
                    showError(getString(R.string.error_not_found_data))
                }
            }
        }

        // The first three callbacks hide the grid and show the message they receive, the fourth
        // shows the spinner, and the last three pass lists to showData; their log lines label them
        // fast access, cached and server data.
        sportViewModel.observeSchedule(
            seasonId,
            { data ->
                data.observe(this, Observer { response ->
                    ResourceProxy(
                        response,
                        {
                            vgv_schedules.visibility = View.GONE

                            showError(it)
                        },
                        { message: String, _: String? ->
                            vgv_schedules.visibility = View.GONE

                            showError(message)
                        },
                        { message: String, _: String ->
                            vgv_schedules.visibility = View.GONE
                            showError(message)
                        },
                        {
                            // The spinner stays visible until showData submits rows or showError
                            // hides it.
                            pb_loading.visibility = View.VISIBLE
                        },
                        {
                            showData(it, false)
                            Log.d(
                                "Sample-Timing",
                                "Time onFastAccessDataFunc getSportSchedules: ${System.currentTimeMillis() - mStart}, $it, $this"
                            )
                        },
                        {
                            showData(it, true)
                            Log.d(
                                "Sample-Timing",
                                "Time onCachedDataFunc getSportSchedules: ${System.currentTimeMillis() - mStart}, $it, $this"
                            )
                        },
                        {
                            showData(it, true)
                            Log.d(
                                "Sample-Timing",
                                "Time onServerDataFunc getSportSchedules: ${System.currentTimeMillis() - mStart}, $it, $this"
                            )
                        }
                    ).dispatch()
                })
            }, this
        )
    }

    private fun getSportTeamsInRankGroup(
        seasonId: String
    ) {
        rankJob?.cancel()
        vgv_rank_or_rank_group.visibility = View.INVISIBLE
        // Attaching a new adapter here also replaces a SportTeamsInRankAdapter left by
        // getSportTeamsInRank.
        sportTeamsInRankGroup = SportTeamsInRankGroupAdapter(context!!)
        vgv_rank_or_rank_group.adapter = sportTeamsInRankGroup

        val mStart = System.currentTimeMillis()

        fun showData(list: List<SportTeamInRankGroup>, isErrRemove: Boolean) {
            if (list.isNotEmpty()) {
                rankJob?.cancel()
                rankJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                    val groupedList: MutableList<SportTeamInRankGroup> = arrayListOf()

                    var i = 0
                    // Worked example: groups [g1, g1, g2] give title, header, g1 (viewType 3,
                    // ignoredValue 0), g1 (ignoredValue 1), footer, then title, header, g2
                    // (viewType 3, ignoredValue 0), footer. A run spans from the first to the last
                    // item of that groupId.
                    while (i < list.size) {
                        val idxFirst: Int = list.indexOfFirst {
                            it.groupId == list[i].groupId
                        }
                        val idxEnd: Int = list.indexOfLast {
                            it.groupId == list[i].groupId
                        }
                        if (idxFirst != -1 && idxEnd != -1) {
                            //add title
                            val title = SportTeamInRankGroup().apply {
                                // Title row with viewType 5; the header with viewType 1 follows
                                // it.
                                viewType = 5
                                group?.name = list[i].group?.name ?: ""
                            }
                            groupedList.add(title)

                            val header = SportTeamInRankGroup().apply {
                                viewType = 1
                            }
                            groupedList.add(header) // header

                            val listSub: List<SportTeamInRankGroup> = list.subList(
                                idxFirst,
                                idxEnd + 1
                            )
                            // Only the first team of each group gets viewType 3, and the others
                            // keep their own. ignoredValue becomes the 0-based position inside the
                            // group, and both values are written onto the delivered objects.
                            listSub.firstOrNull()?.viewType = 3
                            listSub.forEachIndexed { index, item ->
                                item.ignoredValue = index
                            }
                            groupedList.addAll(listSub)
                            val addF = SportTeamInRankGroup().apply {
                                viewType = 4
                            }
                            groupedList.add(addF) // footer
                            i = idxEnd + 1
                            continue
                        }
                        i++
                    }
                    withContext(Dispatchers.Main) {
                        delay(500)
                        sportTeamsInRankGroup.submitList(groupedList)
                        vgv_rank_or_rank_group.visibility = View.VISIBLE
                        tv_error.visibility = View.GONE
                        pb_loading.visibility = View.GONE
                        tv_error.visibility = View.GONE

                        // Focus goes to the schedule grid if it is showing, otherwise to this
                        // standings grid.
                        requestForcusFragment = {
                            if (vgv_schedules.visibility == View.VISIBLE)
                                vgv_schedules.requestFocus()
                            else
                                vgv_rank_or_rank_group.requestFocus()

                            true
                        }
                    }
                }
            } else {
                if (isErrRemove) {
                    vgv_rank_or_rank_group.visibility = View.GONE

                    showError(getString(R.string.error_not_found_data))
                }
            }
        }

        // Same callback layout as the schedule observer, but acting on the standings grid and its
        // showData.
        sportViewModel.observeTeamRankGroups(
            seasonId,
            { data ->
                data.observe(this, Observer { response ->
                    ResourceProxy(
                        response,
                        {
                            vgv_rank_or_rank_group.visibility = View.GONE

                            showError(it)
                        },
                        { message: String, _: String? ->
                            vgv_rank_or_rank_group.visibility = View.GONE

                            showError(message)
                        },
                        { message: String, _: String ->
                            vgv_rank_or_rank_group.visibility = View.GONE

                            showError(message)
                        },
                        {
                            pb_loading.visibility = View.VISIBLE
                        },
                        {
                            showData(it, false)
                            Log.d(
                                "Sample-Timing",
                                "Time onFastAccessDataFunc getSportTeamsInRankGroup: ${System.currentTimeMillis() - mStart}, $it, $this"
                            )
                        },
                        {
                            showData(it, true)
                            Log.d(
                                "Sample-Timing",
                                "Time onCachedDataFunc getSportTeamsInRankGroup: ${System.currentTimeMillis() - mStart}, $it, $this"
                            )
                        },
                        {
                            showData(it, true)
                            Log.d(
                                "Sample-Timing",
                                "Time onServerDataFunc getSportTeamsInRankGroup: ${System.currentTimeMillis() - mStart}, $it, $this"
                            )
                        }
                    ).dispatch()
                })
            }, this
        )
    }

    private fun getSportTeamsInRank(
        seasonId: String
    ) {
        // Cancels a grouped build as well, since both standings loads write to the same grid
        // through rankJob.
        rankJob?.cancel()
        vgv_rank_or_rank_group.visibility = View.INVISIBLE
        sportTeamsInRankAdapter = SportTeamsInRankAdapter(context!!)
        vgv_rank_or_rank_group.adapter = sportTeamsInRankAdapter

        val mStart = System.currentTimeMillis()

        fun showData(list: List<SportTeamInRank>, isErrRemove: Boolean) {
            if (list.isNotEmpty()) {
                rankJob?.cancel()
                rankJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                    // Unlike the grouped variant, the marker goes on the last row: with three
                    // teams, ignoredValue becomes 0, 1 and 2, and only the third team gets
                    // viewType 3.
                    list.forEachIndexed { index, item ->
                        item.ignoredValue = index
                        if (index == list.lastIndex) {
                            item.viewType = 3
                        }
                    }

                    withContext(Dispatchers.Main) {
                        delay(500)
                        // The copy keeps the inserted rows out of the list that the view model
                        // delivered.
                        val listAdd = ArrayList(list)

                        listAdd.add(0, SportTeamInRank().apply {
                            viewType = 1
                        }) // header

                        // Inserted at 0 after the header, so the order becomes title (5), header
                        // (1), teams, footer (4); for two teams this gives 5, 1, team0, team1
                        // (viewType 3), 4.
                        listAdd.add(0, SportTeamInRank().apply {
                            viewType = 5
                        })

                        listAdd.add(listAdd.size, SportTeamInRank().apply {
                            viewType = 4
                        }) // footer

                        sportTeamsInRankAdapter.submitList(listAdd)
                        vgv_rank_or_rank_group.visibility = View.VISIBLE
                        tv_error.visibility = View.GONE
                        pb_loading.visibility = View.GONE

                        requestForcusFragment = {
                            if (vgv_schedules.visibility == View.VISIBLE)
                                vgv_schedules.requestFocus()
                            else
                                vgv_rank_or_rank_group.requestFocus()

                            true
                        }
                    }
                }
            } else {
                if (isErrRemove) {
                    vgv_rank_or_rank_group.visibility = View.GONE
                    showError(getString(R.string.error_not_found_data))
                }
            }
        }

        sportViewModel.observeTeamRank(
            seasonId,
            { data ->
                data.observe(this, Observer { response ->
                    ResourceProxy(
                        response,
                        {
                            vgv_rank_or_rank_group.visibility = View.GONE
                            showError(it)
                        },
                        { message: String, _: String? ->
                            vgv_rank_or_rank_group.visibility = View.GONE
                            showError(message)
                        },
                        { message: String, _: String ->
                            vgv_rank_or_rank_group.visibility = View.GONE
                            showError(message)
                        },
                        {
                            pb_loading.visibility = View.VISIBLE
                        },
                        {
                            showData(it, false)
                            Log.d(
                                "Sample-Timing",
                                "Time onFastAccessDataFunc getSportTeamsInRank: ${System.currentTimeMillis() - mStart}, $it, $this"
                            )
                        },
                        {
                            showData(it, true)
                            Log.d(
                                "Sample-Timing",
                                "Time onCachedDataFunc getSportTeamsInRank: ${System.currentTimeMillis() - mStart}, $it, $this"
                            )
                        },
                        {
                            showData(it, true)
                            Log.d(
                                "Sample-Timing",
                                "Time onServerDataFunc getSportTeamsInRank: ${System.currentTimeMillis() - mStart}, $it, $this"
                            )
                        }
                    ).dispatch()
                })
            }, this
        )
    }

    /**
     * Leaves the grids alone, so callers set their own grid GONE first. All three loads share
     * tv_error, so a later successful submission from any load hides an error shown by another.
     */
    private fun showError(msg: String) {
        tv_error.text = msg
        tv_error.visibility = View.VISIBLE
        pb_loading.visibility = View.GONE
    }

    /**
     * onActivityCreated runs after onViewCreated, so loadData sees configured grids and arguments
     * already copied into the view model.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_sport_schedule, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initComponents()
        getSharedPreferencesProxy()
    }

    /**
     * Reads the fragment arguments: "SeasonId" defaults to an empty string and "RankGroup" to
     * false; without arguments, the view model keeps its current values.
     */
    private fun getSharedPreferencesProxy() {
        val data = arguments
        if (data != null) {
            sportViewModel.seasonId = data.getString("SeasonId", "") ?: ""
            sportViewModel.isRankGroup = data.getBoolean("RankGroup", false)
        }
    }

    /**
     * When isReqInServer is false, the stored view-model values are used and the other two
     * parameters are ignored; when it is true, those parameters are written to the view model
     * first. Each call restarts the schedule load and one standings load, and a null seasonId is
     * sent as an empty string.
     */
    fun loadData(isReqInServer: Boolean = false, seasonId: String = "", isRankGroup: Boolean = false) {
        if (isReqInServer) {
            sportViewModel.seasonId = seasonId
            sportViewModel.isRankGroup = isRankGroup
        }

        getSportSchedules(sportViewModel.seasonId ?: "")
        // Comparing with true makes a null isRankGroup count as false, which selects the flat
        // table.
        if (sportViewModel.isRankGroup == true) {
            getSportTeamsInRankGroup(sportViewModel.seasonId ?: "")
        } else
            getSportTeamsInRank(sportViewModel.seasonId ?: "")
    }
}
