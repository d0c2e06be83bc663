/*
 * Maps a marketing plan response to one plan with toMarketingPlan: the first listed plan is used,
 * a null image becomes "", and the data's timeout is carried over. An empty plan list gives null.
 */
package com.valrato.modules.domain.model.util

import com.valrato.modules.data.model.remote.MarketingPlanResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MarketingPlanMapperTest {
    @Test
    fun theFirstPlanIsShownWithTheTimeoutAndNoPlanShowsNone() {
        val plans = listOf(MarketingPlanResponse.Data.Plan(type = "trial", image = null),
            MarketingPlanResponse.Data.Plan(type = "other"))
        val plan = MarketingPlanResponse(data = MarketingPlanResponse.Data(plans, 30L)).toMarketingPlan()!!
        assertEquals("trial", plan.type)
        assertEquals("", plan.image)
        assertEquals(30L, plan.timeout)
        assertNull(MarketingPlanResponse(data = MarketingPlanResponse.Data(emptyList(), 30L)).toMarketingPlan())
    }
}
