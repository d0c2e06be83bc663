/*
 * Stateless singleton no-argument callback whose invoke does nothing at all.
 */
package com.talmeza.app.tv.welcome

/**
 * 转换用户凭证请求的空回调
 */
object ConvertUserTokenEmptyAction : () -> Unit {
    override fun invoke() {
        //do nothing
    }
}
