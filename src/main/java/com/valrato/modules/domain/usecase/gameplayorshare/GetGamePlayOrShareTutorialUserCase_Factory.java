/*
 * Builds GetGamePlayOrShareTutorialUserCase objects for Dagger. The graph passes in a Provider of
 * GamePlayOrShareRepository, and each get() asks that provider for a repository and hands it to
 * the use case constructor through newInstance.
 */
package com.valrato.modules.domain.usecase.gameplayorshare;

import com.valrato.modules.data.repository.GamePlayOrShareRepository;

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
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class GetGamePlayOrShareTutorialUserCase_Factory implements Factory<GetGamePlayOrShareTutorialUserCase> {
  private final Provider<GamePlayOrShareRepository> gamePlayOrShareRepositoryProvider;

  public GetGamePlayOrShareTutorialUserCase_Factory(
      Provider<GamePlayOrShareRepository> gamePlayOrShareRepositoryProvider) {
    this.gamePlayOrShareRepositoryProvider = gamePlayOrShareRepositoryProvider;
  }

  @Override
  public GetGamePlayOrShareTutorialUserCase get() {
    // A new use case is constructed on every call. This factory caches no instance, which fits the
    // empty ScopeMetadata.
    return newInstance(gamePlayOrShareRepositoryProvider.get());
  }

  // Static equivalent of the constructor: it returns a factory that holds the given provider and
  // does nothing else.
  public static GetGamePlayOrShareTutorialUserCase_Factory create(
      Provider<GamePlayOrShareRepository> gamePlayOrShareRepositoryProvider) {
    return new GetGamePlayOrShareTutorialUserCase_Factory(gamePlayOrShareRepositoryProvider);
  }

  // Static path for callers that already hold a repository; it skips the provider entirely.
  public static GetGamePlayOrShareTutorialUserCase newInstance(
      GamePlayOrShareRepository gamePlayOrShareRepository) {
    return new GetGamePlayOrShareTutorialUserCase(gamePlayOrShareRepository);
  }
}
