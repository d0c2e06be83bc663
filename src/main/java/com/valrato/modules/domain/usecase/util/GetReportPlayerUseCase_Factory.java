/*
 * Builds GetReportPlayerUseCase for Dagger's Factory contract from a repository provider and a
 * coroutine dispatcher provider. get resolves both, and newInstance passes them to the use case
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
public final class GetReportPlayerUseCase_Factory implements Factory<GetReportPlayerUseCase> {
  private final Provider<UtilsRepository> utilsRepositoryProvider;

  // Dispatcher supplier. Its value is read afresh on every get call, not once at construction.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetReportPlayerUseCase_Factory(Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.utilsRepositoryProvider = utilsRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetReportPlayerUseCase get() {
    // The repository provider is asked before the dispatcher provider. A new use case is returned
    // each time.
    return newInstance(utilsRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetReportPlayerUseCase_Factory create(
      Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetReportPlayerUseCase_Factory(utilsRepositoryProvider, dispatcherProvider);
  }

  public static GetReportPlayerUseCase newInstance(UtilsRepository utilsRepository,
      CoroutineDispatcher dispatcher) {
    // Direct construction path for already-resolved dependencies. The order must stay repository
    // then dispatcher to match the constructor.
    return new GetReportPlayerUseCase(utilsRepository, dispatcher);
  }
}
