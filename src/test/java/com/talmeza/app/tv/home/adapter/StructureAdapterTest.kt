/*
 * Checks that StructureAdapter handles a new list whose single tile keeps its id but has a new
 * image as one change at position 0, not as a removal plus an insertion. An observer records each
 * notification as text, so the exact sequence can be compared.
 */
package com.talmeza.app.tv.home.adapter

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.talmeza.modules.core.model.Structure
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StructureAdapterTest {

    @Test
    fun aMenuTileThatKeepsItsIdWithANewImageIsChangedInPlace() {
        val adapter = StructureAdapter(RuntimeEnvironment.getApplication())
        val tile = Structure(id = "s1", image = "https://cdn.example/a.png", type = "vod")
        adapter.submitList(listOf(tile))
        val seen = mutableListOf<String>()
        // Registered after the first submit, so only notifications from the second list are
        // recorded.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { seen += "changed $positionStart" }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { seen += "inserted $positionStart" }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { seen += "removed $positionStart" }
        })

        adapter.submitList(listOf(tile.copy(image = "https://cdn.example/b.png")))
        // The diff runs on a background thread and is applied on the main looper.
        repeat(500) {
            if (seen.isEmpty()) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        // A removal and an insertion would give two entries, so this demands a single change at
        // position 0.
        assertEquals(listOf("changed 0"), seen)
    }
}
