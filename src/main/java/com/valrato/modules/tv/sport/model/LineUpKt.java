/*
 * Builds one fixed list of paired line-up rows when the class loads and returns it through a
 * getter. Each Pair holds a left-hand and a right-hand BaseLineUp, so rows for the two sides stay
 * aligned by index.
 */
package com.valrato.modules.tv.sport.model;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class LineUpKt {
    /**
     * Thirteen pairs. The eleventh pairs two LineUp.Header entries with the same text, which
     * splits the rows above it from those below it on both sides. The same names recur with
     * different second arguments, and the last two pairs repeat the tenth pair's arguments, so
     * consumers must not treat a name or a pair as a unique key.
     */
    @NotNull
    public static final List<Pair<BaseLineUp, BaseLineUp>> fakeLineUps = CollectionsKt.listOf(new Pair[]{new Pair(new LineUp("", "12", "Erling Haaland", "", "", false), new LineUp("", "1", "Casemiro", "", "", false)), new Pair(new LineUp("", "4", "Kevin De Bruyne", "1", "", false), new LineUp("", "1", "Mason Mount", "", "", false)), new Pair(new LineUp("", "6", "Rodri", "", "", false), new LineUp("", "4", "Marcus Rashford", "1", "", false)), new Pair(new LineUp("", "8", "Julián Álvarez", "1", "", false), new LineUp("", "5", "Rasmus Hojlund", "", "", false)), new Pair(new LineUp("", "11", "Erling Haaland", "", "", false), new LineUp("", "7", "Casemiro", "1", "", false)), new Pair(new LineUp("", "13", "Kevin De Bruyne", "", "", false), new LineUp("", "9", "Mason Mount", "", "", false)), new Pair(new LineUp("", "16", "Rodri", "", "", false), new LineUp("", "10", "Marcus Rashford", "", "", false)), new Pair(new LineUp("", "20", "Julián Álvarez", "", "", false), new LineUp("", "11", "Rasmus Hojlund", "", "", false)), new Pair(new LineUp("", "25", "Erling Haaland", "", "", false), new LineUp("", "14", "Casemiro", "", "", false)), new Pair(new LineUp("", "32", "Kevin De Bruyne ss", "", "", false), new LineUp("", "21", "Mason Mount", "", "", false)), new Pair(new LineUp.Header("Danh sách dự bị", "Danh sách dự bị", false), new LineUp.Header("Danh sách dự bị", "Danh sách dự bị", false)), new Pair(new LineUp("", "32", "Kevin De Bruyne ss", "", "", false), new LineUp("", "21", "Mason Mount", "", "", false)), new Pair(new LineUp("", "32", "Kevin De Bruyne ss", "", "", false), new LineUp("", "21", "Mason Mount", "", "", false))});

    /**
     * Returns the shared field itself, not a new list, so every caller gets the same instance.
     */
    @NotNull
    public static final List<Pair<BaseLineUp, BaseLineUp>> getFakeLineUps() {
        return fakeLineUps;
    }
}
