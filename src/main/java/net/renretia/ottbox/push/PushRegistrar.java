package net.renretia.ottbox.push;

import android.content.Context;
import android.util.Log;

import common.ResponseCallback;

import net.renretia.ottbox.ui.activity.RenreTiaApplication;

/**
 * Tells the app's server which device registration id belongs to which account, so that its pushes
 * reach the user.
 */
public final class PushRegistrar {
    private PushRegistrar() {
    }

    public static void register(Context context, String email, String regId) {
        RenreTiaApplication.getApiHelper().registerPush(email, regId, new ResponseCallback<String>() {
            @Override
            public void onError(int errorCode) {
                Log.e("PushRegistrar", "Registration not sent: " + errorCode);
            }

            @Override
            public void onSuccess(String response) {
                Log.i("PushRegistrar", "Registration sent");
            }
        });
    }
}
