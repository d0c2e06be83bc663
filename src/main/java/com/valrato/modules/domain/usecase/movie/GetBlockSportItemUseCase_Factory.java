/*
 * Supplies GetBlockSportItemUseCase to the Dagger graph from three providers: the movies
 * repository, a coroutine dispatcher and shared preferences. Its product is one of the
 * dependencies that GetBlockItemsUseCase_Factory requests.
 */
package com.valrato.modules.domain.usecase.movie;

import com.valrato.modules.data.repository.MoviesRepository;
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class GetBlockSportItemUseCase_Factory implements Factory<GetBlockSportItemUseCase> {
  private final Provider<MoviesRepository> moviesRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public GetBlockSportItemUseCase_Factory(Provider<MoviesRepository> moviesRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.moviesRepositoryProvider = moviesRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public GetBlockSportItemUseCase get() {
    // The argument order differs from GetBlockItemUseCase_Factory: repository, then dispatcher,
    // then preferences, following this use case's own constructor. Each call creates a new
    // instance.
    return newInstance(moviesRepositoryProvider.get(), dispatcherProvider.get(), sharedPreferencesProvider.get());
  }

  public static GetBlockSportItemUseCase_Factory create(
      Provider<MoviesRepository> moviesRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new GetBlockSportItemUseCase_Factory(moviesRepositoryProvider, dispatcherProvider, sharedPreferencesProvider);
  }

  // Builds the use case directly from ready dependencies without touching any provider.
  public static GetBlockSportItemUseCase newInstance(MoviesRepository moviesRepository,
      CoroutineDispatcher dispatcher, SharedPreferences sharedPreferences) {
    return new GetBlockSportItemUseCase(moviesRepository, dispatcher, sharedPreferences);
  }
}
