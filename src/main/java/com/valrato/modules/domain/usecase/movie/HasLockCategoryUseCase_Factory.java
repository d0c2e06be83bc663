/*
 * Supplies HasLockCategoryUseCase objects built from a UsersRepository, a CoroutineDispatcher and
 * the project's SharedPreferences. The three providers are kept as fields, and get() resolves them
 * in that order and passes the values to newInstance, which calls the use case constructor. Unlike
 * the other movie use cases, this one depends on the users repository rather than the movies
 * repository.
 */
package com.valrato.modules.domain.usecase.movie;

import com.valrato.modules.data.repository.UsersRepository;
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
public final class HasLockCategoryUseCase_Factory implements Factory<HasLockCategoryUseCase> {
  /**
   * Users repository source, read only when get() builds a use case.
   */
  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public HasLockCategoryUseCase_Factory(Provider<UsersRepository> usersRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public HasLockCategoryUseCase get() {
    // Values are fetched in repository, dispatcher, preferences order; newInstance expects exactly
    // that order, so the provider fields must not be reordered here alone.
    return newInstance(usersRepositoryProvider.get(), dispatcherProvider.get(), sharedPreferencesProvider.get());
  }

  public static HasLockCategoryUseCase_Factory create(
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new HasLockCategoryUseCase_Factory(usersRepositoryProvider, dispatcherProvider, sharedPreferencesProvider);
  }

  /**
   * Construction path for callers that already hold the three values; every call yields its own
   * instance.
   */
  public static HasLockCategoryUseCase newInstance(UsersRepository usersRepository,
      CoroutineDispatcher dispatcher, SharedPreferences sharedPreferences) {
    return new HasLockCategoryUseCase(usersRepository, dispatcher, sharedPreferences);
  }
}
