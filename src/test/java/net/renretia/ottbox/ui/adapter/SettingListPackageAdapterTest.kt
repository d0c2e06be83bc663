/*
 * Binds SettingListPackageAdapter's holder to the second of two packages. It checks that gaining
 * focus reports position 1 to the focus listener and also stores it in focusedPosition.
 */
package net.renretia.ottbox.ui.adapter

import android.widget.FrameLayout
import com.google.gson.Gson
import common.PackageItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingListPackageAdapterTest {

    @Test
    fun focusingAPackageReportsItsPosition() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = SettingListPackageAdapter(context, arrayListOf(
            Gson().fromJson("""{"title":"VIP"}""", PackageItem::class.java),
            Gson().fromJson("""{"title":"Sport"}""", PackageItem::class.java)))
        // -1 marks that no focus has been reported yet.
        var selected = -1
        adapter.setFocusListener { selected = it }
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0) as SettingListPackageAdapter.ListPackageViewHolder
        adapter.onBindViewHolder(holder, 1)

        assertEquals("Sport", holder.tv_title.text.toString())
        // Focus is given by calling the container's listener directly with true. The position
        // reported is the one the holder was last bound to, 1.
        holder.fl_container.onFocusChangeListener.onFocusChange(holder.fl_container, true)
        assertEquals(1, selected)
        assertEquals(1, adapter.focusedPosition)
    }
}
