/*
 * Implements an on-demand TV playback overlay on top of a BasePlayer. It inflates a layout and
 * sets up grid adapters for episodes, episode groups, bitrates, subtitles, audio tracks, related
 * videos and a thumbnail strip, then turns remote keys, clicks and focus changes into player calls
 * and OnEventsOfPlayerListener callbacks. showControls makes the overlay VISIBLE before refreshing
 * each panel, because most update methods do nothing unless the view is visible, attached and has
 * both player and data; it also restarts a 7000 ms auto-hide timer. Episodes are paged in groups
 * of 20: currentEpisodeIndexNotGroup holds the overall index, while the adapters hold positions
 * within a group. Key-driven seeks are batched and applied later by seekFinishTask.
 */
package com.talmeza.app.tv.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.talmeza.app.tv.R
import com.talmeza.app.tv.player.adapter.AudioAdapter
import com.talmeza.app.tv.player.adapter.PlayerVodBitrateAdapter
import com.talmeza.app.tv.player.adapter.SubtitleAdapter
import com.talmeza.app.tv.vod.adapter.VodDetailEpisodeAdapter
import com.talmeza.app.tv.vod.adapter.VodDetailEpisodeGroupAdapter
import com.talmeza.app.tv.vod.adapter.VodDetailRelatedVideoAdapter
import com.talmeza.app.tv.vod.adapter.VodDetailThumbSeekBarAdapter
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.model.VodDetails
import com.talmeza.modules.player.BasePlayer
import com.talmeza.modules.player.OnEventsOfPlayerListener
import com.talmeza.modules.player.exoplayer.Audio
import com.talmeza.modules.player.exoplayer.Subtitle
import com.talmeza.modules.thumbseekbar.ThumbSeekBar
import com.talmeza.modules.thumbseekbar.model.SubVtt
import com.talmeza.modules.utils.DateTimeUtil

