/*
 * Builds one fixed, ordered list of live-score rows when the class loads, mixing Header and Match
 * entries in a single flat list.
 */
package com.valrato.modules.tv.sport.model;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class LiveScoreKt {
    /**
     * Each Header comes before the Match rows that follow it, up to the next Header. Both headers
     * and the first match all take "1" as their first argument, so that value is not unique.
     */
    @NotNull
    public static final List<LiveScore> fakeLiveScores = CollectionsKt.listOf(new LiveScore[]{new LiveScore.Header("1", "", "Champions League", "Vòng loại thứ hai - Lượt 2/2", false), new LiveScore.Match("1", "HT", "Manchester City", "", "1", "Manchester Untied", "", "0", "", "", false), new LiveScore.Match("2", "37’", "Galatasaray", "", "1", "Marseille", "", "0", "", "", false), new LiveScore.Header("1", "", "Vietnam U19 Championship", "Vietnam", false), new LiveScore.Match("3", "58’", "Thanh Hoa U19", "", "1", "SHB Da Nang U19", "", "0", "", "", false)});

    @NotNull
    public static final List<LiveScore> getFakeLiveScores() {
        return fakeLiveScores;
    }
}
