/*
 * Holds one fixed title-and-message pair for a failed TV channel recommendation. The static field
 * and its getter return the same Pair instance, so every caller shares it.
 */
package com.valrato.modules.tv.live.view;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class ChannelViewKt {
    @NotNull
    public static final Pair<String, String> errorTvChannelRecommendationTitleAndMessage = new Pair<>("Thao tác không thực hiện được", "Hệ thống tạm thời chưa thể xử lý yêu cầu. Vui lòng thử lại sau");

    @NotNull
    public static final Pair<String, String> getErrorTvChannelRecommendationTitleAndMessage() {
        return errorTvChannelRecommendationTitleAndMessage;
    }
}
