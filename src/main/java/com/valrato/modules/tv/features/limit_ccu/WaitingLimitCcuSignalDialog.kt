/*
 * Full-screen dialog fragment with a blurred background that only inflates its layout.
 * Cancellation is turned off at both the fragment and dialog level, so neither the back key nor a
 * touch outside closes it. Nothing in this class dismisses it, and it has no buttons, key handling
 * or results.
 */
package com.valrato.modules.tv.features.limit_ccu

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.WaitingLimitCcuSignalDialogBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WaitingLimitCcuSignalDialog : Hilt_WaitingLimitCcuSignalDialog() {

    /**
     * The binding getter throws if _binding is still null, that is, before onCreateView has run.
     */
    private var _binding: WaitingLimitCcuSignalDialogBinding? = null
    private val binding: WaitingLimitCcuSignalDialogBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_TITLE,
            R.style.Theme_Tv_Dialog_FullScreen_BlurBackground
        )
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setWindowAnimations(R.style.Dialog_Animation)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        // Matches isCancelable = false from onCreate at the dialog level, together with
        // setCanceledOnTouchOutside(false).
        dialog.setCancelable(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = WaitingLimitCcuSignalDialogBinding.inflate(inflater, container, false)
        return binding.root
    }
}
