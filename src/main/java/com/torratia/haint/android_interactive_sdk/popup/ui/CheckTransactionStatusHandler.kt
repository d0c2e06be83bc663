/*
 * Polls a transaction's status, either by transaction id or by QR code id, through
 * AdsInteractiveViewModel and reports the outcome to a CheckTransactionListener. A start method
 * stores the id and builds a delay handler whose callback runs the matching check. Each check
 * stops that handler, sends the request, and re-arms the handler only when the response says to
 * keep waiting or reports a problem. Separately, a CountDownTimer reports the seconds left and,
 * when it finishes, opens a 30-second timeout handler. When a timeout handler fires it sets
 * isTimeoutReported, which makes both observers drop any later response until a start method
 * clears it.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui

import android.content.Context
import android.os.CountDownTimer

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.torratia.haint.android_interactive_sdk.R
import com.torratia.haint.android_interactive_sdk.popup.IDelayHandler
import com.torratia.haint.android_interactive_sdk.popup.remote.response.CheckTransactionStatusByQrCodeResponse
import com.torratia.haint.android_interactive_sdk.popup.remote.response.CheckTransactionStatusResponse
import com.torratia.haint.android_interactive_sdk.popup.utils.ResourceProxy
import com.torratia.haint.android_interactive_sdk.popup.utils.ViewUtils
import com.torratia.haint.android_interactive_sdk.popup.view_model.AdsInteractiveViewModel

import java.util.concurrent.TimeUnit

/**
 * transactionId and qrCodeId default to empty, and the check methods send nothing until a start
 * method sets them. The lifecycle overrides run only if a caller adds this instance as an
 * observer; this class registers only its delay handlers.
 */
