/*
 * Checks how a PingPlay event writes its fields into the shared values map of a BaseCommonData,
 * and how ConvertUtil.buildTrackingUrl turns that map into a query URL. putPlayParams adds the
 * common and screen fields. For event fields, an empty new value leaves the key as it was.
 * clearPlayParams empties only the event keys. The URL builder drops empty values and gives an
 * empty string for a null map.
 */
package com.talmeza.modules.tracking

import com.talmeza.modules.tracking.data.BaseCommonData
import com.talmeza.modules.tracking.data.BaseScreenData
import com.talmeza.modules.tracking.data.PingPlay
import com.talmeza.modules.tracking.util.ConvertUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PingPlayTrackingTest {

    /**
     * Every position but label and type holds a fixed value; the screen has id home and an empty
     * name.
     */
    private fun ping(label: String, type: String) = PingPlay(
        "play", "vod", label, "", "", "1", "12", "exo", "", "", "", type,
        BaseScreenData(screenId = "home", screenName = "")
    )

    @Test
    fun putFillsCommonScreenAndEventKeysAndTheUrlSkipsEmptyOnes() {
        val data = BaseCommonData(platform = "box", userId = "")
        data.values["ela"] = "older"

        ping(label = "", type = "vod").putPlayParams(data)

        // an empty event field leaves the key's earlier value; screen and common fields are added
        assertEquals("older", data.values["ela"])
        assertEquals("home", data.values["scid"])
        assertEquals("box", data.values["p"])
        assertEquals("vod", data.values["tpe"])
        // The URL is the base followed by i? and the query. userId is empty, so no uid key
        // appears, while tpe from the event does.
        val url = ConvertUtil.buildTrackingUrl("https://pl.example/", data.values)
        assertEquals(true, url.startsWith("https://pl.example/i?"))
        assertEquals(false, url.contains("uid="))
        assertEquals(true, url.contains("tpe=vod"))
    }

    @Test
    fun clearResetsTheEventKeysOnly() {
        val data = BaseCommonData(platform = "box")
        ping(label = "ep 1", type = "vod").putPlayParams(data)

        // Clearing with an empty label and type still empties ela and tpe, which had been set from
        // ep 1 and vod. scid, which comes from the screen, stays.
        ping(label = "", type = "").clearPlayParams(data)

        assertEquals("", data.values["ela"])
        assertEquals("", data.values["tpe"])
        assertEquals("home", data.values["scid"])
        // A null map gives an empty string, not the bare base URL.
        assertEquals("", ConvertUtil.buildTrackingUrl("https://pl.example/", null))
    }
}
