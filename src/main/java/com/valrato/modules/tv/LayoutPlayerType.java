/*
 * Marker type with three stateless singletons, one per player layout; callers pick a case by
 * comparing against each INSTANCE or by instanceof.
 */
package com.valrato.modules.tv;

import org.jetbrains.annotations.NotNull;

public interface LayoutPlayerType {
    public final static class LiveTv implements LayoutPlayerType {
        @NotNull
        public final static LiveTv INSTANCE = new LiveTv();
    }

    public final static class Event implements LayoutPlayerType {
        @NotNull
        public final static Event INSTANCE = new Event();
    }

    public final static class Vod implements LayoutPlayerType {
        @NotNull
        public final static Vod INSTANCE = new Vod();
    }
}
