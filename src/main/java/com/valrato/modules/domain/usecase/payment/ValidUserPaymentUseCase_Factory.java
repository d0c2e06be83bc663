/*
 * Hands out ValidUserPaymentUseCase instances, each built with a PaymentRepository drawn from the
 * injected provider at the moment get is called.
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
public final class ValidUserPaymentUseCase_Factory implements Factory<ValidUserPaymentUseCase> {
  /**
   * Final, so the factory stays tied to one provider for its lifetime.
   */
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  public ValidUserPaymentUseCase_Factory(Provider<PaymentRepository> paymentRepositoryProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public ValidUserPaymentUseCase get() {
    // Delegates to newInstance, so both paths construct the use case the same way.
    return newInstance(paymentRepositoryProvider.get());
  }

  /**
   * Static alternative to the constructor, with the same effect.
   */
  public static ValidUserPaymentUseCase_Factory create(
      Provider<PaymentRepository> paymentRepositoryProvider) {
    return new ValidUserPaymentUseCase_Factory(paymentRepositoryProvider);
  }

  public static ValidUserPaymentUseCase newInstance(PaymentRepository paymentRepository) {
    return new ValidUserPaymentUseCase(paymentRepository);
  }
}
