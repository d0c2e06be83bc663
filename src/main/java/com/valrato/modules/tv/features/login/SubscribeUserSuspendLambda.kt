/*
 * LoginViewModel extension that calls its subscribe-user use case and returns that Result
 * unchanged.
 */
package com.valrato.modules.tv.features.login

import com.valrato.modules.domain.model.Response
import com.valrato.modules.domain.model.Result

internal suspend fun LoginViewModel.SubscribeUserSuspendLambda(): Result<Response> {
    return this.subscribeUserUseCase.invoke()
}
