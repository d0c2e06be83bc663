/*
 * Produces GetNextPlaylistItemsUseCase objects from a MoviesRepository and the project's own
 * SharedPreferences type, both reached through Dagger providers. The constructor and create only
 * store the providers. get resolves them and hands the results to newInstance, the single place
 * where the use case constructor is called.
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
public final class GetNextPlaylistItemsUseCase_Factory implements Factory<GetNextPlaylistItemsUseCase> {
  private final Provider<MoviesRepository> moviesRepositoryProvider;

  // This SharedPreferences is the com.valrato.modules.util.fplay type imported above, not the
  // Android framework class.
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public GetNextPlaylistItemsUseCase_Factory(
      Provider<MoviesRepository> moviesRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.moviesRepositoryProvider = moviesRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public GetNextPlaylistItemsUseCase get() {
    // Each call resolves both providers, repository first, and returns a new instance rather than
    // a cached one.
    return newInstance(moviesRepositoryProvider.get(), sharedPreferencesProvider.get());
  }

  public static GetNextPlaylistItemsUseCase_Factory create(
      Provider<MoviesRepository> moviesRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new GetNextPlaylistItemsUseCase_Factory(moviesRepositoryProvider, sharedPreferencesProvider);
  }

  // The arguments must stay in constructor order: repository, then preferences.
  public static GetNextPlaylistItemsUseCase newInstance(MoviesRepository moviesRepository,
      SharedPreferences sharedPreferences) {
    return new GetNextPlaylistItemsUseCase(moviesRepository, sharedPreferences);
  }
}
