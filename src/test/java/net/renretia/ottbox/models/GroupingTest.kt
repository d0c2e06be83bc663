/*
 * Checks two grouping helpers on parsed JSON arrays: channels are gathered by group_id and VOD
 * items by structure_id, each group in the order its key first appears. The expected lists carry
 * the edge cases: a missing or empty group_id gives a channel a group of its own with a null name,
 * and the entry whose structure_name is banner is dropped.
 */
package net.renretia.ottbox.models

import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GroupingTest {

    @Test
    fun channelsGatherUnderTheirGroupInFirstSeenOrderAndUngroupedOnesStandAlone() {
        val channels = JSONArray(
            """[{"_id":"c1","name":"One","group_id":"A","group_name":"News"},
                {"_id":"c2","name":"Two","group_id":"B","group_name":"Sport"},
                {"_id":"c3","name":"Three","group_id":"A","group_name":"Other"},
                {"_id":"c4","name":"Four"},
                {"_id":"c5","name":"Five","group_id":""}]"""
        )

        // c3 carries group_name Other yet joins group A, whose name stays News, taken from c1, the
        // first entry seen with that id.
        val groups = ChannelItem_DetailInfo.groupByGroup(channels)

        assertEquals(listOf("News", "Sport", null, null), groups.map { it.name })
        assertEquals(
            listOf(listOf("c1", "c3"), listOf("c2"), listOf("c4"), listOf("c5")),
            groups.map { group -> group.channelItems.map { it.id } }
        )
    }

    @Test
    fun vodItemsGroupByStructureAndBannersAreLeftOut() {
        val items = JSONArray(
            """[{"_id":"v1","structure_id":"s1","structure_name":"Movies"},
                {"_id":"b1","structure_id":"s0","structure_name":"banner"},
                {"_id":"v2","structure_id":"s2","structure_name":"Series"},
                {"_id":"v3","structure_id":"s1","structure_name":"Movies"}]"""
        )

        // b1 is the only banner entry and lands in no group, so two groups remain; v3 joins s1
        // even though v2 opened s2 in between.
        val groups = VODListItem.groupByStructure(items)

        assertEquals(listOf("s1", "s2"), groups.map { it.id })
        assertEquals(listOf(listOf("v1", "v3"), listOf("v2")), groups.map { group -> group.items.map { it.id } })
    }
}