class VodMediaControlView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    // the views of the layout, looked up by id (these files read them through the synthetic view properties)
    val bt_forward: android.widget.ImageButton get() = findViewById(R.id.bt_forward)
    /**
     * Each getter calls findViewById on every read and keeps no cached reference, so the getters
     * are usable only after init has inflated the layout into this frame.
     */
    val bt_play: androidx.appcompat.widget.AppCompatButton get() = findViewById(R.id.bt_play)
    val bt_pause: android.widget.ImageButton get() = findViewById(R.id.bt_pause)
    val bt_next: android.widget.ImageButton get() = findViewById(R.id.bt_next)
    val bt_previous: android.widget.ImageButton get() = findViewById(R.id.bt_previous)
    val bt_disable_ad: androidx.appcompat.widget.AppCompatButton get() = findViewById(R.id.bt_disable_ad)
    val bt_show_detail_video: android.widget.TextView get() = findViewById(R.id.bt_show_detail_video)
    val bt_show_audio_and_subtitle: android.widget.ImageButton get() = findViewById(R.id.bt_show_audio_and_subtitle)
    val bt_setting: android.widget.ImageButton get() = findViewById(R.id.bt_setting)
    val bt_episode: androidx.appcompat.widget.AppCompatButton get() = findViewById(R.id.bt_episode)
    val tv_seek_duration: android.widget.TextView get() = findViewById(R.id.tv_seek_duration)
    val vgv_episode: com.talmeza.app.tv.view.CustomVerticalGridView get() = findViewById(R.id.vgv_episode)
    val cl_audio_and_subtitle: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById(R.id.cl_audio_and_subtitle)
    val hgv_episode_group: com.talmeza.app.tv.view.CustomHorizontalGridView get() = findViewById(R.id.hgv_episode_group)
    val tv_subtitle: android.widget.TextView get() = findViewById(R.id.tv_subtitle)
    val vgv_subtitle: com.talmeza.app.tv.view.CustomVerticalGridView get() = findViewById(R.id.vgv_subtitle)
    val tv_audio: android.widget.TextView get() = findViewById(R.id.tv_audio)
    val vgv_audio: com.talmeza.app.tv.view.CustomVerticalGridView get() = findViewById(R.id.vgv_audio)
    val sb_duration: android.widget.SeekBar get() = findViewById(R.id.sb_duration)
    val nsv_content: androidx.core.widget.NestedScrollView get() = findViewById(R.id.nsv_content)
    val hgv_thumb_seek_bar: com.talmeza.app.tv.view.CustomHorizontalGridView get() = findViewById(R.id.hgv_thumb_seek_bar)
    val vgv_bitrate: com.talmeza.app.tv.view.CustomVerticalGridView get() = findViewById(R.id.vgv_bitrate)
    val bt_rewind: android.widget.ImageButton get() = findViewById(R.id.bt_rewind)
    val hgv_related_video: com.talmeza.app.tv.view.CustomHorizontalGridView get() = findViewById(R.id.hgv_related_video)
    val tv_title_english: android.widget.TextView get() = findViewById(R.id.tv_title_english)
    val tv_title_vietnam: android.widget.TextView get() = findViewById(R.id.tv_title_vietnam)
    val tv_current_duration: android.widget.TextView get() = findViewById(R.id.tv_current_duration)
    val tv_end_duration: android.widget.TextView get() = findViewById(R.id.tv_end_duration)

    /**
     * Most update methods and the key handling test this for null. While it is null,
     * dispatchKeyEvent hands every key straight to the framework.
     */
    var player: BasePlayer? = null
    /**
     * Supplies episodes, related videos, titles and the enableAds flag. The episode, bitrate,
     * setting, title and ad updates do nothing while it is null.
     */
    var data: VodDetails? = null
    var onEventsOfPlayerListener: OnEventsOfPlayerListener? = null
    /**
     * Overall index into data.episodes, independent of grouping. With 20 episodes per group, index
     * 45 lies in group 2 at position 5 (45 - 2 * 20).
     */
    var currentEpisodeIndexNotGroup: Int = 0
    /**
     * Index into the current episode's url list. playEpisode reads it to pick urlId and lowers it
     * to the last url when it is out of range, e.g. 4 with 3 urls becomes 2.
     */
    var currentBitrateIndex: Int = 0
    /**
     * Source of the SubVtt cues for the thumbnail strip. showThumbSeekBar opens the strip only
     * when hasSubtitles() returns true.
     */
    var thumbSeekBar: ThumbSeekBar? = null
    /**
     * Set in onAttachedToWindow and cleared in onDetachedFromWindow. It guards the updates and
     * scheduleHideControls, so no hide timer is posted while the view is detached.
     */
    private var attached = false
    /**
     * When true, updateDisableAdButton hides the disable-ad button, whatever data.enableAds holds.
     */
    var forceHiddenDisableAds: Boolean = false
    /**
     * The init* methods called from init create every adapter before bindClickListeners or any
     * update method reads them.
     */
    private lateinit var relatedVideoAdapter: VodDetailRelatedVideoAdapter
    private lateinit var episodeAdapter: VodDetailEpisodeAdapter
    private lateinit var episodeGroupAdapter: VodDetailEpisodeGroupAdapter
    private lateinit var thumbSeekBarAdapter: VodDetailThumbSeekBarAdapter
    /**
     * Holds the groups that updateEpisodeGroups built. It is replaced, not appended to, each time
     * the grouping runs.
     */
    private var episodeGroups: ArrayList<VodDetails.EpisodeGroup> = arrayListOf()
    private lateinit var bitrateAdapter: PlayerVodBitrateAdapter
    private lateinit var subtitleAdapter: SubtitleAdapter
    private lateinit var audioAdapter: AudioAdapter
    /**
     * Passed to relatedVideoAdapter before its data is set in updateRelatedVideos.
     */
    private var imageType: String = "small_image"

    /**
     * initThumbSeekBarVideos copies this into thumbSeekBarAdapter during init, when it is still
     * unset. showThumbSeekBar copies it again whenever the two differ, so a listener assigned
     * later takes effect the next time the strip opens.
     */
    var onItemThumbSeekBarClickedListener: OnItemClickedListener<SubVtt>? = null

    /**
     * A single instance serves as click, key and focus listener for all control buttons and
     * dispatches on the view id.
     */
    private val componentsListener = ComponentsListener()
    /**
     * Created on the first updateProgress call. It posts itself again every 200 ms until
     * hideControls or onDetachedFromWindow removes it.
     */
    private var progressUpdater: Runnable? = null
    /**
     * Built once by createSeekFinishTask. seekByKey re-posts it after each press, so it runs only
     * after the presses stop.
     */
    private var seekFinishTask: Runnable? = null
    /**
     * Posted by scheduleHideControls with a 7000 ms delay. Each showControls call removes it and
     * posts it again.
     */
    private var hideControlsTask: Runnable = Runnable {
        hideControls()
    }

    /**
     * Together with the next two flags, lets an update run its body only once. titleShown and
     * relatedVideosLoaded are never cleared in this class. episodesLoaded is cleared by
     * resetEpisodesLoaded, by episode moves and by opening a panel, so the episode list is rebuilt
     * on the next showControls.
     */
    private var titleShown = false
    private var episodesLoaded = false
    private var relatedVideosLoaded = false
    // One seek burst: seekStartPosition is taken on the first press and the target is
    // seekStartPosition + seekStep, the sum of each press's signed step. For example, start 60000
    // with three forward presses gives 60000 + 3 * 15000 = 105000 ms.
    private var seekCount = 0
    private var seekStep = 0
    private var seekStartPosition: Long = 0

    /**
     * Order matters here. The layout must be inflated before any view getter is used, and the
     * adapters and seekFinishTask must exist before listeners are bound and key presses can reach
     * seekByKey.
     */
    init {
        var playerLayoutId: Int = R.layout.view_vod_media_control
        if (attrs != null) {
            // Reads the optional layout override from the theme-resolved attributes. Without
            // attrs, the default view_vod_media_control layout is used.
            val typedArray: TypedArray = context.theme.obtainStyledAttributes(
                    attrs, R.styleable.MediaControlView, 0, 0
            )
            try {
                playerLayoutId = typedArray.getResourceId(
                        R.styleable.MediaControlView_player_layout_id, playerLayoutId
                )
            } finally {
                // Recycling in finally returns the TypedArray even if the lookup throws.
                typedArray.recycle()
            }
        }
        // Passing this as the root attaches the inflated views directly into this FrameLayout.
        LayoutInflater.from(context).inflate(playerLayoutId, this)
        // The frame itself takes focus only when none of its children wants it.
        descendantFocusability = FOCUS_AFTER_DESCENDANTS
        // Starts with an empty bar, max 0 and progress 0, until updateProgress fills in values.
        sb_duration.progress = 0
        sb_duration.max = 0
        nsv_content.isSmoothScrollingEnabled = true
        // Must run before any key handling, because seekByKey posts seekFinishTask and expects it
        // to exist.
        createSeekFinishTask()
        initBitrateList()
        initSubtitleList()
        initAudioList()
        initEpisodeList()
        initRelatedVideos()
        initThumbSeekBarVideos()
        bindClickListeners()
    }

    // region Update UI
    private fun updateSubtitleList() {
        // Sets the grid height to one _20sdp line per track, so 3 tracks give 3 lines and no
        // scrolling is needed. The highlighted row is the first track whose isSelected is true, or
        // row 0 when none is. The list is always hidden at the end, even after being filled; only
        // showAudioOrSubtitle makes it visible.
        if (visibility == VISIBLE && attached && player != null && data != null) {
            val subtitles = player!!.getSubtitles()
            if (subtitles.isNotEmpty()) {
                val lineHeight = resources.getDimensionPixelSize(R.dimen._20sdp)
                val totalHeight: Int = lineHeight * subtitles.size
                vgv_subtitle.layoutParams.height = totalHeight
                val selectedIndex: Int = subtitles.indexOfFirst { return@indexOfFirst it.isSelected }
                vgv_subtitle.selectedPosition = if (selectedIndex == -1) 0 else selectedIndex
                subtitleAdapter.submitList(subtitles.toMutableList())
            }
            setSubtitleListVisible(false)
        }
    }

    private fun updateAudioList() {
        // Mirrors updateSubtitleList for audio tracks: one _20sdp line per track, with the first
        // selected track highlighted or row 0 when none is. The list ends hidden until
        // showAudioOrSubtitle opens it.
        if (visibility == VISIBLE && attached && player != null && data != null) {
            val audios = player!!.getAudioTracks()
            if (audios.isNotEmpty()) {
                val lineHeight = resources.getDimensionPixelSize(R.dimen._20sdp)
                val totalHeight: Int = lineHeight * audios.size
                vgv_audio.layoutParams.height = totalHeight
                val selectedIndex: Int = audios.indexOfFirst { return@indexOfFirst it.isSelected }
                vgv_audio.selectedPosition = if (selectedIndex == -1) 0 else selectedIndex
                audioAdapter.submitList(audios.toMutableList())
            }
            setAudioListVisible(false)
        }
    }

    /**
     * The button appears only when subtitles or audio tracks number more than one. For example, 1
     * subtitle and 2 audio tracks show it, while 1 and 1 hide it. A missing player counts as 0 of
     * each. When shown, the panel is collapsed and both lists are refreshed.
     */
    fun updateSubtitleAudioButton() {
        val subtitleSize = player?.getSubtitles()?.size ?: 0
        val audioSize = player?.getAudioTracks()?.size ?: 0
        if (subtitleSize <= 1 && audioSize <= 1) {
            bt_show_audio_and_subtitle.visibility = GONE
        } else {
            bt_show_audio_and_subtitle.visibility = VISIBLE
            setAudioAndSubtitleVisible(false)
            updateSubtitleList()
            updateAudioList()
        }
    }

    private fun updateSettingButton() {
        // Shows the settings button only when the current episode has more than one url. The get
        // call assumes currentEpisodeIndexNotGroup is within data.episodes.
        if (visibility == VISIBLE && attached && player != null && data != null) {
            val size = data?.episodes?.get(currentEpisodeIndexNotGroup)?.url?.size ?: 0
            if (size > 1) {
                bt_setting.visibility = VISIBLE
            } else {
                bt_setting.visibility = GONE
            }
        }
    }

    private fun updateBitrateList() {
        // Fills the list only when there are at least two urls, at one _22sdp line each. The
        // adapter's selection is set before the data is submitted. The list is always left hidden;
        // the settings button opens it.
        if (visibility == VISIBLE && attached && player != null && data != null) {
            val urls = data?.episodes?.get(currentEpisodeIndexNotGroup)?.url
            if (urls != null && urls.isNotEmpty() && urls.size > 1) {
                val lineHeight = resources.getDimensionPixelSize(R.dimen._22sdp)
                val totalHeight: Int = lineHeight * urls.size
                vgv_bitrate.layoutParams.height = totalHeight
                bitrateAdapter.setSelectedPosition(currentBitrateIndex, true)
                vgv_bitrate.selectedPosition = currentBitrateIndex
                bitrateAdapter.submitData(urls.toMutableList())
            }
            vgv_bitrate.visibility = GONE
        }
    }

    private fun updateEpisodeGroups() {
        // Runs once until episodesLoaded is cleared. More than 20 episodes are split into groups
        // of 20 and only the group containing the current episode is loaded. From 2 to 20 episodes
        // load as one list with no group selected. A single episode or none loads nothing.
        if (visibility == VISIBLE && attached && player != null && data != null && !episodesLoaded) {
            val episodes = data!!.episodes
            if (episodes != null && episodes.isNotEmpty()) {
                // The threshold is strict: exactly 20 episodes stay ungrouped.
                if (episodes.size > 20) {
                    // Rounds up. For 45 episodes, 45 / 20 = 2 plus 1 for the remainder of 5,
                    // giving 3 groups.
                    val group: Int = episodes.size / 20 + if(episodes.size % 20 > 0) 1 else 0
                    val groups: ArrayList<VodDetails.EpisodeGroup> = arrayListOf()
                    var selectedIndex: Int = 0
                    for (i: Int in 0 until group) {
                        val subGroup: VodDetails.EpisodeGroup = VodDetails.EpisodeGroup()
                        val start: Int = i * 20
                        // Only the last group can be shorter. For 45 episodes the groups are
                        // 0..19, 20..39 and 40..44.
                        val end: Int =
                                if (i == group - 1) episodes.size - 1 else start + 20 - 1
                        // Picks the group that holds the current episode. If the index is outside
                        // every group, group 0 stays selected.
                        if (currentEpisodeIndexNotGroup in start..end) {
                            selectedIndex = i
                        }
                        subGroup.startIndex = start
                        subGroup.endIndex = end
                        // Titles a group with the titles of its first and last episodes.
                        subGroup.title = "${episodes[start].title} - ${episodes[end].title}"
                        groups.add(subGroup)
                    }
                    if (groups.isNotEmpty()) {
                        episodeGroups = groups
                        episodeGroupAdapter.submitList(episodeGroups)
                        // Only moves the group strip's selection when the group index is above 4;
                        // lower indexes keep the grid's own position.
                        if (selectedIndex > 4) {
                            hgv_episode_group.setSelectedPosition(selectedIndex)
                        }
                        // loadEpisodes takes an exclusive end, hence endIndex + 1. Group 2 of 45
                        // episodes loads 40 until 45.
                        loadEpisodes(
                            selectedIndex,
                            data!!,
                            episodeGroups[selectedIndex].startIndex,
                            episodeGroups[selectedIndex].endIndex + 1,
                            false
                        )
                    }
                } else if (episodes.size > 1) {
                    // -1 tells loadEpisodes not to change any group selection.
                    loadEpisodes(-1, data!!, 0, episodes.size, false)
                }
            }
            // The list stays collapsed and is marked loaded even when there were no episodes to
            // load.
            setEpisodeListVisible(false)
            episodesLoaded = true
        }
    }

    /**
     * Unlike most updates, this has no visibility or player guard, so it also runs while the
     * overlay is hidden.
     */
    private fun updateEpisodeButton() {
        val size = data?.episodes?.size ?: 0
        if (size <= 1) {
            bt_episode.visibility = GONE
        } else {
            bt_episode.visibility = VISIBLE
        }
    }

    private fun updateRelatedVideos() {
        // Runs once per view. With no related videos, the row keeps its layout visibility and the
        // flag is still set.
        if (visibility == VISIBLE && attached && player != null && data != null && !relatedVideosLoaded) {
            val videos = data!!.relatedVideos
            if (videos != null && videos.isNotEmpty()) {
                relatedVideoAdapter.imageType = imageType
                relatedVideoAdapter.setData(videos.toMutableList())
                hgv_related_video.visibility = VISIBLE
            }
            relatedVideosLoaded = true
        }
    }

    private fun updateTitle() {
        // Runs once. When both titles are equal, only the origin title is shown. Otherwise the
        // second line appears only for a non-empty titleVie, and this method never hides it.
        if (visibility == VISIBLE && attached && player != null && data != null && !titleShown) {
            val details = data!!
            if (details.titleOrigin == details.titleVie) {
                tv_title_english.text = details.titleOrigin
                tv_title_english.visibility = VISIBLE
            } else {
                tv_title_english.text = details.titleOrigin
                tv_title_english.visibility = VISIBLE
                if (details.titleVie != "") {
                    tv_title_vietnam.text = details.titleVie
                    tv_title_vietnam.visibility = VISIBLE
                }
            }
            titleShown = true
        }
    }

    private fun updateProgress() {
        // Fills the bar from three player values. getDuration sets progress and the current label,
        // getBufferedPosition sets max and the end label, and getCurrentPosition sets secondary
        // progress. Each value is applied only when getLiveOffset() is null or differs from it.
        // Values are truncated with toInt.
        if (visibility == VISIBLE && attached && player != null) {
            val duration: Long = player!!.getDuration() ?: 0L
            val position: Long = player!!.getCurrentPosition() ?: 0L
            val bufferedPosition: Long = player!!.getBufferedPosition() ?: 0L
            val unset: Long? = player!!.getLiveOffset()
            if (sb_duration != null) {
                if (unset == null || duration != unset) {
                    tv_current_duration.text = DateTimeUtil.formatDuration(duration)
                    sb_duration.progress = duration.toInt()
                }
                if (unset == null || bufferedPosition != unset) {
                    tv_end_duration.text = DateTimeUtil.formatDuration(bufferedPosition)
                    sb_duration.max = bufferedPosition.toInt()
                }
                if (unset == null || position != unset) {
                    sb_duration.secondaryProgress = position.toInt()
                }
            }
            if (progressUpdater == null) {
                // Refreshes only progress, the current label and secondary progress, not max or
                // the end label. It reads the player with ?. because the player may be cleared
                // between posts.
                progressUpdater = object : Runnable {
                    override fun run() {
                        val duration: Long = player?.getDuration() ?: 0L
                        val position: Long = player?.getCurrentPosition() ?: 0L
                        val unset: Long? = player?.getLiveOffset()
                        if (unset == null || duration != unset) {
                            tv_current_duration.text = DateTimeUtil.formatDuration(duration)
                            sb_duration.progress = duration.toInt()
                        }
                        if (unset == null || position != unset) {
                            sb_duration.secondaryProgress = position.toInt()
                        }
                        // Posts itself again, so the loop stops only when removeCallbacks is given
                        // this instance.
                        postDelayed(this, 200)
                    }
                }
            }
            // Removing before posting keeps at most one pending copy, so repeated showControls
            // calls do not multiply the 200 ms updates.
            removeCallbacks(progressUpdater!!)
            postDelayed(progressUpdater!!, 200)
        }
    }

    private fun updatePlayPauseButtons() {
        // Uses INVISIBLE rather than GONE, so both buttons keep their layout space and the row
        // does not shift when playback toggles.
        if (visibility == VISIBLE && attached && player != null) {
            val isPlaying: Boolean = player!!.isPlaying()
            bt_play.visibility = if (isPlaying) INVISIBLE else VISIBLE
            bt_pause.visibility = if (isPlaying) VISIBLE else INVISIBLE
            // The button that is now visible takes focus, so focus never stays on an INVISIBLE
            // button.
            (if (isPlaying) bt_pause else bt_play).requestFocus()
        }
    }

    private fun updateNextPreviousButtons() {
        // Next is enabled only while currentEpisodeIndexNotGroup + 1 is below the episode count.
        // When episodes are null, the count is -1, which disables it. Previous needs index - 1
        // within 0 until the count. Disabled buttons also lose focusability, so D-pad navigation
        // skips them.
        if (visibility == VISIBLE && attached && player != null && data != null) {
            val nextIndex: Int = currentEpisodeIndexNotGroup + 1
            val totalSize: Int = data?.episodes?.size ?: -1
            if (nextIndex < totalSize) {
                bt_next.isEnabled = true
                bt_next.isFocusable = true
                bt_next.isFocusableInTouchMode = true
            } else {
                bt_next.isEnabled = false
                bt_next.isFocusable = false
                bt_next.isFocusableInTouchMode = false
            }
            if (currentEpisodeIndexNotGroup - 1 >= 0 && currentEpisodeIndexNotGroup - 1 < data?.episodes?.size ?: -1) {
                bt_previous!!.isEnabled = true
                bt_previous!!.isFocusable = true
                bt_previous!!.isFocusableInTouchMode = true
            } else {
                bt_previous!!.isEnabled = false
                bt_previous!!.isFocusable = false
                bt_previous!!.isFocusableInTouchMode = false
            }
        }
    }

    private fun updateDisableAdButton() {
        // With forceHiddenDisableAds false, the button is shown with text_disable_ads when
        // enableAds is exactly 1, and with text_have_disable_ads for any other value, including
        // null.
        if (visibility == VISIBLE && attached && player != null && data != null && !"smartTV".contains("androidTVBox", ignoreCase = true) && !"smartTV".contains("sdmcBox", ignoreCase = true)) {
            if (!forceHiddenDisableAds) {
                val enableAds: Int? = data?.enableAds
                bt_disable_ad.text = if(enableAds != null && enableAds == 1)
                    context.getString(R.string.text_disable_ads) else
                    context.getString(R.string.text_have_disable_ads)
                bt_disable_ad.visibility = VISIBLE
            } else {
                bt_disable_ad.visibility = GONE
            }
        }
    }

    /**
     * Has no visibility guard, so a preview bitmap can be set while the strip is hidden. Passing
     * null is forwarded as is.
     */
    fun updateThumbBitmap(bitmap: Bitmap?) {
        thumbSeekBarAdapter.setPreviewBitmap(bitmap)
    }
    // endregion

    // region Control visibility and state
    fun showControls() {
        // Panels are refreshed only on the hidden-to-visible transition. Visibility is set before
        // the updates, because each update checks it. The content is scrolled back to the top, and
        // the thumbnail strip is hidden last. Calling while already visible only restarts the hide
        // timer.
        if (visibility != VISIBLE) {
            nsv_content.scrollTo(0, 0)
            visibility = VISIBLE

            updateSubtitleAudioButton()
            updateEpisodeButton()
            updateDisableAdButton()
            updateSettingButton()
            updateBitrateList()
            updateTitle()
            updateRelatedVideos()
            updateEpisodeGroups()
            updateNextPreviousButtons()
            updatePlayPauseButtons()
            updateProgress()

            hideThumbSeekBar()
        }
        // Every call restarts the 7000 ms countdown, so key handlers that call showControls keep
        // the overlay open.
        scheduleHideControls()
    }

    fun hideControls() {
        // Stops the progress loop and the hide timer together with hiding. A pending
        // seekFinishTask is not removed here.
        if (visibility == VISIBLE) {
            visibility = GONE
            removeCallbacks(progressUpdater)
            removeCallbacks(hideControlsTask)
        }
    }

    fun scheduleHideControls() {
        // Removes any pending hide first, so only one countdown is ever queued. While detached,
        // the old countdown is cancelled and no new one is posted.
        removeCallbacks(hideControlsTask)
        if (attached) {
            postDelayed(hideControlsTask, 7000L)
        }
    }

    fun playNextEpisode() {
        // Passes false, so the onPlayWhenReadyChanged callback reports that the player need not
        // restart.
        moveToNextEpisode(false)
    }

    fun resetEpisodesLoaded() {
        // Makes the next showControls rebuild the episode grouping and list.
        episodesLoaded = false
    }

    /**
     * Returns true when the strip was opened, or when needHideControlAnyway was already true;
     * callers use this as "key consumed". When the guard fails, the argument is returned
     * unchanged. It also reports onPlayingChanged(true) when the strip opens and
     * onPlayingChanged(false) when there are no cues.
     */
    private fun showThumbSeekBar(needHideControlAnyway: Boolean): Boolean {
        var hasHidden: Boolean = needHideControlAnyway
        if (visibility == VISIBLE && attached && player != null && data != null) {
            // Opens the strip only when a ThumbSeekBar with cues is set. Otherwise any visible
            // strip is hidden.
            if (thumbSeekBar != null && thumbSeekBar!!.hasSubtitles()) {
                if (thumbSeekBarAdapter.itemClickListener != onItemThumbSeekBarClickedListener) {
                    thumbSeekBarAdapter.itemClickListener = onItemThumbSeekBarClickedListener
                }
                val subtitles: MutableList<SubVtt> = thumbSeekBar?.getSubtitles()?.toMutableList() ?: mutableListOf()
                // Resubmits all cues on every open, so the strip reflects the current
                // getSubtitles() list.
                thumbSeekBarAdapter.submitList(subtitles)
                // Picks the cue whose timeStart..timeEnd contains player?.getDuration() (0 when null).
                // -1 means no cue matched, and the strip is left as it is.
                val selectedIndex: Int = thumbSeekBarAdapter.currentList.indexOfFirst {
                    val duration: Long = player?.getDuration() ?: 0
                    return@indexOfFirst duration >= DateTimeUtil.vttTimeToMillis(it.timeStart) && duration <= DateTimeUtil.vttTimeToMillis(it.timeEnd)
                }

                if (selectedIndex != -1) {
                    hgv_thumb_seek_bar.setSelectedPosition(selectedIndex)
                }

                hgv_thumb_seek_bar.visibility = VISIBLE
                // Gives the strip focus so the D-pad moves through its cues.
                hgv_thumb_seek_bar.requestFocus()
                onEventsOfPlayerListener?.onPlayingChanged(true)
                hasHidden = true
            } else {
                onEventsOfPlayerListener?.onPlayingChanged(false)
                if (hgv_thumb_seek_bar.visibility == VISIBLE) {
                    hgv_thumb_seek_bar.visibility = GONE
                }
            }
        }
        return hasHidden
    }
    // endregion

    // region Seeking and episode navigation
    private fun seekByKey(view: View?): Boolean {
        // Cancels auto-hide and the progress loop while a seek burst runs. The upper bound comes
        // from getBufferedPosition and the start from getDuration. For example, start 60000, bound
        // 90000 and three forward presses give a target of 105000, shown as 90000. Only the upper
        // bound is applied here, so the shown target can be negative; seekFinishTask clamps it at
        // 0.
        removeCallbacks(hideControlsTask)
        removeCallbacks(progressUpdater)
        val duration: Long = player?.getBufferedPosition() ?: 0L
        val position: Long = player?.getDuration() ?: 0L
        val unset: Long? = player?.getLiveOffset()
        // Ignores the press for display when the bound equals getLiveOffset(), but the finish task
        // is still rescheduled.
        if (unset == null || duration != unset) {
            if (++seekCount == 1) {
                seekStartPosition = position
                seekStep = 0
            }
            // A null view, or any id other than bt_forward, counts as a rewind step of -15000 ms.
            seekStep += if (view != null && view.id == R.id.bt_forward) 15000 else -15000
            val targetPosition = seekStartPosition + seekStep
            val finalPosition = if (targetPosition >= duration) duration else targetPosition
            tv_seek_duration.text = context.resources.getString(
                    R.string.text_seek_duration_format_with_args,
                    DateTimeUtil.formatDuration(finalPosition),
                    DateTimeUtil.formatDuration(duration)
            )
            tv_seek_duration.visibility = VISIBLE
        }
        // Debounces the seek: each press pushes the final seek back, so it runs 1000 ms after the
        // last press. The method always returns true.
        removeCallbacks(seekFinishTask)
        postDelayed(seekFinishTask, 1000)
        return true
    }

    private fun moveToNextEpisode(shouldRestartPlayer: Boolean) {
        // Inside the current group, it plays the next adapter position. Past the group's end, it
        // moves to group index / 20 at position index - group * 20; for example, index 19 moves to
        // 20, which is group 1, position 0. currentEpisodeIndexNotGroup is set here because
        // playEpisode with shouldRestartPlayer true does not update it.
        val nextEpisodeIndex = currentEpisodeIndexNotGroup + 1
        val totalSize = data?.episodes?.size ?: -1
        if (nextEpisodeIndex < totalSize) {
            val nextEpisodeInGroup = episodeAdapter.selectedPosition + 1
            if (nextEpisodeInGroup < episodeAdapter.currentList.size) {
                // Clearing the flag makes the next showControls rebuild the list around the new
                // episode.
                episodesLoaded = false
                currentEpisodeIndexNotGroup = nextEpisodeIndex
                playEpisode(nextEpisodeInGroup, false, episodeGroupAdapter.selectedPosition, true)
            } else {
                val nextGroup = nextEpisodeIndex / 20
                // The move happens only when that group exists in the group adapter. Otherwise no
                // episode is played, but the overlay still hides and the callback below still
                // fires.
                if (nextGroup < episodeGroupAdapter.currentList.size) {
                    episodesLoaded = false
                    currentEpisodeIndexNotGroup = nextEpisodeIndex
                    playEpisode(nextEpisodeIndex - nextGroup * 20, false, nextGroup, true)
                }
            }
            hideControls()
            // Fires whenever a next index exists, with the possibly unchanged current index and
            // the restart flag.
            onEventsOfPlayerListener?.onPlayWhenReadyChanged(currentEpisodeIndexNotGroup, shouldRestartPlayer)
        }
    }

    private fun moveToPreviousEpisode(shouldRestartPlayer: Boolean) {
        // Mirrors moveToNextEpisode backwards. Index 20 gives 19, and adapter position 0 - 1 fails
        // the in-group check, so it moves to group 19 / 20 = 0 at position 19.
        val previousEpisodeIndex = currentEpisodeIndexNotGroup - 1
        val totalSize = data?.episodes?.size ?: -1
        if (previousEpisodeIndex >= 0 && previousEpisodeIndex < totalSize) {
            val previousEpisodeInGroup = episodeAdapter.selectedPosition - 1
            if (previousEpisodeInGroup >= 0 && previousEpisodeInGroup < episodeAdapter.currentList.size) {
                episodesLoaded = false
                currentEpisodeIndexNotGroup = previousEpisodeIndex
                playEpisode(previousEpisodeInGroup, false, episodeGroupAdapter.selectedPosition, true)
            } else {
                val previousGroup = previousEpisodeIndex / 20
                if (previousGroup < episodeGroupAdapter.currentList.size) {
                    episodesLoaded = false
                    currentEpisodeIndexNotGroup = previousEpisodeIndex
                    // Position inside the previous group, not the overall episode index
                    playEpisode(previousEpisodeIndex - previousGroup * 20, false, previousGroup, true)
                }
            }
            hideControls()
            // Reports through onLoadingFlagChanged whenever a previous index exists, even if no
            // episode was played.
            onEventsOfPlayerListener?.onLoadingFlagChanged(currentEpisodeIndexNotGroup, shouldRestartPlayer)
        }
    }
    // endregion

    // region Initializers
    private fun initEpisodeList() {
        // A group click reloads the episode list for that group via selectEpisodeGroup. It only
        // refreshes the list and selection, not playback.
        episodeGroupAdapter = VodDetailEpisodeGroupAdapter(context)
        episodeGroupAdapter.listener = (object : OnItemClickedListener<VodDetails.EpisodeGroup> {
            override fun onItemClicked(position: Int, data: VodDetails.EpisodeGroup?) {
                data ?: return
                selectEpisodeGroup(position, data, true)
            }
        })
        hgv_episode_group.setNumRows(1)
        hgv_episode_group.setGravity(Gravity.CENTER)
        hgv_episode_group.setRowHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        hgv_episode_group.adapter = episodeGroupAdapter
        // Each key hook returns true when it moved focus itself and false otherwise. Left on the
        // first group returns focus to bt_episode and collapses the episode panel.
        hgv_episode_group.onKeyLeftToOtherViewFunc = setOnKeyLeftToOtherViewFunc@{
            if (hgv_episode_group.selectedPosition == 0) {
                bt_episode.requestFocus()
                setEpisodeListVisible(false)
                return@setOnKeyLeftToOtherViewFunc true
            }
            return@setOnKeyLeftToOtherViewFunc false
        }
        // Right on the last group jumps into the episode grid.
        hgv_episode_group.onKeyRightToOtherViewFunc = setOnKeyRightToOtherViewFunc@{
            if (hgv_episode_group.selectedPosition == episodeGroupAdapter.currentList.size - 1) {
                vgv_episode.requestFocus()
                return@setOnKeyRightToOtherViewFunc true
            }
            return@setOnKeyRightToOtherViewFunc false
        }
        // Down goes, in order of preference, to the episode grid, then bt_episode (collapsing the
        // panel), then whichever play or pause button is visible.
        hgv_episode_group.onKeyDownToOtherViewFunc = setOnKeyDownToOtherViewFunc@{
            showControls()
            when {
                vgv_episode.visibility == VISIBLE -> {
                    vgv_episode.requestFocus()
                }
                bt_episode.visibility == VISIBLE -> {
                    bt_episode.requestFocus()
                    setEpisodeListVisible(false)
                }
                bt_play.visibility == VISIBLE -> {
                    bt_play.requestFocus()
                }
                bt_pause.visibility == VISIBLE -> {
                    bt_pause.requestFocus()
                }
                else -> return@setOnKeyDownToOtherViewFunc false
            }
            return@setOnKeyDownToOtherViewFunc true
        }
        episodeAdapter = VodDetailEpisodeAdapter(context)
        episodeAdapter.listener = (object : OnItemClickedListener<VodDetails.Episode> {
            override fun onItemClicked(position: Int, data: VodDetails.Episode?) {
                data ?: return
                // With shouldRestartPlayer false, playEpisode takes the group from
                // episodeGroupAdapter.selectedPosition and updates currentEpisodeIndexNotGroup
                // itself.
                playEpisode(position, true, -1, false)
            }
        })
        vgv_episode.setGravity(Gravity.CENTER)
        // The up and down hooks below rely on this column count of 10 to detect the first and last
        // rows.
        vgv_episode.setNumColumns(10)
        vgv_episode.setColumnWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        vgv_episode.adapter = episodeAdapter
        vgv_episode.onKeyUpToOtherViewFunc = setOnKeyUpToOtherViewFunc@{
            showControls()
            // Subtracting 10 tests for the top row. Position 7 gives -3, so focus moves up to the
            // group strip when it is visible. Position 13 gives 3 and stays in the grid.
            val column = vgv_episode.selectedPosition - 10
            return@setOnKeyUpToOtherViewFunc if (column < 0) {
                if (hgv_episode_group.visibility == VISIBLE) {
                    hgv_episode_group.requestFocus()
                    return@setOnKeyUpToOtherViewFunc true
                }
                return@setOnKeyUpToOtherViewFunc false
            } else {
                return@setOnKeyUpToOtherViewFunc false
            }
        }
        vgv_episode.onKeyDownToOtherViewFunc = setOnKeyDownToOtherViewFunc@{
            showControls()
            // Adding 10 tests for the bottom row. Position 13 in a list of 15 gives 23 >= 15, so
            // focus leaves the grid.
            val column = vgv_episode.selectedPosition + 10
            if (column >= episodeAdapter.currentList.size) {
                when {
                    bt_episode.visibility == VISIBLE -> {
                        bt_episode.requestFocus()
                        setEpisodeListVisible(false)
                        return@setOnKeyDownToOtherViewFunc true
                    }
                    bt_play.visibility == VISIBLE -> {
                        bt_play.requestFocus()
                        return@setOnKeyDownToOtherViewFunc true
                    }
                    bt_pause.visibility == VISIBLE -> {
                        bt_pause.requestFocus()
                        return@setOnKeyDownToOtherViewFunc true
                    }
                }
            }
            return@setOnKeyDownToOtherViewFunc false
        }
        // Steps one cell right. Past the last cell, focus returns to bt_episode and the panel
        // collapses. The hook always returns true.
        vgv_episode.onKeyRightToNextItemFunc = setOnKeyRightToNextItemFunc@{
            showControls()
            val position = vgv_episode.selectedPosition + 1
            if (position < episodeAdapter.currentList.size)
                vgv_episode.selectedPosition = position
            else {
                bt_episode.requestFocus()
                setEpisodeListVisible(false)
            }
            return@setOnKeyRightToNextItemFunc true
        }
        // Right on the last cell leaves the grid; on any other cell the key is not consumed.
        vgv_episode.onKeyRightFunc = setOnKeyRightFunc@{
            if (vgv_episode.selectedPosition == episodeAdapter.currentList.size - 1) {
                bt_episode.requestFocus()
                setEpisodeListVisible(false)
                return@setOnKeyRightFunc true
            } else return@setOnKeyRightFunc false
        }
        // Left on the first cell goes to the group strip when it is shown, and otherwise back to
        // bt_episode with the panel collapsed.
        vgv_episode.onKeyLeftFunc = setOnKeyLeftFunc@{
            if (vgv_episode.selectedPosition == 0) {
                if (hgv_episode_group.visibility == VISIBLE) {
                    hgv_episode_group.requestFocus()
                } else {
                    bt_episode.requestFocus()
                    setEpisodeListVisible(false)
                }
                return@setOnKeyLeftFunc true
            } else return@setOnKeyLeftFunc false
        }
        // Steps one cell left, or leaves the grid when the step would fall before cell 0.
        vgv_episode.onKeyLeftToNextItemFunc = setOnKeyLeftToNextItemFunc@{
            val position = vgv_episode.selectedPosition - 1
            if (position in 0 until episodeAdapter.currentList.size) {
                vgv_episode.selectedPosition = position
            } else {
                bt_episode.requestFocus()
                setEpisodeListVisible(false)
            }
            return@setOnKeyLeftToNextItemFunc true
        }
    }

    private fun initRelatedVideos() {
        // A click forwards the position and the item to onEventData. Up from the row goes to
        // whichever play or pause button is visible.
        relatedVideoAdapter = VodDetailRelatedVideoAdapter(context)
        relatedVideoAdapter.listener = (object : OnItemClickedListener<VodDetails.RelatedVideo> {
            override fun onItemClicked(position: Int, data: VodDetails.RelatedVideo?) {
                data ?: return
                onEventsOfPlayerListener?.onEventData(position, data)
            }
        })
        hgv_related_video.setNumRows(1)
        hgv_related_video.setGravity(Gravity.CENTER)
        hgv_related_video.setRowHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        hgv_related_video.adapter = relatedVideoAdapter
        hgv_related_video.onKeyUpToOtherViewFunc = setOnKeyUpToOtherViewFunc@{
            showControls()
            when {
                bt_play!!.visibility == VISIBLE -> {
                    bt_play!!.requestFocus()
                }
                bt_pause!!.visibility == VISIBLE -> {
                    bt_pause!!.requestFocus()
                }
                else -> return@setOnKeyUpToOtherViewFunc false
            }
            return@setOnKeyUpToOtherViewFunc true
        }
    }

    private fun initBitrateList() {
        // A click stores the index before calling playEpisode, because playEpisode reads
        // currentBitrateIndex to pick urlId. It then reports onRenderedFirstFrame with that index
        // and hides the overlay.
        bitrateAdapter = PlayerVodBitrateAdapter(context)
        bitrateAdapter.itemClickListener = (object : OnItemClickedListener<VodDetails.Episode.Url> {
            override fun onItemClicked(position: Int, data: VodDetails.Episode.Url?) {
                data ?: return
                currentBitrateIndex = position
                playEpisode(episodeAdapter.selectedPosition, false, -1, false)
                onEventsOfPlayerListener?.onRenderedFirstFrame(currentBitrateIndex)
                hideControls()
            }
        })
        vgv_bitrate.setGravity(Gravity.CENTER)
        vgv_bitrate.setNumColumns(1)
        vgv_bitrate.setColumnWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        vgv_bitrate.adapter = bitrateAdapter
        // Right and left both collapse the list and return focus to bt_setting.
        vgv_bitrate.onKeyRightToNextItemFunc = setOnKeyRightToNextItemFunc@{
            showControls()
            vgv_bitrate.visibility = GONE
            bt_setting.requestFocus()
            return@setOnKeyRightToNextItemFunc true
        }
        vgv_bitrate.onKeyLeftFunc = setOnKeyLeftFunc@{
            showControls()
            vgv_bitrate.visibility = GONE
            bt_setting.requestFocus()
            return@setOnKeyLeftFunc true
        }
        vgv_bitrate.onKeyDownToOtherViewFunc = setOnKeyDownToOtherViewFunc@{
            showControls()
            // Down from the last row goes to bt_setting, then play, then pause, whichever is
            // visible first.
            val position = vgv_bitrate.selectedPosition + 1
            if (position >= bitrateAdapter.currentList.size) {
                when {
                    bt_setting.visibility == VISIBLE -> {
                        bt_setting.requestFocus()
                        return@setOnKeyDownToOtherViewFunc true
                    }
                    bt_play.visibility == VISIBLE -> {
                        bt_play.requestFocus()
                        return@setOnKeyDownToOtherViewFunc true
                    }
                    bt_pause.visibility == VISIBLE -> {
                        bt_pause.requestFocus()
                        return@setOnKeyDownToOtherViewFunc true
                    }
                }
            }
            return@setOnKeyDownToOtherViewFunc false
        }
        vgv_bitrate.onKeyUpToOtherViewFunc = setOnKeyUpToOtherViewFunc@{
            showControls()
            val position = vgv_bitrate.selectedPosition - 1
            return@setOnKeyUpToOtherViewFunc false
        }
    }

    private fun initSubtitleList() {
        // The UI changes only when selectSubtitle returns true. A false result, or no player,
        // leaves the panel open and the selection as it was. On success, it reports
        // onRepeatModeChanged with the position.
        subtitleAdapter = SubtitleAdapter(context)
        subtitleAdapter.onItemClickedListener = (object : OnItemClickedListener<Subtitle> {
            override fun onItemClicked(position: Int, data: Subtitle?) {
                data ?: return
                val selectedSubtitle: Boolean? = player?.selectSubtitle(data)
                if (selectedSubtitle == true) {
                    subtitleAdapter.selectItem(position)
                    onEventsOfPlayerListener?.onRepeatModeChanged(position)
                    setAudioAndSubtitleVisible(false)
                    hideControls()
                }
            }
        })
        vgv_subtitle.setGravity(Gravity.CENTER)
        vgv_subtitle.setNumColumns(1)
        vgv_subtitle.setColumnWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        vgv_subtitle.adapter = subtitleAdapter
        vgv_subtitle.onKeyRightToNextItemFunc = setOnKeyRightToNextItemFunc@{
            showControls()
            setAudioAndSubtitleVisible(false)
            bt_show_audio_and_subtitle.requestFocus()
            return@setOnKeyRightToNextItemFunc true
        }
        // Left collapses the panel only when the audio list is hidden. Otherwise it returns false
        // and leaves the key unhandled.
        vgv_subtitle.onKeyLeftFunc = setOnKeyLeftFunc@{
            showControls()
            if (vgv_audio.visibility != VISIBLE) {
                setAudioAndSubtitleVisible(false)
                bt_show_audio_and_subtitle.requestFocus()
                return@setOnKeyLeftFunc true
            }
            return@setOnKeyLeftFunc false
        }
        vgv_subtitle.onKeyDownToOtherViewFunc = setOnKeyDownToOtherViewFunc@{
            showControls()
            // Down from the last subtitle row goes to the panel's button, then play, then pause.
            val position = vgv_subtitle.selectedPosition + 1
            if (position >= subtitleAdapter.getCurrentList().size) {
                when {
                    bt_show_audio_and_subtitle.visibility == VISIBLE -> {
                        bt_show_audio_and_subtitle.requestFocus()
                        return@setOnKeyDownToOtherViewFunc true
                    }
                    bt_play.visibility == VISIBLE -> {
                        bt_play.requestFocus()
                        return@setOnKeyDownToOtherViewFunc true
                    }
                    bt_pause.visibility == VISIBLE -> {
                        bt_pause.requestFocus()
                        return@setOnKeyDownToOtherViewFunc true
                    }
                }
            }
            return@setOnKeyDownToOtherViewFunc false
        }
        vgv_subtitle.onKeyUpToOtherViewFunc = setOnKeyUpToOtherViewFunc@{
            showControls()
            return@setOnKeyUpToOtherViewFunc false
        }
    }

    private fun initAudioList() {
        // Mirrors the subtitle list. Selection applies only when selectAudio returns true, then it
        // reports onPlayerStateChanged with the position.
        audioAdapter = AudioAdapter(context)
        audioAdapter.onItemClickListener = (object : OnItemClickedListener<Audio> {
            override fun onItemClicked(position: Int, data: Audio?) {
                data ?: return
                val selected = player?.selectAudio(data)
                if (selected == true) {
                    audioAdapter.updateSelection(position)
                    onEventsOfPlayerListener?.onPlayerStateChanged(position)
                    setAudioAndSubtitleVisible(false)
                    hideControls()
                }
            }
        })
        vgv_audio.setGravity(Gravity.CENTER)
        vgv_audio.setNumColumns(1)
        vgv_audio.setColumnWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        vgv_audio.adapter = audioAdapter
        // Right collapses the panel only when the subtitle list is hidden; otherwise the key is
        // not consumed.
        vgv_audio.onKeyRightToNextItemFunc = setOnKeyRightToNextItemFunc@{
            showControls()
            if (vgv_subtitle.visibility != VISIBLE) {
                setAudioAndSubtitleVisible(false)
                bt_show_audio_and_subtitle.requestFocus()
                return@setOnKeyRightToNextItemFunc true
            }
            return@setOnKeyRightToNextItemFunc false
        }
        vgv_audio.onKeyLeftFunc = setOnKeyLeftFunc@{
            showControls()
            setAudioAndSubtitleVisible(false)
            bt_show_audio_and_subtitle.requestFocus()
            return@setOnKeyLeftFunc true
        }
        vgv_audio.onKeyDownToOtherViewFunc = setOnKeyDownToOtherViewFunc@{
            showControls()
            val position = vgv_audio.selectedPosition + 1
            if (position >= audioAdapter.currentList.size) {
                when {
                    bt_show_audio_and_subtitle.visibility == VISIBLE -> {
                        bt_show_audio_and_subtitle.requestFocus()
                        return@setOnKeyDownToOtherViewFunc true
                    }
                    bt_play.visibility == VISIBLE -> {
                        bt_play.requestFocus()
                        return@setOnKeyDownToOtherViewFunc true
                    }
                    bt_pause.visibility == VISIBLE -> {
                        bt_pause.requestFocus()
                        return@setOnKeyDownToOtherViewFunc true
                    }
                }
            }
            return@setOnKeyDownToOtherViewFunc false
        }
        vgv_audio.onKeyUpToOtherViewFunc = setOnKeyUpToOtherViewFunc@{
            showControls()
            return@setOnKeyUpToOtherViewFunc false
        }
    }

    private fun initThumbSeekBarVideos() {
        // The listener copied here is the one set at construction time. showThumbSeekBar refreshes
        // it later.
        thumbSeekBarAdapter = VodDetailThumbSeekBarAdapter(context)
        thumbSeekBarAdapter.itemClickListener = onItemThumbSeekBarClickedListener
        hgv_thumb_seek_bar.setNumRows(1)
        hgv_thumb_seek_bar.setGravity(Gravity.CENTER)
        hgv_thumb_seek_bar.setRowHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        hgv_thumb_seek_bar.adapter = thumbSeekBarAdapter
        // Up leaves the strip for the first open panel: the episode grid, then the bitrate list,
        // then the audio and subtitle panel. Each of these also hides the strip.
        hgv_thumb_seek_bar.onKeyUpToOtherViewFunc = setOnKeyUpToOtherViewFunc@{
            showControls()
            return@setOnKeyUpToOtherViewFunc if (vgv_episode.visibility == VISIBLE) {
                vgv_episode.requestFocus()
                hgv_thumb_seek_bar.visibility = GONE
                true
            } else if (vgv_bitrate.visibility == VISIBLE) {
                vgv_bitrate.requestFocus()
                hgv_thumb_seek_bar.visibility = GONE
                true
            } else if (isAudioAndSubtitleVisible()) {
                showAudioOrSubtitle()
                hgv_thumb_seek_bar.visibility = GONE
                true
            } else {
                false
            }
        }
        // Down returns to whichever play or pause button is visible and hides the strip.
        hgv_thumb_seek_bar.onKeyDownToOtherViewFunc = setOnKeyDownToOtherViewFunc@{
            showControls()
            if (bt_play!!.visibility == VISIBLE) {
                bt_play!!.requestFocus()
                hgv_thumb_seek_bar.visibility = GONE
                return@setOnKeyDownToOtherViewFunc true
            } else if (bt_pause!!.visibility == VISIBLE) {
                bt_pause!!.requestFocus()
                hgv_thumb_seek_bar.visibility = GONE
                return@setOnKeyDownToOtherViewFunc true
            }
            return@setOnKeyDownToOtherViewFunc false
        }
    }

    /**
     * Forward and rewind get a key listener rather than a click listener, so they act on
     * DPAD_CENTER or ENTER key-down. The settings and audio/subtitle buttons also get focus
     * callbacks that close their panels.
     */
    private fun bindClickListeners() {
        bt_play.setOnClickListener(componentsListener)
        bt_pause.setOnClickListener(componentsListener)
        bt_next.setOnClickListener(componentsListener)
        bt_previous.setOnClickListener(componentsListener)
        bt_forward.setOnKeyListener(componentsListener)
        bt_rewind.setOnKeyListener(componentsListener)
        bt_setting.setOnClickListener(componentsListener)
        bt_setting.onFocusChangeListener = componentsListener
        bt_episode.setOnClickListener(componentsListener)
        bt_disable_ad.setOnClickListener(componentsListener)
        bt_show_detail_video.setOnClickListener(componentsListener)
        bt_show_audio_and_subtitle.setOnClickListener(componentsListener)
        bt_show_audio_and_subtitle.onFocusChangeListener = componentsListener
    }

    /**
     * Applies one seek burst. The target seekStartPosition + seekStep is clamped to
     * 0..getBufferedPosition. The seek runs only when that bound differs from getLiveOffset(),
     * which counts as 0 when null, so with no player nothing is seeked. A backward move reports
     * onLanguageChanged and any other move reports onSettingChanged, both with formatted from and
     * to times; for example, 60000 with step -30000 seeks to 30000 and calls onLanguageChanged.
     */
    private fun createSeekFinishTask() {
        if (seekFinishTask == null) {
            seekFinishTask = Runnable {
                removeCallbacks(seekFinishTask)
                tv_seek_duration.visibility = GONE
                val duration: Long = player?.getBufferedPosition() ?: 0
                val unset: Long = player?.getLiveOffset() ?: 0
                var newPosition: Long = seekStartPosition + seekStep
                if (newPosition < 0L) {
                    newPosition = 0
                } else if (newPosition > duration) {
                    newPosition = duration
                }
                if (duration != unset && newPosition in 0..duration) {
                    player?.seekTo(newPosition)
                    if (seekStartPosition > newPosition) {
                        onEventsOfPlayerListener?.onLanguageChanged(
                                DateTimeUtil.formatDuration(seekStartPosition),
                                DateTimeUtil.formatDuration(newPosition)
                        )
                    } else {
                        onEventsOfPlayerListener?.onSettingChanged(
                                DateTimeUtil.formatDuration(seekStartPosition),
                                DateTimeUtil.formatDuration(newPosition)
                        )
                    }
                }
                // Reset so the next press starts a new burst from the then-current position.
                // seekStep is cleared by the first press of the next burst.
                seekStartPosition = 0
                // updateProgress refreshes the bar with the new position, and hideControls then
                // hides the overlay and cancels the loop that updateProgress posted.
                seekCount = 0
                updateProgress()
                hideControls()
            }
        }
    }
    // endregion

    // region Helper methods
    private fun isEpisodeListVisible(): Boolean {
        return vgv_episode.visibility == VISIBLE
    }

    private fun isAudioAndSubtitleVisible(): Boolean {
        return cl_audio_and_subtitle.visibility == VISIBLE
    }

    /**
     * The group strip is shown only for more than 20 episodes, the same threshold
     * updateEpisodeGroups uses. Hiding always hides both the strip and the grid.
     */
    private fun setEpisodeListVisible(isVisible: Boolean) {
        if (isVisible) {
            val episodesSize = data?.episodes?.size ?: 0
            if (episodesSize > 20) {
                hgv_episode_group.visibility = VISIBLE
            }
            vgv_episode.visibility = VISIBLE
            vgv_episode.requestFocus()
        } else {
            hgv_episode_group.visibility = GONE
            vgv_episode.visibility = GONE
        }
    }

    private fun setAudioAndSubtitleVisible(isVisible: Boolean) {
        if (isVisible) {
            cl_audio_and_subtitle.visibility = VISIBLE
        } else {
            cl_audio_and_subtitle.visibility = GONE
        }
    }

    /**
     * The label and its grid are shown and hidden together.
     */
    private fun setSubtitleListVisible(isVisible: Boolean) {
        if (isVisible) {
            tv_subtitle.visibility = VISIBLE
            vgv_subtitle.visibility = VISIBLE
        } else {
            tv_subtitle.visibility = GONE
            vgv_subtitle.visibility = GONE
        }
    }

    private fun setAudioListVisible(isVisible: Boolean) {
        if (isVisible) {
            tv_audio.visibility = VISIBLE
            vgv_audio.visibility = VISIBLE
        } else {
            tv_audio.visibility = GONE
            vgv_audio.visibility = GONE
        }
    }

    /**
     * Subtitles take focus when there is more than one; the audio list then opens beside them if
     * it also has more than one track. With a single subtitle, only the audio list opens and takes
     * focus.
     */
    private fun showAudioOrSubtitle() {
        if ((player?.getSubtitles()?.size ?: 0) > 1) {
            setSubtitleListVisible(true)
            vgv_subtitle.requestFocus()
            if ((player?.getAudioTracks()?.size ?: 0) > 1) {
                setAudioListVisible(true)
            }
        } else if ((player?.getAudioTracks()?.size ?: 0) > 1) {
            setAudioListVisible(true)
            vgv_audio.requestFocus()
        }
    }

    /**
     * Converts the overall index into a position within the selected group. Index 45 with group 2
     * selected gives 45 - 40 = 5.
     */
    private fun getEpisodeIndexInGroup(): Int {
        return currentEpisodeIndexNotGroup - episodeGroupAdapter.selectedPosition * 20
    }

    /**
     * Requires data and its episodes to be non-null. The list is reloaded only when both group
     * bounds fall within the episodes, but the group title is always reported through
     * onTitleChanged.
     */
    private fun selectEpisodeGroup(groupPosition: Int, group: VodDetails.EpisodeGroup, shouldRestartPlayer: Boolean) {
        val episodes = data?.episodes!!
        val lastEpisodeIndex = episodes.size - 1
        if (group.startIndex in 0..lastEpisodeIndex && group.endIndex in 0..lastEpisodeIndex) {
            loadEpisodes(groupPosition, data!!, group.startIndex, group.endIndex + 1, shouldRestartPlayer)
        }
        onEventsOfPlayerListener?.onTitleChanged(group.title)
    }

    /**
     * endIndex is exclusive, as for subList, and must lie within the episodes. More than 10 items
     * need a second row of the 10-column grid, so 15 episodes get the _55sdp height and 10 or
     * fewer get _29sdp. The selection is set before the list is submitted.
     */
    private fun loadEpisodes(groupPosition: Int, vodDetails: VodDetails, startIndex: Int, endIndex: Int, shouldRestartPlayer: Boolean) {
        val episodes = vodDetails.episodes?.subList(startIndex, endIndex)
        if (episodes != null && episodes.isNotEmpty()) {
            if (episodes.size > 10) {
                vgv_episode.layoutParams.height = resources.getDimensionPixelSize(R.dimen._55sdp)
            }
            else vgv_episode.layoutParams.height = resources.getDimensionPixelSize(R.dimen._29sdp)
            if (groupPosition >= 0) {
                // A negative groupPosition, as used for ungrouped lists, leaves the group
                // selection untouched.
                episodeGroupAdapter.updateSelection(groupPosition, shouldRestartPlayer)
            }
            episodeAdapter.updateSelection(getEpisodeIndexInGroup(), false)
            episodeAdapter.submitList(episodes.toMutableList())
        }
    }

    /**
     * Resolves the group from the argument when shouldRestartPlayer is true, and from the adapter
     * selection otherwise. A negative group plays episode 0 with newPosition 0. Otherwise
     * newPosition is group * 20 + episodePosition; group 2, position 5 gives 45. An index outside
     * the episodes leaves episodeId and urlId empty, but onPlaybackStart is still called.
     */
    private fun playEpisode(episodePosition: Int, isSetPosition: Boolean, groupPosition: Int, shouldRestartPlayer: Boolean) {
        var episodeId: String = ""
        var urlId: String = ""
        val vodId: String = data?.id ?: ""
        var newPosition: Int = 0
        val resolvedGroupPosition: Int = if (shouldRestartPlayer) groupPosition else episodeGroupAdapter.selectedPosition
        if (resolvedGroupPosition < 0) {
            val episodes = data?.episodes
            if (episodes != null && episodes.isNotEmpty()) {
                episodeId = episodes[0].id ?: ""
                val urls = episodes[0].url
                if (urls != null && urls.isNotEmpty()) {
                    if (currentBitrateIndex < urls.size) {
                        urlId = urls[currentBitrateIndex]?.id ?: ""
                    } else {
                        // Clamps an out-of-range bitrate index to the last url and keeps it for
                        // later episodes.
                        currentBitrateIndex = urls.size - 1
                        urlId = urls[currentBitrateIndex]?.id ?: ""
                    }
                }
            }
        } else {
            newPosition = resolvedGroupPosition * 20 + episodePosition
            val episodes = data?.episodes
            if (episodes != null && episodes.isNotEmpty() && newPosition < episodes.size) {
                episodeId = episodes[newPosition].id ?: ""
                val urls = episodes[newPosition].url
                if (urls != null && urls.isNotEmpty()) {
                    if (currentBitrateIndex < urls.size) {
                        urlId = urls[currentBitrateIndex]?.id ?: ""
                    } else {
                        currentBitrateIndex = urls.size - 1
                        urlId = urls[currentBitrateIndex]?.id ?: ""
                    }
                }
            }
        }
        // Only the non-restart path records the new index and moves the adapter selection. Restart
        // callers set currentEpisodeIndexNotGroup themselves before calling.
        if (!shouldRestartPlayer) {
            currentEpisodeIndexNotGroup = newPosition
            episodeAdapter.updateSelection(getEpisodeIndexInGroup(), isSetPosition)
        }
        onEventsOfPlayerListener?.onPlaybackStart(vodId, episodeId, urlId, newPosition, isSetPosition)
    }

    private fun hideThumbSeekBar() {
        // Unlike hideControls, this hides only the strip, and only when the usual visibility,
        // attachment, player and data guard passes.
        if (visibility == VISIBLE && attached && player != null && data != null) {
            hgv_thumb_seek_bar.visibility = GONE
        }
    }
    // endregion

    private inner class ComponentsListener : View.OnClickListener, View.OnKeyListener, View.OnFocusChangeListener {

        /**
         * Play and pause swap buttons only when the player reports success. Play then reports
         * onResume and pause reports onSubtitleHide. Opening any one of the episode, bitrate or
         * audio and subtitle panels closes the other two and clears episodesLoaded.
         */
        override fun onClick(view: View?) {
            when (view?.id) {
                R.id.bt_play -> {
                    // A null player makes the comparison false, so the buttons stay as they are.
                    if (player?.start() == true) {
                        bt_play!!.visibility = INVISIBLE
                        bt_pause!!.visibility = VISIBLE
                        bt_pause!!.requestFocus()
                        onEventsOfPlayerListener?.onResume()
                    }
                }
                R.id.bt_pause -> {
                    if (player?.pause() == true) {
                        bt_pause!!.visibility = INVISIBLE
                        bt_play!!.visibility = VISIBLE
                        bt_play!!.requestFocus()
                        onEventsOfPlayerListener?.onSubtitleHide()
                    }
                }
                R.id.bt_next -> {
                    // Next and previous clicks pass true, so the callbacks report that the player
                    // should restart.
                    moveToNextEpisode(true)
                }
                R.id.bt_previous -> {
                    moveToPreviousEpisode(true)
                }
                R.id.bt_report -> {
                    hideControls()
                    onEventsOfPlayerListener?.onSeekEnd()
                }
                R.id.bt_disable_ad -> {
                    hideControls()
                    onEventsOfPlayerListener?.onReady()
                }
                R.id.bt_show_detail_video -> {
                    hideControls()
                    onEventsOfPlayerListener?.onAdStart()
                }
                // Toggles the panel. On open, the lists inside are chosen by showAudioOrSubtitle
                // according to track counts.
                R.id.bt_show_audio_and_subtitle -> {
                    if (isAudioAndSubtitleVisible()) {
                        setAudioAndSubtitleVisible(false)
                    } else {
                        setAudioAndSubtitleVisible(true)
                        setEpisodeListVisible(false)
                        episodesLoaded = false
                        vgv_bitrate.visibility = GONE
                        showAudioOrSubtitle()
                    }
                }
                // Opening the bitrate list focuses it and reports onBufferingEnd; closing it
                // reports nothing.
                R.id.bt_setting -> {
                    if (vgv_bitrate.visibility == VISIBLE) {
                        vgv_bitrate.visibility = GONE
                    } else {
                        vgv_bitrate.visibility = VISIBLE
                        vgv_bitrate.requestFocus()
                        setAudioAndSubtitleVisible(false)
                        setEpisodeListVisible(false)
                        episodesLoaded = false
                        onEventsOfPlayerListener?.onBufferingEnd()
                    }
                }
                R.id.bt_episode -> {
                    if (isEpisodeListVisible()) {
                        setEpisodeListVisible(false)
                    } else {
                        // Clears the flag so the next showControls rebuilds the grouping before
                        // the panel is shown.
                        episodesLoaded = false
                        setEpisodeListVisible(true)
                        setAudioAndSubtitleVisible(false)
                        vgv_bitrate.visibility = GONE
                    }
                }
            }
        }

        /**
         * When focus returns to the settings or audio/subtitle button, its open panel collapses,
         * so moving back out of a list closes that list.
         */
        override fun onFocusChange(view: View?, hasFocus: Boolean) {
            when (view?.id) {
                R.id.bt_show_audio_and_subtitle -> {
                    if (hasFocus && isAudioAndSubtitleVisible()) {
                        setAudioAndSubtitleVisible(false)
                    }
                }
                R.id.bt_setting -> {
                    if (hasFocus && vgv_bitrate.visibility == VISIBLE) {
                        vgv_bitrate.visibility = GONE
                    }
                }
            }
        }

        /**
         * Handles only key-down of DPAD_CENTER or ENTER. When the strip has cues and the guard
         * passes, the press opens the strip instead of seeking. Any other key returns false and is
         * handled normally.
         */
        override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
            if (event?.action == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)) {
                return if (showThumbSeekBar(false)) {
                    true
                } else {
                    seekByKey(view)
                }
            }
            return false
        }
    }

    /**
     * Only ACTION_DOWN events are examined. Fast-forward and rewind act on every repeat, so
     * holding them keeps stepping. The other media keys act only when repeatCount is 0, so a held
     * key acts once. Keys that no branch consumes fall through to super.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (player == null) {
            return super.dispatchKeyEvent(event)
        } else {
            val keyCode: Int? = event?.keyCode
            if (event != null && event.action == KeyEvent.ACTION_DOWN) {
                when {
                    keyCode != null && keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> {
                        showControls()
                        return seekByKey(bt_forward)
                    }
                    keyCode != null && keyCode == KeyEvent.KEYCODE_MEDIA_REWIND -> {
                        showControls()
                        return seekByKey(bt_rewind)
                    }
                    keyCode != null && keyCode == KeyEvent.KEYCODE_DPAD_UP -> {
                        // Up from any control button first lets super move focus, then tries the
                        // strip. The result is true if either of them handled the key.
                        if (bt_pause!!.isFocused || bt_play!!.isFocused || bt_forward!!.isFocused || bt_rewind!!.isFocused || bt_next!!.isFocused || bt_previous!!.isFocused || bt_disable_ad!!.isFocused || bt_show_detail_video!!.isFocused || bt_episode!!.isFocused || bt_show_audio_and_subtitle!!.isFocused || bt_setting!!.isFocused) {
                            return showThumbSeekBar(super.dispatchKeyEvent(event))
                        }
                    }
                    event.repeatCount == 0 -> when {
                        // With neither button visible, the key falls through to super.
                        keyCode != null && keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                            showControls()
                            if (bt_play!!.visibility == VISIBLE) {
                                bt_play!!.performClick()
                                return true
                            } else if (bt_pause!!.visibility == VISIBLE) {
                                bt_pause!!.performClick()
                                return true
                            }
                        }
                        keyCode != null && keyCode == KeyEvent.KEYCODE_MEDIA_PLAY -> {
                            showControls()
                            bt_play!!.performClick()
                            return true
                        }
                        keyCode != null && keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                            showControls()
                            bt_pause!!.performClick()
                            return true
                        }
                        // Stop is handled as a pause click; the player is not stopped here.
                        keyCode != null && keyCode == KeyEvent.KEYCODE_MEDIA_STOP -> {
                            showControls()
                            bt_pause!!.performClick()
                            return true
                        }
                        keyCode != null && keyCode == KeyEvent.KEYCODE_MEDIA_NEXT -> {
                            showControls()
                            // Media next and previous pass false, unlike the on-screen buttons.
                            moveToNextEpisode(false)
                            return true
                        }
                        keyCode != null && keyCode == KeyEvent.KEYCODE_MEDIA_PREVIOUS -> {
                            showControls()
                            moveToPreviousEpisode(false)
                            return true
                        }
                    }
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Set after super so that posting from later calls is allowed. The hide timer is not
        // started here; it is started only when showControls runs.
        attached = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears the flag and cancels the progress loop and the hide timer, so neither runs
        // against a detached view.
        attached = false
        removeCallbacks(progressUpdater)
        removeCallbacks(hideControlsTask)
    }
}
