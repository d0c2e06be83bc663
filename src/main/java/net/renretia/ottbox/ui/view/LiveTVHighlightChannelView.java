/*
 * Shows highlight channels in a seven-row horizontal grid backed by LiveTVHighlightChannelAdapter.
 * Every constructor inflates the layout into this view, binds the grid and attaches a new adapter.
 * The grid field is bound to the id hgv_favorite_channels inside the highlight layout.
 */
package net.renretia.ottbox.ui.view;

import android.content.Context;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import common.Channel;

import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.adapter.LiveTVHighlightChannelAdapter;

public class LiveTVHighlightChannelView extends RelativeLayout {

    /**
     * Created empty in setupView and not passed to the adapter here.
     */
    ArrayList<Channel> channels;

    @BindView(R.id.hgv_favorite_channels)
    HorizontalGridView hgv_favorite_channels;
    LiveTVHighlightChannelAdapter adapter;
    int rowCount = 0;
    int remainderCount = 0;

    public LiveTVHighlightChannelView(Context context) {
        super(context);
        setupView();
    }

    public LiveTVHighlightChannelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public LiveTVHighlightChannelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }

    private void setupView() {
        inflate(getContext(), R.layout.view_highlight_livetv_channel, this);
        // Binding must follow inflation, so that the grid id exists among this view's children.
        ButterKnife.bind(this);
        channels = new ArrayList<>();
        adapter = new LiveTVHighlightChannelAdapter(getContext());
        hgv_favorite_channels.setAdapter(adapter);
        hgv_favorite_channels.setNumRows(7);
    }
}
