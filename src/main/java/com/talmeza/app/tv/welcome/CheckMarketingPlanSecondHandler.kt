/*
 * Singleton callback taking a CheckMarketingPlanResponse; like the first handler, invoke discards
 * it and returns.
 */
package com.talmeza.app.tv.welcome

import com.talmeza.modules.core.remote.response.CheckMarketingPlanResponse

/**
 * 检测营销方案请求的空回调
 */
object CheckMarketingPlanSecondHandler : (CheckMarketingPlanResponse) -> Unit {
    override fun invoke(response: CheckMarketingPlanResponse) {
        //do nothing
    }
}
