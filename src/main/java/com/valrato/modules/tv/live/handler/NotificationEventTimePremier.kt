/*
 * Registers a Firestore listener keyed by highlightId under "fteluv-events" and passes events to
 * an EventSnapshotListener that holds this object. highlightId must be set before listenToEvent is
 * called. Any earlier registration is removed first, so at most one is active. onStop removes it.
 * Construction may rebuild the Firestore settings, and a failure there is only logged.
 */
package com.valrato.modules.tv.live.handler

import I7.ListenerRegistration
import K7.FirestoreSettingsBuilder
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import c9.EventSnapshotListener
import com.google.firebase.firestore.FirebaseFirestore
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.log.Logger
import ma.EventCache

class NotificationEventTimePremier(

) : DefaultLifecycleObserver {
    var eventCache: EventCache? = null
    var listenerRegistration: ListenerRegistration? = null

    init {
        if (FirebaseFirestore.getInstance().g.c) {
            // Any exception while applying settings is logged, and construction continues.
            try {
                val s = FirestoreSettingsBuilder()
                s.c = false
                FirebaseFirestore.getInstance().setFirestoreSettings(s.build())
            } catch (e: Exception) {
                Logger.debug(e.toString())
            }
        }
    }

    var highlightId: String = ""
    var iconUrl = ""

    /**
     * Removing the old registration before adding a new one keeps a single listener. With an empty
     * highlightId, the old one is still removed and nothing replaces it.
     */
    fun listenToEvent(preferences: SharedPreferences) {
        // Read from preferences again on every call, before the registration changes.
        iconUrl = preferences.configIconLive()

        listenerRegistration?.remove()
        listenerRegistration = null

        if (highlightId.isNotEmpty()) {
            listenerRegistration = FirebaseFirestore.getInstance().a("fteluv-events").a(highlightId)
                .a(EventSnapshotListener(this, 4))
        } else {
            Logger.debug("FireStore Exception -> highlightId empty")
        }
    }

    /**
     * Clears the reference as well, so a later listenToEvent does not remove an already removed
     * registration.
     */
    override fun onStop(owner: LifecycleOwner) {
        listenerRegistration?.remove()
        listenerRegistration = null
    }


}
