/*
 * Fills the dialog from navigation arguments and closes it only through sendResult, which pops the
 * dialog and posts one fragment result. onCreateDialog turns off outside touches and cancelling,
 * so the back press caught by the key listener and the play click are the only exits. The view
 * binding lives from onCreateView until onDestroyView clears it. Between those two calls,
 * onViewCreated fills the views, using a title image in place of the text title when one is given.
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
import com.valrato.modules.tv.databinding.VodDialogNextEpisodeV2Binding
import com.valrato.modules.tv.dialog.IDialog
import com.valrato.modules.util.Utils

/**
 * Offers the next episode of a series. Play reports "DialogNextEpisodeKey" with DialogResult true;
 * back reports it with DialogResult false. Both go out under "DialogRequestKey", as VodPauseDialog
 * reports its choice.
 */
class VodNextEpisodeDialog : IDialog() {
    /**
     * Set in onCreateView and cleared in onDestroyView, because the dialog fragment can outlive
     * its view; it holds views only between those two calls.
     */
    private var binding: VodDialogNextEpisodeV2Binding? = null
    private val navArgs by navArgs<VodNextEpisodeDialogArgs>()

    /**
     * Worked out on first read, which happens in onViewCreated while the fragment has a context;
     * it is 0 when there is none.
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
            // Every key event, down or up, goes to handleKeyAction first. Only the down press of
            // back then reports false, so one press sends one result. Returning true consumes that
            // event, and because the dialog is not cancelable the key reaching the dialog does not
            // close it by itself.
            setOnKeyListener { _, keyCode, event ->
                handleKeyAction(keyCode, event.scanCode)
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                    sendResult(false)
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = VodDialogNextEpisodeV2Binding.inflate(inflater, container, false)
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
            // A non-empty titleImage wins over the text: with a titleImage, ivTitle is shown and
            // tvTitle hidden; with an empty one, title is shown as text and ivTitle hidden.
            if (navArgs.titleImage.isNotEmpty()) {
                ImageProxy.loadImage(context, navArgs.titleImage, pixelWidth, 0, ivTitle, isCenterInside = true)
                Utils.show(ivTitle)
                Utils.hide(tvTitle)
            } else {
                tvTitle.text = navArgs.title
                Utils.show(tvTitle)
                Utils.hide(ivTitle)
            }
            if (navArgs.nextEpisode.isNotEmpty()) {
                tvEpisodeName.text = navArgs.nextEpisode
                Utils.show(tvEpisodeName)
            } else Utils.hide(tvEpisodeName)
            // des is parsed as HTML, so tags in it format the text instead of showing up as
            // characters.
            if (navArgs.des.isNotEmpty()) {
                tvDes.text = HtmlCompat.fromHtml(navArgs.des, HtmlCompat.FROM_HTML_MODE_LEGACY)
                Utils.show(tvDes)
            } else Utils.hide(tvDes)
            btPlayDisplay.text = navArgs.titleButton
            btPlayDisplay.setOnClickListener { sendResult(true) }
            // Gives the play button the starting focus, so the first confirm press plays.
            btPlayDisplay.requestFocus()
        }
    }

    /**
     * The inner DialogRequestKey entry names this dialog, so a listener shared with other dialogs
     * under the same request key can tell whose choice arrived; DialogResult carries play.
     */
    private fun sendResult(play: Boolean) {
        findNavController().navigateUp()
        setFragmentResult(
            "DialogRequestKey",
            bundleOf("DialogRequestKey" to "DialogNextEpisodeKey", "DialogResult" to play)
        )
    }
}
