/*
 * Binds SettingIntroduceAdapter's holder to one card and checks its description text. It then
 * fires the container's focus listener with true and then false, and checks that the text turns
 * colorWhite90 and then back to colorNamePackageItem.
 */
package net.renretia.ottbox.ui.adapter

import android.widget.FrameLayout
import common.SettingIntroduce
import net.renretia.ottbox.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingIntroduceAdapterTest {

    @Test
    fun cardsShowTheirDescriptionAndFocusBrightensIt() {
        val context = RuntimeEnvironment.getApplication()
        val card = SettingIntroduce().apply { description = "Live sport" }
        val adapter = SettingIntroduceAdapter(context, arrayListOf(card))
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0) as SettingIntroduceAdapter.SettingIntruduceViewHolder
        adapter.onBindViewHolder(holder, 0)

        assertEquals("Live sport", holder.tv_des.text.toString())
        // The listener is called directly rather than by moving focus, so no focused window is
        // needed.
        holder.fl_container.onFocusChangeListener.onFocusChange(holder.fl_container, true)
        assertEquals(context.getColor(R.color.colorWhite90), holder.tv_des.currentTextColor)
        holder.fl_container.onFocusChangeListener.onFocusChange(holder.fl_container, false)
        assertEquals(context.getColor(R.color.colorNamePackageItem), holder.tv_des.currentTextColor)
    }
}
