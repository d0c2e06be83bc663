/*
 * Builds GetTopMailboxUseCase objects for Dagger's object graph from two providers, a
 * UtilsRepository and a CoroutineDispatcher. The constructor keeps both providers as given and
 * does not read them. get() reads them and passes their current values to newInstance. newInstance
 * can also be called directly with ready objects.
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
public final class GetTopMailboxUseCase_Factory implements Factory<GetTopMailboxUseCase> {
  private final Provider<UtilsRepository> utilsRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetTopMailboxUseCase_Factory(Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.utilsRepositoryProvider = utilsRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetTopMailboxUseCase get() {
    // Each call reads both providers again, the repository first and then the dispatcher, and
    // returns a new use case.
    return newInstance(utilsRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetTopMailboxUseCase_Factory create(
      Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetTopMailboxUseCase_Factory(utilsRepositoryProvider, dispatcherProvider);
  }

  /**
   * Constructs the use case straight from the supplied values, with no provider lookup.
   */
  public static GetTopMailboxUseCase newInstance(UtilsRepository utilsRepository,
      CoroutineDispatcher dispatcher) {
    return new GetTopMailboxUseCase(utilsRepository, dispatcher);
  }
}
