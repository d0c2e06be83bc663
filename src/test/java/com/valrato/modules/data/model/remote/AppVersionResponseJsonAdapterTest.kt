/*
 * Parses AppVersionResponse JSON with Moshi: unknown keys are skipped, an absent link takes the
 * default "", and an explicit null link stays null.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AppVersionResponseJsonAdapterTest {
    private val adapter = Moshi.Builder().build().adapter(AppVersionResponse::class.java)

    @Test
    fun readsTheVersionAndFillsAbsentKeysWithDefaults() {
        assertEquals(AppVersionResponse("https://store.example/app", "7.27.1"),
            adapter.fromJson("""{"link":"https://store.example/app","result":"7.27.1","extra":1}"""))
        assertEquals(AppVersionResponse("", "7.27.1"), adapter.fromJson("""{"result":"7.27.1"}"""))
        // There is no result key here, yet parsing still succeeds.
        assertNull(adapter.fromJson("""{"link":null}""")!!.googleStoreLink)
    }
}
