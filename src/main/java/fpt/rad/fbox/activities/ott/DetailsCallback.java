package fpt.rad.fbox.activities.ott;

import android.view.View;

import common.AppSession;
import common.ResponseCallback;
import common.VodDetail;

/**
 * The VOD's detail came: its texts fill the screen, its chapters the first page of the grid and
 * its related VODs their list; the favourite button is asked for. A failure shows the error.
 */
final class DetailsCallback extends ResponseCallback<VodDetail> {
	private final VodDetailsActivity activity;

	DetailsCallback(VodDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(VodDetail movie) {
		if (movie == null) {
			activity.showError(0);
			return;
		}
		activity.myMovie = movie;
		AppSession.currentTitle = movie.getTitle();
		activity.title.setText(movie.getTitle());
		activity.titleEng.setText(movie.getEnglishTitle());
		activity.nation.setText(movie.getNation());
		activity.duration.setText(movie.getDuration());
		activity.rating.setText(movie.getImdbRating());
		activity.subtitle.setText(movie.getSubtitle() == 1 ? "Vietsub" : "");
		String text = movie.getDescription() == null ? "" : movie.getDescription();
		activity.hasDescription = text.length() > activity.descriptionLength;
		if (activity.hasDescription) {
			activity.setDescriptionWithImage(activity.description, "bt_down_focus", text);
		} else {
			activity.description.setText(text);
		}
		activity.description.setFocusable(activity.hasDescription);
		activity.loadingBar.setVisibility(View.GONE);
		activity.allLayout.setVisibility(View.VISIBLE);
		if (movie.getEpisodes() != null) {
			VodDetailsActivity.setupPaging(activity, movie.getEpisodes().size());
		}
		VodDetailsActivity.showRelatedList(activity, movie.getRelatedVideos());
		activity.loadDetails();
		VodDetailsActivity.focusWatchButton(activity);
	}

	@Override
	public void onError(int errorCode) {
		activity.showError(errorCode);
	}
}
