package fpt.rad.fbox.activities.ott;

import android.content.DialogInterface;

/**
 * The VIP question gone, it may be asked again.
 */
class VipDialogDismissListener implements DialogInterface.OnDismissListener {
	private final LiveTVPlayerActivity activity;

	VipDialogDismissListener(LiveTVPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		LiveTVPlayerActivity.clearVipShowing(activity);
	}
}
