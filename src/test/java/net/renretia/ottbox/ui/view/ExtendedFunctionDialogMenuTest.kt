/*
 * Shows ExtendedFunctionDialogMenu over MenuHostActivity inside OlderAppStandIn.serving. Checks
 * that the loaded menu fills the grid and is copied into DataStore, and that tapping the first
 * entry starts VODFinalActivity. The second test calls the private showMenuItems again with a copy
 * of the list, and checks that the dialog and the store then hold that list rather than both lists
 * combined.
 */
package net.renretia.ottbox.ui.view

import android.view.View
import net.renretia.ottbox.OlderAppStandIn
import common.BaseActivity
import common.DataStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A bare subclass gives the test a concrete BaseActivity to host the dialog.
 */
class MenuHostActivity : BaseActivity()

@RunWith(RobolectricTestRunner::class)
class ExtendedFunctionDialogMenuTest {

    @Test
    fun theMenuDialogListsTheServersMenuKeepsItAndOpensAnEntry() {
        OlderAppStandIn.serving {
            // DataStore is a shared singleton, so it is emptied first. Otherwise items from
            // another test would already be in it.
            DataStore.getInstance().menuItems.clear()
            val activity = Robolectric.buildActivity(MenuHostActivity::class.java).setup().get()
            val dialog = ExtendedFunctionDialogMenu()
            dialog.show(activity.fragmentManager, null)
            // isNullOrEmpty also covers menuItems before it has been set.
            OlderAppStandIn.waitFor { !dialog.menuItems.isNullOrEmpty() }

            val grid = dialog.hgv_menu
            assertTrue(dialog.menuItems.size > 0)
            assertEquals(dialog.menuItems.size, grid.adapter!!.itemCount)
            // assertEquals compares contents, so the store must hold the same items, not
            // necessarily the same list object.
            assertEquals(dialog.menuItems, DataStore.getInstance().menuItems)

            // The grid creates its child views only after measure and layout, so
            // findViewHolderForAdapterPosition would return null without these two calls.
            grid.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST))
            grid.layout(0, 0, 1920, grid.measuredHeight)
            grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            assertEquals("net.renretia.ottbox.ui.activity.VODFinalActivity",
                shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun aSecondMenuResultReplacesTheFirstInTheDialogAndInTheStore() {
        OlderAppStandIn.serving {
            DataStore.getInstance().menuItems.clear()
            val activity = Robolectric.buildActivity(MenuHostActivity::class.java).setup().get()
            val dialog = ExtendedFunctionDialogMenu()
            dialog.show(activity.fragmentManager, null)
            OlderAppStandIn.waitFor { !dialog.menuItems.isNullOrEmpty() }
            val served = ArrayList(dialog.menuItems)

            // showMenuItems is private, so it is reached by reflection. It gets a fresh copy, so
            // replacing keeps the size the same, while appending would double it.
            ExtendedFunctionDialogMenu::class.java.getDeclaredMethod("showMenuItems", ArrayList::class.java)
                .apply { isAccessible = true }.invoke(dialog, ArrayList(served))
            assertEquals(served, dialog.menuItems)
            assertEquals(served, DataStore.getInstance().menuItems)
        }
    }
}
