/*
 * Supplies GetPackageUserUseCase objects from a PaymentRepository provider. The scope metadata
 * names no scope, so each get builds a fresh use case.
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
public final class GetPackageUserUseCase_Factory implements Factory<GetPackageUserUseCase> {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  public GetPackageUserUseCase_Factory(Provider<PaymentRepository> paymentRepositoryProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public GetPackageUserUseCase get() {
    // The repository is pulled only here, when get is called. Whether use cases share one
    // repository therefore depends on how that provider is bound.
    return newInstance(paymentRepositoryProvider.get());
  }

  public static GetPackageUserUseCase_Factory create(
      Provider<PaymentRepository> paymentRepositoryProvider) {
    return new GetPackageUserUseCase_Factory(paymentRepositoryProvider);
  }

  /**
   * Static path that needs no provider, for callers that already hold a repository.
   */
  public static GetPackageUserUseCase newInstance(PaymentRepository paymentRepository) {
    return new GetPackageUserUseCase(paymentRepository);
  }
}
