/*
 * Watches one Firestore document for a login approval and calls a registered listener whenever the
 * document's allow field is true. A single shared instance turns off Firestore offline persistence
 * when it is created. It also keeps the watched path and a connected flag for callers.
 * createListenerRegistration first calls removeListenerRegistration, which clears the listener, so
 * setNotificationListener has to be called after createListenerRegistration.
 */
package com.valrato.modules.tv.features.login.notification

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.firestore.ListenerRegistration
import com.valrato.modules.util.fplay.log.Logger

class NotificationLoginQueue {
    companion object {
        @Volatile
        private var instance: NotificationLoginQueue? = null
        fun getInstance(): NotificationLoginQueue {
            // Double-checked locking: the volatile read skips the lock once the instance exists,
            // and the second check inside the lock stops two threads from each creating one.
            return instance ?: synchronized(this) {
                instance ?: NotificationLoginQueue().apply {
                    instance = this
                }
            }
        }
    }

    interface NotificationListener {
        fun onSuccess()
    }

    private var notificationListener: NotificationListener? = null
    private var listenerRegistration: ListenerRegistration? = null

    var isListenerConnected = false; private set
    private var roomId = ""

    init {
        configureFirestore()
    }

    /**
     * Firestore rejects new settings once the instance has been used; that exception is caught,
     * and the existing settings stay in place.
     */
    private fun configureFirestore() {
        val firebaseFirestoreSettings = FirebaseFirestore.getInstance().firestoreSettings
        if (firebaseFirestoreSettings.isPersistenceEnabled) {
            try {
                val settings = FirebaseFirestoreSettings.Builder()
                    .setPersistenceEnabled(false)
                    .build()
                FirebaseFirestore.getInstance().firestoreSettings = settings
            } catch (_: Exception) {
            }
        }
    }

    fun getNotificationListener(): NotificationListener? = notificationListener

    fun setNotificationListener(listener: NotificationListener?) {
        this.notificationListener = listener
    }

    fun roomID(): String = roomId

    /**
     * documentPath must be a full document path; an empty path leaves nothing registered.
     */
    fun createListenerRegistration(documentPath: String) {
        removeListenerRegistration()
        if (documentPath.isNotEmpty()) {
            this.listenerRegistration = FirebaseFirestore.getInstance()
                .document(documentPath)
                .addSnapshotListener { snapshot, e ->
                    if (e != null) {
                        return@addSnapshotListener
                    }
                    // Both values are set on the first snapshot that arrives without an error,
                    // even if the document does not exist, not when the registration is made.
                    isListenerConnected = true
                    roomId = documentPath
                    if (snapshot != null && snapshot.exists()) {
                        try {
                            // Only a real Boolean true counts; a string "true" or a missing field
                            // gives null, and no callback is made.
                            val allow = snapshot.data?.get("allow") as? Boolean
                            if (allow == true) {
                                // Fires on every snapshot in which allow is true, so the listener
                                // may be called more than once.
                                notificationListener?.onSuccess()
                            }
                        } catch (e: Exception) {
                            Logger.debug("NotificationLoginQueue --> createListenerRegistration Exception: " + e.localizedMessage)
                        }
                    }
                }
        }
    }

    /**
     * Resets all state, so roomID returns an empty string and isListenerConnected is false until a
     * new snapshot arrives.
     */
    fun removeListenerRegistration() {
        notificationListener = null
        listenerRegistration?.remove()
        isListenerConnected = false
        roomId = ""
    }
}
