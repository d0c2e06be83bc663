/*
 * Bundles six payment use cases into one holder that the injector builds. A consumer asks for this
 * single object and calls each use case through its property.
 */
package com.valrato.modules.domain.usecase

import com.valrato.modules.domain.usecase.payment.BuyPackageUseCase
import com.valrato.modules.domain.usecase.payment.GetPackagePlanUseCase
import com.valrato.modules.domain.usecase.payment_v2.GetPackageDetailUseCase
import com.valrato.modules.domain.usecase.payment_v2.GetPackageUseCaseV2
import com.valrato.modules.domain.usecase.payment_v2.GetUserPackageProfileUseCase
import com.valrato.modules.domain.usecase.payment_v2.RegisterPostPaidUseCase

import javax.inject.Inject

/**
 * The injector must be able to build every parameter type. The property activeBoxNoContractUseCase
 * is typed BuyPackageUseCase, so it holds that use case from the payment package, alongside the
 * payment_v2 ones.
 */
data class PaymentV2UseCase @Inject constructor(
    val getPackageUseCaseV2: GetPackageUseCaseV2,
    val getUserPackageProfileUseCase: GetUserPackageProfileUseCase,
    val getPackagePlanUseCase: GetPackagePlanUseCase,
    val getPackageDetailUseCase: GetPackageDetailUseCase,
    val activeBoxNoContractUseCase: BuyPackageUseCase,
    val registerPostPaidUseCase: RegisterPostPaidUseCase
)
