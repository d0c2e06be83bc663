/*
 * Builds ResendOtpUseCase objects, each wrapping a PaymentRepository obtained from a provider when
 * get runs.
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
public final class ResendOtpUseCase_Factory implements Factory<ResendOtpUseCase> {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  public ResendOtpUseCase_Factory(Provider<PaymentRepository> paymentRepositoryProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public ResendOtpUseCase get() {
    // Returns a new use case per call. Whether these share a repository follows the provider's
    // binding, not this factory.
    return newInstance(paymentRepositoryProvider.get());
  }

  /**
   * Wraps a provider in a factory, for wiring that needs a Factory rather than the use case
   * itself.
   */
  public static ResendOtpUseCase_Factory create(
      Provider<PaymentRepository> paymentRepositoryProvider) {
    return new ResendOtpUseCase_Factory(paymentRepositoryProvider);
  }

  public static ResendOtpUseCase newInstance(PaymentRepository paymentRepository) {
    return new ResendOtpUseCase(paymentRepository);
  }
}
