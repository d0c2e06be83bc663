/*
 * Shows a sports tournament's detail screen on TV: a background image, a title and description,
 * schedule, rank and buy-package buttons, a vertical list of news grouped by structure, and a
 * horizontal row of live and upcoming matches. onViewCreated gets an activity-scoped
 * SportDetailViewModel, wires both adapters and the button listeners, and copies the
 * SportTournament argument into the view model. onActivityCreated, which runs after it, fills the
 * header and schedules the reveal. Once the header has slid in (or at once before Lollipop), news
 * and lives are fetched through the view model and reshaped off the main thread before each set is
 * submitted to its adapter. Clicks either open VOD, player or payment screens through Navigation,
 * or send a local broadcast and finish the host activity.
 */
package com.talmeza.app.tv.sport.detail

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.transition.Slide
import android.transition.Transition
import android.transition.TransitionManager
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.facebook.drawee.view.SimpleDraweeView
import com.talmeza.app.tv.BaseFragment
import com.talmeza.app.tv.R
import com.talmeza.app.tv.payment.PaymentActivity
import com.talmeza.app.tv.player.PlayerTvActivity
import com.talmeza.app.tv.sport.adapter.DetailSportLiveMatchCommingAdapter
import com.talmeza.app.tv.sport.adapter.SportNewGroupAdapter
import com.talmeza.app.tv.view.CustomHorizontalGridView
import com.talmeza.app.tv.view.CustomVerticalGridView
import com.talmeza.app.tv.vod.VODDetailActivity
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.model.SportLive
import com.talmeza.modules.core.model.SportNew
import com.talmeza.modules.core.model.SportNewGroup
import com.talmeza.modules.core.model.SportTournament
import com.talmeza.modules.core.remote.ApiProvider
import com.talmeza.modules.imageloadermodule.fresco.FrescoProxy
import com.talmeza.modules.utils.Navigation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds no state of its own beyond the view model and two adapters. All three are lateinit and
 * assigned in initTrackingSession, so no method that touches them may run before onViewCreated.
 */
class SportDetailFragment : BaseFragment() {
    /**
     * Scoped to the host activity, so any fragment in the same activity that asks the provider for
     * SportDetailViewModel gets this instance and the same sportTournament.
     */
    private lateinit var sportDetailViewModel: SportDetailViewModel

