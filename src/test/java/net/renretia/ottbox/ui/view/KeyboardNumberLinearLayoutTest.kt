/*
 * Creates KeyboardNumberLinearLayout through LayoutInflater with an empty attribute set, which
 * uses its attribute-set constructor. Adds one button carrying the id of key 5 and checks that a
 * click reports the digit "5" to the keyboard listener.
 */
package net.renretia.ottbox.ui.view

import android.app.Activity
import android.view.LayoutInflater
import android.widget.Button
import net.renretia.ottbox.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KeyboardNumberLinearLayoutTest {

    @Test
    fun thePadInflatedFromALayoutReportsTheDigitOfItsKey() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val pad = LayoutInflater.from(activity).createView(KeyboardNumberLinearLayout::class.java.name, null,
            Robolectric.buildAttributeSet().build()) as KeyboardNumberLinearLayout
        // The pad itself is the click listener, so it must map the clicked view's id to the digit.
        val five = Button(activity).apply { id = R.id.btn_no_5; setOnClickListener(pad) }
        pad.addView(five)
        var selected: String? = null
        pad.setOnKeyBoardListener { selected = it }

        five.performClick()
        assertEquals("5", selected)
    }
}
