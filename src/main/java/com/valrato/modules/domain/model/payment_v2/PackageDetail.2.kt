package com.valrato.modules.domain.model.payment_v2

/**
 * Every property has a default, so PackageDetail() builds a result with isSuccess false, an empty
 * uiFlowData list and one default flowData rather than nulls.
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
     * preTaxAmount and taxAmount default to "-" while the other amount fields default to an empty
     * string, so an unset amount is not always empty.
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
     * A gateway with no sub-methods holds an empty list, never null.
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
