/*
 * Creates HomeViewModel instances from nine providers, one for each constructor argument. The
 * factory only holds the providers. Each get call resolves all of them and passes the values to
 * newInstance, which calls the constructor. Whether two view models share a dependency therefore
 * depends on how each provider is bound.
 */
package com.valrato.modules.tv.home;

import androidx.lifecycle.SavedStateHandle;

import com.valrato.modules.domain.usecase.UtilsUseCase;
import com.valrato.modules.domain.usecase.user.user_management.UserPassManagementCheckUseCase;
import com.valrato.modules.domain.usecase.util.GetAppsInformationUseCase;
import com.valrato.modules.domain.usecase.util.GetFirmwareInformationUseCase;
import com.valrato.modules.domain.usecase.util.GetMarketingPlanBoxUseCase;
import com.valrato.modules.tv.user_profile.viewmodel.UserProfileUseCasesProxy;
import com.valrato.modules.util.fplay.SharedPreferences;
import com.valrato.modules.util.fplay.platform.Platform;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * Provider fields stay unresolved until get runs, so building the factory creates no dependency.
   */
  public final Provider<Platform> platform;

  public final Provider<SharedPreferences> sharedPreferences;

  public final Provider<SavedStateHandle> savedState;

  public final Provider<UtilsUseCase> utilsUseCase;

  public final Provider<GetFirmwareInformationUseCase> firmwareInformationUseCase;

  public final Provider<GetAppsInformationUseCase> appsInformationUseCase;

  public final Provider<GetMarketingPlanBoxUseCase> marketingPlanBoxUseCase;

  public final Provider<UserProfileUseCasesProxy> userProfileUseCasesProxy;

  public final Provider<UserPassManagementCheckUseCase> userPassManagementCheck;

  /**
   * Stores the providers unchanged. The constructor calls none of them and checks none for null.
   */
  public HomeViewModel_Factory(Provider<Platform> platform,
      Provider<SharedPreferences> sharedPreferences, Provider<SavedStateHandle> savedState,
      Provider<UtilsUseCase> utilsUseCase,
      Provider<GetFirmwareInformationUseCase> firmwareInformationUseCase,
      Provider<GetAppsInformationUseCase> appsInformationUseCase,
      Provider<GetMarketingPlanBoxUseCase> marketingPlanBoxUseCase,
      Provider<UserProfileUseCasesProxy> userProfileUseCasesProxy,
      Provider<UserPassManagementCheckUseCase> userPassManagementCheck) {
    this.platform = platform;
    this.sharedPreferences = sharedPreferences;
    this.savedState = savedState;
    this.utilsUseCase = utilsUseCase;
    this.firmwareInformationUseCase = firmwareInformationUseCase;
    this.appsInformationUseCase = appsInformationUseCase;
    this.marketingPlanBoxUseCase = marketingPlanBoxUseCase;
    this.userProfileUseCasesProxy = userProfileUseCasesProxy;
    this.userPassManagementCheck = userPassManagementCheck;
  }

  @Override
  public HomeViewModel get() {
    // Resolves every provider on each call, in constructor order: platform, shared preferences and
    // saved state first, then the six use-case and proxy providers. If a provider throws,
    // construction stops and no view model is returned.
    return newInstance(platform.get(), sharedPreferences.get(), savedState.get(), utilsUseCase.get(), firmwareInformationUseCase.get(), appsInformationUseCase.get(), marketingPlanBoxUseCase.get(), userProfileUseCasesProxy.get(), userPassManagementCheck.get());
  }

  /**
   * Static equivalent of the constructor. Each call returns a new factory over the same providers.
   */
  public static HomeViewModel_Factory create(Provider<Platform> platform,
      Provider<SharedPreferences> sharedPreferences, Provider<SavedStateHandle> savedState,
      Provider<UtilsUseCase> utilsUseCase,
      Provider<GetFirmwareInformationUseCase> firmwareInformationUseCase,
      Provider<GetAppsInformationUseCase> appsInformationUseCase,
      Provider<GetMarketingPlanBoxUseCase> marketingPlanBoxUseCase,
      Provider<UserProfileUseCasesProxy> userProfileUseCasesProxy,
      Provider<UserPassManagementCheckUseCase> userPassManagementCheck) {
    return new HomeViewModel_Factory(platform, sharedPreferences, savedState, utilsUseCase, firmwareInformationUseCase, appsInformationUseCase, marketingPlanBoxUseCase, userProfileUseCasesProxy, userPassManagementCheck);
  }

  /**
   * Lets a caller that already holds resolved dependencies build a HomeViewModel without
   * providers. The arguments pass straight to the constructor in the same order.
   */
  public static HomeViewModel newInstance(Platform platform, SharedPreferences sharedPreferences,
      SavedStateHandle savedState, UtilsUseCase utilsUseCase,
      GetFirmwareInformationUseCase firmwareInformationUseCase,
      GetAppsInformationUseCase appsInformationUseCase,
      GetMarketingPlanBoxUseCase marketingPlanBoxUseCase,
      UserProfileUseCasesProxy userProfileUseCasesProxy,
      UserPassManagementCheckUseCase userPassManagementCheck) {
    return new HomeViewModel(platform, sharedPreferences, savedState, utilsUseCase, firmwareInformationUseCase, appsInformationUseCase, marketingPlanBoxUseCase, userProfileUseCasesProxy, userPassManagementCheck);
  }
}
