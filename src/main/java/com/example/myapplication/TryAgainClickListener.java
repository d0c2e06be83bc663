package com.example.myapplication;

import android.content.DialogInterface;

/**
 * Try again on the no-connection dialog: with a network the selected category loads again, else
 * the dialog shows again.
 */
class TryAgainClickListener implements DialogInterface.OnClickListener {
    private final MainActivityNew activity;

    TryAgainClickListener(MainActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!MainActivityNew.isNetworkAvailable(activity)) {
            activity.showNoInternetDialog();
            return;
        }
        dialog.dismiss();
        BrowseFragment.getInstance().loadData();
    }
}
