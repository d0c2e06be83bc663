/*
 * Callback pair through which a caller shows or hides an implementer's view.
 */
package com.valrato.modules.tv.features.game_playorshare.common;

public interface ViewCallBack {
    void showView();
    void hideView();
}
