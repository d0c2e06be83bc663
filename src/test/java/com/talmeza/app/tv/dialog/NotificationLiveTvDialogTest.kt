/*
 * Two Robolectric tests of NotificationLiveTvDialog. In the first, the dialog is shown twice
 * before its view exists, and it should still appear once with the body set through
 * setNotification. In the second, the dialog should remove itself on its own timer even after the
 * activity has been paused and stopped.
 */
package com.talmeza.app.tv.dialog

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import com.talmeza.app.tv.R
import com.talmeza.modules.core.remote.response.DetailNotification
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NotificationLiveTvDialogTest {

    @Test
    fun aSecondShowBeforeTheViewExistsShowsTheNoticeOnce() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = NotificationLiveTvDialog()
        // Set before show, so the body is available when the view is built.
        dialog.setNotification(DetailNotification(body = "Match live now"))
        dialog.show(activity.supportFragmentManager, "notice")
        dialog.show(activity.supportFragmentManager, "notice")
        ShadowLooper.idleMainLooper()

        assertEquals(1, activity.supportFragmentManager.fragments.count { it is NotificationLiveTvDialog })
        assertEquals("Match live now", dialog.requireView().findViewById<AppCompatTextView>(R.id.tv_description).text.toString())
    }

    @Test
    fun theCountdownEndsAfterTheUserLeftTheApp() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        NotificationLiveTvDialog().show(controller.get().supportFragmentManager, "notice")
        ShadowLooper.idleMainLooper()

        // Stopped but not destroyed, so the fragment manager can still be queried afterwards.
        controller.pause().stop()
        // Advances the main looper's clock by eleven seconds, so any work posted with a delay up
        // to that time runs.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS)
        // No fragment under the tag means the dialog removed itself while the activity was
        // stopped.
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("notice"))
    }
}
