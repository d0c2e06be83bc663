/*
 * Shows live sport matches in two one-row TV grids, fed by the activity-scoped SportViewModel. The
 * order of calls matters: onCreateView inflates the layout, onViewCreated builds the adapters and
 * grids, and onActivityCreated starts observing the data. Each data emission is split on a
 * background coroutine by the isLive and isHot flags into a "comming" list and a "highlight" list.
 * Back on the main thread, each list goes to its adapter and its grid is shown or hidden. A click
 * on either grid opens PlayerTvActivity with the match's channel link.
 */
package com.talmeza.app.tv.sport.live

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
import com.talmeza.app.tv.sport.adapter.SportLiveMatchCommingAdapter
import com.talmeza.app.tv.sport.adapter.SportLiveMatchHighlightAdapter
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.model.SportLive
import com.talmeza.modules.utils.Navigation
import jp.wasabeef.recyclerview.animators.FadeInUpAnimator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SportLiveFragment : BaseFragment() {
    // the views of the layout, looked up by id (these files read them through the synthetic view properties)
    val pb_loading_match_comming: android.widget.ProgressBar get() = requireView().findViewById(R.id.pb_loading_match_comming)
    /**
     * Every read of these properties runs a fresh findViewById through requireView(), so reading
     * them while the fragment has no view throws IllegalStateException.
     */
    val hgv_match_comming: com.talmeza.app.tv.view.CustomHorizontalGridView get() = requireView().findViewById(R.id.hgv_match_comming)
    val tv_match_comming: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.tv_match_comming)
    val pb_loading_match_highlight: android.widget.ProgressBar get() = requireView().findViewById(R.id.pb_loading_match_highlight)
    val hgv_match_highlight: com.talmeza.app.tv.view.CustomHorizontalGridView get() = requireView().findViewById(R.id.hgv_match_highlight)
    val tv_match_highlight: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.tv_match_highlight)
    val tv_error: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.tv_error)


    /**
     * Set in initComponents; getSportLives reads it, so it must run after initComponents or it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var sportViewModel: SportViewModel

    private lateinit var sportLiveMatchCommingAdapter: SportLiveMatchCommingAdapter
    private lateinit var sportLiveMathHighlightAdapter: SportLiveMatchHighlightAdapter
    /**
     * One listener shared by both adapters, so a click behaves the same in either grid.
     */
    private lateinit var onItemSportLiveClickedListener: OnItemClickedListener<SportLive>

    private fun getSportLives() {
        // Called for fast-access, cached and server data alike, so the lists and views can be
        // rebuilt several times. isLog decides whether an empty list shows the not-found error.
        fun updateSportLives(data: List<SportLive>, isLog: Boolean = true) {
            delayTimeBeforePerformTasks(500L) {
                if (data.isNotEmpty()) {
                    // The split runs on Dispatchers.Default inside the view lifecycle scope, so it
                    // is cancelled when the view is destroyed.
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {

                        val dataMatchComming: ArrayList<SportLive> = arrayListOf()
                        val dataMatchHighlight: ArrayList<SportLive> = arrayListOf()

                        // Data Match Highlight
                        val startDataMatchHighlight = data.indexOfFirst {
                            // indexOfFirst and indexOfLast return -1 when no item matches, which
                            // the checks further down rely on.
                            it.isLive == 0 && it.isHot == 0
                        }
                        val endDataMatchHighlight = data.indexOfLast {
                            it.isLive == 0 && it.isHot == 0
                        }

                        // Data Match Live
                        val startDataMatchLive = data.indexOfFirst {
                            it.isLive == 1
                        }
                        val endDataMatchLive = data.indexOfLast {
                            it.isLive == 1
                        }

                        // Data Match Hot
                        val startDataMatchHot = data.indexOfFirst {
                            it.isLive == 0 && it.isHot == 1
                        }
                        val endDataMatchHot = data.indexOfLast {
                            it.isLive == 0 && it.isHot == 1
                        }

                        // Create Data Match Highlight
                        if (startDataMatchHighlight != -1 && endDataMatchHighlight != -1) {
                            // Each slice runs from the first to the last matching item inclusive,
                            // so any item lying between them is included whatever its flags.
                            // Example with (isLive, isHot) = [(0,0), (1,0), (0,0), (0,1)]: this
                            // list gets items 0..2, and the highlight list gets item 1 then item
                            // 3.
                            dataMatchComming.addAll(
                                data.subList(
                                    startDataMatchHighlight,
                                    endDataMatchHighlight + 1
                                )
                            )
                        }

                        // Create Data Match Live
                        if (startDataMatchLive != -1 && endDataMatchLive != -1) {
                            // Live items are added before hot items, so the highlight grid lists
                            // live matches first.
                            dataMatchHighlight.addAll(
                                data.subList(
                                    startDataMatchLive,
                                    endDataMatchLive + 1
                                )
                            )
                        }

                        // Create Data Match Hot
                        if (startDataMatchHot != -1 && endDataMatchHot != -1) {
                            dataMatchHighlight.addAll(
                                data.subList(
                                    startDataMatchHot,
                                    endDataMatchHot + 1
                                )
                            )
                        }

                        // The views and adapters may only be touched on the main thread, so the
                        // result is brought back to Dispatchers.Main. There it waits a further 500
                        // ms before updating.
                        withContext(Dispatchers.Main) {
                            delay(500)

                            // Clears any error left by an earlier empty or failed emission, since
                            // a later emission can bring data.
                            tv_error.visibility = View.GONE

                            // Match Comming
                            sportLiveMatchCommingAdapter.submitList(dataMatchComming)

                            // The progress bar is hidden whether or not the list has items.
                            pb_loading_match_comming.visibility = View.GONE

                            if (dataMatchComming.isEmpty()) {
                                hgv_match_comming.visibility = View.GONE
                                tv_match_comming.visibility = View.GONE
                            } else {
                                hgv_match_comming.visibility = View.VISIBLE
                                tv_match_comming.visibility = View.VISIBLE
                            }

                            // Match Highlight
                            sportLiveMathHighlightAdapter.setData(dataMatchHighlight)

                            pb_loading_match_highlight.visibility = View.GONE

                            if (dataMatchHighlight.isEmpty()) {
                                hgv_match_highlight.visibility = View.GONE
                                tv_match_highlight.visibility = View.GONE
                            } else {
                                hgv_match_highlight.visibility = View.VISIBLE
                                tv_match_highlight.visibility = View.VISIBLE
                            }

                            // Focus default
                            requestForcusFragment = setRequestForcusFragment@{

                                // Default focus prefers the highlight grid and falls back to the
                                // comming grid. If both are hidden, nothing is focused, but the
                                // lambda still returns true.
                                if (hgv_match_highlight.visibility == View.VISIBLE) {
                                    hgv_match_highlight.requestFocus()
                                } else if (hgv_match_comming.visibility == View.VISIBLE) {
                                    hgv_match_comming.requestFocus()
                                }

                                return@setRequestForcusFragment true
                            }
                        }
                    }
                } else if (isLog) {
                    // Only cached and server data report an empty list. Fast-access data passes
                    // isLog = false, so an empty quick result does not show an error before the
                    // real data arrives.
                    showError(getString(R.string.error_not_found_data_sport_live))
                }
            }
        }

        // INVISIBLE hides the grids but keeps their layout space. They only become VISIBLE or GONE
        // once data or an error arrives.
        hgv_match_comming.visibility = View.INVISIBLE
        hgv_match_highlight.visibility = View.INVISIBLE

        // Used only to log how long each data source took after the request started.
        val startTime = System.currentTimeMillis()

        // The LiveData handed to this callback is observed with the fragment as lifecycle owner.
        // Every event is wrapped in a ResourceProxy that runs the matching handler: errors go to
        // showError, loading shows both progress bars, and every data source goes to
        // updateSportLives.
        sportViewModel.observeLive({ tournamentResponse ->
            tournamentResponse.observe(this, Observer { event ->
                ResourceProxy(
                    event,
                    onErrorFunc = { error ->
                        showError(error)
                    },
                    onErrorRequiredLoginFunc = { message, _ ->
                        showError(message)
                    },
                    onErrorRequiredVipUserFunc = { message, _ ->
                        showError(message)
                    },
                    onLoadingFunc = {
                        pb_loading_match_comming.visibility = View.VISIBLE
                        pb_loading_match_highlight.visibility = View.VISIBLE
                    },
                    onFastAccessDataFunc = { data ->
                        updateSportLives(data, false)

                        Log.d(
                            "HBAD-Timing",
                            "Time onFastAccessDataFunc getSportLives: ${System.currentTimeMillis() - startTime}, $data, $this"
                        )
                    },
                    onCachedDataFunc = { data ->
                        updateSportLives(data)

                        Log.d(
                            "HBAD-Timing",
                            "Time onCachedDataFunc getSportLives: ${System.currentTimeMillis() - startTime}, $data, $this"
                        )
                    },
                    onServerDataFunc = { data ->
                        updateSportLives(data)

                        Log.d(
                            "HBAD-Timing",
                            "Time onServerDataFunc getSportLives: ${System.currentTimeMillis() - startTime}, $data, $this"
                        )
                    }
                ).dispatch()
            })
        }, this)
    }

    /**
     * Must run before getSportLives, because that method uses the view model and both adapters set
     * here.
     */
    private fun initComponents() {

        // activity!! throws NullPointerException if the fragment is not attached.
        val factory = SavedStateViewModelFactory(activity!!.application, activity!!)
        // Scoped to the activity rather than to the fragment, so the same SportViewModel instance
        // is shared with anything else using this activity as owner.
        val vm = ViewModelProvider(activity!!, factory).get(SportViewModel::class.java)
        sportViewModel = vm

        onItemSportLiveClickedListener = object : OnItemClickedListener<SportLive> {
            override fun onItemClicked(position: Int, data: SportLive?) {
                // A null item is ignored.
                data ?: return
                // Open Player
                val linkToPlay = data.channel?.linkToPlay ?: ""

                // A match without a channel or with an empty link does nothing on click.
                if (linkToPlay.isNotEmpty()) {
                    val bundle = Bundle()
                    // The key "channelId" carries the play link itself.
                    bundle.putString(
                        "channelId",
                        linkToPlay
                    )

                    Navigation.startActivity(
                        activity,
                        PlayerTvActivity::class.java,
                        "data",
                        bundle
                    )
                }
            }
        }

        // This adapter takes the listener through itemClickListener, while the highlight adapter
        // uses onItemClickedListener.
        sportLiveMatchCommingAdapter = SportLiveMatchCommingAdapter(activity!!).apply {
            this.itemClickListener = onItemSportLiveClickedListener
        }

        hgv_match_comming
            .apply {
                // A single row makes the grid scroll horizontally only.
                this.setNumRows(1)
                this.setGravity(Gravity.CENTER_VERTICAL)
                this.adapter = sportLiveMatchCommingAdapter
                // Back moves focus to the SportActivity menu. Outside SportActivity it returns
                // false, leaving the key unhandled here.
                this.onKeyBackToOtherViewFunc = setOnKeyBackToOtherViewFunc@{
                    if (activity != null && activity is SportActivity) {
                        (activity as SportActivity).requestMenuFocus()
                    } else {
                        false
                    }
                }

                this.onKeyUpToOtherViewFunc = setOnKeyUpToOtherViewFunc@{
                    // Pressing up from the comming grid goes to the highlight grid when it is
                    // visible, otherwise to the menu.
                    if (hgv_match_highlight.visibility == View.VISIBLE) {
                        hgv_match_highlight.requestFocus()
                    } else {
                        if (activity != null && activity is SportActivity) {
                            (activity as SportActivity).requestMenuFocus()
                        } else {
                            false
                        }
                    }
                }

                // Additions and changes fade in over 700 ms, while moves and removals take 100 ms.
                this.itemAnimator = FadeInUpAnimator().apply {
                    this.addDuration = 700L
                    this.moveDuration = 100L
                    this.changeDuration = 700L
                    this.removeDuration = 100L
                }
            }

        sportLiveMathHighlightAdapter = SportLiveMatchHighlightAdapter(activity!!).apply {
            this.onItemClickedListener = onItemSportLiveClickedListener
        }

        hgv_match_highlight
            .apply {
                this.setNumRows(1)
                // Unlike the comming grid, this grid is centred on both axes.
                this.setGravity(Gravity.CENTER)
                this.adapter =
                    sportLiveMathHighlightAdapter
                this.onKeyBackToOtherViewFunc = setOnKeyBackToOtherViewFunc@{
                    if (activity != null && activity is SportActivity) {
                        (activity as SportActivity).requestMenuFocus()
                    } else {
                        false
                    }
                }

                // Pressing up from the highlight grid always goes to the menu, never to the other
                // grid.
                this.onKeyUpToOtherViewFunc = setOnKeyUpToOtherViewFunc@{
                    if (activity != null && activity is SportActivity) {
                        (activity as SportActivity).requestMenuFocus()
                    } else {
                        false
                    }
                }
                this.itemAnimator = FadeInUpAnimator().apply {
                    this.addDuration = 700L
                    this.moveDuration = 100L
                    this.changeDuration = 700L
                    this.removeDuration = 100L
                }
            }
    }

    /**
     * Fragment calls onActivityCreated after onViewCreated, so initComponents has already run when
     * loading starts here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        getSportLives()
    }

    /**
     * Replaces both grids, their titles and their progress bars with the message. A later
     * successful emission hides it again.
     */
    private fun showError(error: String) {
        tv_error.apply {
            this.text = error
            this.visibility = View.VISIBLE
        }

        pb_loading_match_comming.visibility =
            View.GONE
        pb_loading_match_highlight.visibility =
            View.GONE

        tv_match_comming.visibility =
            View.GONE
        tv_match_highlight.visibility =
            View.GONE

        hgv_match_comming.visibility =
            View.GONE
        hgv_match_highlight.visibility =
            View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_sport_live, container, false)
    }

    /**
     * Sets up the view model, adapters and key handling once the view exists, so the view getters
     * can be read.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initComponents()
    }

}
