/*
 * Singleton callback taking a GetLandingPageResponse; like the first handler, invoke simply
 * discards it.
 */
package com.talmeza.app.tv.welcome

import com.talmeza.modules.core.remote.response.GetLandingPageResponse

/**
 * 获取落地页信息请求的空回调
 */
object LandingPagesSecondHandler : (GetLandingPageResponse) -> Unit {
    override fun invoke(response: GetLandingPageResponse) {
        // do nothing
    }
}
