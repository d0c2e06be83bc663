/*
 * Shows the detail screen of one video-on-demand title on a TV and routes D-pad focus between its
 * rows and buttons. On view creation the fragment takes the activity-scoped view model, builds the
 * related, season, sideline, episode-group and episode rows, reads the title id from its
 * arguments, and wires the play, follow and description controls. Once the activity is created it
 * asks the view model for the title's details and follow status; handler classes in this package
 * then push results back through the companion helpers. Episodes are paged in groups of 20, so
 * episodeGroupAdapter.selectedPosition and selectedEpisodeIndex together locate the chosen
 * episode. The play button's text decides whether a press opens the player or the purchase flow.
 */
package com.talmeza.app.tv.vod

import kotlinx.coroutines.coroutineScope
import com.talmeza.app.tv.util.LayoutHBOGoProvider.Companion.changeColorButtonFollow
import com.talmeza.app.tv.util.LayoutHBOGoProvider.Companion.changeColorButtonPlay
import com.talmeza.app.tv.util.LayoutHBOGoProvider.Companion.changeDesColor
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.leanback.widget.BaseGridView
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.facebook.drawee.view.SimpleDraweeView
import com.talmeza.app.tv.BaseActivity
import com.talmeza.app.tv.BaseFragment
import com.talmeza.app.tv.R
import com.talmeza.app.tv.dcb_payment.DCBActivity
import com.talmeza.app.tv.dialog.DetailDescriptionDialog
import com.talmeza.app.tv.dialog.fast_purchase_dialog.FastPurchaseMomoVODDialog
import com.talmeza.app.tv.payment.PaymentActivity
import com.talmeza.app.tv.player.PlayerVodActivity
import com.talmeza.app.tv.trailer.TrailerActivity
import com.talmeza.app.tv.util.LayoutHBOGoProvider
import com.talmeza.app.tv.view.CustomHorizontalGridView
import com.talmeza.app.tv.view.CustomVerticalGridView
import com.talmeza.app.tv.vod.adapter.VodDetailAnthologyAdapter
import com.talmeza.app.tv.vod.adapter.VodDetailContentSideLineVideoAdapter
import com.talmeza.app.tv.vod.adapter.VodDetailEpisodeAdapter
import com.talmeza.app.tv.vod.adapter.VodDetailEpisodeGroupAdapter
import com.talmeza.app.tv.vod.adapter.VodDetailRelatedVideoAdapter
import com.talmeza.app.tv.vod.adapter.VodDetailSeasonsVideoAdapter
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.local.sharedpreferences.SharedPreferencesProxy
import com.talmeza.modules.core.model.IdeAds
import com.talmeza.modules.core.model.VodDetails
import com.talmeza.modules.core.remote.ApiProvider
import com.talmeza.modules.core.remote.response.CheckHasFollowVodResponse
import com.talmeza.modules.core.remote.response.FastPurchaseGatewayData
import com.talmeza.modules.core.remote.response.FastPurchaseGatewayResponse
import com.talmeza.modules.imageloadermodule.fresco.FrescoProxy
import com.talmeza.modules.utils.Navigation

class VODDetailFragment : BaseFragment() {
    /**
     * Absolute index of the chosen episode across the whole episode list, not its position inside
     * the visible group of 20.
     */
    internal var selectedEpisodeIndex: Int = 0

    private var descriptionDialog: DetailDescriptionDialog? = null

    private lateinit var vodDetailsViewModel: VODDetailsViewModel
    private lateinit var sharedPreferencesProxy: SharedPreferencesProxy

    private lateinit var vodId: String
    /**
     * Starts at "small_image" and is replaced by whatever loadVodDetails receives; related and
     * season clicks forward it to the next detail screen.
     */
    internal var vodContentImageType: String = "small_image"

    internal lateinit var relatedVideoAdapter: VodDetailRelatedVideoAdapter
    internal lateinit var seasonsVideoAdapter: VodDetailSeasonsVideoAdapter
    internal lateinit var sidelineVideoAdapter: VodDetailContentSideLineVideoAdapter
    internal lateinit var episodeGroupAdapter: VodDetailEpisodeGroupAdapter
    internal lateinit var episodeAdapter: VodDetailEpisodeAdapter
    private lateinit var anthologyAdapter: VodDetailAnthologyAdapter

    /**
     * These three fields are filled from outside through the companion helpers; each is null until
     * the details load, and every reader here checks for null before use.
     */
    internal var vodDetails: VodDetails? = null
    internal var episodes: List<VodDetails.Episode>? = null
    internal var sidelineEpisodes: List<VodDetails.Episode>? = null

    /**
     * Lets onResume skip the VIP check on the first resume, when the details have not loaded yet.
     */
    private var isFirstResume = true

    /**
     * Called from this package once details are bound and again on later resumes; the text it
     * leaves on bt_play is later read by playEpisode to choose between playing and paying.
     */
    internal fun checkRequiredVip() {
        // Shows the VIP price or "buy now" on the play button when a VIP plan is required
        fun hasRequiredVipPlan(): Boolean = vodDetails?.isVip == 0 && vodDetails?.payment != null && (vodDetails?.payment?.plan ?: "").isNotEmpty()
            .apply {
                // The apply block is chained onto the last operand, but && short-circuits, so it
                // only runs when isVip is 0 and payment is non-null. It then shows the price when
                // one is given, or the buy-now text when it is empty, and only when the plan is
                // non-empty.
                if (this) requireView().findViewById<AppCompatButton>(R.id.bt_play).text =
                    if ((vodDetails?.payment?.price
                            ?: "").isNotEmpty()
                    ) vodDetails?.payment?.price
                    else getString(R.string.text_buy_now)
            }

        // In every other case the button reads the play text, which playEpisode treats as "no
        // purchase needed".
        if (!hasRequiredVipPlan()) {
            requireView().findViewById<AppCompatButton>(R.id.bt_play).text = getString(R.string.text_play)
        }

    }

    /**
     * Turns the absolute selectedEpisodeIndex into a position inside the current group of 20.
     * Example: with group 2 selected and selectedEpisodeIndex 45, this returns 45 - 40 = 5.
     */
    private fun getEpisodePositionInGroup(): Int {
        val indexOfPageButton = episodeGroupAdapter.selectedPosition * 20
        return selectedEpisodeIndex - indexOfPageButton
    }

