/*
 * Constructs GetMailboxDetailUseCase for Dagger. The factory keeps two providers, one for
 * UtilsRepository and one for CoroutineDispatcher, and reads neither until get runs. get fetches
 * the repository, then the dispatcher, and passes them to newInstance, which calls the use case
 * constructor; each call yields a distinct object.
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
public final class GetMailboxDetailUseCase_Factory implements Factory<GetMailboxDetailUseCase> {
  private final Provider<UtilsRepository> utilsRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetMailboxDetailUseCase_Factory(Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.utilsRepositoryProvider = utilsRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetMailboxDetailUseCase get() {
    return newInstance(utilsRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetMailboxDetailUseCase_Factory create(
      Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetMailboxDetailUseCase_Factory(utilsRepositoryProvider, dispatcherProvider);
  }

  // This static path takes ready values instead of providers, so a use case can be built with an
  // explicit dispatcher outside the graph.
  public static GetMailboxDetailUseCase newInstance(UtilsRepository utilsRepository,
      CoroutineDispatcher dispatcher) {
    return new GetMailboxDetailUseCase(utilsRepository, dispatcher);
  }
}
