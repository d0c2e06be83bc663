/*
 * Assembles GetPeopleInfoUseCase from a MoviesRepository, another use case
 * (GetBlocksVodDetailUseCase), a CoroutineDispatcher and the fplay SharedPreferences. Each
 * dependency arrives as a Dagger provider. get resolves all four in constructor order and passes
 * them to newInstance, which calls the use case constructor. The nested use case is therefore
 * obtained from its own provider at the moment get runs, not when this factory is created.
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
public final class GetPeopleInfoUseCase_Factory implements Factory<GetPeopleInfoUseCase> {
  private final Provider<MoviesRepository> moviesRepositoryProvider;

  // This provider yields a use case rather than a data source, so resolving it may in turn resolve
  // that use case's own dependencies.
  private final Provider<GetBlocksVodDetailUseCase> getBlocksVodDetailUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  // The constructor only stores the four providers; it resolves none of them, so building the
  // factory has no side effects on the object graph.
  public GetPeopleInfoUseCase_Factory(Provider<MoviesRepository> moviesRepositoryProvider,
      Provider<GetBlocksVodDetailUseCase> getBlocksVodDetailUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.moviesRepositoryProvider = moviesRepositoryProvider;
    this.getBlocksVodDetailUseCaseProvider = getBlocksVodDetailUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public GetPeopleInfoUseCase get() {
    // Four provider calls happen on each invocation, left to right: repository, nested use case,
    // dispatcher, preferences. A new GetPeopleInfoUseCase results every time.
    return newInstance(moviesRepositoryProvider.get(), getBlocksVodDetailUseCaseProvider.get(), dispatcherProvider.get(), sharedPreferencesProvider.get());
  }

  public static GetPeopleInfoUseCase_Factory create(
      Provider<MoviesRepository> moviesRepositoryProvider,
      Provider<GetBlocksVodDetailUseCase> getBlocksVodDetailUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new GetPeopleInfoUseCase_Factory(moviesRepositoryProvider, getBlocksVodDetailUseCaseProvider, dispatcherProvider, sharedPreferencesProvider);
  }

  // The argument order must match the use case constructor: repository, nested use case,
  // dispatcher, preferences.
  public static GetPeopleInfoUseCase newInstance(MoviesRepository moviesRepository,
      GetBlocksVodDetailUseCase getBlocksVodDetailUseCase, CoroutineDispatcher dispatcher,
      SharedPreferences sharedPreferences) {
    return new GetPeopleInfoUseCase(moviesRepository, getBlocksVodDetailUseCase, dispatcher, sharedPreferences);
  }
}
