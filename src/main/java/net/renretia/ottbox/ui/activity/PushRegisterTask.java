package net.renretia.ottbox.ui.activity;

import android.content.Context;
import android.os.AsyncTask;

import common.DataStore;

import net.renretia.ottbox.push.PushRegistrar;

/**
 * The older splash screen's registration of the device's push id with the app's server, for the
 * signed-in account's e-mail address.
 */
class PushRegisterTask extends AsyncTask<Void, Void, Void> {
    private final Context context;
    private final String regId;

    PushRegisterTask(SplashScreenActivity activity, Context context, String regId) {
        this.context = context;
        this.regId = regId;
    }

    @Override
    protected Void doInBackground(Void... params) {
        String email = DataStore.getInstance().getUserAccount().getEmail();
        if (email != null && !email.isEmpty()) {
            PushRegistrar.register(context, email, regId);
        }
        return null;
    }
}
