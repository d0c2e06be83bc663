/*
 * Holds a single-row horizontal grid of episode groups. Each setVideos call builds and installs a
 * new adapter from the given list, and records whether the type code equals 1. The click and focus
 * setters forward to whichever adapter is current. They therefore only work after setVideos, and
 * must be repeated after each later setVideos, because the new adapter does not get them.
 */
package net.renretia.ottbox.ui.view;

import android.content.Context;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import common.EpisodeGroup;
import common.ItemClickListener;
import common.ItemFocusListener;

import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.adapter.VODAnthologyVideosAdapter;

public class VODAnthologyVideosView extends RelativeLayout {
    @BindView(R.id.hgv_anthology_vod_videos)
    HorizontalGridView hgv_anthology_vod_videos;
    boolean isAnthologyMode = false;
    /**
     * Assigned in every constructor before init runs, because init inflates the layout with this
     * field.
     */
    Context context;
    VODAnthologyVideosAdapter adapter;


    public VODAnthologyVideosView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public VODAnthologyVideosView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public VODAnthologyVideosView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        inflate(context, R.layout.view_vod_anthology_videos, this);

        ButterKnife.bind(this);
    }


    public void setVideos(ArrayList<EpisodeGroup> videos, int thumbalbumType) {
        this.isAnthologyMode = thumbalbumType == 1;

        adapter = new VODAnthologyVideosAdapter(context, videos);
        hgv_anthology_vod_videos.setAdapter(adapter);
        hgv_anthology_vod_videos.setNumRows(1);
    }

    /**
     * Exposes the grid so callers can move focus or selection within it.
     */
    public HorizontalGridView getHGVRelatedVideo() {
        return hgv_anthology_vod_videos;
    }

    public void setOnItemClickForAdapter(ItemClickListener listener) {
        // Before the first setVideos there is no adapter, and the listener is dropped without
        // effect.
        if (adapter != null) {
            adapter.setClickListener(listener);
        }
    }

    public void setOnItemFocusForAdapter(ItemFocusListener listener) {
        if (adapter != null) {
            adapter.setFocusListener(listener);
        }
    }
}
