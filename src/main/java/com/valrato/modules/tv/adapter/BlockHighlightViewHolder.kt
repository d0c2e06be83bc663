/*
 * Binds one horizontal highlight row on a TV screen: a focusable horizontal grid of items above a
 * large banner that shows the focused item's image, title, description, ratings, achievements and
 * content chips. Focus, selection, click and D-pad events from the grid and its ItemAdapter
 * refresh the banner, then go to the outer IEventListener together with this holder. A player view
 * can be placed in flPlayerContainer. addPlayerView hides the banner and shrinks the background
 * frame, and removePlayerView restores both. Optional overlays (theme thumbnail, live-TV banner,
 * logo, status text, IP labels) are inflated through Utils.safeInflate on first use and cached in
 * nullable fields.
 */
package com.valrato.modules.tv.adapter

import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView

import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.domain.model.general.Content
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.ImageUrlHelper
import com.valrato.modules.player.util.SPlayerView
import com.valrato.modules.tv.R
import com.valrato.modules.tv.createContents
import com.valrato.modules.tv.databinding.BlockHighlightBinding
import com.valrato.modules.tv.handler.IDelayHandler
import com.valrato.modules.tv.handler.TimePressKeyHandler
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.log.Logger

import java.util.concurrent.TimeUnit

import kotlin.random.Random

/**
 * clickedPosition is the grid position to restore on the next refreshItems, and -1 means there is
 * none. contents is one list given by the caller, passed to Item.createContents and then rendered
 * for every focused item. highlightBannerType chooses between the image banner and the live-TV
 * banner, while highlightType sets grid height, prefetch count, alignment offset and the default
 * background size.
 */
