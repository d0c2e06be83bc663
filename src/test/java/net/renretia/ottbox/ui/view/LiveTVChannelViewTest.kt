/*
 * Checks that LiveTVChannelView and LiveTVFavoriteChannelView still step to a channel after their
 * list is replaced by a shorter one that no longer reaches the selected position. Each view gets
 * four channels coded 1 to 4, the fourth is selected, and the list shrinks to two. Next then wraps
 * to the first channel and previous lands on the last.
 */
package net.renretia.ottbox.ui.view

import android.app.Activity
import android.view.ViewGroup
import com.google.gson.Gson
import common.Channel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveTVChannelViewTest {

    /**
     * Each channel carries only its code, which is its index plus one, as text.
     */
    private fun channels(count: Int) =
        ArrayList((1..count).map { Gson().fromJson("{\"channelCode\":\"$it\"}", Channel::class.java) })

    @Test
    fun nextAndPreviousStillStepWhenTheListShrinksBelowTheCurrentChannel() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val all = LiveTVChannelView(activity)
        all.setChannels(channels(4)); all.selectChannel("4"); all.setChannels(channels(2))
        assertEquals("1", all.nextChannelItem.channelCode)
        // The setup is repeated so the previous step starts from the same out-of-range selection,
        // not from where the next step left it.
        all.setChannels(channels(4)); all.selectChannel("4"); all.setChannels(channels(2))
        assertEquals("2", all.preChannelItem.channelCode)

        val favorites = LiveTVFavoriteChannelView(activity)
        favorites.layoutParams = ViewGroup.LayoutParams(0, 0)
        favorites.setChannels(channels(4)); favorites.selectChannel("4"); favorites.setChannels(channels(2))
        assertEquals("1", favorites.nextChannelItem.channelCode)
        favorites.setChannels(channels(4)); favorites.selectChannel("4"); favorites.setChannels(channels(2))
        assertEquals("2", favorites.preChannelItem.channelCode)
    }
}
