/*
 * Builds CheckFollow from the response, treating a missing isFollow as false.
 */
package com.valrato.modules.domain.model.user

import com.valrato.modules.data.model.remote.CheckFollowResponse

fun CheckFollowResponse.toCheckFollow(): CheckFollow {
    return CheckFollow(
        isFollow = this.isFollow ?: false
    )
}
