/*
 * Measures a card at an exact width of 320 px with unlimited height and expects the height to
 * follow from the width at 16:9, so 320 * 9 / 16 = 180.
 */
package ca.pelrafen.atvlauncher.widget.cardview

import android.view.View.MeasureSpec
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ApplicationCardViewTest {
    @Test
    fun theCardKeeps16By9FromItsWidth() {
        val card = ApplicationCardView(RuntimeEnvironment.getApplication(), null)
        card.measure(MeasureSpec.makeMeasureSpec(320, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        assertEquals(180, card.measuredHeight)
    }
}
