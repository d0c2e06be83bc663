/*
 * Stateless singleton no-argument callback whose invoke does nothing at all.
 */
package com.talmeza.app.tv.welcome

/**
 * 检测应用版本号请求的空回调
 */
object CheckAppVersionEmptyAction : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
