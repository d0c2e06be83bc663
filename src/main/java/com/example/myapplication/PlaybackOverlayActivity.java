/*
 * Shows a VideoView sized to 95 percent of the display in each dimension, with 2.5 percent margins
 * on every side, and suspends the view when the activity is destroyed.
 */
package com.example.myapplication;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;
import android.widget.VideoView;

import net.renretia.ottbox.R;

public class PlaybackOverlayActivity  extends Activity {

    private VideoView videoView;
    private PlaybackState state;

    public PlaybackOverlayActivity() {
        state = PlaybackState.IDLE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.playback_controls);

        videoView = (VideoView) findViewById(R.id.videoView);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Create a layout with explicit width and height
        int videoWidth = (int) (metrics.widthPixels * 0.95);
        int videoHeight = (int) (metrics.heightPixels * 0.95);

        // For a 1920×1080 display the video is 1824×1026, with margins of 48 px left and right and
        // 27 px top and bottom.
        int paddingLeft = (int) (metrics.widthPixels * 0.025);
        int paddingTop = (int) (metrics.heightPixels * 0.025);
        int paddingRight = (int) (metrics.widthPixels * 0.025);
        int paddingBottom = (int) (metrics.heightPixels * 0.025);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                videoWidth, videoHeight);
        layoutParams.setMargins(paddingLeft, paddingTop, paddingRight, paddingBottom);
        videoView.setLayoutParams(layoutParams);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // suspend() releases the view's media player resources.
        videoView.suspend();
    }
}
