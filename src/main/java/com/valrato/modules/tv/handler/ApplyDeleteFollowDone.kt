/*
 * Replaces the view model's follow state with a settled unfollow for the event's id and type:
 * loading off, status false.
 */
package com.valrato.modules.tv.handler

import com.valrato.modules.tv.handler.BlockViewModel.FollowState
import com.valrato.modules.tv.handler.BlockViewModel.UiEvent

fun ApplyDeleteFollowDone(vm: BlockViewModel, event: UiEvent.DeleteFollow) {
    with(vm) {
        followState.value = FollowState(
            id = event.id,
            type = event.type,
            loading = false,
            status = false
        )
    }
}
