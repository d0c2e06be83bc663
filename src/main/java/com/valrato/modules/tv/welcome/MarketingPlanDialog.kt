/*
 * Shows a full-screen dialog with a background image and two buttons, configured from navigation
 * arguments, and reports which button was pressed. The view binding exists only between
 * onCreateView and onDestroyView, and onViewCreated fills and wires the views once it does. Each
 * button leaves the destination with navigateUp and posts a fragment result under
 * "MarketingPlanKey" whose boolean "MarketingPlanResult" tells the caller the choice.
 */
package com.valrato.modules.tv.welcome

import android.app.Dialog
import android.content.DialogInterface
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
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.MarketingPlanDialogBinding
import com.valrato.modules.tv.dialog.IDialog

class MarketingPlanDialog() : IDialog() {

    /**
     * Set in onCreateView and cleared in onDestroyView so the views are not held after the view is
     * destroyed.
     */
    private var _binding: MarketingPlanDialogBinding? = null
    private val navArgs by navArgs<MarketingPlanDialogArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Theme_Tv_Dialog_FullScreen)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setWindowAnimations(R.style.Dialog_Animation)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // With touch-outside and cancel both disabled, the two buttons are the only way out of the
        // dialog.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setOnKeyListener { dialogInterface, keyCode, event -> onDialogKey(dialogInterface, keyCode, event) }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = MarketingPlanDialogBinding.inflate(inflater, container, false)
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
        val displayMetrics = resources.displayMetrics
        // The image is requested at the screen's full pixel size so it fills the full-screen
        // dialog.
        ImageProxy.loadImage(
            binding.root.context,
            args.backgroundUrl,
            displayMetrics.widthPixels,
            displayMetrics.heightPixels,
            binding.ivBackground
        )

        // An empty argument, which is the default, keeps the layout's own button text.
        if (args.btTextIgnore.isNotEmpty()) binding.btIgnore.text = args.btTextIgnore
        if (args.btTextReceive.isNotEmpty()) binding.btReceive.text = args.btTextReceive
    }

    private fun bindEvent() {
        binding.btIgnore.setOnClickListener { onIgnoreClick(it) }
        binding.btReceive.setOnClickListener { onReceiveClick(it) }
    }

    private val args get() = navArgs
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    companion object {
        private fun MarketingPlanDialog.onIgnoreClick(v: View) {
            findNavController().navigateUp()
            setFragmentResult("MarketingPlanKey", bundleOf("MarketingPlanResult" to false))
        }

        private fun MarketingPlanDialog.onReceiveClick(v: View) {
            findNavController().navigateUp()
            // Listeners on "MarketingPlanKey" get true here and false from onIgnoreClick.
            setFragmentResult("MarketingPlanKey", bundleOf("MarketingPlanResult" to true))
        }

        /**
         * Every key event, press or release, goes to handleKeyAction first. Only a back key press
         * (ACTION_DOWN) returns true and is consumed; all other events, including the back
         * release, return false.
         */
        private fun MarketingPlanDialog.onDialogKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
            handleKeyAction(keyCode, event.scanCode)

            return (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN)
        }
    }
}
