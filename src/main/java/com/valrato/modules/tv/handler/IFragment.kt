/*
 * Base fragment that turns local broadcasts into overridable hooks for idle ads, channel
 * switching, channel guide and VOD switching. A subclass opts in by returning true from the
 * matching has… method; the base class then registers the receiver with LocalBroadcastManager in
 * onResume or onStart and unregisters it in onStop. Receivers and filters are lazy and created
 * once, so the object unregistered is the object that was registered. The class also offers
 * helpers that drive injected services: payment-result listeners, notification-room listeners,
 * cancelling notification work, and copying user values from preferences into tracking and ads
 * data.
 */
package com.valrato.modules.tv.handler

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.WorkManager
import com.valrato.modules.domain.model.ads.AdsInfor
import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.tv.features.notification.NotificationRoomsFirestore
import com.valrato.modules.tv.features.payment_v2.services.NotificationPaymentResult
import com.valrato.modules.tv.handler.limit_ccu.MqttFacade
import com.valrato.modules.util.fplay.SharedPreferences
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

@AndroidEntryPoint
open class IFragment : Hilt_IFragment() {

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var trackingProxy: TrackingProxy

    @Inject
    lateinit var trackingInfor: Infor

    @Inject
    lateinit var adsInfor: AdsInfor

    @Inject
    lateinit var notificationPaymentResult: NotificationPaymentResult

    @Inject
    lateinit var notificationRoomsFirestore: NotificationRoomsFirestore

    @Inject
    lateinit var mqttFacade: MqttFacade

    // IDLE ADS
    private val idleAdsReceiverLazy: Lazy<IdleAdsBroadcastReceiver> = lazy {
        // One receiver is kept for the fragment's whole life, so unregisterReceiver in onStop and
        // onResume finds the same object that was registered.
        IdleAdsBroadcastReceiver()
    }

    private val idleAdsFilterLazy: Lazy<IntentFilter> = lazy {
        IntentFilter().apply {
            // Only senders broadcasting this exact action through LocalBroadcastManager in the
            // same process reach the receiver.
            addAction("LocalBroadcastAdsIdle")
        }
    }

    /**
     * Read in both onResume and onStop; if the result changes between those calls, registration
     * and unregistration fall out of step.
     */
    open fun hasIdleAds(): Boolean {
        return false
    }

    open fun showIdleAds() {
    }

    // SWITCH CHANNEL
    private val liveTvReceiverLazy: Lazy<LiveTvBroadcastReceiver> = lazy {
        LiveTvBroadcastReceiver()
    }

    private val liveTvFilterLazy: Lazy<IntentFilter> = lazy {
        IntentFilter().apply {
            // One receiver handles both actions and LiveTvBroadcastReceiver dispatches them by
            // action.
            addAction("LocalBroadcastSwitchChannel")
            addAction("LocalBroadcastGuideChannel")
        }
    }

    // VOD DETAIL
    private val vodDetailReceiverLazy: Lazy<VodDetailBroadcastReceiver> = lazy {
        VodDetailBroadcastReceiver()
    }

    private val vodDetailFilterLazy: Lazy<IntentFilter> = lazy {
        IntentFilter().apply {
            addAction("LocalBroadcastSwitchVod")
        }
    }

    /**
     * Checked in both onStart and onStop, so it should return the same value across those calls.
     */
    open fun hasHandleLiveTvAction(): Boolean {
        return false
    }

    open fun switchChannel(
        channelId: String,
        fromCast: Boolean,
        userInfor: String,
        isPairingByCode: Boolean
    ) {
    }

    open fun openGuideChannel(channelId: String) {

    }

    open fun hasHandleVodDetail(): Boolean {
        return false
    }

    open fun switchVod(vodId: String) {

    }

    open fun stopMqttWhenExpired() {
        // A scope built on EmptyCoroutineContext runs on Dispatchers.Default and is not tied to
        // the fragment, so the call continues after the fragment is stopped or destroyed.
        CoroutineScope(EmptyCoroutineContext).launch {
            mqttFacade.checkAndUnSubscribeIfHasConnected()
        }
    }

