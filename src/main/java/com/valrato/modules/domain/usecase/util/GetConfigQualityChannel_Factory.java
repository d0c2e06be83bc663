/*
 * Supplies GetConfigQualityChannel objects to Dagger from a UtilsRepository provider. get resolves
 * the repository at call time, and newInstance passes it to the constructor, so each get returns a
 * distinct object.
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
public final class GetConfigQualityChannel_Factory implements Factory<GetConfigQualityChannel> {
  private final Provider<UtilsRepository> utilsRepositoryProvider;

  public GetConfigQualityChannel_Factory(Provider<UtilsRepository> utilsRepositoryProvider) {
    this.utilsRepositoryProvider = utilsRepositoryProvider;
  }

  @Override
  public GetConfigQualityChannel get() {
    return newInstance(utilsRepositoryProvider.get());
  }

  public static GetConfigQualityChannel_Factory create(
      Provider<UtilsRepository> utilsRepositoryProvider) {
    return new GetConfigQualityChannel_Factory(utilsRepositoryProvider);
  }

  // Takes a repository directly instead of a provider, so code outside the graph can build the
  // object the same way get does.
  public static GetConfigQualityChannel newInstance(UtilsRepository utilsRepository) {
    return new GetConfigQualityChannel(utilsRepository);
  }
}
