/*
 * Shows a full-screen, transparent dialog with a description passed in through navigation
 * arguments. It closes on a back or center key press. The arguments are read lazily from
 * VodInfoAndDescriptionDialogArgs. The view binding exists only between onCreateView and
 * onDestroyView, and bindComponent fills the text once the view is created. On a close key the
 * dialog navigates up and posts a fragment result under "DialogRequestKey", so the caller learns
 * the description dialog was closed.
 */
package com.valrato.modules.tv.vod

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.VodContentDialogBinding
import com.valrato.modules.tv.dialog.IDialog

class VodInfoAndDescriptionDialog : IDialog() {
    /**
     * Non-null only from onCreateView until onDestroyView; clearing it lets the destroyed view
     * hierarchy be released.
     */
    private var binding: VodContentDialogBinding? = null
    /**
     * Throws if called outside that window, so use it only from view-lifecycle methods.
     */
    private fun requireBinding(): VodContentDialogBinding = binding!!
    private val args by navArgs<VodInfoAndDescriptionDialogArgs>()

    private fun bindComponent() {
        requireBinding().apply {
            // An empty description leaves whatever text the layout already shows.
            if (args.des.isNotEmpty()) tvDes.text = args.des
            // Removes any line cap so the whole description is shown.
            tvDes.maxLines = Int.MAX_VALUE
        }
    }

    companion object {
        // Back or center press closes the dialog and reports the result to the caller
        private fun handleKeyEvent(
            dialog: VodInfoAndDescriptionDialog,
            di: DialogInterface,
            i: Int,
            event: KeyEvent
        ): Boolean {
            // Only the down event counts, so one press acts once rather than again on key up.
            if (event.action == KeyEvent.ACTION_DOWN && (i == KeyEvent.KEYCODE_BACK || i == KeyEvent.KEYCODE_DPAD_CENTER)) {
                dialog.findNavController().navigateUp()
                dialog.setFragmentResult(
                    "DialogRequestKey",
                    bundleOf("DialogRequestKey" to "VodDesDialog", "DialogResult" to true)
                )
            }
            // The key is never marked consumed, so the dialog's default key handling still sees
            // it.
            return false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Theme_Tv_Dialog_FullScreen_Transparent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setWindowAnimations(R.style.Dialog_Animation)
        dialog.requestWindowFeature(STYLE_NO_TITLE)
        // Touch-outside and other cancels close the dialog without posting the fragment result,
        // which only the key path sends.
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.setOnKeyListener { di, i, event -> handleKeyEvent(this, di, i, event) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VodContentDialogBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindComponent()
    }
}
