package com.valrato.modules.tv.sport.model;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

/**
 * Sample match timeline, with headers and events sharing one flat list typed as
 * BaseMatchProgression.
 */
public final class MatchProgressionKt {
    /**
     * Each Header opens a section and repeats its text in both fields. Events follow until the
     * next Header. Nothing sorts the rows, so list order is the only order; in the opening section
     * the latest minute comes first. Every event fills either its fifth to eighth arguments or its
     * ninth to twelfth, never both. Ids "6" and "7" each appear five times across the last three
     * sections, so lookups by id see duplicates.
     */
    @NotNull
    public static final List<BaseMatchProgression> fakeMatchProgressions = CollectionsKt.listOf(new BaseMatchProgression[]{new MatchProgression.Header("Đang diễn ra", "Đang diễn ra", false, 4, (DefaultConstructorMarker) null), new MatchProgression("1", "91’ + 9’", (String) null, (String) null, "J.Sancho", "(2-2)", (String) null, "1", (String) null, (String) null, (String) null, (String) null, false, 8012, (DefaultConstructorMarker) null), new MatchProgression("2", "91’ + 5’", (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, "J.Sancho", (String) null, (String) null, "4", false, 5884, (DefaultConstructorMarker) null), new MatchProgression("3", "42’", (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, "M.Salah", (String) null, (String) null, "3", false, 5884, (DefaultConstructorMarker) null), new MatchProgression.Header("Hết Hiệp 1: 1-1", "Hết Hiệp 1: 1-1", false, 4, (DefaultConstructorMarker) null), new MatchProgression("4", "39’", (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, "Maguire", "(2-1)", (String) null, "1", false, 5372, (DefaultConstructorMarker) null), new MatchProgression("5", "86’’", (String) null, (String) null, "Kris Moore", (String) null, "Noam Fritz Emeran", "9", (String) null, (String) null, (String) null, (String) null, false, 7980, (DefaultConstructorMarker) null), new MatchProgression("6", "79’", (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, "Kris Moore", (String) null, "Noam Fritz Emeran", "9", false, 4860, (DefaultConstructorMarker) null), new MatchProgression("7", "79’", (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, "Joseph Brennen", (String) null, (String) null, "15", false, 5884, (DefaultConstructorMarker) null), new MatchProgression.Header("Hết Hiệp 2: 1-1", "Hết Hiệp 2: 1-1", false, 4, (DefaultConstructorMarker) null), new MatchProgression("6", "79’", (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, "Kris Moore", (String) null, "Noam Fritz Emeran", "9", false, 4860, (DefaultConstructorMarker) null), new MatchProgression("7", "79’", (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, "Joseph Brennen", (String) null, (String) null, "15", false, 5884, (DefaultConstructorMarker) null), new MatchProgression.Header("Hết Hiệp 3: 1-1", "Hết Hiệp 3: 1-1", false, 4, (DefaultConstructorMarker) null), new MatchProgression("6", "79’", (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, "Kris Moore", (String) null, "Noam Fritz Emeran", "9", false, 4860, (DefaultConstructorMarker) null), new MatchProgression("7", "79’", (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, "Joseph Brennen", (String) null, (String) null, "15", false, 5884, (DefaultConstructorMarker) null), new MatchProgression("6", "79’", (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, "Kris Moore", (String) null, "Noam Fritz Emeran", "9", false, 4860, (DefaultConstructorMarker) null), new MatchProgression("7", "79’", (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, "Joseph Brennen", (String) null, (String) null, "15", false, 5884, (DefaultConstructorMarker) null), new MatchProgression("6", "79’", (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, "Kris Moore", (String) null, "Noam Fritz Emeran", "9", false, 4860, (DefaultConstructorMarker) null), new MatchProgression("7", "79’", (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, "Joseph Brennen", (String) null, (String) null, "15", false, 5884, (DefaultConstructorMarker) null)});

    /**
     * Returns the same shared list on every call, so a change made by one caller is seen by all.
     */
    @NotNull
    public static final List<BaseMatchProgression> getFakeMatchProgressions() {
        return fakeMatchProgressions;
    }
}
