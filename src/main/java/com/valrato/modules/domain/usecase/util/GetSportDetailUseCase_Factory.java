/*
 * Supplies GetSportDetailUseCase through Dagger's Factory interface. Unlike the other factories
 * here, it draws on MoviesRepository rather than UtilsRepository, alongside a coroutine dispatcher
 * and SharedPreferences. The three providers are stored at construction, resolved on each get, and
 * passed by newInstance to the use case constructor in that order.
 */
package com.valrato.modules.domain.usecase.util;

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
    "rawtypes"
})
public final class GetSportDetailUseCase_Factory implements Factory<GetSportDetailUseCase> {
  // Repository source for this use case. Changing its type would need matching changes in the
  // constructor, create, newInstance and the use case constructor.
  private final Provider<MoviesRepository> moviesRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public GetSportDetailUseCase_Factory(Provider<MoviesRepository> moviesRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.moviesRepositoryProvider = moviesRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public GetSportDetailUseCase get() {
    // Each call resolves all three providers afresh, left to right, and builds a new use case.
    return newInstance(moviesRepositoryProvider.get(), dispatcherProvider.get(), sharedPreferencesProvider.get());
  }

  public static GetSportDetailUseCase_Factory create(
      Provider<MoviesRepository> moviesRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new GetSportDetailUseCase_Factory(moviesRepositoryProvider, dispatcherProvider, sharedPreferencesProvider);
  }

  public static GetSportDetailUseCase newInstance(MoviesRepository moviesRepository,
      CoroutineDispatcher dispatcher, SharedPreferences sharedPreferences) {
    return new GetSportDetailUseCase(moviesRepository, dispatcher, sharedPreferences);
  }
}
