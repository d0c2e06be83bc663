/*
 * Shows NotificationDialog in the welcome activity and signs in only after the dialog's first load
 * has gone out. It then detaches and reattaches the dialog so a fresh view loads again. Finally it
 * checks the adapter's rows: day headers with their dates, each followed by that day's messages,
 * newest day first.
 */
package com.valrato.modules.tv.features.notification

import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.showInWelcomeActivity
import com.valrato.modules.apistub.signIn
import com.valrato.modules.tv.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The notification inbox, as the component builds it, against the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
class NotificationDialogTest {
    private val server = ApiServer().start(0)

    @After
    fun stop() {
        // The valrato.api.host system property lasts for the whole JVM, so clearing it keeps it
        // out of later tests.
        System.clearProperty("valrato.api.host")
        server.stop()
    }

    @Test
    fun signedInTheInboxListsTheUsersMessagesUnderTheirDays() {
        server.showInWelcomeActivity(NotificationDialog()) { dialog ->
            server.signIn(dialog.sharedPreferences)
            // the first load went out signed out and was refused: a new view loads again
            dialog.parentFragmentManager.beginTransaction().detach(dialog).commitNow()
            dialog.parentFragmentManager.beginTransaction().attach(dialog).commitNow()
            val adapter = { dialog.requireView().findViewById<RecyclerView>(R.id.vgv_notification).adapter as NotificationAdapter }
            // The main looper is idled until the reload has filled the adapter.
            idleMainLooperUntil { adapter().size() > 0 }

            assertEquals(listOf("header" to "14.11.2025", "m-2" to "Tin mới", "header" to "13.11.2025", "m-1" to "Phim mới"),
                adapter().data().map { if (it.id == "header") it.id to it.date else it.id to it.title })
        }
    }
}
