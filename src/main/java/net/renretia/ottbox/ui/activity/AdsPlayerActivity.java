/*
 * Plays an advertisement before either video-on-demand playback or a live TV channel, chosen by
 * the TYPE extra. onCreate reads the extras. Unless the VOD item has ads turned off, it starts an
 * AdLoadTask whose listener builds AdItems from the returned map and plays the first one in the
 * VideoView. Once the ad is prepared, VOD gets a fixed 30-second countdown, while live TV gets a
 * skip button that is enabled after the item's skip time. Countdown end, completion, error, skip
 * and the delayed runnable all exit through setAdPlaying(false), which stops playback and timers.
 * It then opens ExoPlayerActivity for VOD or returns RESULT_OK for live TV.
 */
package net.renretia.ottbox.ui.activity;

import common.BaseActivity;
import common.AdItem;
import common.AdKey;
import common.AdLoadListener;
import common.AdLoadTask;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.VideoView;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.renretia.ottbox.R;
import net.renretia.ottbox.models.VODItem_DetailInfo;

public class AdsPlayerActivity extends BaseActivity {

    /**
     * Delay in milliseconds before resumeRunnable ends the ad flow, once setAdPlaying(true) has
     * posted it.
     */
    private static final int TIME_DELAY = 2000;

    // data
    private String startUrl;
    private String categoryId;
    private String contentId;
    private int episode;
    private String bookmark;
    private int userType;
    /**
     * Defaults to VOD. readIntentExtras overwrites it from the TYPE extra.
     */
    private int type = ContentType.vod.getValue();
    private VODItem_DetailInfo info;
    HashMap<AdKey, List<String>> map;
    ArrayList<AdItem> itemsList;
    /**
     * Set to 1 when ads arrive, and to -1 once an ad is prepared or the ad flow ends.
     */
    int pendingState = 0;
    /**
     * Counts VOD ad countdowns that ran all the way to the end.
     */
    int adSkip = 0;
    int adIndex = 0;

    // view
    TextView timerTV;
    Button btnSkip;
    VideoView videoView;
    CircularProgressView progressView;

    CountDownTimer timer;
    private CountDownTimer skipTimer;
    AdLoadTask adLoadTask;
    Handler handler = new Handler();

    Runnable resumeRunnable = new Runnable() {
        @Override
        public void run() {
            setAdPlaying(false);
        }
    };

    /**
     * Central switch for the ad flow. Passing true only schedules resumeRunnable after TIME_DELAY.
     * Passing false first cancels that pending runnable so it cannot fire a second time. It then
     * resets adIndex to the first ad, stops the video and both timers, and leaves: VOD opens the
     * player, while live TV reports RESULT_OK to its caller and finishes.
     */
    final void setAdPlaying(boolean isPlaying) {
        if (isPlaying) {
            handler.postDelayed(resumeRunnable, TIME_DELAY);
        } else {
            handler.removeCallbacks(resumeRunnable);
            adIndex = 0;
            pendingState = -1;

            stopAds();
            if (type == ContentType.vod.value) {
                startExoPlayer();
            } else if (type == ContentType.livetv.value) {
                setResult(Activity.RESULT_OK);
                finish();
            }

        }
    }

