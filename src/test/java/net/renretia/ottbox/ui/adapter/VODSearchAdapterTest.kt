/*
 * Binds three search results, each into a new holder, and checks how VODSearchAdapter builds the
 * title line, the nation badge and the rating badge from whichever MovieItem fields are present.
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
class VODSearchAdapterTest {

    @Test
    fun resultCardsJoinTheTitleLineAndShortenLongNations() {
        val context = RuntimeEnvironment.getApplication()
        val gson = Gson()
        val adapter = VODSearchAdapter(context, arrayListOf(
            gson.fromJson("""{"title":"Mat Biec","year":"2019","nation":"Vietnam"}""", MovieItem::class.java),
            gson.fromJson("""{"title":"Parasite","subTitle":"Gisaengchung","rating":"8.5","nation":"Kor"}""", MovieItem::class.java),
            gson.fromJson("""{"title":"Home"}""", MovieItem::class.java)))
        // A fresh holder for each position keeps each card's state apart from the others.
        val cards = (0..2).map { position ->
            adapter.onCreateViewHolder(FrameLayout(context), 0).also { adapter.onBindViewHolder(it, position) }
        }

        // With a year and no subTitle, the line reads the title, the year in parentheses and a
        // trailing space. With no rating, the rating badge is GONE.
        assertEquals("Mat Biec (2019) ", cards[0].tv_title.text.toString())
        // A seven-letter nation shows as an ellipsis, while the three-letter one shows as it is.
        // The test pins only these two lengths.
        assertEquals("...", cards[0].img_nation.text.toString())
        assertEquals(View.GONE, cards[0].img_rating.visibility)
        assertEquals("Parasite (Gisaengchung)", cards[1].tv_title.text.toString())
        assertEquals("Kor", cards[1].img_nation.text.toString())
        assertEquals("8.5", cards[1].img_rating.text.toString())
        // With no nation at all, the badge is taken out of the layout.
        assertEquals(View.GONE, cards[2].img_nation.visibility)
    }
}
