/*
 * Dagger factory that builds a CheckStatusVietQrUseCase from a PaymentRepository obtained through
 * a Provider. The provider is stored and is asked for a repository only when get() runs, so every
 * get() call constructs a fresh use case instance.
 */
package com.valrato.modules.domain.usecase.payment;

import dagger.internal.Factory;

import com.valrato.modules.data.repository.PaymentRepository;

import dagger.internal.Provider;

public final class CheckStatusVietQrUseCase_Factory implements Factory<CheckStatusVietQrUseCase> {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  public CheckStatusVietQrUseCase_Factory(Provider<PaymentRepository> paymentRepositoryProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public CheckStatusVietQrUseCase get() {
    // Resolves the repository at call time and passes it to newInstance, so direct construction
    // and provider-based construction share one code path.
    return newInstance(paymentRepositoryProvider.get());
  }

  public static CheckStatusVietQrUseCase_Factory create(
      Provider<PaymentRepository> paymentRepositoryProvider) {
    return new CheckStatusVietQrUseCase_Factory(paymentRepositoryProvider);
  }

  public static CheckStatusVietQrUseCase newInstance(PaymentRepository paymentRepository) {
    return new CheckStatusVietQrUseCase(paymentRepository);
  }
}
