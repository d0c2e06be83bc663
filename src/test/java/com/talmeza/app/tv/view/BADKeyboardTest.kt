/*
 * Drives BADKeyboard through a CustomEditText tagged with the number keyboard type. A click on the
 * field shows the keyboard, its buttons type into the field, and back hides it again. Both views
 * sit in one ConstraintLayout and get generated ids before bindKeyboard links them, with a null
 * second argument and an empty callback.
 */
package com.talmeza.app.tv.view

import android.view.KeyEvent
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.talmeza.app.tv.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BADKeyboardTest {

    @Test
    fun aClickedFieldOpensItsKeysWhichTypeIntoItUntilBack() {
        val context = RuntimeEnvironment.getApplication()
        val layout = ConstraintLayout(context)
        val keyboard = BADKeyboard(context).apply { id = View.generateViewId() }
        val field = CustomEditText(context).apply {
            id = View.generateViewId()
            tag = context.getString(R.string.keyboard_number_type)
        }
        layout.addView(field)
        layout.addView(keyboard)
        field.bindKeyboard(keyboard, null, layout) {}

        field.performClick()
        assertTrue(keyboard.isDisplayed())
        val keys = keyboard.children.filterIsInstance<AppCompatButton>().toList()
        // The number layout has exactly ten buttons in child order: 1 to 9, then 0.
        assertEquals((1..9).map { "$it" } + "0", keys.map { it.text.toString() })

        keys.first { it.text == "5" }.performClick()
        keys.first { it.text == "7" }.performClick()
        assertEquals("57", field.text.toString())
        // the number keys have no delete key, so the remote's delete key changes nothing
        keys[1].dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        assertEquals("57", field.text.toString())

        // keys[0] is the 1 button. After back is dispatched to it, the keyboard must report that
        // it is not displayed and must also be GONE.
        keys[0].dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertFalse(keyboard.isDisplayed())
        assertEquals(View.GONE, keyboard.visibility)
    }
}
