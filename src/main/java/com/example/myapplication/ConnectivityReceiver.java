package com.example.myapplication;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The main screen's network watch: without a network the no-connection dialog shows.
 */
class ConnectivityReceiver extends BroadcastReceiver {
    private final MainActivityNew activity;

    ConnectivityReceiver(MainActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!MainActivityNew.isNetworkAvailable(context)) {
            activity.showNoInternetDialog();
        }
    }
}
