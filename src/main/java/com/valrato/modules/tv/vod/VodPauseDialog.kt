/*
 * Shows a full-screen pause overlay that cannot be cancelled, filled from VodPauseDialogArgs. The
 * view binding exists only between onCreateView and onDestroyView, and bindComponent and bindEvent
 * run in onViewCreated while it is set. The dialog closes in two ways, the back key and the play
 * button. Both call navigateUp and post a fragment result under "DialogRequestKey" that names
 * "DialogPauseMovieKey". The "ClickedBack" flag tells the listener which of the two closed the
 * dialog.
 */
package com.valrato.modules.tv.vod

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.VodDialogPauseBinding
import com.valrato.modules.tv.dialog.IDialog
import com.valrato.modules.util.Utils

class VodPauseDialog : IDialog() {
    private var binding: VodDialogPauseBinding? = null
    private val navArgs by navArgs<VodPauseDialogArgs>()
    /**
     * The value is lazy because context is null before the fragment is attached; if it is first
     * read while detached, it stays 0 for good.
     */
    private val pixelWidth by lazy {
        context?.resources?.getDimensionPixelSize(R.dimen._142sdp) ?: 0
    }

    /**
     * This throws if it is read outside the view lifecycle, that is, before onCreateView or after
     * onDestroyView.
     */
    private val getBinding get() = binding!!
    private val getArgs get() = navArgs
    private val getPixelWidth get() = pixelWidth

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_TITLE, R.style.Theme_Tv_Dialog_FullScreen_Transparent
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setWindowAnimations(R.style.Dialog_Animation)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Touching outside the dialog and the default cancel are both turned off, so only the
            // key listener and the play button can close it.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            // Every key event, both down and up, goes to handleKeyAction before the back key is
            // checked.
            setOnKeyListener { _, keyCode, event ->
                handleKeyAction(keyCode, event.scanCode)
                // Only the ACTION_DOWN of back is handled, so one press navigates once. Returning
                // true consumes the event so the default cancel does not also run.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                    findNavController().navigateUp()
                    setFragmentResult(
                        "DialogRequestKey",
                        bundleOf(
                            "DialogRequestKey" to "DialogPauseMovieKey",
                            "DialogResult" to true,
                            "ClickedBack" to true
                        )
                    )
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VodDialogPauseBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindComponent()
        bindEvent()
    }

    private fun bindComponent() {
        getBinding.apply {
            // A non-empty titleImage shows the image at the _142sdp width and hides the text
            // title; otherwise the plain title text is shown instead.
            if (getArgs.titleImage.isNotEmpty()) {
                ImageProxy.loadImage(
                    context,
                    getArgs.titleImage,
                    getPixelWidth,
                    0,
                    ivTitle,
                    isCenterInside = true
                )
                Utils.show(ivTitle)
                Utils.hide(tvTitle)
            } else {
                tvTitle.text = getArgs.title
                Utils.show(tvTitle)
                Utils.hide(ivTitle)
            }
            if (getArgs.des.isNotEmpty()) {
                // The description is parsed as HTML, so markup in des is rendered rather than
                // shown as raw text.
                tvDes.text = HtmlCompat.fromHtml(getArgs.des, HtmlCompat.FROM_HTML_MODE_LEGACY)
                Utils.show(tvDes)
            } else Utils.hide(tvDes)

            btPlay.text = getArgs.titleButton
            if (getArgs.currentEpisode.isNotEmpty()) {
                tvEpisodeName.text = getArgs.currentEpisode
                Utils.show(tvEpisodeName)
            } else Utils.hide(tvEpisodeName)
        }
    }

    private fun bindEvent() {
        getBinding.apply {
            // The play button posts the same result as the back key, except that "ClickedBack" is
            // false.
            btPlay.setOnClickListener {
                findNavController().navigateUp()
                setFragmentResult(
                    "DialogRequestKey",
                    bundleOf(
                        "DialogRequestKey" to "DialogPauseMovieKey",
                        "DialogResult" to true,
                        "ClickedBack" to false
                    )
                )
            }
        }
    }
}
