/*
 * Tests that VODDanetItemAdapter puts MovieItem values parsed by Gson into one VODItemViewHolder
 * that is bound again and again, as a recycled card would be. The first test checks the title, the
 * expiry day and when the date row shows. The second checks that binding an item without titles,
 * right after one with titles, clears and hides the old text.
 */
package net.renretia.ottbox.ui.adapter

import android.view.View
import android.widget.FrameLayout
import com.google.gson.Gson
import common.MovieItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VODDanetItemAdapterTest {

    @Test
    fun aCardShowsItsExpiryDayOnlyWhenItExpires() {
        val context = RuntimeEnvironment.getApplication()
        // Gson fills only the keys the JSON holds, so the second item below never has expiredDate
        // set.
        fun item(json: String) = Gson().fromJson(json, MovieItem::class.java)
        // expiredDate is in epoch seconds and falls at noon UTC, so the day asserted below stays
        // the same in any zone within twelve hours of UTC.
        val adapter = VODDanetItemAdapter(context, arrayListOf(
            item("""{"title":"Mắt biếc","subTitle":"Dreamy Eyes","expiredDate":1700049600}"""),
            item("""{"title":"Bố già","subTitle":"Bố già"}""")))
        // The parent is a bare FrameLayout and the view type is 0. The cast fails if the adapter
        // returns any other holder type.
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0) as VODDanetItemAdapter.VODItemViewHolder

        adapter.onBindViewHolder(holder, 0)
        assertEquals("Mắt biếc", holder.tv_vietname_title.text.toString())
        assertEquals("15/11/2023", holder.tv_expired_date.text.toString())
        assertEquals(View.VISIBLE, holder.rl_date_container.visibility)

        // The item without expiredDate must hide the whole date container, not only its text.
        adapter.onBindViewHolder(holder, 1)
        assertEquals(View.GONE, holder.rl_date_container.visibility)
        // The second item's subTitle repeats its title. The English line must be INVISIBLE, which
        // keeps its space, not GONE.
        assertEquals(View.INVISIBLE, holder.tv_english_title.visibility)
    }

    @Test
    fun aReusedCardClearsTheTitlesItsNewItemLacks() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = VODDanetItemAdapter(context, arrayListOf(
            Gson().fromJson("""{"title":"Mắt biếc","subTitle":"Dreamy Eyes"}""", MovieItem::class.java),
            Gson().fromJson("{}", MovieItem::class.java)))
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0) as VODDanetItemAdapter.VODItemViewHolder

        adapter.onBindViewHolder(holder, 0)
        // Binding the empty item into the holder that just showed a title checks that the old text
        // is overwritten with an empty string and not left in place.
        adapter.onBindViewHolder(holder, 1)
        assertEquals("", holder.tv_vietname_title.text.toString())
        assertEquals(View.INVISIBLE, holder.tv_vietname_title.visibility)
    }
}
