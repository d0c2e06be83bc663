/*
 * Draws a video player's control overlay for D-pad input: play/pause, 20-second seek steps,
 * episode switching, a quality list and a seek bar with time labels. Playback goes through a
 * MediaFunction handed in by setMediaFunction, so setPlaying, seek and progress calls need that
 * first. Episode and quality changes set currentEpisode or selectedBitrate, then call
 * cv_vod_episode.requestEpisodes with a ResponseCallback picked by what triggered the change.
 * setVodInforItem must come before showEpisodes, showEpisodeBitrates or any stream load, since
 * these read vodInfo. Three Handlers run self-reposting 100 ms loops for progress, seek-forward
 * and seek-back until their stop calls remove them.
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
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import common.BitrateItem;
import common.DataLoadListener;
import common.EpisodeGroup;
import common.FormatLabels;
import common.ItemClickListener;
import common.MediaConstants;
import common.MediaFunction;
import common.PlaybackController;
import common.ResponseCallback;
import common.TimeFormatter;
import common.TrackInfo;
import com.google.android.exoplayer2.source.TrackGroup;
import common.TrackSelectorHelper;
import common.VodDetail;

import net.renretia.ottbox.R;

/**
 * Bound child views and the listener and state fields below are shared by all click, key and focus
 * handlers, so the fields must be set through the setters before those handlers fire.
 */
public class VODPlayerView extends RelativeLayout {
    @BindView(R.id.bt_episode)
    Button bt_episode;

    @BindView(R.id.bt_forward)
    ImageButton bt_forward;

    @BindView(R.id.bt_next)
    ImageButton bt_next;

    @BindView(R.id.bt_play)
    ImageButton bt_play;

    @BindView(R.id.bt_previous)
    ImageButton bt_previous;

    @BindView(R.id.bt_rewind)
    ImageButton bt_rewind;

    @BindView(R.id.bt_setting)
    ImageButton bt_setting;
    /**
     * Called with onBeforeGetData before each stream request; when it is null the request still
     * goes ahead.
     */
    DataLoadListener dataLoadListener;

    @BindView(R.id.cv_vod_bitrate)
    VODBitrateView cv_vod_bitrate;

    @BindView(R.id.cv_vod_episode)
    VODEpisodeView cv_vod_episode;
    /**
     * Gets onSeekKeyPressed on every ACTION_DOWN of the center key on either seek button,
     * including key repeats.
     */
    PlaybackController keyEventListener;
    ItemClickListener episodeClickListener;

    /**
     * Called only when the episode button opens the list, not when it closes it.
     */
    View.OnClickListener episodeButtonClickListener;

    /**
     * Stays null until showEpisodes finds more than one episode; selectEpisode, nextEpisode and
     * previousEpisode do nothing while it is null.
     */
    ArrayList<EpisodeGroup> episodeList;
    /**
     * Rows now shown in the quality list; setBitrates, setVideoTracks and showEpisodeBitrates
     * replace it, its size sets the list height, and its last index is what hideBitrateListAtEnd
     * checks.
     */
    ArrayList<BitrateItem> bitrateList;

    VodDetail vodInfo;
    /**
     * The stream callbacks map to triggers: choose to selectEpisode, next and previous to the
     * arrow buttons, episode to a click in the episode list, bitrate to a click in the quality
     * list.
     */
    ResponseCallback<String> chooseStreamCallback;

    ResponseCallback<String> nextStreamCallback;
    ResponseCallback<String> previousStreamCallback;
    ResponseCallback<String> episodeStreamCallback;
    ResponseCallback<String> bitrateStreamCallback;

    VideoEventListener videoEventListener;
    /**
     * Index into the current episode's bitrates that loadBitrateStream requests; a quality row
     * click sets it together with pendingBitrate.
     */
    int selectedBitrate;
    @BindView(R.id.rl_episode_container)
    RelativeLayout rl_episode_container;

    @BindView(R.id.rl_navigation_button_container)
    RelativeLayout rl_navigation_button_container;

    /**
     * Copied into selectedBitrate by commitBitrateSelection, which also marks that row in the
     * list.
     */
    int pendingBitrate;

    @BindView(R.id.sb_duration)
    SeekBar sb_duration;

    MediaFunction mediaControl;

    @BindView(R.id.tv_duration)
    TextView tv_duration;

    @BindView(R.id.tv_english_title)
    TextView tv_english_title;

