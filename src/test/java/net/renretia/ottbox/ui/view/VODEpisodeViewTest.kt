package net.renretia.ottbox.ui.view

import android.app.Activity
import android.view.View
import common.EpisodeGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VODEpisodeViewTest {

    @Test
    fun moreThanTwentyEpisodesArePagedAndFewerShowNoPageStrip() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = VODEpisodeView(activity)

        view.setEpisodes(ArrayList(List(25) { EpisodeGroup() }))
        assertEquals(View.VISIBLE, view.hgvNavigationEpisodeButton.visibility)
        assertEquals(2, view.sizeCurrentEpisodeNavigationButtonList)

        view.setEpisodes(ArrayList(List(5) { EpisodeGroup() }))
        assertEquals(View.GONE, view.hgvNavigationEpisodeButton.visibility)
        assertEquals(1, view.sizeCurrentEpisodeNavigationButtonList)
    }
}
