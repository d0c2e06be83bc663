// Stand-in for the legacy GCM client library's GCMBaseIntentService (com.google.android.gcm: never served by a
// registry, and Google Cloud Messaging is shut down): the service that turns the push intents the device delivers into
// the app's callbacks. j, k, l and m are the names the app's service overrides: a recoverable error, an error, a
// registration and an unregistration. Nothing on this machine delivers such intents.
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService {

    protected GCMBaseIntentService(String... senderIds) {
        super("GCMIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if ("com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
            if ("deleted_messages".equals(intent.getStringExtra("message_type"))) {
                onDeletedMessages(this, Integer.parseInt(String.valueOf(intent.getStringExtra("total_deleted"))));
            } else {
                onMessage(this, intent);
            }
        } else if ("com.google.android.c2dm.intent.REGISTRATION".equals(intent.getAction())) {
            String error = intent.getStringExtra("error");
            if (intent.getStringExtra("registration_id") != null) {
                l(this, intent.getStringExtra("registration_id"));
            } else if (intent.getStringExtra("unregistered") != null) {
                m(this, intent.getStringExtra("unregistered"));
            } else if (!"SERVICE_NOT_AVAILABLE".equals(error) || !j(this, error)) {
                k(this, error);
            }
        }
    }

    protected abstract void onMessage(Context context, Intent intent);

    protected void onDeletedMessages(Context context, int total) {
    }

    /** A recoverable error: true to let the registration be tried again later. */
    protected boolean j(Context context, String errorId) {
        return true;
    }

    protected abstract void k(Context context, String errorId);

    protected abstract void l(Context context, String registrationId);

    protected abstract void m(Context context, String registrationId);
}
