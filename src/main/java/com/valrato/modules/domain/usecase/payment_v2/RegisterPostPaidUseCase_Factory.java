/*
 * Produces RegisterPostPaidUseCase objects for the payment_v2 package, creating a new one with a
 * newly requested PaymentRepository each time get is called.
 */
package com.valrato.modules.domain.usecase.payment_v2;

import com.valrato.modules.data.repository.PaymentRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegisterPostPaidUseCase_Factory implements Factory<RegisterPostPaidUseCase> {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  public RegisterPostPaidUseCase_Factory(Provider<PaymentRepository> paymentRepositoryProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public RegisterPostPaidUseCase get() {
    // Nothing is cached, so two calls give two distinct use case objects.
    return newInstance(paymentRepositoryProvider.get());
  }

  public static RegisterPostPaidUseCase_Factory create(
      Provider<PaymentRepository> paymentRepositoryProvider) {
    // Callers supply the provider, and the factory holds it unchanged.
    return new RegisterPostPaidUseCase_Factory(paymentRepositoryProvider);
  }

  public static RegisterPostPaidUseCase newInstance(PaymentRepository paymentRepository) {
    return new RegisterPostPaidUseCase(paymentRepository);
  }
}
