package com.valrato.modules.tv.view.ribbon_overlay.ui

import com.valrato.modules.domain.model.util.PosterOverlay
import com.valrato.modules.tv.view.ribbon_overlay.models.Position
import com.valrato.modules.tv.view.ribbon_overlay.models.PosterSize
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A poster's overlays keep off the corners its own badges take; a banner needs its whole top or bottom band. */
@RunWith(RobolectricTestRunner::class)
class PosterOverlayViewTest {
    private val overlays = listOf(
        PosterOverlay(url = "u", position = "TL", type = "banner_overlay"),
        PosterOverlay(url = "u", position = "BL", type = "badge_overlay"),
        PosterOverlay(url = "u", position = "BR", type = "ribbon_overlay"),
    )

    @Test
    fun overlaysGoOnlyWhereTheBandOrCornerIsFree() {
        val view = PosterOverlayView(RuntimeEnvironment.getApplication())

        // TR taken: the top banner is refused; BR taken: the ribbon is refused; the BL badge stays.
        view.setAndCreateOverlays(overlays, PosterSize.SMALL_HORIZONTAL, listOf(Position.TopRight, Position.BottomRight))
        assertEquals(1, view.childCount)

        // Nothing taken: all three, the banner as the rounded image.
        view.setAndCreateOverlays(overlays, PosterSize.SMALL_HORIZONTAL)
        assertEquals(3, view.childCount)
        assertTrue(view.getChildAt(0) is RoundedImageView)
    }
}
