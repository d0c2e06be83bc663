/*
 * Builds GetPlaylistUseCase from three injected inputs: a MoviesRepository, a CoroutineDispatcher
 * and the fplay SharedPreferences. The constructor and the static create both just store the
 * providers, so nothing is resolved until get is called. get then takes one value from each
 * provider and delegates construction to newInstance.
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
public final class GetPlaylistUseCase_Factory implements Factory<GetPlaylistUseCase> {
  private final Provider<MoviesRepository> moviesRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  // This provider is the fplay SharedPreferences type from the import, not Android's.
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public GetPlaylistUseCase_Factory(Provider<MoviesRepository> moviesRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.moviesRepositoryProvider = moviesRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public GetPlaylistUseCase get() {
    // The resolution order is repository, dispatcher, preferences, following Java's left-to-right
    // argument evaluation. Each call yields a new use case.
    return newInstance(moviesRepositoryProvider.get(), dispatcherProvider.get(), sharedPreferencesProvider.get());
  }

  public static GetPlaylistUseCase_Factory create(
      Provider<MoviesRepository> moviesRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new GetPlaylistUseCase_Factory(moviesRepositoryProvider, dispatcherProvider, sharedPreferencesProvider);
  }

  // This is the only call to the GetPlaylistUseCase constructor here, so a change to its parameter
  // list must be made here and in get.
  public static GetPlaylistUseCase newInstance(MoviesRepository moviesRepository,
      CoroutineDispatcher dispatcher, SharedPreferences sharedPreferences) {
    return new GetPlaylistUseCase(moviesRepository, dispatcher, sharedPreferences);
  }
}
