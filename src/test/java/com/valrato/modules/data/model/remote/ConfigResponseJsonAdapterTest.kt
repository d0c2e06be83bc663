/*
 * Parses the nested start-up config and the postpaid OTP reply with Moshi, checking which absent
 * keys keep constructor defaults and which explicit nulls stay null. The second test also writes a
 * full reply and reads it back unchanged.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.Moshi
import com.valrato.modules.data.model.remote.payment.PostpaidSendOtpResponse
import com.valrato.modules.data.model.remote.playos.ConfigResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ConfigResponseJsonAdapterTest {
    private val moshi = Moshi.Builder().build()

    @Test
    fun readsNestedConfigAndKeepsDefaultsOfAbsentKeys() {
        // JSON keys differ from property names: number_item_of_page_tv feeds amountItemPerPage,
        // image.label_age feeds images.iconAge, and the unknown array is ignored.
        val config = moshi.adapter(ConfigResponse::class.java).fromJson(
            """{"code":1,"data":{"number_item_of_page_tv":30,"recommend_ttl":null,
               "p2p":{"hls":"h"},"mqtt":{"enable":"1","options":[{"mqtt_mode":"2"}]},
               "image":{"label_age":{"age_18":"18.png"}},"unknown":[1]}}""")!!
        val data = config.data!!
        assertEquals(1, config.code)
        assertEquals("", config.msg)
        assertEquals(30, data.amountItemPerPage)
        // An explicit null overrides the default, and the empty object on the next line shows that
        // default is "0".
        assertNull(data.recommendTtl)
        assertEquals("0", moshi.adapter(ConfigResponse.Data::class.java).fromJson("{}")!!.recommendTtl)
        assertEquals("h", data.p2p!!.hls)
        // Only hls was sent, so dash keeps its default "dash". The drm config is absent altogether
        // and equals a default DRMConfig.
        assertEquals("dash", data.p2p!!.dash)
        assertEquals("2", data.mqtt!!.mqttModeOptions!!.single().mqttMode)
        assertEquals("18.png", data.images!!.iconAge!!.age18)
        assertEquals(ConfigResponse.Data.DRMConfig(), data.drmConfig)
    }

    @Test
    fun postpaidAdapterFillsOnlyTheAbsentKeys() {
        val adapter = moshi.adapter(PostpaidSendOtpResponse::class.java)
        // Status and message are absent and fall back to 0 and "", and the missing data fields
        // fall back to Data's own defaults.
        assertEquals(PostpaidSendOtpResponse(0, "", PostpaidSendOtpResponse.Data(seconds = 60)),
            adapter.fromJson("""{"data":{"seconds":60}}"""))
        val sent = PostpaidSendOtpResponse(1, "ok", PostpaidSendOtpResponse.Data(30, "m", 7))
        assertEquals(sent, adapter.fromJson(adapter.toJson(sent)))
    }
}
