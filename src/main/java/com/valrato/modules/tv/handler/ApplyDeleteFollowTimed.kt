/*
 * Replaces the follow state with a loading unfollow for the event's id and type, stamped with the
 * current wall-clock time in milliseconds.
 */
package com.valrato.modules.tv.handler

import com.valrato.modules.tv.handler.BlockViewModel.FollowState
import com.valrato.modules.tv.handler.BlockViewModel.UiEvent

fun ApplyDeleteFollowTimed(vm: BlockViewModel, event: UiEvent.DeleteFollow) {
    with(vm) {
        followState.value = FollowState(
            id = event.id,
            type = event.type,
            loading = true,
            status = false,
            time = System.currentTimeMillis()
        )
    }
}
