/*
 * Builds WelcomeViewModel instances for Dagger from twelve providers, one for each constructor
 * argument. create wraps the providers, and get resolves each of them and passes the results to
 * newInstance. newInstance then calls the WelcomeViewModel constructor directly, so all three
 * methods share one argument order. get() resolves every provider and constructs a new view model
 * on each call, so keeping a view model is left to whoever calls the factory.
 */
package com.valrato.modules.tv.welcome;

import androidx.lifecycle.SavedStateHandle;

import com.valrato.modules.data.integrity.IntegrityProxy;
import com.valrato.modules.domain.model.ads.AdsInfor;
import com.valrato.modules.domain.usecase.EventTriggerUseCase;
import com.valrato.modules.domain.usecase.UtilsUseCase;
import com.valrato.modules.domain.usecase.payment.GetUserPackageCheckPlanUseCase;
import com.valrato.modules.domain.usecase.user.CheckTokenResetBoxUseCase;
import com.valrato.modules.domain.usecase.util.GetNotificationUseCase;
import com.valrato.modules.tv.handler.BlacklistAppHandler;
import com.valrato.modules.tv.handler.limit_ccu.MqttFacade;
import com.valrato.modules.util.fplay.SharedPreferences;
import com.valrato.modules.util.fplay.platform.Platform;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WelcomeViewModel_Factory implements Factory<WelcomeViewModel> {
  /**
   * Read again on each get(), so every view model gets whatever SavedStateHandle the provider
   * returns at that moment.
   */
  public final Provider<SavedStateHandle> savedStateProvider;

  public final Provider<UtilsUseCase> utilsUseCaseProvider;

  /**
   * Named after newInstance's parameter packageUserUseCase and not after its type,
   * GetUserPackageCheckPlanUseCase.
   */
  public final Provider<GetUserPackageCheckPlanUseCase> packageUserUseCaseProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<GetNotificationUseCase> getNotificationUseCaseProvider;

  public final Provider<CheckTokenResetBoxUseCase> checkTokenResetBoxUseCaseProvider;

  public final Provider<EventTriggerUseCase> eventTriggerUseCaseProvider;

  public final Provider<AdsInfor> adsInforProvider;

  public final Provider<MqttFacade> mqttFacadeProvider;

  public final Provider<IntegrityProxy> integrityProxyProvider;

  public final Provider<Platform> platformProvider;

  public final Provider<BlacklistAppHandler> blacklistAppHandlerProvider;

  /**
   * Only stores the providers, and nothing is resolved until get() is called.
   */
  public WelcomeViewModel_Factory(Provider<SavedStateHandle> savedStateProvider,
      Provider<UtilsUseCase> utilsUseCaseProvider,
      Provider<GetUserPackageCheckPlanUseCase> packageUserUseCaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GetNotificationUseCase> getNotificationUseCaseProvider,
      Provider<CheckTokenResetBoxUseCase> checkTokenResetBoxUseCaseProvider,
      Provider<EventTriggerUseCase> eventTriggerUseCaseProvider,
      Provider<AdsInfor> adsInforProvider, Provider<MqttFacade> mqttFacadeProvider,
      Provider<IntegrityProxy> integrityProxyProvider, Provider<Platform> platformProvider,
      Provider<BlacklistAppHandler> blacklistAppHandlerProvider) {
    this.savedStateProvider = savedStateProvider;
    this.utilsUseCaseProvider = utilsUseCaseProvider;
    this.packageUserUseCaseProvider = packageUserUseCaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.getNotificationUseCaseProvider = getNotificationUseCaseProvider;
    this.checkTokenResetBoxUseCaseProvider = checkTokenResetBoxUseCaseProvider;
    this.eventTriggerUseCaseProvider = eventTriggerUseCaseProvider;
    this.adsInforProvider = adsInforProvider;
    this.mqttFacadeProvider = mqttFacadeProvider;
    this.integrityProxyProvider = integrityProxyProvider;
    this.platformProvider = platformProvider;
    this.blacklistAppHandlerProvider = blacklistAppHandlerProvider;
  }

  @Override
  public WelcomeViewModel get() {
    // Java evaluates call arguments left to right. If, for example, sharedPreferencesProvider (the
    // fourth) throws, the first three providers have already been resolved and no view model is
    // built.
    return newInstance(savedStateProvider.get(), utilsUseCaseProvider.get(), packageUserUseCaseProvider.get(), sharedPreferencesProvider.get(), getNotificationUseCaseProvider.get(), checkTokenResetBoxUseCaseProvider.get(), eventTriggerUseCaseProvider.get(), adsInforProvider.get(), mqttFacadeProvider.get(), integrityProxyProvider.get(), platformProvider.get(), blacklistAppHandlerProvider.get());
  }

  /**
   * Returns a new factory on every call. Unlike the key-module factory, this one has no shared
   * singleton instance.
   */
  public static WelcomeViewModel_Factory create(Provider<SavedStateHandle> savedStateProvider,
      Provider<UtilsUseCase> utilsUseCaseProvider,
      Provider<GetUserPackageCheckPlanUseCase> packageUserUseCaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GetNotificationUseCase> getNotificationUseCaseProvider,
      Provider<CheckTokenResetBoxUseCase> checkTokenResetBoxUseCaseProvider,
      Provider<EventTriggerUseCase> eventTriggerUseCaseProvider,
      Provider<AdsInfor> adsInforProvider, Provider<MqttFacade> mqttFacadeProvider,
      Provider<IntegrityProxy> integrityProxyProvider, Provider<Platform> platformProvider,
      Provider<BlacklistAppHandler> blacklistAppHandlerProvider) {
    return new WelcomeViewModel_Factory(savedStateProvider, utilsUseCaseProvider, packageUserUseCaseProvider, sharedPreferencesProvider, getNotificationUseCaseProvider, checkTokenResetBoxUseCaseProvider, eventTriggerUseCaseProvider, adsInforProvider, mqttFacadeProvider, integrityProxyProvider, platformProvider, blacklistAppHandlerProvider);
  }

  /**
   * Public and static, so code that already holds resolved dependencies can build a view model
   * without providers. The parameter order must follow the WelcomeViewModel constructor.
   */
  public static WelcomeViewModel newInstance(SavedStateHandle savedStateHandle,
      UtilsUseCase utilsUseCase, GetUserPackageCheckPlanUseCase packageUserUseCase,
      SharedPreferences sharedPreferences, GetNotificationUseCase getNotificationUseCase,
      CheckTokenResetBoxUseCase checkTokenResetBoxUseCase,
      EventTriggerUseCase eventTriggerUseCase, AdsInfor adsInfor, MqttFacade mqttFacade,
      IntegrityProxy integrityProxy, Platform platform,
      BlacklistAppHandler blacklistAppHandler) {
    return new WelcomeViewModel(savedStateHandle, utilsUseCase, packageUserUseCase, sharedPreferences, getNotificationUseCase, checkTokenResetBoxUseCase, eventTriggerUseCase, adsInfor, mqttFacade, integrityProxy, platform, blacklistAppHandler);
  }
}
