/*
 * Shows a promotion image in a dialog that closes on back, enter, D-pad center or numpad enter,
 * and ignores outside touches and normal cancel. newInstance or setPromotionImage stores the image
 * URL, which is loaded through GlideProxy once onViewCreated runs. The isShowing flag lets show
 * add the fragment only once, and a repeated show reloads the stored image when a view exists.
 * dismiss, onDismiss and onDestroyView without saved state clear the flag.
 */
package com.talmeza.app.tv.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.talmeza.app.tv.R
import com.talmeza.modules.imageloadermodule.glide.GlideApp
import com.talmeza.modules.imageloadermodule.glide.GlideProxy

class PromotionDialog : DialogFragment() {
    private var isShowing = false

    private var promotionImage: String = ""

    private fun updateImage() {
        loadImage(promotionImage)
    }


    override fun dismiss() {
        super.dismiss()
        isShowing = false
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (!isShowing) {
            isShowing = true
            manager.beginTransaction().apply {
                add(this@PromotionDialog, tag)
                commit()
            }
        } else if (view != null) {
            loadImage(promotionImage)
        }
    }

    /**
     * Only stores the URL; to change an image already on screen, call show again after setting it.
     */
    fun setPromotionImage(promotionImage: String) {
        this.promotionImage = promotionImage
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.WarningDialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Resets isShowing when the view is torn down without saved state.
        if (!isStateSaved) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setOnKeyListener(DialogInterface.OnKeyListener {
            _, keyCode, keyEvent ->
            if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK
                    || keyCode == KeyEvent.KEYCODE_ENTER
                    || keyCode == KeyEvent.KEYCODE_DPAD_CENTER
                    || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER
                ) {
                    dismiss()
                    return@OnKeyListener true
                }
            }
            false
        })

        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        isShowing = false
    }

    /**
     * Needs an attached context and a created view. The image is requested at the _320sdp by
     * _180sdp size.
     */
    private fun loadImage(imageUrl: String) {
        GlideProxy.loadImage(
            GlideApp.with(context!!),
            requireView().findViewById<AppCompatImageView>(R.id.iv_thumb),
            imageUrl,
            imgWidth = resources.getDimensionPixelSize(R.dimen._320sdp),
            imgHeight = resources.getDimensionPixelSize(R.dimen._180sdp)

        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_promotion, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loads the image here because loadImage needs the view that onCreateView has just
        // inflated.
        updateImage()
    }

    companion object {
        fun newInstance(
            promotionImage: String,
        ): PromotionDialog {
            return PromotionDialog().apply {
                setPromotionImage(promotionImage)
            }
        }
    }
}
