/*
 * Clears the main screen's exit-question flag each time that dialog closes, whether by Yes, No,
 * Back or any other dismissal.
 */
package com.example.myapplication;

import android.content.DialogInterface;

/**
 * The leave-the-app question gone, Back asks it again.
 */
class ExitDismissListener implements DialogInterface.OnDismissListener {
    private final MainActivityNew activity;

    ExitDismissListener(MainActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.exitDialogShowing = false;
    }
}
