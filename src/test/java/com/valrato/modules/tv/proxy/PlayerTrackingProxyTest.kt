/*
 * Checks how PlayerTrackingProxy caches values taken from a TrackingProxy and puts them back. Its
 * caching calls are extensions on TrackingProxy that need the proxy in scope, so each one runs
 * inside with(proxy).
 */
package com.valrato.modules.tv.proxy

import com.valrato.modules.tracking.TrackingProxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PlayerTrackingProxyTest {
    private val tracking = TrackingProxy(RuntimeEnvironment.getApplication(), "http://localhost:18089/")
    private val proxy = PlayerTrackingProxy()

    @Test
    fun firstCachedHomePositionWinsAndIsMovedOutOfTheTrackingProxy() {
        tracking.updatePositionItemInBlockData("3")
        with(proxy) { tracking.updateCachePositionInBlockHome() }
        tracking.updatePositionItemInBlockData("7")
        // A position is already cached, so this call is expected to leave "3" in the proxy and "7"
        // in the tracking proxy.
        with(proxy) { tracking.updateCachePositionInBlockHome() }

        assertEquals("3", proxy.cachedPosition)
        assertEquals("7", tracking.positionItemInBlockData())
        proxy.resetCachePosition()
        // After the reset the call caches again, and the cached position is expected to be emptied
        // in the tracking proxy.
        with(proxy) { tracking.updateCachePositionInBlockHome() }
        assertEquals("7", proxy.cachedPosition)
        assertEquals("", tracking.positionItemInBlockData())
    }

    @Test
    fun afterLoginOnlyNonEmptyCachesAndARecommendedFlagAreRestored() {
        tracking.updateScreen("VodDetail")
        tracking.updateItemIsRecommendInBlockData("0")
        with(proxy) {
            tracking.updateCachedScreen()
            tracking.updateCacheIsRecommendInHome()
        }
        tracking.updateSubMenuId("menu-2")
        // No sub-menu was cached, and the recommend flag is emptied after "0" was cached. The
        // restore below must therefore keep "menu-2" and leave the flag empty, while the proxy
        // still holds "0".
        tracking.updateItemIsRecommendInBlockData("")

        proxy.cacheValueWhenBuyPackageOrLogin(tracking)

        assertEquals("VodDetail", tracking.screen())
        assertEquals("menu-2", tracking.subMenuId())
        assertEquals("", tracking.itemIsRecommendInBlockData())
        assertEquals("0", proxy.cacheIsRecommend())
    }
}
