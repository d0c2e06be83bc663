/*
 * Toggles a view between shown and hidden, calling setVisibility only when the state would change
 * and ignoring null views. One helper hides with INVISIBLE; the other hides with GONE and logs
 * each call and change.
 */
package com.torratia.haint.android_fplay_ads_sdk.utils;

import android.view.View;

public class ViewUtils {

    /**
     * Hidden views keep their layout space, unlike visibleOrGone.
     */
    public static void visibleOrInvisible(View view, boolean isVisible) {
        if (view == null) {
            return;
        }
        if (isVisible) {
            if (view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
            }
        } else {
            if (view.getVisibility() != View.INVISIBLE) {
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * A null view is logged at error level; each actual change is logged before it is applied.
     */
    public static void visibleOrGone(View view, boolean isVisible) {
        Utils.logMessage(Utils.TAG, "ViewUtils:visibleOrGone: " + isVisible, false);
        if (view == null) {
            Utils.logError(Utils.TAG, "ViewUtils:visibleOrGone: view == null", false);
            return;
        }
        if (isVisible) {
            if (view.getVisibility() != View.VISIBLE) {
                Utils.logMessage(Utils.TAG, "ViewUtils:visibleOrGone: view.getVisibility() != View.VISIBLE", false);
                view.setVisibility(View.VISIBLE);
            }
        } else {
            if (view.getVisibility() != View.GONE) {
                Utils.logMessage(Utils.TAG, "ViewUtils:visibleOrGone: view.getVisibility() != View.GONE", false);
                view.setVisibility(View.GONE);
            }
        }
    }
}
