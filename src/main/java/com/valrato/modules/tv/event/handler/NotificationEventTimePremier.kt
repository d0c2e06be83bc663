/*
 * Keeps one Firestore snapshot listener on the collectionName document whose id is highlightId,
 * and forwards each parsed event or error to notificationListener. Callers set the id and icon,
 * then call createListenerRegistration. onStop drops the listener and remembers that one was
 * active, and onStart re-attaches it while the id is still set. Persistence is switched off when
 * the shared instance is built.
 */
package com.valrato.modules.tv.event.handler

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.firestore.ListenerRegistration
import com.valrato.modules.tv.event.model.EventDataFireStore
import com.valrato.modules.util.fplay.log.Logger

class NotificationEventTimePremier: DefaultLifecycleObserver {
  companion object {
    @Volatile
    private var INSTANCE: NotificationEventTimePremier? = null

    /**
     * The volatile field is checked again inside the lock, so concurrent first calls build only
     * one instance.
     */
    fun getInstance(): NotificationEventTimePremier =
      INSTANCE ?: synchronized(this) {
        INSTANCE ?: NotificationEventTimePremier().also { INSTANCE = it }
      }

    private const val collectionName = "fteluv-events"

    /**
     * This is declared as an extension inside the companion so it can read the instance's private
     * iconImageLive and listener. A listener error is reported and ends the call. Missing or empty
     * documents and a null mapping are ignored silently.
     */
    private fun NotificationEventTimePremier.handleSnapshot(
      documentSnapshot: DocumentSnapshot?,
      e: FirebaseFirestoreException?
    ) {
      if (e != null) {
        Logger.debug("FireStore Error -> $e")
        notificationListener?.updateErrorException(e)
        return
      }
      try {
        if (documentSnapshot != null && documentSnapshot.exists() && documentSnapshot.data != null) {
          val eventBean = documentSnapshot.toObject(EventDataFireStore::class.java)
          if (eventBean != null) {
            // One timestamp is shared by every related item of a single snapshot.
            val timeCollect = System.currentTimeMillis()
            eventBean.relateds?.forEach { event ->
              event.also { eventRelate ->
                eventRelate.timeCollect = timeCollect
                eventRelate.iconImageLive = iconImageLive
              }
            }
            Logger.debug("$eventBean")
            notificationListener?.updateInfoEvent(eventBean)
          }
        }
      } catch (e: Exception) {
        Logger.debug("FireStore Exception -> $e")
        notificationListener?.updateErrorException(e)
      }
    }
  }

  interface NotificationListener {
    fun updateInfoEvent(event: EventDataFireStore)

    fun updateErrorException(exception: Exception)
  }

  private var highlightId = ""
  private var iconImageLive = ""
  var notificationListener: NotificationListener? = null
  private var registration: ListenerRegistration? = null
  private var pendingRegistration: Boolean = false

  init {
    disablePersistence()
  }

  private fun disablePersistence() {
    val db = FirebaseFirestore.getInstance()

    val settings = db.firestoreSettings
    // Firestore refuses settings changes once the instance has been used, and the catch absorbs
    // that case by only logging.
    if (settings.isPersistenceEnabled) {
      try {
        val newSettings = FirebaseFirestoreSettings.Builder()
          .setPersistenceEnabled(false)
          .build()
        FirebaseFirestore.getInstance().firestoreSettings = newSettings
      } catch (e: Exception) {
        Logger.debug(e.toString())
      }
    }
  }

  fun createListenerRegistration() {
    removeListenerRegistration()

    if (highlightId.isNotEmpty())
      registration = FirebaseFirestore.getInstance().collection(collectionName).document(highlightId)
        .addSnapshotListener { snapshot, e -> handleSnapshot(snapshot, e) }
    else Logger.debug("FireStore Exception -> highlightId empty")
  }

  fun removeListenerRegistration() {
    // Records whether a listener was active, so onStart knows to re-attach it after onStop.
    pendingRegistration = registration != null
    registration?.remove()
    registration = null
  }

  override fun onStart(owner: LifecycleOwner) {
    if (pendingRegistration && highlightId.isNotEmpty() && registration == null) {
      createListenerRegistration()
      pendingRegistration = false
    }
  }

  override fun onStop(owner: LifecycleOwner) {
    removeListenerRegistration()
  }

  fun reset() {
    highlightId = ""
    iconImageLive = ""
    notificationListener = null
    pendingRegistration = false
    removeListenerRegistration()
  }

  fun updateHighLightId(highlightId: String?) {
    // A null id becomes empty, which later makes createListenerRegistration skip registering.
    // Changing the id does not move an existing listener until createListenerRegistration is
    // called again.
    this.highlightId = highlightId?.trim() ?: ""
  }

  fun updateIconImageLive(iconImageLive: String) {
    this.iconImageLive = iconImageLive
  }
}
