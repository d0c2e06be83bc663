/*
 * Replaces the view model's follow state with a settled follow for the event's id and type:
 * loading off, status true.
 */
package com.valrato.modules.tv.handler

import com.valrato.modules.tv.handler.BlockViewModel.FollowState
import com.valrato.modules.tv.handler.BlockViewModel.UiEvent

fun ApplyAddFollowDone(vm: BlockViewModel, event: UiEvent.AddFollow) {
    with(vm) {
        followState.value = FollowState(
            id = event.id,
            type = event.type,
            loading = false,
            status = true
        )
    }
}
