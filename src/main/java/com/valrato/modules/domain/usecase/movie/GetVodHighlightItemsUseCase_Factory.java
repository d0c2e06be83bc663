/*
 * Builds GetVodHighlightItemsUseCase objects for the Dagger object graph. The constructor stores
 * two providers, and each get() call reads a GetVodHighlightItemUseCase and a CoroutineDispatcher
 * from them and hands both to newInstance. create wraps given providers in a new factory, while
 * newInstance serves callers that already hold both values.
 */
package com.valrato.modules.domain.usecase.movie;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetVodHighlightItemsUseCase_Factory implements Factory<GetVodHighlightItemsUseCase> {
  /**
   * Source of the single-item use case that every built object receives; it is read only inside
   * get(), never at construction.
   */
  private final Provider<GetVodHighlightItemUseCase> getVodHighlightItemUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetVodHighlightItemsUseCase_Factory(
      Provider<GetVodHighlightItemUseCase> getVodHighlightItemUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.getVodHighlightItemUseCaseProvider = getVodHighlightItemUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetVodHighlightItemsUseCase get() {
    // Both providers are queried on each call rather than once up front, and newInstance always
    // calls the constructor, so every get() yields a new use case object.
    return newInstance(getVodHighlightItemUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static GetVodHighlightItemsUseCase_Factory create(
      Provider<GetVodHighlightItemUseCase> getVodHighlightItemUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetVodHighlightItemsUseCase_Factory(getVodHighlightItemUseCaseProvider, dispatcherProvider);
  }

  /**
   * Takes plain values instead of providers, so it can build the use case outside the provider
   * path; get() routes through it to keep construction in one place.
   */
  public static GetVodHighlightItemsUseCase newInstance(
      GetVodHighlightItemUseCase getVodHighlightItemUseCase, CoroutineDispatcher dispatcher) {
    return new GetVodHighlightItemsUseCase(getVodHighlightItemUseCase, dispatcher);
  }
}
