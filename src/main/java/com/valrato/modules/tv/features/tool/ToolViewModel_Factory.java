/*
 * Builds ToolViewModel instances for the dependency graph: get() pulls one GameInfoUseCase from
 * the held provider and hands it to newInstance, which calls the view model constructor directly.
 */
package com.valrato.modules.tv.features.tool;

import com.valrato.modules.domain.usecase.util.GameInfoUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ToolViewModel_Factory implements Factory<ToolViewModel> {
  /**
   * Read on every get() call, so each view model built receives whatever use case the provider
   * returns at that moment.
   */
  public final Provider<GameInfoUseCase> gameInfoUseCaseProvider;

  public ToolViewModel_Factory(Provider<GameInfoUseCase> gameInfoUseCaseProvider) {
    this.gameInfoUseCaseProvider = gameInfoUseCaseProvider;
  }

  @Override
  public ToolViewModel get() {
    return newInstance(gameInfoUseCaseProvider.get());
  }

  /**
   * Static builder equal to the constructor; each call returns a new factory wrapping the given
   * provider.
   */
  public static ToolViewModel_Factory create(Provider<GameInfoUseCase> gameInfoUseCaseProvider) {
    return new ToolViewModel_Factory(gameInfoUseCaseProvider);
  }

  /**
   * Bypasses the provider so callers holding a use case can build the view model directly.
   */
  public static ToolViewModel newInstance(GameInfoUseCase gameInfoUseCase) {
    return new ToolViewModel(gameInfoUseCase);
  }
}
