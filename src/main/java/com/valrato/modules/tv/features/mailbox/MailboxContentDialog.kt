/*
 * Shows one mail full screen from string arguments and reports back when it closes. The title,
 * description, category, image and requestKey arguments are read through argument, which turns a
 * missing value into an empty string. An empty category hides the category label and its view, and
 * an empty image hides the thumbnail. The binding exists only between onCreateView and
 * onDestroyView. onDismiss posts a fragment result so the opener can tell which request was
 * closed.
 */
package com.valrato.modules.tv.features.mailbox

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.MailboxContentDialogBinding
import com.valrato.modules.tv.dialog.IDialog
import com.valrato.modules.util.Utils

/**
 * One mail in full: its category, title, text and image. Back closes it, and its request key is
 * handed back under "DialogRequestKey".
 */
class MailboxContentDialog : IDialog() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the fragment has no
     * view.
     */
    private var binding: MailboxContentDialogBinding? = null

    private fun argument(key: String) = arguments?.getString(key).orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here in onCreate, before onCreateDialog builds the dialog, so the
        // full-screen transparent theme applies to that dialog.
        setStyle(STYLE_NO_TITLE, R.style.Theme_Tv_Dialog_FullScreen_Transparent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setWindowAnimations(R.style.Dialog_Animation)
        // This runs before the fragment's view becomes the dialog's content, which
        // requestWindowFeature requires.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return MailboxContentDialogBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Works on a local copy so the rest of the method does not need null checks.
        val binding = binding ?: return
        binding.tvTitle.text = argument("title")
        binding.tvDescription.text = argument("description")
        val category = argument("category")
        binding.tvCategory.text = category
        if (category.isEmpty()) {
            Utils.hide(binding.tvCategory)
            Utils.hide(binding.vCategory)
        }
        // The image argument is used as the source for loadImage, sized from ivLogo's current
        // width and height.
        val image = argument("image")
        if (image.isEmpty()) {
            Utils.hide(binding.cvThumb)
        } else {
            loadImage(ImageProxy, context, image, binding.ivLogo.width, binding.ivLogo.height, binding.ivLogo)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The result is sent on every dismissal, and DialogResult is always true. Listeners on
        // "DialogRequestKey" tell dialogs apart by the requestKey value, which is empty when none
        // was passed.
        setFragmentResult("DialogRequestKey", bundleOf("DialogRequestKey" to argument("requestKey"), "DialogResult" to true))
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding views after they are destroyed.
        binding = null
    }
}
