/*
 * Keeps one live Firestore snapshot listener per notification document and turns later updates
 * into in-process broadcasts. createListeners first calls initRooms, which removes every existing
 * listener and rebuilds the shared rooms list from the given paths. It then attaches a listener to
 * notification/<path> for each Room and stores the registration on that Room. Each snapshot goes
 * through handleSnapshot, which ignores the first one per room and passes the first detail message
 * of later ones to broadcastMessage. The Firestore instance and the rooms list are created lazily
 * and shared by every caller of this singleton.
 */
package com.valrato.modules.tv.features.notification

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.valrato.modules.tv.features.notification.model.NotificationDetailFirestore
import com.valrato.modules.tv.features.notification.model.Room
import com.valrato.modules.util.fplay.log.Logger
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NotificationFirestore @Inject constructor() {
    /**
     * Firestore is obtained on the first read of firestore, not when the singleton is injected.
     */
    private val firestoreLazy = lazy { createFirestore() }
    val firestore get() = firestoreLazy.value
    /**
     * initRooms fills this mutable list and removeListeners empties it; each Room in it carries
     * its own listener registration and init flag.
     */
    private val roomsLazy = lazy { createRoomList() }
    val rooms get() = roomsLazy.value

    companion object {
        private fun createFirestore() = Firebase.firestore
        private fun createRoomList() = ArrayList<Room>()

        private fun handleSnapshot(
            room: Room,
            firestore: NotificationFirestore,
            context: Context,
            snapshot: DocumentSnapshot?,
            e: FirebaseFirestoreException?
        ) {
            // A listener error is only logged, and the room's init flag is left unchanged.
            if (e != null) {
                Logger.debug("Error: $e")
                return
            }
            snapshot?.let {
                try {
                    // The first snapshot Firestore delivers is the document's current state, so it
                    // only marks the room as initialised. Messages already stored are never
                    // broadcast, only later changes are.
                    if (room.init.not()) {
                        room.init = true
                        Logger.debug("Rooms -> Init: ${room.path}")
                    } else {
                        val notification = it.toObject(NotificationDetailFirestore::class.java)
                            ?.apply {
                                Logger.debug("Rooms -> Init: ${room.path}, $this")
                            }
                        // Only index 0 of detail_messages is broadcast, and a missing document or
                        // a null or empty list sends nothing. For example, a list of three
                        // messages broadcasts just the first.
                        notification?.detail_messages?.takeIf { list -> list.isNotEmpty() }?.let { list ->
                            val message = list[0]
                            Logger.debug("Rooms -> Data: ${room.path}, $message")
                            firestore.broadcastMessage(context, message)
                        }
                    }
                } catch (ex: Exception) {
                    print(ex.toString())
                }
            }
        }
    }

    /**
     * Duplicate paths each get their own Room, so that document gets two listeners and each later
     * update is broadcast twice. Every listener holds the given context until removeListeners
     * runs.
     */
    fun createListeners(paths: List<String>, context: Context) {
        val startTime = System.currentTimeMillis()
        initRooms(paths)
        rooms.forEach { room ->
            firestore.collection("notification").document(room.path)
                .addSnapshotListener { snapshot, e ->
                    handleSnapshot(room, this, context, snapshot, e)
                }.also {
                    room.listenerRegistration = it
                    Logger.debug("Rooms -> Create: $room")
                }
        }
        val endTime = System.currentTimeMillis()
        Logger.debug("Rooms -> MeasureTime: ${endTime - startTime}")
    }

    fun initRooms(paths: List<String>) {
        // Removing first makes repeated calls replace the rooms rather than add to them, and stops
        // the old listeners before their Room objects are dropped.
        removeListeners()
        paths.forEach {
            rooms.add(Room(it))
        }
        Logger.debug("Rooms -> checkListeners: $rooms")
    }

    fun broadcastMessage(context: Context, message: NotificationDetailFirestore.DetailMessage) {
        // Messages that fail isValid are dropped without a log. Null fields are sent as empty
        // strings and a null meta_data as an empty list, so every extra key is present on the
        // intent.
        if (message.isValid()) {
            val intent = Intent("LocalBroadcastNotification").apply {
                putExtra("LocalBroadcastNotificationMessageIdKey", message.message_id ?: "")
                putExtra("LocalBroadcastNotificationTypeKey", message.type ?: "")
                putExtra("LocalBroadcastNotificationTypeIdKey", message.type_id ?: "")
                putExtra("LocalBroadcastNotificationTitleKey", message.title ?: "")
                putExtra("LocalBroadcastNotificationBodyKey", message.body ?: "")
                putExtra("LocalBroadcastNotificationImageKey", message.image ?: "")
                putExtra("LocalBroadcastNotificationUrlKey", message.url ?: "")
                putExtra("LocalBroadcastNotificationPriorityTagKey", message.priority_tag ?: "")
                putExtra("LocalBroadcastNotificationRibbonPaymentKey", message.ribbon_payment ?: "")
                putStringArrayListExtra("LocalBroadcastNotificationMetaDataKey", message.meta_data ?: arrayListOf())
                putExtra("LocalBroadcastNotificationPreviewIconKey", message.preview_info?.icon ?: "")
                putExtra("LocalBroadcastNotificationPreviewDesKey", message.preview_info?.preview_description ?: "")
                putExtra("LocalBroadcastNotificationPreviewImageKey", message.preview_info?.preview_img ?: "")
                putExtra("LocalBroadcastNotificationPreviewTitleKey", message.preview_info?.preview_title ?: "")
                putExtra("LocalBroadcastNotificationPreviewBodyKey", message.preview_info?.preview_body ?: "")
                putExtra("LocalBroadcastNotificationCategoryKey", message.preview_info?.category_name ?: "")
            }
            // LocalBroadcastManager delivers only to receivers registered in this process for the
            // LocalBroadcastNotification action.
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    fun removeListeners() {
        // Each registration is removed before the list is cleared, so Firestore stops calling
        // handleSnapshot for the dropped rooms; a Room whose registration is null is just cleared.
        if (rooms.isNotEmpty()) {
            rooms.forEach { room ->
                room.listenerRegistration?.remove()
            }
            rooms.clear()
        }
    }
}
