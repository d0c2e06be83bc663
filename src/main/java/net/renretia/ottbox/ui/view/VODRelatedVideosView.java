/*
 * Wraps a single-row HorizontalGridView of related videos, inflated from view_vod_related_videos,
 * and picks one of two adapters on each load. loadVideos builds a fresh adapter from the list and
 * the stored focus listener. So setOnItemFocusForAdapter must be called before loadVideos to reach
 * an adapter, while setOnItemClickForAdapter must be called after it, since it only reaches the
 * adapter the last load created. isGridMode, set by each load, decides which adapter field gets
 * the click listener.
 */
package net.renretia.ottbox.ui.view;

import android.content.Context;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import common.ItemClickListener;
import common.ItemFocusListener;
import common.RelatedVideo;

import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.adapter.VODRelatedVideosAdapter;
import net.renretia.ottbox.ui.adapter.VODRelatedVideosHorizontalAdapter;

public class VODRelatedVideosView extends RelativeLayout {

    @BindView(R.id.hgv_related_vod_videos)
    HorizontalGridView hgv_related_vod_videos;

    Context context;

    VODRelatedVideosAdapter gridAdapter;

    VODRelatedVideosHorizontalAdapter horizontalAdapter;

    ItemFocusListener focusListener;
    
    /**
     * Stays false until a load with type 1. Before any load, click listeners aim at the horizontal
     * adapter, which is still null, so they are dropped.
     */
    boolean isGridMode = false;

    public VODRelatedVideosView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public VODRelatedVideosView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public VODRelatedVideosView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        inflate(context, R.layout.view_vod_related_videos, this);
        ButterKnife.bind(this);
    }

    /**
     * Each call replaces the adapter, so a click listener set earlier is lost and must be set
     * again. The adapter of the other mode stays in its field but is no longer attached.
     */
    public void loadVideos(ArrayList<RelatedVideo> relatedVideoArrayList, int type) {
        // type 1 selects the grid adapter, anything else the horizontal one
        isGridMode = type == 1;
        if(isGridMode) {
            gridAdapter = new VODRelatedVideosAdapter(context, relatedVideoArrayList);
            gridAdapter.setOnItemFocusListener(focusListener);
            hgv_related_vod_videos.setAdapter(gridAdapter);
            hgv_related_vod_videos.setNumRows(1);
        } else {
            horizontalAdapter = new VODRelatedVideosHorizontalAdapter(context, relatedVideoArrayList);
            horizontalAdapter.setOnItemFocusListener(focusListener);
            hgv_related_vod_videos.setAdapter(horizontalAdapter);
            hgv_related_vod_videos.setNumRows(1);
        }
    }

    public HorizontalGridView getHGVRelatedVideo() {
        return hgv_related_vod_videos;
    }

    public void setOnItemClickForAdapter(ItemClickListener listener) {
        if(isGridMode) {
            if (gridAdapter != null) {
                gridAdapter.setOnItemClickListener(listener);
            }
        } else {
            if (horizontalAdapter != null) {
                horizontalAdapter.setOnItemClickListener(listener);
            }
        }
    }
    
    /**
     * Only stored here. An adapter already attached keeps its old focus listener until the next
     * loadVideos passes this one on.
     */
    public void setOnItemFocusForAdapter(ItemFocusListener listener) {
        this.focusListener = listener;
    }
}
