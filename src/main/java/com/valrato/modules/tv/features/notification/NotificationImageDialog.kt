/*
 * Shows a full-screen, non-cancelable notification dialog with an optional image, title and
 * description from navigation arguments. It closes by navigating up when its delay handler reports
 * success. onViewCreated starts the handler, tied to the view lifecycle, before filling the views,
 * and the binding exists only between onCreateView and onDestroyView.
 */
package com.valrato.modules.tv.features.notification

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.ImageUrlHelper
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.NotificationDialogImageBinding
import com.valrato.modules.tv.dialog.IDialog
import com.valrato.modules.tv.handler.IDelayHandler

class NotificationImageDialog : IDialog() {

    val args: NotificationImageDialogArgs by navArgs()
    /**
     * Throws if read before onCreateView or after onDestroyView, because binding is null outside
     * that span.
     */
    val viewBinding get() = binding!!
    private var binding: NotificationDialogImageBinding? = null
    /**
     * One handler per dialog instance, built on first use in bindComponent with 10000L.
     */
    val delayHandler by lazy { createDelayHandler() }

    companion object {
        fun createDelayHandler() = IDelayHandler(10000L)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Theme_Tv_Dialog_FullScreen_Transparent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setWindowAnimations(R.style.Dialog_Animation)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Touch-outside, the dialog's cancel flag and the fragment-level isCancelable are all
        // turned off, which leaves the delay callback as the way this code closes the dialog.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        isCancelable = false
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NotificationDialogImageBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view tree be released while the fragment instance lives
        // on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindComponent()
        bindEvent()
    }

    private fun bindComponent() {
        delayHandler.let { handler ->
            viewLifecycleOwner.lifecycle.addObserver(handler)
            handler.callback = object : IDelayHandler.Callback {
                override fun onSuccess() {
                    findNavController().navigateUp()
                }
            }
            handler.start()
        }
        if (args.image.isNullOrEmpty().not()) {
            // Without a context both sizes fall back to 0.
            val width = context?.resources?.getDimensionPixelSize(R.dimen.notification_item_width_thumb) ?: 0
            val height = context?.resources?.getDimensionPixelSize(R.dimen.notification_item_height_thumb) ?: 0
            ImageUrlHelper.loadImage(ImageProxy, context, args.image ?: "", width, height, viewBinding.rlContainer.ivLogo, false, true)
        }
        // Null or empty text leaves whatever the layout already shows.
        if (args.title.isNullOrEmpty().not()) {
            viewBinding.rlContainer.tvTitle.text = args.title
        }
        if (args.des.isNullOrEmpty().not()) {
            viewBinding.rlContainer.tvDes.text = args.des
        }
    }

    private fun bindEvent() {

    }
}
