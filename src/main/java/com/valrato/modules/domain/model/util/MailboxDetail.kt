/*
 * Holds one mailbox message's detail; isSuccess is true only for status 1, so the default 0 means
 * failure.
 */
package com.valrato.modules.domain.model.util

data class MailboxDetail(
    val status: Int = 0,
    val titleMessage: String = "",
    val message: String = "",

    val id: String = "",
    val title: String = "",
    val body: String = "",
    val image: String = "",
) {
    val isSuccess: Boolean
        get() {
            return status == 1
        }
}
