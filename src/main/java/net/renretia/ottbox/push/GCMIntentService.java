/*
 * Receives Google Cloud Messaging pushes and turns each message into a system notification that
 * opens SplashScreenActivity, passing along any URL the message carried. On registration it looks
 * through the device accounts for names shaped like e-mail addresses and hands the first one,
 * together with the registration id, to PushRegistrar. The remaining callbacks only log.
 * onRecoverableError also returns whatever the base class decides.
 */
package net.renretia.ottbox.push;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.util.Patterns;

import com.google.android.gcm.GCMBaseIntentService;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.activity.SplashScreenActivity;

public class GCMIntentService extends GCMBaseIntentService {

	public GCMIntentService() {
		super("YOUR_GCM_SENDER_ID");
	}

	/**
	 * Builds and posts the notification. Every notification is posted with id 0, so a new message
	 * replaces the one still showing rather than adding another.
	 */
	private static void showNotification(Context context, String title, String message, String url) {
		long when = System.currentTimeMillis();
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		Notification notification = new Notification(R.drawable.ic_launcher, message, when);
		Intent notificationIntent = new Intent(context, SplashScreenActivity.class);
		// CLEAR_TOP together with SINGLE_TOP brings back a SplashScreenActivity already in the
		// task, clearing what sits above it, instead of stacking a new copy.
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

		// A null, blank or whitespace-only URL is left out, so the opened screen receives no mUrl
		// extra at all.
		if (url != null && !url.trim().isEmpty()) {
			Log.d("GCMIntentService", url);
			notificationIntent.putExtra("mUrl", url);
		}

		// FLAG_CANCEL_CURRENT replaces an earlier PendingIntent with the same request code 0, so a
		// tap always carries this message's extras.
		PendingIntent intent = PendingIntent.getActivity(context, 0, notificationIntent,
				PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		notification = Notification.Builder.recoverBuilder(context, notification).setContentTitle(title).setContentText(message)
				.setContentIntent(intent).build();
		// Auto-cancel removes the notification once it is tapped. Sound and vibration use the
		// device defaults.
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.defaults |= Notification.DEFAULT_SOUND;
		notification.defaults |= Notification.DEFAULT_VIBRATE;
		manager.notify(0, notification);
	}

	@Override
	protected void onMessage(Context context, Intent intent) {
		Log.i("GCMIntentService", "Received message");
		// Title, message and url are read as string extras. Any of them that is absent arrives as
		// null.
		showNotification(context, intent.getExtras().getString("title"), intent.getExtras().getString("message"), intent
				.getExtras().getString("url"));
	}

	@Override
	protected void onDeletedMessages(Context context, int total) {
		Log.i("GCMIntentService", "Received deleted messages notification");

	}

	@Override
	protected boolean onRecoverableError(Context context, String errorId) {
		Log.i("GCMIntentService", "Received recoverable error: " + errorId);
		return super.onRecoverableError(context, errorId);
	}

	@Override
	public void onError(Context context, String errorId) {
		Log.i("GCMIntentService", "Received error: " + errorId);
	}

	@Override
	protected void onRegistered(Context context, String regId) {
		Log.i("GCMIntentService", "Device registered");

		// the first account name that is an e-mail address is sent to the server with the registration id
		Pattern emailPatternForRegex = Patterns.EMAIL_ADDRESS;
		Account[] accounts = AccountManager.get(context).getAccounts();
		List<String> emailList = new ArrayList<>();
		// Only accounts whose name matches Android's e-mail pattern are kept, in the order
		// AccountManager returns them.
		for (Account account : accounts) {
			if (emailPatternForRegex.matcher(account.name).matches()) {
				emailList.add(account.name);			}
		}
		// With no matching account, nothing is registered with PushRegistrar.
		if (emailList.size() > 0) {
			Log.d("Number of possibleEmail",""+emailList.size());
			String possibleEmail = emailList.get(0);
			PushRegistrar.register(context, possibleEmail, regId);
		}
	}

	@Override
	protected void onUnregistered(Context context, String regId) {
		Log.i("GCMIntentService", "Device unregistered");
	}

}
