package fpt.rad.fbox.activities.ott;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** BACK on the VIP question closes it; its release then does not leave the player. */
final class VipKeyListener implements DialogInterface.OnKeyListener {
	private final VodPlayerActivity activity;

	VipKeyListener(VodPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_DOWN) {
			return false;
		}
		dialog.dismiss();
		VodPlayerActivity.clearVipDialogShowing(activity);
		VodPlayerActivity.setSuppressBack(activity);
		return true;
	}
}
