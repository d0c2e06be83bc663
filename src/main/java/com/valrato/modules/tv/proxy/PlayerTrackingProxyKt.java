/*
 * Holds one shared public integer constant, 43200000, for other code to read.
 */
package com.valrato.modules.tv.proxy;

public final class PlayerTrackingProxyKt {
    public static final int TIME_VALID_TO_POST_DATA = 43200000;
}
