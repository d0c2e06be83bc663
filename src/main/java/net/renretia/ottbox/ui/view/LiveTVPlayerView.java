/*
 * Builds the on-screen controls for a live TV player from a layout, wires their click, key and
 * focus handlers, and drives a MediaFunction player and the shared track selector in TrackInfo.
 * The host must call setMediaFunction before showMedia, because showMedia reads the duration and
 * starts a 100 ms loop that polls the player for its position. Holding the center key on the
 * forward or rewind button starts a seek that repeats every 100 ms, moving 20 seconds per step
 * until the key is released. setVideoTracks builds the bitrate menu with Auto as its last row, and
 * picking a row either pins a video format or clears the override. Button events go out through
 * PlayerEventListener.
 */
package net.renretia.ottbox.ui.view;

import android.content.Context;
import android.os.Handler;
import android.support.v17.leanback.widget.VerticalGridView;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import common.BitrateItem;
import common.ChannelSchedule;
import com.google.android.exoplayer2.source.TrackGroup;

import common.FormatLabels;
import common.ItemClickListener;
import common.MediaConstants;
import common.MediaFunction;
import common.PlaybackController;
import common.ResponseCallback;
import common.TimeFormatter;
import common.TrackInfo;
import common.TrackSelectorHelper;

import net.renretia.ottbox.R;

public class LiveTVPlayerView extends RelativeLayout {
    @BindView(R.id.bt_live)
    Button bt_live;
    @BindView(R.id.cv_vod_bitrate)
    VODBitrateView cv_vod_bitrate;
    @BindView(R.id.iv_playback)
    ImageView iv_playback;
    @BindView(R.id.tv_english_title)
    TextView tv_english_title;
    @BindView(R.id.tv_vietnam_title)
    TextView tv_vietnam_title;
    @BindView(R.id.bt_play)
    ImageButton bt_play;
    @BindView(R.id.bt_next)
    ImageButton bt_next;
    @BindView(R.id.bt_previous)
    ImageButton bt_previous;
    @BindView(R.id.bt_setting)
    ImageButton bt_setting;
    @BindView(R.id.bt_forward)
    ImageButton bt_forward;

    @BindView(R.id.tv_total_duration)
    TextView tv_total_duration;
    @BindView(R.id.sb_duration)
    SeekBar sb_duration;
    @BindView(R.id.tv_duration)
    TextView tv_duration;

    @BindView(R.id.bt_rewind)
    ImageButton bt_rewind;

    /**
     * Used by nearly every playback method; only the play button click checks it for null, so
     * other callers need setMediaFunction to have run first.
     */
    MediaFunction mediaPlayer;
    /**
     * While set, it gets onSeekStarted on every center-key down on forward or rewind, key repeats
     * included; while null, those calls are skipped.
     */
    PlaybackController controller;
    ResponseCallback<String> bitrateCallback;
    PlayerEventListener eventListener;
    /**
     * Both this and bitrateIndex take the row position last picked in the bitrate menu.
     */
    int clickedIndex;
    int bitrateIndex;
    /**
     * Menu rows in display order. The final row is Auto, so this list holds one more entry than
     * bitrateTrackIndexes.
     */
    ArrayList<BitrateItem> bitrates;
    TrackInfo videoTrack;
    int videoTrackIndex;
    /**
     * For each non-Auto row of bitrates, the index of that format inside its track group; it is
     * passed to the track selection request.
     */
    ArrayList<Integer> bitrateTrackIndexes;

    /**
     * Milliseconds moved per repeat tick. At one tick per 100 ms, holding the key moves about 200
     * seconds of media per second held.
     */
    final int seekStepForward = 20000;
    final int seekStepBackward = 20000;

