/*
 * Assembles GetBlockItemUseCase for Dagger from six providers: the movies and users repositories,
 * shared preferences, a coroutine dispatcher, a Platform object and an Android Context. The
 * constructor only stores the providers, and nothing is fetched until get() runs. get() pulls one
 * value from each provider and passes them to newInstance in the order the use case constructor
 * declares. The GetBlockItemUseCase type built here is also a dependency of
 * GetBlockItemsUseCase_Factory and GetBlocksVodDetailUseCase_Factory in this document.
 */
package com.valrato.modules.domain.usecase.movie;

import android.content.Context;

import com.valrato.modules.data.repository.MoviesRepository;
import com.valrato.modules.data.repository.UsersRepository;
import com.valrato.modules.util.fplay.SharedPreferences;
import com.valrato.modules.util.fplay.platform.Platform;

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
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class GetBlockItemUseCase_Factory implements Factory<GetBlockItemUseCase> {
  private final Provider<MoviesRepository> moviesRepositoryProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<Platform> platformProvider;

  private final Provider<Context> appContextProvider;

  public GetBlockItemUseCase_Factory(Provider<MoviesRepository> moviesRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<Platform> platformProvider, Provider<Context> appContextProvider) {
    this.moviesRepositoryProvider = moviesRepositoryProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.platformProvider = platformProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public GetBlockItemUseCase get() {
    // Java evaluates arguments left to right, so the providers are queried in field order. Every
    // call yields a fresh GetBlockItemUseCase.
    return newInstance(moviesRepositoryProvider.get(), usersRepositoryProvider.get(), sharedPreferencesProvider.get(), coroutineDispatcherProvider.get(), platformProvider.get(), appContextProvider.get());
  }

  public static GetBlockItemUseCase_Factory create(
      Provider<MoviesRepository> moviesRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<Platform> platformProvider, Provider<Context> appContextProvider) {
    return new GetBlockItemUseCase_Factory(moviesRepositoryProvider, usersRepositoryProvider, sharedPreferencesProvider, coroutineDispatcherProvider, platformProvider, appContextProvider);
  }

  // Direct construction for when all six dependencies are already in hand. It does no null checks
  // of its own before calling the constructor.
  public static GetBlockItemUseCase newInstance(MoviesRepository moviesRepository,
      UsersRepository usersRepository, SharedPreferences sharedPreferences,
      CoroutineDispatcher coroutineDispatcher, Platform platform, Context appContext) {
    return new GetBlockItemUseCase(moviesRepository, usersRepository, sharedPreferences, coroutineDispatcher, platform, appContext);
  }
}
