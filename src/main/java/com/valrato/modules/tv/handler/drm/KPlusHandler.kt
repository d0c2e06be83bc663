/*
 * Schedules revalidation for one stream. update stores the latest validation result, checkStream
 * turns it into a Response, and start posts validateRunnable on the main thread after a delay
 * taken from the stored expiry or revalidation span. The state set by update must be in place
 * before checkStream, because both the branch taken and the delay read it. While no drm is stored,
 * the runnable and the error calls do nothing. Each start cancels the pending run, so only one
 * validation is queued at a time.
 */
package com.valrato.modules.tv.handler.drm

import android.os.Handler
import android.os.Looper
import com.valrato.modules.util.fplay.log.Logger
import java.util.concurrent.TimeUnit

class KPlusHandler {
    private var streamState = 0
    private var resultCode = 0
    private var expirySeconds = 0L
    private var revalidateSpanTime = 0L
    private var drm: KPlusDrm? = null

    private var urlTrailer = ""
    private var paymentTitle = ""
    private var paymentMessage = ""
    private var paymentBackground = ""
    private var paymentButtonPositiveText = ""
    private var paymentButtonNegativeText = ""
    private var paymentPlanId = ""

    private val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }
    private val validateRunnable by lazy {
        Runnable {
            drm?.validateStream()
        }
    }

    fun checkStream(): Response {
        Logger.debug("KplusHandler -> CheckStream -> [$this]")
        // A streamState of 1 plays at once and schedules against the expiry, whatever resultCode
        // holds.
        if (streamState == 1) {
            start()
            return Response.Play
        }
        return when (resultCode) {
            // Code 4 cancels revalidation and hands the stored payment texts to drm.
            4 -> {
                stop()
                drm?.errorExpired(
                    urlTrailer,
                    paymentTitle,
                    paymentMessage,
                    paymentBackground,
                    paymentButtonPositiveText,
                    paymentButtonNegativeText,
                    paymentPlanId
                )
                Response.Error.Expired
            }

            // Code 5 waits revalidateSpanTime seconds instead of timing from the expiry.
            5 -> {
                start(true)
                Response.Play
            }

            6 -> {
                stop()
                drm?.errorPolicy()
                Response.Error.Policy
            }

            else -> {
                start(false)
                Response.Play
            }
        }
    }

    fun start(useRevalidateSpanTime: Boolean = false) {
        stop()
        // The delay is the distance in seconds between now and expirySeconds, in either direction:
        // with now at 1000, an expiry of 1600 gives 600 s and an expiry of 900 gives 100 s.
        val delayTimeInSecond = if (useRevalidateSpanTime) revalidateSpanTime
        else {
            val now = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
            if (now > expirySeconds) now - expirySeconds
            else expirySeconds - now
        }
        // A zero or negative delay, for example an expiry equal to now or a span of 0, falls back
        // to 1800 s (30 minutes).
        val realDelayTime =
            if (delayTimeInSecond <= 0) TimeUnit.MINUTES.toSeconds(30L)
            else delayTimeInSecond
        mainHandler.postDelayed(validateRunnable, TimeUnit.SECONDS.toMillis(realDelayTime))
        Logger.debug("KplusHandler -> StartHandler -> Result: [useRevalidateSpanTime: $useRevalidateSpanTime, delayTime: ${realDelayTime}s]")
    }

    fun stop() {
        Logger.debug("KplusHandler -> StopHandler")
        mainHandler.removeCallbacks(validateRunnable)
    }

    fun update(
        streamState: Int,
        resultCode: Int,
        expirySeconds: Long,
        revalidateSpanTime: Long,
        drm: KPlusDrm,
        urlTrailer: String,
        paymentTitle: String,
        paymentMessage: String,
        paymentBackground: String,
        paymentButtonPositiveText: String,
        paymentButtonNegativeText: String,
        paymentPlanId: String
    ) {
        this.streamState = streamState
        this.resultCode = resultCode
        this.expirySeconds = expirySeconds
        this.revalidateSpanTime = revalidateSpanTime
        this.drm = drm
        this.urlTrailer = urlTrailer
        this.paymentTitle = paymentTitle
        this.paymentMessage = paymentMessage
        this.paymentBackground = paymentBackground
        this.paymentButtonPositiveText = paymentButtonPositiveText
        this.paymentButtonNegativeText = paymentButtonNegativeText
        this.paymentPlanId = paymentPlanId
    }

    sealed interface Response {
        object Play: Response
        sealed interface Error : Response {
            object Policy: Error
            object Expired: Error
        }
    }
}
