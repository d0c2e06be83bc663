/*
 * Builds the game_playorshare GameViewModel: get reads a SavedStateHandle and a
 * GamePlayOrShareUseCase from their providers and passes both, in that order, to newInstance, the
 * only place here where the constructor runs.
 */
package com.valrato.modules.tv.features.game_playorshare;

import androidx.lifecycle.SavedStateHandle;

import com.valrato.modules.domain.usecase.GamePlayOrShareUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GameViewModel_Factory implements Factory<GameViewModel> {
    /**
     * The handle comes from Hilt's view model component, so each GameViewModel receives the saved
     * state of its own owner.
     */
    public final Provider<SavedStateHandle> savedStateProvider;

    public final Provider<GamePlayOrShareUseCase> gamePlayOrShareUseCaseProvider;

    /**
     * Both providers are stored as given; the order savedState, then use case, must match create
     * and newInstance.
     */
    public GameViewModel_Factory(Provider<SavedStateHandle> savedStateProvider,
                                 Provider<GamePlayOrShareUseCase> gamePlayOrShareUseCaseProvider) {
        this.savedStateProvider = savedStateProvider;
        this.gamePlayOrShareUseCaseProvider = gamePlayOrShareUseCaseProvider;
    }

    @Override
    public GameViewModel get() {
        // Both providers are read again on each call; this factory caches nothing.
        return newInstance(savedStateProvider.get(), gamePlayOrShareUseCaseProvider.get());
    }

    public static GameViewModel_Factory create(Provider<SavedStateHandle> savedStateProvider,
                                               Provider<GamePlayOrShareUseCase> gamePlayOrShareUseCaseProvider) {
        return new GameViewModel_Factory(savedStateProvider, gamePlayOrShareUseCaseProvider);
    }

    public static GameViewModel newInstance(SavedStateHandle savedState,
                                            GamePlayOrShareUseCase gamePlayOrShareUseCase) {
        return new GameViewModel(savedState, gamePlayOrShareUseCase);
    }
}
