package net.renretia.ottbox.ui.activity;

import android.widget.Toast;

import common.ResponseCallback;

import org.json.JSONObject;

/**
 * The older marketing plan screen's answer to taking the plan: the server's message is shown, and
 * the screen closes once the plan is taken (status 1).
 */
class PlanRegisterCallback extends ResponseCallback<JSONObject> {
    private final MarketingPlanActivity activity;

    PlanRegisterCallback(MarketingPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final JSONObject answer) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, answer.optString("msg"), Toast.LENGTH_LONG).show();
                if (answer.optInt("status") == 1) {
                    activity.finish();
                }
            }
        });
    }

    @Override
    public void onError(final int errorCode) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, activity.getString(errorCode), Toast.LENGTH_LONG).show();
            }
        });
    }
}
