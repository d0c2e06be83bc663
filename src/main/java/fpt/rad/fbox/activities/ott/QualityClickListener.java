package fpt.rad.fbox.activities.ott;

import android.view.View;
import android.widget.AdapterView;

/** A quality clicked: the player switches to its stream and the panel closes. */
final class QualityClickListener implements AdapterView.OnItemClickListener {
	private final VodPlayerActivity activity;

	QualityClickListener(VodPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		VodPlayerActivity.selectQuality(activity, position);
		activity.hideQualityPanel();
	}
}
