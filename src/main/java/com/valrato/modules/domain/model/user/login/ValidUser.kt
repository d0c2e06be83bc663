/*
 * Models a login response as nested immutable data classes: ValidUser adds a Data payload to the
 * status fields it overrides from LoginV2Response, and Data nests the queue details in
 * DataLoginQueue.
 */
package com.valrato.modules.domain.model.user.login

/**
 * Every parameter has a default, so ValidUser() builds a full instance, nested objects included.
 */
data class ValidUser(
    override val status: Int = 0,
    override val message: String = "",
    override val statusCode: Int = 0,
    override val title: String = "",
    val data: Data = Data()
) : LoginV2Response() {
    data class Data(
        val second: Long = 0L,
        val verifyToken: String = "",
        val title: String = "",
        val dataLoginQueue: DataLoginQueue = DataLoginQueue(),
        val delayTime: Int = 0
    )

    /**
     * Position and estimated wait time are held as text, each paired with its own title field.
     */
    data class DataLoginQueue(
        val loginQueueMode: Boolean = false,
        val roomId: String = "",
        val title: String = "",
        val description: String = "",
        val userPhone: String = "",
        val position: String = "",
        val estimatedWaitTime: String = "",
        val userPhoneTitle: String = "",
        val positionTitle: String = "",
        val estimatedWaitTimeTitle: String = "",
        val inputPhoneMessage: String = "",
        val inputPhoneInQueueMessage: String = "",
        val requireVerifyOtpMessage: String = "",
        val requireVerifyOtpTitle: String = "",
        val accessToken: String = "",
        val accessTokenType: String = ""
    )
}
