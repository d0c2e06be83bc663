/*
 * Shows a full-screen dialog that cannot be cancelled, holding a horizontal row with one clickable
 * item per OTP method passed in the navigation args. Each item is inflated into the row with a
 * label, an icon loaded at a fixed width, and a start margin after the first item. A click posts a
 * fragment result under TAG carrying that item's method name, then navigates up. After each item
 * is added, a task posted to the root re-centres the row once layout has measured it. The view
 * binding exists only between onCreateView and onDestroyView.
 */
package com.valrato.modules.tv.features.login.otp_method

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.LoginOtpTypeItemBinding
import com.valrato.modules.tv.databinding.LoginSelectOtpTypeDialogBinding
import com.valrato.modules.tv.features.login.otp_method.model.LoginOtpType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginSelectOtpTypeDialog : Hilt_LoginSelectOtpTypeDialog() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so reading binding outside that window
     * hits the !! and throws NullPointerException.
     */
    private var _binding: LoginSelectOtpTypeDialogBinding? = null
    val binding: LoginSelectOtpTypeDialogBinding
        get() = _binding!!

    /**
     * Gap put before every item except the first, so the row has no leading gap.
     */
    val itemMargin by lazy {
        resources.getDimensionPixelSize(R.dimen._20sdp)
    }

    /**
     * Passed as the icon load width, and again forced onto the icon's layout width once loading
     * calls back.
     */
    val itemWidth by lazy {
        resources.getDimensionPixelSize(R.dimen._28sdp)
    }

    val args by navArgs<LoginSelectOtpTypeDialogArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before onCreateDialog builds the dialog, or it is not
        // applied.
        setStyle(STYLE_NO_TITLE, R.style.Theme_Tv_Dialog_FullScreen)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setWindowAnimations(R.style.Dialog_Animation)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Both outside touches and cancelling are turned off, so the only exit this class
            // offers is an item click's navigateUp.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = LoginSelectOtpTypeDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindComponent()

    }

    private fun bindComponent() {
        bindHeaderTexts()
        addOtpTypeItems()

    }

    fun addOtpTypeItems() {
        // An empty array adds no items and schedules no centering, so the row stays empty.
        if (args.otpTypes.isEmpty()) return
        args.otpTypes.toList().forEachIndexed { index, otpType ->
            val typeView = LoginOtpTypeItemBinding.inflate(
                LayoutInflater.from(requireContext()), binding.hgvOtpType, false
            )
            typeView.tvOtpTypeName.text = otpType.description

            ImageProxy.loadImage(
                typeView.ivIcon.context,
                otpType.image,
                itemWidth,
                0,
                typeView.ivIcon,
                placeholderId = otpType.placeHolder
            ) {
                typeView.ivIcon.updateLayoutParams {
                    width = itemWidth
                }
            }

            if (otpType.isSuggestMethod) {
                typeView.root.requestFocus()
            }

            // With three items the start margins come out as 0, itemMargin, itemMargin; the margin
            // is set only when the item's params are LinearLayout.LayoutParams.
            if (index > 0) {
                typeView.root.updateLayoutParams {
                    if (this is LinearLayout.LayoutParams) {
                        marginStart = itemMargin
                    }
                }
            }

            typeView.root.setOnClickListener {
                // A listener registered under TAG reads the chosen method name from the
                // ACTION_CHOOSE_OTP_METHOD key before the dialog is popped.
                setFragmentResult(
                    TAG,
                    bundleOf(
                        ACTION_CHOOSE_OTP_METHOD to otpType.methodName
                    )
                )
                findNavController().navigateUp()
            }

            binding.hgvOtpType.addView(typeView.root)

            // This runs once per item, so several centering tasks are queued, and each one
            // measures the row as it stands when it runs.
            scheduleCenterOtpTypeList()
        }
    }

    fun bindHeaderTexts() = with(binding) {
        tvTitle.text = args.title
        tvDescription.text = args.message
    }

    fun scheduleCenterOtpTypeList() {
        // Posting defers the work until after the pending layout pass, when the widths read in
        // centerOtpTypeList are no longer stale.
        binding.root.post {
            centerOtpTypeList()
        }
    }

    // Centers the item row inside its scroll view while it is narrower than the visible area.
    private fun centerOtpTypeList() {
        // The row's parent is cast to HorizontalScrollView and the row's own params to
        // FrameLayout.LayoutParams, so any other layout throws ClassCastException.
        val hgvOtpType = binding.hgvOtpType.parent as HorizontalScrollView

        val scrollWidth = hgvOtpType.width - hgvOtpType.paddingLeft - hgvOtpType.paddingRight
        val horizontalViewWidth = binding.hgvOtpType.width

        if (horizontalViewWidth < scrollWidth) {
            // For example, a scroll view 1000 wide with 40 padding on each side leaves 920; a
            // 600-wide row then gets (920 - 600) / 2 = 160 as its left margin.
            val marginStart = (scrollWidth - horizontalViewWidth) / 2
            binding.hgvOtpType.updateLayoutParams<FrameLayout.LayoutParams> {
                leftMargin = marginStart
            }
        } else {
            binding.hgvOtpType.updateLayoutParams<FrameLayout.LayoutParams> {
                // Resetting to 0 lets a row that has grown wider than the visible area scroll from
                // its true start.
                leftMargin = 0
            }
        }
    }

    companion object {
        const val TAG = "LoginSelectOtpTypeDialog"
        const val ACTION_CHOOSE_OTP_METHOD = "ACTION_CHOOSE_OTP_METHOD"
    }
}
