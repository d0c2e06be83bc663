/*
 * Binds PackageDetailAdapter's holder to two plans and checks its text fields and its click. The
 * 6-month plan with discount 20000 shows the price from currency, the "Gói Phổ Biến" label and "6
 * tháng (20.000)". The 3-month plan with no discount shows an empty label and the bare name.
 */
package net.renretia.ottbox.ui.adapter

import android.widget.FrameLayout
import common.PackageItemListener
import net.renretia.ottbox.models.Package_PlanList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PackageDetailAdapterTest {

    /**
     * currency holds the already formatted price text, which the card shows unchanged in tvValue.
     */
    private fun plan(code: String, name: String, price: String, discount: Int) = Package_PlanList().apply {
        planCode = code; this.name = name; currency = price; this.discount = discount
    }

    @Test
    fun aPlanCardShowsItsPriceNameAndDiscountAndItsClickReachesTheListener() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = PackageDetailAdapter(context, arrayListOf(plan("200000", "6 tháng", "200.000đ", 20000), plan("90000", "3 tháng", "90.000đ", 0)))
        var clicked = -1
        adapter.setItemListener(PackageItemListener { _, position -> clicked = position })
        val holder = adapter.inflateViewHolder(FrameLayout(context), 0)

        adapter.onBindViewHolder(holder, 0)
        assertEquals("200.000đ", holder.tvValue.text.toString())
        assertEquals("Gói Phổ Biến", holder.tvNamePackage.text.toString())
        // The discount 20000 is printed with a dot as thousands separator, giving 20.000, in
        // parentheses after the plan name.
        assertEquals("6 tháng (20.000)", holder.tvDate.text.toString())

        adapter.onBindViewHolder(holder, 1)
        assertEquals("", holder.tvNamePackage.text.toString())
        assertEquals("3 tháng", holder.tvDate.text.toString())
        // The holder is last bound to position 1, so the click reports 1.
        holder.itemView.performClick()
        assertEquals(1, clicked)
    }
}
