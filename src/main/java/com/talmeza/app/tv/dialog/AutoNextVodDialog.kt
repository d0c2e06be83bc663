/*
 * Shows, after a video, one related video picked at random with its titles and thumbnail, and
 * plays it through playRelatedVideoFunc once a ten-second countdown ends. The other related videos
 * appear in a one-row grid. Clicking one of them, or clicking the main thumbnail, plays that video
 * and dismisses the dialog. relatedVideos and playRelatedVideoFunc must be set before show
 * (newInstance does this), and onViewCreated builds the grid and makes the first pick. The first
 * key press stops the countdown, and calling show again while it is showing picks again and
 * restarts the countdown.
 */
package com.talmeza.app.tv.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.talmeza.app.tv.R
import com.talmeza.app.tv.view.CustomHorizontalGridView
import com.talmeza.app.tv.vod.adapter.VodDetailRelatedVideoAdapter
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.model.VodDetails
import com.talmeza.modules.imageloadermodule.glide.GlideApp
import com.talmeza.modules.imageloadermodule.glide.GlideProxy

class AutoNextVodDialog : DialogFragment() {
    /**
     * True from the moment show adds the fragment until dismiss, onDismiss or onStop clears it, so
     * a second show call cannot add the fragment twice.
     */
    private var isShowing = false

    /**
     * Created in setupRelatedVideoList, which runs before showRelatedVideos reads it.
     */
    private lateinit var relatedVideoAdapter: VodDetailRelatedVideoAdapter
    private var autoPlayActive = false //tắt khi người dùng bấm phím lần đầu để dừng đếm ngược

    var relatedVideos: List<VodDetails.RelatedVideo> = emptyList() //danh sách phim sẽ bật lên sau phim đang xem
    var playRelatedVideoFunc: (relatedVideo: VodDetails.RelatedVideo) -> Unit = { } // hàm được gọi để phát phim được chọn

    private val imageType = "small_image"
    /**
     * Replaced on every random pick, and it is what the countdown and a thumbnail click play.
     */
    private var currentVideo = VodDetails.RelatedVideo()
    /**
     * Seconds left before autoplay, reset to 10 whenever the countdown starts or stops.
     */
    private var countdown = 10
    private val handlerAutoPlay by lazy { Handler() }
    /**
     * Ticks once a second. Starting from 10 it shows 10, 9, …, 1 at 0 s through 9 s, then on the
     * run where countdown is 0 (at about 10 s) it hides the label and plays currentVideo instead
     * of posting itself again.
     */
    private val runnableAutoPlay: Runnable by lazy {
        object : Runnable {
            override fun run() {

                if (countdown == 0) {
                    requireView().findViewById<TextView>(R.id.tv_countdown).visibility = View.INVISIBLE
                    countdown = 10
                    // Clears any copy that is still queued, so the video cannot play twice.
                    handlerAutoPlay.removeCallbacks(runnableAutoPlay)
                    playVideo(currentVideo)
                } else {
                    requireView().findViewById<TextView>(R.id.tv_countdown).text = countdown.toString()
                    if (requireView().findViewById<TextView>(R.id.tv_countdown).visibility != View.VISIBLE)
                        requireView().findViewById<TextView>(R.id.tv_countdown).visibility =
                            View.VISIBLE
                    countdown--
                    handlerAutoPlay.postDelayed(runnableAutoPlay, 1000)
                }
            }
        }
    }

