/*
 * Shows a full-screen dialog that cannot be cancelled by touch. Its texts, button count, Back
 * behaviour and starting focus come from navigation arguments, and it reports the user's choice to
 * the caller as a fragment result. onCreate sets the style and onCreateDialog sets up the window
 * and key handling. onCreateView and onViewCreated inflate the binding, apply the arguments and
 * attach the click listeners. Every result is posted under the key "DialogRequestKey" with a
 * bundle holding a request key and a boolean; the button results carry the caller's requestKey,
 * while Back carries "DialogActionBackRequestKey" instead.
 */
package com.valrato.modules.tv.features.account.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.TurnOffSubscriptionDialogBinding
import com.valrato.modules.util.Utils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TurnOffSubscriptionDialog : Hilt_TurnOffSubscriptionDialog() {
    /**
     * Parsed lazily from the fragment's arguments bundle on first access, so every getArgs() call
     * returns the same instance.
     */
    private val navArgs: TurnOffSubscriptionDialogArgs by navArgs()

    /**
     * Holds a value only between onCreateView and onDestroyView; it is cleared afterwards so the
     * fragment does not keep destroyed views.
     */
    private var binding: TurnOffSubscriptionDialogBinding? = null

    /**
     * Throws IllegalStateException if it is called outside the view lifecycle, for example from a
     * listener that fires after onDestroyView.
     */
    private fun requireBinding(): TurnOffSubscriptionDialogBinding {
        return checkNotNull(binding)
    }

    private fun getArgs(): TurnOffSubscriptionDialogArgs {
        return navArgs
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before the dialog is created, which is why it is set here and
        // not in onCreateDialog.
        setStyle(STYLE_NO_TITLE, R.style.Theme_Tv_Dialog_FullScreen_Transparent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.let { window ->
            window.setWindowAnimations(R.style.Dialog_Animation)
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        // Because the dialog is not cancelable, the system does not dismiss it on Back; the key
        // listener below decides what Back does.
        dialog.setCancelable(false)
        // The listener consumes only the ACTION_UP of Back, and it does so whether or not canBack
        // is set, so with canBack false Back does nothing. Every other key, including the Back
        // ACTION_DOWN, returns false and is handled as usual.
        dialog.setOnKeyListener { di, i, event ->
            handleKeyAction(i, event.scanCode)
            if (i == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                if (getArgs().canBack) {
                    findNavController().navigateUp()
                    // The fixed value "DialogActionBackRequestKey" replaces requestKey here, so a
                    // listener can tell Back apart from the positive button even though both
                    // report true.
                    setFragmentResult(
                        "DialogRequestKey",
                        bundleOf(
                            "DialogRequestKey" to "DialogActionBackRequestKey",
                            "DialogResult" to true
                        )
                    )
                }
                true
            } else false
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TurnOffSubscriptionDialogBinding.inflate(inflater, container, false)
        return requireBinding().root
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
        // Each text overrides the layout's text only when its argument is neither null nor empty,
        // so the default "" keeps the text from the layout.
        if (!getArgs().title.isNullOrEmpty()) {
            requireBinding().tvTitle.text = getArgs().title
        }
        if (!getArgs().message.isNullOrEmpty()) {
            requireBinding().tvMessage.text = getArgs().message
        }
        if (!getArgs().titlePosition.isNullOrEmpty()) {
            requireBinding().btPositive.text = getArgs().titlePosition
        }
        if (!getArgs().titleNegation.isNullOrEmpty()) {
            requireBinding().btNegative.text = getArgs().titleNegation
        }
        // oneButton only hides the negative button; the positive button and its result stay the
        // same.
        if (getArgs().oneButton) {
            Utils.hide(requireBinding().btNegative)
        }
        // Starting focus matters here because on TV the user moves between buttons with the D-pad;
        // by default focus goes to the positive button.
        if (getArgs().isFocusPosition) requireBinding().btPositive.requestFocus()
        else requireBinding().btNegative.requestFocus()
    }

    private fun bindEvent() {
        // The dialog navigates up before it posts the result, so whoever listens on
        // "DialogRequestKey" receives the caller's requestKey together with true.
        requireBinding().btPositive.setOnClickListener {
            findNavController().navigateUp()
            setFragmentResult(
                "DialogRequestKey",
                bundleOf(
                    "DialogRequestKey" to getArgs().requestKey,
                    "DialogResult" to true
                )
            )
        }
        // The same as the positive button but with false; requestKey may be "" or null if the
        // caller did not supply one.
        requireBinding().btNegative.setOnClickListener {
            findNavController().navigateUp()
            setFragmentResult(
                "DialogRequestKey",
                bundleOf(
                    "DialogRequestKey" to getArgs().requestKey,
                    "DialogResult" to false
                )
            )
        }
    }
}
