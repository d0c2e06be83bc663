package com.valrato.modules.tv.features.payment_v2.services

import android.content.Context
import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.tracking.model.PaymentInfo
import com.valrato.modules.tv.features.payment_v2.models.NotificationPaymentResultFirestore
import com.valrato.modules.tv.features.payment_v2.models.RoomPayment
import com.valrato.modules.tv.saveNotificationLocal
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.log.Logger
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton service quản lý Firebase listener.
 * Lifecycle-aware: observe lifecycle của owner được truyền vào.
 *
 * Listener bị xóa khi:
 *   - Payment SUCCESS (plan match) → removeListeners + clear path + clear current package
 *   - onStop → chỉ xóa registration, giữ room state
 */
@Singleton
class NotificationPaymentResult @Inject constructor(
    private val context: Context,
    private val sharedPreferences: SharedPreferences,
    private val trackingProxy: TrackingProxy,
    private val info: Infor
) : DefaultLifecycleObserver {

    // Room path hiện tại (cleared khi success)
    private var roomPath: String? = null

    // Room listener instance hiện tại (null khi chưa có listener active)
    private var currentRoom: RoomPayment? = null

    // Success callback — set/clear qua setCallback()
    private var successCallback: ((String) -> Unit)? = null

    // Firestore lazy instance
    private val firestoreInstance by lazy { createFirestore() }

    private fun getFirestore(): FirebaseFirestore = firestoreInstance

    //region ===== Lifecycle Observer =====

    override fun onStart(owner: LifecycleOwner) {
        Logger.debug("onStart")
        super.onStart(owner)

        // Checked before createListeners, because prepareRoom may replace the room when the path
        // changed. Only a surviving same-path room resumes; a new room takes its first snapshot as
        // the baseline.
        val hadRoom = currentRoom != null && currentRoom?.path == roomPath
        createListeners()

        if (hadRoom) {
            currentRoom?.isResuming = true
            Logger.debug("Resuming for path: ${currentRoom?.path}")
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        Logger.debug("onStop - Keep room state")
        super.onStop(owner)
        // Keeps currentRoom and its baseline snapshot, so a change made while stopped is detected
        // on the next start.
        removeListeners("onStop")
    }

    //endregion

    //region ===== Callback Management =====

    /**
     * Set callback khi payment success.
     * Default callback nếu không truyền parameter.
     * Clear callback bằng cách truyền null.
     *
     * @param callback (type) -> Unit — type = plan_type
     */
    fun setCallback(callback: ((String) -> Unit)? = ::defaultCallback) {
        // The default is a no-op, and passing null clears the callback.
        successCallback = callback
    }

    //endregion

    //region ===== Public API =====

    /**
     * Set room path; room mới được tạo ở createListeners() khi path thay đổi.
     */
    fun setRoomPath(path: String) {
        this.roomPath = path
    }

    /**
     * Public API: Tạo hoặc resume Firebase listeners.
     */
    fun createListeners() {
        prepareRoom()
        currentRoom?.let { room ->
            if (room.listenerRegistration != null) {
                Logger.debug("Listener already exists")
                return
            }
            // Passed into the companion handler, which calls the private processing methods
            // through it.
            val result = this
            room.listenerRegistration = getFirestore()
                .document(room.path)
                .addSnapshotListener { docSnapshot, firestoreException ->
                    onSnapshotChanged(room, result, docSnapshot, firestoreException)
                }
            Logger.debug("Listener created for path: ${room.path}")
        }
    }

    /**
     * Public API: Xóa listeners với reason log.
     * Xóa currentRoom (khi reason != "onStop").
     */
    fun removeListeners(reason: String = "Default") {
        Logger.debug("Remove listeners - Reason: $reason")

        currentRoom?.listenerRegistration?.remove()
        currentRoom?.listenerRegistration = null

        // Chỉ clear room khi KHÔNG phải onStop
        if (reason != "onStop") {
            currentRoom = null
        }
    }

    //endregion

    //region ===== Room Setup =====

    private fun prepareRoom() {
        // Check nếu path đã thay đổi → xóa listener cũ
        if (currentRoom != null && currentRoom?.path != roomPath) {
            Logger.debug("Different path - remove old room")
            removeListeners("checkListeners - new QR")
        }

        // Tạo mới room nếu chưa có
        if (currentRoom == null && !roomPath.isNullOrEmpty()) {
            currentRoom = RoomPayment(roomPath ?: "")
            Logger.debug("Created new room: ${currentRoom?.path}")
        }
    }

    //endregion

    //region ===== Debug Event =====

    private fun sendDebugEvent(data: String, messages: String) {
        trackingProxy.sendEvent(
            PaymentInfo(
                info = info,
                itemId = "421",
                moduleId = trackingProxy.moduleId(),
                moduleName = trackingProxy.moduleName(),
                action = "Debug",
                itemName = "Debug",
                logType = "QR",
                data = data,
                messages = messages
            )
        )
    }

    //endregion

    //region ===== Snapshot Processing =====

    /**
     * So sánh snapshot mới với snapshot cũ để phát hiện thay đổi.
     * Nếu thiếu một trong hai snapshot → false.
     */
    private fun hasDataChanged(
        initialSnapshot: DocumentSnapshot?,
        currentSnapshot: DocumentSnapshot?
    ): Boolean {
        if (initialSnapshot == null || currentSnapshot == null) return false
        // Compares the whole field map, so a change to any field counts as a change.
        return initialSnapshot.data != currentSnapshot.data
    }

    /**
     * Process snapshot:
     *  - So sánh data mới vs initial.
     *  - Nếu changed → parse → set hasProcessed → broadcast + callback → notificationSuccess.
     *  - Nếu không changed → skip.
     */
    private fun processSnapshot(
        roomListener: RoomPayment,
        currentSnapshot: DocumentSnapshot,
        logPrefix: String
    ) {
        val dataChanged = hasDataChanged(roomListener.initialSnapshot, currentSnapshot)

        // Debug events are sent for every snapshot that reaches here, changed or not.
        sendDebugEvent(logPrefix, "Cache${roomListener.initialSnapshot?.data}")
        sendDebugEvent(logPrefix, "Snapshot${currentSnapshot.data}")

        if (dataChanged) {
            val notificationPaymentResultFirestore =
                currentSnapshot.toObject(NotificationPaymentResultFirestore::class.java)
            val paymentSuccess = notificationPaymentResultFirestore
            // toObject returns null for a document that does not exist, and such a snapshot is
            // ignored.
            if (paymentSuccess != null) {
                Logger.debug("$logPrefix - Process success")
                // Mark đã xử lý.
                roomListener.hasProcessed = true
                // Lưu snapshot mới nhất làm baseline cho lần resume.
                roomListener.initialSnapshot = currentSnapshot

                // Broadcast, callback and local notification fire for every changed snapshot,
                // before the plan type is checked against the current package.
                broadcastSuccess(context, paymentSuccess)

                notificationSuccess(roomListener, paymentSuccess.plan_type ?: "")
            }
        } else {
            Logger.debug("$logPrefix- Skip")
        }
    }

    /**
     * Xử lý khi payment success được phát hiện:
     *  - Gửi LocalBroadcast
     *  - Gọi successCallback
     *  - Lưu notification local
     */
    private fun broadcastSuccess(
        context: Context,
        paymentSuccess: NotificationPaymentResultFirestore
    ) {
        val intentSuccess = Intent("LocalBroadcastNotificationPaymentSuccess")
        intentSuccess.putExtra("LocalBroadcastNotificationTypeKey", paymentSuccess.plan_type)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intentSuccess)

        successCallback?.invoke(paymentSuccess.plan_type ?: "")

        sharedPreferences.saveNotificationLocal(
            context,
            SharedPreferences.NotificationLocal(
                logo = paymentSuccess.image ?: "",
                title = paymentSuccess.title ?: "",
                des = paymentSuccess.body ?: "",
                type = "payment"
            )
        )
    }

    /**
     * Xử lý khi payment success được phát hiện:
     *  - Match plan_type với current package → cleanup (removeListeners + clear path + clear package).
     *  - Không match → reset hasProcessed để có thể nhận success của package khác.
     */
    fun notificationSuccess(roomListener: RoomPayment, planType: String) {
        val current = sharedPreferences.paymentOnlinePackageIdCurrent()
        // Only a match ends the session. The listener is removed, and the stored path and package
        // are blanked, so createListeners does nothing until setRoomPath runs again.
        if (current == planType) {
            removeListeners("Payment Success")
            currentRoom = null
            roomPath = null

            // Xóa path + package hiện tại
            sharedPreferences.savePaymentOnlineRoomPath("")
            sharedPreferences.savePaymentOnlinePackageIdCurrent("")

        } else {
            // Not matching package → reset để có thể nhận success của package khác sau.
            roomListener.hasProcessed = false
        }
    }

    //endregion

    companion object {
        private fun defaultCallback(type: String) {}

        fun onSnapshotChanged(
            roomListener: RoomPayment,
            result: NotificationPaymentResult,
            documentSnapshot: DocumentSnapshot?,
            firestoreException: FirebaseFirestoreException?
        ) {
            // Exceptions are only logged, and the registration stays in place.
            try {
                // Handle error
                if (firestoreException != null) {
                    Logger.debug("Firestore Error: $firestoreException")
                    return
                }

                if (documentSnapshot == null) return

                try {
                    // INIT listener: save snapshot đầu tiên làm baseline.
                    if (!roomListener.init) {
                        roomListener.init = true
                        roomListener.initialSnapshot = documentSnapshot
                        Logger.debug("Init listener - Save initial snapshot")
                        return
                    }

                    // RESUME case: snapshot đầu tiên sau onStart — so sánh với cache.
                    if (roomListener.isResuming && !roomListener.hasProcessed) {
                        roomListener.isResuming = false
                        result.processSnapshot(roomListener, documentSnapshot, "Resume: Data changed")
                        return
                    }

                    // Đã process → skip.
                    if (roomListener.hasProcessed) {
                        Logger.debug("Already processed - Skip")
                        return
                    }

                    // Normal case - listener đã bật từ trước, so cache với current.
                    result.processSnapshot(roomListener, documentSnapshot, "Normal: Data changed")
                } catch (e: Exception) {
                    Logger.debug("Error processing snapshot: $e")
                }
            } catch (e: Exception) {
                Logger.debug("Error: $e")
            }
        }

        private fun createFirestore(): FirebaseFirestore = Firebase.firestore
    }
}
