/*
 * Supplies GetListCityUseCase instances to Dagger from a UtilsRepository provider. Each get call
 * reads the provider once and passes the repository through newInstance to the use case
 * constructor.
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
public final class GetListCityUseCase_Factory implements Factory<GetListCityUseCase> {
  // Only get reads this provider, so no repository is resolved until a use case is requested.
  private final Provider<UtilsRepository> utilsRepositoryProvider;

  public GetListCityUseCase_Factory(Provider<UtilsRepository> utilsRepositoryProvider) {
    this.utilsRepositoryProvider = utilsRepositoryProvider;
  }

  @Override
  public GetListCityUseCase get() {
    return newInstance(utilsRepositoryProvider.get());
  }

  // Equivalent to calling the factory constructor; it serves as a static entry point for wiring
  // code.
  public static GetListCityUseCase_Factory create(
      Provider<UtilsRepository> utilsRepositoryProvider) {
    return new GetListCityUseCase_Factory(utilsRepositoryProvider);
  }

  public static GetListCityUseCase newInstance(UtilsRepository utilsRepository) {
    return new GetListCityUseCase(utilsRepository);
  }
}
