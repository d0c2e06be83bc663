/*
 * Creates GetNextVideoItemsUseCase instances from the same two inputs the playlist factory uses: a
 * MoviesRepository and the fplay SharedPreferences. The providers are captured by the constructor
 * or by create and resolved in get. The resolved objects are passed to newInstance for
 * construction.
 */
package com.valrato.modules.domain.usecase.movie;

import com.valrato.modules.data.repository.MoviesRepository;
import com.valrato.modules.util.fplay.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetNextVideoItemsUseCase_Factory implements Factory<GetNextVideoItemsUseCase> {
  private final Provider<MoviesRepository> moviesRepositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public GetNextVideoItemsUseCase_Factory(Provider<MoviesRepository> moviesRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.moviesRepositoryProvider = moviesRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public GetNextVideoItemsUseCase get() {
    // Nothing is cached here, so two calls give two distinct use cases. Those use cases can still
    // share a repository or preferences object if the providers hand out the same one.
    return newInstance(moviesRepositoryProvider.get(), sharedPreferencesProvider.get());
  }

  public static GetNextVideoItemsUseCase_Factory create(
      Provider<MoviesRepository> moviesRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new GetNextVideoItemsUseCase_Factory(moviesRepositoryProvider, sharedPreferencesProvider);
  }

  // Takes plain objects, so a caller can build the use case without any providers.
  public static GetNextVideoItemsUseCase newInstance(MoviesRepository moviesRepository,
      SharedPreferences sharedPreferences) {
    return new GetNextVideoItemsUseCase(moviesRepository, sharedPreferences);
  }
}
