/*
 * Builds the next-movie offer from navigation arguments: a title as image or text, a description,
 * a thumbnail, an optional playlist count and an optional trailer button. The dialog cannot be
 * cancelled by touch or by plain cancel, so its three exits (back, play and trailer) all go
 * through sendResult. sendResult pops the dialog and posts one result bundle holding two flags.
 * The view binding lives from onCreateView to onDestroyView, and onViewCreated does all the
 * filling once for each created view.
 */
package com.valrato.modules.tv.vod

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.VodDialogNextMovieV2Binding
import com.valrato.modules.tv.dialog.IDialog
import com.valrato.modules.util.Utils

/**
 * Offers the next movie (of a playlist when totalVideoInPlaylist is above 0). Play reports
 * "DialogNextMovieKey" with DialogResult true, back with false; the trailer button, shown when
 * hasTrailer, reports DialogResult true and DialogResultExtra true. All go out under
 * "DialogRequestKey", as VodPauseDialog reports its choice.
 */
class VodNextMovieDialog : IDialog() {
    /**
     * Holds views only between onCreateView and onDestroyView, since the dialog fragment can
     * outlive its view.
     */
    private var binding: VodDialogNextMovieV2Binding? = null
    private val navArgs by navArgs<VodNextMovieDialogArgs>()

    /**
     * Shared width for the title image and the thumbnail; read first in onViewCreated, and 0 when
     * there is no context.
     */
    private val pixelWidth by lazy {
        context?.resources?.getDimensionPixelSize(R.dimen._142sdp) ?: 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Theme_Tv_Dialog_FullScreen_Transparent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setWindowAnimations(R.style.Dialog_Animation)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            // handleKeyAction sees every key event. The down press of back reports (false, false)
            // and is consumed; the up press does not close the dialog, because it is not
            // cancelable.
            setOnKeyListener { _, keyCode, event ->
                handleKeyAction(keyCode, event.scanCode)
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                    sendResult(false, false)
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = VodDialogNextMovieV2Binding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.apply {
            if (navArgs.titleImage.isNotEmpty()) {
                ImageProxy.loadImage(context, navArgs.titleImage, pixelWidth, 0, ivTitle, isCenterInside = true)
                Utils.show(ivTitle)
                Utils.hide(tvTitle)
            } else {
                tvTitle.text = navArgs.title
                Utils.show(tvTitle)
                Utils.hide(ivTitle)
            }
            if (navArgs.des.isNotEmpty()) {
                tvDes.text = HtmlCompat.fromHtml(navArgs.des, HtmlCompat.FROM_HTML_MODE_LEGACY)
                Utils.show(tvDes)
            } else Utils.hide(tvDes)
            // The thumbnail is requested on every view creation, with the same width as the title
            // image.
            ImageProxy.loadImage(context, navArgs.thumb, pixelWidth, 0, ivThumb)
            // The playlist count view is inflated only when there is a count: 12 videos inflates
            // it and shows "12", while 0 leaves it uninflated. inflate() runs at most once per
            // created view.
            if (navArgs.totalVideoInPlaylist > 0) {
                vtPlaylist.inflate().findViewById<TextView>(R.id.tv_playlist_total_video)?.text =
                    navArgs.totalVideoInPlaylist.toString()
            }
            // Only hasTrailer decides whether the trailer button shows. A trailer click also sets
            // DialogResult to true, so a listener must read DialogResultExtra to tell the trailer
            // from the movie.
            if (navArgs.hasTrailer) Utils.show(btTrailer) else Utils.hide(btTrailer)
            btTrailer.setOnClickListener { sendResult(true, true) }
            btPlayDisplay.setOnClickListener { sendResult(true, false) }
            // Starting focus goes to play, not to the trailer button.
            btPlayDisplay.requestFocus()
        }
    }

    /**
     * Back sends (false, false), play sends (true, false) and trailer sends (true, true). The
     * inner DialogRequestKey value names this dialog for listeners shared with other dialogs.
     */
    private fun sendResult(play: Boolean, trailer: Boolean) {
        findNavController().navigateUp()
        setFragmentResult(
            "DialogRequestKey",
            bundleOf(
                "DialogRequestKey" to "DialogNextMovieKey",
                "DialogResult" to play,
                "DialogResultExtra" to trailer
            )
        )
    }
}
