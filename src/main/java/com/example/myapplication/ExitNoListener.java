package com.example.myapplication;

import android.content.DialogInterface;

/**
 * No on the leave-the-app question: the main screen stays.
 */
class ExitNoListener implements DialogInterface.OnClickListener {

    ExitNoListener(MainActivityNew activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
