package com.valrato.modules.tv.sport.model;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

/**
 * Sample line-up data. Each Pair is one row with one entry per side, so both sides always have the
 * same number of rows.
 */
public final class LineUpKt {
    /**
     * There are ten player rows, then a header pair at index 10, then two more rows. The header is
     * on both sides with identical text, so the section break lines up across the columns. Shirt
     * numbers are strings and are not sorted. The last two pairs are identical, so anything keyed
     * on them sees duplicates.
     */
    @NotNull
    public static final List<Pair<BaseLineUp, BaseLineUp>> fakeLineUps = CollectionsKt.listOf(new Pair[]{new Pair(new LineUp(null, "12", "Erling Haaland", null, null, false, 57, (DefaultConstructorMarker) null), new LineUp(null, "1", "Casemiro", null, null, false, 57, (DefaultConstructorMarker) null)), new Pair(new LineUp(null, "4", "Kevin De Bruyne", "1", null, false, 49, (DefaultConstructorMarker) null), new LineUp(null, "1", "Mason Mount", null, null, false, 57, (DefaultConstructorMarker) null)), new Pair(new LineUp(null, "6", "Rodri", null, null, false, 57, (DefaultConstructorMarker) null), new LineUp(null, "4", "Marcus Rashford", "1", null, false, 49, (DefaultConstructorMarker) null)), new Pair(new LineUp(null, "8", "Julián Álvarez", "1", null, false, 49, (DefaultConstructorMarker) null), new LineUp(null, "5", "Rasmus Hojlund", null, null, false, 57, (DefaultConstructorMarker) null)), new Pair(new LineUp(null, "11", "Erling Haaland", null, null, false, 57, (DefaultConstructorMarker) null), new LineUp(null, "7", "Casemiro", "1", null, false, 49, (DefaultConstructorMarker) null)), new Pair(new LineUp(null, "13", "Kevin De Bruyne", null, null, false, 57, (DefaultConstructorMarker) null), new LineUp(null, "9", "Mason Mount", null, null, false, 57, (DefaultConstructorMarker) null)), new Pair(new LineUp(null, "16", "Rodri", null, null, false, 57, (DefaultConstructorMarker) null), new LineUp(null, "10", "Marcus Rashford", null, null, false, 57, (DefaultConstructorMarker) null)), new Pair(new LineUp(null, "20", "Julián Álvarez", null, null, false, 57, (DefaultConstructorMarker) null), new LineUp(null, "11", "Rasmus Hojlund", null, null, false, 57, (DefaultConstructorMarker) null)), new Pair(new LineUp(null, "25", "Erling Haaland", null, null, false, 57, (DefaultConstructorMarker) null), new LineUp(null, "14", "Casemiro", null, null, false, 57, (DefaultConstructorMarker) null)), new Pair(new LineUp(null, "32", "Kevin De Bruyne ss", null, null, false, 57, (DefaultConstructorMarker) null), new LineUp(null, "21", "Mason Mount", null, null, false, 57, (DefaultConstructorMarker) null)), new Pair(new LineUp.Header("Danh sách dự bị", "Danh sách dự bị", false, 4, (DefaultConstructorMarker) null), new LineUp.Header("Danh sách dự bị", "Danh sách dự bị", false, 4, (DefaultConstructorMarker) null)), new Pair(new LineUp(null, "32", "Kevin De Bruyne ss", null, null, false, 57, (DefaultConstructorMarker) null), new LineUp(null, "21", "Mason Mount", null, null, false, 57, (DefaultConstructorMarker) null)), new Pair(new LineUp(null, "32", "Kevin De Bruyne ss", null, null, false, 57, (DefaultConstructorMarker) null), new LineUp(null, "21", "Mason Mount", null, null, false, 57, (DefaultConstructorMarker) null))});

    /**
     * Returns the same shared list on every call, so a change made by one caller is seen by all.
     */
    @NotNull
    public static final List<Pair<BaseLineUp, BaseLineUp>> getFakeLineUps() {
        return fakeLineUps;
    }
}
