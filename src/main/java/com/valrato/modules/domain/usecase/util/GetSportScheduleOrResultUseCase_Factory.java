/*
 * Builds GetSportScheduleOrResultUseCase for Dagger's Factory contract from a repository, a
 * coroutine dispatcher and SharedPreferences. The three providers are fixed at construction or
 * through create. get resolves each, and newInstance calls the use case constructor with them in
 * that order.
 */
package com.valrato.modules.domain.usecase.util;

import com.valrato.modules.data.repository.UtilsRepository;
import com.valrato.modules.util.fplay.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetSportScheduleOrResultUseCase_Factory implements Factory<GetSportScheduleOrResultUseCase> {
  private final Provider<UtilsRepository> utilsRepositoryProvider;

  // This dispatcher provider is named for I/O, but the factory does not check which dispatcher it
  // returns; that depends on the binding that fills it.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public GetSportScheduleOrResultUseCase_Factory(
      Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.utilsRepositoryProvider = utilsRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public GetSportScheduleOrResultUseCase get() {
    // All three providers are queried on every call, left to right, and a new use case is returned
    // each time.
    return newInstance(utilsRepositoryProvider.get(), ioDispatcherProvider.get(), sharedPreferencesProvider.get());
  }

  public static GetSportScheduleOrResultUseCase_Factory create(
      Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new GetSportScheduleOrResultUseCase_Factory(utilsRepositoryProvider, ioDispatcherProvider, sharedPreferencesProvider);
  }

  public static GetSportScheduleOrResultUseCase newInstance(UtilsRepository utilsRepository,
      CoroutineDispatcher ioDispatcher, SharedPreferences sharedPreferences) {
    return new GetSportScheduleOrResultUseCase(utilsRepository, ioDispatcher, sharedPreferences);
  }
}
