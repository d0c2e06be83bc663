/*
 * A stateless singleton function object that accepts an ActiveMarketingPlanResponse and ignores
 * it, doing nothing.
 */
package com.talmeza.app.tv.welcome

import com.talmeza.modules.core.remote.response.ActiveMarketingPlanResponse

/**
 * 激活营销方案请求的空回调
 */
object ActiveMarketingPlanFirstHandler : (ActiveMarketingPlanResponse) -> Unit {
    override fun invoke(response: ActiveMarketingPlanResponse) {
        // do nothing
    }
}
