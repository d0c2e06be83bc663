/*
 * Shows a full-screen dialog that cannot be cancelled by touch, taking its message and button text
 * from navigation arguments. It pops itself off the back stack after ten seconds. The button sends
 * a positive result under the "PVD" result key. Back sends a negative result and navigates up, but
 * only when the arguments allow it. The auto-dismiss runnable is posted from onViewCreated and
 * removed on Back and in onDestroyView, so a pending dismiss is dropped once the view goes away.
 */
package com.valrato.modules.tv.preview_video

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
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
import com.valrato.modules.tv.databinding.PreviewVideoWarningDialogBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class PreviewVideoRemindDialog : Hilt_PreviewVideoRemindDialog() {
    private var _binding: PreviewVideoWarningDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private val navArgs by navArgs<PreviewVideoRemindDialogArgs>()
    private val args get() = navArgs
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    private val dismissRunnable by lazy {
        Runnable {
            // isAdded guards against the fragment being detached by the time the delayed post
            // runs.
            if (isAdded) {
                val navController = findNavController()
                // The destination check makes navigateUp pop this dialog and not a screen that has
                // replaced it meanwhile.
                if (navController.currentDestination?.id == R.id.previewVideoRemindDialog) {
                    findNavController().navigateUp()
                }
            }
        }
    }

    private fun setupViews() {
        bindContent()
        scheduleAutoDismiss()
    }

    private fun bindContent() {
        binding.tvContent.text = args.message
        binding.btAction.text = args.titleButton
        binding.btAction.setOnClickListener {
            // The click only publishes a result and does not close the dialog; the listener or the
            // timer must do that.
            setFragmentResult("PVD", bundleOf("PVD_ACTION_RESULT" to "PVD_ACTION_POSITIVE_RESULT"))
        }
    }

    private fun scheduleAutoDismiss() {
        // Removing first keeps at most one pending dismiss if setup runs again, for example after
        // the view is recreated.
        handler.removeCallbacks(dismissRunnable)
        handler.postDelayed(dismissRunnable, TimeUnit.SECONDS.toMillis(10))
    }

    private fun cancelAutoDismiss() {
        handler.removeCallbacks(dismissRunnable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Theme_Tv_Dialog_FullScreen_Transparent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setWindowAnimations(R.style.Dialog_Animation)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            setOnKeyListener { dialog, keyCode, event ->
                handleKeyAction(keyCode, event.scanCode)
                // Only ACTION_UP is handled, so one Back press sends its result once rather than
                // on both down and up.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    if (args.canBack) {
                        cancelAutoDismiss()
                        setFragmentResult("PVD", bundleOf("PVD_ACTION_RESULT" to "PVD_ACTION_NEGATIVE_RESULT"))
                        findNavController().navigateUp()
                    }
                    // Back is consumed even when canBack is false, so in that case Back does
                    // nothing and the dialog stays until the timer or other navigation closes it.
                    return@setOnKeyListener true
                }
                false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = PreviewVideoWarningDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        cancelAutoDismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
}
