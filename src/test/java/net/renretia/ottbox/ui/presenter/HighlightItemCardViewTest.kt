/*
 * Binds HighlightItem values parsed by Gson into the ContentCardView that HighlightItemCardView
 * creates, then checks the title and the time line. A start_time already past gives the lbl_now
 * text, the first label and the focus colour. A future one gives a local clock time and date. One
 * that is not a number gives empty text.
 */
package net.renretia.ottbox.ui.presenter

import android.app.Activity
import android.widget.FrameLayout
import com.google.gson.Gson
import net.renretia.ottbox.R
import net.renretia.ottbox.models.HighlightItem
import net.renretia.ottbox.ui.customui.ContentCardView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class HighlightItemCardViewTest {

    @Test
    fun aProgrammeThatHasStartedReadsAsOnNowWithItsFirstLabel() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The title has spaces at both ends and must come out trimmed. start_time 0 is already
        // past. Of the two labels only the first is shown, with its hyphen turned into a space and
        // its letters in upper case.
        val item = Gson().fromJson("""{"type":"live","title":" Trận cầu ","start_time":"0","labels":["bong-da","the-thao"]}""", HighlightItem::class.java)
        val presenter = HighlightItemCardView(activity)
        val holder = presenter.onCreateViewHolder(FrameLayout(activity))

        presenter.onBindViewHolder(holder, item)

        val card = holder.view as ContentCardView
        assertEquals("Trận cầu", card.titleView.text.toString())
        // The lbl_now text and the label are joined by space, hyphen, space.
        assertEquals(activity.getString(R.string.lbl_now) + " - BONG DA", card.contentView.text.toString())
        // The started state is marked by the text colour as well as by the text.
        assertEquals(activity.getColor(R.color.focus_color), card.contentView.currentTextColor)
    }

    @Test
    fun anUpcomingProgrammeReadsItsSummerTimeAndABadStartTimeNoErrorText() {
        val zone = TimeZone.getDefault()
        // Fixing the default zone to one with summer time makes the expected clock time the same
        // on any machine. The finally block restores the old zone for other tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"))
        try {
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            // start_time is a string, so one helper builds both the numeric case and the
            // non-numeric one.
            fun item(start: String) = Gson().fromJson("""{"type":"live","title":"Trận cầu","start_time":"$start"}""", HighlightItem::class.java)
            val presenter = HighlightItemCardView(activity)
            val holder = presenter.onCreateViewHolder(FrameLayout(activity))
            val card = holder.view as ContentCardView

            // 1 July 2099, 12:00 UTC: 14:00 summer time in Berlin
            presenter.onBindViewHolder(holder, item("4086590400"))
            // The format is the hour, "h : ", the minute, three spaces, then day-month-year and a
            // trailing space.
            assertEquals("14h : 00   01-07-2099 ", card.contentView.text.toString())

            // Binding into the same card checks that a bad value clears the earlier time text
            // instead of leaving it.
            presenter.onBindViewHolder(holder, item("soon"))
            assertEquals("", card.contentView.text.toString())
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
