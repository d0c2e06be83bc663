/*
 * Runs a TV detail screen for on-demand video as a RecyclerView adapter. AsyncListDiffer diffs a
 * list of Block items, getItemViewType maps each block to a view type from its convertData, and a
 * matching inner ViewHolder binds it: the content header, the episode or playlist rows, an actor
 * row, generic horizontal rows or a TVC banner ad. Adapter-level state (follow flag, episode
 * index, watch durations, history progress, preview and banner flags, the loaded VodDetail) is
 * stored through the update and refresh methods and read by the holders while binding. Most
 * refresh methods either store a value or post a typed Event payload to fixed adapter positions,
 * and the payload-aware onBindViewHolder sends each payload to the holder method that redraws only
 * that part. Several listeners are read inside holder constructors, so they must be assigned
 * before the first layout pass.
 */
package com.valrato.modules.tv.vod.adapter.detail

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.text.HtmlCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.leanback.widget.BaseGridView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.torratia.haint.android_banner_sdk.BannerListener
import com.torratia.haint.android_banner_sdk.model.BannerParams
import com.torratia.haint.android_banner_sdk.tvc_banner.TvcBanner
import com.torratia.haint.android_banner_sdk.tvc_banner.TvcBannerView
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.domain.model.general.Content
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.domain.model.movie.VodDetail
import com.valrato.modules.image.ImageLoadListener
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.adapter.BlockAdapter.Type
import com.valrato.modules.tv.adapter.BlockViewBinding
import com.valrato.modules.tv.adapter.BlockViewHolder
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.adapter.UnknowViewHolder
import com.valrato.modules.tv.databinding.BlockCircleDetailV2Binding
import com.valrato.modules.tv.databinding.BlockUnknowBinding
import com.valrato.modules.tv.databinding.VodAdsTvcBannerDetailBinding
import com.valrato.modules.tv.databinding.VodDetailBlockEpisodeV2Binding
import com.valrato.modules.tv.databinding.VodDetailItemV2Binding
import com.valrato.modules.tv.databinding.VodDetailPlaylistBlockEpisodeBinding
import com.valrato.modules.tv.databinding.VodDetailPlaylistItemInforBinding
import com.valrato.modules.tv.handler.TimePressKeyHandler
import com.valrato.modules.tv.tvcBannerAdsAddButton
import com.valrato.modules.tv.util.AdsEventsListener
import com.valrato.modules.tv.vod.utils.addReadMore
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.ui.tv.IHorizontalGridView
import com.valrato.modules.util.Utils.hide
import com.valrato.modules.util.Utils.isShow
import com.valrato.modules.util.Utils.safeInflate
import com.valrato.modules.util.Utils.show
import com.valrato.modules.util.fplay.log.Logger

/**
 * episodeType and playlistType choose which holder layouts are built: playlistType switches the
 * content and episode blocks to the playlist holders, and episodeType changes the episode grid
 * height. adsEventsListener is passed into each ad holder when it is created, so replacing it
 * later does not reach existing ad holders.
 */
