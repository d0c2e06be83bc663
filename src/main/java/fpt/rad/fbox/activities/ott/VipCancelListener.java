/*
 * Cancel on the VOD player's VIP question closes the dialog and clears the activity's flag that
 * the dialog is showing.
 */
package fpt.rad.fbox.activities.ott;

import android.content.DialogInterface;

/** The VIP question's cancel: it closes. */
final class VipCancelListener implements DialogInterface.OnClickListener {
	private final VodPlayerActivity activity;

	VipCancelListener(VodPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		VodPlayerActivity.clearVipDialogShowing(activity);
	}
}
