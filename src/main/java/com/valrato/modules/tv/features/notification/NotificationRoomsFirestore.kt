/*
 * Keeps one Firestore snapshot listener on the logged-in user's rooms document while the observed
 * lifecycle is started, and turns its contents into document paths for NotificationFirestore.
 * onStart builds the registration. onStop tears it down together with the NotificationFirestore
 * and NotificationMqttFireStore listeners. cachedUserId and listenerRegistration decide whether a
 * start must rebuild; removal clears cachedUserId, so the next attempt with a logged-in user
 * rebuilds.
 */
package com.valrato.modules.tv.features.notification

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.firestore.ListenerRegistration
import com.valrato.modules.tv.features.notification.model.Rooms
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.log.Logger
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NotificationRoomsFirestore @Inject constructor(
    private val context: Context,
    private val sharedPreferences: SharedPreferences,
    private val notificationFirestore: NotificationFirestore,
    private val notificationMqttFireStore: NotificationMqttFireStore,
) : DefaultLifecycleObserver {

    companion object {
        const val notificationCollectionName = "notification"
        const val roomsDocumentName = "rooms"
    }

    init {
        disablePersistence()
    }

    private var listenerRegistration: ListenerRegistration? = null

    private var cachedUserId = ""

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        createListenerRegistration()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        removeListenerRegistration("onStop")
    }

    /**
     * Firestore rejects a settings change once the instance has been used; that exception is
     * swallowed and persistence stays as it was.
     */
    fun disablePersistence() {
        val db = FirebaseFirestore.getInstance()
        if (db.firestoreSettings.isPersistenceEnabled) {
            try {
                val settings = FirebaseFirestoreSettings.Builder().setPersistenceEnabled(false).build()
                db.firestoreSettings = settings
            } catch (e: Exception) {

            }
        }
    }

    fun createListenerRegistration() {
        Logger.debug("${tag()} --> createListenerRegistration")
        // With no logged-in user or an empty id there is nothing to listen to, so listeners left
        // from a previous user are torn down.
        if (!sharedPreferences.userLogin() || sharedPreferences.userId().isEmpty()) {
            removeListenerRegistration("sharedPreferences.userId().isEmpty()")
            return
        }
        // Repeated onStart calls for the same user reuse the live registration instead of stacking
        // a second one.
        if (cachedUserId == sharedPreferences.userId() && listenerRegistration != null) {
            // no need to recreate listenerRegistration
            return
        }
        // Removal resets cachedUserId, so the new id must be cached after it.
        removeListenerRegistration("createListenerRegistration")
        cachedUserId = sharedPreferences.userId()

        // Listens on notification/rooms/{userId}/{userId}; the listener fires once with the
        // current state and again on each change.
        listenerRegistration = FirebaseFirestore
            .getInstance()
            .collection(notificationCollectionName)
            .document(roomsDocumentName)
            .collection(sharedPreferences.userId())
            .document(sharedPreferences.userId())
            .addSnapshotListener { snapshot, firebaseFirestoreException ->
                try {
                    // map each room to its document path
                    if (snapshot != null) {
                        Logger.debug("${tag()} --> createListenerRegistration --> path -> ${snapshot.reference.path}")

                        // A missing document maps to null and is ignored, leaving existing room
                        // listeners untouched.
                        val rooms = snapshot.toObject(Rooms::class.java) ?: return@addSnapshotListener
                        Logger.debug("${tag()} --> createListenerRegistration --> paths data: ${rooms.data}")

                        if (rooms.data.isEmpty()) {
                            return@addSnapshotListener
                        }
                        // Each room becomes a path with its id twice, e.g. romType "group" and
                        // roomId "42" give "group/42/42".
                        val path = rooms.data.map {
                            "${it.romType}/${it.roomId}/${it.roomId}"
                        }
                        notificationFirestore.createListeners(path, context)
                    }
                } catch (e: Exception) {
                    Logger.debug("${tag()} --> createListenerRegistration --> error: ${e.stackTraceToString()}")
                }
            }
        // Runs once per new registration, not per snapshot, so MQTT listeners start without
        // waiting for rooms data.
        notificationMqttFireStore.createListeners()
    }

    fun removeListenerRegistration(reason: String = "Default") {
        Logger.debug("${tag()} --> removeListenerRegistration --> reason: $reason")
        listenerRegistration?.remove()
        notificationFirestore.removeListeners()
        notificationMqttFireStore.removeListeners()
        cachedUserId = ""
    }

    fun tag(): String {
        // Adds the instance's toString and the cached id so log lines from different instances or
        // users can be told apart.
        return "${with(Utils) { NotificationRoomsFirestore::class.java.safeName() }} - ${this} - $cachedUserId"
    }

}
