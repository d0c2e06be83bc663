/*
 * Supplies CheckAccessContentMulticastUseCase instances to the injection graph, each wired to a
 * UtilsRepository taken from a stored provider. The graph builds one factory through create and
 * then calls get for each request. get defers to newInstance, which callers that already hold a
 * repository can also call directly.
 */
package com.valrato.modules.domain.usecase.drm;

import com.valrato.modules.data.repository.UtilsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CheckAccessContentMulticastUseCase_Factory implements Factory<CheckAccessContentMulticastUseCase> {
  private final Provider<UtilsRepository> utilsRepositoryProvider;

  public CheckAccessContentMulticastUseCase_Factory(
      Provider<UtilsRepository> utilsRepositoryProvider) {
    this.utilsRepositoryProvider = utilsRepositoryProvider;
  }

  @Override
  public CheckAccessContentMulticastUseCase get() {
    // The repository is fetched here rather than in the constructor, so every call to get yields a
    // new use case.
    return newInstance(utilsRepositoryProvider.get());
  }

  public static CheckAccessContentMulticastUseCase_Factory create(
      Provider<UtilsRepository> utilsRepositoryProvider) {
    return new CheckAccessContentMulticastUseCase_Factory(utilsRepositoryProvider);
  }

  public static CheckAccessContentMulticastUseCase newInstance(UtilsRepository utilsRepository) {
    return new CheckAccessContentMulticastUseCase(utilsRepository);
  }
}
