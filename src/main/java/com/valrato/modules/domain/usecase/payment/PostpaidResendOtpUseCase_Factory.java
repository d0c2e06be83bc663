/*
 * Supplies PostpaidResendOtpUseCase instances to Dagger. The factory keeps a PaymentRepository
 * provider, and get() obtains a repository from it and constructs the use case through the static
 * newInstance.
 */
package com.valrato.modules.domain.usecase.payment;

import com.valrato.modules.data.repository.PaymentRepository;

import dagger.internal.Provider;

public final class PostpaidResendOtpUseCase_Factory implements Provider {
   private final Provider<PaymentRepository> paymentRepositoryProvider;

   public PostpaidResendOtpUseCase_Factory(Provider<PaymentRepository> paymentRepositoryProvider) {
      this.paymentRepositoryProvider = paymentRepositoryProvider;
   }

   public static PostpaidResendOtpUseCase_Factory create(Provider<PaymentRepository> paymentRepositoryProvider) {
      return new PostpaidResendOtpUseCase_Factory(paymentRepositoryProvider);
   }

   /**
    * This constructs the use case from a repository given by the caller, without involving the
    * provider.
    */
   public static PostpaidResendOtpUseCase newInstance(PaymentRepository paymentRepository) {
      return new PostpaidResendOtpUseCase(paymentRepository);
   }

   @Override
   public PostpaidResendOtpUseCase get() {
      // A new use case is returned per call, each one built from whatever repository the provider
      // gives at that moment.
      return newInstance(this.paymentRepositoryProvider.get());
   }
}
