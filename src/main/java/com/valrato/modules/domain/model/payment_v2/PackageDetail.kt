/*
 * Converts the remote package-detail response into the domain PackageDetail model. toPackageDetail
 * reads the top-level message fields and asks detachPackageDetail for at most one PackageFlowData,
 * chosen by the response's typeDisplay code through FlowDisplay.fromValue. Each supported flow
 * copies a different subset of dataDisplay fields into PackageRequest, and toGateway converts the
 * nested gateway lists. Missing values never stay null: strings become empty, numbers become -1 or
 * 0, and lists become empty.
 */
package com.valrato.modules.domain.model.payment_v2

import com.valrato.modules.data.model.remote.payment_v2.PackageDetailResponse
import com.valrato.modules.domain.model.payment_v2.PackageDetail.Gateway
import com.valrato.modules.domain.model.payment_v2.PackageDetail.PackageFlowData
import com.valrato.modules.domain.model.payment_v2.PackageDetail.PackageRequest

/**
 * isSuccess is true only when msgCode is exactly "success". An unsupported or missing flow gives
 * an empty uiFlowData, while flowData falls back to a default whose flow is ONLINE_QR. Callers
 * therefore need uiFlowData or flowTypeDisplay to tell the cases apart, and flowTypeDisplay is -1
 * when result is null.
 */
fun PackageDetailResponse.toPackageDetail(): PackageDetail {
    // Computed once, so uiFlowData and flowData refer to the same object.
    var flowData = result?.detachPackageDetail()
    return PackageDetail(
        isSuccess = msgCode == "success",
        messageContent = msgContent.orEmpty(),
        errorMessage = result?.errorMessage.orEmpty(),
        titleErrorMessage = result?.titleErrorMessage.orEmpty(),
        uiFlowData = flowData?.let { listOf(it) } ?: listOf(),
        flowData = flowData ?: PackageFlowData(),
        flowTypeDisplay = result?.typeDisplay ?: -1,
    )
}

/**
 * A null receiver or a null typeDisplay is treated as code 0, which maps to NO_SUPPORT and returns
 * null. Each branch derives flow again from the same code, so it always equals that branch's
 * constant.
 */
private fun PackageDetailResponse.PackageDetailData?.detachPackageDetail(): PackageFlowData? {
    return when (FlowDisplay.fromValue(this?.typeDisplay ?: 0)) {
        // Code 1 copies the title, description, phone and the QR payment fields, and a missing
        // expireIn falls back to 0. Price fields are not set, so preTaxAmount and taxAmount keep
        // their "-" defaults.
        FlowDisplay.ONLINE_QR -> PackageFlowData(
            flow = FlowDisplay.fromValue(this?.typeDisplay ?: 0),
            flowTitle = this?.dataDisplay?.title.orEmpty(),
            flowDescription = this?.dataDisplay?.description.orEmpty(),
            userAccount = this?.dataDisplay?.phone.orEmpty(),
            packageRequest = PackageRequest(
                id = this?.dataDisplay?.planType.orEmpty(),
                name = this?.dataDisplay?.planName.orEmpty(),
                qrCode = this?.dataDisplay?.qrCode.orEmpty(),
                webUrl = this?.dataDisplay?.url.orEmpty(),
                code = this?.dataDisplay?.code.orEmpty(),
                imagePromotion = this?.dataDisplay?.imagePromotion.orEmpty(),
                timeExpired = this?.dataDisplay?.expireIn ?: 0,
                topicFireStore = this?.dataDisplay?.topic.orEmpty()
            )
        )

        // Code 8 takes flowTitle from detailPayment and name from serviceName. price fills both
        // price and preTaxAmount, vat fills taxAmount, and a missing planId becomes -1.
        FlowDisplay.POST_PAID -> PackageFlowData(
            flow = FlowDisplay.fromValue(this?.typeDisplay ?: 0),
            flowTitle = this?.dataDisplay?.detailPayment.orEmpty(),
            userContract = this?.dataDisplay?.contractId.orEmpty(),
            packageRequest = PackageRequest(
                id = this?.dataDisplay?.planType.orEmpty(),
                name = this?.dataDisplay?.serviceName.orEmpty(),
                code = this?.dataDisplay?.code.orEmpty(),
                planId = this?.dataDisplay?.planId ?: -1,
                price = this?.dataDisplay?.price.orEmpty(),
                preTaxAmount = this?.dataDisplay?.price.orEmpty(),
                taxAmount = this?.dataDisplay?.vat.orEmpty(),
                totalPrice = this?.dataDisplay?.totalPrice.orEmpty(),
                vatNote = this?.dataDisplay?.vatNote.orEmpty(),
                policyText = this?.dataDisplay?.subNote.orEmpty(),
                policyPageId = this?.dataDisplay?.pageId.orEmpty(),
                expiryDays = this?.dataDisplay?.duration.orEmpty(),
                subscriptionStartDate = this?.dataDisplay?.billingStartDate.orEmpty(),
                note = this?.dataDisplay?.note.orEmpty(),
                gateway = this?.dataDisplay?.paymentGatewaySub?.toGateway().orEmpty(),
            )
        )

        // Code 6 differs from POST_PAID in three ways: it adds userCurrentPackage and takes name
        // from targetPackage. It also sets neither code nor preTaxAmount, so preTaxAmount stays
        // "-".
        FlowDisplay.POST_PAID_SERVICE_UPGRADE -> PackageFlowData(
            flow = FlowDisplay.fromValue(this?.typeDisplay ?: 0),
            flowTitle = this?.dataDisplay?.detailPayment.orEmpty(),
            userContract = this?.dataDisplay?.contractId.orEmpty(),
            userCurrentPackage = this?.dataDisplay?.currentPackage.orEmpty(),
            packageRequest = PackageRequest(
                id = this?.dataDisplay?.planType.orEmpty(),
                name = this?.dataDisplay?.targetPackage.orEmpty(),
                planId = this?.dataDisplay?.planId ?: -1,
                price = this?.dataDisplay?.price.orEmpty(),
                taxAmount = this?.dataDisplay?.vat.orEmpty(),
                totalPrice = this?.dataDisplay?.totalPrice.orEmpty(),
                vatNote = this?.dataDisplay?.vatNote.orEmpty(),
                policyText = this?.dataDisplay?.subNote.orEmpty(),
                policyPageId = this?.dataDisplay?.pageId.orEmpty(),
                expiryDays = this?.dataDisplay?.duration.orEmpty(),
                subscriptionStartDate = this?.dataDisplay?.billingStartDate.orEmpty(),
                note = this?.dataDisplay?.note.orEmpty(),
                gateway = this?.dataDisplay?.paymentGatewaySub?.toGateway().orEmpty(),
            )
        )

        // toPackageDetail turns this null into an empty uiFlowData and a default flowData.
        FlowDisplay.NO_SUPPORT -> null
    }
}

