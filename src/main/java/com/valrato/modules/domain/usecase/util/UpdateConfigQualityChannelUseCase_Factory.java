/*
 * Supplies UpdateConfigQualityChannelUseCase objects to Dagger from one UtilsRepository provider,
 * kept unresolved in a final field until get() is called.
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
public final class UpdateConfigQualityChannelUseCase_Factory implements Factory<UpdateConfigQualityChannelUseCase> {
  private final Provider<UtilsRepository> utilsRepositoryProvider;

  public UpdateConfigQualityChannelUseCase_Factory(
      Provider<UtilsRepository> utilsRepositoryProvider) {
    this.utilsRepositoryProvider = utilsRepositoryProvider;
  }

  @Override
  public UpdateConfigQualityChannelUseCase get() {
    // Reads the provider at request time and wraps its repository in a new use case, so building
    // this factory never triggers the repository binding.
    return newInstance(utilsRepositoryProvider.get());
  }

  public static UpdateConfigQualityChannelUseCase_Factory create(
      Provider<UtilsRepository> utilsRepositoryProvider) {
    return new UpdateConfigQualityChannelUseCase_Factory(utilsRepositoryProvider);
  }

  /**
   * Direct construction from an existing repository, also used by get().
   */
  public static UpdateConfigQualityChannelUseCase newInstance(UtilsRepository utilsRepository) {
    return new UpdateConfigQualityChannelUseCase(utilsRepository);
  }
}
