/*
 * Builds GetCategoryUseCase from five providers: the movies repository, an Android Context, a
 * Platform object, shared preferences and a coroutine dispatcher. The constructor stores them
 * untouched. get() reads each one and forwards them to newInstance, which calls the use case
 * constructor. The dependency set resembles GetBlockItemUseCase_Factory without the users
 * repository, but the parameters arrive in a different order, with the Context second.
 */
package com.valrato.modules.domain.usecase.movie;

import android.content.Context;

import com.valrato.modules.data.repository.MoviesRepository;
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
public final class GetCategoryUseCase_Factory implements Factory<GetCategoryUseCase> {
  private final Provider<MoviesRepository> moviesRepositoryProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<Platform> platformProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetCategoryUseCase_Factory(Provider<MoviesRepository> moviesRepositoryProvider,
      Provider<Context> appContextProvider, Provider<Platform> platformProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.moviesRepositoryProvider = moviesRepositoryProvider;
    this.appContextProvider = appContextProvider;
    this.platformProvider = platformProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetCategoryUseCase get() {
    // Arguments are evaluated left to right, so the providers are queried in this order:
    // repository, context, platform, preferences, dispatcher. Each call yields a new
    // GetCategoryUseCase.
    return newInstance(moviesRepositoryProvider.get(), appContextProvider.get(), platformProvider.get(), sharedPreferencesProvider.get(), dispatcherProvider.get());
  }

  public static GetCategoryUseCase_Factory create(
      Provider<MoviesRepository> moviesRepositoryProvider, Provider<Context> appContextProvider,
      Provider<Platform> platformProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetCategoryUseCase_Factory(moviesRepositoryProvider, appContextProvider, platformProvider, sharedPreferencesProvider, dispatcherProvider);
  }

  // Usable without Dagger when all five values already exist. Nothing is validated before
  // construction.
  public static GetCategoryUseCase newInstance(MoviesRepository moviesRepository, Context appContext,
      Platform platform, SharedPreferences sharedPreferences, CoroutineDispatcher dispatcher) {
    return new GetCategoryUseCase(moviesRepository, appContext, platform, sharedPreferences, dispatcher);
  }
}
