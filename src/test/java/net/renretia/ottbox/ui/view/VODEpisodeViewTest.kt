/*
 * Checks how VODEpisodeView splits episodes into pages of 20 buttons, with a strip of page buttons
 * shown only when there is more than one page. It also checks that the button labels count from
 * one and that a click reports the episode's zero-based index across all pages.
 */
package net.renretia.ottbox.ui.view

import android.app.Activity
import android.view.View
import android.widget.Button
import common.EpisodeGroup
import common.ItemClickListener
import net.renretia.ottbox.ui.adapter.EpisodeButtonAdapter
import net.renretia.ottbox.R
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

        // 25 episodes make one full page of 20 plus one of 5, hence two page buttons and a visible
        // strip.
        view.setEpisodes(ArrayList(List(25) { EpisodeGroup() }))
        assertEquals(View.VISIBLE, view.hgvNavigationEpisodeButton.visibility)
        assertEquals(2, view.sizeCurrentEpisodeNavigationButtonList)

        // Calling setEpisodes again on the same view must hide the strip and shrink it to one page
        // button.
        view.setEpisodes(ArrayList(List(5) { EpisodeGroup() }))
        assertEquals(View.GONE, view.hgvNavigationEpisodeButton.visibility)
        assertEquals(1, view.sizeCurrentEpisodeNavigationButtonList)
    }

    @Test
    fun buttonsCountFromOneAndTheLastEpisodeOfTheLastPageIsPicked() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = VODEpisodeView(activity)
        val picked = mutableListOf<Int>()
        view.setOnItemClickEpisodeButtonListener(ItemClickListener { _, position -> picked.add(position) })

        view.setEpisodes(ArrayList(List(45) { EpisodeGroup() }))
        // With 45 episodes only the first page's 20 buttons are loaded at first.
        assertEquals(20, view.sizeCurrentEpisodeButtonList)
        // Index 44 is the 45th episode, on the third page (40 to 44), which holds 45 − 40 = 5
        // buttons.
        view.selectEpisode(44)
        assertEquals(5, view.sizeCurrentEpisodeButtonList)
        val adapter = view.vgvEpisodeButton.adapter as EpisodeButtonAdapter
        // The holder is made and bound by hand, so no layout pass is needed to reach the button.
        val holder = adapter.createEpisodeButtonViewHolder(view.vgvEpisodeButton, 0)
        adapter.bindEpisode(holder, 4)
        val button = holder.itemView.findViewById<Button>(R.id.bt_episode)
        // Button 4 of the third page is episode 40 + 4 = 44, shown counting from one as 45.
        assertEquals("45", button.text.toString())
        button.performClick()
        // The listener receives the overall index 44, not the position 4 within the page.
        assertEquals(listOf(44), picked)
    }
}
