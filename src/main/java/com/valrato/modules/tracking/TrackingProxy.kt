/*
 * Sends tracking events to a remote API and keeps the current navigation context (module, screen,
 * folder, sub-menu, session and block-item values) as strings that callers set and read back.
 * sendEvent checks connectivity, then launches a coroutine that stamps network details onto the
 * event, runs an optional callback, posts the event to the endpoint chosen by its concrete type,
 * and clears the error URL and message held in Utils. sendEvent does not read the context fields.
 */
package com.valrato.modules.tracking

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.valrato.modules.tracking.model.AccountInfor
import com.valrato.modules.tracking.model.AppInfor
import com.valrato.modules.tracking.model.CommonInfor
import com.valrato.modules.tracking.model.EventTriggerInfor
import com.valrato.modules.tracking.model.GamePlayOrShareInfo
import com.valrato.modules.tracking.model.HomeInfor
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.tracking.model.InforMobile
import com.valrato.modules.tracking.model.IptvInfor
import com.valrato.modules.tracking.model.NotificationInfo
import com.valrato.modules.tracking.model.PaymentInfo
import com.valrato.modules.tracking.model.PlaybackInfor
import com.valrato.modules.tracking.model.SearchInfo
import com.valrato.modules.tracking.model.UserProfileInfor
import com.valrato.modules.tracking.remote.RetrofitServer
import com.valrato.modules.tracking.remote.TrackingApi
import com.valrato.modules.util.Utils
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TrackingProxy(private val appContext: Context, private val url: String) {

    /**
     * Built on first use inside the send coroutine, so creating the proxy makes no client, and
     * none is made while every send finds no connection.
     */
    private val api: TrackingApi by lazy {
        RetrofitServer(appContext, url).api()
    }

    /**
     * Each context field stays an empty string until its update call and then holds the last value
     * given.
     */
    private var currentModuleId = ""
    private var currentModuleName = ""
    private var screenName = ""
    private var currentFolderId = ""
    private var subMenuId = ""
    private var sessionId = ""
    private var positionItemInBlockData = ""
    private var screenRelatedValue = ""
    private var itemIsRecommendInBlockData = ""

    private fun isNetworkConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        // True only if the active network reports Wi-Fi, cellular or Ethernet transport; with no
        // active network the capabilities are null and this returns false.
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }

    private fun resetDataTrackingErrorUrl() {
        Utils.setRequestUrl("")
        Utils.setExceptionMessage("")
    }

    private fun updateTrackingNetworkInformation(infor: Infor) {
        infor.updateNetMode(Utils.networkType(appContext))
        infor.updateIp(Utils.getLocalIpAddressNetworkInterface(appContext))
        infor.updateDefaultGateway(Utils.getDefaultGatewayNetwork(appContext))

        // The list may hold fewer than two servers; with one server the secondary DNS becomes an
        // empty string, with none both do.
        val dnsList = Utils.getDnsServerNetwork(appContext)
        infor.updatePrimaryDNS(dnsList.getOrNull(0) ?: "")
        infor.updateSecondaryDNS(dnsList.getOrNull(1) ?: "")
    }

    fun sendEvent(
        infor: Infor,
        extraProcessInBackground: (() -> Unit)? = null
    ) {
        try {
            if (isNetworkConnected(appContext)) {
                // Each send gets a fresh scope with no dispatcher, so it runs on
                // Dispatchers.Default. The handler swallows any failure from the request, so a
                // failed post ends the coroutine without the reset below. The surrounding catches
                // only see errors from the connectivity check or from launching.
                CoroutineScope(EmptyCoroutineContext).launch(CoroutineExceptionHandler { _, _ -> }) {
                    // Overwrites the network fields on the caller's event object before it is
                    // posted.
                    updateTrackingNetworkInformation(infor)
                    // Runs on the background coroutine, after the network fields are set and
                    // before the post.
                    extraProcessInBackground?.invoke()
                    // The first matching branch wins. CommonInfor and InforMobile share one
                    // endpoint. A subtype not listed posts nothing but still reaches the reset.
                    when (infor) {
                        is HomeInfor -> api.postEventHome(infor)
                        is AppInfor -> api.postAppEvent(infor)
                        is PlaybackInfor -> api.postPlaybackEvent(infor)
                        is IptvInfor -> api.postIptvEvent(infor)
                        is AccountInfor -> api.postAccountEvent(infor)
                        is CommonInfor -> api.postCommonEvent(infor)
                        is InforMobile -> api.postCommonEvent(infor)
                        is PaymentInfo -> api.postPaymentEvent(infor)
                        is GamePlayOrShareInfo -> api.postGamePlayOrShareEvent(infor)
                        is SearchInfo -> api.postSearchEvent(infor)
                        is NotificationInfo -> api.postNotificationEvent(infor)
                        is UserProfileInfor -> api.postUserProfileEvent(infor)
                        is EventTriggerInfor -> api.postEventTrigger(infor)
                    }
                    // Reached only when the post returned without throwing.
                    resetDataTrackingErrorUrl()
                }
            }
        } catch (e: UnknownHostException) {
            resetDataTrackingErrorUrl()
        } catch (e: TimeoutException) {
            resetDataTrackingErrorUrl()
        } catch (e: SocketTimeoutException) {
            resetDataTrackingErrorUrl()
        } catch (e: Exception) {
            resetDataTrackingErrorUrl()
        }
    }

    fun updateModuleId(id: String) {
        currentModuleId = id
    }

    fun updateModuleName(name: String) {
        currentModuleName = name
    }

    fun updateScreen(name: String) {
        screenName = name
    }

    fun updateFolderId(id: String) {
        currentFolderId = id
    }

    fun updateSubMenuId(id: String) {
        subMenuId = id
    }

    fun updateFunctionSession(sessionLong: Long, deviceId: String = "") {
        // Zero or negative clears the session. For example, 42 with deviceId "abc" gives "abc#42",
        // and with the default deviceId it gives "#42".
        sessionId = if (sessionLong <= 0L) "" else deviceId + "#" + sessionLong
    }

    fun functionSession(): String {
        return sessionId
    }

    fun folderId(): String {
        return currentFolderId
    }

    fun moduleId(): String {
        return currentModuleId
    }

    fun moduleName(): String {
        return currentModuleName
    }

    fun screen(): String {
        return screenName
    }

    fun subMenuId(): String {
        return subMenuId
    }

    /**
     * Stored as given with no parsing, so any string, including empty, is accepted.
     */
    fun updatePositionItemInBlockData(value: String) {
        positionItemInBlockData = value
    }

    fun positionItemInBlockData(): String {
        return positionItemInBlockData
    }

    fun screenRelatedValue(): String {
        return screenRelatedValue
    }

    fun updateScreenRelatedValue(value: String) {
        this.screenRelatedValue = value
    }

    /**
     * Kept as a string, not a boolean, and returned unchanged by the getter below.
     */
    fun updateItemIsRecommendInBlockData(value: String) {
        this.itemIsRecommendInBlockData = value
    }

    fun itemIsRecommendInBlockData(): String {
        return itemIsRecommendInBlockData
    }
}
