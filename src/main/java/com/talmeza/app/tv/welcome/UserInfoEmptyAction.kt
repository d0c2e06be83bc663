package com.talmeza.app.tv.welcome

/**
 * 获取用户信息请求的空回调
 */
object UserInfoEmptyAction : () -> Unit {
    /**
     * Stateless singleton with no effect, so every caller can share it.
     */
    override fun invoke() {
        //do nothing
    }
}
