/*
 * Creates PostShoppertainmentListDeviceUseCase objects for Dagger from a UtilsRepository provider
 * and a CoroutineDispatcher provider. Construction only records the two providers. Each get()
 * fetches a repository and then a dispatcher, and builds the use case through newInstance, the one
 * place its constructor is invoked.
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
public final class PostShoppertainmentListDeviceUseCase_Factory implements Factory<PostShoppertainmentListDeviceUseCase> {
  private final Provider<UtilsRepository> utilsRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Providers are stored as given with no null check, so a missing binding shows up only when
   * get() runs.
   */
  public PostShoppertainmentListDeviceUseCase_Factory(
      Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.utilsRepositoryProvider = utilsRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PostShoppertainmentListDeviceUseCase get() {
    return newInstance(utilsRepositoryProvider.get(), dispatcherProvider.get());
  }

  /**
   * Equivalent to calling the constructor, and returns a new factory each time.
   */
  public static PostShoppertainmentListDeviceUseCase_Factory create(
      Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new PostShoppertainmentListDeviceUseCase_Factory(utilsRepositoryProvider, dispatcherProvider);
  }

  public static PostShoppertainmentListDeviceUseCase newInstance(UtilsRepository utilsRepository,
      CoroutineDispatcher dispatcher) {
    return new PostShoppertainmentListDeviceUseCase(utilsRepository, dispatcher);
  }
}
