/*
 * Maps the requested channel type held in the body onto a boolean in shared preferences, but only
 * after handle sees a reply whose code is 1.
 */
package com.valrato.modules.data.source

import com.valrato.modules.data.model.remote.body.UpdateConfigQualityChannelBody
import com.valrato.modules.data.model.remote.playos.UpdateConfigQualityChannelResponse

// Stores the IPTV mode once the server has accepted the requested quality channel type.
class UpdateConfigQualityChannelHandler constructor(
    private val body: UpdateConfigQualityChannelBody,
    private val source: UtilsRemoteDataSource,
) {
    suspend fun handle(response: UpdateConfigQualityChannelResponse?) {
        // A null reply leaves the stored mode untouched.
        response ?: return
        // Any other code, or any type other than exactly IPTV or OTT, writes nothing.
        if (response.code == 1) {
            when (body.qualityChannelType) {
                "IPTV" -> source.sharedPreferences.setIptvMode(true)
                "OTT" -> source.sharedPreferences.setIptvMode(false)
            }
        }
    }
}
