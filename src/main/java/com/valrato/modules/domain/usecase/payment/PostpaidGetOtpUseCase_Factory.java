/*
 * Builds a PostpaidGetOtpUseCase from a PaymentRepository supplied by a Dagger provider. create
 * wraps a repository provider, and get() asks that provider for a repository and passes it to
 * newInstance.
 */
package com.valrato.modules.domain.usecase.payment;

import com.valrato.modules.data.repository.PaymentRepository;

import dagger.internal.Provider;

public final class PostpaidGetOtpUseCase_Factory implements Provider {
   private final Provider<PaymentRepository> paymentRepositoryProvider;

   public PostpaidGetOtpUseCase_Factory(Provider<PaymentRepository> paymentRepositoryProvider) {
      this.paymentRepositoryProvider = paymentRepositoryProvider;
   }

   public static PostpaidGetOtpUseCase_Factory create(Provider<PaymentRepository> paymentRepositoryProvider) {
      return new PostpaidGetOtpUseCase_Factory(paymentRepositoryProvider);
   }

   /**
    * This builds the use case directly from a repository, with no provider, for callers that
    * already hold one.
    */
   public static PostpaidGetOtpUseCase newInstance(PaymentRepository paymentRepository) {
      return new PostpaidGetOtpUseCase(paymentRepository);
   }

   @Override
   public PostpaidGetOtpUseCase get() {
      // Each call builds a new use case, and the provider is asked again each time.
      return newInstance(this.paymentRepositoryProvider.get());
   }
}
