/*
 * Builds one fixed, ordered list of match-progression rows when the class loads and returns it
 * through a getter. Header entries and MatchProgression entries share the BaseMatchProgression
 * element type, so consumers must check each element's runtime type to tell section headers from
 * event rows.
 */
package com.valrato.modules.tv.sport.model;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class MatchProgressionKt {
    /**
     * Nineteen entries, four of them headers, and each header passes the same text twice. List
     * order is the only ordering: the minutes run "91’ + 9’", then "42’", then "39’" and "86’’",
     * so sorting by minute would mix rows from different sections. The ids "6" and "7" each appear
     * five times, so ids cannot serve as unique keys. Every entry takes false as its last
     * argument.
     */
    @NotNull
    public static final List<BaseMatchProgression> fakeMatchProgressions = CollectionsKt.listOf(new BaseMatchProgression[]{new MatchProgression.Header("Đang diễn ra", "Đang diễn ra", false), new MatchProgression("1", "91’ + 9’", "", "", "J.Sancho", "(2-2)", "", "1", "", "", "", "", false), new MatchProgression("2", "91’ + 5’", "", "", "", "", "", "", "J.Sancho", "", "", "4", false), new MatchProgression("3", "42’", "", "", "", "", "", "", "M.Salah", "", "", "3", false), new MatchProgression.Header("Hết Hiệp 1: 1-1", "Hết Hiệp 1: 1-1", false), new MatchProgression("4", "39’", "", "", "", "", "", "", "Maguire", "(2-1)", "", "1", false), new MatchProgression("5", "86’’", "", "", "Kris Moore", "", "Noam Fritz Emeran", "9", "", "", "", "", false), new MatchProgression("6", "79’", "", "", "", "", "", "", "Kris Moore", "", "Noam Fritz Emeran", "9", false), new MatchProgression("7", "79’", "", "", "", "", "", "", "Joseph Brennen", "", "", "15", false), new MatchProgression.Header("Hết Hiệp 2: 1-1", "Hết Hiệp 2: 1-1", false), new MatchProgression("6", "79’", "", "", "", "", "", "", "Kris Moore", "", "Noam Fritz Emeran", "9", false), new MatchProgression("7", "79’", "", "", "", "", "", "", "Joseph Brennen", "", "", "15", false), new MatchProgression.Header("Hết Hiệp 3: 1-1", "Hết Hiệp 3: 1-1", false), new MatchProgression("6", "79’", "", "", "", "", "", "", "Kris Moore", "", "Noam Fritz Emeran", "9", false), new MatchProgression("7", "79’", "", "", "", "", "", "", "Joseph Brennen", "", "", "15", false), new MatchProgression("6", "79’", "", "", "", "", "", "", "Kris Moore", "", "Noam Fritz Emeran", "9", false), new MatchProgression("7", "79’", "", "", "", "", "", "", "Joseph Brennen", "", "", "15", false), new MatchProgression("6", "79’", "", "", "", "", "", "", "Kris Moore", "", "Noam Fritz Emeran", "9", false), new MatchProgression("7", "79’", "", "", "", "", "", "", "Joseph Brennen", "", "", "15", false)});

    /**
     * Returns the shared field, so every caller sees the same list instance.
     */
    @NotNull
    public static final List<BaseMatchProgression> getFakeMatchProgressions() {
        return fakeMatchProgressions;
    }
}
