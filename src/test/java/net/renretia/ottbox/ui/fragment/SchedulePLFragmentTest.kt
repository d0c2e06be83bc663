package net.renretia.ottbox.ui.fragment

import android.support.v4.app.FragmentActivity
import android.widget.TextView
import com.google.gson.Gson
import common.ScheduleGroup
import net.renretia.ottbox.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SchedulePLFragmentTest {

    @Test
    fun aPageTheSystemRecreatesShowsItsRoundAgain() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val group = Gson().fromJson("""{"round":"18","matches":[]}""", ScheduleGroup::class.java)
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, MatchScheduleFragment.newInstance(controller.get(), group)).commitNow()
        controller.recreate()
        val page = controller.get().supportFragmentManager.fragments.single() as MatchScheduleFragment
        assertEquals("Vòng 18", page.view!!.findViewById<TextView>(R.id.tv_week).text.toString())
    }
}
