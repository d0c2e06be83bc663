package fpt.sonyTV.view.acount;

/**
 * Asks once whether the user has entered the device code yet.
 */
class PollRunnable implements Runnable {
	/** How long the sign-in server asks a device to wait between two polls. */
	static final long INTERVAL_MILLIS = 5000;

	private final LoginLiveTVActivity activity;

	PollRunnable(LoginLiveTVActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.lastPollTime = System.currentTimeMillis();
		activity.pollCount++;
		activity.requestDeviceToken(activity.codeCallback, activity.lastCode);
	}
}
