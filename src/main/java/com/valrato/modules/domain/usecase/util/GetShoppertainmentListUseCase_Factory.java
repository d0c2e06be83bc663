/*
 * Builds GetShoppertainmentListUseCase for Dagger's Factory contract. The constructor or create
 * keeps a repository provider and a coroutine dispatcher provider, and get feeds one value from
 * each into newInstance.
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
public final class GetShoppertainmentListUseCase_Factory implements Factory<GetShoppertainmentListUseCase> {
  private final Provider<UtilsRepository> utilsRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetShoppertainmentListUseCase_Factory(Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.utilsRepositoryProvider = utilsRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetShoppertainmentListUseCase get() {
    // Left-to-right evaluation asks the repository provider before the dispatcher provider. A new
    // use case is returned on every call.
    return newInstance(utilsRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetShoppertainmentListUseCase_Factory create(
      Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetShoppertainmentListUseCase_Factory(utilsRepositoryProvider, dispatcherProvider);
  }

  public static GetShoppertainmentListUseCase newInstance(UtilsRepository utilsRepository,
      CoroutineDispatcher dispatcher) {
    // Builds the use case without touching providers, for callers that already hold both
    // dependencies. Nulls are passed on unchecked.
    return new GetShoppertainmentListUseCase(utilsRepository, dispatcher);
  }
}
