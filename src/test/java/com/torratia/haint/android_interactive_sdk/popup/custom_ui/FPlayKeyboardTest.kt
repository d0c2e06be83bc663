/*
 * Checks FPlayKeyboard typing into an FPlayEditText, and PaymentUtils' card-number formatting. The
 * keyboard is bound to a field by setTargetView and reports each change through its callback.
 * onText follows each letter key, onDelete the delete key and onDone the done key, each with the
 * field's text at that moment. The second test appends digits to a field watched by
 * addTextChangeCreditNumCard and expects a dash after every fourth digit.
 */
package com.torratia.haint.android_interactive_sdk.popup.custom_ui

import android.widget.Button
import androidx.core.view.children
import com.torratia.haint.android_interactive_sdk.R
import android.widget.FrameLayout
import com.torratia.haint.android_interactive_sdk.popup.utils.PaymentUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class FPlayKeyboardTest {

    @Test
    fun keysTypeIntoTheTargetFieldAndReportTheText() {
        val context = RuntimeEnvironment.getApplication()
        val keyboard = FPlayKeyboard(context)
        val field = FPlayEditText(context)
        val reported = ArrayList<String>()
        // Runs whatever the keyboard posted to the main looper while it was built, before the
        // field is bound.
        ShadowLooper.idleMainLooper()
        keyboard.setTargetView(field)
        keyboard.setKeyboardCallback(object : FPlayKeyboardCallback {
            override fun onText(result: String) { reported.add("text:$result") }
            override fun onDelete(result: String) { reported.add("delete:$result") }
            override fun onDone(result: String) { reported.add("done:$result") }
        })
        // Letter keys are found among the keyboard's direct children by their Button label; delete
        // and done are looked up by id.
        fun key(label: String) = keyboard.children.first { it is Button && it.text.toString() == label }
        key("a").performClick()
        key("b").performClick()
        keyboard.findViewById<android.view.View>(R.id.ads_key_delete).performClick()
        keyboard.findViewById<android.view.View>(R.id.ads_key_done).performClick()
        assertEquals("a", field.text.toString())
        // a gives a, b gives ab, delete drops the last character to give a, and done reports a,
        // which the field also holds.
        assertEquals(listOf("text:a", "text:ab", "delete:a", "done:a"), reported)
    }

    @Test
    fun cardNumberIsGroupedByFourAsItIsTyped() {
        val context = RuntimeEnvironment.getApplication()
        val field = FPlayEditText(context)
        PaymentUtils.addTextChangeCreditNumCard(field, FrameLayout(context), FPlayKeyboard(context))
        "123456789".forEach { field.text!!.append(it) }
        // Nine digits typed one at a time get dashes after the 4th and 8th: 1234-5678-9.
        assertEquals("1234-5678-9", field.text.toString())
    }
}
