/*
 * Listens to a per-path Firestore document used for quick login and passes its data to a
 * registered listener as text. A single shared instance turns off offline persistence when it is
 * created. Each call to createListenerRegistration drops the previous watch and the listener, so
 * setNotificationListener must follow it.
 */
package com.valrato.modules.tv.features.login.notification

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.firestore.ListenerRegistration

class NotificationQuickLogin {
    companion object {
        const val NOTIFICATION_COLLECTION = "notification"
        const val GENERAL_DOCUMENT = "general"

        @Volatile
        private var instance: NotificationQuickLogin? = null
        fun getInstance(): NotificationQuickLogin {
            // The volatile read skips the lock once the instance exists, and the repeated check
            // inside the lock ensures only one instance is created.
            return instance ?: synchronized(this) {
                instance ?: NotificationQuickLogin().apply {
                    instance = this
                }
            }
        }
    }

    interface NotificationListener {
        fun onSuccess(data: String)
    }

    private var notificationListener: NotificationListener? = null
    private var listenerRegistration: ListenerRegistration? = null

    init {
        configureFirestore()
    }

    /**
     * If Firestore is already in use, the settings change throws; the exception is caught and the
     * existing settings are kept.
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

    fun createListenerRegistration(documentPath: String) {
        removeListenerRegistration()
        if (documentPath.isNotEmpty()) {
            // The path argument is used twice: "abc" watches notification/general/abc/abc.
            this.listenerRegistration = FirebaseFirestore.getInstance()
                .collection(NOTIFICATION_COLLECTION)
                .document(GENERAL_DOCUMENT)
                .collection(documentPath)
                .document(documentPath)
                .addSnapshotListener { snapshot, e ->
                    if (snapshot != null
                        && snapshot.data != null
                        && !snapshot.metadata.isFromCache
                        && snapshot.data.toString().isNotEmpty()
                    ) {
                        // The listener receives the data map's string form, such as {key=value},
                        // not the map itself.
                        notificationListener?.onSuccess(snapshot.data.toString())
                    }
                }
        }
    }

    /**
     * Clears the listener as well as the watch, unlike setting the listener to null alone.
     */
    fun removeListenerRegistration() {
        notificationListener = null
        listenerRegistration?.remove()
    }
}
