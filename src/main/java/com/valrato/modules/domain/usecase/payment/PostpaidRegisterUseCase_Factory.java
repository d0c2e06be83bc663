/*
 * Produces PostpaidRegisterUseCase instances from a PaymentRepository provider. Nothing is cached,
 * so each get returns a distinct object.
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
public final class PostpaidRegisterUseCase_Factory implements Factory<PostpaidRegisterUseCase> {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  /**
   * Stores the provider as given, so any lookup or failure in it is deferred to get.
   */
  public PostpaidRegisterUseCase_Factory(Provider<PaymentRepository> paymentRepositoryProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public PostpaidRegisterUseCase get() {
    // The provider lookup comes first, then construction, so an exception from the provider means
    // no use case is built.
    return newInstance(paymentRepositoryProvider.get());
  }

  public static PostpaidRegisterUseCase_Factory create(
      Provider<PaymentRepository> paymentRepositoryProvider) {
    return new PostpaidRegisterUseCase_Factory(paymentRepositoryProvider);
  }

  public static PostpaidRegisterUseCase newInstance(PaymentRepository paymentRepository) {
    return new PostpaidRegisterUseCase(paymentRepository);
  }
}
