/*
 * Builds GetMenuUseCase for Dagger's Factory contract from four providers: two repositories, a
 * coroutine dispatcher and SharedPreferences. The providers are fixed at construction, either
 * directly or through create. get draws one value from each and hands them to newInstance in the
 * use case constructor's order. The factory holds no state beyond the four final provider
 * references.
 */
package com.valrato.modules.domain.usecase.util;

import com.valrato.modules.data.repository.UsersRepository;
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
public final class GetMenuUseCase_Factory implements Factory<GetMenuUseCase> {
  private final Provider<UtilsRepository> utilsRepositoryProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  // Supplies the dispatcher the use case receives. Which dispatcher that is depends on the binding
  // that fills this provider, not on this class.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public GetMenuUseCase_Factory(Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.utilsRepositoryProvider = utilsRepositoryProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public GetMenuUseCase get() {
    // Providers are asked in argument order, utils repository first and preferences last. Every
    // call makes a new use case, so two injections get separate objects.
    return newInstance(utilsRepositoryProvider.get(), usersRepositoryProvider.get(), dispatcherProvider.get(), sharedPreferencesProvider.get());
  }

  public static GetMenuUseCase_Factory create(Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new GetMenuUseCase_Factory(utilsRepositoryProvider, usersRepositoryProvider, dispatcherProvider, sharedPreferencesProvider);
  }

  public static GetMenuUseCase newInstance(UtilsRepository utilsRepository,
      UsersRepository usersRepository, CoroutineDispatcher dispatcher,
      SharedPreferences sharedPreferences) {
    return new GetMenuUseCase(utilsRepository, usersRepository, dispatcher, sharedPreferences);
  }
}
