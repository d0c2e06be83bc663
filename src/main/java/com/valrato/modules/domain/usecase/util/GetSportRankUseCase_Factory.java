/*
 * Supplies GetSportRankUseCase via Dagger's Factory interface. It keeps a repository provider and
 * a coroutine dispatcher provider, which are resolved on every get and passed through newInstance
 * into the use case.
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
public final class GetSportRankUseCase_Factory implements Factory<GetSportRankUseCase> {
  private final Provider<UtilsRepository> utilsRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetSportRankUseCase_Factory(Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.utilsRepositoryProvider = utilsRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetSportRankUseCase get() {
    // Providers are read in argument order on each call, and a new use case results each time.
    return newInstance(utilsRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetSportRankUseCase_Factory create(Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetSportRankUseCase_Factory(utilsRepositoryProvider, dispatcherProvider);
  }

  public static GetSportRankUseCase newInstance(UtilsRepository utilsRepository,
      CoroutineDispatcher dispatcher) {
    // Lets a caller build the use case from dependencies it already holds, bypassing the
    // providers. The argument order must match the use case constructor.
    return new GetSportRankUseCase(utilsRepository, dispatcher);
  }
}
