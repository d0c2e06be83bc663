package com.talmeza.app.tv.welcome

/**
 * 获取落地页信息请求的空回调
 */
object LandingPagesEmptyAction : () -> Unit {
    /**
     * Stateless singleton with no effect, so every caller can share it.
     */
    override fun invoke() {
        // do nothing
    }
}
