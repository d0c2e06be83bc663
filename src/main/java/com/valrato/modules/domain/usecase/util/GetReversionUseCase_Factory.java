/*
 * Supplies GetReversionUseCase to Dagger through the Factory interface. It holds a repository
 * provider and a coroutine dispatcher provider, which get resolves on each call before newInstance
 * constructs the use case.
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
public final class GetReversionUseCase_Factory implements Factory<GetReversionUseCase> {
  private final Provider<UtilsRepository> utilsRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetReversionUseCase_Factory(Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.utilsRepositoryProvider = utilsRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetReversionUseCase get() {
    // Both providers are queried every time, repository first. The factory caches nothing, so each
    // call gives a separate use case.
    return newInstance(utilsRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetReversionUseCase_Factory create(
      Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // Equivalent to the public constructor; both paths simply store the two providers without
    // validating them.
    return new GetReversionUseCase_Factory(utilsRepositoryProvider, dispatcherProvider);
  }

  public static GetReversionUseCase newInstance(UtilsRepository utilsRepository,
      CoroutineDispatcher dispatcher) {
    return new GetReversionUseCase(utilsRepository, dispatcher);
  }
}
