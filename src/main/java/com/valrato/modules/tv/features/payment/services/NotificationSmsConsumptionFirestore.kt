/*
 * Watches one Firestore document in the "payment" collection, keyed by user id, and hands its
 * changes as NotificationSmsConsumption objects to notificationListener. One shared instance is
 * reached through getInstance. Its construction turns off Firestore local persistence, so
 * snapshots are not served from an on-device cache. createListenerRegistration drops any earlier
 * listener and re-arms firstSnapshot, so the snapshot Firestore emits on registration is not
 * delivered.
 */
package com.valrato.modules.tv.features.payment.services

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.firestore.ListenerRegistration
import com.valrato.modules.tv.features.payment.model.NotificationSmsConsumption
import com.valrato.modules.util.fplay.log.Logger

class NotificationSmsConsumptionFirestore {
    private var listenerRegistration: ListenerRegistration? = null
    /**
     * True means the next snapshot is consumed without delivery; removeListenerRegistration sets
     * it back to true.
     */
    private var firstSnapshot = true
    /**
     * Read at delivery time; while it is null, snapshots are consumed and dropped.
     */
    var notificationListener: NotificationListener? = null

    interface NotificationListener {
        fun onSuccess(notificationConsumption: NotificationSmsConsumption)
    }

    init {
        disablePersistence()
    }

    private fun disablePersistence() {
        // Settings are only touched when persistence is on. Firestore rejects settings changes
        // once the instance is in use; that exception is caught and logged.
        if (FirebaseFirestore.getInstance().firestoreSettings.isPersistenceEnabled)
            try {
                val settings = FirebaseFirestoreSettings.Builder()
                    .setPersistenceEnabled(false)
                    .build()
                FirebaseFirestore.getInstance().firestoreSettings = settings
            } catch (ex: Exception) {
                Logger.debug(ex.toString())
            }
    }

    fun createListenerRegistration(userId: String = "") {
        // Removing first keeps at most one listener and resets the skip flag for the new
        // registration.
        removeListenerRegistration()
        listenerRegistration = FirebaseFirestore.getInstance().collection(collectionName)
            .document(userId)
            .addSnapshotListener { documentSnapshot, e ->
                handleSnapshot(this, documentSnapshot, e)
            }
    }

    fun removeListenerRegistration() {
        firstSnapshot = true
        listenerRegistration?.remove()
        listenerRegistration = null
    }

    companion object {
        const val collectionName: String = "payment"

        @Volatile
        private var instance: NotificationSmsConsumptionFirestore? = null

        fun getInstance(): NotificationSmsConsumptionFirestore {
            // The volatile field plus the second null check inside the lock stop two threads from
            // each creating an instance.
            return instance ?: synchronized(this) {
                instance ?: NotificationSmsConsumptionFirestore().also {
                    instance = it
                }
            }
        }

        // The first snapshot after registering only clears the flag; later ones are delivered
        private fun handleSnapshot(
            ref: NotificationSmsConsumptionFirestore,
            snapshotRes: DocumentSnapshot?,
            e: FirebaseFirestoreException?,
        ) {
            val values = snapshotRes?.data
            // A missing document or null data also clears the flag without delivering. Example:
            // registering on an absent document yields a null-data snapshot, and the flag becomes
            // false. When the document is later written, that snapshot is delivered.
            if (snapshotRes != null && values != null && values.toString().isNotEmpty()) {
                if (!ref.firstSnapshot) {
                    // If the mapping returns null, nothing is delivered, and the flag stays false.
                    snapshotRes.toObject(NotificationSmsConsumption::class.java)?.let {
                        ref.notificationListener?.onSuccess(it)
                    }
                } else {
                    ref.firstSnapshot = false
                }
            } else {
                ref.firstSnapshot = false
            }
        }
    }
}