    companion object {
        /**
         * Passes the values through properties, not through a Bundle of arguments.
         */
        fun newInstance(
            relatedVideos: List<VodDetails.RelatedVideo>,
            playRelatedVideoFunc: (relatedVideo: VodDetails.RelatedVideo) -> Unit
        ): AutoNextVodDialog {
            val dialog = AutoNextVodDialog()
            dialog.relatedVideos = relatedVideos
            dialog.playRelatedVideoFunc = playRelatedVideoFunc
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before onCreateDialog builds the dialog, or the style has no
        // effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.WarningDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        // Touches outside the dialog and the Back key do not close it, so only playing a video or
        // one of the dismiss paths below can remove it.
        dialog.setCancelable(false)

        // Any key-down stops the countdown the first time only. autoPlayActive stays false until
        // the next random pick.
        dialog.setOnKeyListener { _, _, keyEvent ->
            if (keyEvent.action == KeyEvent.ACTION_DOWN && autoPlayActive) {
                stopCountdown()
                autoPlayActive = false
            }
            // Returns false so the key is still handled as usual, for example to move focus or
            // click the focused item.
            return@setOnKeyListener false
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_auto_next_vod, container, false)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRelatedVideoList()
    }

    private fun setupRelatedVideoList() {

        // Any item clicked in the grid is played, and the dialog closes.
        relatedVideoAdapter = VodDetailRelatedVideoAdapter(context!!).apply {
            listener = object : OnItemClickedListener<VodDetails.RelatedVideo> {
                override fun onItemClicked(index: Int, data: VodDetails.RelatedVideo?) {
                    playVideo(data!!)
                }
            }
        }
        // Sets the grid to a single centred row whose height wraps its items.
        requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_related_video)
            .setNumRows(1)
        requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_related_video)
            .setGravity(Gravity.CENTER)
        requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_related_video)
            .setRowHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_related_video)
            .adapter = relatedVideoAdapter

        requireView().findViewById<CardView>(R.id.cv_thumb).setOnClickListener {
            playVideo(currentVideo)
        }

        // While the thumbnail has focus, the related-videos label gets a top margin of _42sdp.
        // When focus leaves, the margin goes back to zero.
        requireView().findViewById<CardView>(R.id.cv_thumb)
            .setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    (requireView().findViewById<TextView>(R.id.tv_related_video).layoutParams as ConstraintLayout.LayoutParams).setMargins(
                        0,
                        resources.getDimensionPixelSize(R.dimen._42sdp),
                        0,
                        0
                    )
                } else {
                    (requireView().findViewById<TextView>(R.id.tv_related_video).layoutParams as ConstraintLayout.LayoutParams).setMargins(
                        0,
                        0,
                        0,
                        0
                    )
                }
            }

        // Runs last, after the adapter and listeners exist, because showRelatedVideos uses the
        // adapter.
        showRandomRelatedVideo()
    }

    private fun loadThumbnail(relatedVideo: VodDetails.RelatedVideo) {
        // A null thumb is turned into an empty string so the loader always gets a String, and
        // background_place_holder_horizontal is passed as resId.
        GlideProxy.loadImage(
            GlideApp.with(context!!),
            requireView().findViewById<AppCompatImageView>(R.id.iv_thumb),
            relatedVideo.thumb ?: "",
            imgWidth = resources.getDimensionPixelSize(R.dimen.auto_next_vod_image_thumb_width),
            imgHeight = resources.getDimensionPixelSize(R.dimen.auto_next_vod_image_thumb_height),
            resId = R.drawable.background_place_holder_horizontal
        )
        requireView().findViewById<CardView>(R.id.cv_thumb).visibility = View.VISIBLE
    }

    private fun showTitles(relatedVideo: VodDetails.RelatedVideo) {

        // The Vietnamese title is hidden first, so text from an earlier pick never stays on
        // screen. The English view always shows titleOrigin. The Vietnamese view appears only when
        // titleVie differs from titleOrigin and is not empty.
        requireView().findViewById<TextView>(R.id.tv_title_vietnam).visibility = View.GONE
        if (relatedVideo.titleOrigin == relatedVideo.titleVie) {
            requireView().findViewById<TextView>(R.id.tv_title_english).text =
                relatedVideo.titleOrigin
            requireView().findViewById<TextView>(R.id.tv_title_english).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.tv_title_english).text =
                relatedVideo.titleOrigin
            requireView().findViewById<TextView>(R.id.tv_title_english).visibility = View.VISIBLE
            if (relatedVideo.titleVie != "") {
                requireView().findViewById<TextView>(R.id.tv_title_vietnam).text =
                    relatedVideo.titleVie
                requireView().findViewById<TextView>(R.id.tv_title_vietnam).visibility =
                    View.VISIBLE
            }
        }
    }

    private fun showRandomRelatedVideo() {
        // Re-arms the key listener so the next key press can stop this new countdown.
        autoPlayActive = true
        // relatedVideos must hold at least one item, because random() throws on an empty range.
        // With three items and index 1, currentVideo is item 1 and the grid shows items 0 and 2.
        val index = (0 until relatedVideos.size).random()
        currentVideo = relatedVideos[index]
        val showedRelatedVideos = relatedVideos.toMutableList()
        showedRelatedVideos.removeAt(index)


        showTitles(currentVideo)
        loadThumbnail(currentVideo)
        startCountdown()
        showRelatedVideos(showedRelatedVideos)
        // Focusing the thumbnail first means OK plays the featured video, and its focus listener
        // shifts the label.
        requireView().findViewById<CardView>(R.id.cv_thumb).requestFocus()
    }

    private fun showRelatedVideos(showedRelatedVideo: List<VodDetails.RelatedVideo>) {
        relatedVideoAdapter.imageType = imageType
        relatedVideoAdapter.setData(showedRelatedVideo)

        requireView().findViewById<TextView>(R.id.tv_related_video).visibility = View.VISIBLE

        requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_related_video).visibility =
            View.VISIBLE

    }

    /**
     * On the first call the fragment is added through a transaction. Later calls made while it is
     * still showing leave the fragment in place and only pick again, as long as the view exists.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (!isShowing) {
            isShowing = true
            with(manager.beginTransaction()) {
                add(this@AutoNextVodDialog, tag)
                commit()
            }
        } else if (view != null) {
            showRandomRelatedVideo()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShowing = false
    }

    override fun dismiss() {
        super.dismiss()
        isShowing = false

    }

    /**
     * Leaving the screen cancels the pending tick and removes the dialog. The StateLoss variant is
     * used because state may already have been saved at this point.
     */
    override fun onStop() {
        super.onStop()
        handlerAutoPlay.removeCallbacks(runnableAutoPlay)
        dismissAllowingStateLoss()
        isShowing = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        handlerAutoPlay.removeCallbacks(runnableAutoPlay)
        // Dismisses only when no instance state has been saved, since a plain dismiss is not
        // allowed after that.
        if (!isStateSaved) dismiss()
    }

    private fun startCountdown() {
        requireView().findViewById<TextView>(R.id.tv_guildine).visibility = View.VISIBLE
        // Removes any tick that is still queued before posting a new one, so only one countdown
        // runs at a time.
        handlerAutoPlay.removeCallbacks(runnableAutoPlay)
        countdown = 10
        handlerAutoPlay.post(runnableAutoPlay)
    }

    private fun stopCountdown() {
        // The label is hidden and the count reset, so the next startCountdown begins again at 10.
        requireView().findViewById<TextView>(R.id.tv_countdown).visibility = View.INVISIBLE
        handlerAutoPlay.removeCallbacks(runnableAutoPlay)
        countdown = 10
    }

    private fun playVideo(relatedVideo: VodDetails.RelatedVideo) {
        playRelatedVideoFunc(relatedVideo)
        // Always closes the dialog after handing off the video, and this also resets isShowing.
        dismiss()
    }
}
