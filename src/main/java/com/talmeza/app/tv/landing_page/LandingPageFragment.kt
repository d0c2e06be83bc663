/*
 * Shows the landing pages from the fragment arguments as a single-column grid, opens home, live TV
 * or VOD screens when one is clicked, and shows a welcome banner. onViewCreated first sets up the
 * activity-scoped view model, preferences, adapter and grid, then copies the LandingPages list
 * from the arguments into the view model. onActivityCreated runs later: it sorts that list into
 * the adapter, sizes the grid and starts the banner. With no list in the view model the screen
 * goes straight to HomeActivity, and the banner is released in onDestroy.
 */
package com.talmeza.app.tv.landing_page

import android.app.TaskStackBuilder
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.torratia.haint.android_banner_sdk.welcome_banner.WelcomeBanner
import com.torratia.haint.android_banner_sdk.welcome_banner.WelcomeBannerView
import com.talmeza.app.tv.BaseFragment
import com.talmeza.app.tv.R
import com.talmeza.app.tv.home.HomeActivity
import com.talmeza.app.tv.landing_page.adapter.LandingPageAdapter
import com.talmeza.app.tv.player.PlayerTvActivity
import com.talmeza.app.tv.player.PlayerVodActivity
import com.talmeza.app.tv.util.Utils
import com.talmeza.app.tv.view.CustomVerticalGridView
import com.talmeza.app.tv.vod.VODDetailActivity
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.local.sharedpreferences.SharedPreferencesProxy
import com.talmeza.modules.core.model.LandingPage
import com.talmeza.modules.core.remote.ApiProvider
import com.talmeza.modules.utils.Navigation
import java.util.UUID

class LandingPageFragment : BaseFragment() {
    private lateinit var landingPageAdapter: LandingPageAdapter
    private lateinit var landingPageViewModel: LandingPageViewModel
    /**
     * Null until showWelcomeBanner runs; kept so onDestroy can release it.
     */
    private var welcomeBanner : WelcomeBanner? = null

    private lateinit var sharedPreferencesProxy: SharedPreferencesProxy

    /**
     * Overwrites the view model's list with the arguments' LandingPages, so arguments without that
     * key set it to null, while missing arguments keep the old value. Needs landingPageViewModel,
     * so it must run after initTrackingSession.
     */
    private fun getSharedPreferencesProxy2() {
        arguments?.run {
            landingPageViewModel.landingPages = getParcelableArrayList("LandingPages")
        }

    }

    /**
     * The view model is requested from the activity's ViewModelProvider, so it is shared across
     * the activity and outlives this fragment; requireView means this can only run once the view
     * exists.
     */
    private fun initTrackingSession() {
        requireActivity().run {
            val factory = SavedStateViewModelFactory(application, this)
            landingPageViewModel = ViewModelProvider(this, factory).get(LandingPageViewModel::class.java)

            sharedPreferencesProxy = SharedPreferencesProxy.getInstance(requireActivity().applicationContext)

            landingPageAdapter = LandingPageAdapter(requireContext()).apply {
                listener = (object : OnItemClickedListener<LandingPage> {
                    override fun onItemClicked(position: Int, data: LandingPage?) {
                        // A null item, or any type other than home, livetv and vod (compared
                        // ignoring case), does nothing.
                        data ?: return
                        when {
                            "home".equals(data.type, ignoreCase = true) -> {
                                Navigation.startActivity(requireActivity(), HomeActivity::class.java)
                                // Finishing takes the landing page off the back stack, so back
                                // from home does not return here.
                                requireActivity().finish()
                            }
                            "livetv".equals(data.type, ignoreCase = true) -> {
                                val taskBuilder = TaskStackBuilder.create(requireActivity())
                                // Create an intent for the parent activity
                                val launchIntent = Intent(requireActivity(), HomeActivity::class.java)
                                // Create an intent for the child activity
                                val playIntent = Intent(requireActivity(), PlayerTvActivity::class.java).apply {
                                    putExtra("data", Bundle().apply {
                                        putString("channelId", data.objectId)
                                    })
                                }

                                // Except on a TV box, HomeActivity is placed under the player so
                                // leaving playback lands on home; on a TV box the player starts
                                // alone.
                                if (!Utils.isAndroidTvBox()) {
                                    taskBuilder.addNextIntent(launchIntent)
                                }
                                taskBuilder.addNextIntent(playIntent)
                                activity?.startActivities(taskBuilder.intents)
                            }
                            "vod".equals(data.type, ignoreCase = true) -> {
                                val taskBuilder = TaskStackBuilder.create(requireActivity())
                                // Create an intent for the parent activity
                                val launchIntent = Intent(requireActivity(), HomeActivity::class.java)
                                // Create an intent for the child activity
                                val detailIntent = Intent(requireActivity(), VODDetailActivity::class.java).apply {
                                    putExtra("data", Bundle().apply {
                                        putString("vodId", data.objectId)
                                        putString("vodContentImageType", "small_image")
                                    })
                                }
                                val playIntent = Intent(requireActivity(), PlayerVodActivity::class.java).apply {
                                    putExtra("data", Bundle().apply {
                                        putString("vodId", data.objectId)
                                    })
                                }

                                if (!Utils.isAndroidTvBox()) {
                                    taskBuilder.addNextIntent(launchIntent)
                                }
                                // The last intent ends up on top, so leaving the player returns to
                                // the VOD detail for the same vodId.
                                taskBuilder.addNextIntent(detailIntent)
                                taskBuilder.addNextIntent(playIntent)
                                activity?.startActivities(taskBuilder.intents)
                            }
                        }
                    }

                })
            }
            requireView().findViewById<CustomVerticalGridView>(R.id.hgv_landing_pages).run {
                setNumColumns(1)
                setGravity(Gravity.CENTER)
                setAdapter(landingPageAdapter)

            }
        }
    }

