/*
 * Builds a single fixed Match when the class loads, with two lists of Match.TeamGoal as its last
 * arguments, and returns that instance from its getter.
 */
package com.valrato.modules.tv.sport.model;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;


public final class MatchKt {
    /**
     * The first goal list holds two entries and the second holds one.
     */
    @NotNull
    public static final Match fakeMatch = new Match("Manchester City", "", "", "Pep Guardiola", "", "01 - 02", "Full Time", "Manchester Untied", "", "", "Erik ten Hag", "", CollectionsKt.listOf(new Match.TeamGoal[]{new Match.TeamGoal("Kris Moore", "59’"), new Match.TeamGoal("Palmer", "59’, 85’’")}), CollectionsKt.listOf(new Match.TeamGoal("Kris Moore", "40’’")));

    @NotNull
    public static final Match getFakeMatch() {
        return fakeMatch;
    }
}
