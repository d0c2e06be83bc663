/*
 * Builds GameViewModel instances for Dagger: get pulls a GameInfoUseCase from the stored provider
 * on every call and hands it to newInstance, the only place here where the constructor runs.
 */
package com.valrato.modules.tv.features.game;

import com.valrato.modules.domain.usecase.util.GameInfoUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GameViewModel_Factory implements Factory<GameViewModel> {
  public final Provider<GameInfoUseCase> gameInfoUseCaseProvider;

  public GameViewModel_Factory(Provider<GameInfoUseCase> gameInfoUseCaseProvider) {
    this.gameInfoUseCaseProvider = gameInfoUseCaseProvider;
  }

  @Override
  public GameViewModel get() {
    // The provider is asked again on each call, so whether two view models share one use case
    // depends on how that provider is scoped.
    return newInstance(gameInfoUseCaseProvider.get());
  }

  public static GameViewModel_Factory create(Provider<GameInfoUseCase> gameInfoUseCaseProvider) {
    return new GameViewModel_Factory(gameInfoUseCaseProvider);
  }

  public static GameViewModel newInstance(GameInfoUseCase gameInfoUseCase) {
    return new GameViewModel(gameInfoUseCase);
  }
}
