/*
 * Constructs GameInfoUseCase for Dagger from two providers, one for UtilsRepository and one for a
 * CoroutineDispatcher. Each get call reads the repository first, then the dispatcher, and passes
 * both to newInstance in the constructor's parameter order. Nothing is kept between calls, so
 * every get returns a new use case.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GameInfoUseCase_Factory implements Factory<GameInfoUseCase> {
  private final Provider<UtilsRepository> utilsRepositoryProvider;

  // This dependency is typed only as CoroutineDispatcher with no qualifier recorded, so the graph
  // must hold exactly one unqualified dispatcher binding for it to resolve.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GameInfoUseCase_Factory(Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.utilsRepositoryProvider = utilsRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GameInfoUseCase get() {
    return newInstance(utilsRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GameInfoUseCase_Factory create(
      Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GameInfoUseCase_Factory(utilsRepositoryProvider, dispatcherProvider);
  }

  public static GameInfoUseCase newInstance(UtilsRepository utilsRepository,
      CoroutineDispatcher dispatcher) {
    return new GameInfoUseCase(utilsRepository, dispatcher);
  }
}
