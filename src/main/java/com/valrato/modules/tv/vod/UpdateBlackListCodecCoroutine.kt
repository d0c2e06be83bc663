/*
 * Updates the codec blacklist config for the VOD player layout, enabling or disabling the given
 * codec through the shared helper.
 */
package com.valrato.modules.tv.vod

import com.valrato.modules.player.util.IPlayer
import com.valrato.modules.tv.LayoutPlayerType
import com.valrato.modules.tv.updateBlackListConfigCodec

fun VodDetailFragment.UpdateBlackListCodecCoroutine(enable: Boolean, codec: IPlayer.CodecType) {
    updateBlackListConfigCodec(enable, codec, LayoutPlayerType.Vod.INSTANCE, videoCodecConfigManager, sharedPreferences)
}
