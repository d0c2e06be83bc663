/*
 * Singleton callback taking a CheckAppVersionResponse; like the first handler, invoke discards it
 * and returns.
 */
package com.talmeza.app.tv.welcome

import com.talmeza.modules.core.remote.response.CheckAppVersionResponse

/**
 * 检测应用版本号请求的空回调
 */
object CheckAppVersionSecondHandler : (CheckAppVersionResponse) -> Unit {
    override fun invoke(response: CheckAppVersionResponse) {
        // do nothing
    }
}
