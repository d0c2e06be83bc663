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

@RunWith(RobolectricTestRunner::class)
class HighlightItemCardViewTest {

    @Test
    fun aProgrammeThatHasStartedReadsAsOnNowWithItsFirstLabel() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val item = Gson().fromJson("""{"type":"live","title":" Trận cầu ","start_time":"0","labels":["bong-da","the-thao"]}""", HighlightItem::class.java)
        val presenter = HighlightItemCardView(activity)
        val holder = presenter.onCreateViewHolder(FrameLayout(activity))

        presenter.onBindViewHolder(holder, item)

        val card = holder.view as ContentCardView
        assertEquals("Trận cầu", card.titleView.text.toString())
        assertEquals(activity.getString(R.string.lbl_now) + " - BONG DA", card.contentView.text.toString())
        assertEquals(activity.getColor(R.color.focus_color), card.contentView.currentTextColor)
    }
}
