/*
 * Builds a PaymentUseCase by taking one instance from each of 41 dependency providers and passing
 * them, in a fixed positional order, to its constructor. The static create method wraps the
 * providers in a factory object. The dependency graph then calls get, which resolves every
 * provider and hands the results to newInstance, the only place the PaymentUseCase constructor is
 * invoked. The providers are stored once and never reassigned, so the factory holds no mutable
 * state of its own. Position is the whole contract: the fields, both constructor-style parameter
 * lists, the get call and newInstance all list the dependencies in the same sequence.
 */
package com.valrato.modules.domain.usecase;

import com.valrato.modules.domain.usecase.payment.AgreementUseCase;
import com.valrato.modules.domain.usecase.payment.BuyPackageBuyAirpayUseCase;
import com.valrato.modules.domain.usecase.payment.BuyPackageBuyMomoUseCase;
import com.valrato.modules.domain.usecase.payment.BuyPackageByApplePayUseCase;
import com.valrato.modules.domain.usecase.payment.BuyPackageByCardUseCase;
import com.valrato.modules.domain.usecase.payment.BuyPackageByDcbUseCase;
import com.valrato.modules.domain.usecase.payment.BuyPackageByFPTPayUseCase;
import com.valrato.modules.domain.usecase.payment.BuyPackageByFoxPayUseCase;
import com.valrato.modules.domain.usecase.payment.BuyPackageByFoxPayUseCaseV2;
import com.valrato.modules.domain.usecase.payment.BuyPackageByGrabPayUseCase;
import com.valrato.modules.domain.usecase.payment.BuyPackageByOnePayCreditUseCase;
import com.valrato.modules.domain.usecase.payment.BuyPackageByOnePayCreditV2UseCase;
import com.valrato.modules.domain.usecase.payment.BuyPackageBySmsConsumptionUseCase;
import com.valrato.modules.domain.usecase.payment.BuyPackageByVietQrUseCase;
import com.valrato.modules.domain.usecase.payment.BuyPackageByViettelPayUseCase;
import com.valrato.modules.domain.usecase.payment.BuyPackageByVnPayUseCase;
import com.valrato.modules.domain.usecase.payment.BuyPackageByZaloPayUseCase;
import com.valrato.modules.domain.usecase.payment.BuyPackageUseCase;
import com.valrato.modules.domain.usecase.payment.CheckCouponUseCase;
import com.valrato.modules.domain.usecase.payment.CheckPromotionCodeUseCase;
import com.valrato.modules.domain.usecase.payment.CheckPromotionUseCase;
import com.valrato.modules.domain.usecase.payment.CheckStatusAirPayUseCase;
import com.valrato.modules.domain.usecase.payment.CheckStatusFoxPayPartnerUseCase;
import com.valrato.modules.domain.usecase.payment.CheckStatusGrabPayUseCase;
import com.valrato.modules.domain.usecase.payment.CheckStatusMomoUseCase;
import com.valrato.modules.domain.usecase.payment.CheckStatusViettelPayUseCase;
import com.valrato.modules.domain.usecase.payment.CheckStatusVnPayUseCase;
import com.valrato.modules.domain.usecase.payment.CheckStatusZaloPayUseCase;
import com.valrato.modules.domain.usecase.payment.ConfirmOtpByDcbUseCase;
import com.valrato.modules.domain.usecase.payment.CreateOtpByDcbUseCase;
import com.valrato.modules.domain.usecase.payment.GetCardProviderUseCase;
import com.valrato.modules.domain.usecase.payment.GetOtpUseCase;
import com.valrato.modules.domain.usecase.payment.GetPackageHistoryUseCase;
import com.valrato.modules.domain.usecase.payment.GetPackagePlanUseCase;
import com.valrato.modules.domain.usecase.payment.GetPackageUseCase;
import com.valrato.modules.domain.usecase.payment.GetPackageUserUseCase;
import com.valrato.modules.domain.usecase.payment.GetPackageUserUseCaseV3;
import com.valrato.modules.domain.usecase.payment.GetPreviewPackageUseCase;
import com.valrato.modules.domain.usecase.payment.PostpaidRegisterUseCase;
import com.valrato.modules.domain.usecase.payment.ResendOtpUseCase;
import com.valrato.modules.domain.usecase.payment.VerifyOtpUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Both metadata annotations are empty here, so they record no scope annotation on PaymentUseCase
 * and no qualifier on any of its constructor parameters. Dagger reads them when it assembles the
 * graph. The suppressed warnings cover casts, raw types and deprecated types that may appear among
 * the 41 dependency types.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class PaymentUseCase_Factory implements Factory<PaymentUseCase> {
  // Slot 1 of 41. Each Provider field is final and is read only inside get, never at construction.
  // A factory can therefore be created before any of its dependencies has been built, and a
  // dependency is built only when a PaymentUseCase is requested.
  private final Provider<GetPackageUseCase> getPackageUseCaseProvider;

  // Slot 2. GetPackageUserUseCase and GetPackageUserUseCaseV3 are distinct types held in separate
  // slots, so the graph must be able to supply both, even if PaymentUseCase uses only one of them
  // on a given path.
  private final Provider<GetPackageUserUseCase> getPackageUserUseCaseProvider;

  private final Provider<GetPackageUserUseCaseV3> getPackageUserUseCaseV3Provider;

  // Slot 4. Like every field here, it is passed through unchanged; the factory never inspects or
  // wraps what the provider returns.
  private final Provider<GetPackageHistoryUseCase> getPackageHistoryUseCaseProvider;

  // Slots 5 to 8 cover promotion, plan, coupon and promotion-code lookups. The factory treats them
  // like any other slot: one get call each per PaymentUseCase.
  private final Provider<CheckPromotionUseCase> checkPromotionUseCaseProvider;

  private final Provider<GetPackagePlanUseCase> getPackagePlanUseCaseProvider;

  // The field name reads checkCouponUserCaseProvider, while newInstance names the matching
  // parameter checkCouponUseCase. They are linked only by position (slot 7), so renaming either
  // side has no runtime effect as long as the order is kept.
  private final Provider<CheckCouponUseCase> checkCouponUserCaseProvider;

  private final Provider<CheckPromotionCodeUseCase> checkPromotionCodeUseCaseProvider;

  // Slot 9 holds the first OnePay credit variant; the V2 variant has its own slot at position 35.
  // Both are resolved on every get call.
  private final Provider<BuyPackageByOnePayCreditUseCase> buyPackageByOnePayCreditUseCaseProvider;

  // Slots 10 to 21 alternate a buy provider with its check-status provider for each payment
  // channel. The pairing exists only in naming and adjacency; the factory does not link a buy use
  // case to its status checker.
  private final Provider<BuyPackageBuyMomoUseCase> buyPackageBuyMomoUseCaseProvider;

  private final Provider<CheckStatusMomoUseCase> checkStatusMomoUseCaseProvider;

  // Slot 12. The type name spells Airpay, while the status type in slot 13 spells AirPay. Each is
  // matched by its exact type, not by its name.
  private final Provider<BuyPackageBuyAirpayUseCase> buyPackageBuyAirpayUseCaseProvider;

  private final Provider<CheckStatusAirPayUseCase> checkStatusAirPayUseCaseProvider;

  private final Provider<BuyPackageByViettelPayUseCase> buyPackageByViettelPayUseCaseProvider;

  private final Provider<CheckStatusViettelPayUseCase> checkStatusViettelPayUseCaseProvider;

  private final Provider<BuyPackageByVnPayUseCase> buyPackageByVnPayUseCaseProvider;

  private final Provider<CheckStatusVnPayUseCase> checkStatusVnPayUseCaseProvider;

  // Slots 18 and 19 follow the same buy-then-status pattern as the other channels.
  private final Provider<BuyPackageByGrabPayUseCase> buyPackageByGrabPayUseCaseProvider;

  private final Provider<CheckStatusGrabPayUseCase> checkStatusGrabPayUseCaseProvider;

  private final Provider<BuyPackageByZaloPayUseCase> buyPackageByZaloPayUseCaseProvider;

  private final Provider<CheckStatusZaloPayUseCase> checkStatusZaloPayUseCaseProvider;

  // Slot 22 holds the first FoxPay variant. The V2 variant sits at slot 36, and a separate FoxPay
  // partner status checker sits at slot 39, so three FoxPay-related dependencies are resolved
  // independently.
  private final Provider<BuyPackageByFoxPayUseCase> buyPackageByFoxPayUseCaseProvider;

  // Slots 23 to 25 are the DCB purchase, OTP creation and OTP confirmation use cases. This factory
  // imposes no order among them beyond resolving each once per get call, in slot order.
  private final Provider<BuyPackageByDcbUseCase> buyPackageByDcbUseCaseProvider;

  private final Provider<CreateOtpByDcbUseCase> createOtpByDcbUseCaseProvider;

  private final Provider<ConfirmOtpByDcbUseCase> confirmOtpByDcbUseCaseProvider;

  // Slot 26 holds the generic BuyPackageUseCase, separate from the channel-specific buy use cases
  // around it.
  private final Provider<BuyPackageUseCase> buyPackageUseCaseProvider;

  // Slots 27 and 28 pair a card-provider lookup with card purchase. Like the rest, they are
  // resolved at get time.
  private final Provider<GetCardProviderUseCase> getCardProviderUseCaseProvider;

  private final Provider<BuyPackageByCardUseCase> buyPackageByCardUseCaseProvider;

  // Slot 29. From here to slot 34, the providers cover SMS purchase, agreement, the OTP
  // get/resend/verify trio and postpaid registration.
  private final Provider<BuyPackageBySmsConsumptionUseCase> buyPackageBySmsConsumptionUseCaseProvider;

  private final Provider<AgreementUseCase> agreementUseCaseProvider;

  // Slots 31 to 33 are three distinct OTP use cases, separate from the DCB OTP pair in slots 24
  // and 25.
  private final Provider<GetOtpUseCase> getOtpUseCaseProvider;

  private final Provider<ResendOtpUseCase> resendOtpUseCaseProvider;

  private final Provider<VerifyOtpUseCase> verifyOtpUseCaseProvider;

  private final Provider<PostpaidRegisterUseCase> postpaidRegisterUseCaseProvider;

  // Slot 35. The field drops the BuyPackageBy prefix that its type carries. Only the type and the
  // position matter to the graph.
  private final Provider<BuyPackageByOnePayCreditV2UseCase> onePayCreditV2UseCaseProvider;

  // Slot 36. Because both FoxPay variants are constructor inputs, removing either binding from the
  // graph breaks construction of PaymentUseCase as a whole, not just one payment path.
  private final Provider<BuyPackageByFoxPayUseCaseV2> foxPayUseCaseV2Provider;

  // Slot 37 holds the package preview use case, then VietQR purchase at slot 38.
  private final Provider<GetPreviewPackageUseCase> getPreviewPackageUseCaseProvider;

  private final Provider<BuyPackageByVietQrUseCase> buyPackageByVietQrUseCaseProvider;

  private final Provider<CheckStatusFoxPayPartnerUseCase> checkStatusFoxPayPartnerUseCaseProvider;

  // Slots 40 and 41 are the last two positions. Any new dependency of PaymentUseCase has to be
  // added at its matching position in every parameter list and argument list in this class, not
  // just appended where convenient.
  private final Provider<BuyPackageByApplePayUseCase> buyPackageByApplePayUseCaseProvider;

  private final Provider<BuyPackageByFPTPayUseCase> buyPackageByFPTPayUseCaseProvider;

  // Stores the 41 providers without calling any of them and without null checks. A null provider
  // therefore surfaces as a NullPointerException only later, when get dereferences it.
  public PaymentUseCase_Factory(Provider<GetPackageUseCase> getPackageUseCaseProvider,
      Provider<GetPackageUserUseCase> getPackageUserUseCaseProvider,
      Provider<GetPackageUserUseCaseV3> getPackageUserUseCaseV3Provider,
      Provider<GetPackageHistoryUseCase> getPackageHistoryUseCaseProvider,
      Provider<CheckPromotionUseCase> checkPromotionUseCaseProvider,
      Provider<GetPackagePlanUseCase> getPackagePlanUseCaseProvider,
      Provider<CheckCouponUseCase> checkCouponUserCaseProvider,
      Provider<CheckPromotionCodeUseCase> checkPromotionCodeUseCaseProvider,
      Provider<BuyPackageByOnePayCreditUseCase> buyPackageByOnePayCreditUseCaseProvider,
      Provider<BuyPackageBuyMomoUseCase> buyPackageBuyMomoUseCaseProvider,
      Provider<CheckStatusMomoUseCase> checkStatusMomoUseCaseProvider,
      Provider<BuyPackageBuyAirpayUseCase> buyPackageBuyAirpayUseCaseProvider,
      Provider<CheckStatusAirPayUseCase> checkStatusAirPayUseCaseProvider,
      Provider<BuyPackageByViettelPayUseCase> buyPackageByViettelPayUseCaseProvider,
      Provider<CheckStatusViettelPayUseCase> checkStatusViettelPayUseCaseProvider,
      Provider<BuyPackageByVnPayUseCase> buyPackageByVnPayUseCaseProvider,
      Provider<CheckStatusVnPayUseCase> checkStatusVnPayUseCaseProvider,
      Provider<BuyPackageByGrabPayUseCase> buyPackageByGrabPayUseCaseProvider,
      Provider<CheckStatusGrabPayUseCase> checkStatusGrabPayUseCaseProvider,
      Provider<BuyPackageByZaloPayUseCase> buyPackageByZaloPayUseCaseProvider,
      Provider<CheckStatusZaloPayUseCase> checkStatusZaloPayUseCaseProvider,
      Provider<BuyPackageByFoxPayUseCase> buyPackageByFoxPayUseCaseProvider,
      Provider<BuyPackageByDcbUseCase> buyPackageByDcbUseCaseProvider,
      Provider<CreateOtpByDcbUseCase> createOtpByDcbUseCaseProvider,
      Provider<ConfirmOtpByDcbUseCase> confirmOtpByDcbUseCaseProvider,
      Provider<BuyPackageUseCase> buyPackageUseCaseProvider,
      Provider<GetCardProviderUseCase> getCardProviderUseCaseProvider,
      Provider<BuyPackageByCardUseCase> buyPackageByCardUseCaseProvider,
      Provider<BuyPackageBySmsConsumptionUseCase> buyPackageBySmsConsumptionUseCaseProvider,
      Provider<AgreementUseCase> agreementUseCaseProvider,
      Provider<GetOtpUseCase> getOtpUseCaseProvider,
      Provider<ResendOtpUseCase> resendOtpUseCaseProvider,
      Provider<VerifyOtpUseCase> verifyOtpUseCaseProvider,
      Provider<PostpaidRegisterUseCase> postpaidRegisterUseCaseProvider,
      Provider<BuyPackageByOnePayCreditV2UseCase> onePayCreditV2UseCaseProvider,
      Provider<BuyPackageByFoxPayUseCaseV2> foxPayUseCaseV2Provider,
      Provider<GetPreviewPackageUseCase> getPreviewPackageUseCaseProvider,
      Provider<BuyPackageByVietQrUseCase> buyPackageByVietQrUseCaseProvider,
      Provider<CheckStatusFoxPayPartnerUseCase> checkStatusFoxPayPartnerUseCaseProvider,
      Provider<BuyPackageByApplePayUseCase> buyPackageByApplePayUseCaseProvider,
      Provider<BuyPackageByFPTPayUseCase> buyPackageByFPTPayUseCaseProvider) {
    // The assignments are independent of one another, so their order has no effect. Only the
    // parameter order has to match create and the field-to-slot mapping used in get.
    this.getPackageUseCaseProvider = getPackageUseCaseProvider;
    this.getPackageUserUseCaseProvider = getPackageUserUseCaseProvider;
    this.getPackageUserUseCaseV3Provider = getPackageUserUseCaseV3Provider;
    this.getPackageHistoryUseCaseProvider = getPackageHistoryUseCaseProvider;
    this.checkPromotionUseCaseProvider = checkPromotionUseCaseProvider;
    this.getPackagePlanUseCaseProvider = getPackagePlanUseCaseProvider;
    this.checkCouponUserCaseProvider = checkCouponUserCaseProvider;
    this.checkPromotionCodeUseCaseProvider = checkPromotionCodeUseCaseProvider;
    this.buyPackageByOnePayCreditUseCaseProvider = buyPackageByOnePayCreditUseCaseProvider;
    this.buyPackageBuyMomoUseCaseProvider = buyPackageBuyMomoUseCaseProvider;
    this.checkStatusMomoUseCaseProvider = checkStatusMomoUseCaseProvider;
    this.buyPackageBuyAirpayUseCaseProvider = buyPackageBuyAirpayUseCaseProvider;
    this.checkStatusAirPayUseCaseProvider = checkStatusAirPayUseCaseProvider;
    this.buyPackageByViettelPayUseCaseProvider = buyPackageByViettelPayUseCaseProvider;
    this.checkStatusViettelPayUseCaseProvider = checkStatusViettelPayUseCaseProvider;
    this.buyPackageByVnPayUseCaseProvider = buyPackageByVnPayUseCaseProvider;
    this.checkStatusVnPayUseCaseProvider = checkStatusVnPayUseCaseProvider;
    this.buyPackageByGrabPayUseCaseProvider = buyPackageByGrabPayUseCaseProvider;
    this.checkStatusGrabPayUseCaseProvider = checkStatusGrabPayUseCaseProvider;
    this.buyPackageByZaloPayUseCaseProvider = buyPackageByZaloPayUseCaseProvider;
    this.checkStatusZaloPayUseCaseProvider = checkStatusZaloPayUseCaseProvider;
    this.buyPackageByFoxPayUseCaseProvider = buyPackageByFoxPayUseCaseProvider;
    this.buyPackageByDcbUseCaseProvider = buyPackageByDcbUseCaseProvider;
    this.createOtpByDcbUseCaseProvider = createOtpByDcbUseCaseProvider;
    this.confirmOtpByDcbUseCaseProvider = confirmOtpByDcbUseCaseProvider;
    this.buyPackageUseCaseProvider = buyPackageUseCaseProvider;
    this.getCardProviderUseCaseProvider = getCardProviderUseCaseProvider;
    this.buyPackageByCardUseCaseProvider = buyPackageByCardUseCaseProvider;
    this.buyPackageBySmsConsumptionUseCaseProvider = buyPackageBySmsConsumptionUseCaseProvider;
    this.agreementUseCaseProvider = agreementUseCaseProvider;
    this.getOtpUseCaseProvider = getOtpUseCaseProvider;
    this.resendOtpUseCaseProvider = resendOtpUseCaseProvider;
    this.verifyOtpUseCaseProvider = verifyOtpUseCaseProvider;
    this.postpaidRegisterUseCaseProvider = postpaidRegisterUseCaseProvider;
    this.onePayCreditV2UseCaseProvider = onePayCreditV2UseCaseProvider;
    this.foxPayUseCaseV2Provider = foxPayUseCaseV2Provider;
    this.getPreviewPackageUseCaseProvider = getPreviewPackageUseCaseProvider;
    this.buyPackageByVietQrUseCaseProvider = buyPackageByVietQrUseCaseProvider;
    this.checkStatusFoxPayPartnerUseCaseProvider = checkStatusFoxPayPartnerUseCaseProvider;
    this.buyPackageByApplePayUseCaseProvider = buyPackageByApplePayUseCaseProvider;
    this.buyPackageByFPTPayUseCaseProvider = buyPackageByFPTPayUseCaseProvider;
  }

  // Dagger's Factory contract: each call produces a PaymentUseCase, and the factory itself never
  // caches the result.
  @Override
  public PaymentUseCase get() {
    // Java evaluates arguments left to right, so the providers are resolved in slot order:
    // getPackageUseCaseProvider first and buyPackageByFPTPayUseCaseProvider forty-first. If, say,
    // provider 23 throws, providers 1 to 22 have already run and no PaymentUseCase is created.
    // Every call returns a new PaymentUseCase. Whether its dependencies are fresh or shared
    // between calls is decided by each provider, not by this method.
    return newInstance(getPackageUseCaseProvider.get(), getPackageUserUseCaseProvider.get(), getPackageUserUseCaseV3Provider.get(), getPackageHistoryUseCaseProvider.get(), checkPromotionUseCaseProvider.get(), getPackagePlanUseCaseProvider.get(), checkCouponUserCaseProvider.get(), checkPromotionCodeUseCaseProvider.get(), buyPackageByOnePayCreditUseCaseProvider.get(), buyPackageBuyMomoUseCaseProvider.get(), checkStatusMomoUseCaseProvider.get(), buyPackageBuyAirpayUseCaseProvider.get(), checkStatusAirPayUseCaseProvider.get(), buyPackageByViettelPayUseCaseProvider.get(), checkStatusViettelPayUseCaseProvider.get(), buyPackageByVnPayUseCaseProvider.get(), checkStatusVnPayUseCaseProvider.get(), buyPackageByGrabPayUseCaseProvider.get(), checkStatusGrabPayUseCaseProvider.get(), buyPackageByZaloPayUseCaseProvider.get(), checkStatusZaloPayUseCaseProvider.get(), buyPackageByFoxPayUseCaseProvider.get(), buyPackageByDcbUseCaseProvider.get(), createOtpByDcbUseCaseProvider.get(), confirmOtpByDcbUseCaseProvider.get(), buyPackageUseCaseProvider.get(), getCardProviderUseCaseProvider.get(), buyPackageByCardUseCaseProvider.get(), buyPackageBySmsConsumptionUseCaseProvider.get(), agreementUseCaseProvider.get(), getOtpUseCaseProvider.get(), resendOtpUseCaseProvider.get(), verifyOtpUseCaseProvider.get(), postpaidRegisterUseCaseProvider.get(), onePayCreditV2UseCaseProvider.get(), foxPayUseCaseV2Provider.get(), getPreviewPackageUseCaseProvider.get(), buyPackageByVietQrUseCaseProvider.get(), checkStatusFoxPayPartnerUseCaseProvider.get(), buyPackageByApplePayUseCaseProvider.get(), buyPackageByFPTPayUseCaseProvider.get());
  }

  // Static entry point that the graph uses instead of calling the constructor directly. It takes
  // the same 41 providers in the same order and only forwards them.
  public static PaymentUseCase_Factory create(Provider<GetPackageUseCase> getPackageUseCaseProvider,
      Provider<GetPackageUserUseCase> getPackageUserUseCaseProvider,
      Provider<GetPackageUserUseCaseV3> getPackageUserUseCaseV3Provider,
      Provider<GetPackageHistoryUseCase> getPackageHistoryUseCaseProvider,
      Provider<CheckPromotionUseCase> checkPromotionUseCaseProvider,
      Provider<GetPackagePlanUseCase> getPackagePlanUseCaseProvider,
      Provider<CheckCouponUseCase> checkCouponUserCaseProvider,
      Provider<CheckPromotionCodeUseCase> checkPromotionCodeUseCaseProvider,
      Provider<BuyPackageByOnePayCreditUseCase> buyPackageByOnePayCreditUseCaseProvider,
      Provider<BuyPackageBuyMomoUseCase> buyPackageBuyMomoUseCaseProvider,
      Provider<CheckStatusMomoUseCase> checkStatusMomoUseCaseProvider,
      Provider<BuyPackageBuyAirpayUseCase> buyPackageBuyAirpayUseCaseProvider,
      Provider<CheckStatusAirPayUseCase> checkStatusAirPayUseCaseProvider,
      Provider<BuyPackageByViettelPayUseCase> buyPackageByViettelPayUseCaseProvider,
      Provider<CheckStatusViettelPayUseCase> checkStatusViettelPayUseCaseProvider,
      Provider<BuyPackageByVnPayUseCase> buyPackageByVnPayUseCaseProvider,
      Provider<CheckStatusVnPayUseCase> checkStatusVnPayUseCaseProvider,
      Provider<BuyPackageByGrabPayUseCase> buyPackageByGrabPayUseCaseProvider,
      Provider<CheckStatusGrabPayUseCase> checkStatusGrabPayUseCaseProvider,
      Provider<BuyPackageByZaloPayUseCase> buyPackageByZaloPayUseCaseProvider,
      Provider<CheckStatusZaloPayUseCase> checkStatusZaloPayUseCaseProvider,
      Provider<BuyPackageByFoxPayUseCase> buyPackageByFoxPayUseCaseProvider,
      Provider<BuyPackageByDcbUseCase> buyPackageByDcbUseCaseProvider,
      Provider<CreateOtpByDcbUseCase> createOtpByDcbUseCaseProvider,
      Provider<ConfirmOtpByDcbUseCase> confirmOtpByDcbUseCaseProvider,
      Provider<BuyPackageUseCase> buyPackageUseCaseProvider,
      Provider<GetCardProviderUseCase> getCardProviderUseCaseProvider,
      Provider<BuyPackageByCardUseCase> buyPackageByCardUseCaseProvider,
      Provider<BuyPackageBySmsConsumptionUseCase> buyPackageBySmsConsumptionUseCaseProvider,
      Provider<AgreementUseCase> agreementUseCaseProvider,
      Provider<GetOtpUseCase> getOtpUseCaseProvider,
      Provider<ResendOtpUseCase> resendOtpUseCaseProvider,
      Provider<VerifyOtpUseCase> verifyOtpUseCaseProvider,
      Provider<PostpaidRegisterUseCase> postpaidRegisterUseCaseProvider,
      Provider<BuyPackageByOnePayCreditV2UseCase> onePayCreditV2UseCaseProvider,
      Provider<BuyPackageByFoxPayUseCaseV2> foxPayUseCaseV2Provider,
      Provider<GetPreviewPackageUseCase> getPreviewPackageUseCaseProvider,
      Provider<BuyPackageByVietQrUseCase> buyPackageByVietQrUseCaseProvider,
      Provider<CheckStatusFoxPayPartnerUseCase> checkStatusFoxPayPartnerUseCaseProvider,
      Provider<BuyPackageByApplePayUseCase> buyPackageByApplePayUseCaseProvider,
      Provider<BuyPackageByFPTPayUseCase> buyPackageByFPTPayUseCaseProvider) {
    // Forwards the providers positionally. Since every provider type is distinct, swapping two
    // arguments here is a compile error, not a silent mix-up.
    return new PaymentUseCase_Factory(getPackageUseCaseProvider, getPackageUserUseCaseProvider, getPackageUserUseCaseV3Provider, getPackageHistoryUseCaseProvider, checkPromotionUseCaseProvider, getPackagePlanUseCaseProvider, checkCouponUserCaseProvider, checkPromotionCodeUseCaseProvider, buyPackageByOnePayCreditUseCaseProvider, buyPackageBuyMomoUseCaseProvider, checkStatusMomoUseCaseProvider, buyPackageBuyAirpayUseCaseProvider, checkStatusAirPayUseCaseProvider, buyPackageByViettelPayUseCaseProvider, checkStatusViettelPayUseCaseProvider, buyPackageByVnPayUseCaseProvider, checkStatusVnPayUseCaseProvider, buyPackageByGrabPayUseCaseProvider, checkStatusGrabPayUseCaseProvider, buyPackageByZaloPayUseCaseProvider, checkStatusZaloPayUseCaseProvider, buyPackageByFoxPayUseCaseProvider, buyPackageByDcbUseCaseProvider, createOtpByDcbUseCaseProvider, confirmOtpByDcbUseCaseProvider, buyPackageUseCaseProvider, getCardProviderUseCaseProvider, buyPackageByCardUseCaseProvider, buyPackageBySmsConsumptionUseCaseProvider, agreementUseCaseProvider, getOtpUseCaseProvider, resendOtpUseCaseProvider, verifyOtpUseCaseProvider, postpaidRegisterUseCaseProvider, onePayCreditV2UseCaseProvider, foxPayUseCaseV2Provider, getPreviewPackageUseCaseProvider, buyPackageByVietQrUseCaseProvider, checkStatusFoxPayPartnerUseCaseProvider, buyPackageByApplePayUseCaseProvider, buyPackageByFPTPayUseCaseProvider);
  }

  // Builds a PaymentUseCase from dependencies that are already resolved, bypassing the providers
  // entirely. Both get and any code that already holds the instances can use it. It adds no
  // checks, so whatever values are passed, including null, reach the PaymentUseCase constructor as
  // given.
  public static PaymentUseCase newInstance(GetPackageUseCase getPackageUseCase,
      GetPackageUserUseCase getPackageUserUseCase, GetPackageUserUseCaseV3 getPackageUserUseCaseV3,
      GetPackageHistoryUseCase getPackageHistoryUseCase,
      CheckPromotionUseCase checkPromotionUseCase, GetPackagePlanUseCase getPackagePlanUseCase,
      CheckCouponUseCase checkCouponUseCase, CheckPromotionCodeUseCase checkPromotionCodeUseCase,
      BuyPackageByOnePayCreditUseCase buyPackageByOnePayCreditUseCase,
      BuyPackageBuyMomoUseCase buyPackageBuyMomoUseCase,
      CheckStatusMomoUseCase checkStatusMomoUseCase,
      BuyPackageBuyAirpayUseCase buyPackageBuyAirpayUseCase,
      CheckStatusAirPayUseCase checkStatusAirPayUseCase,
      BuyPackageByViettelPayUseCase buyPackageByViettelPayUseCase,
      CheckStatusViettelPayUseCase checkStatusViettelPayUseCase,
      BuyPackageByVnPayUseCase buyPackageByVnPayUseCase,
      CheckStatusVnPayUseCase checkStatusVnPayUseCase,
      BuyPackageByGrabPayUseCase buyPackageByGrabPayUseCase,
      CheckStatusGrabPayUseCase checkStatusGrabPayUseCase,
      BuyPackageByZaloPayUseCase buyPackageByZaloPayUseCase,
      CheckStatusZaloPayUseCase checkStatusZaloPayUseCase,
      BuyPackageByFoxPayUseCase buyPackageByFoxPayUseCase,
      BuyPackageByDcbUseCase buyPackageByDcbUseCase, CreateOtpByDcbUseCase createOtpByDcbUseCase,
      ConfirmOtpByDcbUseCase confirmOtpByDcbUseCase, BuyPackageUseCase buyPackageUseCase,
      GetCardProviderUseCase getCardProviderUseCase, BuyPackageByCardUseCase buyPackageByCardUseCase,
      BuyPackageBySmsConsumptionUseCase buyPackageBySmsConsumptionUseCase,
      AgreementUseCase agreementUseCase, GetOtpUseCase getOtpUseCase,
      ResendOtpUseCase resendOtpUseCase, VerifyOtpUseCase verifyOtpUseCase,
      PostpaidRegisterUseCase postpaidRegisterUseCase,
      BuyPackageByOnePayCreditV2UseCase onePayCreditV2UseCase,
      BuyPackageByFoxPayUseCaseV2 foxPayUseCaseV2, GetPreviewPackageUseCase getPreviewPackageUseCase,
      BuyPackageByVietQrUseCase buyPackageByVietQrUseCase,
      CheckStatusFoxPayPartnerUseCase checkStatusFoxPayPartnerUseCase,
      BuyPackageByApplePayUseCase buyPackageByApplePayUseCase,
      BuyPackageByFPTPayUseCase buyPackageByFPTPayUseCase) {
    // This is the only call to the PaymentUseCase constructor in this class. If that constructor
    // gains, loses or reorders a parameter, this call must change at the same position. So must
    // newInstance's signature, the argument list in get, create's parameters, the factory
    // constructor and the fields.
    return new PaymentUseCase(getPackageUseCase, getPackageUserUseCase, getPackageUserUseCaseV3, getPackageHistoryUseCase, checkPromotionUseCase, getPackagePlanUseCase, checkCouponUseCase, checkPromotionCodeUseCase, buyPackageByOnePayCreditUseCase, buyPackageBuyMomoUseCase, checkStatusMomoUseCase, buyPackageBuyAirpayUseCase, checkStatusAirPayUseCase, buyPackageByViettelPayUseCase, checkStatusViettelPayUseCase, buyPackageByVnPayUseCase, checkStatusVnPayUseCase, buyPackageByGrabPayUseCase, checkStatusGrabPayUseCase, buyPackageByZaloPayUseCase, checkStatusZaloPayUseCase, buyPackageByFoxPayUseCase, buyPackageByDcbUseCase, createOtpByDcbUseCase, confirmOtpByDcbUseCase, buyPackageUseCase, getCardProviderUseCase, buyPackageByCardUseCase, buyPackageBySmsConsumptionUseCase, agreementUseCase, getOtpUseCase, resendOtpUseCase, verifyOtpUseCase, postpaidRegisterUseCase, onePayCreditV2UseCase, foxPayUseCaseV2, getPreviewPackageUseCase, buyPackageByVietQrUseCase, checkStatusFoxPayPartnerUseCase, buyPackageByApplePayUseCase, buyPackageByFPTPayUseCase);
  }
}
