/*
 * Hands a successful result's user id to subscribeTopicManager, then asks mqttFacade to check its
 * connection and subscribe.
 */
package com.valrato.modules.tv.features.login.v2

import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.user.UserInfor

internal suspend fun LoginV2ViewModel.doWithSuccessDataUserId(result: Result.Success<UserInfor>) {
    subscribeTopicManager.setUserId(result.data.id)
    mqttFacade.checkAndSubscribeIfHasConnected()
}
