/*
 * Builds CategoryViewHolder instances from three providers. Callers obtain a factory through
 * create, and each call to get pulls a fresh SavedStateHandle, MoviesUseCase and UserUseCase from
 * the providers. It then hands them, in constructor order, to newInstance, which performs the
 * actual construction.
 */
package com.valrato.modules.tv.features.category;

import androidx.lifecycle.SavedStateHandle;

import com.valrato.modules.domain.usecase.MoviesUseCase;
import com.valrato.modules.domain.usecase.UserUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoryViewHolder_Factory implements Factory<CategoryViewHolder> {
  /**
   * The providers themselves are stored, not their values, so each get resolves the dependencies
   * anew at that moment.
   */
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<MoviesUseCase> moviesUseCaseProvider;

  public final Provider<UserUseCase> userUseCaseProvider;

  public CategoryViewHolder_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MoviesUseCase> moviesUseCaseProvider, Provider<UserUseCase> userUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.moviesUseCaseProvider = moviesUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public CategoryViewHolder get() {
    return newInstance(savedStateHandleProvider.get(), moviesUseCaseProvider.get(), userUseCaseProvider.get());
  }

  public static CategoryViewHolder_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MoviesUseCase> moviesUseCaseProvider, Provider<UserUseCase> userUseCaseProvider) {
    return new CategoryViewHolder_Factory(savedStateHandleProvider, moviesUseCaseProvider, userUseCaseProvider);
  }

  /**
   * newInstance is static, so a caller that already holds the three values can build the holder
   * without creating a factory.
   */
  public static CategoryViewHolder newInstance(SavedStateHandle savedStateHandle,
      MoviesUseCase moviesUseCase, UserUseCase userUseCase) {
    return new CategoryViewHolder(savedStateHandle, moviesUseCase, userUseCase);
  }
}
