/*
 * Persists the player's repeat setting to the user playlist preferences.
 */
package com.valrato.modules.tv.vod

private fun VodDetailFragment.SaveRepeatTypeCoroutine() {
    sharedPreferences.updateUserSettingPlaylistRepeatType(playerControlData.isRepeat())
}
