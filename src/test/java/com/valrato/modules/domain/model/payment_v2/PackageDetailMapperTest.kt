/*
 * Parses PackageDetailResponse JSON with Moshi and maps it with toPackageDetail, once for a
 * supported postpaid flow and once for an unsupported code.
 */
package com.valrato.modules.domain.model.payment_v2

import com.squareup.moshi.Moshi
import com.valrato.modules.data.model.remote.payment_v2.PackageDetailResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PackageDetailMapperTest {
    private val adapter = Moshi.Builder().build().adapter(PackageDetailResponse::class.java)

    private fun detail(json: String) = adapter.fromJson(json)!!.toPackageDetail()

    @Test
    fun mapsAPostpaidFlowWithItsGateways() {
        val detail = detail("""{"msg_code":"success","msg_data":{"type_display":8,"data_display":{
            "detail_payment":"Pay later","contract_id":"C1","plan_type":"vip","service_name":"VIP","price":"100","vat":"10",
            "total":"110","payment_gateway_sub":[{"slug":"card","name":"Card","payment_gateway_sub":[{"slug":"visa"}]}]}}}""")

        assertTrue(detail.isSuccess)
        // type_display 8 is kept as flowTypeDisplay and selects FlowDisplay.POST_PAID, whose data
        // is the sole entry of uiFlowData.
        assertEquals(8, detail.flowTypeDisplay)
        assertEquals(listOf(detail.flowData), detail.uiFlowData)
        with(detail.flowData) {
            assertEquals(FlowDisplay.POST_PAID, flow)
            assertEquals("Pay later", flowTitle)
            assertEquals("C1", userContract)
            // price and vat become the pre-tax and tax amounts. No plan id was sent, so planId is
            // -1.
            assertEquals("100", packageRequest.preTaxAmount)
            assertEquals("10", packageRequest.taxAmount)
            assertEquals(-1, packageRequest.planId)
            // The nested payment_gateway_sub list becomes the gateway's subMethods.
            assertEquals(listOf("visa"), packageRequest.gateway.single().subMethods.map { it.slug })
        }
    }

    @Test
    fun keepsTheRawCodeOfAnUnsupportedFlowWithoutFlowData() {
        val detail = detail("""{"msg_code":"error","msg_data":{"type_display":3,"error_message":"No"}}""")

        // The raw code 3 is kept even though no flow is built, which leaves uiFlowData empty and
        // flowData at its defaults.
        assertEquals(3, detail.flowTypeDisplay)
        assertTrue(detail.uiFlowData.isEmpty())
        assertEquals(PackageDetail.PackageFlowData(), detail.flowData)
        assertEquals("No", detail.errorMessage)
        // With msg_data null the code falls back to -1.
        assertEquals(-1, detail("""{"msg_data":null}""").flowTypeDisplay)
    }
}
