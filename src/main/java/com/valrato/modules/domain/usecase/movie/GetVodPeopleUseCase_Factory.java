/*
 * Produces GetVodPeopleUseCase objects from three providers: a MoviesRepository, a
 * CoroutineDispatcher and the project's SharedPreferences type. The constructor only stores the
 * providers; get() resolves all three in that fixed order and forwards them to newInstance, which
 * calls the use case constructor. create offers the same wiring through a static method.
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
public final class GetVodPeopleUseCase_Factory implements Factory<GetVodPeopleUseCase> {
  private final Provider<MoviesRepository> moviesRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Refers to the SharedPreferences class from the project's fplay util package, not the Android
   * interface, as the import shows.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public GetVodPeopleUseCase_Factory(Provider<MoviesRepository> moviesRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.moviesRepositoryProvider = moviesRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public GetVodPeopleUseCase get() {
    // The three providers are read left to right in one expression, and the order repository,
    // dispatcher, preferences must line up with newInstance, since a swap of two same-typed slots
    // would not always fail to compile.
    return newInstance(moviesRepositoryProvider.get(), dispatcherProvider.get(), sharedPreferencesProvider.get());
  }

  public static GetVodPeopleUseCase_Factory create(
      Provider<MoviesRepository> moviesRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new GetVodPeopleUseCase_Factory(moviesRepositoryProvider, dispatcherProvider, sharedPreferencesProvider);
  }

  /**
   * Builds the use case from values already in hand, bypassing providers; each call creates a
   * separate object.
   */
  public static GetVodPeopleUseCase newInstance(MoviesRepository moviesRepository,
      CoroutineDispatcher dispatcher, SharedPreferences sharedPreferences) {
    return new GetVodPeopleUseCase(moviesRepository, dispatcher, sharedPreferences);
  }
}
