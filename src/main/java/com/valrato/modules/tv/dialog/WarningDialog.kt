/*
 * Shows a full-screen, non-cancelable warning dialog whose texts, button layout and retry
 * countdown come from navArgs. When a message is present, it sends an error tracking event.
 * onCreateView must inflate the binding before onViewCreated fills the views and wires the
 * listeners. Each button and the back key pop the dialog and publish a boolean result under
 * "DialogRequestKey", tagged with navArgs.requestKey. The optional countdown can disable the
 * positive button and click it automatically. onDestroyView drops the binding and cancels the
 * timer.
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
import com.valrato.modules.tracking.model.CommonInfor
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.tv.R
import com.valrato.modules.tv.createIssueId
import com.valrato.modules.tv.databinding.WarningDialogBinding
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.platform.Box
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WarningDialog : Hilt_WarningDialog() {

    private val navArgs : WarningDialogArgs by navArgs()

    @Inject
    lateinit var trackingProxy: TrackingProxy

    @Inject
    lateinit var trackingInfor: Infor

    private var binding: WarningDialogBinding? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Read lazily, on the first tick or finish, and stays null if there is no context at that
     * moment.
     */
    private val retryText: String? by lazy {
        context?.resources?.getString(R.string.text_retry)
    }

    private fun bindComponent() {
        if (!navArgs.title.isNullOrEmpty()) {
            getBinding().tvTitle.text = navArgs.title
        }
        if (!navArgs.message.isNullOrEmpty()) {
            getBinding().tvMessage.text = navArgs.message
            // Kotlin string templates print a null title as "null", so a message "X" with no title
            // is tracked as "null X".
            sendErrorTracking("${navArgs.title} ${navArgs.message}")
        }
        if (!navArgs.titlePosition.isNullOrEmpty()) {
            getBinding().btPositive.text = navArgs.titlePosition
        }
        if (!navArgs.titleNegation.isNullOrEmpty()) {
            getBinding().btNegative.text = navArgs.titleNegation
        }
        if (navArgs.oneButton) {
            Utils.hide(getBinding().btNegative)
        }
        // The countdown starts before the focus logic, which disables the positive button while
        // the timer runs.
        startCountDown()
        updateButtonFocus()
    }

    private fun bindEvent() {
        getBinding().btPositive.setOnClickListener {
            // The result goes out after popping. Listeners tell dialogs apart by the requestKey
            // inside the bundle, because the outer key is always "DialogRequestKey".
            findNavController().navigateUp()
            setFragmentResult(
                "DialogRequestKey", bundleOf(
                    "DialogRequestKey" to navArgs.requestKey,
                    "DialogResult" to true
                )
            )
        }
        getBinding().btNegative.setOnClickListener {
            findNavController().navigateUp()
            setFragmentResult(
                "DialogRequestKey", bundleOf(
                    "DialogRequestKey" to navArgs.requestKey,
                    "DialogResult" to false
                )
            )
        }
    }

    private fun sendErrorTracking(errorCode: String) {
        context?.let { trackingInfor.updateNetMode(Utils.networkType(it)) }
        val moduleId = trackingProxy.moduleId()
        val moduleName = trackingProxy.moduleName()
        val requestUrl = Utils.getRequestUrl()
        val exceptionMessage = Utils.getExceptionMessage()
        val issueId = createIssueId(platform is Box)
        val content = CommonInfor(
            infor = trackingInfor,
            logId = "191",
            appId = moduleId,
            appName = moduleName,
            event = "Error",
            errorCode = errorCode,
            errorMessage = errorCode,
            url = requestUrl,
            exceptionMessage = exceptionMessage,
            issueId = issueId
        )
        trackingProxy.sendEvent(content)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Theme_Tv_Dialog_FullScreen_Transparent)
    }

    /**
     * Back is consumed only on ACTION_UP, and even when canBack is false, so the dialog then
     * cannot be left by back. Back presses use the fixed key "DialogActionBackRequestKey" and
     * carry the caller's key under "DialogRequestKeyForBack". All other keys return false.
     */
    fun onKeyEvent(dialog: WarningDialog, keyCode: Int, event: KeyEvent): Boolean {
        handleKeyAction(keyCode, event.scanCode)
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            if (navArgs.canBack) {
                findNavController().navigateUp()
                setFragmentResult(
                    "DialogRequestKey", bundleOf(
                        "DialogRequestKey" to "DialogActionBackRequestKey",
                        "DialogResult" to true,
                        "DialogRequestKeyForBack" to navArgs.requestKey
                    )
                )
            }
            return true
        }
        return false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setWindowAnimations(R.style.Dialog_Animation)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(false)
            // With cancellation off, back and outside taps do not dismiss the dialog, so back is
            // handled only by the key listener below.
            setCancelable(false)
            setOnKeyListener { _, keyCode, event -> onKeyEvent(this@WarningDialog, keyCode, event) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WarningDialogBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Cancelling the timer stops further ticks. The callbacks also use binding? in case a tick
        // arrives after the view is gone.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindComponent()
        bindEvent()
    }

    private fun updateButtonFocus() {
        // For example, with timeToRetry 5000 and enableButtonWhenCountDown false, focus goes to
        // the negative button if it is visible, and the positive button stays disabled until
        // onFinish.
        if (navArgs.timeToRetry > 0L && !navArgs.enableButtonWhenCountDown) {
            if (getBinding().btNegative.visibility == View.VISIBLE) {
                getBinding().btNegative.requestFocus()
            }
            getBinding().btPositive.isEnabled = false
        } else {
            getBinding().btPositive.requestFocus()
        }
    }

    private fun startCountDown() {
        if (navArgs.timeToRetry > 0L) {
            countDownTimer = object : CountDownTimer(navArgs.timeToRetry, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    binding?.btPositive?.let {
                        // Integer division truncates, so 4300 ms left shows the retry text
                        // followed by "(4s)".
                        it.text = String.format(
                            "%s(%ss)",
                            retryText,
                            millisUntilFinished / 1000L
                        )
                    }
                }

                override fun onFinish() {
                    binding?.btPositive?.let {
                        if (!it.isEnabled) {
                            it.isEnabled = true
                        }
                        it.text = retryText
                        if (navArgs.autoRetry) {
                            // The click runs the positive listener, which navigates up and
                            // publishes a true result.
                            it.performClick()
                        }
                    }
                }
            }
            countDownTimer?.start()
        }
    }

    /**
     * Throws if called outside the span from onCreateView to onDestroyView.
     */
    private fun getBinding(): WarningDialogBinding = binding!!
}