/**
 * Keeps the order of the gateways. A null list becomes empty, and so does a null sub-method list
 * inside a gateway. Every null string becomes empty.
 */
private fun List<PackageDetailResponse.DataDisplay.Gateway>?.toGateway(): List<Gateway> {
    return this?.map { gateway ->
        Gateway(
            slug = gateway.slug.orEmpty(),
            name = gateway.name.orEmpty(),
            urlImg = gateway.urlImg.orEmpty(),
            subMethods = gateway.paymentGatewaySubList?.map { subMethod ->
                Gateway.SubMethod(
                    name = subMethod.name.orEmpty(),
                    slug = subMethod.slug.orEmpty(),
                    urlImg = subMethod.urlImg.orEmpty()
                )
            } ?: listOf()
        )
    } ?: listOf()
}

/**
 * The defaults describe an unsuccessful response with no flow, with isSuccess false and
 * flowTypeDisplay -1.
 */
data class PackageDetail(
    val isSuccess: Boolean = false,
    val messageContent: String = "",
    val errorMessage: String = "",
    val titleErrorMessage: String = "",
    val uiFlowData: List<PackageFlowData> = emptyList(),
    val flowData: PackageFlowData = PackageFlowData(),
    val flowTypeDisplay: Int = -1
) {
    /**
     * The default flow is ONLINE_QR, and this default is also used when the response has no
     * supported flow.
     */
    data class PackageFlowData(
        val flow: FlowDisplay = FlowDisplay.ONLINE_QR,
        val flowTitle: String = "",
        val flowDescription: String = "",
        val userAccount: String = "",
        val userContract: String = "",
        val userCurrentPackage: String = "",
        val packageRequest: PackageRequest = PackageRequest()
    )

    /**
     * Holds the fields for every flow, and each flow fills only its own subset. Unset tax amounts
     * default to "-" rather than empty, planId defaults to -1 and timeExpired to 0.
     */
    data class PackageRequest(
        val id: String = "",
        val name: String = "",
        val planId: Int = -1,
        val price: String = "",
        val preTaxAmount: String = "-",
        val taxAmount: String = "-",
        val totalPrice: String = "",
        val vatNote: String = "",
        val policyText: String = "",
        val policyPageId: String = "",
        val expiryDays: String = "",
        val subscriptionStartDate: String = "",
        val webUrl: String = "",
        val imagePromotion : String = "",
        // payment data
        val code: String = "",
        val qrCode: String  = "",
        val note: String = "",
        val timeExpired: Long = 0L,
        val topicFireStore: String = "",
        // gateway
        val gateway: List<Gateway> = emptyList(),
    )

    /**
     * A payment gateway option with nested sub-methods, built from the response only by toGateway.
     */
    data class Gateway(
        val slug: String = "",
        val name: String = "",
        val urlImg: String = "",
        val subMethods: List<SubMethod> = emptyList(),
    ) {
        data class SubMethod(
            val name: String = "",
            val slug: String = "",
            val urlImg: String = ""
        )
    }

}
