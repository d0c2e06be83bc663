package fpt.rad.fbox.activities.ott;

import android.graphics.drawable.Drawable;
import android.text.Html;

/** The image after a cut description: the drawable of that name, at its own size. */
final class DescriptionImageGetter implements Html.ImageGetter {
	private final VodDetailsActivity activity;

	DescriptionImageGetter(VodDetailsActivity activity, byte unused) {
		this.activity = activity;
	}

	@Override
	public Drawable getDrawable(String source) {
		int id = activity.getResources().getIdentifier(source, "drawable", activity.getPackageName());
		if (id == 0) {
			return null;
		}
		Drawable drawable = activity.getResources().getDrawable(id, null);
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		return drawable;
	}
}
