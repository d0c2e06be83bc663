/*
 * Creates GetCountryUseCase instances for Dagger from providers of UtilsRepository and
 * CoroutineDispatcher. The constructor stores both providers, and only get reads them. get fetches
 * the repository, then the dispatcher, and hands them to newInstance in the use case constructor's
 * parameter order.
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
public final class GetCountryUseCase_Factory implements Factory<GetCountryUseCase> {
  private final Provider<UtilsRepository> utilsRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetCountryUseCase_Factory(Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.utilsRepositoryProvider = utilsRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetCountryUseCase get() {
    // Each call yields a new use case; whether it shares a repository or dispatcher with other use
    // cases depends on how those providers are bound.
    return newInstance(utilsRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetCountryUseCase_Factory create(
      Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetCountryUseCase_Factory(utilsRepositoryProvider, dispatcherProvider);
  }

  public static GetCountryUseCase newInstance(UtilsRepository utilsRepository,
      CoroutineDispatcher dispatcher) {
    return new GetCountryUseCase(utilsRepository, dispatcher);
  }
}