    override fun onResume() {
        super.onResume()
        // Returns early when the fragment is not attached to a context.
        val context = context ?: return
        if (hasIdleAds()) {
            LocalBroadcastManager.getInstance(context).apply {
                // LocalBroadcastManager adds a new entry on every registerReceiver call and
                // ignores unregistering an unknown receiver, so unregistering first keeps repeated
                // onResume calls from delivering the same broadcast twice. Because it is
                // registered here but removed in onStop, the receiver stays active while the
                // fragment is paused.
                unregisterReceiver(idleAdsReceiverLazy.value)
                registerReceiver(idleAdsReceiverLazy.value, idleAdsFilterLazy.value)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val context = context ?: return
        if (hasHandleLiveTvAction()) {
            LocalBroadcastManager.getInstance(context).apply {
                // Registered here and removed in onStop, so each start and stop pair adds and
                // removes exactly one registration.
                registerReceiver(liveTvReceiverLazy.value, liveTvFilterLazy.value)
            }
        }
        if (hasHandleVodDetail()) {
            LocalBroadcastManager.getInstance(context).apply {
                registerReceiver(vodDetailReceiverLazy.value, vodDetailFilterLazy.value)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        val context = context ?: return
        if (hasIdleAds()) {
            LocalBroadcastManager.getInstance(context).apply {
                unregisterReceiver(idleAdsReceiverLazy.value)
            }
        }
        if (hasHandleLiveTvAction()) {
            LocalBroadcastManager.getInstance(context).apply {
                unregisterReceiver(liveTvReceiverLazy.value)
            }
        }
        if (hasHandleVodDetail()) {
            LocalBroadcastManager.getInstance(context).apply {
                unregisterReceiver(vodDetailReceiverLazy.value)
            }
        }
    }

    inner class IdleAdsBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent or any other action is ignored.
            intent?.apply {
                when (action) {
                    "LocalBroadcastAdsIdle" -> {
                        showIdleAds()
                    }
                }
            }
        }
    }

    inner class LiveTvBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.apply {
                when (action) {
                    "LocalBroadcastSwitchChannel" -> {
                        // Missing extras become "" or false; for example, an intent with only id
                        // "5" calls switchChannel("5", false, "", false).
                        switchChannel(
                            getStringExtra("id").orEmpty(),
                            getBooleanExtra("fromCast", false),
                            getStringExtra("userInfor").orEmpty(),
                            getBooleanExtra("isPairingByCode", false)
                        )
                    }
                    "LocalBroadcastGuideChannel" -> {
                        openGuideChannel(getStringExtra("id").orEmpty())
                    }
                }
            }
        }
    }

    inner class VodDetailBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.apply {
                when (action) {
                    "LocalBroadcastSwitchVod" -> {
                        // A missing id is passed as "".
                        switchVod(getStringExtra("id").orEmpty())
                    }
                }
            }
        }
    }

    fun bindNotificationPaymentResult() {
        // Listeners are created only when the stored room path is neither null nor empty;
        // otherwise the method does nothing.
        if (sharedPreferences.paymentOnlineRoomPath().isNullOrEmpty().not()) {
            notificationPaymentResult.setRoomPath(path = sharedPreferences.paymentOnlineRoomPath())
            notificationPaymentResult.createListeners()
        }
    }

    fun unbindNotificationRooms() {
        notificationRoomsFirestore.removeListenerRegistration(reason = "unbindNotificationRooms")
    }

    fun bindNotificationWorkManager() {
        notificationRoomsFirestore.createListenerRegistration()
    }

    fun cancelAllNotificationWorkManager() {
        try {
            // Does nothing when the fragment is detached; any exception from WorkManager is caught
            // and ignored, so the caller gets no signal of failure.
            context?.let { WorkManager.getInstance(it).cancelUniqueWork("WorkTagNotification") }
        } catch (e: Exception) {

        }
    }

    fun updateUser() {
        // Copies each user and profile field from preferences into trackingInfor, reading
        // preferences again on every call.
        trackingInfor.updateUserId(sharedPreferences.userId())
        trackingInfor.updateUserSession(sharedPreferences.userSession())
        trackingInfor.updateUserPhone(sharedPreferences.userPhone())
        trackingInfor.updateUserContract(sharedPreferences.subContract())
        trackingInfor.updateProfileId(sharedPreferences.userProfileId())
        trackingInfor.updateProfileSession(sharedPreferences.userProfileSession())
        trackingInfor.resetUtmComponentIfTimeExceed30DayOrLogout(sharedPreferences)
        trackingInfor.updateUtmComponent(sharedPreferences)
        trackingInfor.resetItmComponentIfTimeExceedExpiredTimeOrLogout(sharedPreferences)
        trackingInfor.updateItmComponent(sharedPreferences)
        trackingInfor.updateIsLogin(sharedPreferences)
        trackingInfor.updateIsQueued(sharedPreferences)

        // Of all these values, only the user id is copied into adsInfor.
        adsInfor.updateUserId(sharedPreferences.userId())
    }

}
