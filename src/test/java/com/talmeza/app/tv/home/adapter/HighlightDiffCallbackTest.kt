/*
 * Checks that HighlightDiffCallback treats two Highlights with the same id as the same item, while
 * a changed title makes their contents differ.
 */
package com.talmeza.app.tv.home.adapter

import com.talmeza.modules.core.model.Highlight
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class HighlightDiffCallbackTest {

    @Test
    fun aHighlightThatKeepsItsIdIsTheSameItemWithChangedContents() {
        val callback = HighlightDiffCallback()
        val before = Highlight(id = "h1", title = "Match")
        // copy keeps the id "h1" and changes only the title.
        val after = before.copy(title = "Match (live)")

        assertTrue(callback.areItemsTheSame(before, after))
        assertFalse(callback.areContentsTheSame(before, after))
    }
}
