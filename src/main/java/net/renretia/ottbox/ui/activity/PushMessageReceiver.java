package net.renretia.ottbox.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * The older splash screen's receiver of the push messages broadcast to it: shows the message.
 */
class PushMessageReceiver extends BroadcastReceiver {
    private final SplashScreenActivity activity;

    PushMessageReceiver(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String message = intent.getStringExtra("message");
        if (message != null) {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }
    }
}
