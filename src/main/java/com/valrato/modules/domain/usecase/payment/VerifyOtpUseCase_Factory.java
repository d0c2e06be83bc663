/*
 * Makes VerifyOtpUseCase objects from a provided PaymentRepository. The factory keeps no state
 * beyond that provider, so it can serve any number of get calls.
 */
package com.valrato.modules.domain.usecase.payment;

import com.valrato.modules.data.repository.PaymentRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerifyOtpUseCase_Factory implements Factory<VerifyOtpUseCase> {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  public VerifyOtpUseCase_Factory(Provider<PaymentRepository> paymentRepositoryProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public VerifyOtpUseCase get() {
    // Resolves the repository again on each call and returns a new use case each time.
    return newInstance(paymentRepositoryProvider.get());
  }

  public static VerifyOtpUseCase_Factory create(
      Provider<PaymentRepository> paymentRepositoryProvider) {
    return new VerifyOtpUseCase_Factory(paymentRepositoryProvider);
  }

  /**
   * Builds the use case directly from a repository, bypassing the provider.
   */
  public static VerifyOtpUseCase newInstance(PaymentRepository paymentRepository) {
    return new VerifyOtpUseCase(paymentRepository);
  }
}
