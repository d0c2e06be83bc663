/*
 * Creates KeyboardTextLinearLayout through its attribute-set constructor. Gives it one button with
 * the btn_no_b id, wired to the keyboard as click listener, and checks that a click reports "B".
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
class KeyboardTextLinearLayoutTest {

    @Test
    fun theKeyboardInflatedFromALayoutReportsTheLetterOfItsKey() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val keyboard = LayoutInflater.from(activity).createView(KeyboardTextLinearLayout::class.java.name, null,
            Robolectric.buildAttributeSet().build()) as KeyboardTextLinearLayout
        val b = Button(activity).apply { id = R.id.btn_no_b; setOnClickListener(keyboard) }
        keyboard.addView(b)
        var selected: String? = null
        keyboard.setOnKeyBoardListener { selected = it }

        b.performClick()
        // The id name is btn_no_b in lower case, yet the reported letter must be upper case.
        assertEquals("B", selected)
    }
}
