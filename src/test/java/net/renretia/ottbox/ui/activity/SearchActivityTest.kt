package net.renretia.ottbox.ui.activity

import android.os.Looper
import android.widget.EditText
import android.widget.ListView
import com.valrato.modules.apistub.ApiServer
import net.renretia.ottbox.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {

    @Test
    fun typingShowsTheVodsTheServerFindsInTheResultsFrame() {
        val server = ApiServer().start(0)
        System.setProperty("renretia.ottbox.api.host", server.url() + "/")
        try {
            val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()

            activity.findViewById<EditText>(R.id.edt_search).setText("Summit")
            val deadline = System.currentTimeMillis() + 10_000
            while (activity.fragmentManager.findFragmentById(R.id.search_content) == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            shadowOf(Looper.getMainLooper()).idle()

            val list = activity.fragmentManager.findFragmentById(R.id.search_content)!!.view as ListView
            assertEquals(1, list.adapter.count)
            assertEquals("Summit", list.adapter.getItem(0))
        } finally {
            server.stop()
        }
    }
}
