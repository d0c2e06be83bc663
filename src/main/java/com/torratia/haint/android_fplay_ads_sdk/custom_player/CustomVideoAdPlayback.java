/*
 * Concrete ad playback view that inflates an ExoPlayer-based layout and backs the base class with
 * a CustomAdExoPlayer drawing into its StyledPlayerView. It keeps that view's surface visibility
 * and overlay order in step with its own.
 */
package com.torratia.haint.android_fplay_ads_sdk.custom_player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;

import com.torratia.haint.android_fplay_ads_sdk.R;
import com.torratia.haint.android_fplay_ads_sdk.utils.Utils;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public class CustomVideoAdPlayback extends BaseVideoAdPlayBack {
    private final StyledPlayerView mPlayerView;

    public CustomVideoAdPlayback(final Context context) {
        this(context, null);
    }

    public CustomVideoAdPlayback(
            final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomVideoAdPlayback(
            final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        // Inflating into this view makes the layout's player view and ad UI container its
        // children; both are looked up from the root view and stay null if not found.
        LayoutInflater.from(context).inflate(R.layout.custom_video_ad_exoplayer_playback, this);
        mPlayerView = getRootView().findViewById(R.id.playerView);
        Utils.logMessage("FADS_SDK ", "CustomVideoAdPlayback:mPlayerView: " + (mPlayerView != null), false);
        mAdUiContainer = getRootView().findViewById(R.id.adUiContainer);
    }

    @Override
    public void initVideoPlayerIfNeeded() {
        // Creates a new player on each call, wired to mPlayerView.
        mVideoPlayer = new CustomAdExoPlayer(getContext(), mPlayerView);
    }

    @Override
    public void releasePlayerIfNeeded(final boolean isComplete) {
        // isComplete is ignored, so the player is released the same way in every case.
        if (Utils.isNotNull(mVideoPlayer)) {
            Utils.logMessage("FADS_SDK ", "releasePlayerIfNeeded: mVideoPlayer.release", false);
            mVideoPlayer.release();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (mPlayerView != null) {
            mPlayerView.setVisibility(visibility);
            // The surface is cast to SurfaceView and drawn as a media overlay only while visible.
            if (mPlayerView.getVideoSurfaceView() != null) {
                mPlayerView.getVideoSurfaceView().setVisibility(visibility);
                ((SurfaceView) mPlayerView.getVideoSurfaceView()).setZOrderMediaOverlay(visibility == View.VISIBLE);
            }
        }
        if (mAdUiContainer != null) {
            mAdUiContainer.setVisibility(visibility);
        }
    }
}