    Context context;
    /**
     * Created by initSeekBar and null until then, which is why the start and stop methods check
     * it.
     */
    Handler progressHandler;
    /**
     * All three constructors store the context and run initView, so the layout is inflated and
     * bound however the view is created.
     */
    public LiveTVPlayerView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public LiveTVPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public LiveTVPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Covers the labels, seek bar and navigation buttons but not bt_play, bt_setting or the
     * bitrate list, which callers set one by one.
     */
    private void setControlsVisibility(int visibility) {
        tv_english_title.setVisibility(visibility);
        tv_vietnam_title.setVisibility(visibility);
        tv_duration.setVisibility(visibility);
        tv_total_duration.setVisibility(visibility);
        sb_duration.setVisibility(visibility);
        bt_live.setVisibility(visibility);
        bt_next.setVisibility(visibility);
        bt_previous.setVisibility(visibility);
        bt_forward.setVisibility(visibility);
        bt_rewind.setVisibility(visibility);
        iv_playback.setVisibility(visibility);
    }

    /**
     * Maps a menu row to a track selection. The Auto row clears overrides and hands the choice
     * back to the selector; any other row forces format bitrateTrackIndexes[bitrate] in group
     * trackIndex. Example: with rows 720p, 480p, Auto, row 2 clears the overrides and row 1 pins
     * bitrateTrackIndexes.get(1).
     */
    private void selectBitrate(TrackInfo track, int trackIndex, int bitrate) {
        // The last entry is "Auto"
        if (bitrate == bitrates.size() - 1) {
            TrackInfo.trackSelector.clearOverrides();
            return;
        }
        TrackSelectorHelper.TrackSelectionRequest request = new TrackSelectorHelper.TrackSelectionRequest(MediaConstants.trackSelectionFactory, trackIndex, bitrateTrackIndexes.get(bitrate));
        TrackInfo.trackSelector.setOverride(track.getRendererIndex(), track.getTrackGroups(), request);
    }


    /**
     * Shows the time text and sets the label's X to the thumb's left bound plus the _35sdp
     * dimension, so the label moves with the thumb.
     */
    private void updateSeekLabel(int position) {
        tv_duration.setVisibility(VISIBLE);
        tv_duration.setText(TimeFormatter.formatDuration(position));
        int thumbPos = sb_duration.getThumb().getBounds().left + (int) getResources().getDimension(R.dimen._35sdp);
        tv_duration.setX(thumbPos);
    }

    /**
     * Binding must happen before the listener setup because that setup uses the bound buttons.
     * Buttons start non-focusable until showMedia or hideControls enables them.
     */
    private void initView() {
        inflate(getContext(), R.layout.view_livetv_player, this);
        ButterKnife.bind(this);

        initClickListeners();
        initFocusListeners();
        setFocusButton(false);
    }

    private void setFocusButton(boolean isFocus){
        bt_play.setFocusable(isFocus);
        bt_forward.setFocusable(isFocus);
        bt_rewind.setFocusable(isFocus);
        bt_next.setFocusable(isFocus);
        bt_previous.setFocusable(isFocus);
        bt_live.setFocusable(isFocus);
        bt_setting.setFocusable(isFocus);
    }

