/*
 * Gathers every payment-related use case the domain layer offers into one injectable holder, so a
 * consumer receives a single dependency rather than dozens. It covers package lookup and history,
 * promotion and coupon checks, one purchase use case per payment channel, status checks for
 * several wallets, carrier-billing OTP steps, SMS-consumption OTP and agreement flows, and
 * postpaid registration. The holder adds no logic of its own: callers reach a member and invoke it
 * directly, so any call order comes from those use cases or their callers.
 */
package com.valrato.modules.domain.usecase

import com.valrato.modules.domain.usecase.payment.AgreementUseCase
import com.valrato.modules.domain.usecase.payment.BuyPackageBuyAirpayUseCase
import com.valrato.modules.domain.usecase.payment.BuyPackageBuyMomoUseCase
import com.valrato.modules.domain.usecase.payment.BuyPackageByApplePayUseCase
import com.valrato.modules.domain.usecase.payment.BuyPackageByCardUseCase
import com.valrato.modules.domain.usecase.payment.BuyPackageByDcbUseCase
import com.valrato.modules.domain.usecase.payment.BuyPackageByFPTPayUseCase
import com.valrato.modules.domain.usecase.payment.BuyPackageByFoxPayUseCase
import com.valrato.modules.domain.usecase.payment.BuyPackageByFoxPayUseCaseV2
import com.valrato.modules.domain.usecase.payment.BuyPackageByGrabPayUseCase
import com.valrato.modules.domain.usecase.payment.BuyPackageByOnePayCreditUseCase
import com.valrato.modules.domain.usecase.payment.BuyPackageByOnePayCreditV2UseCase
import com.valrato.modules.domain.usecase.payment.BuyPackageBySmsConsumptionUseCase
import com.valrato.modules.domain.usecase.payment.BuyPackageByVietQrUseCase
import com.valrato.modules.domain.usecase.payment.BuyPackageByViettelPayUseCase
import com.valrato.modules.domain.usecase.payment.BuyPackageByVnPayUseCase
import com.valrato.modules.domain.usecase.payment.BuyPackageByZaloPayUseCase
import com.valrato.modules.domain.usecase.payment.BuyPackageUseCase
import com.valrato.modules.domain.usecase.payment.CheckCouponUseCase
import com.valrato.modules.domain.usecase.payment.CheckPromotionCodeUseCase
import com.valrato.modules.domain.usecase.payment.CheckPromotionUseCase
import com.valrato.modules.domain.usecase.payment.CheckStatusAirPayUseCase
import com.valrato.modules.domain.usecase.payment.CheckStatusFoxPayPartnerUseCase
import com.valrato.modules.domain.usecase.payment.CheckStatusGrabPayUseCase
import com.valrato.modules.domain.usecase.payment.CheckStatusMomoUseCase
import com.valrato.modules.domain.usecase.payment.CheckStatusViettelPayUseCase
import com.valrato.modules.domain.usecase.payment.CheckStatusVnPayUseCase
import com.valrato.modules.domain.usecase.payment.CheckStatusZaloPayUseCase
import com.valrato.modules.domain.usecase.payment.ConfirmOtpByDcbUseCase
import com.valrato.modules.domain.usecase.payment.CreateOtpByDcbUseCase
import com.valrato.modules.domain.usecase.payment.GetCardProviderUseCase
import com.valrato.modules.domain.usecase.payment.GetOtpUseCase
import com.valrato.modules.domain.usecase.payment.GetPackageHistoryUseCase
import com.valrato.modules.domain.usecase.payment.GetPackagePlanUseCase
import com.valrato.modules.domain.usecase.payment.GetPackageUseCase
import com.valrato.modules.domain.usecase.payment.GetPackageUserUseCase
import com.valrato.modules.domain.usecase.payment.GetPackageUserUseCaseV3
import com.valrato.modules.domain.usecase.payment.GetPreviewPackageUseCase
import com.valrato.modules.domain.usecase.payment.PostpaidRegisterUseCase
import com.valrato.modules.domain.usecase.payment.ResendOtpUseCase
import com.valrato.modules.domain.usecase.payment.VerifyOtpUseCase

import javax.inject.Inject

data class PaymentUseCase @Inject constructor(
   val getPackageUseCase: GetPackageUseCase,
   val getPackageUserUseCase: GetPackageUserUseCase,
   val getPackageUserUseCaseV3: GetPackageUserUseCaseV3,
   val getPackageHistoryUseCase: GetPackageHistoryUseCase,
   val checkPromotionUseCase: CheckPromotionUseCase,
   val getPackagePlanUseCase: GetPackagePlanUseCase,
   val checkCouponUserCase: CheckCouponUseCase,
   val checkPromotionCodeUseCase: CheckPromotionCodeUseCase,
   val buyPackageByOnePayCreditUseCase: BuyPackageByOnePayCreditUseCase,
   // MoMo
   val buyPackageBuyMomoUseCase: BuyPackageBuyMomoUseCase,
   val checkStatusMomoUseCase: CheckStatusMomoUseCase,
   // AirPay
   val buyPackageBuyAirpayUseCase: BuyPackageBuyAirpayUseCase,
   val checkStatusAirPayUseCase: CheckStatusAirPayUseCase,
   // ViettelPay
   val buyPackageByViettelPayUseCase: BuyPackageByViettelPayUseCase,
   val checkStatusViettelPayUseCase: CheckStatusViettelPayUseCase,
   // Vn Pay
   val buyPackageByVnPayUseCase: BuyPackageByVnPayUseCase,
   val checkStatusVnPayUseCase: CheckStatusVnPayUseCase,
   // GrabPay
   val buyPackageByGrabPayUseCase: BuyPackageByGrabPayUseCase,
   val checkStatusGrabPayUseCase: CheckStatusGrabPayUseCase,
   // ZaloPay
   val buyPackageByZaloPayUseCase: BuyPackageByZaloPayUseCase,
   val checkStatusZaloPayUseCase: CheckStatusZaloPayUseCase,
   // FoxPay
   val buyPackageByFoxPayUseCase: BuyPackageByFoxPayUseCase,
   // DCB
   val buyPackageByDcbUseCase: BuyPackageByDcbUseCase,
   val createOtpByDcbUseCase: CreateOtpByDcbUseCase,
   val confirmOtpByDcbUseCase: ConfirmOtpByDcbUseCase,
   // Card
   val buyPackageUseCase: BuyPackageUseCase,
   val getCardProviderUseCase: GetCardProviderUseCase,
   val buyPackageByCardUseCase: BuyPackageByCardUseCase,
   // SMS Consumption
   val buyPackageBySmsConsumptionUseCase: BuyPackageBySmsConsumptionUseCase,
   val agreementUseCase: AgreementUseCase,
   val getOtpUseCase: GetOtpUseCase,
   val resendOtpUseCase: ResendOtpUseCase,
   val verifyOtpUseCase: VerifyOtpUseCase,
   val postpaidRegisterUseCase: PostpaidRegisterUseCase,
   val onePayCreditV2UseCase: BuyPackageByOnePayCreditV2UseCase,
   val foxPayUseCaseV2: BuyPackageByFoxPayUseCaseV2,
   val getPreviewPackageUseCase: GetPreviewPackageUseCase,
   val buyPackageByVietQrUseCase: BuyPackageByVietQrUseCase,
   val checkStatusFoxPayPartnerUseCase: CheckStatusFoxPayPartnerUseCase,
   val buyPackageByApplePayUseCase: BuyPackageByApplePayUseCase,
   val buyPackageByFPTPayUseCase: BuyPackageByFPTPayUseCase,
)
