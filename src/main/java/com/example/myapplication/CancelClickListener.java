package com.example.myapplication;

import android.content.DialogInterface;

/**
 * Cancel on the no-connection dialog closes the main screen.
 */
class CancelClickListener implements DialogInterface.OnClickListener {
    private final MainActivityNew activity;

    CancelClickListener(MainActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
