/*
 * Assembles GetAppsInformationUseCase for Dagger from five providers: a UtilsRepository, an
 * Android Context, a UsersRepository, the project's SharedPreferences type and a
 * CoroutineDispatcher. get reads each provider once per call and hands the five values to
 * newInstance, which passes them to the use case constructor in the same order. Parameter
 * positions in create, the factory constructor and newInstance mirror the use case constructor, so
 * any change to that constructor must be matched here.
 */
package com.valrato.modules.domain.usecase.util;

import android.content.Context;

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
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetAppsInformationUseCase_Factory implements Factory<GetAppsInformationUseCase> {
  private final Provider<UtilsRepository> utilsRepositoryProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  // SharedPreferences here is the type from the project's util.fplay package, not
  // android.content.SharedPreferences.
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public GetAppsInformationUseCase_Factory(Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<Context> appContextProvider, Provider<UsersRepository> usersRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.utilsRepositoryProvider = utilsRepositoryProvider;
    this.appContextProvider = appContextProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public GetAppsInformationUseCase get() {
    // Java evaluates the five get calls left to right, so a provider that throws stops
    // construction before the later providers are read.
    return newInstance(utilsRepositoryProvider.get(), appContextProvider.get(), usersRepositoryProvider.get(), sharedPreferencesProvider.get(), coroutineDispatcherProvider.get());
  }

  public static GetAppsInformationUseCase_Factory create(
      Provider<UtilsRepository> utilsRepositoryProvider, Provider<Context> appContextProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new GetAppsInformationUseCase_Factory(utilsRepositoryProvider, appContextProvider, usersRepositoryProvider, sharedPreferencesProvider, coroutineDispatcherProvider);
  }

  public static GetAppsInformationUseCase newInstance(UtilsRepository utilsRepository,
      Context appContext, UsersRepository usersRepository, SharedPreferences sharedPreferences,
      CoroutineDispatcher coroutineDispatcher) {
    return new GetAppsInformationUseCase(utilsRepository, appContext, usersRepository, sharedPreferences, coroutineDispatcher);
  }
}