    /**
     * Must run after initComponents, since it writes into the view model that initComponents
     * fetches; each key falls back to "" when it is absent.
     */
    private fun readArguments() {
        arguments?.let {
            vodDetailsViewModel.vodId = it.getString("vodId", "") ?: ""
            vodDetailsViewModel.vodContentImageType = it.getString("vodContentImageType", "") ?: ""
            vodDetailsViewModel.vodContentSourceProvider = it.getString("vodContentSourceProvider", "") ?: ""
        }
    }

    /**
     * Creates the view model, preferences and every row adapter, and gives each row up/down
     * handlers that move focus to the nearest visible row in a fixed order.
     */
    private fun initComponents() {
        // The view model is scoped to the activity, not the fragment, so its id, image type and
        // provider stay shared with anything else in the same activity.
        vodDetailsViewModel = requireActivity().run {
            ViewModelProvider(this, SavedStateViewModelFactory(requireActivity().application, this)).get(VODDetailsViewModel::class.java)
        }

        sharedPreferencesProxy = SharedPreferencesProxy.getInstance(requireActivity().applicationContext)

        requireView().findViewById<NestedScrollView>(R.id.nsv_content).also {
            it.isSmoothScrollingEnabled = true
        }

        relatedVideoAdapter = VodDetailRelatedVideoAdapter(requireContext())
        // A related-video click opens a new detail activity for that video; a missing id instead
        // shows an error dialog whose retry repeats the same click.
        relatedVideoAdapter.listener = (object : OnItemClickedListener<VodDetails.RelatedVideo> {
            override fun onItemClicked(position: Int, data: VodDetails.RelatedVideo?) {
                // A null item is ignored rather than treated as an error.
                data ?: return
                if (data.id != "") {
                    val vodBundle: Bundle? = Bundle().also {
                        it.putString("vodId", data.id)
                        it.putString("vodContentImageType", vodContentImageType)
                        it.putString("vodContentSourceProvider", data.sourceProvider)
                    }

                    // The bundle carries the clicked video's own source provider, so the next
                    // screen can pick its own background and colours.
                    Navigation.startActivity(activity, VODDetailActivity::class.java, "data", vodBundle)

                    trackRelatedVideoClick(data)
                } else {
                    val message = getString(R.string.error_not_found_id)
                    onErrorFuncGeneral.invoke(message) {
                        onItemClicked(position, data)
                    }
                }
            }
        })

        requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_related_video).also {
            it.setNumRows(1)
            it.setGravity(Gravity.CENTER)
            it.setRowHeight(WindowManager.LayoutParams.WRAP_CONTENT)
            it.windowAlignment = BaseGridView.WINDOW_ALIGN_BOTH_EDGE
            it.windowAlignmentOffsetPercent
            it.adapter = relatedVideoAdapter
            // Pressing up from the bottom row tries sideline, then seasons, then episodes, then
            // anthology, and falls back to the play button; returning true marks the key as
            // handled.
            it.onKeyUpToOtherViewFunc = {
                if (requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_content_sideline_video).visibility == View.VISIBLE) {
                    requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_content_sideline_video).requestFocus()
                } else if (requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_season_video).visibility == View.VISIBLE) {
                    requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_season_video).requestFocus()
                } else if (requireView().findViewById<CustomVerticalGridView>(R.id.vgv_episode).visibility == View.VISIBLE) {
                    requireView().findViewById<CustomVerticalGridView>(R.id.vgv_episode).requestFocus()
                } else if (requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_anthology).visibility == View.VISIBLE) {
                    requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_anthology).requestFocus()
                } else {
                    requireView().findViewById<AppCompatButton>(R.id.bt_play).requestFocus()
                }
                true
            }
        }

        sidelineVideoAdapter = VodDetailContentSideLineVideoAdapter(requireContext())
        // A sideline click opens the trailer activity for that sideline episode and needs a
        // non-empty episode id, stream id and title id.
        sidelineVideoAdapter.itemClickListener = (object : OnItemClickedListener<VodDetails.Episode> {
            override fun onItemClicked(position: Int, data: VodDetails.Episode?) {
                data ?: return
                if (sidelineEpisodes == null) return

                // Indexes the fragment's own sidelineEpisodes list, not the adapter's data, and
                // yields null when the position is past its end.
                val item = sidelineEpisodes.let {
                    if (it?.isNotEmpty() == true && position < it.size) {
                        it.get(position)
                    } else null
                }

                val episodeId: String = item?.id ?: ""

                // Picks the second-to-last stream when there are two or more, else the only one;
                // for example 3 streams give index 1. An empty list gives null, and so does a null
                // url list, through the safe calls.
                val stream = item?.url.let {
                    if (it?.isEmpty() == true) null
                    else it?.get(if (it!!.size >= 2) it.size - 2 else it.size - 1)
                }

                val streamId: String = stream?.id ?: ""

                // vodId is the lateinit field that loadVodDetails sets; all three ids must be
                // non-empty, otherwise the retryable error dialog is shown.
                if (streamId.isNotEmpty() && episodeId.isNotEmpty() && vodId.isNotEmpty()) {
                    val trailerBundle = Bundle().also {
                        it.putString("vodId", vodId)
                        it.putString("vodEpisodeId", episodeId)
                        it.putString("vodStreamId", streamId)
                        // The title is read again by position from sidelineEpisodes, the same
                        // element chosen above.
                        it.putString("vodTittleOrigin", sidelineEpisodes?.get(position)?.title)
                        it.putString("vodTittleVietnam", vodDetails?.titleVie ?: "")
                        it.putString("vodType", vodDetails?.type ?: "")
                        // This one image type comes from the view model, whereas the related and
                        // season clicks send the fragment's own field.
                        it.putString("vodContentImageType", vodDetailsViewModel.vodContentImageType ?: "")
                    }

                    Navigation.startActivity(activity, TrailerActivity::class.java, "data", trailerBundle)

                    trackEpisodeClick(data, position)
                } else {
                    val message = getString(R.string.error_not_found_id)
                    onErrorFuncGeneral.invoke(message) {
                        onItemClicked(position, data)
                    }
                }
            }
        })

        requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_content_sideline_video).also {
            it.setNumRows(1)
            it.setGravity(Gravity.CENTER)
            it.setRowHeight(WindowManager.LayoutParams.WRAP_CONTENT)
            it.adapter = sidelineVideoAdapter
            // Up from the sideline row skips the related row and tries seasons, episodes,
            // anthology, then play.
            it.onKeyUpToOtherViewFunc = {
                if (requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_season_video).visibility == View.VISIBLE) {
                    requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_season_video).requestFocus()
                } else if (requireView().findViewById<CustomVerticalGridView>(R.id.vgv_episode).visibility == View.VISIBLE) {
                    requireView().findViewById<CustomVerticalGridView>(R.id.vgv_episode).requestFocus()
                } else if (requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_anthology).visibility == View.VISIBLE) {
                    requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_anthology).requestFocus()
                } else {
                    requireView().findViewById<AppCompatButton>(R.id.bt_play).requestFocus()
                }

                true
            }
            // Down from the sideline row moves only to the related row when it is visible.
            it.onKeyDownToOtherViewFunc = {
                if (requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_related_video).visibility == View.VISIBLE) {
                    requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_related_video).requestFocus()
                } else {
                    false
                }

                true
            }
        }

        seasonsVideoAdapter = VodDetailSeasonsVideoAdapter(requireContext())
        // A season click opens another detail activity for that season's id and provider, in the
        // same way as a related-video click.
        seasonsVideoAdapter.itemClickListener = (object : OnItemClickedListener<VodDetails.SeasonVideo> {
            override fun onItemClicked(position: Int, data: VodDetails.SeasonVideo?) {
                data ?: return
                if (data.id != "") {
                    val vodBundle: Bundle? = Bundle().also {
                        it.putString("vodId", data.id)
                        it.putString("vodContentImageType", vodContentImageType)
                        it.putString("vodContentSourceProvider", data.sourceProvider)
                    }

                    Navigation.startActivity(activity, VODDetailActivity::class.java, "data", vodBundle)

                    trackSeasonClick(data)
                } else {
                    val message = getString(R.string.error_not_found_id)
                    onErrorFuncGeneral.invoke(message) {
                        onItemClicked(position, data)
                    }
                }
            }
        })

        requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_season_video).also {
            it.setNumRows(1)
            it.setGravity(Gravity.CENTER)
            it.setRowHeight(WindowManager.LayoutParams.WRAP_CONTENT)
            it.adapter = seasonsVideoAdapter
            // Up from the seasons row tries episodes, then anthology, then play.
            it.onKeyUpToOtherViewFunc = {
                if (requireView().findViewById<CustomVerticalGridView>(R.id.vgv_episode).visibility == View.VISIBLE) {
                    requireView().findViewById<CustomVerticalGridView>(R.id.vgv_episode).requestFocus()
                } else if (requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_anthology).visibility == View.VISIBLE) {
                    requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_anthology).requestFocus()
                } else {
                    requireView().findViewById<AppCompatButton>(R.id.bt_play).requestFocus()
                }

                true
            }
            // Down from the seasons row tries sideline first, then related.
            it.onKeyDownToOtherViewFunc = {
                if (requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_content_sideline_video).visibility == View.VISIBLE) {
                    requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_content_sideline_video).requestFocus()
                } else if (requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_related_video).visibility == View.VISIBLE) {
                    requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_related_video).requestFocus()
                } else {
                    false
                }

                true
            }
        }

        episodeGroupAdapter = VodDetailEpisodeGroupAdapter(requireContext())
        // A group click shows that group's slice of episodes; both indices must lie within
        // episodes, otherwise an index error dialog is shown and retry repeats the click.
        episodeGroupAdapter.listener = (object : OnItemClickedListener<VodDetails.EpisodeGroup> {
            override fun onItemClicked(position: Int, data: VodDetails.EpisodeGroup?) {
                data ?: return
                if (episodes?.isNotEmpty() == true && data.startIndex >= 0 && (episodes!!.size - 1) >= data.startIndex && data.endIndex >= 0 && (episodes!!.size - 1) >= data.endIndex) {
                    // endIndex is inclusive in the group but subList's end is exclusive, hence the
                    // + 1. Example: startIndex 20, endIndex 39 gives subList(20, 40), which is 20
                    // episodes.
                    displayEpisodes(position, vodDetails!!, data.startIndex, data.endIndex + 1, true)

                    trackEpisodeGroupClick(data)
                } else {
                    val message = getString(R.string.error_wrong_index_of_array)
                    onErrorFuncGeneral.invoke(message) {
                        onItemClicked(position, data)
                    }
                }
            }
        })

        requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_episode_group).also {
            it.setNumRows(1)
            it.setGravity(Gravity.CENTER)
            it.setRowHeight(WindowManager.LayoutParams.WRAP_CONTENT)
            it.adapter = episodeGroupAdapter
            // Up from the group row only goes to the play button, and only when it is visible.
            it.onKeyUpToOtherViewFunc = {
                if (requireView().findViewById<AppCompatButton>(R.id.bt_play).visibility == View.VISIBLE) {
                    requireView().findViewById<AppCompatButton>(R.id.bt_play).requestFocus()
                } else {
                    false
                }

                true
            }
            // Down from the group row tries episodes first, then seasons, sideline and related.
            it.onKeyDownToOtherViewFunc = {
                if (requireView().findViewById<CustomVerticalGridView>(R.id.vgv_episode).visibility == View.VISIBLE) {
                    requireView().findViewById<CustomVerticalGridView>(R.id.vgv_episode).requestFocus()
                } else if (requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_season_video).visibility == View.VISIBLE) {
                    requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_season_video).requestFocus()
                } else if (requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_content_sideline_video).visibility == View.VISIBLE) {
                    requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_content_sideline_video).requestFocus()
                } else if (requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_related_video).visibility == View.VISIBLE) {
                    requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_related_video).requestFocus()
                } else {
                    false
                }

                true
            }
        }

        episodeAdapter = VodDetailEpisodeAdapter(requireContext())
        // An episode click plays it and updates the highlighted episode with focus; the position
        // is relative to the current group, and playEpisode adds the group offset.
        episodeAdapter.listener = (object : OnItemClickedListener<VodDetails.Episode> {
            override fun onItemClicked(position: Int, data: VodDetails.Episode?) {
                data ?: return
                playEpisode(position, true, true, 0, false)

                trackEpisodeClick(data, position)
            }
        })
        requireView().findViewById<CustomVerticalGridView>(R.id.vgv_episode).also {
            it.setGravity(Gravity.CENTER)
            // Ten columns, so a group of up to 20 episodes takes at most two rows; displayEpisodes
            // sizes the grid to match.
            it.setNumColumns(10)
            it.setColumnWidth(WindowManager.LayoutParams.WRAP_CONTENT)
            it.adapter = episodeAdapter
            it.onKeyUpToOtherViewFunc = {
                if (requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_episode_group).visibility == View.VISIBLE) {
                    requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_episode_group).requestFocus()
                } else {
                    requireView().findViewById<AppCompatButton>(R.id.bt_play).requestFocus()
                }
                true
            }
            it.onKeyDownToOtherViewFunc = {
                if (episodes?.size in 1..10) {
                    if (requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_season_video).visibility == View.VISIBLE) {
                        requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_season_video).requestFocus()
                    } else if (requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_content_sideline_video).visibility == View.VISIBLE) {
                        requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_content_sideline_video).requestFocus()
                    } else if (requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_related_video).visibility == View.VISIBLE) {
                        requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_related_video).requestFocus()
                    } else {
                        false
                    }
                    true
                } else {
                    false
                }
            }
            // Right moves one cell forward in the adapter's current list and returns false at the
            // last cell, so the grid's default handling applies there.
            it.onKeyRightToNextItemFunc = {
                val selectedPosition = it.selectedPosition
                val nexPosition = selectedPosition + 1

                if (nexPosition < episodeAdapter.currentList.size) {
                    it.selectedPosition = nexPosition
                    true
                } else {
                    false
                }
            }
            // Left moves one cell back; at the first cell it returns false in the same way.
            it.onKeyLeftToNextItemFunc = {
                val selectedPosition = it.selectedPosition
                val nexPosition = selectedPosition - 1

                if (nexPosition >= 0 && nexPosition < episodeAdapter.currentList.size) {
                    it.selectedPosition = nexPosition
                    true
                } else {
                    false
                }
            }
        }
    }

    /**
     * Only an activity that extends BaseActivity can show ads; the ad carries the title's website
     * url, or "" before the details are loaded.
     */
    private fun showAds() {
        if (activity is BaseActivity) {
            (activity as BaseActivity).showAds(
                IdeAds(vodDetails?.websiteUrl ?: "")
            )
        }
    }

    private fun setClickListeners() {
        // The main button always starts from position 0 of the current group and marks the request
        // as coming from history.
        requireView().findViewById<AppCompatButton>(R.id.bt_play).setOnClickListener {
            playEpisode(0, false, true, 0, true)
            trackPlayClick()
        }

        // The button colours depend on focus and on whether the loaded title's provider equals the
        // one special provider value checked here.
        requireView().findViewById<AppCompatButton>(R.id.bt_play).setOnFocusChangeListener { _, hasFocus ->
            requireView().findViewById<AppCompatButton>(R.id.bt_play).changeColorButtonPlay(
                hasFocus,
                vodDetails?.sourceProvider == "hbo"
            )
        }

        requireView().findViewById<AppCompatButton>(R.id.bt_follow).setOnFocusChangeListener { _, hasFocus ->
            updateFollowButton(hasFocus)
        }

        // The button tag holds follow state as set by checkFollowStatus: 1 means followed, so a
        // press unfollows; null or 0 means a press follows.
        requireView().findViewById<AppCompatButton>(R.id.bt_follow).setOnClickListener {
            if (requireView().findViewById<AppCompatButton>(R.id.bt_follow).tag != null &&
                requireView().findViewById<AppCompatButton>(R.id.bt_follow).tag != 0
            ) {
                deleteFollowVod(vodDetails?.id ?: "")
            } else {
                syncFollowVod(vodDetails?.id ?: "")
            }
            trackFollowClick()
        }

        requireView().findViewById<AppCompatTextView>(R.id.tv_description).setOnClickListener {
            // The dialog is created once, with the description text as it is at the first click,
            // and that same instance is shown on later clicks.
            if (descriptionDialog == null) {
                descriptionDialog = DetailDescriptionDialog.newInstance(requireView().findViewById<AppCompatTextView>(R.id.tv_description).text.toString())
            }

            descriptionDialog?.let {
                it.show(requireActivity().supportFragmentManager, "DetailDescriptionDialog")
            }
        }

        // Unlike the play button, this colour check reads the provider from the view model, which
        // is available before the details load.
        requireView().findViewById<AppCompatTextView>(R.id.tv_description).onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            requireView().findViewById<AppCompatTextView>(R.id.tv_description).changeDesColor(
                hasFocus,
                vodDetailsViewModel.vodContentSourceProvider == "hbo"
            )
        }
    }

    /**
     * The special provider gets a plain black container; every other provider gets the background
     * drawable decoded at the full screen size and shown.
     */
    private fun setBackground() {
        if (vodDetailsViewModel.vodContentSourceProvider == "hbo") {
            requireView().findViewById<FrameLayout>(R.id.cl_container).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorBlack))
        } else {
            FrescoProxy.loadImage(
                requireView().findViewById<SimpleDraweeView>(R.id.iv_background),
                resId = R.drawable.background_all,
                width = resources.displayMetrics.widthPixels,
                height = resources.displayMetrics.heightPixels
            )

            requireView().findViewById<ImageView>(R.id.iv_background).visibility = View.VISIBLE
        }
    }

    /**
     * Declared here but not read or written anywhere in this class.
     */
    var fastPurchaseDialog: FastPurchaseMomoVODDialog? = null

    /**
     * Hands the activity's own intent to the payment screen, so any keys that playEpisode or
     * openDcbPayment put into its "data" bundle travel along.
     */
    private fun navigateToPayment() {
        Navigation.startActivity(activity, PaymentActivity::class.java, intent = requireActivity().intent)
    }

    private fun trackFollowClick() {
        // The label sent is the button's current text, so it records whether the user chose follow
        // or unfollow.
        trackingControl("ui", requireView().findViewById<AppCompatButton>(R.id.bt_follow).text.toString(), VODDetailFragment::class.java.simpleName)
    }

    private fun trackPlayClick() {
        // The screen id is set before the event so that the tracked click is attributed to this
        // screen.
        trackingProxy?.screenData?.screenId = VODDetailFragment::class.java.simpleName

        // on play VOD
        trackingControl("ui", requireView().findViewById<AppCompatButton>(R.id.bt_play).text.toString(), VODDetailFragment::class.java.simpleName)
    }

    private fun setLoadingColor() {
        if (vodDetailsViewModel.vodContentSourceProvider == "hbo") {
            // Only the special provider gets its own spinner drawable; other providers keep the
            // layout's default.
            requireView().findViewById<ProgressBar>(R.id.pb_loading).indeterminateDrawable = requireView().resources.getDrawable(R.drawable.progress_bar_circle_hbo)
        }
    }

    override fun onResume() {
        super.onResume()

        // Logs a page view on every resume; the title is "" until the details have loaded.
        trackingPageView(
            VODDetailFragment::class.java.simpleName, "", "",
            "", "", "", "", "", "",
            "", vodDetailsViewModel.vodId ?: "", vodDetails?.titleVie ?: "", ""
        )

        // The first resume happens before any details exist, so the VIP check only runs on later
        // resumes, when the price or play text may need refreshing.
        if (!isFirstResume) {
            checkRequiredVip()
        } else {
            isFirstResume = false
        }
    }

    /**
     * Asks the view model which payment gateways are offered for a plan; it opens the DCB screen
     * when there is at least one and falls back to the general payment screen otherwise.
     */
    private fun fetchFastPurchaseGatewayInfo(planId: String) {
        val isDrm = ApiProvider.isWidevineSupported()
        // The package type is "tvod" when isTvod is true and "svod" when it is false.
        val packageType = if (vodDetails?.isTvod!!) "tvod" else "svod"
        fun onResponse(response: FastPurchaseGatewayResponse) {
            // Only a "success" code with a non-empty gateway list leads to openDcbPayment; any
            // other response dismisses the loading dialog and goes to payment.
            if (response.msgCode == "success" && response.msgData != null && response.msgData?.gateways.isNullOrEmpty().not()) {
                openDcbPayment(
                    planId,
                    response.msgData!!,
                    isDrm,
                    packageType
                )
                return
            }
            dismissLoadingDialog()
            navigateToPayment()
        }
        // The start time is kept only so that each outcome below can log how long the request
        // took.
        val timeStartLoadFastPurchase = System.currentTimeMillis()
        // The view model hands back a LiveData, which is observed with this fragment as owner;
        // ResourceProxy receives one handler per outcome before dispatch is called.
        vodDetailsViewModel.fastPurchase(isDrm, planId, packageType, { livedata ->
            livedata.observe(this@VODDetailFragment) { result ->
                ResourceProxy(
                    result,
                    onErrorFunc = {
                        dismissLoadingDialog()
                        navigateToPayment()
                    },
                    onErrorRequiredLoginFunc = { message, phoneNumber ->
                        dismissLoadingDialog()
                        onErrorRequiredLoginFuncGeneral.invoke(message, phoneNumber)
                    },
                    onErrorRequiredVipUserFunc = { message, pk ->
                        dismissLoadingDialog()
                        onErrorRequiredVipUserFuncGeneral.invoke(message, pk, true)
                    },
                    onLoadingFunc = {
                        showLoadingDialog()
                    },
                    onFastAccessDataFunc = {
                        onResponse(it)
                        Log.d("HBAD-Timing", "Time onFastAccessDataFunc getFastPurchaseGatewayInfo: ${System.currentTimeMillis() - timeStartLoadFastPurchase}, $it")
                    },
                    onCachedDataFunc = {
                        onResponse(it)
                        Log.d("HBAD-Timing", "Time onCachedDataFunc getFastPurchaseGatewayInfo: ${System.currentTimeMillis() - timeStartLoadFastPurchase}, $it")
                    },
                    onServerDataFunc = {
                        onResponse(it)
                        Log.d("HBAD-Timing", "Time onServerDataFunc getFastPurchaseGatewayInfo: ${System.currentTimeMillis() - timeStartLoadFastPurchase}, $it")
                    },
                    onServerDataNotChangeFunc = {
                        Log.d("HBAD-Timing", "Time onServerDataNotChangeFunc getFastPurchaseGatewayInfo: ${System.currentTimeMillis() - timeStartLoadFastPurchase}, $it")
                    }
                ).dispatch()
            }
        }, this@VODDetailFragment)
    }

    /**
     * A requireLogin of 0 always allows play. Any other value needs the stored login flag, and
     * when it is missing the base login dialog is shown with a fixed message and false is
     * returned.
     */
    private fun canPlayEpisode(requireLogin: Int): Boolean = if (requireLogin == 0) {
        true
    } else {
        if (sharedPreferencesProxy.preferences.getBoolean("IsUserLogin", false)) {
            true
        } else {
            onErrorRequiredLoginFuncGeneral("Bạn vui lòng đăng nhập để sử dụng dịch vụ", null)
            false
        }
    }

    /**
     * Sets the label from the tag, unfollow for a non-zero tag and follow otherwise, then
     * recolours the button for focus and provider.
     */
    private fun updateFollowButton(isFocused: Boolean) {
        requireView().findViewById<AppCompatButton>(R.id.bt_follow).also {
            if (it.tag != null && it.tag != 0) {
                it.text = getString(R.string.text_unfollow)
            } else {
                it.text = getString(R.string.text_follow)
            }

            it.changeColorButtonFollow(
                isFocused,
                vodDetails?.sourceProvider == "hbo"
            )
        }
    }

    /**
     * Removes the title from the follow list; the handler and observer objects receive the
     * fragment, id and start time, and an empty id stops before any request.
     */
    private fun deleteFollowVod(vodId: String) {
        val callback = DeleteFollowVodHandler(this, vodId)

        if (vodId.isEmpty()) return
        val timeStartLoadDeleteFollow = System.currentTimeMillis()
        vodDetailsViewModel.deleteFollow(vodId, ObserveDeleteFollowVod(this, vodId, callback, timeStartLoadDeleteFollow), this@VODDetailFragment)
    }

    /**
     * Adds the title to the follow list; here the view model gets a method reference to the
     * observer's observeSyncFollow, not the observer object itself.
     */
    private fun syncFollowVod(vodId: String) {
        val callback = FollowSyncHandler(this, vodId)

        if (vodId.isEmpty()) return
        val timeStartLoadSyncFollow = System.currentTimeMillis()
        vodDetailsViewModel.syncFollow(vodId, SyncFollowLiveDataObserver(this, vodId, callback, timeStartLoadSyncFollow)::observeSyncFollow, this@VODDetailFragment)
    }

    /**
     * onActivityCreated runs after onViewCreated, so the view model exists and the arguments have
     * been read by the time both requests start.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadVodDetails(vodDetailsViewModel.vodId ?: "", vodDetailsViewModel.vodContentImageType ?: "")
        checkFollowStatus(vodDetailsViewModel.vodId ?: "")
    }

    /**
     * Sets the follow button's tag from the server answer and then shows the button; an empty id
     * returns early and leaves the button's visibility as the layout set it.
     */
    private fun checkFollowStatus(vodId: String) {
        fun handleData(response: CheckHasFollowVodResponse) {
            // 1 and 0 are the only tag values written here, and they match the tests in the click
            // listener and in updateFollowButton.
            if (response.isFavorited) {
                requireView().findViewById<AppCompatButton>(R.id.bt_follow).tag = 1
            } else {
                requireView().findViewById<AppCompatButton>(R.id.bt_follow).tag = 0
            }
            // The label is refreshed with the button's current focus, so a focused button keeps
            // its focused colours.
            updateFollowButton(requireView().findViewById<AppCompatButton>(R.id.bt_follow).isFocused)
            requireView().findViewById<AppCompatButton>(R.id.bt_follow).visibility = View.VISIBLE
        }

        if (vodId.isEmpty()) return
        val timeStartLoadCheckHasFollowVod = System.currentTimeMillis()
        vodDetailsViewModel.checkHasFollowVod(vodId,
            { liveData ->
                liveData.observe(this@VODDetailFragment) { result ->
                    ResourceProxy(
                        result,
                        onErrorFunc = {
                            requireView().findViewById<AppCompatButton>(R.id.bt_follow).visibility = View.VISIBLE
                        },
                        onErrorRequiredLoginFunc = { _, _ ->
                            requireView().findViewById<AppCompatButton>(R.id.bt_follow).visibility = View.VISIBLE
                        },
                        onErrorRequiredVipUserFunc = { _, _ ->
                            requireView().findViewById<AppCompatButton>(R.id.bt_follow).visibility = View.VISIBLE
                        },
                        onLoadingFunc = {},
                        onFastAccessDataFunc = {
                            handleData(it)
                            Log.d("HBAD-Timing", "Time onFastAccessDataFunc checkHasFollowVod: ${System.currentTimeMillis() - timeStartLoadCheckHasFollowVod}")
                        },
                        onCachedDataFunc = {
                            handleData(it)
                            Log.d("HBAD-Timing", "Time onCachedDataFunc checkHasFollowVod: ${System.currentTimeMillis() - timeStartLoadCheckHasFollowVod}")
                        },
                        onServerDataFunc = {
                            handleData(it)
                            Log.d("HBAD-Timing", "Time onServerDataFunc checkHasFollowVod: ${System.currentTimeMillis() - timeStartLoadCheckHasFollowVod}")
                        }
                    ).dispatch()
                }
            },
            this@VODDetailFragment
        )
    }

    /**
     * Stores the id and image type in the fields that the click handlers read, then starts the
     * details request; the response handler gets the fragment, both values, a receiver and the
     * start time.
     */
    private fun loadVodDetails(vodId: String, vodContentImageType: String) {
        val callback = VodDetailsReceiver(this)

        this.vodId = vodId
        this.vodContentImageType = vodContentImageType
        val timeStartLoadGetInfoVod = System.currentTimeMillis()
        vodDetailsViewModel.loadVodDetails(vodId, VodDetailsResponseHandler(this, vodId, vodContentImageType, callback, timeStartLoadGetInfoVod), this@VODDetailFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initComponents has to come first, because readArguments and setLoadingColor both use the
        // view model it creates.
        initComponents()

        readArguments()
        setBackground()
        setLoadingColor()
        setClickListeners()
    }

    /**
     * Inflates without attaching, since the fragment manager adds the returned view to the
     * container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_vod_detail, container, false)

    /**
     * Resolves the episode and stream to play, optionally moves the episode highlight, and then
     * either launches the player or starts payment depending on the play button's text.
     */
    private fun playEpisode(position: Int, focus: Boolean, updateSelection: Boolean, currentDuration: Long, playFromHistory: Boolean) {
        val vodId: String? = vodDetails?.id
        // The position is relative to the visible group. Example: with group 1 selected and
        // position 3, the actual index is 3 + 20 = 23.
        val episodeActualIndex = position + episodeGroupAdapter.selectedPosition * 20

        var isRequiredLogin = 0
        var currentEpisodeId = ""
        var selectedStreamId = ""
        var selectedStreamIndex = 0

        episodes.let {
            if (it?.isNotEmpty() == true && episodeActualIndex < it.size) {
                val episode = it[episodeActualIndex]
                currentEpisodeId = episode.id ?: ""

                episode.url.let<List<VodDetails.Episode.Url>?, Unit> {
                    if (it?.isNotEmpty() == true) {
                        // The stored bitrate preference picks the first stream whose name contains
                        // it, ignoring case; when none matches, the second-to-last stream is used,
                        // or the only one. Example: 4 streams with no match give index 2.
                        val bitrateVodFromUser: String = sharedPreferencesProxy.getString("BitrateVodFromUser", "Unknowx")
                        selectedStreamIndex = it.indexOfFirst { stream -> stream.name?.contains(bitrateVodFromUser, ignoreCase = true) == true }.let { index ->
                            if (index != -1) index else if (it.size >= 2) it.size - 2 else it.size - 1
                        }
                        val selectedStream = it[selectedStreamIndex]
                        selectedStreamId = selectedStream.id ?: ""
                        // A stream with a null requireLogin is treated as not needing a login.
                        isRequiredLogin = selectedStream.requireLogin ?: 0
                    }
                }
            }
        }

        // Anthology clicks pass false here, so they leave the episode grid's highlight where it
        // was.
        if (updateSelection) {
            selectedEpisodeIndex = episodeActualIndex
            val selectedPosition = getEpisodePositionInGroup()
            episodeAdapter.updateSelection(selectedPosition, focus)
        }

        val button = requireView().findViewById<AppCompatButton>(R.id.bt_play)
        // bt_play holds the play text only when checkRequiredVip found no VIP plan to pay for, so
        // this branch opens the player directly.
        if (button.text == getString(R.string.text_play)) {
            if (canPlayEpisode(isRequiredLogin)) {
                val playerBundle = Bundle().also {
                    it.putString("vodId", vodId)
                    it.putString("vodEpisodeId", currentEpisodeId)
                    it.putInt("vodEpisodeIndex", episodeActualIndex)
                    it.putString("vodStreamId", selectedStreamId)
                    // 1 marks a start from history, which is what the main button sends; 2 marks
                    // an episode picked from a list.
                    it.putInt("vodPlayFromHistoryType", if (playFromHistory) 1 else 2)
                    it.putLong("vodCurrentDuration", currentDuration)
                    it.putInt("vodStreamIndex", selectedStreamIndex)
                }
                Navigation.startActivity(activity, PlayerVodActivity::class.java, "data", playerBundle)
            }
        } else {
            // The paid branch writes the same player keys, plus the plan, into the activity's own
            // "data" bundle; the payment or DCB screen then receives that bundle through the
            // activity intent.
            if (canPlayEpisode(isRequiredLogin)) {
                (activity as BaseActivity).setSourceScreen("FromVodPlayerActivity")
                requireActivity().intent.getBundleExtra("data")?.also {
                    it.putString("vodId", vodId)
                    it.putString("vodEpisodeId", currentEpisodeId)
                    it.putInt("vodEpisodeIndex", episodeActualIndex)
                    it.putString("vodStreamId", selectedStreamId)
                    it.putInt("vodPlayFromHistoryType", if (playFromHistory) 1 else 2)
                    it.putLong("vodCurrentDuration", currentDuration)
                    it.putInt("vodStreamIndex", selectedStreamIndex)
                    it.putString("PackageType", vodDetails?.payment?.plan ?: "")
                    it.putString("PackageFromSource", "play")
                }
                // With a plan the gateways are looked up first; with no payment or no plan the
                // user goes straight to the general payment screen.
                vodDetails?.payment?.plan?.let { fetchFastPurchaseGatewayInfo(it) }
                    ?: navigateToPayment()
            }
        }
    }

    /**
     * Shows episodes[startIndex until endIndex] in the episode grid; nothing happens while
     * episodes is null, and an empty slice hides the grid and its header.
     */
    fun displayEpisodes(newButtonPos: Int = -1, vodDetails: VodDetails, startIndex: Int, endIndex: Int, focus: Boolean = false) {
        episodes?.subList(startIndex, endIndex)?.also {
            requireView().findViewById<CustomVerticalGridView>(R.id.vgv_episode).also { vgvEpisode ->
                if (it.isNotEmpty()) {
                    // More than 10 items need the second row of the ten-column grid, so a taller
                    // height is used.
                    if (it.size > 10) {
                        vgvEpisode.layoutParams.height = resources.getDimensionPixelSize(R.dimen._55sdp)
                    } else {
                        vgvEpisode.layoutParams.height = resources.getDimensionPixelSize(R.dimen._29sdp)
                    }
                    // The group selection is updated first because getEpisodePositionInGroup reads
                    // episodeGroupAdapter.selectedPosition on the next line.
                    if (newButtonPos >= 0) {
                        episodeGroupAdapter.updateSelection(newButtonPos, focus)
                    }
                    episodeAdapter.selectedPosition = getEpisodePositionInGroup()
                    // A copy of the slice is submitted, so the adapter keeps no view into the
                    // episodes list.
                    episodeAdapter.submitList(it.toList())
                    vgvEpisode.visibility = View.VISIBLE
                } else {
                    requireView().findViewById<AppCompatTextView>(R.id.tv_episode_list).visibility = View.GONE
                    vgvEpisode.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Builds a fresh anthology adapter on every call and fills it with the full episode list; an
     * empty list hides the row and its title, and a null list does nothing.
     */
    internal fun displayAnthology(vodDetails: VodDetails) {
        episodes?.let {
            if (it.isNotEmpty()) {
                anthologyAdapter = VodDetailAnthologyAdapter(requireContext())
                anthologyAdapter.itemClickListener = (object : OnItemClickedListener<VodDetails.Episode> {
                    override fun onItemClicked(position: Int, data: VodDetails.Episode?) {
                        data ?: return
                        // Plays the clicked episode without moving the episode grid's highlight
                        // and without a history start.
                        playEpisode(position, false, false, 0, false)
                    }
                })
                requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_anthology).also { hgvAnthology ->
                    hgvAnthology.setNumRows(1)
                    hgvAnthology.setGravity(Gravity.CENTER)
                    hgvAnthology.setRowHeight(WindowManager.LayoutParams.WRAP_CONTENT)
                    hgvAnthology.adapter = anthologyAdapter
                    // Up from the anthology row only goes to the play button, and only when it is
                    // visible.
                    hgvAnthology.onKeyUpToOtherViewFunc = {
                        if ((requireView().findViewById<AppCompatButton>(R.id.bt_play)).visibility == View.VISIBLE) {
                            requireView().findViewById<AppCompatButton>(R.id.bt_play).requestFocus()
                        } else {
                            false
                        }
                        true
                    }
                    // Down from the anthology row tries seasons, then sideline, then related.
                    hgvAnthology.onKeyDownToOtherViewFunc = {
                        if (requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_season_video).visibility == View.VISIBLE) {
                            requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_season_video).requestFocus()
                        } else if (requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_content_sideline_video).visibility == View.VISIBLE) {
                            requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_content_sideline_video).requestFocus()
                        } else if (requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_related_video).visibility == View.VISIBLE) {
                            requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_related_video).requestFocus()
                        } else {
                            false
                        }

                        true
                    }
                    anthologyAdapter.imageType = "small_image"
                    anthologyAdapter.submitList(it.toList())
                    hgvAnthology.visibility = View.VISIBLE
                }
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.tv_anthology).visibility = View.GONE
                requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_anthology).visibility = View.GONE
            }
        }
    }

    /**
     * Fills the shared screen data with this screen's fixed labels before sending the content
     * event, which carries the clicked position as a string.
     */
    private fun trackEpisodeClick(episode: VodDetails.Episode, index: Int) {
        trackingProxy?.screenData?.also {
            it.screenId = VODDetailFragment::class.java.simpleName
            it.screenCategory = "non-struct"
            it.screenName = "Chi tiết video"
            it.screenPath = "Chọn tập"
            it.screenPath2 = ""
            it.screenValue = vodDetails?.id ?: ""
        }

        trackingContent(
            "vod", vodDetails?.id ?: "", index.toString(),
            vodDetails?.titleVie ?: "", episode.title ?: "", "", "", ""
        )
    }

    /**
     * The content event carries the related video's id, while the screen value stays the id of the
     * current title.
     */
    private fun trackRelatedVideoClick(video: VodDetails.RelatedVideo) {
        trackingProxy?.screenData?.also {
            it.screenId = VODDetailFragment::class.java.simpleName
            it.screenCategory = "non-struct"
            it.screenName = "Chi tiết video"
            it.screenPath = "Phim liên quan"
            it.screenPath2 = ""
            it.screenValue = vodDetails?.id ?: ""
        }

        trackingContent(
            "vod", video.id ?: "", "",
            vodDetails?.titleVie ?: "", "", "", "", ""
        )
    }

    /**
     * Built like the related-video event, with the seasons label as the screen path.
     */
    private fun trackSeasonClick(video: VodDetails.SeasonVideo) {
        trackingProxy?.screenData?.also {
            it.screenId = VODDetailFragment::class.java.simpleName
            it.screenCategory = "non-struct"
            it.screenName = "Chi tiết video"
            it.screenPath = "Các Season"
            it.screenPath2 = ""
            it.screenValue = vodDetails?.id ?: ""
        }

        trackingContent(
            "vod", video.id ?: "", "",
            vodDetails?.titleVie ?: "", "", "", "", ""
        )
    }

    /**
     * Only the group's title is sent, as a UI control event.
     */
    private fun trackEpisodeGroupClick(group: VodDetails.EpisodeGroup) {
        trackingControl("ui", group.title, VODDetailFragment::class.java.simpleName)
    }

    /**
     * Puts the plan, the gateway data, the DRM flag and the package type into the activity's
     * "data" bundle and then starts the DCB screen with that intent; without such a bundle the
     * screen starts with the intent unchanged.
     */
    private fun openDcbPayment(planType: String, data: FastPurchaseGatewayData, isDrm: Boolean, packageType: String) {
        activity?.intent?.getBundleExtra("data")?.also {
            it.putString("planType", planType)
            it.putSerializable("menuData", data)
            it.putBoolean("isDrm", isDrm)
            it.putString("packageType", packageType)
        }

        Navigation.startActivity(activity, DCBActivity::class.java, intent = requireActivity().intent)
    }

    /** The base's error dialogs under the names this package's handlers call them by. */
    inner class ErrorHandlers {
        /**
         * Maps onto the base dialog that offers a retry, which is why its name says the opposite
         * of what the base method says.
         */
        fun showRetryExitWarning(message: String, retry: () -> Unit) = initWarningDialogCanNotRetryInUI(message, retry)
        fun showError(message: String, data: String?) = onErrorRequiredLoginFuncGeneral(message, data)
        fun showErrorWithJson(message: String, jsonData: String, isDefault: Boolean) =
            onErrorRequiredVipUserFuncGeneral(message, jsonData, isDefault)
    }

    /** What the follow and details handlers of this package reach in the fragment. */
    companion object {
        /**
         * Each of these three returns a new ErrorHandlers bound to the given fragment, so callers
         * can hold any of them.
         */
        fun getRetryHandler(fragment: VODDetailFragment) = fragment.ErrorHandlers()
        fun getMessageHandler(fragment: VODDetailFragment) = fragment.ErrorHandlers()
        fun getJsonHandler(fragment: VODDetailFragment) = fragment.ErrorHandlers()
        fun setFollowFocus(fragment: VODDetailFragment, isFocused: Boolean) = fragment.updateFollowButton(isFocused)
        fun deleteFollowVodFor(fragment: VODDetailFragment, vodId: String) = fragment.deleteFollowVod(vodId)
        fun syncFollowVodFor(fragment: VODDetailFragment, vodId: String) = fragment.syncFollowVod(vodId)
        /**
         * Goes through the nullable view, so it does nothing once the fragment's view is gone.
         */
        fun hideLoading(fragment: VODDetailFragment) {
            fragment.view?.findViewById<View>(R.id.pb_loading)?.visibility = View.GONE
        }
        fun showLoading(fragment: VODDetailFragment) {
            fragment.view?.findViewById<View>(R.id.pb_loading)?.visibility = View.VISIBLE
        }
        fun navigateToPaymentFor(fragment: VODDetailFragment) = fragment.navigateToPayment()
        fun fetchFastPurchaseGatewayInfoFor(fragment: VODDetailFragment, planId: String) = fragment.fetchFastPurchaseGatewayInfo(planId)
        fun loadVodDetailsFor(fragment: VODDetailFragment, vodId: String, vodContentImageType: String) =
            fragment.loadVodDetails(vodId, vodContentImageType)
        /**
         * Only stores the details; nothing on screen changes until showVodDetailsOnMain or
         * checkRequiredVip runs.
         */
        fun assignVodDetails(fragment: VODDetailFragment, data: VodDetails) { fragment.vodDetails = data }
        fun showAdsFor(fragment: VODDetailFragment) = fragment.showAds()
        fun setEpisodes(fragment: VODDetailFragment, episodes: List<VodDetails.Episode>?) { fragment.episodes = episodes }
        fun assignSidelineEpisodes(fragment: VODDetailFragment, episodes: List<VodDetails.Episode>?) { fragment.sidelineEpisodes = episodes }
        /**
         * Creates a VodDetailsBinder for the stored details and invokes it with the coroutine
         * scope; it returns null without binding when no details are stored.
         */
        suspend fun showVodDetailsOnMain(fragment: VODDetailFragment) = coroutineScope {
            fragment.vodDetails?.let { VodDetailsBinder(fragment, it)(this) }
        }
    }
}