class BlockHighlightViewHolder(
    val binding: BlockHighlightBinding,
    val eventListener: IEventListener<Item>? = null,
    private var clickedPosition: Int = -1,
    val focusFirst: Boolean = false,
    val lifecycle: Lifecycle? = null,
    val contents: ArrayList<Content>? = null,
    val delayHandler: IDelayHandler? = null,
    val urlTheme: String = "",
    val showHeader: Boolean = false,
    val highlightBannerType: HighlightBannerType = HighlightBannerType.HorizontalHighlight,
    val highlightType: ItemAdapter.Type = ItemAdapter.Type.HorizontalHighlight
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Size passed to the title-image load in bindTitle. Its partner argument is 0.
     */
    private val titleImageSize by lazy {
        binding.root.resources.getDimensionPixelSize(R.dimen._185sdp)
    }
    /**
     * Small frame size that updateBackground uses when showTile is false, as it is while a player
     * view is attached.
     */
    private val viewportWidth by lazy {
        binding.root.context.resources.getDimensionPixelSize(R.dimen.block_highlight_viewport_width)
    }
    private val viewportHeight by lazy {
        binding.root.context.resources.getDimensionPixelSize(R.dimen.block_highlight_viewport_height)
    }
    private val thumbnailForeground by lazy {
        ContextCompat.getDrawable(binding.root.context, R.drawable.highlight_foreground_thumbnail)
    }
    /**
     * Large frame size, used by updateBackground when showTile is true and by the
     * HorizontalHighlight banner image load.
     */
    private val viewportWidthBig by lazy {
        binding.root.context.resources.getDimensionPixelSize(R.dimen.block_highlight_viewport_width_big)
    }
    private val viewportHeightBig by lazy {
        binding.root.context.resources.getDimensionPixelSize(R.dimen.block_highlight_viewport_height_big)
    }
    private val thumbnailForegroundBig by lazy {
        ContextCompat.getDrawable(binding.root.context, R.drawable.highlight_foreground_thumbnail_big)
    }
    private val themeWidth by lazy {
        binding.root.context.resources.getDimensionPixelSize(R.dimen.block_highlight_theme_width)
    }
    private val themeHeight by lazy {
        binding.root.context.resources.getDimensionPixelSize(R.dimen.block_highlight_theme_height)
    }
    /**
     * These read the same dimensions as viewportWidth and viewportHeight. They size the logo
     * overlay and the audio poster, and they are the base for the IP label position in showIp.
     */
    private val overlayWidth by lazy {
        binding.root.context.resources.getDimensionPixelSize(R.dimen.block_highlight_viewport_width)
    }
    private val overlayHeight by lazy {
        binding.root.context.resources.getDimensionPixelSize(R.dimen.block_highlight_viewport_height)
    }
    /**
     * Grid heights chosen by getHighlightHeight: liveTvHeight for HorizontalHighlightLiveTv and
     * horizontalHeight for every other type.
     */
    private val horizontalHeight by lazy {
        binding.root.context.resources.getDimensionPixelSize(R.dimen.block_horizontal_height)
    }
    private val liveTvHeight by lazy {
        binding.root.context.resources.getDimensionPixelSize(R.dimen.block_horizontal_highlight_live_tv_height)
    }
    /**
     * Height for the channel logo load in bindLiveTvLogo, which passes width 0.
     */
    private val liveTvViewportHeight by lazy {
        binding.root.context.resources.getDimensionPixelSize(R.dimen.block_highlight_live_tv_viewport_height)
    }
    /**
     * Created lazily but first touched in init by setAdapter, so it exists before any listener or
     * refresh call.
     */
    private val itemAdapter by lazy {
        ItemAdapter(
            binding.root.context,
            highlightType,
            false,
            lifecycle
        )
    }

    // Tag marking views that currently display item data
    private val dataTag by lazy {
        "HasData"
    }
    /**
     * Runs the wrap-around and menu-expansion checks for D-pad right and left. The Boolean it
     * returns becomes request in dispatchKeyEvents.
     */
    private val keyHandler by lazy {
        TimePressKeyHandler()
    }

    /**
     * Lazily inflated overlay views and their hide timers. Each timer is cancelled before it is
     * replaced, so a label has at most one pending hide.
     */
    private var ipTimer: CountDownTimer? = null
    private var ipView: TextView? = null
    private var matrixIpTimer: CountDownTimer? = null
    private var matrixIpLayout: RelativeLayout? = null
    private var liveTvBanner: ConstraintLayout? = null
    private var statusPlayerView: TextView? = null
    private var logoOverlay: ImageView? = null
    private var themeView: ImageView? = null
    /**
     * Last add runnable posted by addPlayerView. It is kept so that a newer add or
     * removePlayerView can cancel it before it runs.
     */
    private var pendingPlayerAdd: Runnable? = null

    init {
        val hgvHighlight = binding.hgvHighlight
        // Sets the grid height before the adapter and listeners are attached. Before the first
        // layout the grid's height is 0, so the height is always written here.
        applyHighlightHeight(highlightType)
        // No item animations run when the adapter refreshes its data.
        hgvHighlight.itemAnimator = null
        hgvHighlight.windowAlignment = 0
        // 15 percent for live TV, 19 percent otherwise, as returned by getWindowOffsetPercent.
        hgvHighlight.windowAlignmentOffsetPercent = getWindowOffsetPercent(highlightType)
        hgvHighlight.setInitialPrefetchItemCount(getPrefetchCount(highlightType))
        hgvHighlight.setAdapter(itemAdapter)
        hgvHighlight.setEventsListener(object : IEventListener<Void> {
            override fun dispatchKeyEvents(keyEvent: KeyEvent): Boolean {
                var request = false
                // D-pad right on the last item wraps the selection to the first one and counts as
                // consumed. Example: 5 items, selected 4, 4 + 1 >= 5, so selection becomes 0.
                if (keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    request = keyHandler.calculateTimeBeforeProgress {
                        val selectedPosition = hgvHighlight.selectedPosition
                        if (selectedPosition + 1 >= itemAdapter.size()) {
                            hgvHighlight.selectedPosition = 0
                            true
                        } else {
                            false
                        }
                    }
                } else if (keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    // D-pad left on the first item asks the outer listener to expand its menu and
                    // counts as consumed.
                    request = keyHandler.calculateTimeBeforeProgress {
                        if (hgvHighlight.selectedPosition == 0) {
                            eventListener?.canExpandMenu()
                            true
                        } else {
                            false
                        }
                    }
                }

                // The outer listener always receives the key with this row's
                // absoluteAdapterPosition. When request is true, its answer is ignored and true is
                // returned.
                val parentDispatched =
                    eventListener?.dispatchKeyEvents(keyEvent, absoluteAdapterPosition)
                        ?: false
                return if (request) true else parentDispatched
            }

            override fun onSelectedItem(position: Int, data: Void?, viewHolder: RecyclerView.ViewHolder?) {
                (itemAdapter.item(position))?.apply {
                    // The banner is bound here only when the grid holds no focus. When it is
                    // focused, onFocusChange binds the same views.
                    if (isFocusLost()) {
                        // The banner URL is horizontalImage when it is non-empty, otherwise
                        // horizontalTitleImage, otherwise "".
                        updateBanner(
                            if (horizontalImage.isNullOrEmpty()) horizontalTitleImage ?: ""
                            else horizontalImage ?: "",
                            titleVie
                        )
                        bindContents(binding, this)
                        bindRating(binding, this)
                        bindAchievement(binding, this)
                        bindDescription(binding, this)
                        bindTitle(binding, this)
                    }

                    // Forwards the selected item, this holder, and the idToPlay of every item in
                    // adapter order.
                    eventListener?.onSelectedItem(
                        position,
                        this,
                        this@BlockHighlightViewHolder,
                        itemAdapter.data().map { it.idToPlay }
                    )
                }
            }

            override fun onSelectedItemNoDelayNoCached(
                position: Int,
                data: Void?,
                viewHolder: RecyclerView.ViewHolder?
            ) {
                // Only logs. Nothing else reacts to this event here.
                Logger.debug("Trailer -> onSelectedItemNoDelayNoCached")
            }
        })
        itemAdapter.setEventsListener(object : IEventListener<Item> {
            override fun onFocusChange(view: View, focused: Boolean, data: Any?) {
                // On focus gain with an item, every detail view and the banner are rebound. With a
                // null item, the detail views are hidden. On focus loss nothing is rebound, and
                // the event is only forwarded.
                val item = data as Item?
                if (focused) {
                    if (item != null) {
                        bindContents(binding, item)
                        bindRating(binding, item)
                        bindAchievement(binding, item)
                        bindDescription(binding, item)
                        bindTitle(binding, item)
                        updateBanner(
                            if (item.horizontalImage.isNullOrEmpty()) item.horizontalTitleImage
                                ?: "" else item.horizontalImage ?: "", item.titleVie
                        )
                    } else {
                        binding.apply {
                            Utils.hide(llContent)
                            Utils.hide(tvDes)
                            Utils.hide(llRating)
                            Utils.hide(llImageAchievement)
                            Utils.hide(tvTitle)
                            Utils.hide(ivTitle)
                        }
                    }
                }
                // The outer listener gets the event twice: once with [data, holder] as its payload
                // and once with just the item.
                eventListener?.onFocusChange(view, focused, listOf(data, this@BlockHighlightViewHolder))
                eventListener?.onFocusChangeNoneFilter(view, focused, item)
            }

            override fun onClickedItem(position: Int, data: Item) {
                // Stores the clicked position so that the next refreshItems reselects and
                // refocuses it.
                setClickedHighlightPos(position)
                eventListener?.onClickedItem(position, data)
            }
        })
        bindThumbnailTheme()
        // Starts with the large frame for HorizontalHighlight rows and the small one for all other
        // types.
        updateBackground(highlightType == ItemAdapter.Type.HorizontalHighlight)
    }

    /**
     * A shown chip row gets dataTag, so animateViews fades it. A null or empty contents list hides
     * the row and clears the tag.
     */
    private fun bindContents(binding: BlockHighlightBinding, item: Item) {
        item.createContents(contents)
        if (contents.isNullOrEmpty()) {
            binding.llContent.tag = null
            Utils.hide(binding.llContent)
        } else {
            // This list is the constructor's contents, passed to createContents on the line above.
            binding.llContent.refresh(contents, "dot_v2")
            binding.llContent.tag = dataTag
            Utils.show(binding.llContent)
        }
    }

    /**
     * Only a non-empty shortDes is shown and tagged for fading. Otherwise the view is hidden and
     * untagged.
     */
    private fun bindDescription(binding: BlockHighlightBinding, item: Item) {
        if (item.shortDes.isNullOrEmpty()) {
            binding.tvDes.tag = null
            Utils.hide(binding.tvDes)
        } else {
            binding.tvDes.text = item.shortDes
            binding.tvDes.tag = dataTag
            Utils.show(binding.tvDes)
        }
    }

    /**
     * The header appears only when showHeader is true and the block name is non-empty.
     */
    private fun bindHeader(binding: BlockHighlightBinding, header: String) {
        if (showHeader && header.isNotEmpty()) {
            binding.tvHeader.apply {
                text = header
                Utils.show(this)
            }
        } else {
            Utils.hide(binding.tvHeader)
        }
    }

    /**
     * Layout params are reassigned only when the height differs, which avoids an extra layout
     * request on repeat calls.
     */
    private fun applyHighlightHeight(type: ItemAdapter.Type) {
        val height = getHighlightHeight(type)
        if (binding.hgvHighlight.height != height) {
            binding.hgvHighlight.apply {
                layoutParams = layoutParams.apply { this.height = height }
            }
        }
    }

    /**
     * The ratings row never gets dataTag, so animateViews leaves its alpha untouched.
     */
    private fun bindRating(binding: BlockHighlightBinding, item: Item) {
        val list = item.metaDataImage
        binding.llRating.apply {
            if (list.isNotEmpty()) {
                refresh(list)
                Utils.show(this)
            } else {
                Utils.hide(this)
            }
        }
    }

    /**
     * Applies only to live-TV banners. An empty logo URL hides the channel image. Otherwise the
     * image is loaded at liveTvViewportHeight and shown.
     */
    private fun bindLiveTvLogo(channelLogo: String) {
        if (highlightBannerType != HighlightBannerType.HorizontalHighlightLiveTv) {
            return
        }
        // When safeInflate yields no ConstraintLayout, the cached banner from an earlier inflate
        // is kept.
        liveTvBanner = Utils.safeInflate(binding.vsLiveTvBanner) as? ConstraintLayout ?: liveTvBanner
        liveTvBanner?.apply {
            findViewById<ImageView>(R.id.iv_channel)?.apply {
                if (channelLogo.isEmpty()) {
                    Utils.hide(this)
                } else {
                    ImageUrlHelper.loadImage(
                        image = ImageProxy,
                    placeHolderDrawable = false,
                    enableScaleXY = false,
                        context = context,
                        url = channelLogo,
                        width = 0,
                        height = liveTvViewportHeight,
                        view = this
                    )
                    Utils.show(this)
                }
            }
        }
    }

    /**
     * Exactly one of tvTitle and ivTitle is shown and carries dataTag. The text title uses
     * titleVie and falls back to titleEng when titleVie is empty.
     */
    private fun bindTitle(binding: BlockHighlightBinding, item: Item) {
        if (item.titleImage.isNullOrEmpty()) {
            binding.tvTitle.apply {
                text = if (item.titleVie.isEmpty()) item.titleEng else item.titleVie
                this.tag = dataTag
                Utils.show(this)
            }
            binding.ivTitle.apply {
                this.tag = null
                Utils.hide(this)
            }
        } else {
            ImageUrlHelper.loadImage(
                ImageProxy,
                binding.ivTitle.context,
                item.titleImage ?: "",
                titleImageSize,
                0,
                binding.ivTitle,
                false,
                false
            )
            binding.ivTitle.apply {
                this.tag = dataTag
                Utils.show(this)
            }
            binding.tvTitle.apply {
                this.tag = null
                Utils.hide(this)
            }
        }

    }

    /**
     * Same show/hide rule as bindRating. This row is also never tagged for fading.
     */
    private fun bindAchievement(binding: BlockHighlightBinding, item: Item) {
        val list = item.achievementInfo
        binding.llImageAchievement.apply {
            if (list.isNotEmpty()) {
                refresh(list)
                Utils.show(this)
            } else {
                Utils.hide(this)
            }
        }
    }

    /**
     * hasFocus is true when the grid or any descendant holds focus, so this is true only when
     * focus is outside the whole row.
     */
    private fun isFocusLost() = !binding.hgvHighlight.hasFocus()

    private fun getHighlightHeight(type: ItemAdapter.Type): Int {
        return if (type == ItemAdapter.Type.HorizontalHighlightLiveTv) {
            liveTvHeight
        } else {
            horizontalHeight
        }
    }

    fun animateShowContent() {
    }

    fun animateHideContent() {
    }

    /**
     * Hides the poster overlay of the first SPlayerView child only, then stops searching.
     */
    private fun hideFirstPlayerPoster() {
        binding.flPlayerContainer.apply {
            for (i in 0 until childCount) {
                val v = getChildAt(i)
                if (v is SPlayerView) {
                    v.posterOverlay()?.let { posterOverlay ->
                        Utils.hide(posterOverlay)
                    }
                    break
                }
            }
        }
    }

    fun addPlayerView(view: SPlayerView, item: Item?) {
        // Banner hiding is posted to the banner view's queue, so it runs after the work already
        // queued there.
        binding.ivBanner.post {
            hideBannerViews()
        }

        // A view that is already a child only gets the banner and background changes.
        if (binding.flPlayerContainer.indexOfChild(view) < 0) {
            view.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            val addRunnable = Runnable {
                // Checked again when the runnable runs, because the view may have been attached in
                // the meantime. Index 0 puts the player behind every other child of the container.
                if (view.parent !== binding.flPlayerContainer) {
                    (view.parent as? ViewGroup)?.removeView(view)
                    binding.flPlayerContainer.addView(view, 0)
                }
            }
            // Cancels an earlier add that has not run yet, so only the latest post attaches a
            // view.
            pendingPlayerAdd?.let { binding.flPlayerContainer.removeCallbacks(it) }
            pendingPlayerAdd = addRunnable
            binding.flPlayerContainer.post(addRunnable)
        }

        // Switches the background to the small viewport size while the player is shown.
        updateBackground(false)
    }

    private fun hideBannerViews() {
        setBannerVisible(false)
        setLiveTvBannerVisible(false)
    }

    /**
     * The block name becomes the header, and its items replace the grid's data.
     */
    fun bind(data: Block) {
        refreshItems(data.name, data.items)
    }

    /**
     * Live-TV only. updateBanner calls this with "" on every banner update, so the message is
     * hidden until it is set again.
     */
    fun bindBannerMessage(message: String) {
        if (highlightBannerType != HighlightBannerType.HorizontalHighlightLiveTv) {
            return
        }
        liveTvBanner = Utils.safeInflate(binding.vsLiveTvBanner) as? ConstraintLayout ?: liveTvBanner
        liveTvBanner?.apply {
            findViewById<TextView>(R.id.tv_channel_message)?.apply {
                if (message.isNotEmpty()) {
                    text = message
                    Utils.show(this)
                } else {
                    Utils.hide(this)
                }
            }
        }
    }

    /**
     * An empty urlTheme hides the theme view, which stays null if it was never inflated. A
     * non-empty one inflates or reuses the view and loads the image at theme size.
     */
    fun bindThumbnailTheme() {
        if (urlTheme.isEmpty()) {
            Utils.hide(themeView)
        } else {
            themeView = Utils.safeInflate(binding.vtTheme) as? ImageView ?: themeView
            themeView?.apply {
                ImageUrlHelper.loadImage(
                    image = ImageProxy,
                    placeHolderDrawable = false,
                    enableScaleXY = false,
                    context = context,
                    url = urlTheme,
                    width = themeWidth,
                    height = themeHeight,
                    view = this
                )
                Utils.show(this)
            }
        }
    }

    /**
     * Live-TV only. A null or empty background hides the overlay. Otherwise the image is loaded at
     * overlay size and shown.
     */
    fun checkLogoOverlay(channelBackground: String?) {
        if (highlightBannerType != HighlightBannerType.HorizontalHighlightLiveTv) {
            return
        }
        logoOverlay = Utils.safeInflate(binding.vtLogoOverlay) as? ImageView ?: logoOverlay
        if (channelBackground.isNullOrEmpty()) {
            Utils.hide(logoOverlay)
        } else {
            logoOverlay?.apply {
                ImageUrlHelper.loadImage(
                    image = ImageProxy,
                    placeHolderDrawable = false,
                    enableScaleXY = false,
                    context = context,
                    url = channelBackground,
                    width = overlayWidth,
                    height = overlayHeight,
                    view = this
                )
                Utils.show(this)
            }
        }
    }

    fun checkPosterOverlay(backgroundAudio: String, isAudio: Boolean) {
        // return@run leaves the run block as soon as the first SPlayerView child is found. If
        // there is none, the result is null and nothing changes.
        val firstOfList = binding.flPlayerContainer.run {
            repeat(childCount) { i ->
                val v = getChildAt(i)
                if (v is SPlayerView) {
                    return@run v
                }
            }
            null
        }
        // For audio, backgroundAudio is loaded into the poster with the audio placeholder and
        // shown. For anything else the poster is hidden.
        firstOfList?.posterOverlay()?.let { posterOverlay ->
            if (isAudio) {
                ImageUrlHelper.loadImage(
                    image = ImageProxy,
                    placeHolderDrawable = false,
                    enableScaleXY = false,
                    context = posterOverlay.context,
                    url = backgroundAudio,
                    width = overlayWidth,
                    height = overlayHeight,
                    view = posterOverlay,
                    placeHolder = R.drawable.audio_background_placeholder
                )
                Utils.show(posterOverlay)
            } else {
                Utils.hide(posterOverlay)
            }
        }
    }

    fun clickCurrentHighlight(highlightItem: Item) {
        // Live-TV items are matched by id and all others by highlightId. No match gives -1, which
        // fails the range check.
        var index = itemAdapter.data().indexOfFirst {
            if (highlightItem.type == "livetv") highlightItem.id == it.id
            else highlightItem.highlightId == it.highlightId
        }
        if (index in 0 until itemAdapter.size()) {
            // findViewHolderForAdapterPosition gives null for an item that is not laid out, so an
            // off-screen match is not clicked.
            binding.hgvHighlight.findViewHolderForAdapterPosition(index)?.itemView?.performClick()
        }
    }

    /**
     * 7 items are prefetched for live TV and 5 otherwise.
     */
    private fun getPrefetchCount(type: ItemAdapter.Type): Int {
        return if (type == ItemAdapter.Type.HorizontalHighlightLiveTv) {
            7
        } else {
            5
        }
    }

    private fun getWindowOffsetPercent(type: ItemAdapter.Type): Float {
        return if (type == ItemAdapter.Type.HorizontalHighlightLiveTv) {
            15f
        } else {
            19f
        }
    }

    /**
     * HorizontalHighlight shows ivBanner and loads the URL at the large size. An empty URL keeps
     * the previous image. Live TV treats bannerUrl as the channel logo, hides ivBanner and clears
     * the message.
     */
    private fun updateBanner(bannerUrl: String? = null, title: String) {
        binding.ivBanner.contentDescription = title
        when (highlightBannerType) {
            is HighlightBannerType.HorizontalHighlight -> {
                setBannerVisible()
                if (!bannerUrl.isNullOrEmpty()) {
                    ImageUrlHelper.loadImage(
                        image = ImageProxy,
                    placeHolderDrawable = false,
                    enableScaleXY = false,
                        context = binding.root.context,
                        url = bannerUrl,
                        width = viewportWidthBig,
                        height = viewportHeightBig,
                        view = binding.ivBanner
                    )
                }
            }

            is HighlightBannerType.HorizontalHighlightLiveTv -> {
                setLiveTvBannerVisible()
                bindLiveTvLogo(bannerUrl ?: "")
                setBannerVisible(false)
                bindBannerMessage("")
            }
        }
        // Resets the frame size from highlightType, so calling this after addPlayerView undoes its
        // small size.
        updateBackground(highlightType == ItemAdapter.Type.HorizontalHighlight)
    }

    fun getClickedHighlightPos() = clickedPosition

    /**
     * True while any grid child holds focus.
     */
    fun haveFocusItem() = binding.hgvHighlight.focusedChild != null

    fun hideLogoOverlay() {
        try {
            Utils.hide(logoOverlay)
        } catch (e: Exception) {
        }
    }

    fun hideStatusPlayer() {
        try {
            Utils.hide(statusPlayerView)
        } catch (e: Exception) {
        }
    }

    /**
     * With no argument the banner is shown.
     */
    private fun setBannerVisible(visible: Boolean = true) {
        if (visible) {
            Utils.show(binding.ivBanner)
        } else {
            Utils.hide(binding.ivBanner)
        }
    }

    /**
     * Has no effect on image-banner rows. For live TV, the banner is inflated or reused before it
     * is toggled.
     */
    private fun setLiveTvBannerVisible(visible: Boolean = true) {
        if (highlightBannerType != HighlightBannerType.HorizontalHighlightLiveTv) {
            return
        }

        liveTvBanner = Utils.safeInflate(binding.vsLiveTvBanner) as? ConstraintLayout ?: liveTvBanner
        liveTvBanner?.apply {
            if (visible) {
                Utils.show(this)
            } else {
                Utils.hide(this)
            }
        }
    }

    /**
     * A null item gives an empty URL and an empty title. The URL uses the same fallback as the
     * selection and focus paths.
     */
    fun refreshBanner(item: Item?) {
        updateBanner(
            if (item?.horizontalImage.isNullOrEmpty()) item?.horizontalTitleImage ?: ""
            else item?.horizontalImage ?: "", item?.titleVie ?: ""
        )
    }

    fun refreshItems(
        name: String = "",
        data: List<Item>
    ) {
        // The refocus runs in the refresh callback.
        itemAdapter.refresh(data) {
            refocusHighlight()
        }
        bindHeader(binding, name)
    }

    /**
     * A stored click position is restored once and then reset to -1. Without one, focusFirst
     * selects item 0. Example: click at 3, then refresh, so item 3 is selected and focused and
     * clickedPosition returns to -1.
     */
    private fun refocusHighlight() {
        if (clickedPosition != -1) {
            binding.apply {
                hgvHighlight.selectedPosition = clickedPosition
                hgvHighlight.requestFocus()
                clickedPosition = -1
            }
        } else if (focusFirst) {
            binding.apply {
                hgvHighlight.selectedPosition = 0
                hgvHighlight.requestFocus()
            }
        }
    }

    fun removePlayerView(view: SPlayerView, item: Item?) {
        try {
            // Cancels a posted add first, so a removed player is not attached again afterwards.
            pendingPlayerAdd?.let { binding.flPlayerContainer.removeCallbacks(it) }
            pendingPlayerAdd = null
            // Restores the banner for the item before the player is taken out.
            refreshBanner(item)
            val indexOfChild = binding.flPlayerContainer.indexOfChild(view)
            if (indexOfChild >= 0) {
                binding.flPlayerContainer.removeViewAt(indexOfChild)
            }
            updateBackground(highlightType == ItemAdapter.Type.HorizontalHighlight)
        } catch (ex: Exception) {
        }
    }

    fun setClickedHighlightPos(pos: Int) {
        clickedPosition = pos
    }

    fun showIp(ipPublic: String, xPos: Float, yPos: Float, showTime: Long, userId: String) {
        try {
            val ipShow = "$ipPublic - $userId"
            // The label is inflated on first use. Later calls reuse the cached ipView.
            Utils.safeInflate(binding.vtShowIp)?.let { ipView = it as? TextView }
            ipView?.apply {
                text = ipShow

                // xPos and yPos are percentages of the overlay size, and the label's right/bottom
                // edge sits on that point. Example: overlayWidth 1000, xPos 50, measuredWidth 200
                // gives x = 300. Only y is clamped at 0, so x can go negative. Before its first
                // layout the label is measured for its text.
                if (measuredWidth == 0) {
                    val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    measure(unspecified, unspecified)
                }
                val newX = overlayWidth * xPos / 100f - measuredWidth
                val newY = overlayHeight * yPos / 100f - measuredHeight
                x = newX
                y = if (newY >= 0) newY else 0f
                Utils.show(this)
                Logger.debug("Show IP: $ipShow - x: $xPos - y: $yPos - finalX: $newX - newY: $newY")

                ipTimer?.cancel()
                // showTime is in seconds, and 0 means 60. Example: showTime 30 hides the label
                // after 30000 ms. onTick is empty, and only onFinish acts.
                ipTimer = object : CountDownTimer(TimeUnit.SECONDS.toMillis(if (showTime == 0L) 60 else showTime), 1000) {
                    override fun onTick(millisUntilFinished: Long) {}

                    override fun onFinish() {
                        Utils.hide(this@apply)
                    }
                }
                ipTimer?.start()
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * Shows exactly one randomly chosen child of the matrix layout and hides the rest. A layout
     * with no children returns early.
     */
    fun showMatrixIp(ipPublic: String, userId: String) {
        try {
            Utils.safeInflate(binding.vtShowMatrixIp)?.let { matrixIpLayout = it as RelativeLayout }
            matrixIpLayout?.apply {
                if (childCount == 0) {
                    return
                }
                val ipShow = "$ipPublic - $userId"
                // Example: 4 children and index 2, so the third child gets the text if it is a
                // TextView and is shown, and the other three are hidden.
                val index = Random.nextInt(childCount)

                repeat(childCount) { i ->
                    val child = getChildAt(i)
                    child?.let {
                        if (index == i) {
                            if (it is TextView) {
                                it.text = ipShow
                            }
                            Utils.show(it)
                        } else {
                            Utils.hide(it)
                        }
                    }
                }

                Utils.show(this)

                matrixIpTimer?.cancel()
                // The matrix label is hidden after a fixed 10 seconds.
                matrixIpTimer = object : CountDownTimer(TimeUnit.SECONDS.toMillis(10), 1000) {
                    override fun onTick(millisUntilFinished: Long) {}

                    override fun onFinish() {
                        Utils.hide(this@apply)
                    }
                }
                matrixIpTimer?.start()
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * Empty text hides the status view. Otherwise it is inflated or reused, filled and shown.
     */
    fun showStatusPlayer(data: String) {
        statusPlayerView = Utils.safeInflate(binding.vtStatusPlayer) as? TextView ?: statusPlayerView
        if (data.isEmpty()) {
            Utils.hide(statusPlayerView)
        } else {
            statusPlayerView?.apply {
                text = data
                Utils.show(this)
            }
        }
    }

    /**
     * Delegates to the adapter. stopCountDowns is its counterpart.
     */
    fun startCountDowns() {
        itemAdapter.startCountDowns()
    }

    fun stopCountDowns() {
        itemAdapter.stopCountDowns()
    }

    /**
     * Hides the label and drops its timer, so no later onFinish fires.
     */
    fun stopShowIp() {
        ipView?.let { Utils.hide(it) }
        ipTimer?.cancel()
        ipTimer = null
    }

    /**
     * Stops both IP labels together.
     */
    fun stopShowIpPlayer() {
        try {
            stopShowIp()
            stopShowMatrixIp()
        } catch (ex: Exception) {
        }
    }

    fun stopShowMatrixIp() {
        matrixIpLayout?.let { Utils.hide(it) }
        matrixIpTimer?.cancel()
        matrixIpTimer = null
    }

    /**
     * Only views whose tag is dataTag are faded, to alpha 1 or 0 over 1000 ms. Views hidden by the
     * bind methods have a null tag and are skipped. Ratings and achievements are never tagged.
     */
    fun animateViews(views: Array<View>, show: Boolean) {
        views.forEach {
            if (show) {
                if (it.tag == this@BlockHighlightViewHolder.dataTag) {
                    it.animate().alpha(1f).setDuration(1000).start()
                }
            } else {
                if (it.tag == this@BlockHighlightViewHolder.dataTag) {
                    it.animate().alpha(0f).setDuration(1000).start()
                }
            }
        }
    }

    /**
     * showTile true gives the large drawable and size, and false gives the small ones. The
     * drawable and each dimension are written only when they differ.
     */
    fun updateBackground(showTile: Boolean) {
        binding.ivBackground.apply {
            val backgroundDrawable = if (showTile) thumbnailForegroundBig else thumbnailForeground
            if (background != backgroundDrawable) {
                background = backgroundDrawable
            }

            layoutParams = layoutParams.apply {
                val targetWidth = if (showTile) viewportWidthBig else viewportWidth
                if (targetWidth != width) width = targetWidth
                val targetHeight = if (showTile) viewportHeightBig else viewportHeight
                if (targetHeight != height) height = targetHeight
            }
        }
    }

    /**
     * The two banner kinds. updateBanner handles each of them in its when block.
     */
    sealed class HighlightBannerType {
        object HorizontalHighlight : HighlightBannerType()
        object HorizontalHighlightLiveTv : HighlightBannerType()
    }
}
