/*
 * Uploads log files to a remote endpoint in the background when the device has a usable network.
 * sendDataLog checks connectivity, then launches a coroutine that runs the optional callback and
 * posts each existing file as a text/plain body through the lazily built api. Paths that do not
 * exist are logged and skipped.
 */
package com.valrato.modules.log_remote

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.valrato.modules.log_remote.remote.RetrofitServer
import com.valrato.modules.util.fplay.log.Logger
import java.io.File
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

class LogRemoteProxy(private val appContext: Context, private val url: String) {

    /**
     * Built on first use, which happens on the first upload inside the coroutine, and then reused
     * for every later call on this instance.
     */
    private val api by lazy {
        RetrofitServer(appContext, url).api()
    }

    /**
     * Returns true only if the active network reports Wi-Fi, cellular or Ethernet transport; with
     * no active network the capabilities are null and the result is false.
     */
    private fun isNetworkConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val capabilities: NetworkCapabilities? =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }

    /**
     * Returns at once; when offline nothing is launched and function is not called, otherwise
     * function runs first, even for an empty list.
     */
    fun sendDataLog(listFileLog: List<String>, function: (() -> Unit)? = null) {
        try {
            if (isNetworkConnected(appContext)) {
                CoroutineScope(EmptyCoroutineContext).launch(CoroutineExceptionHandler { _, throwable ->
                    // Upload failures are ignored
                }) {
                    function?.invoke()

                    if (listFileLog.isEmpty()) {
                        return@launch
                    }

                    Logger.debug("uploadDataLog listFileLog $listFileLog")

                    listFileLog.forEach { path ->
                        val file = File(path)
                        Logger.debug("uploadDataLog ${path} exists ${file.exists()}")
                        if (file.exists()) {
                            "text/plain".toMediaTypeOrNull()?.let { mediaTypeTextPlain ->
                                val requestBody = file.asRequestBody(mediaTypeTextPlain)
                                // The upload name swaps every ".log" in the file name for ".txt",
                                // so "app.log.1" becomes "app.txt.1".
                                api.uploadDataLog(
                                    file.name.replace(".log", ".txt"), requestBody
                                )
                            }
                        }
                    }
                }
            }
        } catch (e: UnknownHostException) {
            Logger.debug("uploadDataLog Exception $e")
        } catch (e: TimeoutException) {
            Logger.debug("uploadDataLog Exception $e")
        } catch (e: SocketTimeoutException) {
            Logger.debug("uploadDataLog Exception $e")
        } catch (e: Exception) {
            Logger.debug("uploadDataLog Exception $e")
        }
    }
}
