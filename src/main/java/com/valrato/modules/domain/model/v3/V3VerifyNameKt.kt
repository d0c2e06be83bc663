/*
 * Converts a nullable name-verification response, turning null fields into empty strings.
 */
@file:JvmName("V3VerifyNameKt")

package com.valrato.modules.domain.model.v3

import com.valrato.modules.data.model.remote.v3.V3VerifyNameResponse

fun V3VerifyNameResponse.convertToV3VerifyName(): V3VerifyName {
    // Arguments are positional, so their order must stay msg, code, status as declared in
    // V3VerifyName.
    return V3VerifyName(msg.orEmpty(), code.orEmpty(), status.orEmpty())
}
