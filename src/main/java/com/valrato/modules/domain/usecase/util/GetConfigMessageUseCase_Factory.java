/*
 * Produces GetConfigMessageUseCase instances for Dagger. The factory holds one UtilsRepository
 * provider. get fetches a repository from it and passes it to newInstance, which invokes the use
 * case constructor, so each call yields a separate use case object.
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
public final class GetConfigMessageUseCase_Factory implements Factory<GetConfigMessageUseCase> {
  private final Provider<UtilsRepository> utilsRepositoryProvider;

  public GetConfigMessageUseCase_Factory(Provider<UtilsRepository> utilsRepositoryProvider) {
    this.utilsRepositoryProvider = utilsRepositoryProvider;
  }

  @Override
  public GetConfigMessageUseCase get() {
    return newInstance(utilsRepositoryProvider.get());
  }

  // This static entry point only stores the provider; nothing is read from it until get runs.
  public static GetConfigMessageUseCase_Factory create(
      Provider<UtilsRepository> utilsRepositoryProvider) {
    return new GetConfigMessageUseCase_Factory(utilsRepositoryProvider);
  }

  public static GetConfigMessageUseCase newInstance(UtilsRepository utilsRepository) {
    return new GetConfigMessageUseCase(utilsRepository);
  }
}
