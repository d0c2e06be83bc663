/*
 * Measures SeparateWaveView with unspecified specs, lays it out at its measured size, and draws it
 * onto a Canvas subclass that records the bounds of the path it draws. NATIVE graphics mode gives
 * real Path and matrix math, so the bounds can be checked against the view's width and height.
 */
package com.valrato.modules.tv.features.payment_v2.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.View.MeasureSpec
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SeparateWaveViewTest {

    @Test
    fun theWaveIsDrawnInsideTheView() {
        val view = SeparateWaveView(RuntimeEnvironment.getApplication())
        val unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        view.measure(unspecified, unspecified)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val drawn = RectF()
        view.draw(object : Canvas() {
            override fun drawPath(path: Path, paint: Paint) {
                // The path is copied and mapped through the canvas's current matrix so the bounds
                // are in view coordinates. Each call overwrites drawn, so only the last path drawn
                // is checked.
                Path(path).apply { transform(matrix) }.computeBounds(drawn, true)
            }
        })

        // right > 0 shows something was drawn; rounding lets sub-pixel bounds, such as 100.4 in a
        // 100-pixel view, still pass.
        assertTrue("$drawn in ${view.width} x ${view.height}", drawn.right > 0 && Math.round(drawn.right) <= view.width && Math.round(drawn.bottom) <= view.height)
    }
}
