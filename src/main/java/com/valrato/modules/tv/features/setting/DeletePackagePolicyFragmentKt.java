/*
 * Holds delayMillis, 30000, which is thirty seconds when read as milliseconds.
 */
package com.valrato.modules.tv.features.setting;

public final class DeletePackagePolicyFragmentKt {
    public static final int delayMillis = 30000;
}
