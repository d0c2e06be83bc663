/*
 * Keeps one Firestore snapshot listener per chat room on documents under the "notification"
 * collection and passes the first entry of a document's "messages" list to a single
 * NotificationListener. One process-wide instance owns a map from KeyListenerRegistration to
 * ListenerRegistration. initListenerRegistrations rebuilds that map from a room list, while
 * addListenerRegistration and removeListenerRegistration change one entry at a time. Each snapshot
 * callback finds its keys by documentPath in the map, so events are delivered only for keys stored
 * there, and the first event per key is swallowed through isInitData. Map changes and callbacks
 * all lock on the provider instance.
 */
package com.talmeza.modules.core.utils

import android.app.Activity
import android.util.Log
import androidx.annotation.WorkerThread
import androidx.collection.ArrayMap
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.firestore.ListenerRegistration
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.model.RoomUser
import com.talmeza.modules.core.remote.response.DetailNotificationResponse
import com.talmeza.modules.core.remote.response.RoomUserResponse

class NotificationProvider : LifecycleObserver {
    /**
     * Both calls hand back their LiveData through a callback rather than a return value, together
     * with the owner that goes with it.
     */
    interface NotificationApi {
        fun getRoomUsers(
            page: Int,
            size: Int,
            callback: (LiveData<Resource<RoomUserResponse>>) -> Unit,
            owner: LifecycleOwner
        )
        fun getNotificationDetail(
            id: String,
            callback: (LiveData<Resource<DetailNotificationResponse>>) -> Unit,
            owner: LifecycleOwner
        )
    }

    /**
     * Stays null until init, add or remove first runs. Values are looked up by key position or by
     * the key's fields, not by map get.
     */
    private var listenerRegistrations: ArrayMap<KeyListenerRegistration, ListenerRegistration>? =
        null

    var listener: NotificationListener? = null

    companion object {
        @Volatile
        private var instance: NotificationProvider? = null

        fun getInstance() =
            instance ?: synchronized(this) {
                instance ?: NotificationProvider().also { instance = it }
            }
    }

    init {
        configureFirestore()
    }

    /**
     * Firestore only accepts new settings before the instance is first used, so creating the
     * provider after other Firestore use fails here.
     */
    private fun configureFirestore() {
        val settings: FirebaseFirestoreSettings = FirebaseFirestoreSettings.Builder()
            .setPersistenceEnabled(false)
            .build()
        FirebaseFirestore.getInstance().setFirestoreSettings(settings)
    }

    @WorkerThread
    @Synchronized
    private fun ensureRegistrationMap() {
        if (listenerRegistrations == null) {
            listenerRegistrations = ArrayMap()
        }
    }

    @WorkerThread
    @Synchronized
    private fun removeAllListenerRegistrations() {
        // Each registration is detached before the map is cleared, so no listener from the old set
        // keeps firing.
        listenerRegistrations?.values?.forEach {
            Log.d("HBAD REMOVE", it?.toString() ?: "")
            it?.remove()
        }
        listenerRegistrations?.clear()
    }

    @WorkerThread
    @Synchronized
    fun createListenerRegistration(
        documentPath: String,
        activity: Activity
    ): ListenerRegistration {
        // documentPath is appended under "notification". For example, roomType "group" and roomId
        // "42" give notification/group/42/42. The Activity-scoped listener is detached by
        // Firestore when that activity stops.
        return FirebaseFirestore.getInstance()
            .collection("notification")
            .document(
                documentPath
            )
            .addSnapshotListener(activity, object :
                EventListener<DocumentSnapshot> {
                override fun onEvent(snapshot: DocumentSnapshot?, error: FirebaseFirestoreException?) {
                    // The same lock as the mutating methods. An event that arrives while a caller
                    // is still adding registrations waits until that caller has stored its key.
                    synchronized(this@NotificationProvider) {
                    if (snapshot != null && snapshot.exists()) {
                        val data = (snapshot.get(
                            "messages"
                        ) as? List<String>)
                        // Only the first entry of "messages" is delivered. A missing, non-list,
                        // empty or blank first entry is not delivered but still clears the flag.
                        if (data?.isNotEmpty() == true && data[0].isNotBlank()) {
                            // Every key with a matching path is checked, so each matching key that
                            // is past its first event causes one onSuccess call.
                            listenerRegistrations?.keys?.forEach {
                                if (it.documentPath == documentPath) {
                                    // The first event for a key only clears the flag and is not delivered.
                                    if (it.isInitData) {
                                        it.isInitData = false
                                        Log.d("HBAD", "CreateListenerRegistration by pass for first time: $it")
                                    } else {
                                        listener?.onSuccess(data[0])
                                        Log.d("HBAD", "CreateListenerRegistration return id to get details: $it")
                                    }
                                }
                            }
                        } else {
                            listenerRegistrations?.keys?.forEach {
                                if (it.documentPath == documentPath) it.isInitData = false
                            }
                        }
                    } else {
                        // Covers an error callback (null snapshot) and a missing document. The
                        // flag is cleared, so the first message after the document is created is
                        // delivered.
                        listenerRegistrations?.keys?.forEach {
                            if (it.documentPath == documentPath) {
                                it.isInitData = false
                                Log.d("HBAD", "CreateListenerRegistration do not exists documentSnapshot: $it")
                            }
                        }
                    }
                    }
                }
            })
    }

