/*
 * Builds a LiveTVPackageView with three packages and the user's held package records, then binds
 * the adapter of its hgv_package list to each row in turn. Package 1 is held until 2999, so it
 * shows its expiry as 20-05-2999 and no lock. Package 2's record expired in 2001 and package 3 has
 * no record, so both show the lock. The unheld package also hides its date.
 */
package net.renretia.ottbox.ui.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.Gson
import common.CategoryInfo
import common.PackageItem
import net.renretia.ottbox.R
import net.renretia.ottbox.ui.view.LiveTVPackageView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LiveTVPackageAdapterTest {

    @Test
    fun aHeldPackageShowsTheDayItRunsOutAndAnExpiredOrUnheldOneItsLock() {
        val context = RuntimeEnvironment.getApplication()
        val gson = Gson()
        val packages = arrayListOf(
            gson.fromJson("""{"id":"1","name":"K+"}""", PackageItem::class.java),
            gson.fromJson("""{"id":"2","name":"HBO"}""", PackageItem::class.java),
            gson.fromJson("""{"id":"3","name":"VTVcab"}""", PackageItem::class.java))
        // Each record names the package it belongs to through packageId, and its expiryDate is
        // written as year-month-day hours:minutes:seconds.
        val held = arrayListOf(
            gson.fromJson("""{"packageId":"1","expiryDate":"2999-05-20 10:00:00"}""", CategoryInfo::class.java),
            gson.fromJson("""{"packageId":"2","expiryDate":"2001-05-20 10:00:00"}""", CategoryInfo::class.java))
        val view = LiveTVPackageView(context)
        view.setPackages(packages, held)
        val grid = view.findViewById<android.support.v7.widget.RecyclerView>(R.id.hgv_package)
        val rows = grid.adapter as LiveTVPackageAdapter
        // The same holder is rebound for all three rows, so the lock and date visibility must be
        // set again on each bind.
        val holder = rows.onCreateViewHolder(FrameLayout(context), 0)
        fun lock() = holder.itemView.findViewById<ImageView>(R.id.iv_lock).visibility

        rows.onBindViewHolder(holder, 0)
        assertEquals("K+", holder.itemView.findViewById<TextView>(R.id.tv_package_name).text.toString())
        // The stored value 2999-05-20 10:00:00 is shown as day-month-year, without the time.
        assertEquals("20-05-2999", holder.itemView.findViewById<TextView>(R.id.tv_date).text.toString())
        assertEquals(View.GONE, lock())
        rows.onBindViewHolder(holder, 1)
        assertEquals(View.VISIBLE, lock())
        rows.onBindViewHolder(holder, 2)
        assertEquals(View.VISIBLE, lock())
        assertEquals(View.GONE, holder.itemView.findViewById<TextView>(R.id.tv_date).visibility)
    }
}
