/*
 * Creates GetHighlightItemsUseCase from three other use cases and a dispatcher rather than from a
 * repository: GetHistoryUseCase, GetFollowUseCase and GetHighlightItemUseCase.
 * GetFollowUseCase_Factory and GetHighlightItemUseCase_Factory build the latter two, and both
 * depend on the movies repository. Resolving this use case therefore also depends on that
 * repository. The three use cases need no imports because they share this package.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class GetHighlightItemsUseCase_Factory implements Factory<GetHighlightItemsUseCase> {
  private final Provider<GetHistoryUseCase> getHistoryUseCaseProvider;

  private final Provider<GetFollowUseCase> getFollowUseCaseProvider;

  private final Provider<GetHighlightItemUseCase> getHighlightItemUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetHighlightItemsUseCase_Factory(
      Provider<GetHistoryUseCase> getHistoryUseCaseProvider,
      Provider<GetFollowUseCase> getFollowUseCaseProvider,
      Provider<GetHighlightItemUseCase> getHighlightItemUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.getHistoryUseCaseProvider = getHistoryUseCaseProvider;
    this.getFollowUseCaseProvider = getFollowUseCaseProvider;
    this.getHighlightItemUseCaseProvider = getHighlightItemUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetHighlightItemsUseCase get() {
    // Queries the history, follow, highlight item and dispatcher providers in that order, and
    // constructs a new use case every time.
    return newInstance(getHistoryUseCaseProvider.get(), getFollowUseCaseProvider.get(), getHighlightItemUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static GetHighlightItemsUseCase_Factory create(
      Provider<GetHistoryUseCase> getHistoryUseCaseProvider,
      Provider<GetFollowUseCase> getFollowUseCaseProvider,
      Provider<GetHighlightItemUseCase> getHighlightItemUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetHighlightItemsUseCase_Factory(getHistoryUseCaseProvider, getFollowUseCaseProvider, getHighlightItemUseCaseProvider, dispatcherProvider);
  }

  // Builds directly from already resolved use cases. The constructor receives them in this same
  // order.
  public static GetHighlightItemsUseCase newInstance(GetHistoryUseCase getHistoryUseCase,
      GetFollowUseCase getFollowUseCase, GetHighlightItemUseCase getHighlightItemUseCase,
      CoroutineDispatcher dispatcher) {
    return new GetHighlightItemsUseCase(getHistoryUseCase, getFollowUseCase, getHighlightItemUseCase, dispatcher);
  }
}
