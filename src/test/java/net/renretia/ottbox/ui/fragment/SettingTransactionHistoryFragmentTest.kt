package net.renretia.ottbox.ui.fragment

import android.os.Looper
import android.support.v4.app.FragmentActivity
import android.view.View
import android.widget.TextView
import com.valrato.modules.apistub.ApiServer
import net.renretia.ottbox.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingTransactionHistoryFragmentTest {

    @Test
    fun anEmptyHistoryShowsTheErrorTextInsteadOfAList() {
        val server = ApiServer().start(0)
        System.setProperty("renretia.ottbox.api.host", server.url() + "/")
        try {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = SettingTransactionHistoryFragment.newInstance(activity)
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            val error = fragment.view!!.findViewById<TextView>(R.id.tv_error)
            val deadline = System.currentTimeMillis() + 10_000
            while (error.visibility != View.VISIBLE && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }

            assertEquals(View.VISIBLE, error.visibility)
            assertEquals(View.GONE, fragment.view!!.findViewById<View>(R.id.pb_history).visibility)
        } finally {
            server.stop()
        }
    }
}
