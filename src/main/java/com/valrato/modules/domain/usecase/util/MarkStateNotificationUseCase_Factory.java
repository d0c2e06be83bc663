/*
 * Creates MarkStateNotificationUseCase objects for Dagger from a UtilsRepository provider and a
 * CoroutineDispatcher provider. Both are held in final fields and resolved lazily. Nothing is
 * fetched until get(), which passes the fetched values through newInstance into the use case
 * constructor.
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
public final class MarkStateNotificationUseCase_Factory implements Factory<MarkStateNotificationUseCase> {
  private final Provider<UtilsRepository> utilsRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public MarkStateNotificationUseCase_Factory(Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.utilsRepositoryProvider = utilsRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public MarkStateNotificationUseCase get() {
    return newInstance(utilsRepositoryProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static entry point that takes the same arguments as the constructor and returns a new factory
   * on each call.
   */
  public static MarkStateNotificationUseCase_Factory create(
      Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new MarkStateNotificationUseCase_Factory(utilsRepositoryProvider, dispatcherProvider);
  }

  /**
   * Usable without providers, for example when the caller already holds both dependencies.
   */
  public static MarkStateNotificationUseCase newInstance(UtilsRepository utilsRepository,
      CoroutineDispatcher dispatcher) {
    return new MarkStateNotificationUseCase(utilsRepository, dispatcher);
  }
}