    @BindView(R.id.tv_total_duration)
    TextView tv_total_duration;

    @BindView(R.id.tv_vietnam_title)
    TextView tv_vietnam_title;

    /**
     * Set by setVideoTracks: the last "videos" entry or null, and videoTrackIndex, the last
     * non-empty group index or -1.
     */
    TrackInfo videoTrack;
    int videoTrackIndex;
    /**
     * Created only in initProgress; until then startProgressTimer and stopProgressTimer do nothing
     * because of their null checks.
     */
    Handler progressHandler;

    /**
     * Both steps are 20000 ms, so one seek moves the position by 20 seconds.
     */
    final int seekForwardStep = 20 * 1000;
    final int seekRewindStep = 20 * 1000;

    /**
     * Zero-based index into episodeList; lastEpisode keeps the index from before a list click so
     * restoreLastEpisode can return to it.
     */
    int currentEpisode = 0;
    int lastEpisode = 0;

    boolean isPlaybackActive = false;

    /**
     * Each run copies the position in milliseconds into the seek bar; initProgress set the bar's
     * max to the duration in milliseconds, so the thumb tracks playback in the same units.
     */
    Runnable progressRunnable = new Runnable() {

        @Override

        public void run() {

            long duration = mediaControl.getDurationVideo();
            long position = mediaControl.getCurrentPositionVideo();

            TimeFormatter.calculateProgress(position, duration);

            // The int cast is safe for positions up to Integer.MAX_VALUE ms, about 24.8 days.
            sb_duration.setProgress((int) position);

            // Reposts itself every 100 ms until stopProgressTimer removes it.
            progressHandler.postDelayed(this, 100);

        }

    };

    /**
     * A Handler built with no Looper binds to the thread that constructs the view, so the seek
     * runnables run there.
     */
    Handler seekForwardHandler = new Handler();

    /**
     * Once posted, it steps 20 s forward every 100 ms, so holding the key moves about 200 s of
     * video per second held.
     */
    Runnable seekForwardRunnable = new Runnable() {

        @Override

        public void run() {

            seekForward();

            seekForwardHandler.postDelayed(this, 100);

        }

    };

    Handler seekRewindHandler = new Handler();

    /**
     * Mirror of the forward loop: 20 s back every 100 ms until its callbacks are removed.
     */
    Runnable seekRewindRunnable = new Runnable() {

        @Override

        public void run() {

            seekBackward();

            seekRewindHandler.postDelayed(this, 100);

        }

    };

