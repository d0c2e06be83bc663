package com.example.myapplication;

import android.content.DialogInterface;

/**
 * Yes on the leave-the-app question closes the main screen.
 */
class ExitYesListener implements DialogInterface.OnClickListener {
    private final MainActivityNew activity;

    ExitYesListener(MainActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