class CheckTransactionStatusHandler(
    val context: Context?,
    private val adsInteractiveViewModel: AdsInteractiveViewModel,
    private val viewLifecycleOwner: LifecycleOwner,
    var checkTransactionListener: CheckTransactionListener? = null,
    private var timeOutRetryCheckTransactionHandlerListener: TimeOutRetryCheckTransactionHandlerListener? = null,
    private var transactionId: String = "",
    private var qrCodeId: String = "",
): DefaultLifecycleObserver {
    /**
     * Drives polling: its callback runs the check for the id last given to a start method. Each
     * start call with a positive interval stops it and replaces it.
     */
    internal var checkStatusHandler: IDelayHandler? = null

    private var timeIntervalCheckStatusInSecond: Long = 0L

    /**
     * Reports remaining seconds through onCountDown; cancelled on a final success or failure, in
     * onStop, and before a new countdown starts.
     */
    internal var timeoutCountDown: CountDownTimer? = null

    /**
     * Fires the timeout action chosen in startTimeOutHandler; stopped on a final success or
     * failure so no timeout is reported after the result.
     */
    internal var timeoutStatusHandler: IDelayHandler? = null

    /**
     * Set once a timeout has been reported; status responses that arrive later are ignored.
     */
    private var isTimeoutReported = false

    /**
     * Message from the latest status response, cleared before each new check so an older message
     * is not passed to the retry timeout.
     */
    private var messageFromTransactionCheck = ""

    private fun cancelTimeOutCountDown(){
        ViewUtils.logData("cancelTimeOutCountDown")
        timeoutCountDown?.cancel()
    }

    /**
     * Falls back to the default timeout warning when no message has arrived, and to an empty
     * string if context is null.
     */
    private fun getMessageFromTransactionCheck(): String {
        return messageFromTransactionCheck.ifEmpty { context?.getString(R.string.text_warning_check_transaction_timeout_default) ?: "" }
    }

    /**
     * Normal timeouts go to checkTransactionListener.timeout(); retry timeouts go to the retry
     * listener with the last server message. Because the interface is not sealed, any other
     * implementation takes no action here.
     */
    private fun processTimeOutNextAction(type: StartTimeOutHandlerType){
        when(type){
            is StartTimeOutHandlerType.StartTimeOutHandlerNormal -> {
                checkTransactionListener?.timeout()
            }
            is StartTimeOutHandlerType.StartTimeOutHandlerRetry -> {
                timeOutRetryCheckTransactionHandlerListener?.timeOutRetryCheckTransactionHandlerListener(
                    getMessageFromTransactionCheck()
                )
            }
        }
    }

    private fun resetMessageFromTransactionCheck() {
        messageFromTransactionCheck = ""
    }

    internal fun updateMessageFromTransactionCheck(messageFromTransactionCheck: String) {
        this.messageFromTransactionCheck = messageFromTransactionCheck
    }

    /**
     * Stops only the timeout handler; the countdown and polling keep running.
     */
    fun cancelCheckTimeout() {
        timeoutStatusHandler?.stop()
    }

    /**
     * Also clears the stored message, so getMessageFromTransactionCheck returns the default until
     * the next response sets one.
     */
    fun cancelCheckTransactionStatus() {
        checkStatusHandler?.stop()
        resetMessageFromTransactionCheck()
    }

    fun checkTransactionStatus() {
        // The handler is stopped before the request and started again only from the response
        // callbacks, so it is re-armed only after a response arrives.
        cancelCheckTransactionStatus()
        // With no id nothing is requested, and polling stays stopped because the handler was
        // stopped just above.
        if(transactionId.isEmpty()){
            return
        }
        // The func callback receives observable data and registers an observer on it that is tied
        // to viewLifecycleOwner.
        adsInteractiveViewModel.checkTransactionStatus(
            transactionId = transactionId,
            func = {
                it.observe(viewLifecycleOwner){ data ->
                    if (isTimeoutReported) return@observe
                    // The first callback, which receives a message, re-arms polling so the check
                    // is tried again; the second reports loading to the listener.
                    ResourceProxy(
                        data,
                        { message ->
                            checkStatusHandler?.start()
                            ViewUtils.logData("checkTransactionStatus -> onErrorFunc -> ${message}")
                        },
                        {
                            checkTransactionListener?.loading()
                            ViewUtils.logData("checkTransactionStatus -> onLoadingFunc")
                        },
                        {

                        },
                        {

                        },
                        { checkTransactionStatusResponse ->
                            ViewUtils.logData("checkTransactionStatus -> onServerDataFunc -> ${checkTransactionStatusResponse}")
                            // Stored even when empty, which makes the retry timeout fall back to
                            // the default warning.
                            updateMessageFromTransactionCheck(checkTransactionStatusResponse.message ?: "")
                            // Any statusCode other than 200, such as 500, keeps polling instead of
                            // ending the check.
                            if(checkTransactionStatusResponse.statusCode != 200){
                                checkStatusHandler?.start()
                            }
                            else{
                                // 1: still waiting (also when missing or not a number), 4: success, anything else: failure
                                when(checkTransactionStatusResponse.status?.toIntOrNull() ?: 1){
                                    1 ->{
                                        checkStatusHandler?.start()
                                    }
                                    // Notifies first, then stops polling, the timeout handler and
                                    // the countdown, so neither a later check nor a timeout
                                    // follows the success.
                                    4 ->{
                                        checkTransactionListener?.checkStatusSuccess(checkTransactionStatusResponse)
                                        checkStatusHandler?.stop()
                                        timeoutStatusHandler?.stop()
                                        timeoutCountDown?.cancel()
                                    }
                                    else ->{
                                        // For example, status "3" with an empty message reports
                                        // the default preorder error string; polling, the timeout
                                        // handler and the countdown then stop just as on success.
                                        checkTransactionListener?.apiError((checkTransactionStatusResponse.message ?: "").ifEmpty {
                                            context?.getString(R.string.error_message_preorder_default) ?: ""
                                        })
                                        checkStatusHandler?.stop()
                                        timeoutStatusHandler?.stop()
                                        timeoutCountDown?.cancel()
                                    }
                                }
                            }
                        },
                        {

                        }
                    ).process()
                }
            },
            lifeCycleOwner = viewLifecycleOwner
        )
    }

    /**
     * Same flow as checkTransactionStatus but keyed by qrCodeId, and success is reported through
     * checkStatusSuccessByQrCode.
     */
    fun checkTransactionStatusByQrCode() {
        cancelCheckTransactionStatus()
        if(qrCodeId.isEmpty()){
            return
        }
        adsInteractiveViewModel.checkTransactionStatusByQrCode(
            qrCodeId = qrCodeId,
            func = {
                it.observe(viewLifecycleOwner){ data ->
                    if (isTimeoutReported) return@observe
                    ResourceProxy(
                        data,
                        { message ->
                            checkStatusHandler?.start()
                            ViewUtils.logData("checkTransactionStatus -> onErrorFunc -> ${message}")
                        },
                        {
                            checkTransactionListener?.loading()
                            ViewUtils.logData("checkTransactionStatus -> onLoadingFunc")
                        },
                        {

                        },
                        {

                        },
                        { checkTransactionStatusByQrCodeResponse ->
                            ViewUtils.logData("checkTransactionStatus -> onServerDataFunc -> ${checkTransactionStatusByQrCodeResponse}")
                            updateMessageFromTransactionCheck(checkTransactionStatusByQrCodeResponse.message ?: "")
                            // Any statusCode other than 200 keeps polling, as in the
                            // transaction-id check.
                            if(checkTransactionStatusByQrCodeResponse.statusCode != 200){
                                checkStatusHandler?.start()
                            }
                            else{
                                // 1: still waiting (also when missing or not a number), 4: success, anything else: failure
                                when(checkTransactionStatusByQrCodeResponse.status?.toIntOrNull() ?: 1){
                                    1 ->{
                                        checkStatusHandler?.start()
                                    }
                                    4 ->{
                                        checkTransactionListener?.checkStatusSuccessByQrCode(checkTransactionStatusByQrCodeResponse)
                                        checkStatusHandler?.stop()
                                        timeoutStatusHandler?.stop()
                                        timeoutCountDown?.cancel()
                                    }
                                    else ->{
                                        checkTransactionListener?.apiError((checkTransactionStatusByQrCodeResponse.message ?: "").ifEmpty {
                                            context?.getString(R.string.error_message_preorder_default) ?: ""
                                        })
                                        checkStatusHandler?.stop()
                                        timeoutStatusHandler?.stop()
                                        timeoutCountDown?.cancel()
                                    }
                                }
                            }
                        },
                        {

                        }
                    ).process()
                }
            },
            lifeCycleOwner = viewLifecycleOwner
        )
    }

    /**
     * Every lifecycle hook except onStop only logs.
     */
    override fun onCreate(owner: LifecycleOwner) {
        ViewUtils.logData("startTimeOutHandler -> onCreate")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        ViewUtils.logData("startTimeOutHandler -> onDestroy")
    }

    override fun onPause(owner: LifecycleOwner) {
        ViewUtils.logData("startTimeOutHandler -> onPause")
    }

    override fun onResume(owner: LifecycleOwner) {
        ViewUtils.logData("startTimeOutHandler -> onResume")
    }

    override fun onStart(owner: LifecycleOwner) {
        ViewUtils.logData("startTimeOutHandler -> onStart")
    }

    override fun onStop(owner: LifecycleOwner) {
        ViewUtils.logData("startTimeOutHandler -> onStop")
        // Only the countdown is cancelled here; polling and the timeout handler are untouched, and
        // a later onStart does not restart the countdown.
        cancelTimeOutCountDown()
    }

    /**
     * Resets isTimeoutReported so responses are handled again after an earlier timeout. An
     * interval of 5 gives a 5000 ms delay; an interval of 0 or less stops polling and sends no
     * request.
     */
    fun startCheckTransactionStatus(
        transactionId: String,
        timeIntervalCheckStatusInSecond: Long
    ) {
        ViewUtils.logData("startCheckTransactionStatus -> transactionId: $transactionId, timeIntervalCheckStatusInSecond -> $timeIntervalCheckStatusInSecond ")
        this.transactionId = transactionId
        isTimeoutReported = false
        this.timeIntervalCheckStatusInSecond = timeIntervalCheckStatusInSecond
        // Stops the previous handler before its reference is replaced, since afterwards it could
        // no longer be reached to stop it.
        this.checkStatusHandler?.stop()

        if (timeIntervalCheckStatusInSecond > 0) {
            this.checkStatusHandler =
                IDelayHandler(TimeUnit.SECONDS.toMillis(timeIntervalCheckStatusInSecond)).also {
                    viewLifecycleOwner.lifecycle.addObserver(it)
                    it.setCallback(object : IDelayHandler.Callback {
                        override fun onSuccess() {
                            checkTransactionStatus()
                        }
                    })
                }
            // The first check runs at once; later ones come from the handler callback.
            checkTransactionStatus()
        }
    }

    /**
     * Same as startCheckTransactionStatus for a QR code id. Both share checkStatusHandler, so
     * starting one replaces polling started by the other.
     */
    fun startCheckTransactionStatusByQrCode(
        qrCodeId: String,
        timeIntervalCheckStatusInSecond: Long
    ) {
        ViewUtils.logData("startCheckTransactionStatusByQrCode -> qrCodeId: $qrCodeId, timeIntervalCheckStatusInSecond -> $timeIntervalCheckStatusInSecond ")
        this.qrCodeId = qrCodeId
        isTimeoutReported = false
        this.timeIntervalCheckStatusInSecond = timeIntervalCheckStatusInSecond
        this.checkStatusHandler?.stop()

        if (timeIntervalCheckStatusInSecond > 0) {
            this.checkStatusHandler =
                IDelayHandler(TimeUnit.SECONDS.toMillis(timeIntervalCheckStatusInSecond)).also {
                    viewLifecycleOwner.lifecycle.addObserver(it)
                    it.setCallback(object : IDelayHandler.Callback {
                        override fun onSuccess() {
                            checkTransactionStatusByQrCode()
                        }
                    })
                }
            checkTransactionStatusByQrCode()
        }
    }

    /**
     * Counts down timeoutInSecond in 1-second ticks; a value of 0 or less cancels any running
     * countdown and starts none.
     */
    fun startTimeOutCountDown(
        timeoutInSecond: Long,
        requireAutoPlusTimeOut: Boolean = false
    ){
        timeoutCountDown?.cancel()
        if (timeoutInSecond > 0) {
            timeoutCountDown = object : CountDownTimer(TimeUnit.SECONDS.toMillis(timeoutInSecond), 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    ViewUtils.logData("startTimeOutCountDown -> onTick -> ${millisUntilFinished}")
                    // MILLISECONDS.toSeconds truncates, so 29,400 ms remaining is reported as 29.
                    checkTransactionListener?.onCountDown(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))
                }

                override fun onFinish() {
                    ViewUtils.logData("startTimeOutCountDown -> onFinish")
                    // -1 tells the listener that the countdown has ended.
                    checkTransactionListener?.onCountDown(-1)
                    // With requireAutoPlusTimeOut set, polling continues through the 30-second
                    // retry window, so a late success can still end the check before the retry
                    // timeout fires.
                    if(!requireAutoPlusTimeOut){
                        checkStatusHandler?.stop()
                    }
                    // retry window after the countdown ends
                    startTimeOutHandler(
                        timeoutInSecond = 30L,
                        startTimeOutHandlerType = StartTimeOutHandlerType.StartTimeOutHandlerRetry
                    )
                }

            }.also { it.start() }
        }
    }

    /**
     * Stops the previous timeout handler first, so at most one timeout is pending; a value of 0 or
     * less leaves none. For example, 30 becomes a 30000 ms delay.
     */
    fun startTimeOutHandler(
        timeoutInSecond: Long,
        startTimeOutHandlerType: StartTimeOutHandlerType = StartTimeOutHandlerType.StartTimeOutHandlerNormal
    ) {
        ViewUtils.logData("startTimeOutHandler -> ${timeoutInSecond}")

        timeoutStatusHandler?.stop()

        if (timeoutInSecond > 0) {
            this.timeoutStatusHandler =
                IDelayHandler(TimeUnit.SECONDS.toMillis(timeoutInSecond)).also {
                    viewLifecycleOwner.lifecycle.addObserver(it)
                    it.setCallback(object : IDelayHandler.Callback {
                        override fun onSuccess() {
                            ViewUtils.logData("startTimeOutHandler -> onSuccess")
                            // Set before notifying, so any response delivered afterwards is
                            // ignored by both observers until a start method resets it.
                            isTimeoutReported = true
                            checkStatusHandler?.stop()
                            processTimeOutNextAction(startTimeOutHandlerType)
                        }
                    })
                }
            timeoutStatusHandler?.start()
        }
    }

    /**
     * All methods have empty defaults, so an implementer overrides only the events it needs.
     * onCountDown receives whole seconds left, or -1 when the countdown finishes.
     */
    interface CheckTransactionListener {
        fun loading() {}
        fun apiError(data: String) {}
        fun timeout() {}
        fun checkStatusSuccess(checkTransactionStatusResponse: CheckTransactionStatusResponse) {}
        fun checkStatusSuccessByQrCode(checkTransactionStatusByQrCodeResponse: CheckTransactionStatusByQrCodeResponse) {}
        fun onCountDown(seconds: Long){}
    }

    /**
     * Receives the last server message, or the default timeout warning, when a retry timeout
     * fires.
     */
    fun interface TimeOutRetryCheckTransactionHandlerListener {
        fun timeOutRetryCheckTransactionHandlerListener(
            messageCheckTransactionFromServer: String
        )
    }

    /**
     * Selects what happens when a timeout handler fires: Normal calls timeout(), Retry calls the
     * retry listener.
     */
    interface StartTimeOutHandlerType {
        object StartTimeOutHandlerNormal: StartTimeOutHandlerType
        object StartTimeOutHandlerRetry: StartTimeOutHandlerType
    }
}