    private fun initData() {
        // Pages are shown ordered by index. An empty list is still non-null, so it is submitted
        // and the grid shown; run yields Unit, so only a null list reaches the HomeActivity
        // branch.
        landingPageViewModel.landingPages?.sortedBy { it.index }?.toList()?.run {
            landingPageAdapter.submitData(this)
            setGridWidth(numColumn = 1)
        } ?: kotlin.run {
            Navigation.startActivity(requireActivity(), HomeActivity::class.java)
            requireActivity().finish()
        }
    }

    private fun showWelcomeBanner() {
        // Uses the first page in stored, unsorted order, the same page whose image the activity
        // loads; with no pages an empty URL is passed.
        val adsUrl = landingPageViewModel.landingPages?.firstOrNull()?.adsUrl ?: ""
        welcomeBanner = WelcomeBanner(requireView().findViewById<WelcomeBannerView>(R.id.v_ads_banner), requireContext()).also {
            // The device identifier sent is the stored AndroidDeviceId on smart TVs and MacAddress
            // otherwise, each defaulting to an empty string.
            it.showBanner(
                adsUrl,
                getOrCreateGoogleAdsId(sharedPreferencesProxy),
                ApiProvider.getDeviceProfile(),
                false,
                "Free",
                "%s(%s)".format("5.6.0", "3066"),
                sharedPreferencesProxy.preferences.getString("UserId", ""),
                sharedPreferencesProxy.preferences.getString(
                    if (Utils.isSmartTv) "AndroidDeviceId"
                    else "MacAddress",
                    ""),
                ApiProvider.getDeviceProfile(), "", "", "", "", "", "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_landing_page, container, false)
    }


    /**
     * Runs after onViewCreated, so the adapter and the view model's list are ready here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initData()
        showWelcomeBanner()
    }


    override fun onDestroy() {
        super.onDestroy()
        welcomeBanner?.destroyBanner()
    }

    /**
     * Fits the grid to its content: two outer paddings, one padding between neighbouring columns,
     * plus the item widths. With padding 18 px, item width 300 px and one column, minWidth is 36 +
     * 0 + 300 = 336 px, which is used as is on a 1920 px wide screen.
     */
    private fun setGridWidth(numColumn: Int) {
        val padding: Int = resources.getDimensionPixelSize(R.dimen._18sdp)
        val minWidth: Int = (padding * 2) + (padding * (numColumn - 1)) + (numColumn * resources.getDimensionPixelSize(R.dimen.landing_page_item_width))
        requireView().findViewById<CustomVerticalGridView>(R.id.hgv_landing_pages).let {
            it.updateLayoutParams<ViewGroup.LayoutParams> {
                // A width of 0 leaves the sizing to the parent layout when the grid does not fit the screen
                width = if (minWidth < resources.displayMetrics.widthPixels)
                    minWidth
                else
                    0
            }
            // The grid is made visible only once its width has been set.
            it.isVisible = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters because getSharedPreferencesProxy2 writes to the view model that
        // initTrackingSession creates.
        initTrackingSession()
        getSharedPreferencesProxy2()
    }

    /**
     * Returns a random UUID made on first need and stored under GoogleAdsId, so later calls and
     * launches get the same value; a stored empty string counts as missing.
     */
    private fun getOrCreateGoogleAdsId(
        sharedPreferencesProxy: SharedPreferencesProxy
    ): String? {
        var googleAdsId = sharedPreferencesProxy.preferences.getString("GoogleAdsId", "")

        if (googleAdsId.isNullOrEmpty()) {
            googleAdsId = UUID.randomUUID().toString()
            sharedPreferencesProxy.put("GoogleAdsId", googleAdsId!!)
        }
        return googleAdsId
    }
}
