/*
 * Robolectric tests of list and dialog rules in the shop UI. They cover the supplier dialog's
 * choice callback and hint, dialogs that close themselves after recreation, a preselected province
 * row, focus callbacks of a collection row, dot marks for the direction of movement, ticked
 * comments, and counting of option values that are out of stock.
 */
package com.renretia.shop.adapter

import android.os.Looper
import android.view.View
import androidx.leanback.widget.HorizontalGridView
import com.renretia.shop.adapter.detailproductadapter.ListOptionAdapter
import com.renretia.shop.adapter.homev2.CollectionAdapterV2
import com.renretia.shop.model.SimpleCollection
import com.renretia.shop.dialog.ProductBySupplierDialog
import com.renretia.shop.dialog.SupplierProductForInvoiceDialog
import com.renretia.shop.model.OrderDetailResponse
import com.renretia.shop.model.ProvinceDistrictModel
import com.renretia.shop.model.Comment
import com.renretia.shop.model.Product
import com.renretia.shop.ui.baseActivity.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShopListRulesTest {
    /**
     * Created but not started; it serves only as the context for adapters.
     */
    private val activity = Robolectric.buildActivity(BaseActivity::class.java).create().get()

    @Test
    fun theSupplierDialogHandsOnTheGroupChosenAndHidesTheHintForOneGroup() {
        var chosen: Pair<String, ArrayList<Product>>? = null
        // A fully set-up activity, so the dialog can be shown and its view laid out.
        val shown = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        fun show(vararg groups: Pair<String, ArrayList<Product>>): View {
            val dialog = ProductBySupplierDialog(arrayListOf(*groups), false) { chosen = it }
            dialog.show(shown.supportFragmentManager, "suppliers")
            shadowOf(Looper.getMainLooper()).idle()
            return dialog.requireView()
        }
        val view = show("A" to arrayListOf(Product(uid = "p1", order_quantity = 1)), "B" to arrayListOf(Product(uid = "p2", order_quantity = 2)))
        val grid = view.findViewById<HorizontalGridView>(com.renretia.shop.R.id.vg_product)
        // Creates and binds the second cell by hand rather than through a layout pass.
        val cell = grid.adapter!!.createViewHolder(grid, 0)
        grid.adapter!!.bindViewHolder(cell, 1)
        cell.itemView.performClick()
        // Clicking the cell at position 1 must hand on group B, whose product is p2.
        assertEquals("p2", chosen!!.second[0].uid)
        assertEquals(View.VISIBLE, view.findViewById<View>(com.renretia.shop.R.id.note_choose_list).visibility)
        // The hint shows for two groups and is gone for a single group, even an empty one.
        assertEquals(View.GONE, show("A" to arrayListOf()).findViewById<View>(com.renretia.shop.R.id.note_choose_list).visibility)
    }

    @Test
    fun theSupplierDialogRecreatedWithoutItsGroupsClosesItself() {
        val controller = Robolectric.buildActivity(BaseActivity::class.java).setup()
        ProductBySupplierDialog(arrayListOf("A" to arrayListOf()), false) {}.show(controller.get().supportFragmentManager, "suppliers")
        shadowOf(Looper.getMainLooper()).idle()
        // Recreation restores the dialog from saved state without its constructor arguments; the
        // dialog is expected to remove itself.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("suppliers"))
    }

    @Test
    fun theInvoiceDialogRecreatedWithoutItsOrderClosesItself() {
        val controller = Robolectric.buildActivity(BaseActivity::class.java).setup()
        SupplierProductForInvoiceDialog(OrderDetailResponse.Data()).show(controller.get().supportFragmentManager, "invoice")
        shadowOf(Looper.getMainLooper()).idle()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("invoice"))
    }

    @Test
    fun aPreselectedProvinceIsTheOnlyCheckedRow() {
        // The id "b" is preselected; the lambda ignores selections.
        val rows = SelectProvinceAdapter(activity, arrayListOf(ProvinceDistrictModel.Data("a", "A"),
            ProvinceDistrictModel.Data("b", "B"), ProvinceDistrictModel.Data("c", "C")), "b") { _, _ -> }
        val parent = androidx.recyclerview.widget.RecyclerView(activity).apply { layoutManager = androidx.recyclerview.widget.LinearLayoutManager(activity); adapter = rows }
        // Both specs 0 mean UNSPECIFIED. The layout then gives room for all three rows, so each
        // view holder exists.
        parent.measure(0, 0)
        parent.layout(0, 0, 1000, 600)
        assertEquals(listOf(false, true, false), (0..2).map {
            parent.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<android.widget.RadioButton>(com.renretia.shop.R.id.name).isChecked })
    }

    @Test
    fun aCollectionTellsItsRowWhenFocusedAndWhenLeft() {
        val events = mutableListOf<String>()
        // The last argument, 3, is the list index that the row reports back in its callbacks.
        val row = CollectionAdapterV2(activity, arrayListOf(SimpleCollection("Bếp", gradient_start = "#FF8800",
            gradient_end = "#FF0000", color_title = "#FFFFFF")), 3)
        row.setOnItemClickListener(object : CollectionAdapterV2.OnItemClickListener {
            override fun onItemClick(collection: SimpleCollection, position: Int) {}
            override fun onPositionListFocus(collection: SimpleCollection, listIndex: Int, position: Int) { events += "focus ${collection.collection_name} $listIndex $position" }
            override fun onPositionLiveListFocus(listIndex: Int) { events += "left $listIndex" }
        })
        val parent = androidx.recyclerview.widget.RecyclerView(activity).apply { layoutManager = androidx.recyclerview.widget.LinearLayoutManager(activity); adapter = row }
        parent.measure(0, 0)
        parent.layout(0, 0, 1000, 300)
        val cell = parent.findViewHolderForAdapterPosition(0)!!.itemView
        // Drops any events fired while the row was bound, so only the two focus changes are
        // checked.
        events.clear()
        cell.onFocusChangeListener.onFocusChange(cell, true)
        cell.onFocusChangeListener.onFocusChange(cell, false)
        // Focus reports the name, list index 3 and position 0; losing focus reports only the list
        // index.
        assertEquals(listOf("focus Bếp 3 0", "left 3"), events)
    }

    @Test
    fun dotsMarkWhichWayTheSelectionMoved() {
        val dots = DotsAdapter(activity, arrayListOf("none", "none", "none"))
        // A move forward to 2 marks it "next".
        dots.update(2)
        assertEquals(listOf("none", "none", "next"), dots.list)
        // Moving back to 0 marks it "pre" and clears the old mark.
        dots.update(0)
        assertEquals(listOf("pre", "none", "none"), dots.list)
        // An out-of-range 5 clears every mark and leaves the selection at 0.
        dots.update(5)
        assertEquals(listOf("none", "none", "none"), dots.list)
        assertEquals(0, dots.selectedPosition)
    }

    @Test
    fun onlyTickedCommentsAreSentInListOrder() {
        // The second Comment argument ticks it; "Late" is left unticked.
        val comments = CommentAdapter(activity, arrayListOf(Comment("Fast", true), Comment("Late"), Comment("Kind", true))) {}
        assertEquals(listOf("Fast", "Kind"), comments.getSelectComment())
    }

    @Test
    fun anOptionValueCountsOnlyTheQuotasWithNoStockLeft() {
        val size = Product.Option(optionId = 1, option_selected = "10")
        fun quota(selected: String, stock: Int?) = Product.OptionsSalesQuota(
            listOf(Product.OptionsSalesQuota.OptionsSalesQuotaData(1, selected)), stock)
        // Quotas for option 1 with value "10" count when stock is 0 or null but not when it is 3.
        // The "11" quota is for another value, so the count is 2.
        val options = ListOptionAdapter(activity, mutableListOf(size),
            mutableListOf(quota("10", 0), quota("10", null), quota("10", 3), quota("11", 0)))
        assertEquals(2, options.calculatorOptionOutOfStock(size))
    }
}
