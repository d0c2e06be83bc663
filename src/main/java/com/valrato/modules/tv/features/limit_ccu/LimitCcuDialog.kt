/*
 * Full-screen, non-cancellable dialog fragment that shows a title and message taken from
 * navigation arguments, with string resources as fallbacks. It offers exit and retry buttons. The
 * back key release, the exit button and the retry button each post a fragment result under TAG
 * with one of three action values, set actionTaken and navigate up. If the fragment stops before
 * any of these happens, onStop dismisses it. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.valrato.modules.tv.features.limit_ccu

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
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.LimitCcuDialogBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Blocking dialog trigger when limit tracking ccu
 */
@AndroidEntryPoint
class LimitCcuDialog : Hilt_LimitCcuDialog() {

    /**
     * Nullable backing field for the view binding. The binding getter throws if it is used before
     * onCreateView or after onDestroyView.
     */
    private var _binding: LimitCcuDialogBinding? = null
    private val binding: LimitCcuDialogBinding get() = _binding!!

    private val navArgs by navArgs<LimitCcuDialogArgs>()
    /**
     * Set to true before every navigateUp so that onStop does not also dismiss a dialog that is
     * already leaving.
     */
    private var actionTaken = false

    /**
     * Lazy because getString needs an attached context. The string is read only when the title
     * argument is empty.
     */
    private val defaultTitle by lazy {
        getString(R.string.text_reach_limit_stream_title)
    }

    private val defaultMessage by lazy {
        getString(R.string.text_reach_limit_stream_description)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_TITLE,
            R.style.Theme_Tv_Dialog_FullScreen_LimitCcuBackground
        )
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.window?.setWindowAnimations(R.style.Dialog_Animation)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // Every key event is first passed to handleKeyAction with its key code and scan code. Back
        // is consumed on both press and release, so the dialog's default back handling never runs.
        // The result is sent only on ACTION_UP, so one press gives one result. All other keys
        // return false and fall through to default handling.
        dialog.setOnKeyListener { _, keyCode, event ->
            handleKeyAction(keyCode, event.scanCode)
            when {
                (keyCode == KeyEvent.KEYCODE_BACK) -> {
                    if (event.action == KeyEvent.ACTION_UP) {
                        actionTaken = true
                        findNavController().navigateUp()
                        setFragmentResult(TAG, bundleOf(ACTION_RESULT to ACTION_BACK_RESULT))
                    }
                    return@setOnKeyListener true
                }

                else -> {
                    return@setOnKeyListener false
                }
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = LimitCcuDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * Closes the dialog when it stops, for example when the app is sent to the background, if the
     * user made no choice. dismissAllowingStateLoss is used because the fragment's state may
     * already be saved by the time onStop runs.
     */
    override fun onStop() {
        super.onStop()
        if (!actionTaken) {
            dismissAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUi()
    }

    private fun setupUi() {
        bindContent()
    }

    private fun bindContent() {
        with(binding) {
            // ifEmpty falls back to the resources when the argument is "". Arguments built with
            // defaults, such as LimitCcuDialogArgs(), therefore show defaultTitle and
            // defaultMessage.
            tvTitle.text = navArgs.title.ifEmpty { defaultTitle }
            tvDescription.text = navArgs.message.ifEmpty { defaultMessage }

            btnExit.apply {
                // For live TV the exit button shows the schedule label; otherwise it shows the
                // plain exit label. Both labels use the same click handler.
                text = if (navArgs.isLiveTV) {
                    getString(R.string.all__text_go_schedule)
                } else {
                    getString(R.string.text_exit)
                }
                setOnClickListener {
                    onExitClicked(it)
                }
            }
            btnRetry.apply {
                setOnClickListener {
                    onRetryClicked(it)
                }
            }
        }
    }

    /**
     * The result is set before navigating, so the listener registered for TAG receives
     * ACTION_NEGATIVE_RESULT under the ACTION_RESULT key.
     */
    private fun onExitClicked(view: View) {
        setFragmentResult(TAG, bundleOf(ACTION_RESULT to ACTION_NEGATIVE_RESULT))
        actionTaken = true
        findNavController().navigateUp()
    }

    private fun onRetryClicked(view: View) {
        setFragmentResult(TAG, bundleOf(ACTION_RESULT to ACTION_POSITIVE_RESULT))
        actionTaken = true
        findNavController().navigateUp()
    }

    /**
     * TAG is also the fragment-result request key, and ACTION_RESULT is the bundle key. The three
     * ACTION_*_RESULT strings are the only values this dialog sends.
     */
    companion object {
        const val TAG = "LimitCcuDialog"
        const val ACTION_RESULT = "ACTION_RESULT"
        const val ACTION_BACK_RESULT = "ACTION_BACK_RESULT"
        const val ACTION_POSITIVE_RESULT = "ACTION_POSITIVE_RESULT"
        const val ACTION_NEGATIVE_RESULT = "ACTION_NEGATIVE_RESULT"
    }
}
