/*
 * Builds a VODItem_RelatedVOD from a one-element JSON array through fromJsonArray. Checks that
 * RelatedCardPresenter puts title_vie on the card's title line and title_origin on its content
 * line.
 */
package net.renretia.ottbox.ui.presenter

import android.app.Activity
import android.widget.FrameLayout
import net.renretia.ottbox.models.VODItem_RelatedVOD
import net.renretia.ottbox.ui.customui.ContentCardView
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RelatedCardPresenterTest {

    @Test
    fun aRelatedVideoCardShowsItsVietnameseAndOriginalTitles() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // thumb is a local file URI, so any image load the bind starts stays off the network.
        val item = VODItem_RelatedVOD.fromJsonArray(JSONArray("""[{"_id":"v1","title_vie":"Cô gái","title_origin":"The Girl","thumb":"file:///none/v1.jpg"}]"""))[0]
        val presenter = RelatedCardPresenter(activity)
        val holder = presenter.onCreateViewHolder(FrameLayout(activity))

        presenter.onBindViewHolder(holder, item)

        // The holder's view must be a ContentCardView, or the cast fails.
        val card = holder.view as ContentCardView
        assertEquals("Cô gái", card.titleView.text.toString())
        assertEquals("The Girl", card.contentView.text.toString())
    }
}
