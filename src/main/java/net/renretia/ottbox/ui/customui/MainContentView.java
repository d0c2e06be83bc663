/*
 * Layers a loading view and an empty view over the content inside a FrameLayout. setup inflates
 * both, hides them and saves their starting texts. setLoading and setEmpty each show one overlay,
 * hide the other and make the container visible, while hideAll hides the overlays and the
 * container.
 */
package net.renretia.ottbox.ui.customui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.renretia.ottbox.R;

/**
 * Main content view that switches by state. Like: Loading view, Content view, Empty view
 */
public class MainContentView extends FrameLayout {
    private ViewGroup loadingView;
    private ViewGroup emptyView;
    private View addedView;
    private TextView emptyText;
    private TextView loadingText;

    public MainContentView(Context context) {
        super(context);
        setup();
    }

    public MainContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public MainContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }

    private void setup() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        loadingView = (ViewGroup) inflater.inflate(R.layout.common_loading_view, this, false);
        // INVISIBLE rather than GONE, so each overlay keeps its full-size layout while hidden.
        loadingView.setVisibility(View.INVISIBLE);
        emptyView = (ViewGroup) inflater.inflate(R.layout.common_empty_view, this, false);
        emptyView.setVisibility(View.INVISIBLE);
        // These go through the two-argument addView, so the single-argument override below does
        // not record them as addedView.
        addView(loadingView, params);
        addView(emptyView, params);
        emptyText = (TextView) emptyView.findViewById(R.id.txt_base_fragment_empty);
        // The default text is kept in the tag so it can be restored later
        emptyText.setTag(emptyText.getText().toString());

        loadingText = (TextView) loadingView.findViewById(R.id.tv_content_mess);
        loadingText.setTag(loadingText.getText().toString());
    }

    public void hideAll() {
        loadingView.setVisibility(INVISIBLE);
        emptyView.setVisibility(INVISIBLE);
        // The added content is not changed itself, but it disappears along with the invisible
        // container.
        if (this != null) setVisibility(View.INVISIBLE);
    }

    @Override
    public void addView(View child) {
        // Every single-argument add fills the frame, and the last child added this way replaces
        // the addedView reference.
        super.addView(child, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addedView = child;
    }

    public void setEmpty(String emptyMsg) {
        if (emptyMsg != null) {
            emptyText.setText(emptyMsg);
        } else {
            // null restores the text saved in the tag during setup, while any non-null string is
            // shown as given.
            emptyText.setText((String) emptyText.getTag());
        }
        emptyView.setVisibility(VISIBLE);
        loadingView.setVisibility(INVISIBLE);
        if (this != null) setVisibility(View.VISIBLE);
    }

    public void setLoading(String loadingMsg) {
        if (loadingMsg != null) {
            loadingText.setText(loadingMsg);
        } else {
            // null shows the msg_loading string resource.
            loadingText.setText(getContext().getString(R.string.msg_loading));
        }
        loadingView.setVisibility(VISIBLE);
        emptyView.setVisibility(INVISIBLE);
        if (this != null) setVisibility(View.VISIBLE);
    }
}
