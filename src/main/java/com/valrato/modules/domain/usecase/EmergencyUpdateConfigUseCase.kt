/*
 * Collects four injected MQTT configuration update use cases in one holder, reached through a
 * single constructor dependency; it keeps no state and sets no call order.
 */
package com.valrato.modules.domain.usecase

import com.valrato.modules.domain.usecase.mqtt.UpdateAllMqttConfigUseCase
import com.valrato.modules.domain.usecase.mqtt.UpdateMqttAutomaticRetryConfigUseCase
import com.valrato.modules.domain.usecase.mqtt.UpdateMqttEnableConfigUseCase
import com.valrato.modules.domain.usecase.mqtt.UpdateMqttOptionsConfigUseCase

import javax.inject.Inject

/**
 * A plain class, not a data class, so instances compare by identity.
 */
class EmergencyUpdateConfigUseCase @Inject constructor(
    val updateAllMqttConfigUseCase: UpdateAllMqttConfigUseCase,
    val updateEnableMqttConfigUseCase: UpdateMqttEnableConfigUseCase,
    val updateMqttAutomaticRetryConfigUseCase: UpdateMqttAutomaticRetryConfigUseCase,
    val updateMqttOptionsConfigUseCase: UpdateMqttOptionsConfigUseCase
)
