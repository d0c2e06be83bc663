package com.valrato.modules.tv.sport.model;

import com.valrato.modules.tv.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Sample menu entries, one for each MenuNavigation.Type used here.
 */
public final class MenuNavigationKt {
    /**
     * Each entry pairs an id, a label and a drawable icon with its Type. "close" comes first,
     * and list order is the only ordering.
     */
    @NotNull
    public static final List<MenuNavigation> fakeMenuNavigations = CollectionsKt.listOf(new MenuNavigation[]{new MenuNavigation("close", "Đóng", R.drawable.sport_interactive_icon_close, MenuNavigation.Type.Close), new MenuNavigation("specifications", "Thông số", R.drawable.sport_interactive_icon_analytic, MenuNavigation.Type.Specifications), new MenuNavigation("progressing", "Diễn biến", R.drawable.sport_interactive_icon_progressing, MenuNavigation.Type.MatchProgression), new MenuNavigation("line-up", "Đội hình", R.drawable.sport_interactive_icon_team, MenuNavigation.Type.LineUp), new MenuNavigation("live-score", "Trực tiếp", R.drawable.sport_interactive_icon_live_score, MenuNavigation.Type.LiveScore)});

    @NotNull
    public static final List<MenuNavigation> getFakeMenuNavigations() {
        return fakeMenuNavigations;
    }
}
