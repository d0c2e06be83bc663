/*
 * Fires tracking requests for click, error and impression URL lists on the tracking executor, one
 * blocking request per URL in list order. Each method skips null or empty entries. It logs any
 * exception and moves on, so one failing URL does not stop the rest. Responses are never
 * inspected. Error tracking also checks the URL's form and can append an error code.
 */
package com.pelrovik.ads.logo_instream.network

import android.net.Uri

import com.pelrovik.ads.logo_instream.AdsExecutor
import com.pelrovik.ads.logo_instream.utils.LoggerUtil

import java.net.SocketTimeoutException

object TrackingProxy {

    fun trackingClick(retrofitProxy: RetrofitProxy, listTrackingClick: List<String>?) {
        // Work moves to the tracking executor because execute() below blocks its thread until the
        // response arrives.
        AdsExecutor.instance.trackingThread().execute {
            listTrackingClick?.forEach { trackingUrl: String? ->
                if (trackingUrl != null && trackingUrl.isNotEmpty()) {
                    LoggerUtil.v(message = "tracking click  $trackingUrl")
                    try {
                        // The safe calls make this a no-op when retrofitService is null; execute()
                        // sends the request synchronously.
                        retrofitProxy.retrofitService?.trackingClick(trackingUrl)?.execute()
                    } catch (expt: SocketTimeoutException) {
                        // A timeout is logged apart from other failures; either one ends only this
                        // URL's request.
                        LoggerUtil.e(message = "tracking click  $trackingUrl SocketTimeoutException", throwable = expt)
                    } catch (e: Throwable) {
                        LoggerUtil.e(message = "tracking click  $trackingUrl Throwable", throwable = e)
                    }
                } else LoggerUtil.e(message = "tracking click trackingUrl null: $trackingUrl")
            }
        }
    }

    fun trackingError(retrofitProxy: RetrofitProxy, listTrackingError: List<String>?, common_error_tracking: Int? = null) {
        AdsExecutor.instance.trackingThread().execute {
            LoggerUtil.e(message = "tracking error  $listTrackingError")
            listTrackingError?.forEach { trackingUrl: String? ->
                if (trackingUrl != null && trackingUrl.isNotEmpty()) {
                    LoggerUtil.e(message = "tracking error  $trackingUrl")
                    try {
                        val uri = Uri.parse(trackingUrl)
                        // A URL is rejected when its scheme or host is null or blank after
                        // trimming spaces and control characters. For example, a relative path
                        // like ads/err has no scheme and is only logged.
                        if (uri?.scheme?.trim { it <= ' ' }.isNullOrEmpty() || uri?.host?.trim { it <= ' ' }.isNullOrEmpty()) {
                            LoggerUtil.e(message = "tracking error trackingUrl error format: $trackingUrl")
                        } else {
                            val builder = uri!!.buildUpon()
                            if (common_error_tracking != null) {
                                builder.appendQueryParameter("ERRORCODE", common_error_tracking.toString())
                            }
                            retrofitProxy.retrofitService?.trackingError(builder.build().toString())?.execute()
                        }
                    } catch (expt: SocketTimeoutException) {
                        LoggerUtil.e(message = "tracking error  $trackingUrl SocketTimeoutException", throwable = expt)
                    } catch (e: Throwable) {
                        LoggerUtil.e(message = "tracking error  $trackingUrl Throwable", throwable = e)
                    }
                } else LoggerUtil.w(message = "tracking error trackingUrl null: $trackingUrl")
            }
        }
    }

    /**
     * Same flow as trackingClick, but through the impression endpoint and with info-level logging.
     */
    fun trackingImpression(retrofitProxy: RetrofitProxy, listTracking: List<String>?) {
        AdsExecutor.instance.trackingThread().execute {
            listTracking?.forEach { trackingUrl: String? ->
                if (trackingUrl != null && trackingUrl.isNotEmpty()) {
                    LoggerUtil.i(message = "tracking impression  $trackingUrl")
                    try {
                        retrofitProxy.retrofitService?.trackingImpression(trackingUrl)?.execute()
                    } catch (expt: SocketTimeoutException) {
                        LoggerUtil.e(message = "tracking impression  $trackingUrl SocketTimeoutException", throwable = expt)
                    } catch (e: Throwable) {
                        LoggerUtil.e(message = "tracking impression  $trackingUrl Throwable", throwable = e)
                    }
                } else LoggerUtil.e(message = "tracking impression trackingUrl null: $trackingUrl")
            }
        }
    }
}
