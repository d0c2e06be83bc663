package fpt.sonyTV.view.acount;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import fpt.rad.fbox.data.network.ResponseListener;
import common.AppSession;

/**
 * Takes the answer to a token poll. A token is stored where the screens restore the login from
 * (the "data" preferences: access_token, token_type, time_type, time_login), set on the session and
 * handed to the callback; a pending code means another poll later.
 */
class KeyItemDefault implements ResponseListener {
	private final LoginLiveTVActivity activity;

	KeyItemDefault(LoginLiveTVActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		JSONObject reply;
		try {
			reply = new JSONObject(response);
		} catch (JSONException e) {
			reply = new JSONObject();
		}
		String token = reply.optString("access_token");
		if (token.isEmpty()) {
			activity.handler.postDelayed(activity.pollRunnable, PollRunnable.INTERVAL_MILLIS);
			return;
		}
		String tokenType = reply.optString("token_type");
		String expiresIn = reply.optString("expires_in", "0");
		SharedPreferences.Editor editor = activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
		editor.putString("access_token", token);
		editor.putString("token_type", tokenType);
		editor.putString("time_type", expiresIn);
		editor.putLong("time_login", System.currentTimeMillis());
		editor.commit();
		AppSession.getInstance().setAccessToken(token);
		AppSession.getInstance().setTokenType(tokenType);
		AppSession.getInstance().setTokenExpiry(expiresIn);
		activity.callback.onTokenReceived();
	}

	@Override
	public void onError(String message) {
		// The server answers "authorization_pending" (or "slow_down") until the code is entered;
		// any other refusal (a denied or expired code) ends the polling.
		if (message.contains("authorization_pending") || message.contains("slow_down")) {
			activity.handler.postDelayed(activity.pollRunnable, PollRunnable.INTERVAL_MILLIS);
		}
	}
}
