/*
 * Stateless singleton no-argument callback whose invoke does nothing at all.
 */
package com.talmeza.app.tv.welcome

/**
 * 检测营销方案请求的空回调
 */
object CheckMarketingPlanEmptyAction : () -> Unit {
    override fun invoke() {
        //do nothing
    }
}
