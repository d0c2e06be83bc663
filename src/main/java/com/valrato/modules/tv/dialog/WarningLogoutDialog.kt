/*
 * A full-screen dialog that cannot be cancelled shows a title, a message and two buttons taken
 * from its navigation arguments, then reports the user's choice to whoever opened it. Text from
 * WarningLogoutDialogArgs replaces the layout's text only when it is not empty. Each way out
 * (positive button, negative button, release of the back key) first pops the dialog with
 * navigateUp and then publishes a fragment result under the fixed key "DialogRequestKey", tagged
 * with navArgs.requestKey. The view binding exists only between onCreateView and onDestroyView,
 * and every binding access happens inside that window.
 */
package com.valrato.modules.tv.dialog

import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.WarningLogoutDialogBinding
import com.valrato.modules.util.fplay.SharedPreferences
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WarningLogoutDialog : Hilt_WarningLogoutDialog() {

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var trackingInfor: Infor

    @Inject
    lateinit var trackingProxy: TrackingProxy

    private val navArgs by navArgs<WarningLogoutDialogArgs>()
    private var _binding: WarningLogoutDialogBinding? = null
    /**
     * Reading binding before onCreateView or after onDestroyView throws a NullPointerException,
     * because _binding is null then.
     */
    private val binding get() = _binding!!

    private var resultSent = false
    private var countDownTimer: CountDownTimer? = null

    private var autoRetryWhenPlayerError = false

    /**
     * Every WarningLogoutDialogArgs field defaults to "". An argument that was omitted or is null
     * therefore fails its check and leaves the layout's own string in place.
     */
    private fun bindComponent() {
        if (!navArgs.title.isNullOrEmpty()) {
            binding.tvTitle.text = navArgs.title
        }

        if (!navArgs.message.isNullOrEmpty()) {
            binding.tvMessage.text = navArgs.message
        }

        if (!navArgs.titlePosition.isNullOrEmpty()) {
            binding.btPositive.text = navArgs.titlePosition
        }

        if (!navArgs.titleNegation.isNullOrEmpty()) {
            binding.btNegative.text = navArgs.titleNegation
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before onCreateDialog builds the dialog, so the frameless
        // full-screen theme applies to that dialog.
        setStyle(STYLE_NO_FRAME, R.style.Theme_Tv_Dialog_FullScreen)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setWindowAnimations(R.style.Dialog_Animation)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Outside taps and default cancelling are turned off. The dialog closes only through
            // the buttons or this key listener, and each of those sends a result.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            setOnKeyListener { _, keyCode, event ->
                handleKeyAction(keyCode, event.scanCode)
                // Back key release closes the dialog and reports a back action
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Only ACTION_UP is acted on, so one press sends one result. The matching
                    // ACTION_DOWN falls through to false.
                    if (event.action == KeyEvent.ACTION_UP) {
                        resultSent = true
                        findNavController().navigateUp()
                        // The back result puts the constant "DialogActionBackRequestKey" in the
                        // "DialogRequestKey" entry and moves the caller's key to
                        // "DialogRequestKeyForBack". A listener comparing that entry with its own
                        // requestKey therefore will not match a back press.
                        setFragmentResult(
                            "DialogRequestKey",
                            bundleOf(
                                "DialogRequestKey" to "DialogActionBackRequestKey",
                                "DialogResult" to true,
                                "DialogRequestKeyForBack" to navArgs.requestKey
                            )
                        )
                        return@setOnKeyListener true
                    }
                }
                // Other keys, and back key presses that are not releases, return false so the
                // dialog's default key handling still runs.
                false
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = WarningLogoutDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped here so the destroyed view hierarchy is not kept alive. Any
        // countDownTimer is cancelled and cleared with it.
        _binding = null
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both binding steps need _binding, which onCreateView has set by the time this callback
        // runs.
        bindComponent()
        bindEvent()
    }

    private fun bindEvent() {
        binding.apply {
            btPositive.setOnClickListener {
                resultSent = true
                findNavController().navigateUp()
                // A positive result sets both DialogResult and DialogResultExtra to true and
                // forwards the autoRetryWhenPlayerError flag.
                setFragmentResult(
                    "DialogRequestKey",
                    bundleOf(
                        "DialogRequestKey" to navArgs.requestKey,
                        "DialogResult" to true,
                        "DialogResultExtra" to true,
                        "AutoRetryWhenPlayerError" to autoRetryWhenPlayerError
                    )
                )
            }

            btNegative.setOnClickListener {
                resultSent = true
                findNavController().navigateUp()
                // A negative result carries only the caller's requestKey and DialogResult set to
                // false.
                setFragmentResult(
                    "DialogRequestKey",
                    bundleOf(
                        "DialogRequestKey" to navArgs.requestKey,
                        "DialogResult" to false
                    )
                )
            }
        }
    }
}
