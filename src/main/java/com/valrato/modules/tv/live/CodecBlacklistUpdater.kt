/*
 * Passes a codec blacklist change to updateBlackListConfigCodec for the LiveTv layout, using the
 * fragment's codec config manager and shared preferences.
 */
package com.valrato.modules.tv.live

import com.valrato.modules.player.util.IPlayer
import com.valrato.modules.tv.LayoutPlayerType
import com.valrato.modules.tv.updateBlackListConfigCodec

suspend fun updateCodecBlacklist(isEnabled: Boolean, codecType: IPlayer.CodecType, fragment: LiveTvFragment) {
    updateBlackListConfigCodec(isEnabled, codecType, LayoutPlayerType.LiveTv.INSTANCE, fragment.videoCodecConfigManager, fragment.sharedPreferences)
}
