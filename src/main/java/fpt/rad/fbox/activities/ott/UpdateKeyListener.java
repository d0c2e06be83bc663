package fpt.rad.fbox.activities.ott;

/**
 * Back on the update dialog closes it and the loading screen, as on the no-connection dialog.
 */
class UpdateKeyListener extends NoInternetKeyListener {

	UpdateKeyListener(MainActivity activity) {
		super(activity);
	}
}
