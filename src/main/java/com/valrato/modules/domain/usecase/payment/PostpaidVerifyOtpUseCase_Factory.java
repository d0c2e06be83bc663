/*
 * Dagger factory for PostpaidVerifyOtpUseCase. It holds a provider of PaymentRepository. create
 * builds the factory, and get() resolves a repository and hands it to newInstance to construct the
 * use case.
 */
package com.valrato.modules.domain.usecase.payment;

import com.valrato.modules.data.repository.PaymentRepository;

import dagger.internal.Provider;

public final class PostpaidVerifyOtpUseCase_Factory implements Provider {
   private final Provider<PaymentRepository> paymentRepositoryProvider;

   public PostpaidVerifyOtpUseCase_Factory(Provider<PaymentRepository> paymentRepositoryProvider) {
      this.paymentRepositoryProvider = paymentRepositoryProvider;
   }

   public static PostpaidVerifyOtpUseCase_Factory create(Provider<PaymentRepository> paymentRepositoryProvider) {
      return new PostpaidVerifyOtpUseCase_Factory(paymentRepositoryProvider);
   }

   /**
    * This static path creates the use case from an existing repository, so no provider is needed.
    */
   public static PostpaidVerifyOtpUseCase newInstance(PaymentRepository paymentRepository) {
      return new PostpaidVerifyOtpUseCase(paymentRepository);
   }

   @Override
   public PostpaidVerifyOtpUseCase get() {
      // The factory caches nothing: every get() call fetches a repository and returns a separate
      // use case.
      return newInstance(this.paymentRepositoryProvider.get());
   }
}