    private lateinit var sportNewGroupAdapter: SportNewGroupAdapter
    /**
     * Receives the fetched matches plus one trailing item with id all, which its listener treats
     * specially.
     */
    private lateinit var detailSportLiveMatchCommingAdapter: DetailSportLiveMatchCommingAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sport_detail, container, false)
    }

    /**
     * Runs after onViewCreated, so the lateinit view model and the tournament copied from the
     * arguments are already in place when loadTournamentInfo reads them.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadTournamentInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: initTrackingSession assigns sportDetailViewModel, and
        // getSharedPreferencesProxy2 writes to it immediately, so swapping those two calls would
        // throw UninitializedPropertyAccessException.
        initTrackingSession()
        stopTrackingSession()
        getSharedPreferencesProxy2()
    }

    /**
     * Copies the SportTournament parcelable from the arguments into the shared view model. With no
     * arguments the field is left as it was; with arguments that lack the key it is set to null.
     */
    private fun getSharedPreferencesProxy2() {
        val bundle = arguments
        if (bundle != null) {
            sportDetailViewModel.sportTournament = bundle.getParcelable<SportTournament>("SportTournament")
        }
    }

    private fun initTrackingSession() {
        // The activity serves as both ViewModelStoreOwner and SavedStateRegistryOwner, so the view
        // model lives as long as the activity rather than this fragment.
        sportDetailViewModel = ViewModelProvider(requireActivity(), SavedStateViewModelFactory(requireActivity().application, requireActivity())).get(SportDetailViewModel::class.java)
        sportNewGroupAdapter = SportNewGroupAdapter(requireContext())
        // A news tap opens VOD detail, passing the news id under vodId inside a bundle keyed data;
        // a null item is ignored.
        sportNewGroupAdapter.clickListener = (object : OnItemClickedListener<SportNew>{
            override fun onItemClicked(position: Int, data: SportNew?) {
                data ?: return
                val activity: FragmentActivity? = this@SportDetailFragment.activity
                val bundle = Bundle()

                bundle.putString("vodId", data.id)

                Navigation.startActivity(activity, VODDetailActivity::class.java, "data", bundle)
            }
        })

        // Single-column grid whose height is set later in loadSportNews from the number of groups.
        requireView().findViewById<CustomVerticalGridView>(R.id.vgv_new_group).run {
            setGravity(Gravity.CENTER)
            setNumColumns(1)
            adapter = sportNewGroupAdapter
        }

        detailSportLiveMatchCommingAdapter = DetailSportLiveMatchCommingAdapter(requireActivity())
        // The item with id all, appended in loadSportLives, broadcasts ClickSportLiveSub and
        // closes the activity. Any other match plays its channel's linkToPlay in PlayerTvActivity,
        // and a match with no channel or an empty link does nothing.
        detailSportLiveMatchCommingAdapter.listener = (object: OnItemClickedListener<SportLive> {
            override fun onItemClicked(position: Int, data: SportLive?) {
                data ?: return
                if(data.id == "all") {
                    val intent = Intent("ClickSportLiveSub")
                    LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
                    activity?.finish()
                } else {
                    val linkToPlay =  data.channel?.linkToPlay ?: ""
                    if(linkToPlay.isNotEmpty()) {
                        val activity: FragmentActivity? = this@SportDetailFragment.activity
                        val bundle = Bundle()

                        bundle.putString("channelId", linkToPlay)

                        Navigation.startActivity(activity, PlayerTvActivity::class.java, "data", bundle)
                    }
                }
            }
        })

        // One row of live and upcoming matches, filled by loadSportLives.
        requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_sport_live_comming).run {
            setNumRows(1)
            setGravity(Gravity.CENTER)
            adapter = detailSportLiveMatchCommingAdapter
        }
    }

    private fun stopTrackingSession() {
        // The schedule and rank buttons run the same handler, so both send an identical
        // ClickMenuSub broadcast.
        requireView().findViewById<AppCompatButton>(R.id.bt_schedule).setOnClickListener {
            sendMenuSubClick()
        }

        requireView().findViewById<AppCompatButton>(R.id.bt_rank).setOnClickListener {
            sendMenuSubClick()
        }

        // Opens payment only when the tournament has a non-null payment value, passed as
        // PackageType; otherwise the click does nothing.
        requireView().findViewById<AppCompatButton>(R.id.bt_buy_package).setOnClickListener {
            if(sportDetailViewModel.sportTournament != null
                && sportDetailViewModel.sportTournament?.payment != null) {
                val bundle = Bundle()
                bundle.putString("PackageType", sportDetailViewModel.sportTournament?.payment)

                Navigation.startActivity(activity, PaymentActivity::class.java, bundle = bundle)
            }
        }
    }

    /**
     * With no tournament the button keeps its layout visibility. A null or empty payment hides it.
     * Any other payment shows it unless isDrm is 1 and Widevine is unsupported. For example,
     * payment x with isDrm 1 on a device without Widevine gives GONE, and the same payment with
     * isDrm 0 gives VISIBLE.
     */
    private fun updateBuyPackageVisibility() {
        if(sportDetailViewModel.sportTournament == null) {
            return
        }

        if (sportDetailViewModel.sportTournament?.payment.isNullOrEmpty()) {
            requireView().findViewById<Button>(R.id.bt_buy_package).visibility = View.GONE
        } else {
            if(sportDetailViewModel.sportTournament?.isDrm == 1) {
                if (ApiProvider.isWidevineSupported()) {
                    requireView().findViewById<Button>(R.id.bt_buy_package).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<Button>(R.id.bt_buy_package).visibility = View.GONE
                }
            } else {
                requireView().findViewById<Button>(R.id.bt_buy_package).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Sends the tournament id under IdMenuSub, or null when no tournament is set, and then
     * finishes the host activity, so this screen closes right after the broadcast.
     */
    private fun sendMenuSubClick() {
        val intent = Intent("ClickMenuSub")
        intent.putExtra("IdMenuSub", sportDetailViewModel.sportTournament?.id)

        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)

        requireActivity().finish()
    }

    private fun loadTournamentInfo() {
        // A missing background becomes an empty URL handed to FrescoProxy.
        val background = sportDetailViewModel.sportTournament?.background ?: ""
        // The image is requested at full screen width and a height of width divided by 1.78,
        // truncated. For 1920 px that is 1920 / 1.78 = 1078.65, so 1078 px.
        FrescoProxy.loadImage(requireView().findViewById<SimpleDraweeView>(R.id.iv_background), background, width = resources.displayMetrics.widthPixels, height = (resources.displayMetrics.widthPixels / 1.78).toInt())
        requireView().findViewById<AppCompatTextView>(R.id.tv_title).text = sportDetailViewModel.sportTournament?.season?.name ?: ""
        requireView().findViewById<AppCompatTextView>(R.id.tv_des).text = sportDetailViewModel.sportTournament?.des ?: ""

        // Everything that reveals the header and starts loading runs as a task handed to
        // delayTimeBeforePerformTasks rather than inline.
        delayTimeBeforePerformTasks(task = {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Slides from the bottom over 700 ms. On Lollipop and later, the end listener
                // below, not this block, starts the news and live fetches, so no request is made
                // until the header has finished sliding in.
                val transition = Slide(Gravity.BOTTOM)
                transition.duration = 700
                transition.interpolator = AccelerateDecelerateInterpolator()
                transition.addListener(object : Transition.TransitionListener{
                    override fun onTransitionStart(transition: Transition?) {
                    }

                    // An empty structureIdForNews or season id makes the matching loader return
                    // without fetching.
                    override fun onTransitionEnd(transition: Transition?) {
                        loadSportNews(sportDetailViewModel.sportTournament?.structureIdForNews ?: "")
                        loadSportLives(sportDetailViewModel.sportTournament?.season?.id ?: "")
                    }

                    override fun onTransitionCancel(transition: Transition?) {
                    }

                    override fun onTransitionPause(transition: Transition?) {
                    }

                    override fun onTransitionResume(transition: Transition?) {
                    }
                })
                // beginDelayedTransition records the current state of cl_root, so the visibility
                // changes made next in this frame animate with the slide instead of snapping.
                TransitionManager.beginDelayedTransition(requireView().findViewById(R.id.cl_root), transition)

                requireView().findViewById<AppCompatTextView>(R.id.tv_title).visibility = View.VISIBLE
                requireView().findViewById<AppCompatTextView>(R.id.tv_des).visibility = View.VISIBLE

                // Must run before the focus check below, because which button gets focus depends
                // on the visibility this sets.
                updateBuyPackageVisibility()

                requireView().findViewById<AppCompatButton>(R.id.bt_schedule).visibility = View.VISIBLE
                requireView().findViewById<AppCompatButton>(R.id.bt_rank).visibility = View.VISIBLE

                // Focus goes to buy package when it ended up visible and to schedule otherwise,
                // giving the D-pad a starting point.
                if(requireView().findViewById<AppCompatButton>(R.id.bt_buy_package).visibility == View.VISIBLE) {
                    requireView().findViewById<AppCompatButton>(R.id.bt_buy_package).requestFocus()
                } else {
                    requireView().findViewById<AppCompatButton>(R.id.bt_schedule).requestFocus()
                }
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.tv_title).visibility = View.VISIBLE
                requireView().findViewById<AppCompatTextView>(R.id.tv_des).visibility = View.VISIBLE

                updateBuyPackageVisibility()

                requireView().findViewById<AppCompatButton>(R.id.bt_schedule).visibility = View.VISIBLE
                requireView().findViewById<AppCompatButton>(R.id.bt_rank).visibility = View.VISIBLE

                if(requireView().findViewById<AppCompatButton>(R.id.bt_buy_package).visibility == View.VISIBLE) {
                    requireView().findViewById<AppCompatButton>(R.id.bt_buy_package).requestFocus()
                } else {
                    requireView().findViewById<AppCompatButton>(R.id.bt_schedule).requestFocus()
                }

                // With no transition before Lollipop, both fetches start right after the header is
                // shown.
                loadSportNews(sportDetailViewModel.sportTournament?.structureIdForNews ?: "")
                loadSportLives(sportDetailViewModel.sportTournament?.season?.id ?: "")
            }
        })
    }

    /**
     * An empty id means no request, and the news section keeps its current state.
     */
    private fun loadSportNews(id: String) {
        if(id.isEmpty()) {
            return
        }

        // Captured once so that each data callback logs the milliseconds elapsed since this
        // request began.
        val fetchTime = System.currentTimeMillis()
        // The view model hands back an observable, which is watched with this fragment as
        // lifecycle owner; ResourceProxy routes each emission to one callback. Every error kind
        // hides the list and the shared progress bar, loading shows the bar, and each data kind
        // goes to the list overload. Fast-access data passes hideIfEmpty false, so an empty quick
        // result leaves the section unchanged, while an empty cached or server result hides it.
        sportDetailViewModel.fetchNews(id, { newsResponse ->
            newsResponse.observe(this, androidx.lifecycle.Observer { resource ->
                ResourceProxy(resource, onErrorFunc = {
                    requireView().findViewById<CustomVerticalGridView>(R.id.vgv_new_group).visibility = View.GONE
                    requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
                }, onErrorRequiredLoginFunc = { _, _ ->
                    requireView().findViewById<CustomVerticalGridView>(R.id.vgv_new_group).visibility = View.GONE
                    requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
                }, onErrorRequiredVipUserFunc = { _, _ ->
                    requireView().findViewById<CustomVerticalGridView>(R.id.vgv_new_group).visibility = View.GONE
                    requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
                }, onLoadingFunc = {
                    requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.VISIBLE
                }, onFastAccessDataFunc = { data ->
                    loadSportNews(data, false)

                    Log.d("HBAD-Timing", "Time " + "onFastAccessDataFunc getSportNews: " + (System.currentTimeMillis() - fetchTime) + ", %s, %s".format(data, this@SportDetailFragment))
                }, onCachedDataFunc = { data ->
                    loadSportNews(data)

                    Log.d("HBAD-Timing", "Time " + "onCachedDataFunc getSportNews: " + (System.currentTimeMillis() - fetchTime) + ", %s, %s".format(data, this@SportDetailFragment))
                }, onServerDataFunc = { data ->
                    loadSportNews(data)

                    Log.d("HBAD-Timing", "Time " + "onServerDataFunc getSportNews: " + (System.currentTimeMillis() - fetchTime) + ", %s, %s".format(data, this@SportDetailFragment))
                }).dispatch()
            })
        }, this)
    }

    // An empty list hides the news section only when hideIfEmpty is set
    private fun loadSportNews(sportNews: List<SportNew>, hideIfEmpty: Boolean = true) {
        // Builds one SportNewGroup per structureId, each holding the contiguous slice from the
        // first to the last item with that id, in order of first appearance.
        if(sportNews.isNotEmpty()) {
            // Grouping runs on Dispatchers.Default in the view lifecycle scope, so it is cancelled
            // with the view, and only the UI work hops back to Main.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                val group: ArrayList<SportNewGroup> = ArrayList()
                var i = 0
                var j: Int
                var last: Int
                var item: SportNewGroup?
                while(i < sportNews.size) {
                    // Both searches scan the whole list. With structureIds [A, A, B]: at i=0, j=0
                    // and last=1, so group A gets items 0..1 and i=2; at i=2, j=2 and last=2, so
                    // group B gets item 2 and i=3 ends the loop.
                    j = sportNews.indexOfFirst {
                        it.structureId == sportNews[i].structureId
                    }
                    last = sportNews.indexOfLast {
                        it.structureId == sportNews[i].structureId
                    }

                    if(j != -1 && last != -1) {
                        item = SportNewGroup()
                        item.id = sportNews[i].structureId
                        item.name = sportNews[i].structureName
                        // The end index of subList is exclusive, hence last + 1.
                        item.sportNews = sportNews.subList(j, last + 1)

                        group.add(item)

                        // Jumps past the slice just grouped, so each contiguous run gives one
                        // group.
                        i = last + 1
                    } else {
                        i++
                    }
                }

                withContext(Dispatchers.Main) {
                    // Waits 500 ms on Main before submitting. The delay is cancellable, so if the
                    // view is destroyed the coroutine stops here.
                    delay(500L)

                    sportNewGroupAdapter.submitList(group)

                    // Update layout params
                    val itemNewGroupLayoutParams = requireView().findViewById<CustomVerticalGridView>(R.id.vgv_new_group).layoutParams
                    // Height is itemCount times the sum of four dimensions scaled by 1.13 and
                    // truncated per row. With dimensions totalling 200 px and 3 groups, each row
                    // is (200 * 1.13).toInt() = 226, so the height is 678 px.
                    itemNewGroupLayoutParams.height = sportNewGroupAdapter.itemCount * ((resources.getDimensionPixelSize(R.dimen.vod_horizontal_sport_detail_news) + resources.getDimensionPixelSize(R.dimen.text_size_18sp) + resources.getDimensionPixelSize(R.dimen.text_size_16sp) + resources.getDimensionPixelSize(R.dimen.text_size_14sp)) * 1.13).toInt()
                    requireView().findViewById<CustomVerticalGridView>(R.id.vgv_new_group).layoutParams = itemNewGroupLayoutParams

                    // Shows the list and hides the progress bar, with a 300 ms slide on Lollipop
                    // and later.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        val transition = Slide(Gravity.BOTTOM)
                        transition.duration = 300
                        transition.interpolator = AccelerateDecelerateInterpolator()
                        TransitionManager.beginDelayedTransition(requireView().findViewById(R.id.cl_root), transition)

                        requireView().findViewById<CustomVerticalGridView>(R.id.vgv_new_group).visibility = View.VISIBLE
                        requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
                    } else {
                        requireView().findViewById<CustomVerticalGridView>(R.id.vgv_new_group).visibility = View.VISIBLE
                        requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
                    }
                }
            }
        } else if (hideIfEmpty) {
            // Reached only for an empty cached or server list; an empty fast-access list skips
            // both branches and changes nothing.
            requireView().findViewById<CustomVerticalGridView>(R.id.vgv_new_group).visibility = View.GONE
            requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
        }
    }

    /**
     * Same flow as the news fetch, keyed by season id. Errors hide both the row and its title.
     */
    private fun loadSportLives(id: String) {
        if(id.isEmpty()) {
            return
        }

        // Hide view
        requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_sport_live_comming).visibility = View.INVISIBLE


        // Captured once for the elapsed-time logs in the callbacks below.
        val fetchTime = System.currentTimeMillis()
        // Fast-access data again passes hideIfEmpty false, so only an empty cached or server
        // result hides the row and its title.
        sportDetailViewModel.fetchLives(id, { livesSport ->
            livesSport.observe(this, androidx.lifecycle.Observer {  resource ->
                ResourceProxy(resource, onErrorFunc = {
                    requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_sport_live_comming).visibility = View.GONE
                    requireView().findViewById<AppCompatTextView>(R.id.tv_title_sport_live_comming).visibility = View.GONE

                    requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
                }, onErrorRequiredLoginFunc = { _, _ ->
                    requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_sport_live_comming).visibility = View.GONE
                    requireView().findViewById<AppCompatTextView>(R.id.tv_title_sport_live_comming).visibility = View.GONE

                    requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
                }, onErrorRequiredVipUserFunc = { _, _ ->
                    requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_sport_live_comming).visibility = View.GONE
                    requireView().findViewById<AppCompatTextView>(R.id.tv_title_sport_live_comming).visibility = View.GONE

                    requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
                }, onLoadingFunc = {
                    requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.VISIBLE
                }, onFastAccessDataFunc = { data ->
                    loadSportLives(data, false)

                    Log.d("HBAD-Timing", "Time " + "onFastAccessDataFunc getSportLives: " + (System.currentTimeMillis() - fetchTime) + ", %s, %s".format(data, this@SportDetailFragment))
                }, onCachedDataFunc = { data ->
                    loadSportLives(data)

                    Log.d("HBAD-Timing", "Time " + "onCachedDataFunc getSportLives: " + (System.currentTimeMillis() - fetchTime) + ", %s, %s".format(data, this@SportDetailFragment))
                }, onServerDataFunc = { data ->
                    loadSportLives(data)

                    Log.d("HBAD-Timing", "Time " + "onServerDataFunc getSportLives: " + (System.currentTimeMillis() - fetchTime) + ", %s, %s".format(data, this@SportDetailFragment))
                }).dispatch()
            })
        }, this)
    }

    // An empty list hides the live section only when hideIfEmpty is set
    private fun loadSportLives(sportLives: List<SportLive>, hideIfEmpty: Boolean = true) {
        // The matches are copied into a new list so the trailing all entry can be added without
        // touching the caller's list.
        if(sportLives.isNotEmpty()) {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                val items: ArrayList<SportLive> = ArrayList()

                // Add live and comming match
                items.addAll(sportLives)

                // Add "all" item that redirects to the sport live sub screen
                val itemViewAll = SportLive("all")
                // The all entry is always last, so n matches become n + 1 items, and the listener
                // set in initTrackingSession recognises it by its id.
                items.add(itemViewAll)

                withContext(Dispatchers.Main) {
                    delay(500L)

                    // The progress bar is shared with the news loader, so it is hidden here even
                    // if the news request is still loading.
                    detailSportLiveMatchCommingAdapter.submitList(items)

                    // Hide loading
                    requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE


                    // Update animation anim
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        val transition = Slide(Gravity.BOTTOM)
                        transition.duration = 300
                        transition.interpolator = AccelerateDecelerateInterpolator()
                        TransitionManager.beginDelayedTransition(requireView().findViewById(R.id.cl_root), transition)


                        // The row was made INVISIBLE before fetching, so it kept its space and now
                        // only needs to become visible.
                        requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_sport_live_comming).visibility = View.VISIBLE
                        requireView().findViewById<AppCompatTextView>(R.id.tv_title_sport_live_comming).visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_sport_live_comming).visibility = View.VISIBLE
                        requireView().findViewById<AppCompatTextView>(R.id.tv_title_sport_live_comming).visibility = View.VISIBLE
                    }
                }
            }
        } else if (hideIfEmpty) {
            // An empty cached or server result hides the row, its title and the shared progress
            // bar.
            requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_sport_live_comming).visibility = View.GONE
            requireView().findViewById<AppCompatTextView>(R.id.tv_title_sport_live_comming).visibility = View.GONE

            requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
        }
    }
}
