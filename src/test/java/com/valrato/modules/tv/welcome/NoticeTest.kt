/*
 * Saves a local notification into the app's preferences before the program starts. The test then
 * checks that the activity's notification view shows its title and description, that the saved
 * notice has been removed from storage, and that the view hides after ten seconds of looper time.
 */
package com.valrato.modules.tv.welcome

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.startProgram
import com.valrato.modules.tv.R
import com.valrato.modules.tv.di.AppModule
import com.valrato.modules.util.fplay.SharedPreferences
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's notices (the saved local notification), which the activity shows over its screens, from the program's start. */
@RunWith(RobolectricTestRunner::class)
class NoticeTest {
    private val server = ApiServer().start(0)

    @After
    fun stop() {
        System.clearProperty("valrato.api.host")
        server.stop()
    }

    @Test
    fun aNoticeSavedWhileNoScreenListenedShowsAtTheStartAndHidesAfterItsTime() {
        // Builds its own preferences wrapper over the same application, with the platform config
        // from AppModule, so the notice is already in storage when startProgram runs.
        val preferences = SharedPreferences(RuntimeEnvironment.getApplication(), AppModule.bindPlatformForTear(AppModule.providePlatformConfig()))
        preferences.refreshNotificationLocal(true, SharedPreferences.NotificationLocal(title = "Thông báo", des = "Bạn đã đăng xuất khỏi tài khoản"))
        server.startProgram { host ->
            val notice = host.requireActivity().findViewById<View>(R.id.fl_notification)
            assertTrue(notice.isShown)
            assertEquals(listOf("Thông báo", "Bạn đã đăng xuất khỏi tài khoản"),
                listOf(R.id.tv_title_notification, R.id.tv_des_notification).map { notice.findViewById<TextView>(it).text.toString() })
            // Showing the notice must remove it from storage, so it does not show again on the
            // next start.
            assertFalse(preferences.hasNotificationLocal())

            // Advancing the main looper clock by 10 s runs the hide timer, so the notice's display
            // time must be at most that.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            assertFalse(notice.isShown)
        }
    }
}