class BlockAdapterV2(
    private val context: Context,
    private var episodeType: Boolean = false,
    private var playlistType: Boolean = false,
    var adsEventsListener: AdsEventsListener? = null,
) :
    IAdapter<Block, ViewHolder>() {

    /**
     * Payloads sent through notifyItemChanged and notifyItemRangeChanged. The partial
     * onBindViewHolder matches them by type, and each holder type reacts only to the events it
     * lists. Any other payload reaching a holder does nothing.
     */
    sealed interface Event {
        object HideBanner : Event
        object ShowBanner : Event
        object NextEpisode : Event
        object PreviousEpisode : Event
        object RefreshFollow : Event
        /**
         * position is an index into the episode list, not an adapter position. When playFromBegin
         * is true, the selected episode is reported with RequestPlayFromBegin. Only
         * PlaylistEpisodeViewHolder uses episodeEventType. EpisodeViewHolder works out the
         * direction by itself by comparing the new index with the current selection.
         */
        data class SelectEpisode(
            val position: Int,
            val playFromBegin: Boolean = false,
            val episodeEventType: EpisodeEventType,
        ) : Event

        object RefreshDurationEpisode : Event
        /**
         * When isShow is false the detail holder ignores this event. When both flags are true, the
         * buttons are rebound and focus is forced onto the play button.
         */
        data class RefreshReviewButton(
            val isShow: Boolean,
            val isFocus: Boolean,
        ) : Event

        /**
         * thumb is the banner image URL redrawn by the detail holder. The hide decision the holder
         * uses comes from the adapter's hideBanner field, which
         * refreshButtonsBannerAndDurationInBlock sets before posting this event.
         */
        data class RefreshButtonBannerAndDuration(
            val hideBanner: Boolean,
            val thumb: String
        ) : Event

        object RefreshButtonAndDuration : Event

        object RefreshEpisodeSelectedPosition : Event

        object RefreshHistory : Event

        object FocusButtonPlay : Event

        /**
         * Direction of the latest episode change. PlaylistEpisodeViewHolder.toClickEvent maps it
         * to a click event (Init to Normal, Next to RequestNext, anything else to
         * RequestPrevious), and callers read it back through episodeEventType().
         */
        sealed interface EpisodeEventType {
            object Init : EpisodeEventType
            object Next : EpisodeEventType
            object Previous : EpisodeEventType
        }
    }

    /**
     * When true, bindBanner hides the banner image, both right away and again when an image load
     * finishes.
     */
    private var hideBanner = false
    /**
     * Index of the episode to resume or highlight. Every selection path turns a negative value
     * into 0. bindButtons shows the continue-play label only when this index is inside the episode
     * list.
     */
    private var initEpisodeIndex = 0
    /**
     * Watch position handed to the episode adapters. In this class it is only compared against
     * zero, to decide whether the replay button appears.
     */
    private var currentDuration: Long = 0L
    private var currentDurationTotal: Long = 0L
    /**
     * Read by bindFollowButton to choose between the follow and the unfollow (or reminder) label
     * and icon. It changes only through refreshFollow.
     */
    private var follow = false
    /**
     * Stored by updateDetails and read by bindButtons for episodes, trailer URL and the TVOD
     * check. While it is null, the play button can appear only through the payment or preview
     * paths.
     */
    private var details: VodDetail? = null
    /**
     * Both listeners are attached to the detail holder's buttons in its constructor, so values
     * assigned after a holder exists never reach that holder.
     */
    var clickedContentListener: View.OnClickListener? = null
    var onKeyContentBlockListener: View.OnKeyListener? = null
    /**
     * Read at click time through a safe call, so it can be replaced at any moment. A null value
     * silently drops episode clicks.
     */
    var clickedEpisodeListener: IEventListener<VodDetail.Episode>? = null
    /**
     * Passed to BlockViewHolder when it is created, and read at click time by the actor row's
     * click handler.
     */
    var clickedItemInBlockViewHolderListener: IEventListener<Item>? = null
    /**
     * When true, the play button is shown even where payment info would otherwise hide it, unless
     * the content is TVOD in the preview branch of bindButtons.
     */
    private var previewVideo = false
    /**
     * Watch progress on a 0 to 10000 scale. updateCurrentHistory multiplies its float by 100, and
     * refreshHistory sets the bar maximum to 10000 to match.
     */
    private var historyProgress: Int = 0

    /**
     * DiffUtil
     */
    override val differ: AsyncListDiffer<Block> by lazy {
        AsyncListDiffer<Block>(this, object : DiffUtil.ItemCallback<Block>() {
            override fun areItemsTheSame(oldItem: Block, newItem: Block): Boolean = oldItem == newItem

            override fun areContentsTheSame(oldItem: Block, newItem: Block): Boolean = oldItem == newItem
        })
    }

    /**
     * The JvmName keeps the generated property getter from clashing on the JVM with the explicit
     * getScreenWidth() method. The same pattern is used for the other lazy properties that have a
     * matching getter function.
     */
    @get:JvmName("screenWidthLazy")
    private val screenWidth: Int by lazy {
        context.resources.displayMetrics.widthPixels
    }

    @get:JvmName("itemWidthLazy")
    private val itemWidth: Int by lazy {
        context.resources.getDimensionPixelSize(R.dimen._185sdp)
    }

    fun getScreenWidth(): Int {
        return screenWidth
    }

    /**
     * A single list instance handed to every horizontal and vertical BlockViewHolder that
     * createViewHolder builds, so those holders all share it.
     */
    private val contentList: ArrayList<Content> by lazy {
        ArrayList()
    }

    @get:JvmName("timePressKeyHandlerLazy")
    private val timePressKeyHandler: TimePressKeyHandler by lazy {
        TimePressKeyHandler()
    }

    fun getTimePressKeyHandler(): TimePressKeyHandler {
        return timePressKeyHandler
    }

    /**
     * Starts as Init and is overwritten by the episode holders on each select, next or previous
     * action. resetEpisodeEventType puts it back to Init.
     */
    private var currentEpisodeEventType: Event.EpisodeEventType = Event.EpisodeEventType.Init
    /**
     * Handed to the playlist episode adapter only in PlaylistEpisodeViewHolder's constructor, so
     * it must be set before that holder is created.
     */
    var focusChangePlaylistItemEpisodeListener: IEventListener<VodDetail.Episode>? = null

    /**
     * Binds the header block: banner, title, metadata rows, description and the play, replay, buy
     * and follow buttons. It keeps track of which button last held focus so that rebinding can put
     * focus back on it.
     */
    inner class DetailViewHolder(private val binding: VodDetailItemV2Binding) : ViewHolder(binding.root) {
        /**
         * Id of the last MaterialButton that gained focus, or -1 before any button has had focus.
         * restoreFocus and the description's key listener both use it.
         */
        var focusedButtonId = -1

        init {
            // Only direct children of the root are scanned. A focused button gets one icon tint
            // and records its id, and an unfocused button gets the other tint.
            val childCount = binding.root.childCount
            for (i in 0 until childCount) {
                val childAt = binding.root.getChildAt(i)
                if (childAt is MaterialButton) {
                    childAt.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                        if (hasFocus) {
                            focusedButtonId = childAt.id
                            childAt.setIconTintResource(R.color.color_vod_surface_v3)
                        } else {
                            childAt.setIconTintResource(R.color.color_vod_surface_v4)
                        }
                    }
                }
            }
            // The description view also gets the content click and key listeners, so the screen's
            // handler must tell it apart from the buttons by view id.
            binding.btPlay.setButtonListeners()
            binding.btReplay.setButtonListeners()
            binding.btFollow.setButtonListeners()
            binding.btBuyPackage.setButtonListeners()
            binding.tvDes.setButtonListeners()
        }

        private fun View.setButtonListeners() {
            this.setOnClickListener(clickedContentListener)
            this.setOnKeyListener(onKeyContentBlockListener)
        }

        @SuppressLint("SetTextI18n")
        fun bind(data: VodDetail.BlockContent) {
            bindFollowButton()
            bindBanner(data.horizontalImage)
            bindButtons()
            bindTitle(data)
            bindShortDescription(data)
            bindClassifyContent(data)
            bindDescription(data)
            bindRatings(data)
            bindInfor(data)
            bindGenres(data)
            bindAchievements(data)
            refreshHistory()
            restoreFocus()
        }

        /**
         * Handles RefreshButtonBannerAndDuration: redraws the banner from the new thumb, rebinds
         * the buttons, then restores focus. Title, metadata and description are left as they are.
         */
        fun refreshButtonsAndBanner(data: Event.RefreshButtonBannerAndDuration) {
            bindBanner(data.thumb)
            bindButtons()
            restoreFocus()
            refreshHistory()
        }

        fun refreshHistory() {
            // For example, updateCurrentHistory(42.5f) stores 4250, which fills 42.5 percent of
            // the bar. A value of zero or below hides the bar.
            if (historyProgress > 0) {
                binding.pbHistory.max = 10000
                binding.pbHistory.progress = historyProgress
                binding.pbHistory.show()
            } else {
                binding.pbHistory.hide()
            }
        }

        fun refreshPreviewButton(data: Event.RefreshReviewButton) {
            // Focus moves only when isFocus is set. focusedButtonId is overwritten first so that
            // restoreFocus picks the play button.
            if (data.isShow) {
                bindButtons()
                if (data.isFocus) {
                    focusedButtonId = R.id.bt_play
                    restoreFocus()
                }
            }
        }

        fun focusButtonPlay() {
            // When play is not visible, focus goes to the first shown MaterialButton in child
            // order. If none is shown, no focus is requested.
            if (!binding.btPlay.isVisible) {
                binding.root.children.firstOrNull { view ->
                    view is MaterialButton && view.isShow() == true
                }?.requestFocus()
                return
            }
            binding.btPlay.requestFocus()
        }

        fun showBanner() {
            binding.ivBanner.show()
        }

        fun hideBanner() {
            binding.ivBanner.hide()
        }

        private fun bindGenres(data: VodDetail.BlockContent) {
            // Each genre string becomes one Content entry. An empty genre list hides the whole row
            // instead of showing an empty one.
            val ratings = arrayListOf<Content>()
            data.genre.forEach { genre ->
                ratings.add(Content(name = genre))
            }
            if (ratings.isEmpty()) {
                binding.llType.hide()
            } else {
                binding.llType.refresh(ratings, "dot_v2")
                binding.llType.show()
            }
        }

        /**
         * Chooses the text and visibility of play, replay and buy. The preview path wins first,
         * payment info comes next, and then come episodes, trailer and the fallback of hiding
         * play.
         */
        fun bindButtons() {
            // The transition is set only for the show and hide calls below, so those changes
            // animate, and cleared at the end so later layout changes in this header do not.
            binding.root.layoutTransition = LayoutTransition()
            val blockEpisode = details?.blockEpisode
            val currentTrailerUrl: String? = details?.blockContent?.trailerUrl
            // Payment info comes from the first BlockContent in the diffed list, while the
            // preview, episode and trailer checks read the separately stored details object. The
            // two sources must be kept in step by the caller.
            val currentBlockContent = differ.currentList.firstOrNull { data ->
                data.convertData is VodDetail.BlockContent
            }
            val blockContent = details?.blockContent
            // if is preview video and don't have payment, show play button
            if (previewVideo && blockContent != null && !blockContent.isTvod) {
                binding.btPlay.text = context.getString(R.string.text_play)
                binding.btPlay.show()
                binding.btReplay.hide()
                binding.btBuyPackage.hide()
            } else {
                val blockContent = currentBlockContent?.convertData as? VodDetail.BlockContent
                // With no BlockContent in the list, hasPayment is false and the episode, trailer
                // or fallback branch decides the buttons.
                val hasPayment = blockContent?.let { data ->
                    bindPayment(data)
                } ?: false
                // not show play buttons if has payment info
                if (hasPayment.not()) {
                    if (blockEpisode != null && blockEpisode.episodes.isNotEmpty()) {
                        val size = blockEpisode.episodes.size
                        // For example, with 10 episodes and initEpisodeIndex 3, play shows the
                        // continue label, and replay appears only if currentDuration is above 0.
                        // With an index of -1, play shows the plain label and replay stays hidden.
                        if (initEpisodeIndex in 0..<size) {
                            binding.btPlay.text = context.getString(R.string.text_play_continue)
                            binding.btPlay.requestLayout()
                            binding.btPlay.show()
                            if (currentDuration <= 0) {
                                binding.btReplay.hide()
                            } else {
                                binding.btReplay.show()
                            }
                        } else {
                            binding.btPlay.text = context.getString(R.string.text_play)
                            binding.btPlay.show()
                            binding.btReplay.hide()
                        }
                    } else if (currentTrailerUrl.isNullOrEmpty().not()) {
                        binding.btPlay.text = context.getString(R.string.text_play_trailer)
                        binding.btPlay.show()
                        binding.btReplay.hide()
                    } else {
                        binding.btPlay.hide()
                        binding.btReplay.hide()
                    }
                }
            }
            binding.root.layoutTransition = null
        }

        @SuppressLint("SetTextI18n")
        fun bindFollowButton() {
            val currentBlockContent = differ.currentList.firstOrNull { data ->
                data.convertData is VodDetail.BlockContent
            }
            val isComingSoon = (currentBlockContent?.convertData as? VodDetail.BlockContent)?.isComingSoon == true
            val context = binding.btFollow.context
            if (follow) {
                if (currentBlockContent?.convertData is VodDetail.BlockContent) {
                    if (isComingSoon) {
                        binding.btFollow.text = context.getString(R.string.text_has_warning_for_me)
                        binding.btFollow.icon = AppCompatResources.getDrawable(context, R.drawable.ic_vod_unsubscription)
                    } else {
                        binding.btFollow.text = context.getString(R.string.text_unfollow)
                        binding.btFollow.icon = AppCompatResources.getDrawable(context, R.drawable.ic_vod_unfollow)
                    }
                } else {
                    binding.btFollow.text = context.getString(R.string.text_unfollow)
                    binding.btFollow.icon = AppCompatResources.getDrawable(context, R.drawable.ic_vod_unfollow)
                }
            } else {
                if (currentBlockContent?.convertData is VodDetail.BlockContent) {
                    if (isComingSoon) {
                        binding.btFollow.text = context.getString(R.string.text_warning_for_me)
                        binding.btFollow.icon = AppCompatResources.getDrawable(context, R.drawable.ic_vod_subscription)
                    } else {
                        binding.btFollow.text = context.getString(R.string.text_follow)
                        binding.btFollow.icon = AppCompatResources.getDrawable(context, R.drawable.ic_vod_follow)
                    }
                } else {
                    binding.btFollow.text = context.getString(R.string.text_follow)
                    binding.btFollow.icon = AppCompatResources.getDrawable(context, R.drawable.ic_vod_follow)
                }
            }
            // The focus listener tints only on focus changes, so a button that already has focus
            // while it is rebound gets its focused tint applied here.
            if (binding.btFollow.isFocused) {
                binding.btFollow.setIconTintResource(R.color.color_vod_surface_v3)
            }
        }

        /**
         * Focus goes back to play, buy or follow when focusedButtonId matches. Buy and follow must
         * also be visible, and every other case, including -1, lands on play.
         */
        fun restoreFocus() {
            if (focusedButtonId == binding.btPlay.id) {
                binding.btPlay.setIconTintResource(R.color.color_vod_surface_v3)
                binding.btPlay.requestFocus()
            } else if (binding.btBuyPackage.isVisible && focusedButtonId == binding.btBuyPackage.id) {
                binding.btBuyPackage.setIconTintResource(R.color.color_vod_surface_v3)
                binding.btBuyPackage.requestFocus()
            } else if (binding.btFollow.isVisible && focusedButtonId == binding.btFollow.id) {
                binding.btFollow.setIconTintResource(R.color.color_vod_surface_v3)
                binding.btFollow.requestFocus()
            } else if (binding.btBuyPackage.isVisible && focusedButtonId == binding.btBuyPackage.id) {
                binding.btBuyPackage.setIconTintResource(R.color.color_vod_surface_v3)
                binding.btBuyPackage.requestFocus()
            } else if (binding.btFollow.isVisible && focusedButtonId == binding.btFollow.id) {
                binding.btFollow.setIconTintResource(R.color.color_vod_surface_v3)
                binding.btFollow.requestFocus()
            } else {
                binding.btPlay.setIconTintResource(R.color.color_vod_surface_v3)
                binding.btPlay.requestFocus()
            }
        }

        @SuppressLint("SetTextI18n")
        // return true if has payment info
        private fun bindPayment(data: VodDetail.BlockContent): Boolean {
            // VIP content (any isVip other than 0) and content without payment data hide buy and
            // report no payment.
            if (data.isVip != 0 || data.payment == null) {
                binding.btBuyPackage.hide()
                return false
            } else {
                if (data.payment?.price.isNullOrEmpty().not()) {
                    // A non-empty price takes precedence over the package name. Both labels are
                    // formatted from a fixed prefix and the payment value.
                    binding.btBuyPackage.text = String.format("Thuê %s", data.payment?.price)
                    binding.btBuyPackage.show()
                    // if is preview video, show play button
                    if (previewVideo) {
                        binding.btPlay.text = context.getString(R.string.text_play)
                        binding.btPlay.show()
                        binding.btReplay.hide()
                    } else {
                        binding.btPlay.hide()
                        binding.btReplay.hide()
                    }
                    return true
                } else if (data.payment?.name.isNullOrEmpty().not()) {
                    binding.btBuyPackage.text = String.format("Mua %s", data.payment?.name)
                    binding.btBuyPackage.show()
                    // if is preview video, show play button
                    if (previewVideo) {
                        binding.btPlay.text = context.getString(R.string.text_play)
                        binding.btPlay.show()
                        binding.btReplay.hide()
                    } else {
                        binding.btPlay.hide()
                        binding.btReplay.hide()
                    }
                    return true
                } else {
                    binding.btBuyPackage.hide()
                    return false
                }
            }
        }

        private fun bindBanner(url: String) {
            // The flag is checked before loading, so a hidden banner never starts an image
            // request. An empty URL or a failed load also hides the image.
            if (hideBanner) {
                hideBanner()
            } else {
                if (url.isNotEmpty()) {
                    // The image is requested at full screen width and a height of width / 1.78.
                    // For example, 1920 px wide gives (1920 / 1.78).toInt() = 1078 px.
                    ImageProxy.loadImage(
                        binding.root.context,
                        url,
                        getScreenWidth(),
                        (getScreenWidth() / 1.78).toInt(),
                        binding.ivBanner,
                        object : ImageLoadListener {
                            override fun onLoadSuccess() {
                                // The flag is read again here because the load finishes
                                // asynchronously and hideBanner may have changed in the meantime.
                                if (this@BlockAdapterV2.hideBanner) {
                                    hideBanner()
                                } else {
                                    showBanner()
                                }
                            }

                            override fun onLoadFailed() {
                                hideBanner()
                            }
                        },
                    )
                } else {
                    hideBanner()
                }
            }
        }

        private fun bindTitle(data: VodDetail.BlockContent) {
            // A title image, requested at the item width with height 0, replaces the text title.
            // Only one of the two title views is visible at a time.
            if (data.titleImage.isNotEmpty()) {
                ImageProxy.loadImage(
                    context,
                    data.titleImage,
                    getItemWidth(),
                    0,
                    binding.ivTitle,
                    centerCrop = true,
                )
                binding.ivTitle.show()
                binding.tvTitle.hide()
            } else {
                binding.tvTitle.text = data.titleVietnam
                binding.tvTitle.show()
                binding.ivTitle.hide()
            }
        }

        private fun bindClassifyContent(data: VodDetail.BlockContent) {
            // The advisory text is shown only when it is non-null and non-empty. Otherwise its
            // view is hidden.
            if (data.classifyContent?.advisories.isNullOrEmpty().not()) {
                binding.tvClassifyContentDes.text = data.classifyContent?.advisories
                binding.tvClassifyContentDes.show()
            } else {
                binding.tvClassifyContentDes.hide()
            }
        }

        private fun bindShortDescription(data: VodDetail.BlockContent) {
            val shortDescription = data.shortDescription
            if (shortDescription.isEmpty()) {
                binding.tvShortDes.hide()
            } else {
                binding.tvShortDes.text = shortDescription
                binding.tvShortDes.show()
            }
        }

        private fun bindInfor(data: VodDetail.BlockContent) {
            val infors = arrayListOf<Content>()
            // Fills the row through the adapter's shared helper, which skips empty metadata
            // strings, and hides the row when nothing remains.
            this@BlockAdapterV2.addMetaDataContents(data, infors)
            if (infors.isEmpty()) {
                binding.llInfor.hide()
            } else {
                binding.llInfor.refresh(infors, "dot_v2")
                binding.llInfor.show()
            }
        }

        private fun bindRatings(data: VodDetail.BlockContent) {
            // metaDataImage goes straight into the row, and an empty list hides it.
            // bindAchievements below follows the same rule for achievementInfo.
            val ratings = data.metaDataImage
            if (ratings.isEmpty()) {
                binding.llRating.hide()
            } else {
                binding.llRating.refresh(ratings)
                binding.llRating.show()
            }
        }

        private fun bindAchievements(data: VodDetail.BlockContent) {
            val ratings = data.achievementInfo
            if (ratings.isEmpty()) {
                binding.llImageAchievement.hide()
            } else {
                binding.llImageAchievement.refresh(ratings)
                binding.llImageAchievement.show()
            }
        }

        private fun bindDescription(data: VodDetail.BlockContent) {
            // The description is parsed as legacy-mode HTML, then addReadMore is given a label and
            // a key listener for the expanded text.
            if (!data.des.isNullOrEmpty()) {
                binding.tvDes.text = HtmlCompat.fromHtml(data.des ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
                binding.tvDes.addReadMore("Xem thêm", object : View.OnKeyListener {
                    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                        // Handles only DPAD_DOWN key-down events. Every other key returns false,
                        // so the default handling still applies.
                        if (event?.keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.action == KeyEvent.ACTION_DOWN) {
                            // Before any button has had focus, pressing down is left to the
                            // framework's own focus search.
                            if (focusedButtonId == -1) {
                                return false
                            }
                            // The remembered button gets focus only if it is currently shown.
                            // Otherwise focus falls through to the first visible MaterialButton,
                            // and false is returned when there is none.
                            listOf(binding.btPlay, binding.btReplay, binding.btBuyPackage, binding.btFollow).forEach { v ->
                                if (focusedButtonId == v.id && v.isShow() == true) {
                                    v.requestFocus()
                                    return true
                                }
                            }
                            binding.root.children.firstOrNull { view ->
                                view is MaterialButton && view.isShow() == true
                            }?.let {
                                it.requestFocus()
                                return true
                            }
                            return false
                        }
                        return false
                    }
                })
                binding.tvDes.show()
            } else {
                binding.tvDes.hide()
            }
        }
    }

    /**
     * Shows the actor row through its own ActorAdapter, which is created on first access, in the
     * init block below.
     */
    inner class ActorsViewHolder(private val binding: BlockCircleDetailV2Binding) : ViewHolder(binding.root) {

        @get:JvmName("actorAdapterLazy")
        private val actorAdapter by lazy {
            ActorAdapter(context)
        }

        fun getActorAdapter(): ActorAdapter = actorAdapter

        init {
            // Turning off item animations and allowing one pending smooth-scroll move keeps rapid
            // key presses from stacking scroll animations. The row is aligned to its low edge at a
            // 10 percent offset.
            binding.hgvItem.itemAnimator = null
            binding.hgvItem.setSmoothScrollSpeedFactor(3F)
            binding.hgvItem.setSmoothScrollMaxPendingMoves(1)
            binding.hgvItem.setWindowAlignment(BaseGridView.WINDOW_ALIGN_LOW_EDGE)
            binding.hgvItem.setWindowAlignmentOffsetPercent(10F)
            binding.hgvItem.adapter = actorAdapter
            binding.hgvItem.setEventsListener(object : IEventListener<Any> {
                override fun onSelectedItem(position: Int) = Unit
            })
            actorAdapter.setEventsListener(object : IEventListener<Item> {
                override fun onClickedItem(position: Int, data: Item) {
                    // Only items with a non-empty link reach clickedItemInBlockViewHolderListener.
                    // Long clicks and selection changes are ignored.
                    if (data?.link.isNullOrEmpty().not()) {
                        clickedItemInBlockViewHolderListener?.onClickedItem(position, data)
                    }
                }

                override fun onLongClickedItem(position: Int, data: Item) = Unit
                override fun onSelectedItem(position: Int) = Unit
            })
        }

        @SuppressLint("SetTextI18n")
        fun bind(data: Block) {
            binding.tvHeader.text = data.name
            // An empty block still shows eight blank Items, so the row keeps its size instead of
            // collapsing.
            if (data.items.isEmpty()) {
                actorAdapter.refresh(List(8) { Item() })
            } else {
                actorAdapter.refresh(data.items)
            }
        }
    }

    /**
     * Shows the episode grid plus an optional row of episode groups, and keeps the two grids'
     * selections in step. The episode adapter is built with the episodeType value in effect when
     * it is first accessed.
     */
    inner class EpisodeViewHolder(private val binding: VodDetailBlockEpisodeV2Binding) : ViewHolder(binding.root) {
        @get:JvmName("episodeAdapterLazy")
        private val episodeAdapter: EpisodeAdapterV2 by lazy {
            EpisodeAdapterV2(context, episodeType)
        }

        fun getEpisodeAdapter(): EpisodeAdapterV2 = episodeAdapter

        @get:JvmName("groupAdapterLazy")
        private val groupAdapter: EpisodeGroupV2Adapter by lazy {
            EpisodeGroupV2Adapter()
        }

        fun getGroupAdapter(): EpisodeGroupV2Adapter = groupAdapter

        init {
            // hàm này set cho  cái preview trên item
            if (episodeType) {
                binding.hgvItem.setLayoutParams(
                    binding.hgvItem.layoutParams.apply {
                        height = context.resources.getDimensionPixelSize(R.dimen.block_episode_preview_height_v2)
                    }
                )
            }
            binding.hgvItem.setWindowAlignment(BaseGridView.WINDOW_ALIGN_NO_EDGE)
            binding.hgvItem.setWindowAlignmentOffsetPercent(16F)
            binding.hgvItem.adapter = episodeAdapter
            binding.hgvItem.setEventsListener(object : IEventListener<Any> {
                // The group row is synced only while the episode grid holds focus, so programmatic
                // selection changes in this grid do not move the group row.
                override fun onSelectedItem(position: Int) {
                    if (binding.hgvItem.focusedChild != null) {
                        val data = episodeAdapter.item(position)
                        if (data != null) {
                            val scrollIndex = groupAdapter.indexToScroll(position)
                            // indexToScroll returns -1 when there is no group to scroll to.
                            // Syncing also requires the index to fall inside the episode list.
                            if (scrollIndex != -1 && scrollIndex >= 0 && scrollIndex < episodeAdapter.itemCount) {
                                val iSelectedChildPosition = groupAdapter.selectItemByIndex(position)
                                binding.hgvGroup.setSelectedPosition(iSelectedChildPosition)
                            }
                        }
                    }
                }
            })
            episodeAdapter.setEventsListener(object : IEventListener<VodDetail.Episode> {
                override fun onClickedItem(position: Int, data: VodDetail.Episode) {
                    selectEpisode(position)
                }

                override fun onSelectedItem(position: Int) {
                }

                override fun onLongClickedItem(position: Int, data: VodDetail.Episode) {
                }
            })
            binding.hgvGroup.setClipChildren(true)
            binding.hgvGroup.setClipToPadding(true)
            binding.hgvGroup.adapter = groupAdapter
            binding.hgvGroup.setEventsListener(object : IEventListener<Any> {
                // The reverse sync: while the group row has focus, choosing a group selects it and
                // jumps the episode grid to that group's first index.
                override fun onSelectedItem(position: Int) {
                    if (binding.hgvGroup.focusedChild != null) {
                        val item = groupAdapter.item(position)
                        if (item != null) {
                            groupAdapter.selectItem(position)
                            binding.hgvItem.setSelectedPosition(item.indexFirst)
                        }
                    }
                }
            })
            // The container passes its focus on to the group grid, so moving onto the group area
            // lands on an actual group item.
            binding.llGroupEpisode.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    binding.hgvGroup.requestFocus()
                }
            }
        }

        /**
         * Fails silently when no episode exists at position. Otherwise it updates the shared
         * index, the selection and the group row, and notifies clickedEpisodeListener.
         */
        fun selectEpisode(position: Int, playFromBegin: Boolean = false) {
            val data = episodeAdapter.item(position)
            if (data != null) {
                // Any position that is not greater than the current selection, including the same
                // position, counts as Previous. For example, a move from 4 to 4 records Previous.
                currentEpisodeEventType = if (position > episodeAdapter.selectedItemPosition()) {
                    Event.EpisodeEventType.Next
                } else {
                    Event.EpisodeEventType.Previous
                }
                // This is written before the listener fires, so code reacting to the click already
                // sees the new index through getRefreshInitEpisodeIndexInEpisodeBlock.
                this@BlockAdapterV2.refreshInitEpisodeIndexInEpisodeBlock(position)
                episodeAdapter.selectItem(position)
                clickedEpisodeListener?.onClickedItem(
                    position,
                    if (playFromBegin) {
                        // Only this path marks the episode for playback from the start, and it
                        // does so on a copy, leaving the adapter's own item unchanged.
                        data.copy(clickEvent = VodDetail.EpisodeClickEvent.RequestPlayFromBegin)
                    } else {
                        data
                    },
                )
                groupAdapter.selectItemByIndex(position)
                binding.hgvItem.setSelectedPosition(position)
            }
        }

        fun bind(data: VodDetail.BlockEpisode) {
            binding.tvHeader.text = data.name
            getEpisodeAdapter().apply {
                // The selection is set before refresh so the new list is drawn with the right
                // highlight. The grid moves to the same index once refresh calls back.
                selectedItemPosition(if (initEpisodeIndex < 0) 0 else initEpisodeIndex)
                updateCurrentDuration(currentDuration)
                updateTotalDuration(currentDurationTotal)
                refresh(data.episodes) {
                    selectInitialItem(binding, this@BlockAdapterV2)
                }
            }
            // group
            if (data.episodeGroups.isNotEmpty()) {
                getGroupAdapter().apply {
                    refresh(data.episodeGroups) {
                        selectInitialGroup(this@EpisodeViewHolder, this@BlockAdapterV2, binding)
                    }
                }
            } else {
                binding.hgvGroup.hide()
                binding.llGroupEpisode.hide()
            }
        }

        /**
         * Does nothing at the end of the list. Otherwise it tags the next item view with
         * RequestNext and clicks it, so the view's own click handler sees the request type.
         */
        fun nextEpisode() {
            val currentSelectedPosition = getEpisodeAdapter().selectedItemPosition()
            val size = getEpisodeAdapter().size()
            val position = currentSelectedPosition + 1
            if (position !in 0..<size) return
            currentEpisodeEventType = Event.EpisodeEventType.Next
            // findViewHolderForAdapterPosition returns null for an item that is not laid out. In
            // that case no click happens, and only the grid selection moves.
            val selectedViewHolder = binding.hgvItem.findViewHolderForAdapterPosition(position)?.itemView
            selectedViewHolder?.let { view ->
                view.tag = VodDetail.EpisodeClickEvent.RequestNext
                view.performClick()
            }
            binding.hgvItem.setSelectedPosition(position)
        }

        fun previousEpisode() {
            val currentSelectedPosition = getEpisodeAdapter().selectedItemPosition()
            val size = getEpisodeAdapter().size()
            val position: Int = currentSelectedPosition - 1
            if (position !in 0..<size) return
            currentEpisodeEventType = Event.EpisodeEventType.Previous
            val selectedViewHolder = binding.hgvItem.findViewHolderForAdapterPosition(position)?.itemView
            selectedViewHolder?.let { view ->
                view.tag = VodDetail.EpisodeClickEvent.RequestPrevious
                view.performClick()
            }
            binding.hgvItem.setSelectedPosition(position)
        }

        /**
         * Rebinds up to six items around the current episode with a progress payload. For example,
         * initEpisodeIndex 4 refreshes items 3 to 8, and index 0 refreshes items 0 to 5.
         */
        fun refreshEpisodesDuration() {
            if (getEpisodeAdapter().data().isEmpty().not()) {
                getEpisodeAdapter().notifyItemRangeChanged(
                    if (initEpisodeIndex > 0) {
                        initEpisodeIndex - 1
                    } else {
                        0
                    },
                    6,
                    EpisodeAdapterV2.Event.RefreshProgressWatching,
                )
            }
            // The grid selection and the group row are then moved to the current episode, with the
            // same bounds check as the focus-driven sync in init.
            val selectedItemPosition = if (initEpisodeIndex >= 0) initEpisodeIndex else 0
            binding.hgvItem.setSelectedPosition(selectedItemPosition)
            val data = getEpisodeAdapter().item(selectedItemPosition)
            if (data != null) {
                val scrollIndex = groupAdapter.indexToScroll(selectedItemPosition)
                if (scrollIndex != -1 && scrollIndex >= 0 && scrollIndex < getEpisodeAdapter().itemCount) {
                    val iSelectedChildPosition = groupAdapter.selectItemByIndex(selectedItemPosition)
                    binding.hgvGroup.setSelectedPosition(iSelectedChildPosition)
                }
            }
        }

        /**
         * Updates only the currently selected item's progress, with a full item change rather than
         * the progress payload.
         */
        fun refreshCurrentEpisodeDuration() {
            getEpisodeAdapter().apply {
                updateCurrentDuration(currentDuration)
                updateTotalDuration(currentDurationTotal)
                notifyItemChanged(getEpisodeAdapter().selectedItemPosition())
            }
        }

        fun refreshEpisodeSelectedPosition() {
            // Only the adapter's highlight index changes here. The grid's scroll position is left
            // where it is.
            getEpisodeAdapter().selectedItemPosition(if (initEpisodeIndex < 0) 0 else initEpisodeIndex)
        }

        private fun selectInitialItem(binding: VodDetailBlockEpisodeV2Binding, holder: BlockAdapterV2) {
            binding.hgvItem.setSelectedPosition(if (holder.initEpisodeIndex < 0) 0 else holder.initEpisodeIndex)
        }

        private fun selectInitialGroup(holder: EpisodeViewHolder, blockAdapter: BlockAdapterV2, binding: VodDetailBlockEpisodeV2Binding) {
            // The group containing the current episode (index 0 when the index is negative) is
            // selected, and the row is shown before its width is scheduled to shrink to its
            // content.
            val iSelectedChildPosition = holder.getGroupAdapter()
                .selectItemByIndex(if (blockAdapter.initEpisodeIndex < 0) 0 else blockAdapter.initEpisodeIndex)
            binding.hgvGroup.show()
            binding.hgvGroup.setSelectedPosition(iSelectedChildPosition)
            holder.scheduleWidthAdjust(binding.hgvGroup, holder.getGroupAdapter().size())
        }

        private fun scheduleWidthAdjust(view: IHorizontalGridView, size: Int) {
            // The adjustment is posted so that it runs after the group items have been laid out
            // and have real widths. An empty group list skips it.
            if (size == 0) return
            view.post {
                adjustItemWidth(view, size, this)
            }
        }

        /**
         * Shrinks the group row to its content when it is narrower than the screen minus both
         * keylines. For example, three 100 px groups with a 10 px gap dimension and a 3 px padding
         * dimension give 300 + 20 + 6 = 326 px.
         */
        private fun adjustItemWidth(view: IHorizontalGridView, size: Int, holder: EpisodeViewHolder) {
            val context = view.context
            val screenWidth = context.resources.displayMetrics.widthPixels
            val screenPadding = context.resources.getDimensionPixelOffset(R.dimen.vod_v2_keyline_start_small) * 2
            val maxWidthScreen = screenWidth - screenPadding
            var contentWidth = 0
            for (i in 0 until size) {
                // Groups not currently laid out return null and add nothing to the total, and only
                // TextView item roots are counted.
                val child = view.findViewHolderForLayoutPosition(i)?.itemView
                if (child is TextView) {
                    contentWidth += child.width
                }
            }
            if (contentWidth <= 0) return // chưa layout xong
            val margin = context.resources.getDimensionPixelSize(R.dimen._7sdp) * (size - 1)
            val padding = context.resources.getDimensionPixelOffset(R.dimen._2sdp) * 2
            val finalWidth = contentWidth + margin + padding
            // Both the grid and its container get the same width. Content at least as wide as the
            // screen leaves their original layout widths in place.
            if (finalWidth < maxWidthScreen) {
                view.layoutParams = view.layoutParams.apply {
                    width = finalWidth
                }
                holder.binding.llGroupEpisode.layoutParams = holder.binding.llGroupEpisode.layoutParams.apply {
                    width = finalWidth
                }
            }
        }
    }

    /**
     * Playlist version of the episode block: a single full-height grid with no group row. Its
     * direction comes from the caller instead of being worked out from the position.
     */
    inner class PlaylistEpisodeViewHolder(private val binding: VodDetailPlaylistBlockEpisodeBinding) : ViewHolder(binding.root) {

        @get:JvmName("adapterLazy")
        private val adapter: PlaylistEpisodeAdapter by lazy {
            PlaylistEpisodeAdapter(context)
        }

        fun getAdapter(): PlaylistEpisodeAdapter = adapter

        init {
            // The grid is set to the full display height, measured once at construction.
            binding.hgvItem.layoutParams = binding.hgvItem.layoutParams.apply {
                height = context.resources.displayMetrics.heightPixels
            }
            binding.hgvItem.setWindowAlignment(BaseGridView.WINDOW_ALIGN_LOW_EDGE)
            binding.hgvItem.setItemAlignmentOffsetPercent(5f)
            binding.hgvItem.adapter = adapter
            adapter.setEventsListener(object : IEventListener<VodDetail.Episode> {
                override fun onClickedItem(position: Int, data: VodDetail.Episode) {
                    clickedEpisodeListener?.onClickedItem(position, data)
                }
            })
            // The focus-change listener is read once here, so it must be assigned on the adapter
            // before this holder is created.
            adapter.setFocusChangePlaylistItemEpisodeListener(focusChangePlaylistItemEpisodeListener)
        }

        /**
         * Like EpisodeViewHolder.selectEpisode, but the caller supplies the direction, and the
         * click event always comes from toClickEvent, even when playFromBegin is false.
         */
        fun selectEpisode(position: Int, playFromBegin: Boolean = false, episodeEventType: Event.EpisodeEventType = Event.EpisodeEventType.Init) {
            val data = adapter.item(position)
            if (data != null) {
                currentEpisodeEventType = episodeEventType
                this@BlockAdapterV2.refreshInitEpisodeIndexInEpisodeBlock(position)
                adapter.selectItem(position)
                clickedEpisodeListener?.onClickedItem(
                    position,
                    data.copy(clickEvent = toClickEvent(playFromBegin, episodeEventType)),
                )
                binding.hgvItem.setSelectedPosition(position)
            }
        }

        fun bind(data: VodDetail.BlockEpisode) {
            adapter.apply {
                // The same two-step selection as the episode block: the highlight is set before
                // refresh, and the grid moves to it in the refresh callback.
                selectedItemPosition(if (initEpisodeIndex < 0) 0 else initEpisodeIndex)
                updateCurrentDuration(currentDuration)
                updateTotalDuration(currentDurationTotal)
                refresh(data.episodes) {
                    selectInitialItem(binding, this@BlockAdapterV2)
                }
            }
        }

        fun nextEpisode() {
            val currentSelectedPosition = adapter.selectedItemPosition()
            val size = adapter.size()
            val position = currentSelectedPosition + 1
            if (position !in 0..<size) return
            currentEpisodeEventType = Event.EpisodeEventType.Next
            val selectedViewHolder = binding.hgvItem.findViewHolderForAdapterPosition(position)?.itemView
            selectedViewHolder?.let { view ->
                view.tag = VodDetail.EpisodeClickEvent.RequestNext
                view.performClick()
            }
            binding.hgvItem.setSelectedPosition(position)
        }

        fun previousEpisode() {
            val currentSelectedPosition = adapter.selectedItemPosition()
            val size = adapter.size()
            val position: Int = currentSelectedPosition - 1
            if (position !in 0..<size) return
            currentEpisodeEventType = Event.EpisodeEventType.Previous
            val selectedViewHolder = binding.hgvItem.findViewHolderForAdapterPosition(position)?.itemView
            selectedViewHolder?.let { view ->
                view.tag = VodDetail.EpisodeClickEvent.RequestPrevious
                view.performClick()
            }
            binding.hgvItem.setSelectedPosition(position)
        }

        fun refreshEpisodesDuration() {
            if (adapter.data().isEmpty().not()) {
                // The refreshed window starts two items before the current episode. For example,
                // initEpisodeIndex 4 refreshes items 2 to 7, and indexes 0 and 1 start at 0.
                adapter.notifyItemRangeChanged(
                    if (initEpisodeIndex > 1) {
                        initEpisodeIndex - 2
                    } else {
                        0
                    },
                    6,
                    EpisodeAdapterV2.Event.RefreshProgressWatching,
                )
            }
            val itemSelectedPosition = if (initEpisodeIndex >= 0) initEpisodeIndex else 0
            binding.hgvItem.setSelectedPosition(itemSelectedPosition)
        }

        fun refreshCurrentEpisodeDuration() {
            adapter.apply {
                updateCurrentDuration(currentDuration)
                updateTotalDuration(currentDurationTotal)
                notifyItemChanged(adapter.selectedItemPosition())
            }
        }

        fun refreshEpisodeSelectedPosition() {
            adapter.selectedItemPosition(if (initEpisodeIndex < 0) 0 else initEpisodeIndex)
        }

        private fun toClickEvent(playFromBegin: Boolean, episodeEventType: Event.EpisodeEventType) =
            when {
                playFromBegin -> VodDetail.EpisodeClickEvent.RequestPlayFromBegin
                episodeEventType == Event.EpisodeEventType.Init -> VodDetail.EpisodeClickEvent.Normal
                episodeEventType == Event.EpisodeEventType.Next -> VodDetail.EpisodeClickEvent.RequestNext
                else -> VodDetail.EpisodeClickEvent.RequestPrevious
            }

        private fun selectInitialItem(binding: VodDetailPlaylistBlockEpisodeBinding, holder: BlockAdapterV2) {
            binding.hgvItem.setSelectedPosition(if (holder.initEpisodeIndex < 0) 0 else holder.initEpisodeIndex)
        }
    }

    /**
     * Header for playlist content: title, metadata images and info row, with play and shuffle
     * buttons.
     */
    inner class PlaylistInforViewHolder(private val binding: VodDetailPlaylistItemInforBinding) :
        ViewHolder(binding.root) {
        /**
         * Unlike the detail header, this id is updated on click rather than on focus, so
         * focusCurrentButton returns to the last pressed button.
         */
        var focusedButtonId = -1

        init {
            val childCount = binding.root.childCount
            for (i in 0 until childCount) {
                val childAt = binding.root.getChildAt(i)
                if (childAt is MaterialButton) {
                    childAt.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                        if (hasFocus) {
                            childAt.setIconTintResource(R.color.color_vod_surface_v3)
                        } else {
                            childAt.setIconTintResource(R.color.color_white_60)
                        }
                    }
                }
            }
            // The content click listener is read at click time here, so replacing it later does
            // reach existing playlist header holders.
            binding.btPlay.setOnClickListener {
                focusedButtonId = it.id
                clickedContentListener?.onClick(it)
            }
            binding.btShuffle.setOnClickListener {
                focusedButtonId = it.id
                clickedContentListener?.onClick(it)
            }
        }

        fun bind(data: VodDetail.BlockContent) {
            bindTitle(data)
            bindMetadataImage(data)
            bindInfor(data)
        }

        private fun bindMetadataImage(data: VodDetail.BlockContent) {
            val ratings = data.metaDataImage
            if (ratings.isEmpty()) {
                binding.llImageMetadata.hide()
            } else {
                binding.llImageMetadata.refresh(ratings)
                binding.llImageMetadata.show()
            }
        }

        private fun bindTitle(data: VodDetail.BlockContent) {
            if (data.titleImage.isNotEmpty()) {
                ImageProxy.loadImage(
                    context,
                    data.titleImage,
                    getItemWidth(),
                    0,
                    binding.ivTitle,
                    centerCrop = true,
                )
                binding.ivTitle.show()
                binding.tvTitle.hide()
            } else {
                binding.tvTitle.text = data.titleVietnam
                binding.tvTitle.show()
                binding.ivTitle.hide()
            }
        }

        private fun bindInfor(data: VodDetail.BlockContent) {
            val infors = arrayListOf<Content>()
            addMetaDataContents(data, infors)
            // The info row is refreshed even when empty, and is never hidden here, unlike
            // bindInfor in the detail holder.
            binding.llInfor.refresh(infors, "dot_v2")
        }

        fun focusCurrentButton() {
            // Tries the last pressed button if it is shown, then the first shown MaterialButton.
            // It requests nothing when no button is visible.
            listOf(binding.btPlay, binding.btShuffle).forEach { v ->
                if (focusedButtonId == v.id && v.isShow() == true) {
                    v.requestFocus()
                    return
                }
            }
            binding.root.children.firstOrNull { view ->
                view is MaterialButton && view.isShow() == true
            }?.requestFocus()
        }
    }

    /**
     * Adds to the caller's list without clearing it, one Content per non-empty metadata string, in
     * source order.
     */
    fun addMetaDataContents(
        data: VodDetail.BlockContent,
        infors: ArrayList<Content>,
    ) {
        data.metaData.forEach { metaData ->
            if (metaData.isNotEmpty()) {
                infors.add(Content(name = metaData))
            }
        }
    }

    /**
     * Builds a BlockViewHolder for the horizontal, vertical and circle layouts. Only horizontal
     * and vertical get the shared contentList, and every other Type gets UnknowViewHolder.
     */
    fun createViewHolder(type: Type, parent: ViewGroup, isHistory: Boolean = false): ViewHolder {
        return when (type) {
            Type.Horizontal -> {
                val binding = BlockViewBinding(
                    LayoutInflater.from(parent.context).inflate(R.layout.block__horizontal_detail_v2, parent, false),
                )
                BlockViewHolder(
                    binding,
                    Type.Horizontal,
                    parent.context,
                    isHistory,
                    eventListener = clickedItemInBlockViewHolderListener,
                    contents = contentList,
                )
            }

            Type.Vertical -> {
                val binding = BlockViewBinding(
                    LayoutInflater.from(parent.context).inflate(R.layout.block__vertical, parent, false),
                )
                BlockViewHolder(
                    binding,
                    Type.Vertical,
                    parent.context,
                    isHistory,
                    eventListener = clickedItemInBlockViewHolderListener,
                    contents = contentList,
                )
            }

            Type.Circle -> {
                val binding = BlockViewBinding(
                    LayoutInflater.from(parent.context).inflate(R.layout.block__circle_detail_v2, parent, false),
                )
                BlockViewHolder(
                    binding,
                    Type.Circle,
                    parent.context,
                    isHistory,
                    eventListener = clickedItemInBlockViewHolderListener,
                )
            }

            else -> {
                val binding = BlockUnknowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                UnknowViewHolder(binding)
            }
        }
    }

    private fun getItemWidth(): Int {
        return itemWidth
    }

    override fun getItemViewType(position: Int): Int {
        val data = differ.currentList[position]
        // The checks run in order, so a BlockContent or BlockEpisode always wins over the actor
        // type. All other blocks get index + 3, so a block with index 0 gets type 3, which
        // onCreateViewHolder turns into a horizontal row.
        return when {
            data.convertData is VodDetail.BlockContent -> if (playlistType) 7 else 1
            data.convertData is VodDetail.BlockEpisode -> if (playlistType) 8 else 2
            data.type == Block.Type.ActorCircle -> 6
            data.convertData is VodDetail.BlockAds -> 9
            else -> data.index + 3
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The casts rely on getItemViewType having picked the holder class from the same
        // convertData check. Holders without a branch here, such as UnknowViewHolder, are left
        // unbound.
        val data = itemSafe(position)
        when (holder) {
            is DetailViewHolder -> holder.bind(data.convertData as VodDetail.BlockContent)
            is PlaylistInforViewHolder -> holder.bind(data.convertData as VodDetail.BlockContent)

            is EpisodeViewHolder -> holder.bind(data.convertData as VodDetail.BlockEpisode)
            is PlaylistEpisodeViewHolder -> holder.bind(data.convertData as VodDetail.BlockEpisode)

            is BlockViewHolder -> holder.bind(data)

            is ActorsViewHolder -> holder.bind(data)

            is VodBlockAdsTvcBannerViewHolder -> holder.bind(data.convertData as VodDetail.BlockAds)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Types 1, 2, 6, 7, 8 and 9 each build their matching holder. Every other value, including
        // the index-based types, becomes a horizontal BlockViewHolder.
        return when (viewType) {
            1 -> {
                val binding = VodDetailItemV2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
                DetailViewHolder(binding)
            }

            2 -> {
                val binding = VodDetailBlockEpisodeV2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
                EpisodeViewHolder(binding)
            }

            7 -> {
                val binding = VodDetailPlaylistItemInforBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PlaylistInforViewHolder(binding)
            }

            8 -> {
                val binding = VodDetailPlaylistBlockEpisodeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PlaylistEpisodeViewHolder(binding)
            }

            6 -> {
                val binding = BlockCircleDetailV2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
                ActorsViewHolder(binding)
            }

            9 -> {
                val binding = VodAdsTvcBannerDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                VodBlockAdsTvcBannerViewHolder(parent.context, binding, adsEventsListener)
            }

            else -> {
                createViewHolder(Type.Horizontal, parent)
            }
        }
    }

    fun episodeEventType(): Event.EpisodeEventType {
        return currentEpisodeEventType
    }

    fun focusButtonPlay() {
        // Assumes the content header is at adapter position 0. If another holder is there, this
        // payload does nothing.
        notifyItemChanged(0, Event.FocusButtonPlay)
    }

    fun isFollow(): Boolean {
        return follow
    }

    fun getRefreshInitEpisodeIndexInEpisodeBlock(): Int {
        return initEpisodeIndex
    }

    fun nextEpisodeInEpisodeBlock(position: Int = 1) {
        // Position defaults to 1, where the episode block is expected to follow the header. The
        // previous and select helpers below use the same default.
        notifyItemChanged(position, Event.NextEpisode)
    }

    fun previousEpisodeInEpisodeBlock(position: Int = 1) {
        notifyItemChanged(position, Event.PreviousEpisode)
    }

    fun refreshButtonsAndDurationInBlock() {
        // Covers positions 0 and 1, so both the header buttons and the episode progress refresh
        // from one call.
        notifyItemRangeChanged(0, 2, Event.RefreshButtonAndDuration)
    }

    fun refreshButtonsBannerAndDurationInBlock(hideBanner: Boolean, thumb: String) {
        // The field is written before notifying, because the header reads it instead of the
        // payload. The range covers positions 0 to 2.
        this.hideBanner = hideBanner
        notifyItemRangeChanged(0, 3, Event.RefreshButtonBannerAndDuration(hideBanner, thumb))
    }

    fun refreshEpisodeSelectedPosition() {
        notifyItemChanged(1, Event.RefreshEpisodeSelectedPosition)
    }

    fun refreshFollow(isFollow: Boolean, notify: Boolean = false) {
        // The flag is always stored. The header redraws only when notify is true, and otherwise it
        // picks up the value on its next full bind.
        follow = isFollow
        if (notify) {
            notifyItemChanged(0, Event.RefreshFollow)
        }
    }

    fun refreshInitEpisodeIndexInEpisodeBlock(index: Int) {
        initEpisodeIndex = index
    }

    fun refreshPreviewButton(payload: Event.RefreshReviewButton) {
        notifyItemChanged(0, payload)
    }

    fun resetEpisodeEventType() {
        currentEpisodeEventType = Event.EpisodeEventType.Init
    }

    fun selectEpisodeInEpisodeBlock(
        position: Int = 1,
        episodePosition: Int,
        playFromBegin: Boolean = false,
        episodeEventType: Event.EpisodeEventType = Event.EpisodeEventType.Init,
    ) {
        // The payload carries the episode index. position is the adapter position of the episode
        // block, not of the episode.
        notifyItemChanged(position, Event.SelectEpisode(episodePosition, playFromBegin, episodeEventType))
    }

    fun updateCurrentDuration(duration: Long) {
        currentDuration = duration
    }

    fun updateCurrentDurationTotal(durationTotal: Long) {
        currentDurationTotal = durationTotal
    }

    fun updateCurrentHistory(progress: Float, notify: Boolean = false) {
        // The float is scaled by 100 and truncated, so 33.337f becomes 3333 out of 10000. The bar
        // redraws only when notify is true.
        historyProgress = (progress * 100).toInt()
        if (notify) {
            notifyItemChanged(0, Event.RefreshHistory)
        }
    }

    fun updateDetails(details: VodDetail?) {
        this.details = details
    }

    fun updateEpisodeType(episodeType: Boolean) {
        // Only holders created afterwards see the new value. An existing episode holder keeps its
        // height and adapter.
        this.episodeType = episodeType
    }

    fun updateEpisodeWatching(onUpdateWatchingData: (List<VodDetail.Episode>?) -> Unit) {
        onUpdateWatchingData(details?.blockEpisode?.episodes)
    }

    fun updateIsPlaylistType(playlistType: Boolean) {
        // getItemViewType reads this on every call, so the new value applies when the list is next
        // rebound or rediffed.
        this.playlistType = playlistType
    }

    fun updateIsPreviewVideo(previewVideo: Boolean) {
        this.previewVideo = previewVideo
    }

    /**
     * partial binding
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Holder types with no branch here, such as BlockViewHolder or ActorsViewHolder,
            // ignore every payload.
            when (holder) {
                is DetailViewHolder -> {
                    // Every payload merged into the same change is dispatched, in order. An empty
                    // list falls through to a full bind.
                    for (payload in payloads) when (payload) {
                        is Event.HideBanner -> holder.hideBanner()
                        is Event.ShowBanner -> holder.showBanner()
                        is Event.RefreshButtonAndDuration -> holder.bindButtons()
                        is Event.RefreshFollow -> holder.bindFollowButton()
                        is Event.RefreshButtonBannerAndDuration -> holder.refreshButtonsAndBanner(payload)
                        is Event.RefreshReviewButton -> holder.refreshPreviewButton(payload)
                        is Event.RefreshHistory -> holder.refreshHistory()
                        is Event.FocusButtonPlay -> holder.focusButtonPlay()
                    }
                }

                is EpisodeViewHolder -> {
                    // Only the first payload is read for the episode holders. The two duration
                    // events call different refreshes: the windowed progress refresh or the single
                    // selected item.
                    when (payloads[0]) {
                        is Event.NextEpisode -> holder.nextEpisode()
                        is Event.PreviousEpisode -> holder.previousEpisode()
                        is Event.SelectEpisode -> (payloads[0] as Event.SelectEpisode).apply {
                            holder.selectEpisode(this.position, playFromBegin)
                        }
                        is Event.RefreshDurationEpisode, is Event.RefreshButtonBannerAndDuration -> holder.refreshEpisodesDuration()
                        is Event.RefreshButtonAndDuration -> holder.refreshCurrentEpisodeDuration()
                        is Event.RefreshEpisodeSelectedPosition -> holder.refreshEpisodeSelectedPosition()
                    }
                }

                is PlaylistInforViewHolder -> {
                    // The playlist header reacts only to RefreshButtonBannerAndDuration, by
                    // putting focus back on its last pressed button.
                    when (payloads[0]) {
                        is Event.RefreshButtonBannerAndDuration -> holder.focusCurrentButton()
                    }
                }

                is PlaylistEpisodeViewHolder -> {
                    when (payloads[0]) {
                        is Event.NextEpisode -> holder.nextEpisode()
                        is Event.PreviousEpisode -> holder.previousEpisode()
                        is Event.SelectEpisode -> (payloads[0] as Event.SelectEpisode).apply {
                            holder.selectEpisode(this.position, playFromBegin, episodeEventType)
                        }
                        is Event.RefreshDurationEpisode, is Event.RefreshButtonBannerAndDuration -> holder.refreshEpisodesDuration()
                        is Event.RefreshButtonAndDuration -> holder.refreshCurrentEpisodeDuration()
                        is Event.RefreshEpisodeSelectedPosition -> holder.refreshEpisodeSelectedPosition()
                    }
                }

                is VodBlockAdsTvcBannerViewHolder -> {
                    // A String payload sets this holder to a fixed height and makes it visible.
                    if (payloads[0] is String) {
                        holder.expandHeight()
                    }
                }
            }
        }
    }

    /**
     * Hosts a TVC banner ad that is inflated from a ViewStub. It reports banner load, click, close
     * and error events to adsListener, keyed by the bound block's uniqueId, and starts or pauses
     * the TVC as its card gains or loses focus.
     */
    inner class VodBlockAdsTvcBannerViewHolder(
        private val context: Context,
        private val binding: VodAdsTvcBannerDetailBinding,
        private val adsListener: AdsEventsListener? = null,
    ) : ViewHolder(binding.root) {

        /**
         * Fetched through TvcBanner.getInstance with this holder's context on first use. The
         * banner view and listener are attached to that object in init.
         */
        private val tvcBanner by lazy { TvcBanner.getInstance(context) }

        private val bottomMargin by lazy {
            context.resources.getDimensionPixelSize(R.dimen.block_ads_tvc_banner_margin_bottom)
        }

        /**
         * Set by bind before the banner request, so later callbacks report the uniqueId of the
         * block being requested. Before the first bind they report an empty id.
         */
        var blockAds: VodDetail.BlockAds? = null

        /**
         * Last button JSON passed to addBannerButtons, compared against new data to avoid adding
         * the same buttons twice.
         */
        var lastBannerUrl: String? = null

        var bannerView: TvcBannerView? = null

        @get:JvmName("gsonLazy")
        private val gson by lazy { Gson() }

        init {
            try {
                // If inflation fails or the view with id wv_banner is not a TvcBannerView,
                // bannerView stays null and no banner listener is attached. The focus and click
                // handlers below are still installed.
                val inflatedView = binding.vsTvcBannerAds.safeInflate()
                if (inflatedView != null) {
                    bannerView = inflatedView.findViewById<View>(R.id.wv_banner) as? TvcBannerView
                }
                bannerView?.let { bannerView ->
                    tvcBanner.setBannerView(bannerView)
                    tvcBanner.setBannerListener(object : BannerListener {
                        override fun clickInterative(url: String?) {
                            adsListener?.onClickInteractive(url)
                        }

                        override fun onBannerLoaded() {
                            Logger.debug("Ads: onBannerLoaded")
                        }

                        override fun onClickAds(url: String?) {
                            Logger.debug("Ads: onClickAds -> $url")
                            adsListener?.onClickBanner(url ?: "", "")
                        }

                        override fun onCloseBanner() {
                            Logger.debug("Ads: onCloseBanner")
                            // absoluteAdapterPosition is negative once the holder is no longer
                            // bound to an item, so callbacks that arrive late are dropped.
                            if (absoluteAdapterPosition >= 0) {
                                adsListener?.onCloseBanner(
                                    absoluteAdapterPosition,
                                    blockAds?.uniqueId ?: "",
                                )
                            }
                        }

                        override fun onHideBanner() {
                            Logger.debug("Ads: onHideBanner")
                        }

                        override fun onReloadBanner() {
                            Logger.debug("Ads: onReloadBanner")
                        }

                        override fun onRequestBannerFailure() {
                            Logger.debug("Ads: onRequestBannerFailure")
                            if (absoluteAdapterPosition >= 0) {
                                adsListener?.onErrorBanner(
                                    blockAds?.uniqueId ?: "",
                                )
                            }
                        }

                        override fun onRequestBannerSuccess(activity: String?) {
                            try {
                                Logger.debug("Ads: onRequestBannerSuccess $activity")
                                // Empty markup is reported as an error. Otherwise success is
                                // reported before the HTML is handed to the banner for display.
                                if (activity.isNullOrEmpty()) {
                                    if (absoluteAdapterPosition >= 0) {
                                        adsListener?.onErrorBanner(
                                            blockAds?.uniqueId ?: "",
                                        )
                                    }
                                } else {
                                    if (absoluteAdapterPosition >= 0) {
                                        adsListener?.onSuccessBanner(blockAds?.uniqueId ?: "")
                                    }
                                    tvcBanner.showBannerWithHtml(activity)
                                }
                            } catch (e: Exception) {
                            }
                        }

                        override fun onResizeBanner() {
                            Logger.debug("Ads: onResizeBanner")
                            try {
                                // A zero height means nothing has been measured yet, so the resize
                                // is skipped. Otherwise the card takes the banner height, and the
                                // root takes that height plus the bottom margin dimension, after a
                                // post.
                                if (bannerView.height == 0) return
                                binding.root.post {
                                    if (binding.cvContainer.height != bannerView.height) {
                                        binding.cvContainer.layoutParams = binding.cvContainer.layoutParams.apply {
                                            height = bannerView.height
                                        }
                                    }
                                    val newHeight: Int = bannerView.height + bottomMargin
                                    if (binding.root.height != newHeight) {
                                        binding.root.layoutParams = binding.root.layoutParams.apply {
                                            height = newHeight
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                            }
                        }

                        override fun onShowBanner() {
                            Logger.debug("Ads: onShowBanner")
                        }

                        override fun onShowCountdownButton(requestID: Int, text: String?, seconds: Int, color: String?) {
                            Logger.debug("Ads: onShowCountdownButton -> $requestID, $text, $seconds, $color")
                        }

                        override fun onTvcCompleted() {
                            Logger.debug("Ads: onTvcCompleted")
                        }

                        override fun onTvcError() {
                            Logger.debug("Ads: onTvcError")
                            if (absoluteAdapterPosition >= 0) {
                                adsListener?.onErrorBanner(
                                    blockAds?.uniqueId ?: "",
                                )
                            }
                        }

                        override fun onTvcStart() {
                            Logger.debug("Ads: onTvcStart")
                        }

                        override fun renderButtons(activity: String?) {
                            Logger.debug("Ads: renderButtons -> $activity")
                            // Button data is applied on a post to the inflated stub view, and only
                            // when both the data and the view are non-null.
                            if (activity != null) {
                                if (inflatedView != null) {
                                    try {
                                        inflatedView.post {
                                            addBannerButtons(activity, inflatedView)
                                        }
                                    } catch (e: Exception) {
                                    }
                                }
                            }
                        }

                        override fun backgroundLoaded() = Unit
                    })
                }
            } catch (e: Exception) {
            }
            // Focus on the card starts the TVC, and losing it pauses the TVC, so playback follows
            // D-pad focus.
            binding.cvContainer.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    tvcBanner.startTVC()
                } else {
                    tvcBanner.pauseTVC()
                }
            }
            binding.cvContainer.setOnClickListener {
                tvcBanner.performBannerClick()
            }
        }

        private fun getGson(): Gson {
            return gson
        }

        // skips re-adding buttons when the same data was already rendered and buttons are present
        private fun addBannerButtons(activity: String, view: View) {
            if (lastBannerUrl == activity) {
                val existingButton = (view as? ViewGroup)?.children?.firstOrNull { it is Button }
                if (existingButton != null) return
            }
            lastBannerUrl = activity
            tvcBannerAdsAddButton(
                view,
                activity,
                getGson(),
                { link -> adsListener?.onClickBanner(link, "") },
                {},
                { hasFocus -> handleButtonCompletion(view, hasFocus) },
            )
        }

        /**
         * A callback from the added buttons: on focus, the first button inside the stub view gets
         * focus, and the parent's descendant focusability is switched to match.
         */
        private fun handleButtonCompletion(view: View, hasFocus: Boolean) {
            try {
                val viewGroup = view as? ViewGroup ?: return
                if (hasFocus) {
                    requestButtonFocus(viewGroup)
                }
                updateDescendantFocusability(viewGroup, hasFocus)
            } catch (e: Exception) {
                Logger.debug("Ads: Error in handleButtonCompletion: ${e.message}")
            }
        }

        private fun requestButtonFocus(viewGroup: ViewGroup) {
            try {
                val parent = viewGroup.parent as? ViewGroup
                // Focus is moved into the buttons only while the parent itself holds focus. The
                // request is posted so it runs after the current focus change finishes.
                if (parent?.isFocused == true) {
                    viewGroup.children.firstOrNull {
                        it is Button
                    }?.let { button ->
                        try {
                            button.post {
                                button.requestFocus()
                            }
                            Logger.debug("Ads: Button focus requested successfully")
                        } catch (e: Exception) {
                            Logger.debug("Ads: Error requesting button focus: ${e.message}")
                        }
                    }
                }
            } catch (e: Exception) {
                Logger.debug("Ads: Error in handleButtonFocus: ${e.message}")
            }
        }

        private fun updateDescendantFocusability(viewGroup: ViewGroup, hasFocus: Boolean) {
            try {
                val parentViewGroup = viewGroup.parent as? ViewGroup
                parentViewGroup?.let {
                    // FOCUS_AFTER_DESCENDANTS lets the ad buttons take focus, and
                    // FOCUS_BLOCK_DESCENDANTS keeps D-pad focus on the parent container instead.
                    it.descendantFocusability = if (hasFocus) {
                        ViewGroup.FOCUS_AFTER_DESCENDANTS
                    } else {
                        ViewGroup.FOCUS_BLOCK_DESCENDANTS
                    }
                    Logger.debug("Ads: Descendant focusability set to: ${if (hasFocus) "FOCUS_AFTER_DESCENDANTS" else "FOCUS_BLOCK_DESCENDANTS"}")
                }
            } catch (e: Exception) {
                Logger.debug("Ads: Error setting descendant focusability: ${e.message}")
            }
        }

        fun bind(data: VodDetail.BlockAds) {
            // A block without adsInfor is stored, but no banner is requested. The block's index is
            // passed along with the ad parameters.
            blockAds = data
            data.adsInfor?.let {
                tvcBanner.requestBanner(
                    it.uuid(),
                    it.platform(),
                    it.screenName(),
                    it.screenId(),
                    it.useData(),
                    it.userType(),
                    it.versionApp(),
                    it.userId(),
                    it.macAddress(),
                    data.index,
                    it.model(),
                    it.pageId(),
                    it.profileId(),
                    it.profileType(),
                    it.categoriesId(),
                    it.url(),
                    it.contentId(),
                    BannerParams.BannerType.TVC_DETAIL_BANNER,
                )
            }
        }

        fun expandHeight() {
            // Sets a fixed height taken from the _82sdp dimension and shows the root, regardless
            // of how big the banner is.
            binding.root.layoutParams = binding.root.layoutParams.apply {
                height = context.resources.getDimensionPixelSize(R.dimen._82sdp)
            }
            binding.root.show()
        }
    }
}