    /**
     * Wires the VideoView callbacks and the skip button for one ad. The item supplies the skip
     * time used for live TV.
     */
    private void setupListeners(final AdItem item) {
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // stop loading progress view
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        // Buffering start and end show and hide the spinner. Returning false tells
                        // the player the info was not handled here.
                        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                            if (progressView != null) {
                                progressView.startAnimation();
                                progressView.setVisibility(View.VISIBLE);
                            }
                        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                            if (progressView != null) {
                                progressView.stopAnimation();
                                progressView.setVisibility(View.GONE);
                            }
                        }
                        return false;
                    }
                });
                if (progressView != null) {
                    progressView.stopAnimation();
                    progressView.setVisibility(View.GONE);
                }
                pendingState = -1;
                videoView.start();
                // VOD ads always run a 30-second countdown that ends the ad by itself. Live TV
                // instead waits item.getSkip() seconds before the skip button can be pressed; a
                // skip of 5 gives 5000 ms.
                if (type == ContentType.vod.value) {
                    timerTV.setVisibility(View.VISIBLE);
                    startAdCountdown(30 * 1000);
                } else {
                    startSkipCountdown(item.getSkip() * 1000);
                }

            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if(progressView != null) {
                    progressView.stopAnimation();
                    progressView.setVisibility(View.GONE);
                }
                setAdPlaying(false);
                // setAdPlaying(false) has already moved on. Returning true marks the error as
                // handled, so VideoView does not run its own error handling.
                return true;
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // A finished VOD ad does nothing here, because the VOD path ends through its
                // countdown.
                if (type == ContentType.livetv.value) {
                    setAdPlaying(false);
                }
            }
        });
        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAdPlaying(false);
            }
        });

    }

    /**
     * Both branches load ads with the same listener, category and content ids. They differ in the
     * first parameter, 308 for VOD and 307 for live TV, and in the user type. VOD derives the user
     * type from info through getUserType, which also overwrites contentId. Live TV uses the
     * USER_TYPE extra.
     */
    private void startAdLoad() {
        if (type == ContentType.vod.value) {
            adLoadTask = new AdLoadTask(this, adListener);
            adLoadTask.setParams(308, getUserType(), categoryId, contentId);
            adLoadTask.execute();
        } else if (type == ContentType.livetv.value) {
            adLoadTask = new AdLoadTask(this, adListener);
            adLoadTask.setParams(307, userType, categoryId, contentId);
            adLoadTask.execute();
        }
    }


    public AdLoadListener adListener = new AdLoadListener() {
        @Override
        public void onAdReceive(HashMap<AdKey, List<String>> outputMap) {
            // An AdItem is built from each value list in the HashMap's iteration order, so which
            // ad plays first follows that order. The item at adIndex, 0 here, is then prepared;
            // onPrepared starts its playback.
            map = outputMap;
            itemsList = new ArrayList<>();
            for(List<String> it : outputMap.values()) {
                itemsList.add(new AdItem(it));
            }
            pendingState = 1;
            AdItem item = itemsList.get(adIndex);
            setupListeners(item);
            videoView.setVideoURI(Uri.parse(item.getAddress()));
        }
    };

    private void bindViews() {
        timerTV = (TextView) findViewById(R.id.tv_timer);
        btnSkip = (Button) findViewById(R.id.btn_ad_skip);
        videoView = (VideoView) findViewById(R.id.vv_ads);
        progressView = (CircularProgressView) findViewById(R.id.progress_view);
    }



    /**
     * Maps info to 1 for VIP, 2 for a logged-in user and 3 otherwise, stores the result in
     * userType and returns it. It also sets contentId to info's Vietnamese title. It needs info,
     * which only the VOD path reads.
     */
    public int getUserType() {
        contentId = info.getTitleVietnamese();
        if (info.isVip()) {
            userType = 1;
        } else if (info.isLoggedIn()) {
            userType = 2;
        } else {
            userType = 3;
        }
        return userType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads_player);

        readIntentExtras();
        // Only VOD reads info, so live TV always goes on to ad loading. A VOD item with ads
        // disabled goes straight to the player without binding views.
        if (info != null && info.getAdsEnabled() == 0) {
            startExoPlayer();
        } else {
            bindViews();
            startAdLoad();
        }
    }

    /**
     * NO_HISTORY finishes the player once the user navigates away from it. finish() removes this
     * screen too, so Back does not lead back to the ad.
     */
    public void startExoPlayer() {
        Intent intent = new Intent(AdsPlayerActivity.this, ExoPlayerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.putExtra("INIT_URL", startUrl);
        intent.putExtra("INIT_EPISODE", episode);
        intent.putExtra("INIT_BOOKMARK", bookmark);
        Bundle bundle = new Bundle();
        bundle.putParcelable("info", info);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    public void readIntentExtras() {
        Intent intent = getIntent();
        // TYPE defaults to VOD. Fields not read for the chosen type keep their defaults; for
        // example, info stays null for live TV. USER_TYPE defaults to 3.
        type = intent.getIntExtra("TYPE", ContentType.vod.value);
        if (type == ContentType.vod.value) {
            startUrl = intent.getStringExtra("INIT_URL");
            episode = intent.getIntExtra("INIT_EPISODE", 0);
            bookmark = intent.getStringExtra("INIT_BOOKMARK");
            categoryId = intent.getStringExtra("CATEGORY_ID");
            Bundle bundle = intent.getExtras();
            info = bundle.getParcelable("info");
        } else if (type == ContentType.livetv.value) {
            userType = intent.getIntExtra("USER_TYPE", 3);
            categoryId = intent.getStringExtra("CATEGORY_ID");
            contentId = intent.getStringExtra("CONTENT_ID");
        }
    }

    /**
     * Shows the skip button disabled alongside the timer, ticking once a second. At the end it
     * enables and focuses the button and hides the timer. Each tick shows the whole seconds left:
     * 7400 ms gives 7 and the label 0:07.
     */
    public void startSkipCountdown(int milliseconds) {
        btnSkip.setEnabled(false);
        btnSkip.setVisibility(View.VISIBLE);
        timerTV.setVisibility(View.VISIBLE);
        skipTimer = new CountDownTimer(milliseconds, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                // seconds display
                timerTV.setText("0:" + (seconds < 10 ? "0" + seconds : seconds));
            }

            @Override
            public void onFinish() {
                btnSkip.setEnabled(true);
                btnSkip.requestFocus();
                timerTV.setVisibility(View.GONE);

            }
        }.start();
    }

    /**
     * Unlike the skip countdown, reaching zero here ends the ad itself: it adds one to adSkip and
     * calls setAdPlaying(false).
     */
    public void startAdCountdown(int milliseconds) {
        timer = new CountDownTimer(milliseconds, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                // seconds display
                if(timerTV != null) {
                    timerTV.setText("0:" + (seconds < 10 ? "0" + seconds : seconds));
                }
            }

            @Override
            public void onFinish() {
                adSkip++;
                setAdPlaying(false);
            }
        }.start();

    }

    /**
     * Each step is null-checked because this also runs from onDestroy on the ads-disabled path,
     * where the views were never bound and the timers never created.
     */
    public void stopAds() {
        if (videoView != null) {
            videoView.stopPlayback();
        }
        if (timer != null) {
            timer.cancel();
        }
        if (skipTimer != null) {
            skipTimer.cancel();
        }
    }

    /**
     * Keys that no focused view handles, Back included, are consumed here and on key-up. This
     * keeps the default handling from leaving the ad early.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With ads disabled, schedules resumeRunnable so the ad flow ends after TIME_DELAY.
        if (info != null && info.getAdsEnabled() == 0) {
            setAdPlaying(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the pending runnable first keeps it from starting the player or finishing after
        // this activity is gone.
        handler.removeCallbacks(resumeRunnable);
        stopAds();
        super.onDestroy();
    }
}
