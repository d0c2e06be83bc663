package fpt.rad.fbox.activities.ott;

import android.content.DialogInterface;
import android.content.Intent;

import fpt.sonyTV.upgrade.UpgradeTVActivity;

/**
 * The VIP question's help: the screen that tells how to upgrade the account opens.
 */
class VipHelpClickListener implements DialogInterface.OnClickListener {
	private final LiveTVPlayerActivity activity;

	VipHelpClickListener(LiveTVPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.startActivity(new Intent(activity, UpgradeTVActivity.class));
	}
}
