/*
 * Persists the player's shuffle setting to the user playlist preferences.
 */
package com.valrato.modules.tv.vod

private fun VodDetailFragment.SaveShuffleModeCoroutine() {
    sharedPreferences.updateUserSettingPlaylistShuffleMode(playerControlData.isShuffle())
}
