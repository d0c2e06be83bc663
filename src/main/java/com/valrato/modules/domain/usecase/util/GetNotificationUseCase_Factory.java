/*
 * Supplies GetNotificationUseCase via Dagger's Factory interface. Three providers (repository,
 * coroutine dispatcher and SharedPreferences) are stored at construction. get reads one value from
 * each, and newInstance builds the use case from them, so the factory holds no state beyond those
 * references.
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
public final class GetNotificationUseCase_Factory implements Factory<GetNotificationUseCase> {
  private final Provider<UtilsRepository> utilsRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  // Preferences source handed to each new use case. Its value is fetched at get time, not at
  // construction.
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public GetNotificationUseCase_Factory(Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.utilsRepositoryProvider = utilsRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public GetNotificationUseCase get() {
    // A null from any provider reaches the use case constructor unchanged, since no check is made
    // here. Each call returns a new object.
    return newInstance(utilsRepositoryProvider.get(), dispatcherProvider.get(), sharedPreferencesProvider.get());
  }

  public static GetNotificationUseCase_Factory create(
      Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new GetNotificationUseCase_Factory(utilsRepositoryProvider, dispatcherProvider, sharedPreferencesProvider);
  }

  public static GetNotificationUseCase newInstance(UtilsRepository utilsRepository,
      CoroutineDispatcher dispatcher, SharedPreferences sharedPreferences) {
    return new GetNotificationUseCase(utilsRepository, dispatcher, sharedPreferences);
  }
}
