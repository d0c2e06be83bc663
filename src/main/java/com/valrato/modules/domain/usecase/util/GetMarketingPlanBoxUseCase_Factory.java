/*
 * Builds GetMarketingPlanBoxUseCase instances for Dagger's Factory contract from a repository
 * provider and a SharedPreferences provider. The constructor or create stores the two providers,
 * get pulls one value from each, and newInstance passes them straight into the use case
 * constructor.
 */
package com.valrato.modules.domain.usecase.util;

import com.valrato.modules.data.repository.UtilsRepository;
import com.valrato.modules.util.fplay.SharedPreferences;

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
    "rawtypes"
})
public final class GetMarketingPlanBoxUseCase_Factory implements Factory<GetMarketingPlanBoxUseCase> {
  // Source of the repository. It is queried on every get call, so whatever it hands back at that
  // moment is what the new use case holds.
  private final Provider<UtilsRepository> utilsRepositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public GetMarketingPlanBoxUseCase_Factory(Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.utilsRepositoryProvider = utilsRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public GetMarketingPlanBoxUseCase get() {
    // Java evaluates arguments left to right, so the repository provider is asked before the
    // preferences provider. Each call builds a new use case; nothing is cached in this factory.
    return newInstance(utilsRepositoryProvider.get(), sharedPreferencesProvider.get());
  }

  public static GetMarketingPlanBoxUseCase_Factory create(
      Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new GetMarketingPlanBoxUseCase_Factory(utilsRepositoryProvider, sharedPreferencesProvider);
  }

  public static GetMarketingPlanBoxUseCase newInstance(UtilsRepository utilsRepository,
      SharedPreferences sharedPreferences) {
    return new GetMarketingPlanBoxUseCase(utilsRepository, sharedPreferences);
  }
}
