/*
 * Builds LayoutWordsKeyBoard with thirty focusable buttons, one for each key id. Clicks each key
 * and feeds the code the keyboard reported back to setFocusAt as text. Every key must end up
 * focused, so the mapping is checked from id to code and from code back to view.
 */
package net.renretia.ottbox.ui.view

import android.app.Activity
import android.view.LayoutInflater
import android.widget.Button
import net.renretia.ottbox.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LayoutWordsKeyBoardTest {

    @Test
    fun focusGoesToTheKeyWhoseCodeTheKeyboardReported() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val keyboard = LayoutInflater.from(activity).createView(LayoutWordsKeyBoard::class.java.name, null,
            Robolectric.buildAttributeSet().build()) as LayoutWordsKeyBoard
        val names = ('a'..'z').map { "btn_$it" } + listOf("btn_del", "btn_space", "btn_char", "btn_num")
        val keys = names.associateWith { name ->
            Button(activity).apply {
                // Ids are looked up by field name through reflection, so a name that R.id lacks
                // throws here.
                id = R.id::class.java.getField(name).getInt(null)
                isFocusableInTouchMode = true
                setOnClickListener(keyboard)
                keyboard.addView(this)
            }
        }
        // The keyboard becomes the activity's content, so focus moves within a view tree attached
        // to a window.
        activity.setContentView(keyboard)
        var reported = 0
        keyboard.setOnKeyBoarListener { keyCode, _ -> reported = keyCode }

        for ((name, key) in keys) {
            key.performClick()
            keyboard.setFocusAt(reported.toString())
            // The key name is the assertion message, so a failure names the key whose code did not
            // lead back to it.
            assertTrue(name, key.isFocused)
        }
    }
}