    @WorkerThread
    @Synchronized
    fun initListenerRegistrations(
        conversations: List<RoomUser>?,
        context: Activity
    ) {
        // A null list keeps the current registrations, while an empty list removes them all.
        if (conversations == null) return
        Log.d("HBAD", "InitListenerRegistration room size: ${conversations.size}")
        ensureRegistrationMap()
        removeAllListenerRegistrations()
        for (i in conversations.indices) {
            val c = conversations[i]
            // Uses the same format as createKeyListenerRegistration, so keys built here match keys
            // passed to add or remove later.
            val key = KeyListenerRegistration(
                key = String.format(
                    "%s_%s",
                    c.roomType, c.roomId
                ),
                documentPath = String.format(
                    "%s/%s/%s",
                    c.roomType, c.roomId, c.roomId
                )
            )
            val listenerRegistration =
                createListenerRegistration(key.documentPath ?: "", context)
            Log.d(
                "HBAD",
                "ListenerRegistration: $c - $key - $listenerRegistration"
            )
            // A new key starts with isInitData true, so the snapshot Firestore sends first is not
            // delivered.
            listenerRegistrations?.put(key, listenerRegistration)
        }
    }

    @WorkerThread
    @Synchronized
    fun createKeyListenerRegistration(
        roomType: String,
        roomId: String
    ): KeyListenerRegistration {
        // Example: ("direct", "7") gives key "direct_7" and documentPath "direct/7/7". The key is
        // not stored in the map.
        return KeyListenerRegistration(
            key = String.format("%s_%s", roomType, roomId),
            documentPath = String.format("%s/%s/%s", roomType, roomId, roomId)
        )
    }

    @WorkerThread
    @Synchronized
    fun addListenerRegistration(keyListenerRegistration: KeyListenerRegistration, activity: Activity?) {
        // A null activity leaves the map unchanged, because a listener cannot be attached without
        // an activity.
        if (activity == null) return
        ensureRegistrationMap()
        // Matched by key only. A duplicate replaces the existing registration, which its activity
        // may have detached on stop.
        val found = listenerRegistrations?.keys?.firstOrNull { it.key == keyListenerRegistration.key }
        if (found != null) {
            Log.d("HBAD", "addListenerRegistration Key Exists: ${listenerRegistrations?.size}")
            // Finds the index of the exact matched key object. removeAt returns the old
            // registration, which is then detached before the new one is stored.
            val index = listenerRegistrations?.keys?.indexOfFirst { it === found } ?: -1
            if (index > -1) listenerRegistrations?.removeAt(index)?.remove()
            listenerRegistrations?.put(
                keyListenerRegistration,
                createListenerRegistration(keyListenerRegistration.documentPath ?: "", activity)
            )
        } else {
            listenerRegistrations?.put(
                keyListenerRegistration,
                createListenerRegistration(keyListenerRegistration.documentPath ?: "", activity)
            )
            Log.d(
                "HBAD", """addListenerRegistration Key Not Exists -> Add Key ${listenerRegistrations?.size}""""
            )
        }
    }

    @WorkerThread
    fun removeListenerRegistration(keyListenerRegistration: KeyListenerRegistration) {
        // Locks the same monitor that @Synchronized uses on the other methods.
        synchronized(this) {
            ensureRegistrationMap()
            // Only the key string is compared, so a caller can remove an entry with a freshly
            // built key whose isInitData differs.
            val index = listenerRegistrations?.keys?.indexOfFirst { it.key == keyListenerRegistration.key }
            if (index != null && index > -1) {
                val removeListener = listenerRegistrations?.valueAt(index)
                removeListener?.remove()
                listenerRegistrations?.removeAt(index)
                Log.d(
                    "HBAD",
                    """removeListenerRegistration Key Exists -> Remove Key ${listenerRegistrations?.size}""""
                )
            } else {
                Log.d("HBAD", """removeListenerRegistration Key Not Exists ${listenerRegistrations?.size}"""")
            }
        }
    }

    /**
     * isInitData is changed in place by the snapshot callback while the object sits in the map as
     * a key.
     */
    data class KeyListenerRegistration(
        var key: String? = "",
        var documentPath: String? = "",
        var isInitData: Boolean = true
    )

    /**
     * Called with the provider lock held, on the thread Firestore uses to deliver the
     * activity-scoped events.
     */
    interface NotificationListener {
        fun onSuccess(notificationId: String)
    }
}
