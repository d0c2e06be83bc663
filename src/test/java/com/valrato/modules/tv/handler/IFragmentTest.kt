/*
 * Checks that IFragment's inner LiveTvBroadcastReceiver routes the switch-channel and
 * guide-channel actions to the overridden methods and ignores any other action. The anonymous
 * subclass records each call as one string, so the order and every argument are compared in a
 * single assertion.
 */
package com.valrato.modules.tv.handler

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The base fragment hands the live-TV broadcasts to its screen, missing extras as "" and false. */
@RunWith(RobolectricTestRunner::class)
class IFragmentTest {
    @Test
    fun switchChannelAndGuideBroadcastsReachTheScreenWithDefaults() {
        val calls = mutableListOf<String>()
        val fragment = object : IFragment() {
            override fun switchChannel(channelId: String, fromCast: Boolean, userInfor: String, isPairingByCode: Boolean) {
                calls += "switch:$channelId:$fromCast:$userInfor:$isPairingByCode"
            }

            override fun openGuideChannel(channelId: String) {
                calls += "guide:$channelId"
            }
        }
        val context = RuntimeEnvironment.getApplication()
        val receiver = fragment.LiveTvBroadcastReceiver()
        receiver.onReceive(context, Intent("LocalBroadcastSwitchChannel").putExtra("id", "vtv1").putExtra("fromCast", true))
        receiver.onReceive(context, Intent("LocalBroadcastGuideChannel"))
        receiver.onReceive(context, Intent("LocalBroadcastOther").putExtra("id", "x"))
        // fromCast true passes through, userInfor defaults to empty and isPairingByCode to false,
        // the guide call gets an empty id, and LocalBroadcastOther adds nothing.
        assertEquals(listOf("switch:vtv1:true::false", "guide:"), calls)
    }
}
