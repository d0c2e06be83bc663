/*
 * Builds GetVodDetailUseCase from three dependencies: a MoviesRepository, a CoroutineDispatcher
 * and the fplay SharedPreferences. The constructor and create only hold their Dagger providers.
 * get resolves each provider once per call and passes the values to newInstance, which performs
 * the actual construction.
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
    "KotlinInternalInJava"
})
public final class GetVodDetailUseCase_Factory implements Factory<GetVodDetailUseCase> {
  private final Provider<MoviesRepository> moviesRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  // The fplay SharedPreferences type from the import above, resolved lazily through this provider.
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public GetVodDetailUseCase_Factory(Provider<MoviesRepository> moviesRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.moviesRepositoryProvider = moviesRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public GetVodDetailUseCase get() {
    // Three provider calls run left to right (repository, dispatcher, preferences), and the result
    // is a new GetVodDetailUseCase each time. If any provider throws, no use case is built.
    return newInstance(moviesRepositoryProvider.get(), dispatcherProvider.get(), sharedPreferencesProvider.get());
  }

  public static GetVodDetailUseCase_Factory create(
      Provider<MoviesRepository> moviesRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new GetVodDetailUseCase_Factory(moviesRepositoryProvider, dispatcherProvider, sharedPreferencesProvider);
  }

  // The parameter order mirrors the use case constructor, so adding or reordering a dependency
  // means changing this method, get, create and the constructor together.
  public static GetVodDetailUseCase newInstance(MoviesRepository moviesRepository,
      CoroutineDispatcher dispatcher, SharedPreferences sharedPreferences) {
    return new GetVodDetailUseCase(moviesRepository, dispatcher, sharedPreferences);
  }
}
