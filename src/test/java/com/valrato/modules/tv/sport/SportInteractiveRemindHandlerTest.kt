/*
 * Checks, per API environment, whether a RefreshRemindDate action leaves the sport interactive
 * remind stored as shown. Each run builds a PlatformConfig, preferences and a handler whose debug
 * flag comes from that config. The listener hands the handler a request over those preferences.
 */
package com.valrato.modules.tv.sport

import box.BoxSei2020
import com.valrato.modules.tv.isDebugModeSportInteractiveRemindHandler
import com.valrato.modules.tv.sport.proxy.SportInteractiveRemindHandler
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.PlatformConfig
import com.valrato.modules.util.fplay.platform.PlatformConfig.ApiEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SportInteractiveRemindHandlerTest {

    private fun showRemind(environment: ApiEnvironment): Boolean {
        val config = PlatformConfig(environment)
        val preferences = SharedPreferences(RuntimeEnvironment.getApplication(), BoxSei2020(config))
        val handler = SportInteractiveRemindHandler(isDebugModeSportInteractiveRemindHandler(config))
        handler.setEventsListener(object : SportInteractiveRemindHandler.EventsListener {
            override fun refreshRequest() = SportInteractiveRemindHandler.Request(preferences)
            // This answer is the same for both environments, so only the config differs between
            // the two runs.
            override fun refreshRemindDate() = false
        })
        handler.sendAction(SportInteractiveRemindHandler.Action.RefreshRemindDate)
        return preferences.getSportInteractiveIsShowedRemind()
    }

    @Test
    fun theRemindIsStoredAsShownExceptOnStaging() {
        // Staging is checked first, so its result is read before the product run stores anything.
        assertEquals(false, showRemind(ApiEnvironment.STAGING))
        assertEquals(true, showRemind(ApiEnvironment.PRODUCT))
    }
}
