/*
 * Watches one Firestore document and passes its data as text to a listener. One shared instance is
 * created lazily. Creating it turns off Firestore local persistence. addListener removes any
 * earlier registration before it registers, so each instance has one active snapshot listener at
 * most. Both methods lock on the instance.
 */
package com.talmeza.app.tv.login_v2.notification

import androidx.annotation.WorkerThread
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.firestore.ListenerRegistration

class NotificationQuickLogin {

    var listener: NotificationListener? = null
    private var registration: ListenerRegistration? = null

    companion object {
        @Volatile
        var instance: NotificationQuickLogin? = null

        /**
         * Double-checked locking on the volatile field makes concurrent first calls create one
         * instance.
         */
        fun getOrCreate(): NotificationQuickLogin {
            return instance ?: synchronized(this) {
               instance ?: NotificationQuickLogin().also {
                   instance = it
               }
            }
        }
    }

    init {
        initFirestore()
    }

    private fun initFirestore() {
        // Firestore accepts settings only before its first other use, so this instance must exist
        // before any other Firestore call.
        val settings = FirebaseFirestoreSettings.Builder()
                .setPersistenceEnabled(false)
                .build()
        FirebaseFirestore.getInstance().let {
            it.setFirestoreSettings(settings)
        }
    }

    @WorkerThread
    @Synchronized
    fun removeListener() {
        // The field is not cleared; the next addListener overwrites it.
        registration?.remove()
    }

    @WorkerThread
    @Synchronized
    fun addListener(documentPath: String) {
        removeListener()
        // The path repeats the argument: for "abc" it watches notification/general/abc/abc.
        registration = FirebaseFirestore.getInstance().let {
            it.collection("notification")
                .document("general")
                .collection(documentPath)
        }.document(documentPath).addSnapshotListener(object: EventListener<DocumentSnapshot> {
            override fun onEvent(snapshot: DocumentSnapshot?, error: FirebaseFirestoreException?) {
                // Errors and documents without data produce no callback. The data map is forwarded
                // in its toString form, so the receiver gets text, not fields.
                if (snapshot != null && snapshot.getData() != null && snapshot.getData().toString().isNotEmpty()) {
                    listener?.onSuccess(snapshot.getData().toString())
                }

            }

        })
    }

    interface NotificationListener {
        fun onSuccess(value: String)
    }
}
