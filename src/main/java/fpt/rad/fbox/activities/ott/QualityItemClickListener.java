package fpt.rad.fbox.activities.ott;

import android.view.View;
import android.widget.AdapterView;

/**
 * A quality picked in the live player's list plays that stream.
 */
class QualityItemClickListener implements AdapterView.OnItemClickListener {
	private final LiveTVPlayerActivity activity;

	QualityItemClickListener(LiveTVPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.selectStream(position);
	}
}
