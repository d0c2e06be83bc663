/*
 * Builds AccountViewModel instances from twenty-two dependency providers. The constructor, or the
 * static create method, only stores the providers. Nothing is resolved until get() runs, which
 * pulls one value from every provider and hands them to newInstance, and newInstance calls the
 * AccountViewModel constructor. Each get() call yields a new view model, while each provider's own
 * binding decides whether its dependency is fresh or shared. The same parameter order runs through
 * the constructor, create, get and newInstance, and it has to keep matching AccountViewModel's
 * constructor.
 */
package com.valrato.modules.tv.features.account;

import androidx.lifecycle.SavedStateHandle;

import com.valrato.modules.domain.usecase.PaymentUseCase;
import com.valrato.modules.domain.usecase.UserUseCase;
import com.valrato.modules.domain.usecase.UtilsUseCase;
import com.valrato.modules.domain.usecase.movie.GetCategoryUseCase;
import com.valrato.modules.domain.usecase.payment.ValidUserPaymentUseCase;
import com.valrato.modules.domain.usecase.user.DisableAccountUseCase;
import com.valrato.modules.domain.usecase.user.LoginSendOtpUseCase;
import com.valrato.modules.domain.usecase.user.UserCheckPinUseCase;
import com.valrato.modules.domain.usecase.user.ValidUserDisableUseCase;
import com.valrato.modules.domain.usecase.user.ValidateUserPinUseCase;
import com.valrato.modules.domain.usecase.user.user_management.UserPassManagementCheckUseCase;
import com.valrato.modules.domain.usecase.util.GetAppsInformationUseCase;
import com.valrato.modules.domain.usecase.util.GetFirmwareInformationUseCase;
import com.valrato.modules.domain.usecase.util.GetInforUseCase;
import com.valrato.modules.domain.usecase.util.GetReversionUseCase;
import com.valrato.modules.domain.usecase.v3.V3DeleteDeviceUseCase;
import com.valrato.modules.domain.usecase.v3.V3GetAboutUseCase;
import com.valrato.modules.domain.usecase.v3.V3GetSettingMenuUseCase;
import com.valrato.modules.domain.usecase.v3.V3GetSupportCenterUseCase;
import com.valrato.modules.tv.features.account_profile.proxy.AccountProfileUseCasesProxy;
import com.valrato.modules.tv.handler.limit_ccu.MqttFacade;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Implements Dagger's Factory contract so a caller can ask for an AccountViewModel lazily through
 * get(). The empty scope and qualifier metadata mean this binding is neither scoped nor qualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  /**
   * Hands out the SavedStateHandle for the view model being built. It is asked afresh inside each
   * get() call, so no handle is kept in the factory between instances.
   */
  public final Provider<SavedStateHandle> savedStateProvider;

  /**
   * Like every provider field below, this is set once by the constructor and only read afterwards,
   * and being final it cannot be re-pointed after construction.
   */
  public final Provider<UserUseCase> userUseCaseProvider;

  public final Provider<PaymentUseCase> paymentUseCaseProvider;

  public final Provider<GetInforUseCase> getInforUseCaseProvider;

  public final Provider<GetReversionUseCase> getReversionUseCaseProvider;

  public final Provider<GetCategoryUseCase> getCategoryUseCaseProvider;

  public final Provider<LoginSendOtpUseCase> loginSendOtpUseCaseProvider;

  public final Provider<GetFirmwareInformationUseCase> getFirmwareInformationUseCaseProvider;

  public final Provider<UtilsUseCase> utilsUseCaseProvider;

  public final Provider<UserPassManagementCheckUseCase> userPassManagementCheckProvider;

  public final Provider<GetAppsInformationUseCase> getAppsInformationUseCaseProvider;

  public final Provider<V3GetSettingMenuUseCase> v3GetSettingMenuUseCaseProvider;

  public final Provider<V3GetSupportCenterUseCase> v3GetSupportCenterUseCaseProvider;

  public final Provider<V3DeleteDeviceUseCase> v3DeleteDeviceUseCaseProvider;

  public final Provider<V3GetAboutUseCase> v3GetAboutUseCaseProvider;

  public final Provider<AccountProfileUseCasesProxy> accountProfileUseCasesProxyProvider;

  public final Provider<ValidUserDisableUseCase> validUserDisableUseCaseProvider;

  public final Provider<DisableAccountUseCase> disableAccountUseCaseProvider;

  public final Provider<ValidUserPaymentUseCase> validUserPaymentUseCaseProvider;

  public final Provider<ValidateUserPinUseCase> validUserPinUseCaseProvider;

  public final Provider<UserCheckPinUseCase> userCheckPinUseCaseProvider;

  public final Provider<MqttFacade> mqttFacadeProvider;

  /**
   * Only stores references and asks no provider for a value, so building the factory creates none
   * of the use cases. A dependency that is costly or not yet ready is touched only when get()
   * runs. Null providers are not checked here, so a null would surface later as a
   * NullPointerException inside get().
   */
  public AccountViewModel_Factory(Provider<SavedStateHandle> savedStateProvider,
      Provider<UserUseCase> userUseCaseProvider, Provider<PaymentUseCase> paymentUseCaseProvider,
      Provider<GetInforUseCase> getInforUseCaseProvider,
      Provider<GetReversionUseCase> getReversionUseCaseProvider,
      Provider<GetCategoryUseCase> getCategoryUseCaseProvider,
      Provider<LoginSendOtpUseCase> loginSendOtpUseCaseProvider,
      Provider<GetFirmwareInformationUseCase> getFirmwareInformationUseCaseProvider,
      Provider<UtilsUseCase> utilsUseCaseProvider,
      Provider<UserPassManagementCheckUseCase> userPassManagementCheckProvider,
      Provider<GetAppsInformationUseCase> getAppsInformationUseCaseProvider,
      Provider<V3GetSettingMenuUseCase> v3GetSettingMenuUseCaseProvider,
      Provider<V3GetSupportCenterUseCase> v3GetSupportCenterUseCaseProvider,
      Provider<V3DeleteDeviceUseCase> v3DeleteDeviceUseCaseProvider,
      Provider<V3GetAboutUseCase> v3GetAboutUseCaseProvider,
      Provider<AccountProfileUseCasesProxy> accountProfileUseCasesProxyProvider,
      Provider<ValidUserDisableUseCase> validUserDisableUseCaseProvider,
      Provider<DisableAccountUseCase> disableAccountUseCaseProvider,
      Provider<ValidUserPaymentUseCase> validUserPaymentUseCaseProvider,
      Provider<ValidateUserPinUseCase> validUserPinUseCaseProvider,
      Provider<UserCheckPinUseCase> userCheckPinUseCaseProvider,
      Provider<MqttFacade> mqttFacadeProvider) {
    // Each parameter goes to the field of the same type, and since all twenty-two types differ,
    // swapping two assignments would not compile.
    this.savedStateProvider = savedStateProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.paymentUseCaseProvider = paymentUseCaseProvider;
    this.getInforUseCaseProvider = getInforUseCaseProvider;
    this.getReversionUseCaseProvider = getReversionUseCaseProvider;
    this.getCategoryUseCaseProvider = getCategoryUseCaseProvider;
    this.loginSendOtpUseCaseProvider = loginSendOtpUseCaseProvider;
    this.getFirmwareInformationUseCaseProvider = getFirmwareInformationUseCaseProvider;
    this.utilsUseCaseProvider = utilsUseCaseProvider;
    this.userPassManagementCheckProvider = userPassManagementCheckProvider;
    this.getAppsInformationUseCaseProvider = getAppsInformationUseCaseProvider;
    this.v3GetSettingMenuUseCaseProvider = v3GetSettingMenuUseCaseProvider;
    this.v3GetSupportCenterUseCaseProvider = v3GetSupportCenterUseCaseProvider;
    this.v3DeleteDeviceUseCaseProvider = v3DeleteDeviceUseCaseProvider;
    this.v3GetAboutUseCaseProvider = v3GetAboutUseCaseProvider;
    this.accountProfileUseCasesProxyProvider = accountProfileUseCasesProxyProvider;
    this.validUserDisableUseCaseProvider = validUserDisableUseCaseProvider;
    this.disableAccountUseCaseProvider = disableAccountUseCaseProvider;
    this.validUserPaymentUseCaseProvider = validUserPaymentUseCaseProvider;
    this.validUserPinUseCaseProvider = validUserPinUseCaseProvider;
    this.userCheckPinUseCaseProvider = userCheckPinUseCaseProvider;
    this.mqttFacadeProvider = mqttFacadeProvider;
  }

  /**
   * Returns a new AccountViewModel on every call, because newInstance always invokes the
   * constructor.
   */
  @Override
  public AccountViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in field order, from
    // savedStateProvider to mqttFacadeProvider. If one throws, the later ones are never queried
    // and no view model is built.
    return newInstance(savedStateProvider.get(), userUseCaseProvider.get(), paymentUseCaseProvider.get(), getInforUseCaseProvider.get(), getReversionUseCaseProvider.get(), getCategoryUseCaseProvider.get(), loginSendOtpUseCaseProvider.get(), getFirmwareInformationUseCaseProvider.get(), utilsUseCaseProvider.get(), userPassManagementCheckProvider.get(), getAppsInformationUseCaseProvider.get(), v3GetSettingMenuUseCaseProvider.get(), v3GetSupportCenterUseCaseProvider.get(), v3DeleteDeviceUseCaseProvider.get(), v3GetAboutUseCaseProvider.get(), accountProfileUseCasesProxyProvider.get(), validUserDisableUseCaseProvider.get(), disableAccountUseCaseProvider.get(), validUserPaymentUseCaseProvider.get(), validUserPinUseCaseProvider.get(), userCheckPinUseCaseProvider.get(), mqttFacadeProvider.get());
  }

  /**
   * Allocates a new factory on every call and caches nothing. Two create calls with the same
   * providers therefore give two independent factories that still share whatever those providers
   * share.
   */
  public static AccountViewModel_Factory create(
      Provider<SavedStateHandle> savedStateProvider,
      Provider<UserUseCase> userUseCaseProvider, Provider<PaymentUseCase> paymentUseCaseProvider,
      Provider<GetInforUseCase> getInforUseCaseProvider,
      Provider<GetReversionUseCase> getReversionUseCaseProvider,
      Provider<GetCategoryUseCase> getCategoryUseCaseProvider,
      Provider<LoginSendOtpUseCase> loginSendOtpUseCaseProvider,
      Provider<GetFirmwareInformationUseCase> getFirmwareInformationUseCaseProvider,
      Provider<UtilsUseCase> utilsUseCaseProvider,
      Provider<UserPassManagementCheckUseCase> userPassManagementCheckProvider,
      Provider<GetAppsInformationUseCase> getAppsInformationUseCaseProvider,
      Provider<V3GetSettingMenuUseCase> v3GetSettingMenuUseCaseProvider,
      Provider<V3GetSupportCenterUseCase> v3GetSupportCenterUseCaseProvider,
      Provider<V3DeleteDeviceUseCase> v3DeleteDeviceUseCaseProvider,
      Provider<V3GetAboutUseCase> v3GetAboutUseCaseProvider,
      Provider<AccountProfileUseCasesProxy> accountProfileUseCasesProxyProvider,
      Provider<ValidUserDisableUseCase> validUserDisableUseCaseProvider,
      Provider<DisableAccountUseCase> disableAccountUseCaseProvider,
      Provider<ValidUserPaymentUseCase> validUserPaymentUseCaseProvider,
      Provider<ValidateUserPinUseCase> validUserPinUseCaseProvider,
      Provider<UserCheckPinUseCase> userCheckPinUseCaseProvider,
      Provider<MqttFacade> mqttFacadeProvider) {
    // Pure pass-through to the constructor, keeping the same parameter order.
    return new AccountViewModel_Factory(savedStateProvider, userUseCaseProvider, paymentUseCaseProvider, getInforUseCaseProvider, getReversionUseCaseProvider, getCategoryUseCaseProvider, loginSendOtpUseCaseProvider, getFirmwareInformationUseCaseProvider, utilsUseCaseProvider, userPassManagementCheckProvider, getAppsInformationUseCaseProvider, v3GetSettingMenuUseCaseProvider, v3GetSupportCenterUseCaseProvider, v3DeleteDeviceUseCaseProvider, v3GetAboutUseCaseProvider, accountProfileUseCasesProxyProvider, validUserDisableUseCaseProvider, disableAccountUseCaseProvider, validUserPaymentUseCaseProvider, validUserPinUseCaseProvider, userCheckPinUseCaseProvider, mqttFacadeProvider);
  }

  /**
   * Builds the view model from values already in hand, skipping the providers entirely. get()
   * relies on it, and being public and static it can also be called directly with hand-made
   * dependencies.
   */
  public static AccountViewModel newInstance(SavedStateHandle savedState,
      UserUseCase userUseCase, PaymentUseCase paymentUseCase, GetInforUseCase getInforUseCase,
      GetReversionUseCase getReversionUseCase, GetCategoryUseCase getCategoryUseCase,
      LoginSendOtpUseCase loginSendOtpUseCase,
      GetFirmwareInformationUseCase getFirmwareInformationUseCase, UtilsUseCase utilsUseCase,
      UserPassManagementCheckUseCase userPassManagementCheck,
      GetAppsInformationUseCase getAppsInformationUseCase,
      V3GetSettingMenuUseCase v3GetSettingMenuUseCase,
      V3GetSupportCenterUseCase v3GetSupportCenterUseCase,
      V3DeleteDeviceUseCase v3DeleteDeviceUseCase, V3GetAboutUseCase v3GetAboutUseCase,
      AccountProfileUseCasesProxy accountProfileUseCasesProxy,
      ValidUserDisableUseCase validUserDisableUseCase,
      DisableAccountUseCase disableAccountUseCase,
      ValidUserPaymentUseCase validUserPaymentUseCase,
      ValidateUserPinUseCase validUserPinUseCase, UserCheckPinUseCase userCheckPinUseCase,
      MqttFacade mqttFacade) {
    // Arguments go to AccountViewModel's constructor in the order of this method's parameters.
    // Adding or removing a dependency means changing this call, the parameter lists of
    // newInstance, create and the constructor, the fields and get() together.
    return new AccountViewModel(savedState, userUseCase, paymentUseCase, getInforUseCase, getReversionUseCase, getCategoryUseCase, loginSendOtpUseCase, getFirmwareInformationUseCase, utilsUseCase, userPassManagementCheck, getAppsInformationUseCase, v3GetSettingMenuUseCase, v3GetSupportCenterUseCase, v3DeleteDeviceUseCase, v3GetAboutUseCase, accountProfileUseCasesProxy, validUserDisableUseCase, disableAccountUseCase, validUserPaymentUseCase, validUserPinUseCase, userCheckPinUseCase, mqttFacade);
  }
}
