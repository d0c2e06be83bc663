package com.valrato.modules.tv.sport.model;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

/**
 * Sample live-score feed that mixes Header and Match entries in one flat list.
 */
public final class LiveScoreKt {
    /**
     * Each Header comes before the matches listed under it, and list order is the only grouping.
     * Ids repeat across entries: "1" is on both headers and on the first match.
     */
    @NotNull
    public static final List<LiveScore> fakeLiveScores = CollectionsKt.listOf(new LiveScore[]{new LiveScore.Header("1", (String) null, "Champions League", "Vòng loại thứ hai - Lượt 2/2", false, 18, (DefaultConstructorMarker) null), new LiveScore.Match("1", "HT", "Manchester City", (String) null, "1", "Manchester Untied", (String) null, "0", (String) null, (String) null, false, 1864, (DefaultConstructorMarker) null), new LiveScore.Match("2", "37’", "Galatasaray", (String) null, "1", "Marseille", (String) null, "0", (String) null, (String) null, false, 1864, (DefaultConstructorMarker) null), new LiveScore.Header("1", (String) null, "Vietnam U19 Championship", "Vietnam", false, 18, (DefaultConstructorMarker) null), new LiveScore.Match("58’", "37’", "Thanh Hoa U19", (String) null, "1", "SHB Da Nang U19", (String) null, "0", (String) null, (String) null, false, 1864, (DefaultConstructorMarker) null)});

    @NotNull
    public static final List<LiveScore> getFakeLiveScores() {
        return fakeLiveScores;
    }
}
