/*
 * Builds LoginV2ViewModel instances for Dagger. The sixteen providers passed to create or the
 * constructor are stored. Each get call pulls one value from every provider and hands them, in a
 * fixed order, to newInstance, which calls the view model's constructor. newInstance can also be
 * called directly with dependencies that are already resolved, with no providers involved. The
 * stored providers are the only state kept between calls, so each get returns a separate view
 * model built from whatever the providers yield at that moment.
 */
package com.valrato.modules.tv.features.login.v2;

import androidx.lifecycle.SavedStateHandle;

import com.valrato.modules.domain.model.ads.AdsInfor;
import com.valrato.modules.domain.usecase.EventTriggerUseCase;
import com.valrato.modules.domain.usecase.MoviesUseCase;
import com.valrato.modules.domain.usecase.payment.GetUserPackageCheckPlanUseCase;
import com.valrato.modules.domain.usecase.user.AccountLoginQrCodeTvUseCase;
import com.valrato.modules.domain.usecase.user.GetInformationQuickLoginUseCase;
import com.valrato.modules.domain.usecase.user.GetUserInforUseCase;
import com.valrato.modules.domain.usecase.user.LoginQrCodeTvUseCase;
import com.valrato.modules.domain.usecase.user.SubscribeUserUseCase;
import com.valrato.modules.domain.usecase.user.login.LoginUseCase;
import com.valrato.modules.domain.usecase.user.otp.AccountOtpUseCase;
import com.valrato.modules.domain.usecase.util.GetNotificationUseCase;
import com.valrato.modules.tv.handler.limit_ccu.MqttFacade;
import com.valrato.modules.tv.handler.limit_ccu.SubscribeTopicManager;
import com.valrato.modules.util.fplay.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Implements Factory, which is itself a Provider, so this object can be used anywhere a Provider
 * of LoginV2ViewModel is expected. It holds only the providers below and never changes them after
 * construction.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginV2ViewModel_Factory implements Factory<LoginV2ViewModel> {
  /**
   * Each field is final and set once in the constructor. No value is fetched until get runs, so
   * building the factory builds none of the dependencies.
   */
  public final Provider<SavedStateHandle> savedStateProvider;

  public final Provider<GetUserInforUseCase> getUserInformationUseCaseProvider;

  public final Provider<GetUserPackageCheckPlanUseCase> getUserPackageUseCaseProvider;

  public final Provider<GetNotificationUseCase> getNotificationUseCaseProvider;

  public final Provider<GetInformationQuickLoginUseCase> getInformationQuickLoginUseCaseProvider;

  public final Provider<LoginQrCodeTvUseCase> loginQrCodeTvUseCaseProvider;

  public final Provider<AccountLoginQrCodeTvUseCase> accountLoginQrCodeTvUseCaseProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<AdsInfor> adsInforProvider;

  public final Provider<SubscribeUserUseCase> subscribeUserUseCaseProvider;

  public final Provider<MoviesUseCase> moviesUseCaseProvider;

  public final Provider<LoginUseCase> loginUseCaseProvider;

  public final Provider<AccountOtpUseCase> accountOtpUseCaseProvider;

  public final Provider<MqttFacade> mqttFacadeProvider;

  public final Provider<EventTriggerUseCase> eventTriggerUseCaseProvider;

  public final Provider<SubscribeTopicManager> subscribeTopicManagerProvider;

  /**
   * Every parameter has a distinct type argument, so passing providers in the wrong order fails to
   * compile instead of wiring the wrong dependency into the view model.
   */
  public LoginV2ViewModel_Factory(Provider<SavedStateHandle> savedStateProvider,
      Provider<GetUserInforUseCase> getUserInformationUseCaseProvider,
      Provider<GetUserPackageCheckPlanUseCase> getPackageUserUseCaseProvider,
      Provider<GetNotificationUseCase> getNotificationUseCaseProvider,
      Provider<GetInformationQuickLoginUseCase> getInformationQuickLoginUseCaseProvider,
      Provider<LoginQrCodeTvUseCase> loginQrCodeTvUseCaseProvider,
      Provider<AccountLoginQrCodeTvUseCase> accountLoginQrCodeTvUseCaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AdsInfor> adsInforProvider,
      Provider<SubscribeUserUseCase> subscribeUserUseCaseProvider,
      Provider<MoviesUseCase> moviesUseCaseProvider, Provider<LoginUseCase> loginUseCaseProvider,
      Provider<AccountOtpUseCase> accountOtpUseCaseProvider,
      Provider<MqttFacade> mqttFacadeProvider,
      Provider<EventTriggerUseCase> eventTriggerUseCaseProvider,
      Provider<SubscribeTopicManager> subscribeTopicManagerProvider) {
    this.savedStateProvider = savedStateProvider;
    this.getUserInformationUseCaseProvider = getUserInformationUseCaseProvider;
    // The parameter getPackageUserUseCaseProvider is stored under the field name
    // getUserPackageUseCaseProvider. Both names mean the same third provider, and only its
    // position counts when get later builds the view model.
    this.getUserPackageUseCaseProvider = getPackageUserUseCaseProvider;
    this.getNotificationUseCaseProvider = getNotificationUseCaseProvider;
    this.getInformationQuickLoginUseCaseProvider = getInformationQuickLoginUseCaseProvider;
    this.loginQrCodeTvUseCaseProvider = loginQrCodeTvUseCaseProvider;
    this.accountLoginQrCodeTvUseCaseProvider = accountLoginQrCodeTvUseCaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.adsInforProvider = adsInforProvider;
    this.subscribeUserUseCaseProvider = subscribeUserUseCaseProvider;
    this.moviesUseCaseProvider = moviesUseCaseProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.accountOtpUseCaseProvider = accountOtpUseCaseProvider;
    this.mqttFacadeProvider = mqttFacadeProvider;
    this.eventTriggerUseCaseProvider = eventTriggerUseCaseProvider;
    this.subscribeTopicManagerProvider = subscribeTopicManagerProvider;
  }

  /**
   * Calls get on all sixteen providers from left to right in constructor order, then builds the
   * view model. Each provider decides whether its dependency is new or shared. If any provider
   * throws, construction stops before newInstance runs, and the providers to its left may already
   * have produced their values.
   */
  @Override
  public LoginV2ViewModel get() {
    return newInstance(savedStateProvider.get(), getUserInformationUseCaseProvider.get(), getUserPackageUseCaseProvider.get(), getNotificationUseCaseProvider.get(), getInformationQuickLoginUseCaseProvider.get(), loginQrCodeTvUseCaseProvider.get(), accountLoginQrCodeTvUseCaseProvider.get(), sharedPreferencesProvider.get(), adsInforProvider.get(), subscribeUserUseCaseProvider.get(), moviesUseCaseProvider.get(), loginUseCaseProvider.get(), accountOtpUseCaseProvider.get(), mqttFacadeProvider.get(), eventTriggerUseCaseProvider.get(), subscribeTopicManagerProvider.get());
  }

  /**
   * Static entry point that wraps the sixteen providers in a new factory. Unlike the key factory
   * in this package, it keeps no single shared instance, because each factory holds its own set of
   * providers.
   */
  public static LoginV2ViewModel_Factory create(Provider<SavedStateHandle> savedStateProvider,
      Provider<GetUserInforUseCase> getUserInformationUseCaseProvider,
      Provider<GetUserPackageCheckPlanUseCase> getPackageUserUseCaseProvider,
      Provider<GetNotificationUseCase> getNotificationUseCaseProvider,
      Provider<GetInformationQuickLoginUseCase> getInformationQuickLoginUseCaseProvider,
      Provider<LoginQrCodeTvUseCase> loginQrCodeTvUseCaseProvider,
      Provider<AccountLoginQrCodeTvUseCase> accountLoginQrCodeTvUseCaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AdsInfor> adsInforProvider,
      Provider<SubscribeUserUseCase> subscribeUserUseCaseProvider,
      Provider<MoviesUseCase> moviesUseCaseProvider, Provider<LoginUseCase> loginUseCaseProvider,
      Provider<AccountOtpUseCase> accountOtpUseCaseProvider,
      Provider<MqttFacade> mqttFacadeProvider,
      Provider<EventTriggerUseCase> eventTriggerUseCaseProvider,
      Provider<SubscribeTopicManager> subscribeTopicManagerProvider) {
    // Arguments are forwarded unchanged and in the order received, with no null checks at this
    // point.
    return new LoginV2ViewModel_Factory(savedStateProvider, getUserInformationUseCaseProvider, getPackageUserUseCaseProvider, getNotificationUseCaseProvider, getInformationQuickLoginUseCaseProvider, loginQrCodeTvUseCaseProvider, accountLoginQrCodeTvUseCaseProvider, sharedPreferencesProvider, adsInforProvider, subscribeUserUseCaseProvider, moviesUseCaseProvider, loginUseCaseProvider, accountOtpUseCaseProvider, mqttFacadeProvider, eventTriggerUseCaseProvider, subscribeTopicManagerProvider);
  }

  /**
   * Builds the view model straight from resolved dependencies, passing each one through unchanged
   * and in the same order as get supplies them. Code that already holds the objects can call it
   * without any providers.
   */
  public static LoginV2ViewModel newInstance(SavedStateHandle savedState,
      GetUserInforUseCase getUserInformationUseCase,
      GetUserPackageCheckPlanUseCase getPackageUserUseCase,
      GetNotificationUseCase getNotificationUseCase,
      GetInformationQuickLoginUseCase getInformationQuickLoginUseCase,
      LoginQrCodeTvUseCase loginQrCodeTvUseCase,
      AccountLoginQrCodeTvUseCase accountLoginQrCodeTvUseCase, SharedPreferences sharedPreferences,
      AdsInfor adsInfor, SubscribeUserUseCase subscribeUserUseCase, MoviesUseCase moviesUseCase,
      LoginUseCase loginUseCase, AccountOtpUseCase accountOtpUseCase, MqttFacade mqttFacade,
      EventTriggerUseCase eventTriggerUseCase, SubscribeTopicManager subscribeTopicManager) {
    return new LoginV2ViewModel(savedState, getUserInformationUseCase, getPackageUserUseCase, getNotificationUseCase, getInformationQuickLoginUseCase, loginQrCodeTvUseCase, accountLoginQrCodeTvUseCase, sharedPreferences, adsInfor, subscribeUserUseCase, moviesUseCase, loginUseCase, accountOtpUseCase, mqttFacade, eventTriggerUseCase, subscribeTopicManager);
  }
}
