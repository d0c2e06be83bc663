/*
 * Checks that AdsResponse reads skipoffset from a VAST linear creative as whole seconds. It falls
 * back to 0 for a percentage, a missing attribute or malformed XML, and when the second
 * constructor argument is false.
 */
package com.torratia.haint.android_fplay_ads_sdk.model.ads_response

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdsResponseTest {
    /**
     * Each argument becomes the attribute text of one Linear element, each in its own Creative
     * with a 30-second duration, inside a single InLine ad.
     */
    private fun vast(vararg linears: String) =
        "<VAST version=\"3.0\"><Ad><InLine><Creatives>" +
            linears.joinToString("") { "<Creative><Linear $it><Duration>00:00:30</Duration></Linear></Creative>" } +
            "</Creatives></InLine></Ad></VAST>"

    @Test
    fun skipOffsetOfTheVastLinearIsReadInSeconds() {
        // 00:01:05 is 60 + 5 = 65 seconds. 01:00:05 is 3600 + 5 = 3605, read from the second
        // linear since the first has no skipoffset.
        assertEquals(65, AdsResponse(vast("skipoffset=\"00:01:05\""), true).skipOffset)
        assertEquals(3605, AdsResponse(vast("", "skipoffset=\"01:00:05\""), true).skipOffset)
    }

    @Test
    fun unusableSkipOffsetsMeanNoSkip() {
        assertEquals(0, AdsResponse(vast("skipoffset=\"25%\""), true).skipOffset)
        assertEquals(0, AdsResponse(vast(""), true).skipOffset)
        assertEquals(0, AdsResponse("<VAST><Ad>", true).skipOffset)
        assertEquals(0, AdsResponse(vast("skipoffset=\"00:00:05\""), false).skipOffset)
    }
}
