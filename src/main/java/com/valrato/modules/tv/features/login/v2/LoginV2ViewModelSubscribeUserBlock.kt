/*
 * Extension on LoginV2ViewModel that returns the result of subscribeUserUseCase as is.
 */
package com.valrato.modules.tv.features.login.v2

import com.valrato.modules.domain.model.Response
import com.valrato.modules.domain.model.Result

internal suspend fun LoginV2ViewModel.doBlock(): Result<Response> {
    return subscribeUserUseCase()
}
