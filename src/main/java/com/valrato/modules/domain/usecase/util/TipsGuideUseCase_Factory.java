/*
 * Produces TipsGuideUseCase objects for Dagger from a UtilsRepository provider and a
 * CoroutineDispatcher provider. The constructor stores both without reading them. get() resolves
 * them, repository first, and hands them to newInstance, which calls the use case constructor.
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
public final class TipsGuideUseCase_Factory implements Factory<TipsGuideUseCase> {
  private final Provider<UtilsRepository> utilsRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public TipsGuideUseCase_Factory(Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.utilsRepositoryProvider = utilsRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TipsGuideUseCase get() {
    // Returns a new use case on every call, since no result is kept in a field.
    return newInstance(utilsRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static TipsGuideUseCase_Factory create(
      Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new TipsGuideUseCase_Factory(utilsRepositoryProvider, dispatcherProvider);
  }

  /**
   * Lets code that already has both dependencies build the use case without providers.
   */
  public static TipsGuideUseCase newInstance(UtilsRepository utilsRepository,
      CoroutineDispatcher dispatcher) {
    return new TipsGuideUseCase(utilsRepository, dispatcher);
  }
}
