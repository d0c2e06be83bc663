/*
 * Checks NotificationEventTimePremier, a shared instance that listens to one Firestore event
 * document and passes each snapshot, as an EventDataFireStore, to its listener. The test writes
 * the document, then configures the singleton in order: reset, listener, highlight id, live icon,
 * and only then the registration. It checks the first delivery, then that onStop detaches the
 * listener and onStart attaches it again.
 */
package com.valrato.modules.tv.event.handler

import androidx.lifecycle.LifecycleOwner
import com.google.firebase.firestore.FirebaseFirestore
import com.valrato.modules.tv.event.model.EventDataFireStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationEventTimePremierTest {
    /**
     * Every event handed to the listener is kept, so the test can count deliveries.
     */
    private val received = mutableListOf<EventDataFireStore>()
    private val listener = object : NotificationEventTimePremier.NotificationListener {
        override fun updateInfoEvent(event: EventDataFireStore) { received.add(event) }
        // Errors are rethrown, so a failure on the Firestore path fails the test instead of being
        // lost.
        override fun updateErrorException(exception: Exception) = throw exception
    }
    /**
     * This is the document the handler must find from " hl-1 " below; received.single() gets an
     * event only if the surrounding spaces are trimmed.
     */
    private val document = FirebaseFirestore.getInstance().collection("fteluv-events").document("hl-1")
    private val owner = object : LifecycleOwner {
        // The lifecycle getter throws, so the test also requires that onStop and onStart never
        // read the owner's lifecycle.
        override val lifecycle get() = throw UnsupportedOperationException()
    }

    @Test
    fun premiereDocumentReachesTheListenerUntilStopped() {
        document.set(mapOf("title" to "Final", "start_time" to "100",
            "relateds" to listOf(mapOf("id" to "e2", "begin_time" to "200", "is_premier" to "1"))))
        val premier = NotificationEventTimePremier.getInstance().apply {
            // getInstance returns a shared object, so reset clears state another test may have
            // left; the reset at the end does the same for later tests.
            reset()
            notificationListener = listener
            updateHighLightId(" hl-1 ")
            updateIconImageLive("live.png")
            // Registration comes last, after the highlight id and icon are set. received.single()
            // is read right after, so the first snapshot is delivered before the next line runs.
            createListenerRegistration()
        }
        val event = received.single()
        assertEquals("Final", event.title)
        val related = event.relateds!!.single()
        // The begin_time string "200" comes back as 200L, and the icon set above is copied onto
        // the related event.
        assertEquals(200L, related.startTime())
        assertEquals(true, related.isPremier())
        assertEquals("live.png", related.iconImageLive)

        // Stopped: later writes are not delivered; started again, the listener comes back.
        premier.onStop(owner)
        document.set(mapOf("title" to "Replay"))
        // The count stays at one while stopped: the "Replay" write was not delivered.
        assertEquals(1, received.size)
        premier.onStart(owner)
        // Starting again re-registers, and the document's current state, "Replay", arrives as the
        // latest event.
        assertEquals("Replay", received.last().title)
        premier.reset()
    }
}
