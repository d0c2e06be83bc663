/*
 * Dagger factory that produces a NotificationMqttFireStore from SharedPreferences, an
 * EmergencyUpdateConfigUseCase and an MqttFacade, delegating to
 * AppModule.INSTANCE.bindNotificationMqttFirestore. The three providers are resolved in
 * declaration order on each get(), so asking for this object also brings the use case and the
 * facade into being. The class stores no instance, and its Singleton scope is recorded only as
 * metadata.
 */
package com.valrato.modules.tv.di;

import com.valrato.modules.domain.usecase.EmergencyUpdateConfigUseCase;
import com.valrato.modules.tv.features.notification.NotificationMqttFireStore;
import com.valrato.modules.tv.handler.limit_ccu.MqttFacade;
import com.valrato.modules.util.fplay.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_BindNotificationMqttFirestoreFactory implements Factory<NotificationMqttFireStore> {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<EmergencyUpdateConfigUseCase> emergencyUpdateConfigUseCaseProvider;

  /**
   * Provider for the MQTT facade, resolved lazily on each get() and not when the factory is built,
   * so the facade is created only once this binding is actually requested.
   */
  public final Provider<MqttFacade> mqttFacadeProvider;

  public AppModule_BindNotificationMqttFirestoreFactory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EmergencyUpdateConfigUseCase> emergencyUpdateConfigUseCaseProvider,
      Provider<MqttFacade> mqttFacadeProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.emergencyUpdateConfigUseCaseProvider = emergencyUpdateConfigUseCaseProvider;
    this.mqttFacadeProvider = mqttFacadeProvider;
  }

  @Override
  public NotificationMqttFireStore get() {
    // Arguments are evaluated left to right (preferences, use case, facade), matching the
    // parameter order of the module method.
    return bindNotificationMqttFirestore(sharedPreferencesProvider.get(), emergencyUpdateConfigUseCaseProvider.get(), mqttFacadeProvider.get());
  }

  public static AppModule_BindNotificationMqttFirestoreFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EmergencyUpdateConfigUseCase> emergencyUpdateConfigUseCaseProvider,
      Provider<MqttFacade> mqttFacadeProvider) {
    return new AppModule_BindNotificationMqttFirestoreFactory(sharedPreferencesProvider, emergencyUpdateConfigUseCaseProvider, mqttFacadeProvider);
  }

  /**
   * Static entry shared by get() and by callers that already hold the dependencies; a null result
   * from the module is turned into a NullPointerException.
   */
  public static NotificationMqttFireStore bindNotificationMqttFirestore(
      SharedPreferences sharedPreferences,
      EmergencyUpdateConfigUseCase emergencyUpdateConfigUseCase, MqttFacade mqttFacade) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.bindNotificationMqttFirestore(sharedPreferences, emergencyUpdateConfigUseCase, mqttFacade));
  }
}
