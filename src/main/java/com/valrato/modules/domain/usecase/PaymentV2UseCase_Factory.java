/*
 * Builds PaymentV2UseCase instances for Dagger from six providers, one for each constructor
 * argument. The component calls create once with the providers and keeps the factory. Each time a
 * PaymentV2UseCase is needed it calls get, which takes one value from every provider and hands
 * them to newInstance for the constructor call. newInstance can also be called directly by a
 * caller that already holds the six use cases. The factory caches nothing, so each get call yields
 * a new PaymentV2UseCase.
 */
package com.valrato.modules.domain.usecase;

import com.valrato.modules.domain.usecase.payment.BuyPackageUseCase;
import com.valrato.modules.domain.usecase.payment.GetPackagePlanUseCase;
import com.valrato.modules.domain.usecase.payment_v2.GetPackageDetailUseCase;
import com.valrato.modules.domain.usecase.payment_v2.GetPackageUseCaseV2;
import com.valrato.modules.domain.usecase.payment_v2.GetUserPackageProfileUseCase;
import com.valrato.modules.domain.usecase.payment_v2.RegisterPostPaidUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty scope and qualifier metadata mark this binding as unscoped and unqualified. The
 * suppressed warnings cover raw and unchecked Provider use and access to Kotlin internal members.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaymentV2UseCase_Factory implements Factory<PaymentV2UseCase> {
  private final Provider<GetPackageUseCaseV2> getPackageUseCaseV2Provider;

  private final Provider<GetUserPackageProfileUseCase> getUserPackageProfileUseCaseProvider;

  private final Provider<GetPackagePlanUseCase> getPackagePlanUseCaseProvider;

  private final Provider<GetPackageDetailUseCase> getPackageDetailUseCaseProvider;

  // Supplies the BuyPackageUseCase that get passes into the fifth constructor slot.
  private final Provider<BuyPackageUseCase> activeBoxNoContractUseCaseProvider;

  private final Provider<RegisterPostPaidUseCase> registerPostPaidUseCaseProvider;

  // The constructor only stores the providers. No dependency is resolved until get runs, so
  // creating the factory builds none of the six use cases.
  public PaymentV2UseCase_Factory(Provider<GetPackageUseCaseV2> getPackageUseCaseV2Provider,
      Provider<GetUserPackageProfileUseCase> getUserPackageProfileUseCaseProvider,
      Provider<GetPackagePlanUseCase> getPackagePlanUseCaseProvider,
      Provider<GetPackageDetailUseCase> getPackageDetailUseCaseProvider,
      Provider<BuyPackageUseCase> activeBoxNoContractUseCaseProvider,
      Provider<RegisterPostPaidUseCase> registerPostPaidUseCaseProvider) {
    this.getPackageUseCaseV2Provider = getPackageUseCaseV2Provider;
    this.getUserPackageProfileUseCaseProvider = getUserPackageProfileUseCaseProvider;
    this.getPackagePlanUseCaseProvider = getPackagePlanUseCaseProvider;
    this.getPackageDetailUseCaseProvider = getPackageDetailUseCaseProvider;
    this.activeBoxNoContractUseCaseProvider = activeBoxNoContractUseCaseProvider;
    this.registerPostPaidUseCaseProvider = registerPostPaidUseCaseProvider;
  }

  @Override
  public PaymentV2UseCase get() {
    // Java evaluates arguments left to right, so the providers are queried in declaration order.
    // If one provider throws, the providers after it are never asked and the constructor never
    // runs.
    return newInstance(getPackageUseCaseV2Provider.get(), getUserPackageProfileUseCaseProvider.get(), getPackagePlanUseCaseProvider.get(), getPackageDetailUseCaseProvider.get(), activeBoxNoContractUseCaseProvider.get(), registerPostPaidUseCaseProvider.get());
  }

  public static PaymentV2UseCase_Factory create(
      Provider<GetPackageUseCaseV2> getPackageUseCaseV2Provider,
      Provider<GetUserPackageProfileUseCase> getUserPackageProfileUseCaseProvider,
      Provider<GetPackagePlanUseCase> getPackagePlanUseCaseProvider,
      Provider<GetPackageDetailUseCase> getPackageDetailUseCaseProvider,
      Provider<BuyPackageUseCase> activeBoxNoContractUseCaseProvider,
      Provider<RegisterPostPaidUseCase> registerPostPaidUseCaseProvider) {
    // Equivalent to the constructor: it passes the six providers through unchanged and in the same
    // order.
    return new PaymentV2UseCase_Factory(getPackageUseCaseV2Provider, getUserPackageProfileUseCaseProvider, getPackagePlanUseCaseProvider, getPackageDetailUseCaseProvider, activeBoxNoContractUseCaseProvider, registerPostPaidUseCaseProvider);
  }

  public static PaymentV2UseCase newInstance(GetPackageUseCaseV2 getPackageUseCaseV2,
      GetUserPackageProfileUseCase getUserPackageProfileUseCase,
      GetPackagePlanUseCase getPackagePlanUseCase,
      GetPackageDetailUseCase getPackageDetailUseCase, BuyPackageUseCase activeBoxNoContractUseCase,
      RegisterPostPaidUseCase registerPostPaidUseCase) {
    // The argument order must match PaymentV2UseCase's constructor. The fifth parameter is named
    // activeBoxNoContractUseCase but has type BuyPackageUseCase.
    return new PaymentV2UseCase(getPackageUseCaseV2, getUserPackageProfileUseCase, getPackagePlanUseCase, getPackageDetailUseCase, activeBoxNoContractUseCase, registerPostPaidUseCase);
  }
}
