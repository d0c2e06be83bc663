package fpt.rad.fbox.activities.ott;

import android.content.DialogInterface;

/**
 * Cancel on the VIP question: the dialog closes, the channel stays unplayed.
 */
class VipCancelClickListener implements DialogInterface.OnClickListener {

	VipCancelClickListener(LiveTVPlayerActivity activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
