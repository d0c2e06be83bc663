/*
 * Builds GetMailboxCategoryUseCase objects for Dagger from a UtilsRepository provider and a
 * CoroutineDispatcher provider. The constructor only stores the two providers. get reads the
 * repository first and the dispatcher second, then newInstance passes both to the use case
 * constructor in that order. No result is cached, so each get returns a new use case.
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetMailboxCategoryUseCase_Factory implements Factory<GetMailboxCategoryUseCase> {
  private final Provider<UtilsRepository> utilsRepositoryProvider;

  // No qualifier is recorded for this dependency, so it must resolve to the single unqualified
  // CoroutineDispatcher binding in the graph.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetMailboxCategoryUseCase_Factory(Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.utilsRepositoryProvider = utilsRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetMailboxCategoryUseCase get() {
    return newInstance(utilsRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetMailboxCategoryUseCase_Factory create(
      Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetMailboxCategoryUseCase_Factory(utilsRepositoryProvider, dispatcherProvider);
  }

  public static GetMailboxCategoryUseCase newInstance(UtilsRepository utilsRepository,
      CoroutineDispatcher dispatcher) {
    return new GetMailboxCategoryUseCase(utilsRepository, dispatcher);
  }
}
