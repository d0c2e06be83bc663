package com.valrato.modules.tv.sport.model;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

import utils.ListKt;

public final class MatchKt {
    /**
     * The score is display text and is not computed from the goal lists. One TeamGoal can hold
     * several minutes, as in "59’, 85’’".
     */
    @NotNull
    public static final Match fakeMatch = new Match("Manchester City", (String) null, (String) null, "Pep Guardiola", (String) null, "01 - 02", "Full Time", "Manchester Untied", (String) null, (String) null, "Erik ten Hag", (String) null, CollectionsKt.listOf(new Match.TeamGoal[]{new Match.TeamGoal("Kris Moore", "59’"), new Match.TeamGoal("Palmer", "59’, 85’’")}), ListKt.listOf(new Match.TeamGoal("Kris Moore", "40’’")), 2838, (DefaultConstructorMarker) null);

    @NotNull
    public static final Match getFakeMatch() {
        return fakeMatch;
    }
}
