/*
 * Checks that binding a QuickSearchAdapter row to a movie that has only a title replaces the image
 * left from an earlier item with image_standing_placeholder.
 */
package net.renretia.ottbox.ui.adapter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.FrameLayout
import com.google.gson.Gson
import common.MovieItem
import net.renretia.ottbox.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QuickSearchAdapterTest {

    @Test
    fun aRowReusedForAMovieWithNoThumbnailShowsThePlaceholder() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = QuickSearchAdapter(context, arrayListOf(Gson().fromJson("""{"title":"Home"}""", MovieItem::class.java)))
        val row = adapter.onCreateViewHolder(FrameLayout(context), 0) as QuickSearchAdapter.SeachItemViewHolder
        // the image of the movie that the row showed before
        row.iv_thumb.setImageDrawable(ColorDrawable(Color.RED))

        adapter.onBindViewHolder(row, 0)

        // createdFromResId tells which resource the drawable was loaded from. If the red
        // ColorDrawable were left in place, this check would fail.
        assertEquals(R.drawable.image_standing_placeholder, shadowOf(row.iv_thumb.drawable).createdFromResId)
    }
}
