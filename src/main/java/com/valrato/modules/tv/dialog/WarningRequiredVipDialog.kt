/*
 * Shows a full-screen, non-cancelable dialog built from navigation arguments: a title, a message,
 * positive and negative button labels, an optional background image and a one-button mode. While
 * the dialog has a view, its binding is set up, then bindComponent fills the texts and bindEvent
 * wires the buttons. Every exit path first navigates up, then posts a fragment result under
 * "DialogRequestKey" that carries the caller's requestKey and a boolean. The positive button posts
 * true and also opens the deeplink if one is set. The negative button and an allowed back press
 * post false.
 */
package com.valrato.modules.tv.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.fragment.app.setFragmentResult

import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.CommonInfor
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.WarningDialogRequiredVipDialogFragmentBinding
import com.valrato.modules.util.Utils

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class WarningRequiredVipDialog : Hilt_WarningRequiredVipDialog() {
    /**
     * Holds the view binding only between onCreateView and onDestroyView; the binding getter
     * throws outside that window, so anything that touches views must run while the view exists.
     */
    private var _binding: WarningDialogRequiredVipDialogFragmentBinding? = null
    private val args by navArgs<WarningRequiredVipDialogArgs>()
    private val binding get() = _binding!!
    @Inject
    lateinit var trackingProxy: TrackingProxy
    @Inject
    lateinit var trackingInfor: Infor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before the dialog is built, which is why it is set in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.Theme_Tv_Dialog_FullScreen_Transparent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        with(dialog) {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Outside taps and the default cancel are both disabled, so the dialog only closes
            // through the buttons or onKey, and each of those posts a result.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            setOnKeyListener(::onKey)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding =
            WarningDialogRequiredVipDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindComponent()
        bindEvent()
    }

    private fun bindComponent() {
        // Each text only replaces the layout's default when its argument is non-null and
        // non-empty; an argument left at its "" default keeps the layout text.
        if(args.title?.isNotEmpty() == true){
            binding.tvTitle.text = args.title
        }
        if (args.message?.isNotEmpty() == true) {
            binding.tvMessage.text = args.message
            // Only a shown message is reported, joined to the title with a space: title "Oops" and
            // message "Need VIP" give "Oops Need VIP".
            reportError(args.title + " " + args.message)
        }
        if (args.titlePosition?.isNotEmpty() == true) {
            binding.btPositive.text = args.titlePosition
        }
        if (args.titleNegation?.isNotEmpty() == true) {
            binding.btNegative.text = args.titleNegation
        }
        if (args.requireVipImage?.isNotEmpty() == true) {
            loadImage(args.requireVipImage.toString())
        }
        if (args.oneButton) {
            Utils.hide(binding.btNegative)
        }
    }

    private fun bindEvent() {
        binding.apply {
            btPositive.setOnClickListener(::onPositiveClick)
            btNegative.setOnClickListener(::onNegativeClick)
        }
    }

    private fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        handleKeyAction(keyCode, event.scanCode)
        var isConsumed = false
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // Back is acted on once, when the key is released; the press itself and every
                // other key return false.
                if (event.action == KeyEvent.ACTION_UP) {
                    isConsumed = true
                    // When canBack is false, the release is still consumed, so the dialog stays
                    // open.
                    if (args.canBack) {
                        findNavController().navigateUp()
                        // This posts the same false result as the negative button, so the listener
                        // cannot tell a back press from a decline.
                        setFragmentResult(
                            "DialogRequestKey", bundleOf(
                                "DialogRequestKey" to args.requestKey,
                                "DialogResult" to false
                            )
                        )
                    }
                }
            }
        }
        return isConsumed
    }

    private fun onPositiveClick(view: View) {
        findNavController().navigateUp()
        // The result pairs requestKey with true, so a listener on the shared "DialogRequestKey"
        // key can tell which request was accepted.
        setFragmentResult(
            "DialogRequestKey", bundleOf(
                "DialogRequestKey" to args.requestKey,
                "DialogResult" to true
            )
        )
        // Only the positive path follows a deeplink, and it runs after navigateUp and after the
        // result is posted.
        navigateToDeeplink()
    }

    private fun onNegativeClick(view: View) {
        findNavController().navigateUp()
        setFragmentResult(
            "DialogRequestKey", bundleOf(
                "DialogRequestKey" to args.requestKey,
                "DialogResult" to false
            )
        )
    }

    private fun loadImage(urlParam: String) {
        // The background image is requested at the full display width and height in pixels.
        ImageProxy.loadImage(
            requireContext(),
            urlParam,
            resources.displayMetrics.widthPixels,
            resources.displayMetrics.heightPixels,
            binding.ivBackground
        )
    }

    private fun reportError(messageError: String?) {
        // errorMessage and errorCode both receive the same text, and a null message is sent as an
        // empty string.
        trackingProxy.sendEvent(
            CommonInfor(
                infor = trackingInfor, logId = "191",
                appId = trackingProxy.moduleId(),
                appName = trackingProxy.moduleName(),
                event = "Error",
                errorMessage = messageError.orEmpty(), errorCode = messageError.orEmpty(),
            )
        )
    }

    private fun navigateToDeeplink() {
        // deeplink cannot be null, so an empty string is the only way to skip navigation.
        if(args.deeplink.isNotEmpty()) {
            findNavController().navigate(Uri.parse(args.deeplink))
        }
    }
}
