/*
 * Shows a full-screen dialog that the user cannot dismiss by back press or outside touch. It
 * displays an image and a text taken from its navigation arguments and passes those arguments to
 * the view model. Of its two buttons, one navigates up and the other opens the promotion
 * user-information screen. onViewCreated sets the dialog up in a fixed order: it saves the
 * arguments, fills the views, and then wires the clicks. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package com.valrato.modules.tv.home

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.databinding.MarketingPlanBoxDialogBinding
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.util.fplay.SharedPreferences
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MarketingPlanBoxDialog : Hilt_MarketingPlanBoxDialog() {
    private var _binding: MarketingPlanBoxDialogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!
    /**
     * The by viewModels() delegate scopes this view model to the dialog fragment itself, not to
     * its parent or activity.
     */
    private val viewModel: HomeViewModel by viewModels()
    @Inject
    lateinit var sharedPreferences: SharedPreferences
    private val args: MarketingPlanBoxDialogArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is set in onCreate because DialogFragment reads the style when it later builds the
        // dialog in onCreateDialog.
        setStyle(
            DialogFragment.STYLE_NO_TITLE,
            R.style.Theme_Tv_Dialog_FullScreen_Dim
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setWindowAnimations(R.style.Dialog_Animation)
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Both flags are false, so neither an outside touch nor the back key closes the
            // dialog. Only the two buttons leave it.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            MarketingPlanBoxDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference drops the view hierarchy after the view is destroyed, while the
        // fragment instance itself may live on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observerData()
        // This runs before bindComponent, so the view model holds the arguments before any view
        // shows them.
        initData()
        bindComponent()
        bindEvent()
        bindData()
    }

    private fun initData() {
        viewModel.saveMarketingPlanBoxData(args)
    }

    private fun bindComponent() {
        // The background image is requested at the width and height given by the thumb dimension
        // resources, in pixels.
        ImageProxy.loadImage(requireContext(), args.background, resources.getDimensionPixelSize(R.dimen.marketing_plan_box_width_thumb), resources.getDimensionPixelSize(R.dimen.marketing_plan_box_height_thumb), binding.ivThumb)
        binding.tvTitle.text = args.description
    }

    private fun bindEvent() {
        binding.btNegative.setOnClickListener { navigateBack(it) }
        binding.btPositive.setOnClickListener { navigateToPromotion(it) }
    }

    private fun bindData() {

    }

    companion object {
        /**
         * These are extension functions on the dialog, so they can call findNavController on the
         * instance while staying private to this class.
         */
        private fun MarketingPlanBoxDialog.navigateBack(view: View) {
            // navigateUp pops this dialog's destination off the back stack.
            findNavController().navigateUp()
        }

        private fun MarketingPlanBoxDialog.navigateToPromotion(view: View) {
            findNavController().navigateSafe(WelcomeNavDirections.actionGlobalToInputUserInformationPromotion())
        }
    }

    private fun observerData() {

    }
}
