/*
 * Builds PingPlayUseCase objects for Dagger from four providers: a UtilsRepository, a Platform, a
 * SharedPreferences from the fplay utilities package and a CoroutineDispatcher. The constructor
 * and create only store the providers. get() resolves each provider and passes the values in a
 * fixed order to newInstance. newInstance is the single place the use case constructor is called.
 */
package com.valrato.modules.domain.usecase.util;

import com.valrato.modules.data.repository.UtilsRepository;
import com.valrato.modules.util.fplay.SharedPreferences;
import com.valrato.modules.util.fplay.platform.Platform;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PingPlayUseCase_Factory implements Factory<PingPlayUseCase> {
  private final Provider<UtilsRepository> utilsRepositoryProvider;

  private final Provider<Platform> platformProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public PingPlayUseCase_Factory(Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<Platform> platformProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.utilsRepositoryProvider = utilsRepositoryProvider;
    this.platformProvider = platformProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PingPlayUseCase get() {
    // Java evaluates arguments left to right, so on each call the providers run in the order
    // repository, platform, preferences, dispatcher, and each call yields a new use case.
    return newInstance(utilsRepositoryProvider.get(), platformProvider.get(), sharedPreferencesProvider.get(), dispatcherProvider.get());
  }

  public static PingPlayUseCase_Factory create(Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<Platform> platformProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new PingPlayUseCase_Factory(utilsRepositoryProvider, platformProvider, sharedPreferencesProvider, dispatcherProvider);
  }

  /**
   * Takes the four dependencies in the same order as the constructor it calls, so callers holding
   * all four values can skip the providers.
   */
  public static PingPlayUseCase newInstance(UtilsRepository utilsRepository, Platform platform,
      SharedPreferences sharedPreferences, CoroutineDispatcher dispatcher) {
    return new PingPlayUseCase(utilsRepository, platform, sharedPreferences, dispatcher);
  }
}
