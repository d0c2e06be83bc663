/*
 * Builds GetInforUseCase objects for Dagger using a single UtilsRepository provider. get reads
 * that provider and forwards the repository to newInstance, which calls the constructor.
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
public final class GetInforUseCase_Factory implements Factory<GetInforUseCase> {
  // This field is final and set once in the constructor; a null provider would fail only later,
  // when get calls it.
  private final Provider<UtilsRepository> utilsRepositoryProvider;

  public GetInforUseCase_Factory(Provider<UtilsRepository> utilsRepositoryProvider) {
    this.utilsRepositoryProvider = utilsRepositoryProvider;
  }

  @Override
  public GetInforUseCase get() {
    return newInstance(utilsRepositoryProvider.get());
  }

  public static GetInforUseCase_Factory create(
      Provider<UtilsRepository> utilsRepositoryProvider) {
    return new GetInforUseCase_Factory(utilsRepositoryProvider);
  }

  // Returns a new object every time; no instance is kept.
  public static GetInforUseCase newInstance(UtilsRepository utilsRepository) {
    return new GetInforUseCase(utilsRepository);
  }
}
