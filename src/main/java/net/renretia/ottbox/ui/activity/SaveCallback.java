/*
 * Shows a short toast for the outcome of a Qnet save: a fixed saved label on success, or the
 * string resource whose id arrives as the error code on failure.
 */
package net.renretia.ottbox.ui.activity;

import android.widget.Toast;

import common.ResponseCallback;

import net.renretia.ottbox.R;

/**
 * The older Qnet login screen's answer to its save: saved, or the failure's message.
 */
class SaveCallback extends ResponseCallback<String> {
    private final LoginQnetActivity activity;

    SaveCallback(LoginQnetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String answer) {
        show(R.string.lbl_qnet_saved);
    }

    @Override
    public void onError(int errorCode) {
        show(errorCode);
    }

    /**
     * Both outcomes come through here, so every toast is built on the activity's UI thread;
     * messageId must be a string resource id, since getString resolves it.
     */
    private void show(final int messageId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, activity.getString(messageId), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
