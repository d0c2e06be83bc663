/*
 * Bundles two use-case objects behind one injectable constructor, adding no logic of its own.
 */
package com.valrato.modules.domain.usecase

import com.valrato.modules.domain.usecase.mqtt.GetMqttConfigUseCase
import com.valrato.modules.domain.usecase.mqtt.GetTimeToRefreshMqttTokenUseCase

import javax.inject.Inject

/**
 * Not a data class, so equality is by identity.
 */
class MqttUseCase @Inject constructor(
    val getMqttConfigUseCase: GetMqttConfigUseCase,
    val getTimeToRefreshMqttTokenUseCase: GetTimeToRefreshMqttTokenUseCase
)
