/*
 * Creates GetMailboxListUseCase instances for Dagger from providers of UtilsRepository and
 * CoroutineDispatcher. create wraps the two providers in a factory. Each get call resolves them,
 * repository first, and newInstance hands both to the use case constructor in matching order.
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
public final class GetMailboxListUseCase_Factory implements Factory<GetMailboxListUseCase> {
  private final Provider<UtilsRepository> utilsRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetMailboxListUseCase_Factory(Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.utilsRepositoryProvider = utilsRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetMailboxListUseCase get() {
    return newInstance(utilsRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetMailboxListUseCase_Factory create(
      Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetMailboxListUseCase_Factory(utilsRepositoryProvider, dispatcherProvider);
  }

  public static GetMailboxListUseCase newInstance(UtilsRepository utilsRepository,
      CoroutineDispatcher dispatcher) {
    return new GetMailboxListUseCase(utilsRepository, dispatcher);
  }
}
