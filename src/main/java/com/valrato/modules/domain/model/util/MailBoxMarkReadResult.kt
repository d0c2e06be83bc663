/*
 * Holds the status and error code of a mailbox mark-read result, both defaulting to 0.
 */
package com.valrato.modules.domain.model.util

data class MailBoxMarkReadResult(
    val status: Int = 0,
    val errorCode: Int = 0
)
