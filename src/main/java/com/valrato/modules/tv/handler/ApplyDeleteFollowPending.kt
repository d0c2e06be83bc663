/*
 * Marks the event's id and type as unfollowed but still pending, with loading off, by replacing
 * the follow state outright.
 */
package com.valrato.modules.tv.handler

import com.valrato.modules.tv.handler.BlockViewModel.FollowState
import com.valrato.modules.tv.handler.BlockViewModel.UiEvent

fun ApplyDeleteFollowPending(vm: BlockViewModel, event: UiEvent.DeleteFollow) {
    with(vm) {
        followState.value = FollowState(
            id = event.id,
            type = event.type,
            loading = false,
            pending = true,
            status = false
        )
    }
}
