/*
 * Holds the details of a firmware update as non-null fields; every field defaults to an empty
 * string or false, so a bare constructor call gives a blank record.
 */
package com.valrato.modules.domain.model.util

data class FirmwareInformation(
    val productId: String = "",
    val version: String = "",
    val forceUpgrade: Boolean = false,
    val loadUrl: String = "",
    val md5: String = "",
    val title: String = "",
    val message1: String = "",
    val message2: String = "",
    val message3: String = "",
    val notificationTitle: String = "",
    val notificationMessage: String = "",
    val description: String = "",
    val name: String = "",
)
