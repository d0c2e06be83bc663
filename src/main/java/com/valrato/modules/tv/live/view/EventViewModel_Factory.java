/*
 * Builds EventViewModel instances from twelve providers. create or the constructor stores the
 * providers in a new factory. get asks each provider for its value and hands all twelve to
 * newInstance, which calls the EventViewModel constructor directly. The factory keeps no state
 * beyond the providers, so each get call builds a new view model; whether its arguments are new or
 * shared depends on how each Provider was bound. The argument order in get, create, the
 * constructor and newInstance follows EventViewModel's constructor. Every parameter type differs,
 * so a misordered argument fails to compile rather than wiring the wrong dependency.
 */
package com.valrato.modules.tv.live.view;

import androidx.lifecycle.SavedStateHandle;

import com.valrato.modules.domain.usecase.DrmUseCase;
import com.valrato.modules.domain.usecase.MoviesUseCase;
import com.valrato.modules.domain.usecase.TvUseCase;
import com.valrato.modules.domain.usecase.UserUseCase;
import com.valrato.modules.domain.usecase.UtilsUseCase;
import com.valrato.modules.domain.usecase.drm.CheckAccessContentMulticastUseCase;
import com.valrato.modules.domain.usecase.drm.CheckAccessContentOTTUseCase;
import com.valrato.modules.domain.usecase.drm.PushInformationLicenseUseCase;
import com.valrato.modules.domain.usecase.mqtt.PingCcuBackupUseCase;
import com.valrato.modules.tv.util.DrmHelper;
import com.valrato.modules.util.fplay.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventViewModel_Factory implements Factory<EventViewModel> {
  /**
   * Each provider field is written once in the constructor and read only in get. The fields are
   * final, so no dependency can be swapped after construction.
   */
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<UserUseCase> userUseCaseProvider;

  public final Provider<TvUseCase> tvUseCaseProvider;

  public final Provider<MoviesUseCase> moviesUseCaseProvider;

  public final Provider<UtilsUseCase> utilsUseCaseProvider;

  public final Provider<DrmUseCase> drmUseCaseProvider;

  public final Provider<PingCcuBackupUseCase> pingCcuBackupUseCaseProvider;

  public final Provider<PushInformationLicenseUseCase> pushInformationLicenseUseCaseProvider;

  public final Provider<CheckAccessContentOTTUseCase> checkAccessContentOTTUseCaseProvider;

  public final Provider<CheckAccessContentMulticastUseCase> checkAccessContentMulticastUseCaseProvider;

  public final Provider<DrmHelper> drmHelperProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get runs.
   */
  public EventViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserUseCase> userUseCaseProvider, Provider<TvUseCase> tvUseCaseProvider,
      Provider<MoviesUseCase> moviesUseCaseProvider,
      Provider<UtilsUseCase> utilsUseCaseProvider, Provider<DrmUseCase> drmUseCaseProvider,
      Provider<PingCcuBackupUseCase> pingCcuBackupUseCaseProvider,
      Provider<PushInformationLicenseUseCase> pushInformationLicenseUseCaseProvider,
      Provider<CheckAccessContentOTTUseCase> checkAccessContentOTTUseCaseProvider,
      Provider<CheckAccessContentMulticastUseCase> checkAccessContentMulticastUseCaseProvider,
      Provider<DrmHelper> drmHelperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.tvUseCaseProvider = tvUseCaseProvider;
    this.moviesUseCaseProvider = moviesUseCaseProvider;
    this.utilsUseCaseProvider = utilsUseCaseProvider;
    this.drmUseCaseProvider = drmUseCaseProvider;
    this.pingCcuBackupUseCaseProvider = pingCcuBackupUseCaseProvider;
    this.pushInformationLicenseUseCaseProvider = pushInformationLicenseUseCaseProvider;
    this.checkAccessContentOTTUseCaseProvider = checkAccessContentOTTUseCaseProvider;
    this.checkAccessContentMulticastUseCaseProvider = checkAccessContentMulticastUseCaseProvider;
    this.drmHelperProvider = drmHelperProvider;
  }

  @Override
  public EventViewModel get() {
    // Resolves the providers left to right at call time. If any provider throws, the exception
    // propagates and no EventViewModel is built.
    return newInstance(savedStateHandleProvider.get(), sharedPreferencesProvider.get(), userUseCaseProvider.get(), tvUseCaseProvider.get(), moviesUseCaseProvider.get(), utilsUseCaseProvider.get(), drmUseCaseProvider.get(), pingCcuBackupUseCaseProvider.get(), pushInformationLicenseUseCaseProvider.get(), checkAccessContentOTTUseCaseProvider.get(), checkAccessContentMulticastUseCaseProvider.get(), drmHelperProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same providers; each call returns a new factory
   * rather than a cached one.
   */
  public static EventViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserUseCase> userUseCaseProvider, Provider<TvUseCase> tvUseCaseProvider,
      Provider<MoviesUseCase> moviesUseCaseProvider,
      Provider<UtilsUseCase> utilsUseCaseProvider, Provider<DrmUseCase> drmUseCaseProvider,
      Provider<PingCcuBackupUseCase> pingCcuBackupUseCaseProvider,
      Provider<PushInformationLicenseUseCase> pushInformationLicenseUseCaseProvider,
      Provider<CheckAccessContentOTTUseCase> checkAccessContentOTTUseCaseProvider,
      Provider<CheckAccessContentMulticastUseCase> checkAccessContentMulticastUseCaseProvider,
      Provider<DrmHelper> drmHelperProvider) {
    return new EventViewModel_Factory(savedStateHandleProvider, sharedPreferencesProvider, userUseCaseProvider, tvUseCaseProvider, moviesUseCaseProvider, utilsUseCaseProvider, drmUseCaseProvider, pingCcuBackupUseCaseProvider, pushInformationLicenseUseCaseProvider, checkAccessContentOTTUseCaseProvider, checkAccessContentMulticastUseCaseProvider, drmHelperProvider);
  }

  /**
   * Builds the view model from values the caller already holds and bypasses the providers; get
   * delegates here after resolving each provider.
   */
  public static EventViewModel newInstance(SavedStateHandle savedStateHandle,
      SharedPreferences sharedPreferences, UserUseCase userUseCase, TvUseCase tvUseCase,
      MoviesUseCase moviesUseCase, UtilsUseCase utilsUseCase, DrmUseCase drmUseCase,
      PingCcuBackupUseCase pingCcuBackupUseCase,
      PushInformationLicenseUseCase pushInformationLicenseUseCase,
      CheckAccessContentOTTUseCase checkAccessContentOTTUseCase,
      CheckAccessContentMulticastUseCase checkAccessContentMulticastUseCase,
      DrmHelper drmHelper) {
    return new EventViewModel(savedStateHandle, sharedPreferences, userUseCase, tvUseCase, moviesUseCase, utilsUseCase, drmUseCase, pingCcuBackupUseCase, pushInformationLicenseUseCase, checkAccessContentOTTUseCase, checkAccessContentMulticastUseCase, drmHelper);
  }
}
