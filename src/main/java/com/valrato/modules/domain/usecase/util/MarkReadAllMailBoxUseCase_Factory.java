/*
 * Produces MarkReadAllMailBoxUseCase objects for Dagger, combining a UtilsRepository with a
 * CoroutineDispatcher taken from two providers. Construction only stores the providers. get()
 * resolves both and hands them to newInstance, which holds the single constructor call for the use
 * case.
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
public final class MarkReadAllMailBoxUseCase_Factory implements Factory<MarkReadAllMailBoxUseCase> {
  private final Provider<UtilsRepository> utilsRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Neither provider is checked here, so a null one fails only later, when get() calls it.
   */
  public MarkReadAllMailBoxUseCase_Factory(Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.utilsRepositoryProvider = utilsRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public MarkReadAllMailBoxUseCase get() {
    // Java evaluates arguments left to right, so the repository provider runs before the
    // dispatcher provider.
    return newInstance(utilsRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static MarkReadAllMailBoxUseCase_Factory create(
      Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new MarkReadAllMailBoxUseCase_Factory(utilsRepositoryProvider, dispatcherProvider);
  }

  public static MarkReadAllMailBoxUseCase newInstance(UtilsRepository utilsRepository,
      CoroutineDispatcher dispatcher) {
    return new MarkReadAllMailBoxUseCase(utilsRepository, dispatcher);
  }
}
