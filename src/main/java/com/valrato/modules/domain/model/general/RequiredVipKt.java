/*
 * Maps the data-layer RequiredVip into the domain RequiredVip. The result carries offer details,
 * preview and trailer URLs, DASH variant URLs, a nested message and a domain Stream. Everything is
 * read through getters on the input and on its getStream() result. The nested message is built
 * from the stream's required-VIP message, not from a top-level field.
 */
package com.valrato.modules.domain.model.general;

import com.valrato.modules.domain.model.Stream;

import org.jetbrains.annotations.Nullable;

/**
 * Holds only a static mapper and keeps no state between calls.
 */
public final class RequiredVipKt {

    /**
     * Returns null for a null argument. A non-null argument must have a stream, because
     * getStream() and its message are read with no null check while building both the message and
     * the Stream.
     */
    @Nullable
    public final static RequiredVip toRequiredVip(@Nullable com.valrato.modules.data.model.RequiredVip requiredVip) {
        // Top-level fields are copied one to one in the domain constructor's order: offer text and
        // price, the TVOD flag, button labels, the eight DASH URLs from plain through HLG, and the
        // preview switch. After these come the message, the Stream, and the bitrates converted by
        // BitrateKt.convertToBitrate.
        if (requiredVip != null) {
            // The Stream takes these values from the source stream: status, names, timing, URLs,
            // revalidation, session and ping values, time-shift data, audio fields, the two H.265
            // DASH URLs, the preview TTL and the bandwidth meter. Every other position gets a
            // literal empty string, false, a new Resolution or Collections.emptyList(), so those
            // domain fields never carry source data here. The empty lists are immutable and throw
            // UnsupportedOperationException if later code tries to add to them.
            return new RequiredVip(requiredVip.getPreviewUrl(),
                    requiredVip.getRequireVipName(),
                    requiredVip.getRequireVipPlan(),
                    requiredVip.getRequireVipPrice(),
                    requiredVip.getTrailerUrl(),
                    requiredVip.isTvod(),
                    requiredVip.getRequireVipDescription(),
                    requiredVip.getRequireVipImage(),
                    requiredVip.getRequireVipTitle(),
                    requiredVip.getRequireVipBtnActive(),
                    requiredVip.getRequireVipBtnSkip(),
                    requiredVip.getUrlDash(),
                    requiredVip.getUrlDashH265(),
                    requiredVip.getUrlDashAV1(),
                    requiredVip.getUrlDashVP9(),
                    requiredVip.getUrlDashDolbyVision(),
                    requiredVip.getUrlDashH265HDR10Plus(),
                    requiredVip.getUrlDashH265HDR(),
                    requiredVip.getUrlDashH265HLG(),
                    requiredVip.getEnablePreview(),
                    new RequiredVip.RequiredVipMessage(
                            requiredVip.getStream().getRequiredVipMessage().getTitle(),
                            requiredVip.getStream().getRequiredVipMessage().getSubtitle(),
                            requiredVip.getStream().getRequiredVipMessage().getAvailable()
                    ),
                    new Stream(
                            requiredVip.getStream().getStatus(),
                            requiredVip.getStream().getMessage(),
                            requiredVip.getStream().getErrorCode(),
                            requiredVip.getStream().getName(),
                            requiredVip.getStream().getVipPlan(),
                            requiredVip.getStream().getOverlayLogo(),
                            requiredVip.getStream().getTimeStartIntro(),
                            requiredVip.getStream().getTimeStartContent(),
                            requiredVip.getStream().getTimeEndContent(),
                            requiredVip.getStream().getUrl(),
                            requiredVip.getStream().getUrlSub(),
                            requiredVip.getStream().getUrlDash(),
                            requiredVip.getStream().getUrlTrailer(),
                            requiredVip.getStream().getUrlDashNoDrm(),
                            requiredVip.getStream().getTimeRevalidate(),
                            requiredVip.getStream().getTimeRevalidateSpan(),
                            requiredVip.getStream().getOperatorId(),
                            requiredVip.getStream().getSessionId(),
                            requiredVip.getStream().getMerchant(),
                            requiredVip.getStream().getPingEnable(),
                            requiredVip.getStream().getPingSession(),
                            requiredVip.getStream().getPingEncrypt(),
                            false,
                            "",
                            requiredVip.getStream().getPingQnet(),
                            "",
                            "",
                            "",
                            "",
                            "",
                            requiredVip.getStream().getTimeShiftDrm(),
                            requiredVip.getStream().getUrlTimeShiftDash(),
                            requiredVip.getStream().getTimeShift24hUrl(),
                            requiredVip.getStream().getPingMulticast(),
                            java.util.Collections.emptyList(),
                            requiredVip.getStream().getStreamSession(),
                            requiredVip.getStream().isAudio(),
                            requiredVip.getStream().getBackgroundAudio(),
                            requiredVip.getStream().getUrlDashDrmH265(),
                            requiredVip.getStream().getUrlDashH265(),
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            requiredVip.getStream().getTtlPreview(),
                            "",
                            false,
                            "",
                            "",
                            "",
                            "",
                            new Resolution(),
                            java.util.Collections.emptyList(),
                            false,
                            "",
                            "",
                            requiredVip.getStream().getCustomBandwidthMeter()
                    ),
                    BitrateKt.convertToBitrate(requiredVip.getBitrates())
            );
        } else
            return null;
    }

}