    private void initClickListeners() {
        bt_play.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (mediaPlayer == null) {
                    return;
                }

                // Toggles from the player's actual state rather than the button tag, and
                // setPlaying then brings the icon in line with it.
                if (mediaPlayer.isPlaying2()) {
                    setPlaying(false);
                } else {
                    setPlaying(true);
                }
            }
        });

        bt_next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                if (eventListener != null) {
                    eventListener.onNextClicked();
                }
            }
        });
        bt_previous.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                if (eventListener != null) {
                    eventListener.onPreviousClicked();
                }
            }
        });
        // A key listener is used instead of a click so that a held center key can drive repeated
        // seeking. Returning true consumes the center key; other keys return false so D-pad
        // navigation still works.
        bt_forward.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                switch (keyEvent.getAction()) {
                    case KeyEvent.ACTION_DOWN:
                        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                            // Only the first down event starts the loop. Each key repeat would
                            // otherwise post another copy of the runnable and double the seek
                            // rate.
                            if (keyEvent.getRepeatCount() == 0) {
                                forwardHandler.postDelayed(forwardRunnable, 100);
                            }
                            if(controller != null){
                                controller.onSeekStarted();
                            }
                        } else {
                            return false;
                        }
                        return true;

                    case KeyEvent.ACTION_UP:
                        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                            // Release removes every pending tick; seeks already done stay in
                            // place.
                            forwardHandler.removeCallbacks(forwardRunnable);
                            if (eventListener != null) {
                                eventListener.onForwardReleased();
                            }
                        } else {
                            return false;
                        }
                        return true;
                }
                return false;
            }
        });

        bt_setting.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // Toggles the bitrate menu; any state other than GONE, including INVISIBLE, counts
                // as shown.
                if ((cv_vod_bitrate.getVisibility() != GONE)) {
                    cv_vod_bitrate.hide();
                } else {
                    cv_vod_bitrate.show();
                }
            }
        });
        // Mirrors the forward key handling, using rewindRunnable and onRewindReleased instead.
        bt_rewind.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                switch (keyEvent.getAction()) {
                    case KeyEvent.ACTION_DOWN:
                        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                            if (keyEvent.getRepeatCount() == 0) {
                                rewindHandler.postDelayed(rewindRunnable, 100);
                            }
                            if(controller != null){
                                controller.onSeekStarted();
                            }
                        } else {
                            return false;
                        }
                        return true;

                    case KeyEvent.ACTION_UP:
                        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                            rewindHandler.removeCallbacks(rewindRunnable);
                            if (eventListener != null) {
                                eventListener.onRewindReleased();
                            }
                        } else {
                            return false;
                        }
                        return true;
                }
                return false;
            }
        });

        bt_live.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                if (eventListener != null) {
                    eventListener.onLiveClicked();
                }
            }
        });
        // seekBarListener is an instance field initialized before the constructor body runs, so it
        // is already non-null here even though it is declared further down.
        sb_duration.setOnSeekBarChangeListener(seekBarListener);
    }

    /**
     * Leaves only play and setting visible, stops the progress loop and closes the bitrate list.
     * The buttons become focusable so the remaining ones can take D-pad focus.
     */
    public void hideControls() {
        setControlsVisibility(GONE);
        stopProgressUpdates();
        bt_play.setVisibility(VISIBLE);
        bt_setting.setVisibility(VISIBLE);
        cv_vod_bitrate.hide();

        setFocusButton(true);
    }

    /**
     * Rebuilds the bitrate menu from the entry in videoInfo whose type is "videos"; when several
     * match, the last one wins. With no match the method returns and leaves the previous bitrates
     * list and menu unchanged.
     */
    public void setVideoTracks(ArrayList<TrackInfo> videoInfo) {
        ArrayList<BitrateItem> bitrateItems = new ArrayList();
        ArrayList<Integer> trackIndexes = new ArrayList<Integer>();
        videoTrack = null;
        videoTrackIndex = -1;

        for (TrackInfo info : videoInfo) {
            if (info.getType().equals("videos")) {
                videoTrack = info;
            }
        }

        if (videoTrack == null) {
            return;
        }

        boolean onbitrate = false;

        // Scans every group. videoTrackIndex ends at the last non-empty group, and from each
        // non-empty group, in order, the formats whose support value in the shared mappedTrackInfo
        // equals 4 are added.
        for (int i = 0; i < videoTrack.getTrackGroups().length; i++) {
            TrackGroup trackGroupList = videoTrack.getTrackGroups().get(i);
            if (trackGroupList.length > 0) {
                videoTrackIndex = i;
                for (int j = 0; j < trackGroupList.length; j++) {
                    if (TrackInfo.mappedTrackInfo.getTrackSupport(videoTrack.getRendererIndex(), videoTrackIndex, j) == 4) {
                        BitrateItem bi = new BitrateItem();
                        bi.setLabel(FormatLabels.getLabel(trackGroupList.getFormat(j)));
                        bitrateItems.add(bi);
                        trackIndexes.add(j);
                        onbitrate = true;
                    }
                }
            }
        }
        // If no format qualified, the old menu stays. Otherwise Auto is appended last, the
        // position that selectBitrate and dismissBitrateListToSetting treat as Auto.
        if (onbitrate) {
            bitrates = bitrateItems;
            bitrateTrackIndexes = trackIndexes;

            BitrateItem bi = new BitrateItem();
            bi.setLabel("Auto");
            bitrates.add(bitrates.size(), bi);
            // The height is set only after Auto is added so the list has room for every row; two
            // formats plus Auto gives three rows.
            updateBitrateListHeight();

            // Replaced on each rebuild and reads the current videoTrack and videoTrackIndex. After
            // the selection is applied, the callback is called with an empty string.
            cv_vod_bitrate.setOnItemClickListener(new ItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    clickedIndex = position;
                    bitrateIndex = position;
                    selectBitrate(videoTrack, videoTrackIndex, position);

                    if (bitrateCallback != null) {
                        bitrateCallback.onSuccess("");
                    }
                }
            });
            cv_vod_bitrate.replaceBitrates(bitrates);
        }
    }

    /**
     * Requires setMediaFunction first, because updateTotalDuration and initSeekBar both read the
     * player's duration. The setting button is set to GONE, so the bitrate menu cannot be opened
     * from it on this screen.
     */
    public void showMedia(ChannelSchedule channel) {
        setControlsVisibility(VISIBLE);
        setEnglishTitle(channel.getName());
        updateTotalDuration();
        hideVietnameseTitle();
        initSeekBar();

        bt_play.setVisibility(VISIBLE);
        bt_setting.setVisibility(GONE);
        cv_vod_bitrate.hide();
        setFocusButton(true);
    }

    /**
     * Sets the icon and tag before telling the player and the listener. The tag is what the focus
     * listener reads to pick play or pause artwork. mediaPlayer must be set here, since only the
     * click path checks it.
     */
    public void setPlaying(boolean isPlaying) {
        if (isPlaying) {
            if (bt_play.isFocused()) {
                bt_play.setImageResource(R.drawable.ic_pause_focus_media);
            } else {
                bt_play.setImageResource(R.drawable.ic_pause_media);
            }
            // The tag records which icon is showing, not the player state, so later focus changes
            // can pick the matching focused art.
            bt_play.setTag(R.drawable.ic_pause_media);
            mediaPlayer.play();
            if (eventListener != null) {
                eventListener.onPlayed();
            }
        } else {
            if (bt_play.isFocused()) {
                bt_play.setImageResource(R.drawable.ic_play_focus_media);
            } else {
                bt_play.setImageResource(R.drawable.ic_play_media);
            }
            bt_play.setTag(R.drawable.ic_play_media);
            mediaPlayer.pause2();
            if (eventListener != null) {
                eventListener.onPaused();
            }
        }
    }

    /**
     * The player's duration is cast to int milliseconds before formatting.
     */
    public void updateTotalDuration() {
        tv_total_duration.setText(TimeFormatter.formatDuration((int) mediaPlayer.getDurationVideo()));
    }

    public void requestPlayFocus() {
        bt_play.requestFocus();
    }

    /**
     * Swaps each button between its normal and focused artwork. The play button follows its tag,
     * and until setPlaying has set a tag it falls back to pause artwork.
     */
    public void initFocusListeners() {
        bt_play.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasfocus) {
                if (hasfocus) {
                    // The tag is an Object holding a boxed resource id, so the check boxes the id
                    // and uses equals. A null tag compares false and selects pause art.
                    if (Integer.valueOf(R.drawable.ic_play_media).equals(bt_play.getTag())) {
                        bt_play.setImageResource(R.drawable.ic_play_focus_media);
                    } else {
                        bt_play.setImageResource(R.drawable.ic_pause_focus_media);
                    }
                } else {
                    if (Integer.valueOf(R.drawable.ic_play_media).equals(bt_play.getTag())) {
                        bt_play.setImageResource(R.drawable.ic_play_media);
                    } else {
                        bt_play.setImageResource(R.drawable.ic_pause_media);
                    }
                }
            }
        });

        bt_previous.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasfocus) {
                if (hasfocus) {
                    bt_previous.setImageResource(R.drawable.ic_rewind_focus_button);
                } else {
                    bt_previous.setImageResource(R.drawable.ic_rewind_button);
                }
            }
        });

        bt_next.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasfocus) {
                if (hasfocus) {
                    bt_next.setImageResource(R.drawable.ic_forward_focus_media);
                } else {
                    bt_next.setImageResource(R.drawable.ic_forward_media);
                }
            }
        });

        bt_rewind.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasfocus) {
                if (hasfocus) {
                    bt_rewind.setImageResource(R.drawable.ic_pre_focus_media);
                } else {
                    bt_rewind.setImageResource(R.drawable.ic_pre_media);
                }
            }
        });

        bt_forward.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasfocus) {
                if (hasfocus) {
                    bt_forward.setImageResource(R.drawable.ic_next_focus_media);
                } else {
                    bt_forward.setImageResource(R.drawable.ic_next_media);
                }
            }
        });

        bt_setting.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasfocus) {
                if (hasfocus) {
                    bt_setting.setImageResource(R.drawable.ic_setting_focus_media);
                } else {
                    bt_setting.setImageResource(R.drawable.ic_setting_media);
                }
            }
        });

        bt_live.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasfocus) {
                if (hasfocus) {
                    bt_live.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_comeback_focus, 0, 0, 0);
                } else {
                    bt_live.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_comeback, 0, 0, 0);
                }
            }
        });
    }

    public void hideVietnameseTitle() {
        tv_vietnam_title.setVisibility(GONE);
    }

    /**
     * Creates a new progress handler, resets progress and sets the max to the duration in ms so
     * that progress and position share units, then starts polling.
     */
    public void initSeekBar() {
        progressHandler = new Handler();

        sb_duration.setProgress(0);
        sb_duration.setMax((int) mediaPlayer.getDurationVideo());
        startProgressUpdates();

    }

    /**
     * Copies the player position into the seek bar every 100 ms until stopProgressUpdates removes
     * it. Each change of progress fires onProgressChanged, which moves the time label.
     */
    Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {

            long duration = mediaPlayer.getDurationVideo();
            long currentPosition = mediaPlayer.getCurrentPositionVideo();
            TimeFormatter.formatPosition(currentPosition, duration);
            sb_duration.setProgress((int) currentPosition);

            // Schedule the next update after a delay
            progressHandler.postDelayed(this, 100); // Update every 100 ms
        }
    };
    /**
     * The no-argument Handler binds to the constructing thread's looper, so ticks run on the
     * thread that built the view.
     */
    Handler forwardHandler = new Handler();
    Runnable forwardRunnable = new Runnable() {
        @Override
        public void run() {
            fastForward();
            forwardHandler.postDelayed(this, 100);
        }
    };

    Handler rewindHandler = new Handler();
    Runnable rewindRunnable = new Runnable() {
        @Override
        public void run() {
            rewind();
            rewindHandler.postDelayed(this, 100);
        }
    };

    public void startProgressUpdates() {
        if (progressHandler != null) {
            progressHandler.postDelayed(progressUpdater, 100); // Start the updates every 100 ms
        }
    }

    public VerticalGridView getVGVBitrate() {
        return cv_vod_bitrate.getVGVBitrate();
    }

    public void stopProgressUpdates() {
        if (progressHandler != null) {
            progressHandler.removeCallbacks(progressUpdater); // Stop the updates
        }
    }

    /**
     * Clamps to the end. Example: at 590000 ms of 600000, 590000 + 20000 = 610000 is past the end,
     * so it seeks to 600000.
     */
    public void fastForward() {
        int curDuration = (int) mediaPlayer.getCurrentPositionVideo();

        if (curDuration + seekStepForward <= mediaPlayer.getDurationVideo()) {
            mediaPlayer.seekToPosition(curDuration + seekStepForward);
        } else {
            mediaPlayer.seekToPosition(mediaPlayer.getDurationVideo());
        }
    }

    /**
     * Clamps to the start. Example: at 15000 ms, 15000 − 20000 is negative, so it seeks to 0.
     */
    public void rewind() {
        int curDuration = (int) mediaPlayer.getCurrentPositionVideo();

        if (curDuration - seekStepBackward >= 0) {
            mediaPlayer.seekToPosition(curDuration - seekStepBackward);
        } else {
            mediaPlayer.seekToPosition(0);
        }
    }

    /**
     * Starts the same loop from outside the button handlers. Each call posts another copy, so each
     * start needs a matching stop, which removes all copies.
     */
    public void startForwardRepeat() {
        if (forwardHandler != null) {
            forwardHandler.postDelayed(forwardRunnable, 100);
        }
    }

    public void stopForwardRepeat() {
        if (forwardHandler != null) {
            forwardHandler.removeCallbacks(forwardRunnable);
        }
    }

    public void startRewindRepeat() {
        if (rewindHandler != null) {
            rewindHandler.postDelayed(rewindRunnable, 100);
        }
    }

    public void stopRewindRepeat() {
        if (rewindHandler != null) {
            rewindHandler.removeCallbacks(rewindRunnable);
        }
    }

    /**
     * Gives every row a fixed height. The dimension is cast to int before multiplying, so if
     * _22sdp were 33.6 px, four rows would give 33 × 4 = 132 px.
     */
    public void updateBitrateListHeight() {
        int count = bitrates.size();

        ViewGroup.LayoutParams lp = cv_vod_bitrate.getLayoutParams();
        int height = (int) getResources().getDimension(R.dimen._22sdp) * count;
        lp.height = height;
        cv_vod_bitrate.setLayoutParams(lp);
    }

    /**
     * Closes the list only when it is shown and one of its rows holds focus, then moves focus to
     * play. Returns whether it closed the list.
     */
    public boolean dismissBitrateList() {
        boolean isAlreadyDismiss = false;

        if ((cv_vod_bitrate.getVisibility() != GONE)) {
            if ((getVGVBitrate() != null) && (getVGVBitrate().getFocusedChild() != null)) {
                // The VGVBitrate is visible and non-null, and it contains a focused child
                cv_vod_bitrate.setVisibility(GONE);
                bt_play.requestFocus();
                isAlreadyDismiss = true;
            }
        }

        return isAlreadyDismiss;
    }
    /**
     * Same checks as dismissBitrateList, but it closes only when the selected row is the last
     * (Auto) one and moves focus to the setting button.
     */
    public boolean dismissBitrateListToSetting() {
        boolean isAlreadyDismiss = false;

        if ((cv_vod_bitrate.getVisibility() != GONE)) {
            if ((getVGVBitrate() != null) && (getVGVBitrate().getFocusedChild() != null)) {
                // The VGVBitrate is visible and non-null, and it contains a focused child
                if (getVGVBitrate().getSelectedPosition() == bitrates.size()-1) {
                    cv_vod_bitrate.setVisibility(GONE);
                    bt_setting.requestFocus();
                    isAlreadyDismiss = true;
                }
            }
        }

        return isAlreadyDismiss;
    }

    public void hideBitrateList() {
        cv_vod_bitrate.hide();
    }

    public void setBitrateVodStreamCallback(ResponseCallback<String> callback) {
        bitrateCallback = callback;
    }

    /**
     * Repositions the time label on every progress change using the player's position. The
     * touch-tracking callbacks are empty, so dragging the bar issues no seek here.
     */
    SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
            updateSeekLabel((int) mediaPlayer.getCurrentPositionVideo());
        }

        @Override
        public void onStartTrackingTouch(SeekBar bar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
        }
    };

    public void setEnglishTitle(String title) {
        tv_english_title.setText(title);
    }

    public void setMediaFunction(MediaFunction function) {
        this.mediaPlayer = function;
    }

    public void setOnEventButtonLiveTV(PlayerEventListener listener) {
        eventListener = listener;
    }

    public void setVietNameTitle(String title) {
        tv_vietnam_title.setText(title);
    }

    // Receives the events of the player controls.
    public interface PlayerEventListener {
        void onNextClicked();

        void onPreviousClicked();

        /**
         * Sent when the center key is released on forward, after the repeat loop has been
         * cancelled.
         */
        void onForwardReleased();

        /**
         * Sent after the player has been told to pause.
         */
        void onPaused();

        /**
         * Sent after the player has been told to play.
         */
        void onPlayed();

        void onLiveClicked();

        /**
         * Sent when the center key is released on rewind, after its repeat loop has been
         * cancelled.
         */
        void onRewindReleased();
    }
}
