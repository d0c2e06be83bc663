/*
 * Builds GetPackageUseCaseV2 for Dagger: get() takes a PaymentRepository from the stored provider
 * and passes it to newInstance, which calls the constructor.
 */
package com.valrato.modules.domain.usecase.payment;

import dagger.internal.Factory;

import com.valrato.modules.data.repository.PaymentRepository;

import dagger.internal.Provider;

public final class GetPackageUseCaseV2_Factory implements Factory<GetPackageUseCaseV2> {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  public GetPackageUseCaseV2_Factory(Provider<PaymentRepository> paymentRepositoryProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public GetPackageUseCaseV2 get() {
    // The repository is requested again on every call, so whether instances share one depends only
    // on the provider.
    return newInstance(paymentRepositoryProvider.get());
  }

  public static GetPackageUseCaseV2_Factory create(
      Provider<PaymentRepository> paymentRepositoryProvider) {
    return new GetPackageUseCaseV2_Factory(paymentRepositoryProvider);
  }

  /**
   * Lets callers that already hold a repository skip the provider.
   */
  public static GetPackageUseCaseV2 newInstance(PaymentRepository paymentRepository) {
    return new GetPackageUseCaseV2(paymentRepository);
  }
}
