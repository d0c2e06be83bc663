/*
 * Converts the data-layer RequiredLogin into the domain RequiredLogin of the same simple name,
 * which is why the parameter type is fully qualified.
 */
package com.valrato.modules.domain.model.general;

import org.jetbrains.annotations.Nullable;

public final class RequiredLoginKt {

    @Nullable
    public final static RequiredLogin toRequiredLogin(@Nullable com.valrato.modules.data.model.RequiredLogin requiredLogin) {
        // A null input yields null. Otherwise the trailer URL, VIP plan, every DASH variant URL
        // and the bandwidth meter are copied across, and the bitrate list is converted by
        // BitrateKt.convertToBitrate.
        if (requiredLogin != null) {
            return new RequiredLogin(requiredLogin.getTrailerUrl(),
                    requiredLogin.getRequiredVipPlan(),
                    requiredLogin.getUrlDash(),
                    requiredLogin.getUrlDashH265(),
                    requiredLogin.getUrlDashAV1(),
                    requiredLogin.getUrlDashVP9(),
                    requiredLogin.getUrlDashDolbyVision(),
                    requiredLogin.getUrlDashH265HDR10Plus(),
                    requiredLogin.getUrlDashH265HDR(),
                    requiredLogin.getUrlDashH265HLG(),
                    BitrateKt.convertToBitrate(requiredLogin.getBitrates()),
                    requiredLogin.getCustomBandwidthMeter()
            );
        } else
            return null;
    }

}
