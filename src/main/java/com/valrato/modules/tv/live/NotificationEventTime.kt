/*
 * Watches one fixed Firestore document while a lifecycle is started, caches the event list from
 * each snapshot, and reports to a single registered listener the end time of the event that
 * belongs to the current channel. onStart registers the snapshot listener and onStop removes it.
 * Each snapshot is parsed, dispatched and stored in the cache, and updateChannelId later
 * re-dispatches from that cache without waiting for a new snapshot. The channel id, the cache and
 * the listener are shared by the snapshot callback and outside callers through the one instance
 * returned by getInstance.
 */
package com.valrato.modules.tv.live

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.firestore.ListenerRegistration
import com.valrato.modules.tv.live.model.EventsData
import com.valrato.modules.util.fplay.log.Logger

class NotificationEventTime : DefaultLifecycleObserver {
    private var registration: ListenerRegistration? = null
    private var listener: NotificationListener? = null
    /**
     * Holds the list from the last parsed snapshot; it is replaced on each snapshot and emptied
     * when a snapshot has no data or handling it throws.
     */
    private val events = mutableListOf<EventsData.Data>()
    /**
     * Empty means no channel is selected; events with a null or empty channel_id are skipped, so
     * they never match it.
     */
    private var channelId: String = ""
    var notificationListener: NotificationListener?
        get() = listener
        set(value) {
            listener = value
        }

    /**
     * Runs when the instance is built; the empty catch below swallows the exception Firestore
     * raises if settings change after the instance is already in use.
     */
    init { disablePersistence() }

    private fun startListening() {
        // Removing any previous registration first means a repeated onStart leaves only one active
        // snapshot listener.
        stopListening()
        registration = FirebaseFirestore.getInstance().collection(EVENTS_COLLECTION).document(EVENT_DOCUMENT_ID)
            .addSnapshotListener { snapshot, e -> handleSnapshot(this, snapshot, e) }
    }

    // Turns off the local Firestore cache when it is enabled.
    private fun disablePersistence() {
        if (FirebaseFirestore.getInstance().firestoreSettings.isPersistenceEnabled) {
            try {
                val settings = FirebaseFirestoreSettings.Builder()
                    .setPersistenceEnabled(false)
                    .build()
                FirebaseFirestore.getInstance().firestoreSettings = settings
            } catch (_: Exception) {
            }
        }
    }

    private fun stopListening() {
        registration?.remove()
    }

    /**
     * The first item whose channel_id equals channelId and whose end_time parses as a Long wins.
     * Matching items with an unparsable end_time are passed over, so [A:"abc", A:"1700"] with
     * channelId A gives 1700.
     */
    private fun dispatchEndTime(events: List<EventsData.Data>?) {
        var timeLong: Long? = null
        events?.let {
            for (item in it) {
                if (item.channel_id.isNullOrEmpty()) {
                    continue
                }
                if (item.channel_id == channelId) {
                    val endTime = item.end_time?.toLongOrNull()
                    if (endTime != null) {
                        timeLong = endTime
                        break
                    }
                }
            }
        }
        // A null list or no match sends 0; nothing is sent while no listener is set.
        listener?.updateEndTimeEvent(timeLong ?: 0)
    }

    fun updateChannelId(id: String?, forceUpdate: Boolean = true) {
        // Counts as a change only when a channel was already set: with forceUpdate false, "" to
        // "x" does not dispatch, "x" to "y" does, and "x" to "x" does not.
        val isDifferent = channelId.isNotEmpty() && channelId != id
        channelId = id ?: ""
        if (forceUpdate || isDifferent) {
            dispatchEndTime(events)
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        startListening()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        stopListening()
    }

    interface NotificationListener {
        fun updateEndTimeEvent(endTime: Long)
    }

    companion object {
        @Volatile
        private var instance: NotificationEventTime? = null

        /**
         * Double-checked locking on the volatile field, so concurrent first calls build one
         * instance.
         */
        fun getInstance(): NotificationEventTime =
            instance ?: synchronized(this) {
                instance ?: NotificationEventTime().also { instance = it }
            }

        private fun handleSnapshot(
            eventTime: NotificationEventTime,
            snapshot: DocumentSnapshot?,
            e: FirebaseFirestoreException?
        ) {
            // A null snapshot, as on an error, returns early and leaves the previous cache and the
            // last reported end time in place.
            if (snapshot == null) return
            try {
                Logger.debug(snapshot.toString())
                val eventsData = snapshot.toObject(EventsData::class.java)
                eventsData?.let {
                    // Dispatches from the new data before the cache is refilled, so the listener
                    // sees the fresh list first.
                    eventTime.dispatchEndTime(it.data)
                    eventTime.events.clear()
                    // addAll returns a non-null Boolean even for an empty list, so any non-null
                    // data list returns here with the cache refilled. Only null data falls through
                    // to the clear below.
                    if (it.data?.let { events -> eventTime.events.addAll(events) } != null) {
                        return
                    }
                }
                eventTime.events.clear()
            } catch (_: Exception) {
                // Exceptions thrown by the listener's updateEndTimeEvent are also caught here and
                // clear the cache.
                eventTime.events.clear()
            }
        }

        const val EVENTS_COLLECTION = "events"
        const val EVENT_DOCUMENT_ID = "event_fpl"
    }
}
