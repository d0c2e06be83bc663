/*
 * Builds FetchLicenseHandler objects from five providers: a Context, the project's
 * SharedPreferences, two license use cases and a DrmHelper. The graph gets the factory through
 * create(). Each get() then takes one value from every provider and passes them, in constructor
 * order, to newInstance(). The annotations record a Singleton scope and the ApplicationContext
 * qualifier. The factory itself keeps no handler, so any reuse of one instance has to come from
 * whatever holds this factory.
 */
package com.valrato.modules.tv.handler;

import android.content.Context;

import com.valrato.modules.domain.usecase.drm.GetInformationFetchLicenseUseCase;
import com.valrato.modules.domain.usecase.drm.PushInformationLicenseUseCase;
import com.valrato.modules.tv.util.DrmHelper;
import com.valrato.modules.util.fplay.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class FetchLicenseHandler_Factory implements Factory<FetchLicenseHandler> {
  /**
   * Each provider is final and set only in the constructor. None is asked for a value until get()
   * runs, and each get() asks every provider again.
   */
  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<GetInformationFetchLicenseUseCase> getInformationFetchLicenseUseCaseProvider;

  public final Provider<PushInformationLicenseUseCase> pushInformationLicenseUseCaseProvider;

  public final Provider<DrmHelper> drmHelperProvider;

  public FetchLicenseHandler_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GetInformationFetchLicenseUseCase> getInformationFetchLicenseUseCaseProvider,
      Provider<PushInformationLicenseUseCase> pushInformationLicenseUseCaseProvider,
      Provider<DrmHelper> drmHelperProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.getInformationFetchLicenseUseCaseProvider = getInformationFetchLicenseUseCaseProvider;
    this.pushInformationLicenseUseCaseProvider = pushInformationLicenseUseCaseProvider;
    this.drmHelperProvider = drmHelperProvider;
  }

  @Override
  public FetchLicenseHandler get() {
    // Providers are resolved left to right. If one throws, the later ones are never asked and no
    // handler is built. A null from a provider is passed on unchecked.
    return newInstance(contextProvider.get(), sharedPreferencesProvider.get(), getInformationFetchLicenseUseCaseProvider.get(), pushInformationLicenseUseCaseProvider.get(), drmHelperProvider.get());
  }

  /**
   * Only wraps the constructor. It keeps the argument order, so each provider must line up with
   * its matching field.
   */
  public static FetchLicenseHandler_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GetInformationFetchLicenseUseCase> getInformationFetchLicenseUseCaseProvider,
      Provider<PushInformationLicenseUseCase> pushInformationLicenseUseCaseProvider,
      Provider<DrmHelper> drmHelperProvider) {
    return new FetchLicenseHandler_Factory(contextProvider, sharedPreferencesProvider, getInformationFetchLicenseUseCaseProvider, pushInformationLicenseUseCaseProvider, drmHelperProvider);
  }

  /**
   * Calls the constructor directly with no provider lookup. Use it when the caller already holds
   * all five dependencies and wants no caching.
   */
  public static FetchLicenseHandler newInstance(Context context, SharedPreferences sharedPreferences,
      GetInformationFetchLicenseUseCase getInformationFetchLicenseUseCase,
      PushInformationLicenseUseCase pushInformationLicenseUseCase, DrmHelper drmHelper) {
    return new FetchLicenseHandler(context, sharedPreferences, getInformationFetchLicenseUseCase, pushInformationLicenseUseCase, drmHelper);
  }
}
