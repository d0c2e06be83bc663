/*
 * Builds SearchViewModel instances for Dagger from a saved-state handle and a movies use case.
 * create stores the two providers. get takes a value from each provider on every call and passes
 * both to newInstance, which calls the constructor directly.
 */
package com.valrato.modules.tv.features.search;

import androidx.lifecycle.SavedStateHandle;

import com.valrato.modules.domain.usecase.MoviesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  public final Provider<SavedStateHandle> savedStateProvider;

  public final Provider<MoviesUseCase> moviesUseCaseProvider;

  public SearchViewModel_Factory(Provider<SavedStateHandle> savedStateProvider,
      Provider<MoviesUseCase> moviesUseCaseProvider) {
    this.savedStateProvider = savedStateProvider;
    this.moviesUseCaseProvider = moviesUseCaseProvider;
  }

  @Override
  public SearchViewModel get() {
    // Each call queries both providers again, so whether instances are shared between view models
    // depends on how those providers are scoped.
    return newInstance(savedStateProvider.get(), moviesUseCaseProvider.get());
  }

  public static SearchViewModel_Factory create(Provider<SavedStateHandle> savedStateProvider,
      Provider<MoviesUseCase> moviesUseCaseProvider) {
    return new SearchViewModel_Factory(savedStateProvider, moviesUseCaseProvider);
  }

  // Lets callers that already hold both dependencies build the view model without going through
  // providers.
  public static SearchViewModel newInstance(SavedStateHandle savedState,
      MoviesUseCase moviesUseCase) {
    return new SearchViewModel(savedState, moviesUseCase);
  }
}
