package net.renretia.ottbox.ui.customui;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import androidx.leanback.widget.ImageCardView;

import net.renretia.ottbox.R;

/**
 * The card of the related-video and highlight rows: leanback's image card, in leanback's theme,
 * whose title, content line and info area the presenters style themselves.
 */
public class ContentCardView extends ImageCardView {
    public ContentCardView(Context context) {
        super(new ContextThemeWrapper(context, R.style.Theme_Leanback));
    }

    public TextView getTitleView() {
        return (TextView) findViewById(R.id.title_text);
    }

    public TextView getContentView() {
        return (TextView) findViewById(R.id.content_text);
    }

    public View getmInfoArea() {
        return findViewById(R.id.info_field);
    }
}
