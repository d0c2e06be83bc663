/*
 * Maps channel-list and channel-detail JSON through Moshi to the TV model. It checks numbering,
 * flags, the tracking ref id and where a multicast profile ends up.
 */
package com.valrato.modules.domain.model.tv

import com.squareup.moshi.Moshi
import com.valrato.modules.data.model.remote.TvChannelDetailResponse
import com.valrato.modules.data.model.remote.TvChannelVersion2Response
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TvChannelMapperTest {
    private val adapter = Moshi.Builder().build().adapter(TvChannelVersion2Response::class.java)

    @Test
    fun numbersChannelsByPositionAndReadsFlagsAndTrackingRefId() {
        val data = adapter.fromJson("""{"data":{"groups":[{"id":"g1","name":"News"}],"channels":[
            {"id":"vtv1","channel_number":null,"verimatrix":"1","show_icon_timeshift":1,"tracking":{"ref_id":"r1"}},
            {"id":"vtv2","channel_number":2,"verimatrix":"true","ref_id":"own"}]}}""")!!.toTvChannel()

        assertEquals(listOf("g1"), data.groups.map { it.id })
        assertTrue(data.scheduleDays.isEmpty() && data.recommendChannels.isEmpty())
        // Destructuring needs at least two channels, and indexInList follows their order in the
        // JSON.
        val (first, second) = data.channels
        assertEquals(listOf(0, 1), data.channels.map { it.indexInList })
        // A null channel_number becomes -1.
        assertEquals(-1, first.channelNumber)
        // verimatrix "1" and show_icon_timeshift 1 turn the flags on, while "true" and an absent
        // value leave them off.
        assertTrue(first.isVerimatrix && first.showIconTimeShift)
        assertEquals("r1", first.refId)
        assertEquals(2, second.channelNumber)
        assertFalse(second.isVerimatrix || second.showIconTimeShift)
        // refId is taken only from tracking.ref_id, and the top-level ref_id "own" is ignored.
        assertEquals("", second.refId)
    }

    @Test
    fun aMulticastProfileListedLastStillGivesTheChannelDetail() {
        val detail = Moshi.Builder().build().adapter(TvChannelDetailResponse::class.java).fromJson("""{"Channel":{"_id":"vtv1",
            "multicast":"udp://239.1.1.1:1234","auto_profile":"hd",
            "stream_profiles":[{"manifest_id":"hd","name":"HD"},{"manifest_id":"multicast","name":"IPTV"}]}}""")!!.toTvChannelDetail()!!

        // The multicast profile, listed last, comes first among the bitrates with isMulticast
        // true, and the hd profile moves to index 1.
        assertEquals(listOf(true, false), detail.bitrates.map { it.isMulticast })
        assertEquals("hd", detail.bitrates[1].id)
        // The channel's multicast address is copied as given.
        assertEquals("udp://239.1.1.1:1234", detail.multicast)
    }
}
