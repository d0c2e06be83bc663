/*
 * Builds EmergencyUpdateConfigUseCase objects for Dagger from four providers of MQTT configuration
 * use cases. The constructor or the static create method stores the providers. Each get call asks
 * every provider for one instance and passes the four results to newInstance, which forwards them
 * to the EmergencyUpdateConfigUseCase constructor. No instance is cached here, so sharing between
 * calls depends only on the providers.
 */
package com.valrato.modules.domain.usecase;

import com.valrato.modules.domain.usecase.mqtt.UpdateAllMqttConfigUseCase;
import com.valrato.modules.domain.usecase.mqtt.UpdateMqttAutomaticRetryConfigUseCase;
import com.valrato.modules.domain.usecase.mqtt.UpdateMqttEnableConfigUseCase;
import com.valrato.modules.domain.usecase.mqtt.UpdateMqttOptionsConfigUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EmergencyUpdateConfigUseCase_Factory implements Factory<EmergencyUpdateConfigUseCase> {
  private final Provider<UpdateAllMqttConfigUseCase> updateAllMqttConfigUseCaseProvider;

  // This provider sits second in every parameter list, between the all-config and automatic-retry
  // providers. The constructor, create, get and newInstance all keep that position.
  private final Provider<UpdateMqttEnableConfigUseCase> updateEnableMqttConfigUseCaseProvider;

  private final Provider<UpdateMqttAutomaticRetryConfigUseCase> updateMqttAutomaticRetryConfigUseCaseProvider;

  private final Provider<UpdateMqttOptionsConfigUseCase> updateMqttOptionsConfigUseCaseProvider;

  public EmergencyUpdateConfigUseCase_Factory(
      Provider<UpdateAllMqttConfigUseCase> updateAllMqttConfigUseCaseProvider,
      Provider<UpdateMqttEnableConfigUseCase> updateEnableMqttConfigUseCaseProvider,
      Provider<UpdateMqttAutomaticRetryConfigUseCase> updateMqttAutomaticRetryConfigUseCaseProvider,
      Provider<UpdateMqttOptionsConfigUseCase> updateMqttOptionsConfigUseCaseProvider) {
    this.updateAllMqttConfigUseCaseProvider = updateAllMqttConfigUseCaseProvider;
    this.updateEnableMqttConfigUseCaseProvider = updateEnableMqttConfigUseCaseProvider;
    this.updateMqttAutomaticRetryConfigUseCaseProvider = updateMqttAutomaticRetryConfigUseCaseProvider;
    this.updateMqttOptionsConfigUseCaseProvider = updateMqttOptionsConfigUseCaseProvider;
  }

  @Override
  public EmergencyUpdateConfigUseCase get() {
    // Each get resolves all four providers in parameter order, so a failure in an earlier provider
    // stops the later ones from being asked.
    return newInstance(updateAllMqttConfigUseCaseProvider.get(), updateEnableMqttConfigUseCaseProvider.get(), updateMqttAutomaticRetryConfigUseCaseProvider.get(), updateMqttOptionsConfigUseCaseProvider.get());
  }

  // Only delegates to the constructor with the four providers unchanged. Like the constructor, it
  // does not reject null.
  public static EmergencyUpdateConfigUseCase_Factory create(
      Provider<UpdateAllMqttConfigUseCase> updateAllMqttConfigUseCaseProvider,
      Provider<UpdateMqttEnableConfigUseCase> updateEnableMqttConfigUseCaseProvider,
      Provider<UpdateMqttAutomaticRetryConfigUseCase> updateMqttAutomaticRetryConfigUseCaseProvider,
      Provider<UpdateMqttOptionsConfigUseCase> updateMqttOptionsConfigUseCaseProvider) {
    return new EmergencyUpdateConfigUseCase_Factory(updateAllMqttConfigUseCaseProvider, updateEnableMqttConfigUseCaseProvider, updateMqttAutomaticRetryConfigUseCaseProvider, updateMqttOptionsConfigUseCaseProvider);
  }

  // Lets callers that already hold the four use cases build the object directly, bypassing the
  // providers and get.
  public static EmergencyUpdateConfigUseCase newInstance(
      UpdateAllMqttConfigUseCase updateAllMqttConfigUseCase,
      UpdateMqttEnableConfigUseCase updateEnableMqttConfigUseCase,
      UpdateMqttAutomaticRetryConfigUseCase updateMqttAutomaticRetryConfigUseCase,
      UpdateMqttOptionsConfigUseCase updateMqttOptionsConfigUseCase) {
    return new EmergencyUpdateConfigUseCase(updateAllMqttConfigUseCase, updateEnableMqttConfigUseCase, updateMqttAutomaticRetryConfigUseCase, updateMqttOptionsConfigUseCase);
  }
}
