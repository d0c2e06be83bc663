/*
 * Builds GetPackageUseCaseV2 objects from two providers, one for PaymentRepository and one for the
 * SharedPreferences type imported from the project's util package. Both are resolved on every get
 * and passed to the constructor in that order.
 */
package com.valrato.modules.domain.usecase.payment_v2;

import com.valrato.modules.data.repository.PaymentRepository;
import com.valrato.modules.util.fplay.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPackageUseCaseV2_Factory implements Factory<GetPackageUseCaseV2> {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  /**
   * Second dependency, read in get only after the repository provider.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public GetPackageUseCaseV2_Factory(Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public GetPackageUseCaseV2 get() {
    // The repository provider is queried before the preferences provider, so if the first throws,
    // the second is never called.
    return newInstance(paymentRepositoryProvider.get(), sharedPreferencesProvider.get());
  }

  public static GetPackageUseCaseV2_Factory create(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new GetPackageUseCaseV2_Factory(paymentRepositoryProvider, sharedPreferencesProvider);
  }

  /**
   * Argument order must match the constructor: repository first, preferences second. Because the
   * two types differ, swapping them would not compile.
   */
  public static GetPackageUseCaseV2 newInstance(PaymentRepository paymentRepository,
      SharedPreferences sharedPreferences) {
    return new GetPackageUseCaseV2(paymentRepository, sharedPreferences);
  }
}
