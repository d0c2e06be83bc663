/*
 * Checks that NotificationFirestore turns changes to a room document into in-app
 * LocalBroadcastManager intents. A receiver registered for the notification action collects every
 * intent. The test writes one message before listening, one with an empty id and a valid one after
 * it, and one more after removing the listeners, so only the valid later message should arrive.
 */
package com.valrato.modules.tv.features.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationFirestoreTest {
    private val context = RuntimeEnvironment.getApplication()
    private val room = FirebaseFirestore.getInstance().collection("notification").document("rooms-test/general")

    /**
     * Builds a document with a single detail_messages entry, holding every field the intent extras
     * are checked against.
     */
    private fun message(id: String, title: String) = mapOf("detail_messages" to listOf(
        mapOf("message_id" to id, "title" to title, "type" to "vod", "type_id" to "v1",
            "meta_data" to listOf("a"), "preview_info" to mapOf("preview_title" to "P"))))

    @Test
    fun laterRoomMessagesAreBroadcastInTheApp() {
        val got = mutableListOf<Intent>()
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { got.add(intent) }
        }, IntentFilter("LocalBroadcastNotification"))
        // Written before listening, so this content is already in the document when the listener
        // attaches.
        room.set(message("old", "Already there"))
        val notifications = NotificationFirestore()

        notifications.createListeners(listOf("rooms-test/general"), context)
        room.set(message("", "No id"))
        room.set(message("m1", "New film"))
        shadowOf(Looper.getMainLooper()).idle()

        // The stored message and the invalid one are not sent; the new one is, with its extras.
        val intent = got.single()
        assertEquals("m1", intent.getStringExtra("LocalBroadcastNotificationMessageIdKey"))
        assertEquals("New film", intent.getStringExtra("LocalBroadcastNotificationTitleKey"))
        assertEquals("P", intent.getStringExtra("LocalBroadcastNotificationPreviewTitleKey"))
        assertEquals(listOf("a"), intent.getStringArrayListExtra("LocalBroadcastNotificationMetaDataKey"))

        notifications.removeListeners()
        room.set(message("m2", "After removal"))
        shadowOf(Looper.getMainLooper()).idle()
        // The count stays at one: after removeListeners, later writes broadcast nothing.
        assertEquals(1, got.size)
    }
}
