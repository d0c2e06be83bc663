package com.valrato.modules.domain.model.tv

/**
 * Unset values default to empty strings, 0 or false, except channelNumber and index, which default
 * to -1. indexInList is the only field that can change after construction.
 */
data class TvChannel(
    val id: String = "",
    val aliasName: String = "",
    val channelNumber: Int = -1,
    val enableAds: Int = 0,
    val name: String = "",
    val overlayLogo: String = "",
    val background: String = "",
    val timeshift: Int = 0,
    val isVerimatrix: Boolean = false,
    val vipPlan: String = "",
    val index: Int = -1,
    val pinTop: Boolean = false,
    val groupName: String = "",
    val groupId: String = "",
    val groupPriority: Int = 0,
    val thumb: String = "",
    val originalLogo: String = "",
    val timeshiftLimit: Int = 0,
    var indexInList: Int = 0,
    val showIconTimeShift: Boolean = false,
    val refId: String = ""
)
