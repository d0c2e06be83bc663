/*
 * Supplies GetNotificationDetailUseCase through Dagger's Factory interface from a repository, a
 * coroutine dispatcher and SharedPreferences. create and the constructor only store the three
 * providers. get resolves them, and newInstance calls the use case constructor with them in that
 * same order.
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
public final class GetNotificationDetailUseCase_Factory implements Factory<GetNotificationDetailUseCase> {
  private final Provider<UtilsRepository> utilsRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public GetNotificationDetailUseCase_Factory(Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.utilsRepositoryProvider = utilsRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public GetNotificationDetailUseCase get() {
    // Each call asks all three providers anew, left to right, and returns a separate use case.
    return newInstance(utilsRepositoryProvider.get(), dispatcherProvider.get(), sharedPreferencesProvider.get());
  }

  public static GetNotificationDetailUseCase_Factory create(
      Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new GetNotificationDetailUseCase_Factory(utilsRepositoryProvider, dispatcherProvider, sharedPreferencesProvider);
  }

  // newInstance skips the providers entirely, so callers that already hold the three objects can
  // build the use case directly. The argument order (repository, dispatcher, preferences) must
  // match the constructor.
  public static GetNotificationDetailUseCase newInstance(UtilsRepository utilsRepository,
      CoroutineDispatcher dispatcher, SharedPreferences sharedPreferences) {
    return new GetNotificationDetailUseCase(utilsRepository, dispatcher, sharedPreferences);
  }
}