    /**
     * Any progress change, including the 100 ms setProgress from progressRunnable, refreshes the
     * time label from the player's current position rather than from the progress argument.
     */
    SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            showSeekTime((int) mediaControl.getCurrentPositionVideo());
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }

    };

    Context context;

    /**
     * All three constructors end in initView, so views built in code and views inflated from XML
     * get the same bound children and listeners.
     */
    public VODPlayerView(Context context) {

        super(context);

        this.context = context;

        initView();

    }

    public VODPlayerView(Context context, AttributeSet attrs) {

        super(context, attrs);

        this.context = context;

        initView();

    }

    public VODPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

        this.context = context;

        initView();

    }

    /**
     * Inflation must come before ButterKnife.bind, which finds the fields by id in the inflated
     * children; setupClickListeners then uses those fields, so the order cannot change.
     */
    private void initView() {

        inflate(getContext(), R.layout.view_vod_player, this);

        ButterKnife.bind(this);

        setupClickListeners();

    }

    private void setupClickListeners() {

        // The episode list and the navigation row are never shown at once: opening one hides the
        // other.
        bt_episode.setOnClickListener((View v) -> {

            if (rl_episode_container.getVisibility() != View.GONE) {

                rl_episode_container.setVisibility(View.GONE);

                rl_navigation_button_container.setVisibility(View.VISIBLE);

                // Focus goes back to the episode button so D-pad focus does not stay inside the
                // container just hidden.
                bt_episode.requestFocus();

            } else {

                rl_episode_container.setVisibility(View.VISIBLE);

                rl_navigation_button_container.setVisibility(View.GONE);

                // Highlights the playing episode each time the list opens.
                cv_vod_episode.selectEpisode(currentEpisode);

                if (episodeButtonClickListener != null) {

                    episodeButtonClickListener.onClick(v);

                }

            }

        });

        bt_play.setOnClickListener((View v) -> {

            // Toggles on the player's real state, not the button's tag; before setMediaFunction a
            // click does nothing.
            if (mediaControl != null) {

                if (mediaControl.isPlaying()) {

                    setPlaying(false);

                } else {

                    setPlaying(true);

                }

            }

        });

        bt_next.setOnClickListener((View v) -> {

            nextEpisode();

        });

        bt_previous.setOnClickListener((View v) -> {

            previousEpisode();

        });

        bt_setting.setOnClickListener((View v) -> {

            if (cv_vod_bitrate.getVisibility() != View.GONE) {

                cv_vod_bitrate.hide();

            } else {

                cv_vod_bitrate.show();

            }

        });

        // Handles only DPAD_CENTER and returns false for other keys, so the arrows still move
        // focus normally.
        bt_forward.setOnKeyListener((View v, int keyCode, KeyEvent event) -> {

            boolean handled = false;

            switch (event.getAction()) {

                case KeyEvent.ACTION_DOWN:

                    if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {

                        // Only the first ACTION_DOWN of a hold posts a run; key repeats are ignored.
                        // removeCallbacks on ACTION_UP drops every pending post of the runnable at
                        // once.
                        if (event.getRepeatCount() == 0) seekForwardHandler.postDelayed(seekForwardRunnable, 100);

                        if (keyEventListener != null) {

                            keyEventListener.onSeekKeyPressed();

                        }

                        handled = true;

                    }

                    break;

                case KeyEvent.ACTION_UP:

                    // Releasing the key removes the pending seek loop before the listener is told.
                    if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {

                        seekForwardHandler.removeCallbacks(seekForwardRunnable);

                        if (videoEventListener != null) {

                            videoEventListener.onForwardKeyReleased();

                        }

                        handled = true;

                    }

                    break;

            }

            return handled;

        });

        // Same hold-to-seek pattern as the forward button, stepping backward.
        bt_rewind.setOnKeyListener((View v, int keyCode, KeyEvent event) -> {

            boolean handled = false;

            switch (event.getAction()) {

                case KeyEvent.ACTION_DOWN:

                    if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {

                        // Only the first ACTION_DOWN posts; the key-up branch removes the loop.
                        if (event.getRepeatCount() == 0) seekRewindHandler.postDelayed(seekRewindRunnable, 100);

                        if (keyEventListener != null) {

                            keyEventListener.onSeekKeyPressed();

                        }

                        handled = true;

                    }

                    break;

                case KeyEvent.ACTION_UP:

                    if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {

                        seekRewindHandler.removeCallbacks(seekRewindRunnable);

                        if (videoEventListener != null) {

                            videoEventListener.onRewindKeyReleased();

                        }

                        handled = true;

                    }

                    break;

            }

            return handled;

        });

        sb_duration.setOnSeekBarChangeListener(seekBarListener);

        setupFocusListeners();

    }

    /**
     * Requests the current episode at its last listed bitrate; vodInfo must be set and
     * currentEpisode must be a valid index.
     */
    private void loadEpisodeStream(ResponseCallback<String> onResponseCallback) {

        if (dataLoadListener != null) {

            dataLoadListener.onBeforeGetData();

        }

        String vodId = vodInfo.getId();

        String episodeCode = vodInfo.getEpisodes().get(currentEpisode).getEpisodeId();

        // Picks the last bitrate index: with three bitrates it is 2; an episode with none gives
        // -1, which get rejects with an exception.
        int currentBitrateSelected = vodInfo.getEpisodes().get(currentEpisode).getBitrates().size() - 1;

        String resolutionCode = vodInfo.getEpisodes().get(currentEpisode).getBitrates().get(currentBitrateSelected).getResolution();

        cv_vod_episode.requestEpisodes(vodId, episodeCode, resolutionCode, onResponseCallback);

    }

    /**
     * For a real track, sets an override on the video renderer through the static trackSelector,
     * fixing playback to that group and track.
     */
    private void applyVideoQuality(TrackInfo trackInfo, int groupIndex, int trackIndex) {

        // A negative index means "Auto": drop any fixed track selection
        if (trackIndex < 0) {

            TrackInfo.trackSelector.clearOverrides();

        } else {

            TrackSelectorHelper.TrackSelectionRequest request = new TrackSelectorHelper.TrackSelectionRequest(MediaConstants.trackSelectionFactory, groupIndex, trackIndex);

            TrackInfo.trackSelector.setOverride(trackInfo.getRendererIndex(), trackInfo.getTrackGroups(), request);

        }

    }

    /**
     * Like loadEpisodeStream but uses selectedBitrate, which must be a valid index into the
     * current episode's bitrates.
     */
    private void loadBitrateStream(ResponseCallback<String> onResponseCallback) {

        if (dataLoadListener != null) {

            dataLoadListener.onBeforeGetData();

        }

        String vodId = vodInfo.getId();

        String episodeCode = vodInfo.getEpisodes().get(currentEpisode).getEpisodeId();

        String resolutionCode = vodInfo.getEpisodes().get(currentEpisode).getBitrates().get(selectedBitrate).getResolution();

        cv_vod_episode.requestEpisodes(vodId, episodeCode, resolutionCode, onResponseCallback);

    }

    /**
     * Places the label at the thumb's left edge plus a _35sdp offset, so it moves with the thumb.
     */
    private void showSeekTime(int position) {

        tv_duration.setVisibility(View.VISIBLE);

        tv_duration.setText(TimeFormatter.formatTime(position));

        int xPos = sb_duration.getThumb().getBounds().left + (int) getResources().getDimension(R.dimen._35sdp);

        tv_duration.setX(xPos);

    }

    public void resetTotalDuration() {

        tv_total_duration.setText("00:00");

    }

    /**
     * Puts the overlay back to its resting state: seek label hidden, episode and quality lists
     * closed, navigation row shown.
     */
    public void hidePanels() {

        tv_duration.setVisibility(View.GONE);

        rl_episode_container.setVisibility(View.GONE);

        cv_vod_bitrate.hide();

        rl_navigation_button_container.setVisibility(View.VISIBLE);

    }

    /**
     * Each button swaps between focused and plain icons; the play button reads the tag that
     * setPlaying stores to choose play or pause art.
     */
    public void setupFocusListeners() {

        bt_play.setOnFocusChangeListener((View v, boolean hasFocus) -> {

            if (hasFocus) {

                // The tag holds a boxed Integer, so equals against the int resource id compares
                // values; a null tag, before any setPlaying, shows the pause art.
                if (bt_play.getTag() != null && bt_play.getTag().equals(R.drawable.ic_play_media)) {

                    bt_play.setImageResource(R.drawable.ic_play_focus_media);

                } else {

                    bt_play.setImageResource(R.drawable.ic_pause_focus_media);

                }

            } else {

                if (bt_play.getTag() != null && bt_play.getTag().equals(R.drawable.ic_play_media)) {

                    bt_play.setImageResource(R.drawable.ic_play_media);

                } else {

                    bt_play.setImageResource(R.drawable.ic_pause_media);

                }

            }

        });

        bt_previous.setOnFocusChangeListener((View v, boolean hasFocus) -> {

            if (hasFocus) {

                bt_previous.setImageResource(R.drawable.ic_rewind_focus_button);

            } else {

                bt_previous.setImageResource(R.drawable.ic_rewind_button);

            }

        });

        bt_next.setOnFocusChangeListener((View v, boolean hasFocus) -> {

            if (hasFocus) {

                bt_next.setImageResource(R.drawable.ic_forward_focus_media);

            } else {

                bt_next.setImageResource(R.drawable.ic_forward_media);

            }

        });

        bt_rewind.setOnFocusChangeListener((View v, boolean hasFocus) -> {

            if (hasFocus) {

                bt_rewind.setImageResource(R.drawable.ic_pre_focus_media);

            } else {

                bt_rewind.setImageResource(R.drawable.ic_pre_media);

            }

        });

        bt_forward.setOnFocusChangeListener((View v, boolean hasFocus) -> {

            if (hasFocus) {

                bt_forward.setImageResource(R.drawable.ic_next_focus_media);

            } else {

                bt_forward.setImageResource(R.drawable.ic_next_media);

            }

        });

        bt_setting.setOnFocusChangeListener((View v, boolean hasFocus) -> {

            if (hasFocus) {

                bt_setting.setImageResource(R.drawable.ic_setting_focus_media);

            } else {

                bt_setting.setImageResource(R.drawable.ic_setting_media);

            }

        });

        bt_episode.setOnFocusChangeListener((View v, boolean hasFocus) -> {

            if (hasFocus) {

                bt_episode.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_list_focus_media, 0, 0, 0);

                bt_episode.setTextColor(getResources().getColor(R.color.colorPink));

            } else {

                bt_episode.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_list_media, 0, 0, 0);

                bt_episode.setTextColor(getResources().getColor(R.color.colorBrown80));

            }

        });

    }

    public void hideEnglishTitle() {

        tv_english_title.setVisibility(View.GONE);

    }

    /**
     * With no episodes or only one, the episode button is hidden, which also makes next, previous
     * and selectEpisode do nothing through their visibility check.
     */
    public void showEpisodes(int selectedIndex) {

        if (vodInfo.getEpisodes() == null || vodInfo.getEpisodes().size() <= 1) {

            bt_episode.setVisibility(View.GONE);

        } else {

            currentEpisode = selectedIndex;

            episodeList = vodInfo.getEpisodes();

            cv_vod_episode.setOnItemClickEpisodeButtonListener(new ItemClickListener() {

                @Override

                public void onItemClick(View v, int pos) {

                    // The previous index is saved before switching so restoreLastEpisode can undo
                    // the change.
                    lastEpisode = currentEpisode;

                    currentEpisode = pos;

                    loadEpisodeStream(episodeStreamCallback);

                }

            });

            cv_vod_episode.setEpisodes(episodeList);

            updateEpisodeButtonText();

            bt_episode.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Wraps each string in a BitrateItem; an empty list leaves the earlier bitrateList and click
     * listener in place.
     */
    public void setBitrates(ArrayList<String> bitrates) {

        ArrayList<BitrateItem> items;

        ArrayList<String> sub;

        items = new ArrayList<BitrateItem>();

        // The loop reads the caller's list directly, so a null argument throws there.
        sub = bitrates;

        for (String item : sub) {

            BitrateItem ins = new BitrateItem();

            ins.setResolution(item);

            items.add(ins);

        }

        if (items.size() > 0) {

            bitrateList = items;

            updateBitrateListHeight();

            cv_vod_bitrate.setOnItemClickListener(new ItemClickListener() {

                @Override

                public void onItemClick(View v, int pos) {

                    pendingBitrate = pos;

                    selectedBitrate = pos;

                    if (bitrateStreamCallback != null) {

                        // The clicked row index goes to the callback as text, for example row 1
                        // sends "1".
                        bitrateStreamCallback.onResponse(String.valueOf(pos));

                    }

                }

            });

            cv_vod_bitrate.updateBitrates(bitrateList);

        }

    }

    /**
     * Updates the icon to match the focus, tags the button with the unfocused drawable id as a
     * state marker for the focus listener, then plays or pauses; mediaControl must be set.
     */
    public void setPlaying(boolean isPlay) {

        if (isPlay) {

            if (bt_play.isFocused()) {

                bt_play.setImageResource(R.drawable.ic_pause_focus_media);

            } else {

                bt_play.setImageResource(R.drawable.ic_pause_media);

            }

            int tag = R.drawable.ic_pause_media;

            bt_play.setTag(tag);

            mediaControl.play();

            if (videoEventListener != null) {

                videoEventListener.onPlaybackStarted();

            }

        } else {

            if (bt_play.isFocused()) {

                bt_play.setImageResource(R.drawable.ic_play_focus_media);

            } else {

                bt_play.setImageResource(R.drawable.ic_play_media);

            }

            int tag = R.drawable.ic_play_media;

            bt_play.setTag(tag);

            mediaControl.pause();

            if (videoEventListener != null) {

                videoEventListener.onPlaybackPaused();

            }

        }

    }

    public void hideVietnameseTitle() {

        tv_vietnam_title.setVisibility(View.GONE);

    }

    /**
     * Only the last entry of type "videos" is kept, and videoTrackIndex ends on the last non-empty
     * track group. Only tracks whose support value equals 4 are listed, and "Auto" is appended
     * after them so it sits at bitrateList.size() - 1, the position that clears overrides.
     */
    public void setVideoTracks(ArrayList<TrackInfo> items) {

        ArrayList<BitrateItem> formats = new ArrayList();

        final ArrayList<int[]> trackRefs = new ArrayList<>();

        videoTrack = null;

        videoTrackIndex = -1;

        for (TrackInfo item : items) {

            if (item.getType().equals("videos")) {

                videoTrack = item;

            }

        }

        if (videoTrack != null) {

            boolean hasItem = false;

            // Every non-empty group overwrites videoTrackIndex, so rows can come from several
            // groups while the index ends on the last one.
            for (int j = 0; j < videoTrack.getTrackGroups().length; j++) {

                TrackGroup trackGroupList = videoTrack.getTrackGroups().get(j);

                if (trackGroupList.length > 0) {

                    videoTrackIndex = j;

                    for (int k = 0; k < trackGroupList.length; k++) {

                        if (TrackInfo.mappedTrackInfo.getTrackSupport(videoTrack.getRendererIndex(), videoTrackIndex, k) == 4) {

                            BitrateItem format = new BitrateItem();

                            format.setResolution(FormatLabels.getLabel(trackGroupList.getFormat(k)));

                            formats.add(format);

                            trackRefs.add(new int[]{videoTrackIndex, k});

                            hasItem = true;

                        }

                    }

                }

            }

            if (hasItem) {

                bitrateList = formats;

                BitrateItem autoFormat = new BitrateItem();

                autoFormat.setResolution("Auto");

                    // Adding at size() appends: three supported tracks take rows 0 to 2 and Auto
                    // lands at row 3.
                    bitrateList.add(bitrateList.size(), autoFormat);

                updateBitrateListHeight();

                cv_vod_bitrate.setOnItemClickListener(new ItemClickListener() {

                    @Override
                    public void onItemClick(View v, int pos) {

                        pendingBitrate = pos;

                        selectedBitrate = pos;

                        // Each listed row maps to its own group and track index; "Auto" maps to -1.
                        int[] ref = pos < trackRefs.size() ? trackRefs.get(pos) : new int[]{videoTrackIndex, -1};

                        applyVideoQuality(videoTrack, ref[0], ref[1]);

                        if (bitrateStreamCallback != null) {

                            // Unlike setBitrates, this path sends an empty string, since the track
                            // has already been switched in place.
                            bitrateStreamCallback.onResponse("");

                        }

                    }

                });

                cv_vod_bitrate.replaceBitrates(bitrateList);

            }

        }

    }

    /**
     * Takes a zero-based index without a range check and reports false when there is no episode
     * list.
     */
    public boolean selectEpisode(int code) {

        if (bt_episode.getVisibility() == View.GONE || episodeList == null) {

            return false;

        } else {

            currentEpisode = code;

            loadEpisodeStream(chooseStreamCallback);

            return true;

        }

    }

    public void hideEpisodeList() {

        rl_episode_container.setVisibility(View.GONE);

        rl_navigation_button_container.setVisibility(View.VISIBLE);

        bt_episode.requestFocus();

    }

    public void seekTo(int msec) {

        mediaControl.seekTo(msec);

    }

    /**
     * Acts only while the episode list is open, a row has focus and the selected row is between 0
     * and 9; then focus moves to the navigation grid and true is returned.
     */
    public boolean moveFocusToNavigation() {

        if (rl_episode_container.getVisibility() == View.GONE || cv_vod_episode == null || cv_vod_episode.getVGVEpisodeButton().getFocusedChild() == null) {

            return false;

        } else {

            int lastIndex = cv_vod_episode.getVGVEpisodeButton().getSelectedPosition();

            if (lastIndex < 0 || lastIndex > 9) {

                return false;

            } else {

                cv_vod_episode.getHGVNavigationEpisodeButton().requestFocus();

                return true;

            }

        }

    }

    /**
     * Wraps at the end: with five episodes, index 4 goes to 0 before the load starts.
     */
    public boolean nextEpisode() {

        if (bt_episode.getVisibility() == View.GONE || episodeList == null) {

            return false;

        } else {

            if (currentEpisode == episodeList.size() - 1) {

                currentEpisode = 0;

            } else {

                currentEpisode++;

            }

            loadEpisodeStream(nextStreamCallback);

            return true;

        }

    }

    /**
     * Changes the index without loading a stream; episodeList must be set, or size() throws.
     */
    public void decrementEpisodeIndex() {

        if (currentEpisode == 0) {

            currentEpisode = episodeList.size() - 1;

        } else {

            currentEpisode--;

        }

    }

    /**
     * Wraps like nextEpisode: with five episodes, 4 goes to 0; no stream is loaded.
     */
    public void incrementEpisodeIndex() {

        if (currentEpisode == episodeList.size() - 1) {

            currentEpisode = 0;

        } else {

            currentEpisode++;

        }

    }

    /**
     * Returns the playback position in milliseconds, or 0 before a player is set.
     */
    public int getCurrentDuration() {

        long pos = 0L;

        if (mediaControl != null) {

            pos = mediaControl.getCurrentPositionVideo();

        }

        return (int) pos;

    }

    public int getCurrentEpisode() {

        return currentEpisode;

    }

    public int getStatusOfEpisodeContainer() {

        return rl_episode_container.getVisibility();

    }

    public VerticalGridView getVGVBitrate() {

        return cv_vod_bitrate.getVGVBitrate();

    }

    /**
     * Wraps at the start: with five episodes, index 0 goes to 4.
     */
    public void previousEpisode() {

        if (bt_episode.getVisibility() == View.GONE || episodeList == null) {

            return;

        } else {

            if (currentEpisode == 0) {

                currentEpisode = episodeList.size() - 1;

            } else {

                currentEpisode--;

            }

            loadEpisodeStream(previousStreamCallback);

        }

    }

    public void restoreLastEpisode() {

        currentEpisode = lastEpisode;

    }

    /**
     * Shows the one-based number, so index 0 is labeled 1.
     */
    public void updateEpisodeButtonText() {

        bt_episode.setText("Tập " + (currentEpisode + 1));

    }

    /**
     * Lists the current episode's own bitrates; a click reloads the stream at that bitrate through
     * loadBitrateStream.
     */
    public void showEpisodeBitrates() {

        bitrateList = vodInfo.getEpisodes().get(currentEpisode).getBitrates();

        updateBitrateListHeight();

        cv_vod_bitrate.setOnItemClickListener(new ItemClickListener() {

            @Override

            public void onItemClick(View v, int pos) {

                pendingBitrate = pos;

                selectedBitrate = pos;

                loadBitrateStream(bitrateStreamCallback);

            }

        });

        cv_vod_bitrate.setBitrates(bitrateList);

    }

    public void commitBitrateSelection() {

        selectedBitrate = pendingBitrate;

        cv_vod_bitrate.setSelectedPosForBitrate(selectedBitrate);

    }

    /**
     * Height is rows × _22sdp, so four rows give 4 × _22sdp; bitrateList must be set first.
     */
    public void updateBitrateListHeight() {

        int count = bitrateList.size();

        ViewGroup.LayoutParams params = cv_vod_bitrate.getLayoutParams();

        params.height = count * (int) getResources().getDimension(R.dimen._22sdp);

        cv_vod_bitrate.setLayoutParams(params);

    }

    /**
     * Closes the quality list only while one of its rows has focus, then puts focus on the play
     * button.
     */
    public boolean hideBitrateListIfFocused() {

        if (cv_vod_bitrate.getVisibility() == View.GONE || getVGVBitrate() == null || getVGVBitrate().getFocusedChild() == null) {

            return false;

        } else {

            cv_vod_bitrate.setVisibility(View.GONE);

            bt_play.requestFocus();

            return true;

        }

    }

    /**
     * Closes only when focus is on the last row, e.g. position 3 of four rows, and gives focus to
     * the settings button.
     */
    public boolean hideBitrateListAtEnd() {

        if (cv_vod_bitrate.getVisibility() == View.GONE || getVGVBitrate() == null || getVGVBitrate().getFocusedChild() == null || getVGVBitrate().getSelectedPosition() != bitrateList.size() - 1) {

            return false;

        } else {

            cv_vod_bitrate.setVisibility(View.GONE);

            bt_setting.requestFocus();

            return true;

        }

    }

    /**
     * Must run once the player knows its duration, since the seek bar max is read here in
     * milliseconds.
     */
    public void initProgress() {

        progressHandler = new Handler();

        sb_duration.setProgress(0);

        sb_duration.setMax((int) mediaControl.getDurationVideo());

        startProgressTimer();

    }

    /**
     * Clamps at the end: at 590000 of 600000 ms, 610000 exceeds the duration, so it seeks to
     * 600000.
     */
    public void seekForward() {

        int pos = (int) mediaControl.getCurrentPositionVideo();

        if (pos + seekForwardStep <= mediaControl.getDurationVideo()) {

            mediaControl.seekTo(pos + seekForwardStep);

        } else {

            mediaControl.seekTo(mediaControl.getDurationVideo());

        }

    }

    /**
     * Clamps at zero: at 5000 ms, 5000 - 20000 is negative, so it seeks to 0.
     */
    public void seekBackward() {

        int pos = (int) mediaControl.getCurrentPositionVideo();

        if (pos - seekRewindStep >= 0) {

            mediaControl.seekTo(pos - seekRewindStep);

        } else {

            mediaControl.seekTo(0L);

        }

    }

    /**
     * Each call starts another self-reposting chain after 100 ms; stopSeekForward removes every
     * pending post at once.
     */
    public void startSeekForward() {

        if (seekForwardHandler != null) seekForwardHandler.postDelayed(seekForwardRunnable, 100);

    }

    public void setBitrateVodStreamCallback(ResponseCallback<String> onResponseCallback) {

        bitrateStreamCallback = onResponseCallback;

    }

    public void setChooseVodStreamCallback(ResponseCallback<String> onResponseCallback) {

        chooseStreamCallback = onResponseCallback;

    }

    public void setCurrentEpisode(int pos) {

        currentEpisode = pos;

    }

    public void setEnglishTitle(String englishTitle) {

        tv_english_title.setText(englishTitle);

    }

    public void setEpisodeVodStreamCallback(ResponseCallback<String> onResponseCallback) {

        episodeStreamCallback = onResponseCallback;

    }

    public void setMediaFunction(MediaFunction mediaFunction) {

        mediaControl = mediaFunction;

    }

    public void setNextVodStreamCallback(ResponseCallback<String> onResponseCallback) {

        nextStreamCallback = onResponseCallback;

    }

    public void setOnBeforeAndAfterGetDataListener(DataLoadListener listener) {

        dataLoadListener = listener;

    }

    public void setOnClickButtonEpisode(View.OnClickListener onClickListener) {

        episodeButtonClickListener = onClickListener;

    }

    public void setOnItemClickEpisodeButtonListener(ItemClickListener onItemClickListener) {

        episodeClickListener = onItemClickListener;

    }

    public void setOnKeyEventListener(PlaybackController listener) {

        keyEventListener = listener;

    }

    public void setOnVideoEvents(VideoEventListener onVideoEvents) {

        videoEventListener = onVideoEvents;

    }

    /**
     * The value is in seek bar units, whose max initProgress sets to the duration in milliseconds.
     */
    public void setPercentForSecondaryProgress(int percent) {

        sb_duration.setSecondaryProgress(percent);

    }

    public void setPreviousVodStreamCallback(ResponseCallback<String> onResponseCallback) {

        previousStreamCallback = onResponseCallback;

    }

    public void setVietNameTitle(String vietNameTitle) {

        tv_vietnam_title.setText(vietNameTitle);

    }

    public void setVodInforItem(VodDetail vodDetail) {

        vodInfo = vodDetail;

    }

    public void stopSeekForward() {

        if (seekForwardHandler != null) seekForwardHandler.removeCallbacks(seekForwardRunnable);

    }

    /**
     * Same as startSeekForward but backward; pair it with stopSeekRewind.
     */
    public void startSeekRewind() {

        if (seekRewindHandler != null) seekRewindHandler.postDelayed(seekRewindRunnable, 100);

    }

    public void stopSeekRewind() {

        if (seekRewindHandler != null) seekRewindHandler.removeCallbacks(seekRewindRunnable);

    }

    /**
     * Does nothing before initProgress has created progressHandler.
     */
    public void startProgressTimer() {

        if (progressHandler != null) progressHandler.postDelayed(progressRunnable, 100);

    }

    public void stopProgressTimer() {

        if (progressHandler != null) {

            if (progressRunnable != null) {

                progressHandler.removeCallbacks(progressRunnable);

            }

        }

    }

    public void focusPlayButton() {

        bt_play.requestFocus();

    }

    /**
     * Formats the player's duration in milliseconds; mediaControl must be set.
     */
    public void updateTotalDuration() {

        tv_total_duration.setText(TimeFormatter.formatTime((int) mediaControl.getDurationVideo()));

    }

    /**
     * Clears what the last stream showed: the seek bar, the seek label and the total duration.
     */
    public void resetControls() {
        stopProgressTimer();
        sb_duration.setProgress(0);
        tv_duration.setVisibility(View.GONE);
        resetTotalDuration();
    }

    /**
     * Shows the prepared stream's total duration.
     */
    public void showPlayingState() {
        updateTotalDuration();
    }

    /**
     * Callbacks from setPlaying when playback starts or pauses, and from the seek buttons when a
     * held center key is released.
     */
    public interface VideoEventListener {

        void onPlaybackPaused();

        void onPlaybackStarted();

        void onForwardKeyReleased();

        void onRewindKeyReleased();

    }

}
