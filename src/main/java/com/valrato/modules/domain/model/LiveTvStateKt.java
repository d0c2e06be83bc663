/*
 * Four int codes, 0 through 3, for live TV highlight states, where 0 is the UNKNOW case.
 */
package com.valrato.modules.domain.model;

public final class LiveTvStateKt {
    public static final int HIGHLIGHT_LIVETV_UNKNOW = 0;
    public static final int HIGHLIGHT_LIVETV_NOT_ARISE = 1;
    public static final int HIGHLIGHT_LIVETV_LIVE = 2;
    public static final int HIGHLIGHT_LIVETV_END = 3;
}
