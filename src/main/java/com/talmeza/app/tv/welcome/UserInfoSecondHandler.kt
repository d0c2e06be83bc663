/*
 * Singleton callback taking a User; invoke discards it and returns.
 */
package com.talmeza.app.tv.welcome

import com.talmeza.modules.core.model.User

/**
 * 获取用户信息请求的空回调
 */
object UserInfoSecondHandler : (User) -> Unit {
    override fun invoke(user: User) {
        //do nothing
    }
}
