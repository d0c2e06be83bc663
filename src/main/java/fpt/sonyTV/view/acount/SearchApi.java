package fpt.sonyTV.view.acount;

import android.view.View;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import fpt.rad.fbox.data.network.ResponseListener;

import net.renretia.ottbox.R;

/**
 * Takes the sign-in server's device code: shows the code the user enters and the address to enter
 * it at, keeps the device code and starts polling for the token.
 */
class SearchApi implements ResponseListener {
	private final LoginLiveTVActivity activity;

	SearchApi(LoginLiveTVActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		activity.loadingBar.setVisibility(View.GONE);
		try {
			JSONObject reply = new JSONObject(response);
			activity.codeText.setText(reply.getString("user_code"));
			activity.codeText2.setText(reply.optString("verification_url"));
			activity.lastCode = reply.getString("device_code");
		} catch (JSONException e) {
			Toast.makeText(activity, R.string.haveerrordata, Toast.LENGTH_LONG).show();
			return;
		}
		activity.handler.postDelayed(activity.pollRunnable, PollRunnable.INTERVAL_MILLIS);
	}

	@Override
	public void onError(String message) {
		activity.loadingBar.setVisibility(View.GONE);
	}
}
