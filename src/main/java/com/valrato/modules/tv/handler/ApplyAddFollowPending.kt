/*
 * Marks the event's id and type as followed but still pending, with loading off, by replacing the
 * follow state outright.
 */
package com.valrato.modules.tv.handler

import com.valrato.modules.tv.handler.BlockViewModel.FollowState
import com.valrato.modules.tv.handler.BlockViewModel.UiEvent

fun ApplyAddFollowPending(vm: BlockViewModel, event: UiEvent.AddFollow) {
    with(vm) {
        followState.value = FollowState(
            id = event.id,
            type = event.type,
            loading = false,
            pending = true,
            status = true
        )
    }
}
