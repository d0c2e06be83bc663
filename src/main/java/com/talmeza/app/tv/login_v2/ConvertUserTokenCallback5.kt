/*
 * No-op lambda that accepts a ConvertTokenUserResponse and ignores it.
 */
package com.talmeza.app.tv.login_v2

import com.talmeza.modules.core.remote.response.ConvertTokenUserResponse

internal val ConvertUserTokenCallback5: (ConvertTokenUserResponse) -> Unit = {}
