package com.valrato.modules.domain.model.payment_v2

import com.valrato.modules.data.model.remote.payment_v2.PackageDetailResponse
import com.valrato.modules.domain.model.payment_v2.PackageDetail.Gateway
import com.valrato.modules.domain.model.payment_v2.PackageDetail.PackageFlowData
import com.valrato.modules.domain.model.payment_v2.PackageDetail.PackageRequest

/**
 * flow keeps the raw typeDisplay code, or -1 without a result, even when it maps to NO_SUPPORT. An
 * unsupported flow leaves flowData empty and data a default PackageFlowData.
 */
fun PackageDetailResponse.toPackageDetail(): PackageDetail {
    var flowData = result?.detachPackageDetail()
    return PackageDetail(
        success = msgCode == "success",
        mess = msgContent.orEmpty(),
        errorMess = result?.errorMessage.orEmpty(),
        titleErrorMess = result?.titleErrorMessage.orEmpty(),
        flowData = flowData?.let { listOf(it) } ?: listOf(),
        data = flowData ?: PackageFlowData(),
        flow = result?.typeDisplay ?: -1,
    )
}

/**
 * A null receiver is read as code 0, which maps to NO_SUPPORT, so this returns null rather than
 * throwing.
 */
private fun PackageDetailResponse.PackageDetailData?.detachPackageDetail(): PackageFlowData? {
    return when (FlowDisplay.fromValue(this?.typeDisplay ?: 0)) {
        FlowDisplay.ONLINE_QR -> PackageFlowData(
            flow = FlowDisplay.fromValue(this?.typeDisplay ?: 0),
            message = this?.dataDisplay?.title.orEmpty(),
            heading = this?.dataDisplay?.description.orEmpty(),
            hotline = this?.dataDisplay?.phone.orEmpty(),
            data = PackageRequest(
                packageId = this?.dataDisplay?.planType.orEmpty(),
                packageName = this?.dataDisplay?.planName.orEmpty(),
                qrCode = this?.dataDisplay?.qrCode.orEmpty(),
                content = this?.dataDisplay?.url.orEmpty(),
                code = this?.dataDisplay?.code.orEmpty(),
                imagePromotion = this?.dataDisplay?.imagePromotion.orEmpty(),
                expireIn = this?.dataDisplay?.expireIn ?: 0,
                topic = this?.dataDisplay?.topic.orEmpty()
            )
        )

        // price and rawPrice both take the same price field. A missing planId becomes -1.
        FlowDisplay.POST_PAID -> PackageFlowData(
            flow = FlowDisplay.fromValue(this?.typeDisplay ?: 0),
            message = this?.dataDisplay?.detailPayment.orEmpty(),
            flowValue = this?.dataDisplay?.contractId.orEmpty(),
            data = PackageRequest(
                packageId = this?.dataDisplay?.planType.orEmpty(),
                packageName = this?.dataDisplay?.serviceName.orEmpty(),
                planId = this?.dataDisplay?.planId ?: -1,
                price = this?.dataDisplay?.price.orEmpty(),
                rawPrice = this?.dataDisplay?.price.orEmpty(),
                vat = this?.dataDisplay?.vat.orEmpty(),
                totalPrice = this?.dataDisplay?.totalPrice.orEmpty(),
                vatNote = this?.dataDisplay?.vatNote.orEmpty(),
                subNote = this?.dataDisplay?.subNote.orEmpty(),
                pageId = this?.dataDisplay?.pageId.orEmpty(),
                duration = this?.dataDisplay?.duration.orEmpty(),
                billingStartDate = this?.dataDisplay?.billingStartDate.orEmpty(),
                note = this?.dataDisplay?.note.orEmpty(),
                paymentGateway = this?.dataDisplay?.paymentGatewaySub?.toGateway().orEmpty(),
            )
        )

        // Unlike POST_PAID, packageName comes from targetPackage, currentPackage is filled in, and
        // rawPrice keeps its default.
        FlowDisplay.POST_PAID_SERVICE_UPGRADE -> PackageFlowData(
            flow = FlowDisplay.fromValue(this?.typeDisplay ?: 0),
            message = this?.dataDisplay?.detailPayment.orEmpty(),
            flowValue = this?.dataDisplay?.contractId.orEmpty(),
            currentPackage = this?.dataDisplay?.currentPackage.orEmpty(),
            data = PackageRequest(
                packageId = this?.dataDisplay?.planType.orEmpty(),
                packageName = this?.dataDisplay?.targetPackage.orEmpty(),
                planId = this?.dataDisplay?.planId ?: -1,
                price = this?.dataDisplay?.price.orEmpty(),
                vat = this?.dataDisplay?.vat.orEmpty(),
                totalPrice = this?.dataDisplay?.totalPrice.orEmpty(),
                vatNote = this?.dataDisplay?.vatNote.orEmpty(),
                subNote = this?.dataDisplay?.subNote.orEmpty(),
                pageId = this?.dataDisplay?.pageId.orEmpty(),
                duration = this?.dataDisplay?.duration.orEmpty(),
                billingStartDate = this?.dataDisplay?.billingStartDate.orEmpty(),
                note = this?.dataDisplay?.note.orEmpty(),
                paymentGateway = this?.dataDisplay?.paymentGatewaySub?.toGateway().orEmpty(),
            )
        )

        // The caller turns this null into an empty flowData list.
        FlowDisplay.NO_SUPPORT -> null
    }
}

/**
 * A null gateway list or null sub-method list becomes an empty list. Gateways keep their server
 * order.
 */
private fun List<PackageDetailResponse.DataDisplay.Gateway>?.toGateway(): List<Gateway> {
    return this?.map { gateway ->
        Gateway(
            slug = gateway.slug.orEmpty(),
            name = gateway.name.orEmpty(),
            urlImg = gateway.urlImg.orEmpty(),
            subMethod = gateway.paymentGatewaySubList?.map { subMethod ->
                Gateway.SubMethod(
                    name = subMethod.name.orEmpty(),
                    slug = subMethod.slug.orEmpty(),
                    urlImg = subMethod.urlImg.orEmpty()
                )
            } ?: listOf()
        )
    } ?: listOf()
}
