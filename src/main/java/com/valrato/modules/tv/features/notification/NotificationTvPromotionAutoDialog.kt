/*
 * Shows a full-screen promotion dialog with a title and description taken from its navigation
 * arguments. It closes itself by navigating up when a countdown started in onViewCreated runs out.
 * A main-thread Handler reposts one Runnable each second, and the back key and onDestroyView
 * cancel it. Clicking the logo marks the message as read through NotificationViewModel, then
 * navigates to the url argument, or to a fixed fallback address when that argument is empty.
 */
package com.valrato.modules.tv.features.notification

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.NotificationTvPromotionDialogAutoBinding
import com.valrato.modules.util.Utils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotificationTvPromotionAutoDialog : Hilt_NotificationTvPromotionAutoDialog() {
    /**
     * Arguments are read lazily from the fragment's bundle; showing the dialog without arguments
     * throws on first access.
     */
    private val navArgsLazy = NavArgsLazy(NotificationTvPromotionAutoDialogArgs::class) {
        arguments ?: error("Fragment $this has null arguments")
    }

    private val viewModel by viewModels<NotificationViewModel>()
    private var logoView: RelativeLayout? = null

    private var binding: NotificationTvPromotionDialogAutoBinding? = null
    private val titleView by lazy { logoView?.findViewById<TextView>(R.id.tv_title) }
    private val desView by lazy { logoView?.findViewById<TextView>(R.id.tv_des) }

    /**
     * Counts milliseconds despite its name, lowered by interval on each tick.
     */
    private var remainingSeconds: Int = 0
    private val interval = 1000

    private var handler: Handler? = null
    private var countdownRunnable: Runnable? = null

    private fun startCountdown() {
        // 10 × 1000 = 10000; the first tick runs at once, so the tenth tick reaches 0 and
        // navigates up about nine seconds after start.
        remainingSeconds = 10 * interval
        scheduleCountdown()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Theme_Tv_Dialog_FullScreen_Transparent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setWindowAnimations(R.style.Dialog_Animation)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Neither touching outside nor the back key cancels the dialog.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        dialog.setOnKeyListener { _, keyCode, event ->
            handleKeyAction(keyCode, event.scanCode)
            // Only the key release stops the countdown; returning false leaves the event
            // unconsumed.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                stopCountdown()
            }
            false
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NotificationTvPromotionDialogAutoBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling before the binding is dropped keeps a pending tick from calling navigateUp
        // after the view is gone.
        stopCountdown()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindComponent()
        bindEvent()
    }

    private fun bindComponent() {

        startCountdown()

        // logoView must be set before titleView or desView is first read, because their lazy
        // lookups cache whatever they find at that moment.
        logoView = Utils.safeInflate(binding!!.vtLogo) as RelativeLayout

        // A null or empty value leaves the layout's own text in place.
        if (!navArgsLazy.value.title.isNullOrEmpty()) {
            titleView?.text = navArgsLazy.value.title
        }

        if (!navArgsLazy.value.des.isNullOrEmpty()) {
            desView?.text = navArgsLazy.value.des
        }
    }

    private fun bindEvent() {
        logoView?.setOnClickListener {
            // Marks only this dialog's message as read before leaving.
            viewModel.onUiEvent(NotificationViewModel.UiEvent.MarkReadAllMailBox(listOf(navArgsLazy.value.messageId)))
            findNavController().navigate(Uri.parse(redirectUrl.ifEmpty { "https://tv.example/tai-khoan/lich-su-giao-dich" }))
        }
    }

    private fun scheduleCountdown() {
        if (handler == null) {
            handler = Handler(Looper.getMainLooper())
        }

        // The Runnable is built once and reposts itself through the field, so after stopCountdown
        // nulls it no further tick is posted.
        if (countdownRunnable == null) {
            countdownRunnable = Runnable {
                remainingSeconds -= interval
                if (remainingSeconds <= 0) {
                    findNavController().navigateUp()
                } else {
                    countdownRunnable?.let { handler?.postDelayed(it, 1000) }
                }
            }
        }

        // Clearing pending posts first keeps a second call from running two ticks per second.
        countdownRunnable?.let { handler?.removeCallbacks(it) }

        // A count of zero or less posts nothing.
        if (remainingSeconds > 0) {
            countdownRunnable?.let { handler?.post(it) }
        }
    }

    private fun stopCountdown() {
        countdownRunnable?.let { handler?.removeCallbacks(it) }
        countdownRunnable = null
    }

    /**
     * Empty when the url argument is null, which sends the logo click to the fallback address.
     */
    val redirectUrl: String
        get() =
            navArgsLazy.value.url.orEmpty()

}
