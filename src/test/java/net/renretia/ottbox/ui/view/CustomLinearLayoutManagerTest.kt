/*
 * Measures a RecyclerView laid out by CustomLinearLayoutManager with fixed-size rows. Checks that
 * its height wraps the rows but never passes the AT_MOST bound.
 */
package net.renretia.ottbox.ui.view

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CustomLinearLayoutManagerTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Every row is a plain 200 by 100 view, so the wrapped height is 100 times the row count.
     */
    private fun rows(count: Int) = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(View(app).apply { layoutParams = RecyclerView.LayoutParams(200, 100) }) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        override fun getItemCount() = count
    }

    private fun measuredHeight(count: Int, bound: Int): Int {
        val list = RecyclerView(app)
        list.layoutManager = CustomLinearLayoutManager(list)
        list.adapter = rows(count)
        // Width is fixed at 500 with EXACTLY and height is capped with AT_MOST, the case in which
        // the manager must wrap its content.
        list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(bound, View.MeasureSpec.AT_MOST))
        return list.measuredHeight
    }

    @Test
    fun aListWrapsItsRowsUpToTheBound() {
        // Three rows give 3 × 100 = 300, which is under the 1000 bound.
        assertEquals(300, measuredHeight(3, 1000))
        // Five rows would need 500, so the height is cut to the 250 bound.
        assertEquals(250, measuredHeight(5, 250))
    }
}
