/*
 * Provides PostShoppertainmentProductUseCase objects to Dagger, each built from a UtilsRepository
 * and a CoroutineDispatcher. The two providers are held in final fields and resolved only inside
 * get(), which passes the results to newInstance. Nothing is cached, so each request yields a
 * separate use case.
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
public final class PostShoppertainmentProductUseCase_Factory implements Factory<PostShoppertainmentProductUseCase> {
  private final Provider<UtilsRepository> utilsRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public PostShoppertainmentProductUseCase_Factory(
      Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.utilsRepositoryProvider = utilsRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PostShoppertainmentProductUseCase get() {
    // The repository provider is called before the dispatcher provider because arguments are
    // evaluated left to right.
    return newInstance(utilsRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static PostShoppertainmentProductUseCase_Factory create(
      Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new PostShoppertainmentProductUseCase_Factory(utilsRepositoryProvider, dispatcherProvider);
  }

  /**
   * Skips the providers entirely and constructs the use case from the given values.
   */
  public static PostShoppertainmentProductUseCase newInstance(UtilsRepository utilsRepository,
      CoroutineDispatcher dispatcher) {
    return new PostShoppertainmentProductUseCase(utilsRepository, dispatcher);
  }
}
