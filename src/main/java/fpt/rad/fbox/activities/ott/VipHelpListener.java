package fpt.rad.fbox.activities.ott;

import android.content.DialogInterface;
import android.content.Intent;

import fpt.sonyTV.upgrade.UpgradeTVActivity;

/** The VIP question's help: the screen that tells how to upgrade the account opens. */
final class VipHelpListener implements DialogInterface.OnClickListener {
	private final VodPlayerActivity activity;

	VipHelpListener(VodPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		VodPlayerActivity.clearVipDialogShowing(activity);
		activity.startActivity(new Intent(activity, UpgradeTVActivity.class));
	}
}
