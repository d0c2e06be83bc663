/*
 * Holds one string constant, the collection name used for sports data.
 */
package com.valrato.modules.tv.sport.proxy;

import org.jetbrains.annotations.NotNull;

public final class FireStoreProxyKt {
    @NotNull
    public static final String SPORTS_COLLECTION_NAME = "interactive_sports";
}
