/*
 * Base TV activity that connects local broadcasts, remote-key handling, notifications, login-queue
 * prompts, phone pairing and Cast sender events to the navigation graph in nav_host_fragment.
 * Receivers are registered in two tiers: the notification and login-queue receivers are registered
 * in onCreate and removed in onDestroy, while the key-action and pairing receivers and the Cast
 * event callback are registered in onStart and removed in onStop. An incoming notice either
 * navigates to a notification destination or is saved in SharedPreferences and later shown in
 * fl_notification by showNotificationLocal. showNotificationLocal runs at each start and after
 * every notice that showNotification accepts. On Box platforms, key presses restart an idle timer
 * that repeatedly broadcasts "LocalBroadcastAdsIdle".
 */
package com.valrato.modules.tv.handler

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.findNavController
import com.google.android.gms.cast.tv.CastReceiverContext
import com.google.android.gms.cast.tv.SenderDisconnectedEventInfo
import com.google.android.gms.cast.tv.SenderInfo
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.domain.model.pairing.PairingCode
import com.valrato.modules.domain.model.util.NotificationDetail
import com.valrato.modules.domain.usecase.UtilsUseCase
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.CommonInfor
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.tv.KeyActionHandler
import com.valrato.modules.tv.PackageMonitorService
import com.valrato.modules.tv.R
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.features.login.notification.NotificationLoginQueue
import com.valrato.modules.tv.features.notification.NotificationRoomsFirestore
import com.valrato.modules.tv.features.payment_v2.services.NotificationPaymentResult
import com.valrato.modules.tv.manufacture.ManufactureProxy
import com.valrato.modules.tv.model.pairing.credentialsDataToSenderData
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.showingDialog
import com.valrato.modules.tv.inLoginFlow
import com.valrato.modules.tv.showPlayerFragment
import com.valrato.modules.tv.inWelcomeFlow
import com.valrato.modules.tv.packageNameRogo
import com.valrato.modules.tv.launchApp
import com.valrato.modules.tv.checkCastEnvironment
import com.valrato.modules.tv.deeplinkFromUrl
import com.valrato.modules.tv.saveNotificationLocal
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.log.Logger
import com.valrato.modules.util.fplay.platform.Box
import com.valrato.modules.util.fplay.platform.Platform
import com.valrato.modules.util.fplay.platform.PlatformConfig
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class IActivity : FragmentActivity() {
    @Inject
    lateinit var trackingInfor: Infor

    @Inject
    lateinit var trackingProxy: TrackingProxy

    @Inject
    lateinit var utilsUseCase: UtilsUseCase

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var manufactureProxy: ManufactureProxy

    @Inject
    lateinit var platform: Platform

    @Inject
    lateinit var platformConfig: PlatformConfig

    @Inject
    lateinit var notificationRoomsFirestore: NotificationRoomsFirestore

    @Inject
    lateinit var notificationPaymentResult: NotificationPaymentResult

    @Inject
    lateinit var pairingServiceHandler: PairingServiceHandler

    @Inject
    lateinit var blacklistAppHandler: BlacklistAppHandler

    @Inject
    lateinit var chromeCastServiceHandler: ChromeCastServiceHandler

    /**
     * Holds the listener from the latest listenLoginQueueNotification call, so that onStop and the
     * remove broadcast can detach its registration. It stays null until a non-empty room id
     * arrives.
     */
    var notificationLoginQueue: NotificationLoginQueue? = null

    /**
     * Refreshes the network mode on the shared Infor before sending, so the event carries the
     * network type at the moment the popup is shown. trackLoginClick follows the same pattern for
     * the button press.
     */
    fun trackLoginPopupShown() {
        trackingInfor.updateNetMode(Utils.networkType(applicationContext))
        trackingProxy.sendEvent(
            CommonInfor(
                trackingInfor,
                "152",
                "Login",
                "Login",
                "LoginAvailable",
                "ShowPopup"
            )
        )
    }

    fun trackLoginClick() {
        trackingInfor.updateNetMode(Utils.networkType(applicationContext))
        trackingProxy.sendEvent(
            CommonInfor(
                trackingInfor,
                "153",
                "Login",
                "Login",
                "LoginAvailable",
                "Click"
            )
        )
    }

    /**
     * Lazy, so platform is read only when the first key is handled; the same mapper is then reused
     * for every later key.
     */
    private val keyActionHandler by lazy { KeyActionHandler(platform) }

    /**
     * Maps a key code and a hardware scan code to one action. The Rogo action launches that app
     * and OmniShop calls the overridable shop handler. RemoveApp is not handled here; it is
     * rebroadcast as "LocalBroadcastBoxRemoveApp" for any listener.
     */
    fun handleKeyAction2(keyCode: Int, eventScanCode: Int = 0) {
        val action = keyActionHandler.handleKeyAction(keyCode, eventScanCode)
        when (action) {
            KeyActionHandler.KeyAction.NoAction -> {}
            KeyActionHandler.KeyAction.OpenAppRogo -> processClickLifeButton()
            KeyActionHandler.KeyAction.OpenAppOmniShop -> processClickShopButton()
            KeyActionHandler.KeyAction.RemoveApp -> {
                LocalBroadcastManager.getInstance(this).sendBroadcast(
                    Intent("LocalBroadcastBoxRemoveApp")
                )
            }
        }
    }

    /**
     * Despite its name, registers keyActionReceiver for the Rogo and OmniShop key broadcasts. It
     * is called from onStart and paired with unregisterNotificationReceiver in onStop. Any
     * exception is swallowed.
     */
    fun registerNotificationReceiver() {
        try {
            LocalBroadcastManager.getInstance(this).registerReceiver(keyActionReceiver, keyActionFilter)
        } catch (e: Exception) {
        }
    }

    fun unregisterNotificationReceiver() {
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(keyActionReceiver)
        } catch (e: Exception) {
        }
    }

    /**
     * Destinations during which incoming "LocalBroadcastNotification" notices are dropped: two
     * game screens and the next-movie and next-episode dialogs.
     */
    val ignoredNavIds by lazy {
        listOf(
            R.id.gameElofunFragment,
            R.id.gameMobiFragment,
            R.id.vodNextMovieDialog,
            R.id.vodNextEpisodeDialog
        )
    }

    /**
     * Handles two actions. "LocalBroadcastNotification" turns intent extras into a
     * NotificationDetail and navigates to it, and "LocalBroadcastShowNotification" shows the saved
     * local notice. The receiver is registered from onCreate to onDestroy, so it also runs while
     * the activity is stopped.
     */
    inner class NotificationBroadcastReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                when (it.action) {
                    "LocalBroadcastNotification" -> run {
                        // Notices for kid profiles are dropped before any extra is read.
                        if (sharedPreferences.isUserProfileKid()) {
                            return@run
                        }

                        // The stored filter id suppresses one specific notice. It falls back to an
                        // empty string when preferences are not yet injected.
                        val currentContentIdFilterNotification = if (this@IActivity::sharedPreferences.isInitialized) {
                            sharedPreferences.contentIdFilterNotification()
                        } else {
                            ""
                        }
                        val notificationType = it.getStringExtra("LocalBroadcastNotificationTypeKey") ?: ""
                        val notificationTypeId = it.getStringExtra("LocalBroadcastNotificationTypeIdKey") ?: ""
                        // Built as "type/typeId", so type "vod" with typeId "12" gives "vod/12".
                        // The slash is always present, so the id is never empty; with both extras
                        // missing it is "/", and the notice is dropped only if the stored filter
                        // equals "/".
                        val notificationContentId = "$notificationType/$notificationTypeId"
                        Logger.debug("FilterNotificationHandler --> LOCAL_BROADCAST_NOTIFICATION --> currentContentIdFilterNotification: $currentContentIdFilterNotification, notificationContentId: $notificationContentId")
                        if (notificationContentId.isNotEmpty() && notificationContentId == currentContentIdFilterNotification) {
                            return@run
                        }

                        // Gives -1 when the graph has no current destination; -1 is not in
                        // ignoredNavIds, so the notice goes ahead.
                        val currentDestId = findNavController(R.id.nav_host_fragment).currentDestination?.id ?: -1

                        if (currentDestId in ignoredNavIds) {
                            return@run
                        }

                        // Every extra falls back to an empty string or an empty list, so a partial
                        // intent still builds a complete Data. Status is fixed at 1, which is the
                        // only status showNotification accepts.
                        showNotification(
                            NotificationDetail(
                                status = 1,
                                data = NotificationDetail.Data(
                                    messageId = it.getStringExtra("LocalBroadcastNotificationMessageIdKey") ?: "",
                                    body = it.getStringExtra("LocalBroadcastNotificationBodyKey") ?: "",
                                    type = it.getStringExtra("LocalBroadcastNotificationTypeKey") ?: "",
                                    typeId = it.getStringExtra("LocalBroadcastNotificationTypeIdKey") ?: "",
                                    image = it.getStringExtra("LocalBroadcastNotificationImageKey") ?: "",
                                    title = it.getStringExtra("LocalBroadcastNotificationTitleKey") ?: "",
                                    category = it.getStringExtra("LocalBroadcastNotificationCategoryKey") ?: "",
                                    url = it.getStringExtra("LocalBroadcastNotificationUrlKey") ?: "",
                                    priorityTag = it.getStringExtra("LocalBroadcastNotificationPriorityTagKey") ?: "",
                                    ribbonPayment = it.getStringExtra("LocalBroadcastNotificationRibbonPaymentKey") ?: "",
                                    metaData = it.getStringArrayListExtra("LocalBroadcastNotificationMetaDataKey") ?: arrayListOf(),
                                    preview = NotificationDetail.Data.Preview(
                                        des = it.getStringExtra("LocalBroadcastNotificationPreviewDesKey") ?: "",
                                        icon = it.getStringExtra("LocalBroadcastNotificationPreviewIconKey") ?: "",
                                        image = it.getStringExtra("LocalBroadcastNotificationPreviewImageKey") ?: "",
                                        title = it.getStringExtra("LocalBroadcastNotificationPreviewTitleKey") ?: "",
                                        body = it.getStringExtra("LocalBroadcastNotificationPreviewBodyKey") ?: ""
                                    )
                                )
                            )
                        )
                    }

                    // a notice saved while the activity is stopped shows at its next start
                    "LocalBroadcastShowNotification" -> if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        showNotificationLocal()
                    }
                }
            }
        }
    }

    /**
     * Returns whether any registered receiver matched. The broadcast reaches
     * NotificationBroadcastReceiver, which shows the saved notice only if the activity is at least
     * started.
     */
    fun sendShowNotificationBroadcast(): Boolean {
        return LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(
            Intent("LocalBroadcastShowNotification")
        )
    }

    /**
     * A single instance, so the object unregistered in unregisterReceivers is the same one
     * registered in registerReceivers.
     */
    val notificationReceiver by lazy {
        NotificationBroadcastReceiver()
    }

    /**
     * Must list both actions handled by NotificationBroadcastReceiver; an action missing here
     * never reaches onReceive.
     */
    val notificationFilter by lazy {
        IntentFilter().apply {
            addAction("LocalBroadcastNotification")
            addAction("LocalBroadcastShowNotification")
        }
    }

    /** Hides a shown local notice after the interactive SDK's floating-message time. */
    val notificationLocalDelayHandler by lazy {
        IDelayHandler(10000L)
    }

    /**
     * Shows the saved local notice (title, description, logo) in fl_notification, as the interactive SDK shows its
     * floating message, hides it after a delay, and clears it.
     */
    fun showNotificationLocal() {
        // Returns early when the layout has no fl_notification view or no notice is saved. In
        // either case nothing is shown and the saved notice is not cleared.
        val notification = findViewById<View>(R.id.fl_notification) ?: return
        if (!sharedPreferences.hasNotificationLocal()) return
        notification.findViewById<TextView>(R.id.tv_title_notification).text = sharedPreferences.getTitleNotificationLocal()
        notification.findViewById<TextView>(R.id.tv_des_notification).text = sharedPreferences.getDesNotificationLocal()
        val logoSize = resources.getDimensionPixelSize(R.dimen.notification_payment_success_item_width_logo)
        ImageProxy.loadImage(this, sharedPreferences.getLogoNotificationLocal(), logoSize, logoSize, notification.findViewById(R.id.iv_logo), fitCenter = true)
        // Clears the saved notice before showing it, so the next onStart or show broadcast does
        // not display it again.
        sharedPreferences.refreshNotificationLocal(false, null)
        Utils.show(notification)
        // Binds the hide action for this view and starts the 10000 ms delay set on
        // notificationLocalDelayHandler.
        notificationLocalDelayHandler.bindCallback { Utils.hide(notification) }
        notificationLocalDelayHandler.start()
    }

    /**
     * Handles "LocalBroadcastRepairingCode" by fetching a pairing code and starting the pairing
     * service. It handles "LocalBroadcastPairingDeeplink" by opening the "deeplink" extra from the
     * nav host. Both actions are received only between onStart and onStop.
     */
    inner class RepairingCodeBroadcastReceiver : BroadcastReceiver() {
        /**
         * Runs in lifecycleScope, so the request is cancelled if the activity is destroyed. The
         * use case is invoked with true, and any non-Success result leaves the pairing service
         * untouched.
         */
        fun launchPairing() = lifecycleScope.launch {
            val result = utilsUseCase.getPairingCodeUseCase.invoke(true)
            if (result is Result.Success && isPairingReady(result)) {
                pairingServiceHandler.start(
                    PairingServiceHandler.PairingServiceRequest(result.data.wssUrl)
                )
            }
        }

        /**
         * All three conditions must hold: the code reports a connected speaker, the injected
         * handler exists, and wssUrl is non-empty, because wssUrl is the address the service is
         * started with.
         */
        fun isPairingReady(result: Result.Success<PairingCode>) =
            result.data.connectedSpeaker && this@IActivity::pairingServiceHandler.isInitialized && result.data.wssUrl.isNotEmpty()

        override fun onReceive(
            context: Context?,
            intent: Intent?
        ) {
            intent?.let {
                when (it.action) {
                    "LocalBroadcastRepairingCode" -> launchPairing()
                    // a linked phone's "open this" (pairing message 207), opened as the app's other links
                    "LocalBroadcastPairingDeeplink" -> supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.let { navHost ->
                        deeplinkFromUrl(sharedPreferences, platform, navHost, it.getStringExtra("deeplink"))
                    }
                    else -> {}
                }
            }
        }
    }

    val repairingCodeReceiver by lazy {
        RepairingCodeBroadcastReceiver()
    }

    val repairingCodeFilter by lazy {
        IntentFilter().apply {
            addAction("LocalBroadcastRepairingCode")
            addAction("LocalBroadcastPairingDeeplink")
        }
    }

    /**
     * Starts listening on a login-queue room when "LocalBroadcastListenNotificationLoginQueue"
     * arrives. It detaches the current listener on
     * "LocalBroadcastRemoveListenNotificationLoginQueue".
     */
    inner class LoginQueueNotificationBroadcastReceiver : BroadcastReceiver() {

        override fun onReceive(
            context: Context?,
            intent: Intent?
        ) {
            intent?.let {
                when (it.action) {
                    "LocalBroadcastListenNotificationLoginQueue" -> run {
                        // A missing room id becomes "", which listenLoginQueueNotification
                        // ignores.
                        val roomId: String = it.getStringExtra("LocalBroadcastListenNotificationLoginQueueRoomId") ?: ""
                        listenLoginQueueNotification(roomId = roomId)
                    }

                    "LocalBroadcastRemoveListenNotificationLoginQueue" -> {
                        notificationLoginQueue?.removeListenerRegistration()
                    }
                }
            }
        }
    }

    /**
     * Registers the two receivers that stay active for the activity's whole life. It is called
     * from onCreate and paired with unregisterReceivers in onDestroy. Both calls share one try, so
     * a failure in the first skips the second.
     */
    fun registerReceivers() {
        try {
            LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver, notificationFilter)
            LocalBroadcastManager.getInstance(this).registerReceiver(loginQueueReceiver, loginQueueFilter)
        } catch (e: Exception) {
        }
    }

    fun unregisterReceivers() {
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(loginQueueReceiver)
        } catch (e: Exception) {
        }
    }

    /**
     * A single instance, so the same object is registered and later unregistered.
     */
    val loginQueueReceiver by lazy {
        LoginQueueNotificationBroadcastReceiver()
    }

    val loginQueueFilter by lazy {
        IntentFilter().apply {
            addAction("LocalBroadcastRemoveListenNotificationLoginQueue")
            addAction("LocalBroadcastListenNotificationLoginQueue")
        }
    }

    /**
     * Only status 1 with non-null data navigates. Type "tv-promotion" goes to the promotion
     * destination with six fields. Any other type goes to the general notification destination
     * with metadata, preview and payment fields; a null preview passes nulls. After either
     * navigation, the show-local broadcast is sent, so a saved local notice also appears if the
     * activity is started.
     */
    fun showNotification(notificationDetail: NotificationDetail) {
        if (notificationDetail.status == 1) {
            val data = notificationDetail.data ?: return

            if (data.type == "tv-promotion") {
                findNavController(R.id.nav_host_fragment).navigateSafe(
                    WelcomeNavDirections.actionGlobalToNotificationTvPromotionAuto(
                        data.typeId,
                        data.messageId,
                        data.type,
                        data.title,
                        data.body,
                        data.url
                    )
                )
            } else {
                findNavController(R.id.nav_host_fragment).navigateSafe(
                    WelcomeNavDirections.actionGlobalToNotificationAuto(
                        data.metaData.toTypedArray(),
                        data.typeId,
                        data.messageId,
                        data.type,
                        data.image,
                        data.title,
                        data.body,
                        data.preview?.title,
                        data.preview?.image,
                        data.preview?.des,
                        data.preview?.body,
                        data.priorityTag,
                        data.ribbonPayment,
                        data.url,
                        data.category
                    )
                )
            }
            sendShowNotificationBroadcast()
        }
    }

    /**
     * Launches the app whose package packageNameRogo returns for this platform, passing true and
     * preferences to launchApp. It always reports the key as handled.
     */
    open fun processClickLifeButton(): Boolean {
        Item(packageNameRogo(platform)).launchApp(
            applicationContext,
            true,
            sharedPreferences
        )

        return true
    }

    /**
     * Does nothing here and returns false; subclasses override it to handle the OmniShop key.
     */
    open fun processClickShopButton(): Boolean {

        return false
    }

    val keyActionReceiver by lazy {
        KeyActionBroadcastReceiver()
    }

    /**
     * Lets other components trigger the same Rogo and OmniShop handlers as a physical key does,
     * through "LocalBroadcastPressKeyRogo" and "LocalBroadcastPressKeyOmniShop". The handlers'
     * return values are ignored.
     */
    inner class KeyActionBroadcastReceiver : BroadcastReceiver() {

        override fun onReceive(
            context: Context?,
            intent: Intent?
        ) {
            intent?.let {
                when (it.action) {
                    "LocalBroadcastPressKeyRogo" -> {
                        processClickLifeButton()
                    }
                    "LocalBroadcastPressKeyOmniShop" -> {
                        processClickShopButton()
                    }
                    else -> {}
                }
            }
        }
    }

    val keyActionFilter by lazy {
        IntentFilter().apply {
            addAction("LocalBroadcastPressKeyRogo")
            addAction("LocalBroadcastPressKeyOmniShop")
        }
    }


    /**
     * Listens on the nav host's childFragmentManager under "DialogRequestKey". Because the
     * activity is the lifecycle owner, results are delivered only while it is at least started.
     * Setting the listener again for the same key replaces the earlier one, so repeated calls do
     * not stack.
     */
    @Suppress("DEPRECATION")
    fun registerFragmentResultListener() {
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.let { navHostFragment ->
            navHostFragment.childFragmentManager.setFragmentResultListener(
                "DialogRequestKey", this
            ) { requestKey, bundle ->
                onDialogResultReceived(requestKey, bundle)
            }
        }
    }

    private fun onDialogResultReceived(requestKey: String, bundle: Bundle) {
        Logger.debug("IActivity -> Fragment result received from childFragmentManager: $requestKey")
        handleDialogResult(bundle)
    }

    /**
     * Reads "DialogResult", which is false when missing. A positive result with key
     * "login_queue_service" opens login. A positive result with key "DialogActionBackRequestKey"
     * and back key "login_queue_service" clears the login-queue data, as does a negative result
     * with "login_queue_service". Any other key is ignored.
     */
    fun handleDialogResult(bundle: Bundle) {
        val isDialogResult = bundle.getBoolean("DialogResult", false)

        if (isDialogResult) {
            val dialogRequestKey = bundle.getString("DialogRequestKey", "")

            if (dialogRequestKey == "login_queue_service") {
                Logger.debug("IActivity -> Navigating to login with loginInputPhoneMode=true")
                try {
                    // After a 500 ms delay, tracks the click and opens login in phone-input mode
                    // with the stored verify token, or an empty token when none is stored. It then
                    // keeps the stored message and blanks the second value.
                    lifecycleScope.launch {
                        delay(500)
                        trackLoginClick()
                        findNavController(R.id.nav_host_fragment).navigateSafe(
                            WelcomeNavDirections.actionGlobalToLogin(
                                loginInputPhoneVerifyToken = sharedPreferences.loginQueueValidUserVerifyToken().orEmpty(),
                                loginInputPhoneMode = true
                            )
                        )
                        sharedPreferences.saveLoginQueueInputPhoneData(
                            sharedPreferences.loginQueueInputPhoneMessage().orEmpty(),
                            ""
                        )
                    }
                } catch (e: Exception) {
                }
            } else if (dialogRequestKey == "DialogActionBackRequestKey") {
                val dialogRequestKeyBack = bundle.getString("DialogRequestKeyForBack")
                when (dialogRequestKeyBack) {
                    "login_queue_service" -> {
                        Logger.debug("IActivity -> Clearing login queue data on back")
                        sharedPreferences.saveLoginQueueInputPhoneData(
                            "",
                            ""
                        )
                    }
                }
            }
        } else {
            val dialogRequestKey = bundle.getString("DialogRequestKey", "")
            if (dialogRequestKey == "login_queue_service") {
                Logger.debug("IActivity -> Clearing login queue data on negative action")
                sharedPreferences.saveLoginQueueInputPhoneData(
                    "",
                    ""
                )
            }
        }
    }

    /**
     * An empty room id does nothing. Otherwise notificationLoginQueue is replaced with the
     * instance from getInstance, a registration is opened on the room and a listener is set. The
     * first onSuccess removes the registration, so each listen call handles one success.
     */
    fun listenLoginQueueNotification(roomId: String) {
        if (roomId.isNotEmpty()) {
            notificationLoginQueue = NotificationLoginQueue.getInstance()

            notificationLoginQueue?.let {
                it.createListenerRegistration(roomId)
                it.setNotificationListener(
                    object : NotificationLoginQueue.NotificationListener {
                        override fun onSuccess() {
                            notificationLoginQueue?.removeListenerRegistration()
                            // Without an active login-queue session, the saved input data is
                            // cleared and no dialog is shown.
                            val isLoginQueue = sharedPreferences.loginQueueSession()
                            if (!isLoginQueue) {
                                clearLoginQueueInputPhoneData()
                            } else {
                                val currentRequiredVerifyNavId = findNavController(R.id.nav_host_fragment).currentBackStackEntry?.destination?.id
                                val previousRequiredVerifyNavId = findNavController(R.id.nav_host_fragment).previousBackStackEntry?.destination?.id
                                // The prompt is blocked when the current destination is in the
                                // login flow, the player or the welcome flow, or is a dialog shown
                                // over one of those three. Only other screens yield true. For
                                // example, a dialog over the player makes showingDialog(current)
                                // and showPlayerFragment(previous) both true, so the result is
                                // false.
                                val canShowLoginQueue = run {
                                    if (showingDialog(currentRequiredVerifyNavId) && inLoginFlow(previousRequiredVerifyNavId)) return@run false

                                    if (inLoginFlow(currentRequiredVerifyNavId)) return@run false

                                    if (showPlayerFragment(currentRequiredVerifyNavId)) return@run false

                                    if (showingDialog(currentRequiredVerifyNavId) && showPlayerFragment(previousRequiredVerifyNavId)) return@run false

                                    if (inWelcomeFlow(currentRequiredVerifyNavId)) return@run false

                                    if (showingDialog(currentRequiredVerifyNavId) && inWelcomeFlow(previousRequiredVerifyNavId)) return@run false

                                    true
                                }

                                if (canShowLoginQueue) {
                                    // The result listener is registered before the dialog opens,
                                    // so the answer reaches handleDialogResult. The dialog is
                                    // given "login_queue_service", the same key that
                                    // handleDialogResult matches.
                                    registerFragmentResultListener()
                                    trackLoginPopupShown()
                                    findNavController(R.id.nav_host_fragment).navigateSafe(
                                        WelcomeNavDirections.actionGlobalToWarningDialog(
                                            sharedPreferences.loginQueueRequireVerifyOtpTitle(),
                                            sharedPreferences.loginQueueRequireVerifyOtpMessage(),
                                            "Đăng nhập ngay",
                                            "Để sau",
                                            "login_queue_service"
                                        )
                                    )
                                }
                            }
                        }

                        fun clearLoginQueueInputPhoneData() {
                            sharedPreferences.saveLoginQueueInputPhoneData(
                                "",
                                ""
                            )
                        }
                    }
                )
            }
        }
    }

    /**
     * Built on first use with the interval configured at that moment. If that gave 0,
     * restartAdsIdleTimer re-reads the interval later.
     */
    val delayHandler by lazy {
        IDelayHandler(getAdsIdleDelayTime())
    }

    /**
     * Re-reads the interval while it is still 0, so a config that arrives after the first call
     * takes effect. With a positive interval, the callback is set once and the countdown is
     * restarted. When the countdown fires, it broadcasts "LocalBroadcastAdsIdle" and starts again,
     * so the broadcast repeats each interval while no key is pressed. With 0, the handler is
     * reset.
     */
    fun restartAdsIdleTimer() {
        if (delayHandler.timeToDelay <= 0) {
            delayHandler.setTimeDelay(getAdsIdleDelayTime())
        }

        if (delayHandler.timeToDelay > 0) {
            if (delayHandler.callback == null) {
                delayHandler.callback = object : IDelayHandler.Callback {
                    override fun onSuccess() {
                        LocalBroadcastManager.getInstance(this@IActivity).sendBroadcast(Intent("LocalBroadcastAdsIdle"))
                        delayHandler.start()
                    }
                }
            }
            delayHandler.start()
        } else delayHandler.reset()
    }

    /**
     * Converts the configured interval from minutes to milliseconds, so 5 gives 300000. Missing
     * preferences, a value of 0 or less, or any exception give 0, which leaves the timer reset.
     */
    fun getAdsIdleDelayTime() =
        TimeUnit.MINUTES.toMillis(
            try {
                if (::sharedPreferences.isInitialized && sharedPreferences.configTimeIntervalIdleAds() > 0) {
                    sharedPreferences.configTimeIntervalIdleAds()
                } else { 0L }
            } catch (e: Exception) {
                0L
            }
        )

    /**
     * Runs the IPv6 check on the IO dispatcher in lifecycleScope; errors are only logged.
     */
    fun logCheckIpv6() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                utilsUseCase.logCheckIpv6UseCase.invoke()
            } catch (e: Exception) {
                Logger.debug("Log Check Ipv6 Error: ${e.message}")
            }
        }
    }

    /**
     * As a lifecycle observer, notificationRoomsFirestore receives this activity's lifecycle
     * events. It is added once, in onCreate.
     */
    fun registerRoomsObserver() {
        lifecycle.addObserver(notificationRoomsFirestore)
    }

    /**
     * Same as registerRoomsObserver, for payment results.
     */
    fun registerPaymentResultObserver() {
        lifecycle.addObserver(notificationPaymentResult)
    }

    /**
     * Uses reflection on the hidden WebViewFactory. If the static provider instance is already
     * set, it returns at once. Otherwise it loads the provider class, creates a WebViewDelegate
     * through its no-argument constructor, builds the provider and stores it in sProviderInstance.
     * Any exception ends the attempt silently.
     */
    @SuppressLint("PrivateApi", "SoonBlockedPrivateApi", "DiscouragedPrivateApi")
    fun checkWebViewPackage() {
        val version = Build.VERSION.SDK_INT
        try {
            val webViewFactory = Class.forName("android.webkit.WebViewFactory")
            val sProviderInstance = webViewFactory.getDeclaredField("sProviderInstance")
            sProviderInstance.setAccessible(true)
            var sProviderInstances = sProviderInstance.get(null)

            if (sProviderInstances != null) return

            val getProviderClassMethod: Method =
                webViewFactory.getDeclaredMethod("getProviderClass")
            getProviderClassMethod.setAccessible(true)
            // getProviderClass is static, so the receiver argument is ignored; the result is the
            // provider class to instantiate.
            val providerClass = getProviderClassMethod.invoke(webViewFactory) as Class<*>

            val webViewDelegate = Class.forName("android.webkit.WebViewDelegate")
            val webViewDelegateConstructor: Constructor<*> =
                webViewDelegate.getDeclaredConstructor()
            webViewDelegateConstructor.setAccessible(true)

            // Below API 26, the provider is built by its constructor that takes the delegate. From
            // API 26 on, it comes from a static factory method whose name is read from
            // CHROMIUM_WEBVIEW_FACTORY_METHOD, with "create" used when that field is null.
            if (version < 26) {
                val providerConstructor = providerClass.getConstructor(webViewDelegate)
                if (providerConstructor != null) {
                    providerConstructor.setAccessible(true)
                    sProviderInstances =
                        providerConstructor.newInstance(webViewDelegateConstructor.newInstance())
                }
            } else {
                val chromiumMethodName = webViewFactory.getDeclaredField(
                    "CHROMIUM_WEBVIEW_FACTORY_METHOD"
                )
                chromiumMethodName.setAccessible(true)
                var chromiumMethodNameStr = chromiumMethodName.get(null) as String?
                if (chromiumMethodNameStr == null) {
                    chromiumMethodNameStr = "create"
                }
                val staticFactory: Method =
                    providerClass.getMethod(chromiumMethodNameStr, webViewDelegate)
                if (staticFactory != null) {
                    sProviderInstances =
                        staticFactory.invoke(null, webViewDelegateConstructor.newInstance())
                }
            }
            if (sProviderInstances != null) {
                // The field is static, so the object argument to set is ignored and the value is
                // written to the class-wide field.
                sProviderInstance.set("sProviderInstance", sProviderInstances)
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Null unless assigned elsewhere. When set, onKeyDown passes it every key event and broadcasts
     * each number it reports.
     */
    var pressNumberHandler: PressNumberHandler? = null

    /**
     * Created lazily on the decor view's root, after the window exists. Its sendKeyEvent
     * dispatches key events into this window as if they were pressed locally.
     */
    val inputConnection by lazy {
        BaseInputConnection(window.decorView.rootView, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The WebView provider setup, the ads idle timer and the package monitor (installs and removals
        // refresh the app lists) are only used on Box platforms.
        if (platform is Box) {
            checkWebViewPackage()
            restartAdsIdleTimer()
            startService(Intent(this, PackageMonitorService::class.java))
        }

        // Receivers and lifecycle observers are added once here; the receivers are removed in
        // onDestroy.
        registerReceivers()
        registerRoomsObserver()
        registerPaymentResultObserver()

        // Key events from the paired device are replayed as a down event followed by an up event,
        // so views see a complete press.
        pairingServiceHandler.setOnKeyEventsListener(
            object : PairingServiceHandler.OnEventsListener.KeyCode {
                override fun pressKey(keyCode: Int, eventKeyDown: KeyEvent?, eventKeyUp: KeyEvent?) {
                    Logger.debug("PairingServiceHandler -> $inputConnection -> IActivity: $keyCode, $eventKeyDown")
                    inputConnection.sendKeyEvent(eventKeyDown)
                    inputConnection.sendKeyEvent(eventKeyUp)
                }
            }
        )
    }

    /**
     * Both delay handlers are reset, so no idle broadcast or hide callback is left pending after
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        delayHandler.reset()
        notificationLocalDelayHandler.reset()
        unregisterReceivers()
    }

    /**
     * Key mapping and number handling run before super.onKeyDown, and the super result is
     * returned, so this handling never consumes the key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        Logger.debug("iActivity -> onKey:  ${currentFocus?.toString()}")
        // On Box platforms, every key press restarts the idle countdown, before the key is mapped to an action.
        if (platform is Box) restartAdsIdleTimer()
        handleKeyAction2(keyCode, event?.scanCode ?: 0)

        pressNumberHandler?.checkKeyEvents(event) {
            sendPressNumberBroadcast(it)
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * Broadcasts a number collected by pressNumberHandler under the extra "number".
     */
    private fun sendPressNumberBroadcast(number: String) {
        val intent = Intent("LocalBroadcastPressNumber").apply {
            putExtra("number", number)
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, in lifecycleScope.
        blacklistAppHandler.uninstallBlacklistedApps(lifecycleScope)
    }

    fun unregisterCastCallback() {
        try {
            CastReceiverContext.getInstance().unregisterEventCallback(castEventCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun registerCastCallback() {
        try {
            CastReceiverContext.getInstance().registerEventCallback(castEventCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A single object, so registerCastCallback and unregisterCastCallback act on the same
     * callback.
     */
    val castEventCallback by lazy {
        object : CastReceiverContext.EventCallback() {
            /**
             * Forces the pairing service off and waits 300 ms before reading the sender's
             * credentials. It replies with send200: code 0 when no user is logged in, and code 2
             * when the sender's environment does not match. Otherwise it replies 1 when cast
             * pairing is enabled and 2 when it is not; that final reply is skipped when the sender
             * id is empty.
             */
            override fun onSenderConnected(senderInfo: SenderInfo) {
                lifecycleScope.launch {
                    try {
                        pairingServiceHandler.forceDisconnect(false, true)
                        delay(300)
                        val senderId = senderInfo.credentialsDataToSenderData("id")
                        val senderName = senderInfo.credentialsDataToSenderData("name")
                        val currentSenderId = chromeCastServiceHandler.senderId()

                        if (!sharedPreferences.userLogin()) {
                            chromeCastServiceHandler.send200(senderId, 0)
                            return@launch
                        }

                        if (!checkCastEnvironment(platformConfig, senderInfo.credentialsDataToSenderData("environment"))) {
                            chromeCastServiceHandler.send200(senderId, 2)
                            return@launch
                        }

                        // A notice is saved only for a sender that differs from the stored one, or
                        // when none is stored, and only if pairing is enabled and the name is
                        // non-empty.
                        if ((currentSenderId.isEmpty() || currentSenderId != senderId) && sharedPreferences.enableCastPairing() && senderName.isNotEmpty()) {
                            saveNotificationLocal(
                                sharedPreferences,
                                this@IActivity,
                                SharedPreferences.NotificationLocal(
                                    title = resources.getString(R.string.text_notification_logout_title),
                                    des = resources.getString(R.string.text_pairing_device_connected, senderName)
                                )
                            )
                        }

                        if (senderId.isNotEmpty()) {
                            chromeCastServiceHandler.send200(senderId, if (!sharedPreferences.enableCastPairing()) 2 else 1)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onSenderDisconnected(senderInfo: SenderDisconnectedEventInfo) {
                try {
                    // Only disconnect reason 1 is handled. Clearing the stored sender id makes the
                    // next connection count as new in the check in onSenderConnected.
                    if (senderInfo.disconnectReason == 1) {
                        chromeCastServiceHandler.updateSenderId("")
                        saveNotificationLocal(
                            sharedPreferences,
                            this@IActivity,
                            SharedPreferences.NotificationLocal(
                                title = resources.getString(R.string.text_notification_logout_title),
                                des = if (sharedPreferences.userLogin()) resources.getString(
                                    R.string.text_pairing_device_disconnected,
                                    senderInfo.credentialsDataToSenderData("name")
                                ) else resources.getString(R.string.text_warning_required_login)
                            )
                        )
                        // Tells other components about the disconnect through
                        // "LocalBroadcastChromeCastDisconnect".
                        applicationContext?.let {
                            LocalBroadcastManager.getInstance(it).sendBroadcast(
                                Intent("LocalBroadcastChromeCastDisconnect")
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Registers the start-tier listeners, then calls showNotificationLocal, so a notice saved
     * while stopped appears now.
     */
    override fun onStart() {
        super.onStart()
        registerCastCallback()
        registerRepairingCodeReceiver()
        registerNotificationReceiver()
        showNotificationLocal()
    }

    /**
     * Stops the pairing service with true, removes the Cast callback and the start-tier receivers,
     * and detaches the login-queue registration. The onCreate-tier receivers stay registered, so a
     * listen broadcast received while stopped can attach a new registration.
     */
    override fun onStop() {
        super.onStop()
        pairingServiceHandler.stop(true)
        unregisterCastCallback()
        unregisterRepairingCodeReceiver()
        unregisterNotificationReceiver()
        notificationLoginQueue?.removeListenerRegistration()
    }

    fun registerRepairingCodeReceiver() {
        try {
            LocalBroadcastManager.getInstance(this).registerReceiver(repairingCodeReceiver, repairingCodeFilter)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun unregisterRepairingCodeReceiver() {
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(repairingCodeReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
