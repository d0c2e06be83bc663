/*
 * Shows a full-screen, non-cancelable TV confirmation dialog whose texts, button layout, initial
 * focus and back behaviour come from navigation arguments. It reports the user's choice to other
 * fragments as a fragment result under "DialogRequestKey". The view binding exists only between
 * onCreateView and onDestroyView, and onViewCreated fills the views and wires the buttons in that
 * window. Every exit pops the dialog with navigateUp and posts a bundle that carries the caller's
 * requestKey, so one listener can tell several dialogs apart.
 */
package com.valrato.modules.tv.user_profile.management_code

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
import com.valrato.modules.tv.databinding.ManagementCodeWarningDialogBinding
import com.valrato.modules.util.Utils

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ManagementCodeWarningDialog : Hilt_ManagementCodeWarningDialog() {

    /**
     * The navArgs delegate parses the fragment arguments lazily on first access, so read it only
     * once arguments are attached.
     */
    private val args: ManagementCodeWarningDialogArgs by navArgs()

    private var binding: ManagementCodeWarningDialogBinding? = null
    /**
     * Throws NullPointerException if called before onCreateView or after onDestroyView, so use it
     * only while the view exists.
     */
    fun getBinding() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Theme_Tv_Dialog_FullScreen_Transparent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) = super.onCreateDialog(savedInstanceState).also {
        it.window?.setWindowAnimations(R.style.Dialog_Animation)
        it.requestWindowFeature(Window.FEATURE_NO_TITLE)
        it.setCanceledOnTouchOutside(false)
        // Outside touches and the system cancel are both blocked, which leaves the key listener
        // below as the only back route out.
        it.setCancelable(false)

        it.setOnKeyListener { _, keyCode, event ->
            handleKeyAction(keyCode, event.scanCode)
            // Reacts only on ACTION_UP and consumes the back key whether or not leaving is
            // allowed, so with canBack false a back press does nothing.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                if (args.canBack) {
                    // A back press uses a fixed action marker as the request key and moves the
                    // caller's requestKey to its own entry, so listeners can tell it apart from a
                    // button choice.
                    setFragmentResult("DialogRequestKey", bundleOf(
                        "DialogRequestKey" to "DialogActionBackRequestKey",
                        "DialogResult" to true,
                        "DialogRequestKeyForBack" to args.requestKey,
                    ))
                    findNavController().navigateUp()
                }
                true
            } else {
                false
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ManagementCodeWarningDialogBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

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
        // A null or empty argument keeps the layout's own text, and a missing argument arrives as
        // "" and keeps it too.
        if (!args.title.isNullOrEmpty()) getBinding().tvTitle.text = args.title
        if (!args.message.isNullOrEmpty()) getBinding().tvMessage.text = args.message
        if (!args.titlePosition.isNullOrEmpty()) getBinding().btPositive.text = args.titlePosition
        if (!args.titleNegation.isNullOrEmpty()) getBinding().btNegative.text = args.titleNegation
        if (args.oneButton) Utils.hide(getBinding().btNegative)
        // With the default isFocusPosition true, D-pad focus starts on the positive button.
        if (args.isFocusPosition) getBinding().btPositive.requestFocus()
        else getBinding().btNegative.requestFocus()
    }

    private fun bindEvent() {
        getBinding().run {
            btPositive.setOnClickListener { sendPositiveResult() }
            btNegative.setOnClickListener { sendNegativeResult() }
        }
    }

    private fun ManagementCodeWarningDialog.sendPositiveResult() {
        findNavController().navigateUp()
        setFragmentResult("DialogRequestKey", bundleOf(
            "DialogRequestKey" to args.requestKey,
            "DialogResult" to true,
        ))
    }

    /**
     * Same as sendPositiveResult except DialogResult is false, so a listener separates the two
     * answers by that boolean under the same requestKey.
     */
    private fun ManagementCodeWarningDialog.sendNegativeResult() {
        findNavController().navigateUp()
        setFragmentResult("DialogRequestKey", bundleOf(
            "DialogRequestKey" to args.requestKey,
            "DialogResult" to false,
        ))
    }
}
