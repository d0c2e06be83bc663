/*
 * Checks how convertToBitrate turns stream profiles into bitrate entries, given the id of the
 * automatic profile, and that a null profile list yields an empty list.
 */
package com.valrato.modules.data.model

import com.valrato.modules.data.model.entity.StreamProfile
import org.junit.Assert.assertEquals
import org.junit.Test

class RequiredVipTest {
    @Test
    fun bitratesAreLockedOnlyForRequirePaymentOneAndTagTheAutoProfile() {
        // Only the payment flag "1" locks a bitrate, while "0" and "true" stay free. A null third
        // field becomes "", and the profile whose id equals "auto" gets type "auto_default".
        val bitrates = convertToBitrate(listOf(
            StreamProfile("auto", "Auto", "best", "0"),
            StreamProfile("4k", "4K", null, "1"),
            StreamProfile("hd", "HD", "", "true"),
        ), "auto")
        assertEquals(listOf(
            RequiredVip.Bitrate("auto", "Auto", "best", requirePayment = false, type = "auto_default"),
            RequiredVip.Bitrate("4k", "4K", "", requirePayment = true),
            RequiredVip.Bitrate("hd", "HD", "", requirePayment = false),
        ), bitrates)
        assertEquals(emptyList<RequiredVip.Bitrate>(), convertToBitrate(null, "auto"))
    }
}
