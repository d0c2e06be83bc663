/*
 * Provides GetUserPackageProfileUseCase instances, each built around a PaymentRepository that get
 * pulls from the stored provider just before calling the constructor.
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
public final class GetUserPackageProfileUseCase_Factory implements Factory<GetUserPackageProfileUseCase> {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  /**
   * Keeps only the provider, so constructing the factory triggers no repository lookup.
   */
  public GetUserPackageProfileUseCase_Factory(
      Provider<PaymentRepository> paymentRepositoryProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public GetUserPackageProfileUseCase get() {
    return newInstance(paymentRepositoryProvider.get());
  }

  public static GetUserPackageProfileUseCase_Factory create(
      Provider<PaymentRepository> paymentRepositoryProvider) {
    return new GetUserPackageProfileUseCase_Factory(paymentRepositoryProvider);
  }

  /**
   * Shared by get and by outside callers, so both routes yield equivalent use cases for the same
   * repository.
   */
  public static GetUserPackageProfileUseCase newInstance(PaymentRepository paymentRepository) {
    return new GetUserPackageProfileUseCase(paymentRepository);
  }
}
