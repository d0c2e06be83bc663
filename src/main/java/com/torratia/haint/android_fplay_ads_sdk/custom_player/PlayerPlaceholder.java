/*
 * Empty final class with no members; it holds no state and defines no behavior.
 */
package com.torratia.haint.android_fplay_ads_sdk.custom_player;

public final class PlayerPlaceholder {
}
