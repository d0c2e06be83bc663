/*
 * Shows a full-screen, transparent, non-cancelable message dialog whose text and button labels
 * come from navigation arguments. onCreateView inflates the binding, onViewCreated fills it
 * through bindComponent and wires the clicks through bindEvent, and onDestroyView drops it.
 * Pressing either button closes the dialog and publishes a fragment result that returns the
 * caller's request key with true or false.
 */
package com.valrato.modules.tv.features.game_playorshare.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.GamePlayOrShareDialogMessageBinding
import com.valrato.modules.tv.dialog.IDialog
import com.valrato.modules.util.Utils.hide
import com.valrato.modules.util.Utils.show

class GameDialog : IDialog() {

    private val args: GameDialogArgs by navArgs()
    private var binding: GamePlayOrShareDialogMessageBinding? = null
    /**
     * Throws if read outside the span from onCreateView to onDestroyView, because binding is null
     * then.
     */
    private val bindingGuard get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Theme_Tv_Dialog_FullScreen_Transparent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Touches outside the dialog and the back key do not close it, so closing it depends on
        // the buttons.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GamePlayOrShareDialogMessageBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that the fragment does not keep the view hierarchy after the view is
        // destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindComponent()
        bindEvent()
    }

    private fun bindComponent() {
        val binding = bindingGuard
        // An empty message keeps whatever text the layout already gives tvMessage.
        if (args.message.isNotEmpty())
            binding.tvMessage.text = args.message

        // A button is shown only when its label is non-empty; for example, titlePosition "OK" with
        // an empty titleNegation shows only the positive button.
        if (args.titlePosition.isNotEmpty()) {
            binding.btPositive.text = args.titlePosition
            binding.btPositive.show()
        } else {
            binding.btPositive.hide()
        }

        if (args.titleNegation.isNotEmpty()) {
            binding.btNegative.text = args.titleNegation
            binding.btNegative.show()
        } else {
            binding.btNegative.hide()
        }
    }

    private fun bindEvent() {
        bindingGuard.apply {
            btPositive.setOnClickListener { view ->
                findNavController().navigateUp()
                // The result is always sent under the fixed key "DialogRequestKey". Callers
                // therefore tell requests apart by the returned requestKey value and read the
                // choice from "DialogResult".
                setFragmentResult("DialogRequestKey", bundleOf(
                        "DialogRequestKey" to args.requestKey,
                        "DialogResult" to true))
            }

            btNegative.setOnClickListener { view ->
                findNavController().navigateUp()
                setFragmentResult("DialogRequestKey", bundleOf(
                        "DialogRequestKey" to args.requestKey,
                        "DialogResult" to false))
            }
        }
    }
}
