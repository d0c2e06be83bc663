/*
 * Dagger factory that builds a DrmHelper from a use-case provider and a shared-preferences
 * provider. get resolves one value from each provider and passes them, in constructor order, to
 * newInstance; create just wraps the providers without resolving them.
 */
package com.valrato.modules.tv.util;

import com.valrato.modules.domain.usecase.UtilsUseCase;
import com.valrato.modules.util.fplay.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DrmHelper_Factory implements Factory<DrmHelper> {
  public final Provider<UtilsUseCase> utilsUseCaseProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public DrmHelper_Factory(Provider<UtilsUseCase> utilsUseCaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.utilsUseCaseProvider = utilsUseCaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public DrmHelper get() {
    // Providers are consulted per call, so every get returns a freshly constructed DrmHelper,
    // while its dependencies may still be shared instances.
    return newInstance(utilsUseCaseProvider.get(), sharedPreferencesProvider.get());
  }

  public static DrmHelper_Factory create(Provider<UtilsUseCase> utilsUseCaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new DrmHelper_Factory(utilsUseCaseProvider, sharedPreferencesProvider);
  }

  /**
   * Direct constructor path with no providers involved, for callers that already have both
   * dependencies.
   */
  public static DrmHelper newInstance(UtilsUseCase utilsUseCase,
      SharedPreferences sharedPreferences) {
    return new DrmHelper(utilsUseCase, sharedPreferences);
  }
}
