/*
 * Device-list login result: the LoginV2Response status fields plus prompt texts, a needRemove
 * value, a verify token and the devices, with every field defaulting to zero, empty or false.
 */
package com.valrato.modules.domain.model.user.login

data class GetListDevice(
    override val status: Int = 0,
    override val message: String = "",
    override val statusCode: Int = 0,
    override val title: String = "",
    val description: String = "",
    val subDescription: String = "",
    val needRemove: Int = 0,
    val verifyToken: String = "",
    val listDevice: List<Device> = emptyList()
) : LoginV2Response() {
    /**
     * One listed device, with its access title and time kept as strings.
     */
    data class Device(
        val id: String = "",
        val clientId: String = "",
        val deviceType: String = "",
        val deviceName: String = "",
        val deviceIcon: String = "",
        val isWhitelist: Boolean = false,
        val accessTitle: String = "",
        val accessTime: String = ""
    )
}
