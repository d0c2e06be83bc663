/*
 * Supplies PostReportPlayerUseCase objects to Dagger by pairing a UtilsRepository with a
 * CoroutineDispatcher. Both come from providers that the constructor stores without calling. get()
 * reads them in that order and forwards the values to newInstance, which performs the actual
 * construction.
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
public final class PostReportPlayerUseCase_Factory implements Factory<PostReportPlayerUseCase> {
  private final Provider<UtilsRepository> utilsRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public PostReportPlayerUseCase_Factory(Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.utilsRepositoryProvider = utilsRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PostReportPlayerUseCase get() {
    // No instance is cached here, so every call returns a distinct use case.
    return newInstance(utilsRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static PostReportPlayerUseCase_Factory create(
      Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new PostReportPlayerUseCase_Factory(utilsRepositoryProvider, dispatcherProvider);
  }

  /**
   * Direct path for callers that already hold a repository and a dispatcher; get() goes through it
   * too.
   */
  public static PostReportPlayerUseCase newInstance(UtilsRepository utilsRepository,
      CoroutineDispatcher dispatcher) {
    return new PostReportPlayerUseCase(utilsRepository, dispatcher);
  }
}
