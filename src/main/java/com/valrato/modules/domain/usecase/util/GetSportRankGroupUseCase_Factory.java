/*
 * Builds GetSportRankGroupUseCase for Dagger's Factory contract from a repository provider and a
 * coroutine dispatcher provider. get resolves both, and newInstance hands them to the use case
 * constructor.
 */
package com.valrato.modules.domain.usecase.util;

import com.valrato.modules.data.repository.UtilsRepository;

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
public final class GetSportRankGroupUseCase_Factory implements Factory<GetSportRankGroupUseCase> {
  private final Provider<UtilsRepository> utilsRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetSportRankGroupUseCase_Factory(Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.utilsRepositoryProvider = utilsRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetSportRankGroupUseCase get() {
    // The repository provider is asked first and the dispatcher second. Each call produces a
    // distinct use case, since nothing is stored.
    return newInstance(utilsRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetSportRankGroupUseCase_Factory create(
      Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // Same effect as the constructor: it only stores the two providers, with no null checks.
    return new GetSportRankGroupUseCase_Factory(utilsRepositoryProvider, dispatcherProvider);
  }

  public static GetSportRankGroupUseCase newInstance(UtilsRepository utilsRepository,
      CoroutineDispatcher dispatcher) {
    return new GetSportRankGroupUseCase(utilsRepository, dispatcher);
  }
}
