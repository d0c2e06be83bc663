/*
 * Builds GetConfigUseCase for Dagger's graph. The factory keeps a UtilsRepository provider, and
 * each get call reads it and constructs a new use case through newInstance.
 */
package com.valrato.modules.domain.usecase.util;

import com.valrato.modules.data.repository.UtilsRepository;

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
public final class GetConfigUseCase_Factory implements Factory<GetConfigUseCase> {
  // The provider is resolved lazily: the constructor fetches nothing, so creating the factory does
  // not create a repository.
  private final Provider<UtilsRepository> utilsRepositoryProvider;

  public GetConfigUseCase_Factory(Provider<UtilsRepository> utilsRepositoryProvider) {
    this.utilsRepositoryProvider = utilsRepositoryProvider;
  }

  // Nothing is cached here, so two get calls give two distinct use cases.
  @Override
  public GetConfigUseCase get() {
    return newInstance(utilsRepositoryProvider.get());
  }

  public static GetConfigUseCase_Factory create(
      Provider<UtilsRepository> utilsRepositoryProvider) {
    return new GetConfigUseCase_Factory(utilsRepositoryProvider);
  }

  public static GetConfigUseCase newInstance(UtilsRepository utilsRepository) {
    return new GetConfigUseCase(utilsRepository);
  }
}
