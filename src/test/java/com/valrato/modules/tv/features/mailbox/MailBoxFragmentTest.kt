/*
 * Signs a user in, opens the mailbox through the app's global navigation, and checks the
 * categories, the mails and the read state. It reads unread counts straight from the server's
 * inbox endpoint with OkHttp, apart from the screen. After the first mail is clicked, it waits
 * until the server counts that category as read.
 */
package com.valrato.modules.tv.features.mailbox

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.signIn
import com.valrato.modules.apistub.startAtHome
import com.valrato.modules.tv.R
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.di.AppModule
import com.valrato.modules.tv.features.mailbox.adapter.MailBoxAdapter
import com.valrato.modules.tv.features.mailbox.adapter.MailboxCategoryAdapter
import com.valrato.modules.util.fplay.SharedPreferences
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The mailbox, opened from the home as the app opens it, against the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
class MailBoxFragmentTest {
    private val server = ApiServer().start(0)
    /**
     * unread() authorises with the access token read from these preferences, the same instance
     * signIn is given.
     */
    private val preferences = SharedPreferences(RuntimeEnvironment.getApplication(), AppModule.bindPlatformForTear(AppModule.providePlatformConfig()))

    @After
    fun stop() = server.stop()

    /** The signed-in user's unread mails by category, as the server counts them. */
    private fun unread(): Map<String, Int> {
        val request = Request.Builder().url("${server.url()}/api/v1/noti/inbox/categories")
            .header("Authorization", "Bearer ${preferences.accessToken()}").build()
        val data = JSONObject(OkHttpClient().newCall(request).execute().body!!.string()).getJSONArray("data")
        // Each category object becomes its id mapped to its total_unread, so a category with id
        // vod and one unread mail gives "vod" to 1.
        return (0 until data.length()).associate { data.getJSONObject(it).getString("id") to data.getJSONObject(it).getInt("total_unread") }
    }

    @Test
    fun theMailboxShowsTheCategoriesAndTheirMailsAndOpeningAMailMarksItRead() {
        server.signIn(preferences, "0901234569")
        server.startAtHome { host ->
            host.navController.navigate(WelcomeNavDirections.actionGlobalToMailBox())
            val view = { host.childFragmentManager.primaryNavigationFragment?.takeIf { it is MailBoxFragment }?.view }
            val mails = { view()?.findViewById<RecyclerView>(R.id.vgv_mailbox) }
            // The wait also needs the first row laid out, since the click below goes through its
            // view holder.
            idleMainLooperUntil { (mails()?.adapter as? MailBoxAdapter)?.data()?.isNotEmpty() == true && mails()!!.findViewHolderForAdapterPosition(0) != null }

            assertEquals(listOf("Phim", "Truyền hình"), (view()!!.findViewById<RecyclerView>(R.id.vgv_category).adapter as MailboxCategoryAdapter).data().map { it.name })
            // Only rows of the MAILBOX_ITEM view type count as mails; rows of other view types are
            // left out of the titles.
            assertEquals(listOf("Phim mới"), (mails()!!.adapter as MailBoxAdapter).data()
                .filter { it.viewType == com.valrato.modules.domain.model.util.NotificationViewType.MAILBOX_ITEM }.map { it.title })
            assertEquals(mapOf("vod" to 1, "livetv" to 1), unread())

            clickable(mails()!!.findViewHolderForAdapterPosition(0)!!.itemView).performClick()
            // The read mark is seen on the server, so the wait polls unread() instead of the
            // screen.
            idleMainLooperUntil { unread()["vod"] == 0 }

            assertEquals(mapOf("vod" to 0, "livetv" to 1), unread())
        }
    }

    /**
     * Returns the view itself when it has a click listener or has no children to search. Otherwise
     * it searches each child and takes the first result with a listener, throwing
     * NoSuchElementException when none has one.
     */
    private fun clickable(view: View): View = if (view.hasOnClickListeners() || view !is ViewGroup) view
        else (0 until view.childCount).map { clickable(view.getChildAt(it)) }.first { it.hasOnClickListeners() }
}
