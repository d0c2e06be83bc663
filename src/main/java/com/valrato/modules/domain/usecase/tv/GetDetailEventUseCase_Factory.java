/*
 * Builds GetDetailEventUseCase objects. create wraps a TvRepository provider and a
 * SharedPreferences provider, and each get call resolves both and passes them to newInstance,
 * which calls the use case constructor.
 */
package com.valrato.modules.domain.usecase.tv;

import com.valrato.modules.data.repository.TvRepository;
import com.valrato.modules.util.fplay.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetDetailEventUseCase_Factory implements Factory<GetDetailEventUseCase> {
  // Stored without a check, so a null provider only fails, with a NullPointerException, once get
  // runs.
  private final Provider<TvRepository> tvRepositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public GetDetailEventUseCase_Factory(Provider<TvRepository> tvRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.tvRepositoryProvider = tvRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  // Each call queries both providers again and constructs a new use case, so whether use cases
  // share a repository or preferences object depends on the providers.
  @Override
  public GetDetailEventUseCase get() {
    return newInstance(tvRepositoryProvider.get(), sharedPreferencesProvider.get());
  }

  public static GetDetailEventUseCase_Factory create(
      Provider<TvRepository> tvRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new GetDetailEventUseCase_Factory(tvRepositoryProvider, sharedPreferencesProvider);
  }

  public static GetDetailEventUseCase newInstance(TvRepository tvRepository,
      SharedPreferences sharedPreferences) {
    return new GetDetailEventUseCase(tvRepository, sharedPreferences);
  }
}
