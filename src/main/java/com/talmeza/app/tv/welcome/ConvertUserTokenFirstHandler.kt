/*
 * A stateless singleton function object that accepts a ConvertTokenUserResponse and ignores it,
 * doing nothing.
 */
package com.talmeza.app.tv.welcome

import com.talmeza.modules.core.remote.response.ConvertTokenUserResponse

/**
 * 转换用户凭证请求的空回调
 */
object ConvertUserTokenFirstHandler : (ConvertTokenUserResponse) -> Unit {
    override fun invoke(response: ConvertTokenUserResponse) {
        //do nothing
    }
}
