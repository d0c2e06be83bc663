/*
 * Creates GetUserPackageCheckPlanUseCase objects on demand: get asks the stored provider for a
 * PaymentRepository and hands it to newInstance, which calls the use case constructor.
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
public final class GetUserPackageCheckPlanUseCase_Factory implements Factory<GetUserPackageCheckPlanUseCase> {
  /**
   * The use case's only dependency. It is read once per get and never when the factory is built.
   */
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  public GetUserPackageCheckPlanUseCase_Factory(
      Provider<PaymentRepository> paymentRepositoryProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public GetUserPackageCheckPlanUseCase get() {
    return newInstance(paymentRepositoryProvider.get());
  }

  public static GetUserPackageCheckPlanUseCase_Factory create(
      Provider<PaymentRepository> paymentRepositoryProvider) {
    return new GetUserPackageCheckPlanUseCase_Factory(paymentRepositoryProvider);
  }

  /**
   * Usable without the factory when a repository is already at hand, and gives the same result get
   * would with that repository.
   */
  public static GetUserPackageCheckPlanUseCase newInstance(PaymentRepository paymentRepository) {
    return new GetUserPackageCheckPlanUseCase(paymentRepository);
  }
}
