/*
 * Shows a full-screen notification dialog with only a title and description from navigation
 * arguments, and navigates up when its delay handler reports success. It follows the same
 * lifecycle as the image dialog. The handler is started in onViewCreated and observed through the
 * view lifecycle, and the binding lives only between onCreateView and onDestroyView.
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
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.NotificationDialogLogoBinding
import com.valrato.modules.tv.dialog.IDialog
import com.valrato.modules.tv.handler.IDelayHandler

class NotificationLogoDialog : IDialog() {

    val args: NotificationLogoDialogArgs by navArgs()
    /**
     * Throws outside the span from onCreateView to onDestroyView, when binding is null.
     */
    val viewBinding get() = binding!!
    private var binding: NotificationDialogLogoBinding? = null
    /**
     * Private here, and created on first access in bindComponent with 10000L.
     */
    private val delayHandler by lazy { createDelayHandler() }

    companion object {
        private fun createDelayHandler() = IDelayHandler(10000L)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Theme_Tv_Dialog_FullScreen_Transparent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setWindowAnimations(R.style.Dialog_Animation)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Only the Dialog's own flags are turned off here; the fragment-level isCancelable is not
        // set.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NotificationDialogLogoBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding lets the destroyed view tree be collected.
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
                    // navigateUp pops this dialog's destination, which dismisses it.
                    findNavController().navigateUp()
                }
            }
            handler.start()
        }
        // Null or empty strings leave the layout's existing text in place.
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
