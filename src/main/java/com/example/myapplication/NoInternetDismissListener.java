package com.example.myapplication;

import android.content.DialogInterface;

/**
 * The no-connection dialog gone, the browse content takes keys again.
 */
class NoInternetDismissListener implements DialogInterface.OnDismissListener {

    NoInternetDismissListener(MainActivityNew activity) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        BrowseFragment.getInstance().setContentEnabled(true);
    }
}
