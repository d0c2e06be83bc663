/*
 * Shows a full-screen transparent dialog that slides its contents up from the bottom of the
 * screen, then closes itself by sliding them back down and navigating up. When the view is created
 * it wires the two buttons, sends RefreshRemindDate to the remind handler, plays the enter
 * animation and starts a 15-second timer. When that timer finishes, it triggers the same animated
 * dismissal as the close button. Any key routed to the dialog cancels the timer, so the dialog no
 * longer closes on its own. Only the action button sends a fragment result, and only after the
 * exit animation ends and navigateUp has run.
 */
package com.valrato.modules.tv.sport

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.SportInteractiveFragmentRemindBinding
import com.valrato.modules.tv.isDebugModeSportInteractiveRemindHandler
import com.valrato.modules.tv.sport.proxy.SportInteractiveRemindHandler
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.PlatformConfig
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class SportInteractiveRemindDialog : Hilt_SportInteractiveRemindDialog() {

    @Inject
    lateinit var platformConfig: PlatformConfig

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    private var _binding: SportInteractiveFragmentRemindBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView; the view code below uses
     * _binding?. instead, so it does nothing once the view is gone.
     */
    private val binding: SportInteractiveFragmentRemindBinding
        get() = _binding!!

    /**
     * The handler is built on first access to remindHandler, which happens in initRemindHandler
     * after injection has filled platformConfig.
     */
    private val handlerLazy = lazy {
        createRemindHandler()
    }

    private val remindHandler: SportInteractiveRemindHandler
        get() = handlerLazy.value

    private var animatorSet: AnimatorSet? = null
    /**
     * Cancelled and cleared in onStop and on any dialog key, so a stopped screen never fires the
     * auto-close.
     */
    private var countDownTimer: CountDownTimer? = null

    private fun setupViews() {
        _binding?.btClose?.setOnClickListener(::onCloseClick)
        _binding?.btAction?.setOnClickListener(::onActionClick)
        initRemindHandler()
        playEnterAnimation()
        startCloseTimer()
    }

    private fun onCloseClick(v: View) {
        dismissAnimated()
    }

    private fun onActionClick(v: View) {
        // The result is set from the exit animation's end callback, so a listener gets it only as
        // the dialog is leaving.
        dismissAnimated {
            sendRemindResult()
        }
    }

    private fun sendRemindResult() {
        // The bundle stores the remind request key as a value under the same "DialogRequestKey"
        // key that the result is sent with.
        setFragmentResult(
            "DialogRequestKey",
            bundleOf("DialogRequestKey" to "SportInteractiveRemindRequestKey")
        )
    }

    /**
     * Returning false leaves the key unconsumed, so the dialog's default key handling still runs
     * after handleKeyAction.
     */
    private fun onDialogKey(di: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        handleKeyAction(keyCode, event.scanCode)
        countDownTimer?.cancel()
        countDownTimer = null
        return false
    }

    private fun createRemindHandler(): SportInteractiveRemindHandler {
        return SportInteractiveRemindHandler(
            isDebugModeSportInteractiveRemindHandler(platformConfig)
        )
    }

    /**
     * The listener is set before RefreshRemindDate is sent, so any callback the handler makes for
     * that action reaches it. Each refreshRequest call builds a new Request from
     * sharedPreferences, and refreshRemindDate always returns false.
     */
    private fun initRemindHandler() {
        // canShow() keeps the interface's default implementation
        remindHandler.setEventsListener(object : SportInteractiveRemindHandler.EventsListener {
            override fun refreshRequest(): SportInteractiveRemindHandler.Request =
                SportInteractiveRemindHandler.Request(sharedPreferences)


            override fun refreshRemindDate() = false
        })
        remindHandler.sendAction(SportInteractiveRemindHandler.Action.RefreshRemindDate)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NO_TITLE,
            R.style.Theme_Tv_Dialog_FullScreen_Transparent
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setWindowAnimations(R.style.Dialog_Animation)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // With both set to false, neither a touch outside nor the back key cancels the dialog;
        // dismissAnimated closes it instead.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setOnKeyListener(::onDialogKey)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SportInteractiveFragmentRemindBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * startCloseTimer runs only from setupViews, so after a stop the timer restarts only if the
     * view is recreated.
     */
    override fun onStop() {
        super.onStop()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun playEnterAnimation() {
        // The contents start one screen height below their place, for example 1920 px on a display
        // 1920 pixels tall. Over 500 ms they rise to translationY 1 while alpha fades in from 0 to
        // 1.
        val height = requireContext().resources.displayMetrics.heightPixels * 1f
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(_binding?.llContents, "alpha", 0f, 1f),
            ObjectAnimator.ofFloat(_binding?.llContents, "translationY", height, 1f)
        )
        animatorSet.duration = 500
        animatorSet.start()
    }

    private fun dismissAnimated(onEnd: () -> Unit = {}) {
        // While an exit animation is running, later calls return early, so a button press and the
        // timer finishing cannot both call navigateUp.
        if (animatorSet?.isStarted == true) return
        val height = requireContext().resources.displayMetrics.heightPixels * 1f
        val set = AnimatorSet()
        set.playTogether(
            ObjectAnimator.ofFloat(_binding?.llContents, "alpha", 1f, 0f),
            ObjectAnimator.ofFloat(_binding?.llContents, "translationY", 1f, height)
        )
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            // navigateUp runs before onEnd, so the fragment result in onActionClick is set after
            // the dialog has been popped.
            override fun onAnimationEnd(animator: Animator) {
                findNavController().navigateUp()
                onEnd()
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

        })
        set.duration = 500
        this.animatorSet = set
        set.start()
    }

    // Closes the dialog automatically after 15 seconds without key input
    private fun startCloseTimer() {
        // Cancels any earlier timer, so a repeated setupViews never leaves two timers running.
        countDownTimer?.cancel()
        // Counts 15 000 ms in 1 000 ms ticks; onTick does nothing, so only onFinish has an effect.
        countDownTimer = object : CountDownTimer(TimeUnit.SECONDS.toMillis(15), 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                dismissAnimated()
            }
        }
        countDownTimer?.start()
    }
}
