/*
 * Supplies GetPreviewPackageUseCase instances built around a PaymentRepository taken from a
 * provider. Both get and the static newInstance end in the same constructor call.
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
public final class GetPreviewPackageUseCase_Factory implements Factory<GetPreviewPackageUseCase> {
  /**
   * The provider is stored, not resolved, at construction. A null provider is only noticed when
   * get calls it and throws NullPointerException.
   */
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  public GetPreviewPackageUseCase_Factory(Provider<PaymentRepository> paymentRepositoryProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public GetPreviewPackageUseCase get() {
    // Every call returns a new use case, because nothing here caches the result.
    return newInstance(paymentRepositoryProvider.get());
  }

  public static GetPreviewPackageUseCase_Factory create(
      Provider<PaymentRepository> paymentRepositoryProvider) {
    return new GetPreviewPackageUseCase_Factory(paymentRepositoryProvider);
  }

  public static GetPreviewPackageUseCase newInstance(PaymentRepository paymentRepository) {
    return new GetPreviewPackageUseCase(paymentRepository);
  }
}
