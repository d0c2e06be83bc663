/*
 * Supplies GetPackageDetailUseCase instances in the payment_v2 package. Each is built from a
 * PaymentRepository, the same type the other payment factories use, fetched through a provider on
 * each get.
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
public final class GetPackageDetailUseCase_Factory implements Factory<GetPackageDetailUseCase> {
  /**
   * A null provider here would surface only on the first get, as a NullPointerException.
   */
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  public GetPackageDetailUseCase_Factory(Provider<PaymentRepository> paymentRepositoryProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public GetPackageDetailUseCase get() {
    // No scope is declared, so callers that need one shared use case must cache it themselves.
    return newInstance(paymentRepositoryProvider.get());
  }

  public static GetPackageDetailUseCase_Factory create(
      Provider<PaymentRepository> paymentRepositoryProvider) {
    return new GetPackageDetailUseCase_Factory(paymentRepositoryProvider);
  }

  public static GetPackageDetailUseCase newInstance(PaymentRepository paymentRepository) {
    return new GetPackageDetailUseCase(paymentRepository);
  }
}
