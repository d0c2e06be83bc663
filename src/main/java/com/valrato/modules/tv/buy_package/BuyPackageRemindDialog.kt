/*
 * Shows a full-screen, non-cancellable reminder with a message, an image and an action button, all
 * taken from its navigation arguments, and closes itself five seconds after its view is created.
 * onViewCreated binds the content and then starts an IDelayHandler timer whose callback navigates
 * up only while the fragment is added and still the current destination. The button does not close
 * the dialog; it publishes the url argument as a fragment result under TAG for a listener
 * elsewhere. Every key except D-pad center is consumed, and navigates up only when canBack is
 * true.
 */
package com.valrato.modules.tv.buy_package

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.BuyNoAdsPackageDialogBinding
import com.valrato.modules.tv.handler.IDelayHandler
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class BuyPackageRemindDialog : Hilt_BuyPackageRemindDialog() {

    companion object {
        const val TAG = "BuyPackageRemindDialog"
        const val ACTION_BUY_PACKAGE = "ACTION_BUY_PACKAGE"
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding!! reads further down hold
     * only between those two calls.
     */
    private var binding: BuyNoAdsPackageDialogBinding? = null
    private val args: BuyPackageRemindDialogArgs by navArgs()

    /**
     * One handler per fragment instance; startAutoDismiss resets it before reusing it, and
     * cancelAutoDismiss resets it again.
     */
    private val handler by lazy {
        IDelayHandler()
    }

    private val cornerRadius by lazy {
        resources.getDimensionPixelSize(R.dimen._4sdp).toFloat()
    }
    /**
     * Used both as the requested load width and as the final layout width after a successful load.
     */
    private val imageWidth by lazy {
        resources.getDimensionPixelSize(R.dimen._38sdp)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before onCreateDialog builds the dialog, so the transparent
        // full-screen theme applies to it.
        setStyle(STYLE_NO_TITLE, R.style.Theme_Tv_Dialog_FullScreen_Transparent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setWindowAnimations(R.style.Dialog_Animation)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        // With both outside touches and cancelling turned off, the dialog closes only through the
        // key listener below, the auto-dismiss timer or other navigation.
        dialog.setCancelable(false)
        dialog.setOnKeyListener { _, keyCode, event ->
            handleKeyAction(keyCode, event.scanCode)
            // Returning false lets D-pad center be dispatched normally so the focused button can
            // be clicked; any other key falls through and is consumed by returning true.
            if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                return@setOnKeyListener false
            }
            // When canBack is false, keys are swallowed without navigating, so from here only the
            // timer closes the dialog.
            if (args.canBack) {
                cancelAutoDismiss()
                findNavController().navigateUp()
            }
            return@setOnKeyListener true
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BuyNoAdsPackageDialogBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // The pending auto-dismiss is reset together with the view, so the handler has no
        // scheduled callback left for this view.
        cancelAutoDismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Init data
        setupView()
    }

    private fun setupView() {
        bindContent()
        // The timer starts only after the content is bound, so the five seconds count from view
        // creation.
        startAutoDismiss()
    }

    private fun loadImage() {
        // Only the left corners are rounded
        val shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setTopLeftCorner(CornerFamily.ROUNDED, cornerRadius)
            .setBottomLeftCorner(CornerFamily.ROUNDED, cornerRadius)
            .setTopRightCorner(CornerFamily.ROUNDED, 0f)
            .setBottomRightCorner(CornerFamily.ROUNDED, 0f)
            .build()
        val ivPackage = binding!!.ivPackage
        ivPackage.apply {
            this.shapeAppearanceModel = shapeAppearanceModel
        }
        ImageProxy.loadImage(
            ivPackage.context,
            args.image,
            imageWidth,
            0,
            ivPackage,
            placeholder = R.drawable.image_default_thumb_horizontal,
            onLoadSuccess = {
                ivPackage.layoutParams.apply {
                    width = imageWidth
                    ivPackage.scaleType = ImageView.ScaleType.FIT_XY
                    // Assigning layoutParams back requests a new layout, which editing the
                    // existing object in place would not do.
                    ivPackage.layoutParams = this
                }
            }
        )
    }

    private fun bindContent() {
        binding!!.tvContent.text = args.message
        loadImage()
        binding!!.btAction.apply {
            text = args.titleButton
            setOnClickListener {
                // The dialog stays open after the click; the result maps ACTION_BUY_PACKAGE to the
                // url, which is an empty string when none was passed.
                setFragmentResult(
                    TAG, bundleOf(
                        ACTION_BUY_PACKAGE to args.url
                    )
                )
            }
        }
    }

    private fun startAutoDismiss() {
        handler.apply {
            reset()
            setCallback(object : IDelayHandler.Callback {
                override fun onSuccess() {
                    // isAdded is checked first so findNavController is reached only while
                    // attached, and the destination check stops the timer from popping some other
                    // screen that is now on top.
                    if (isAdded && findNavController().currentDestination?.id == R.id.buyPackageRemindDialog) {
                        findNavController().navigateUp()
                    }
                }
            })
            // Fires after 5000 ms.
            start(TimeUnit.SECONDS.toMillis(5))
        }
    }

    private fun cancelAutoDismiss() {
        handler.reset()
    }
}
