/*
 * Drives the NotificationLoginQueue singleton against one Firestore document. The test listens on
 * the room path and sets a listener that counts onSuccess calls. It then writes allow first as the
 * string "true" and then as a Boolean, expecting the count to stay at zero and then reach one.
 */
package com.valrato.modules.tv.features.login.notification

import android.os.Looper
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The login queue waits on its room document: only a Boolean allow lets the user in. */
@RunWith(RobolectricTestRunner::class)
class NotificationLoginQueueTest {
    @Test
    fun onlyABooleanAllowInTheRoomLetsTheQueuedLoginThrough() {
        val room = FirebaseFirestore.getInstance().document("login_queue/room-1")
        val queue = NotificationLoginQueue.getInstance()
        var allowed = 0

        queue.createListenerRegistration("login_queue/room-1")
        queue.setNotificationListener(object : NotificationLoginQueue.NotificationListener {
            override fun onSuccess() { allowed++ }
        })
        room.set(mapOf("allow" to "true"))
        // Firestore snapshot callbacks run on the main looper, so the count means something only
        // after idling it.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, allowed)

        room.set(mapOf("allow" to true))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, allowed)
        assertTrue(queue.isListenerConnected)
        assertEquals("login_queue/room-1", queue.roomID())
        queue.removeListenerRegistration()
    }
}
