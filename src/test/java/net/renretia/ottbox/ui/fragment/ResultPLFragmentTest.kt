package net.renretia.ottbox.ui.fragment

import android.os.Looper
import android.support.v4.app.FragmentActivity
import android.widget.TextView
import com.valrato.modules.apistub.ApiServer
import net.renretia.ottbox.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ResultPLFragmentTest {

    @Test
    fun theResultsScreenShowsThePlayedRoundsWithTheLatestOneAsTitle() {
        val server = ApiServer().start(0)
        System.setProperty("renretia.ottbox.api.host", server.url() + "/")
        try {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            var loaded = false
            val fragment = ResultPLFragment.newInstance(activity) { loaded = true }
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            val deadline = System.currentTimeMillis() + 10_000
            while (!loaded && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }

            assertTrue(loaded)
            val view = fragment.view!!
            assertEquals("KẾT QUẢ VÒNG 17", view.findViewById<TextView>(R.id.tv_week_title).text.toString())
            assertEquals("THÁNG 12", view.findViewById<TextView>(R.id.tv_month).text.toString())
            assertEquals(2, fragment.gridView.adapter!!.itemCount)
        } finally {
            server.stop()
        }
    }
}
