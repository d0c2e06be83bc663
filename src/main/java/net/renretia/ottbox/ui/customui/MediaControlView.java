/*
 * A media control bar for playback: the layout is inflated into this view, and callers push
 * titles, episode name, favorite state, progress and times in through the public setters. Each
 * constructor stores the context and then calls initViews, which looks up every child and attaches
 * click, focus and key listeners that are built with this view as their argument. Times arrive in
 * milliseconds and pass through formatTime before display. The two listener fields are only stored
 * by their setters here; the listeners created in initViews receive this view.
 */
package net.renretia.ottbox.ui.customui;

import android.support.v4.content.res.ResourcesCompat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.renretia.ottbox.R;

public class MediaControlView extends RelativeLayout {

    /**
     * Context used to inflate the layout; each constructor assigns it before calling initViews,
     * which would fail on a null context.
     */
    Context mContext;
    TextView vnTitleTv, engTitleTv;
    ImageButton playPauseButton, fastForwardButton, fastRewindButton, nextButton, previousButton, episodeButton, bitrateButton;
    TextView startTimeTv, endTimeTv;
    ProgressBar progressBar;
    ImageButton favoriteButton;
    TextView episodeTitleTv;

    EventsListener eventsListener;
    ButtonClickListener buttonClickListener;

    public MediaControlView(Context context) {
        super(context);
        mContext = context;
        initViews();
    }

    public MediaControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initViews();
    }

    public MediaControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initViews();
    }

    /**
     * The two-argument inflate with this as root attaches the layout's views as children, so the
     * findViewById calls below search them. Any id missing from the layout leaves a null field,
     * and the next setOnClickListener or setOnFocusChangeListener call would throw.
     */
    private void initViews() {
        LayoutInflater.from(mContext).inflate(R.layout.mediacontrol_view, this);
        vnTitleTv = (TextView) findViewById(R.id.vn_title_tv);
        engTitleTv = (TextView) findViewById(R.id.eng_title_tv);
        playPauseButton = (ImageButton) findViewById(R.id.playpause_ib);
        playPauseButton.setOnClickListener(new PlayPauseClickListener(this));
        fastForwardButton = (ImageButton) findViewById(R.id.fastforward_ib);
        // Fast forward and rewind get focus and key listeners rather than click listeners, so they
        // react to focus and key events.
        fastForwardButton.setOnFocusChangeListener(new FastForwardFocusListener(this));
        fastForwardButton.setOnKeyListener(new FastForwardKeyListener(this));
        fastRewindButton = (ImageButton) findViewById(R.id.fastrewind_ib);
        fastRewindButton.setOnFocusChangeListener(new FastRewindFocusListener(this));
        fastRewindButton.setOnKeyListener(new FastRewindKeyListener(this));
        previousButton = (ImageButton) findViewById(R.id.previous_ib);
        previousButton.setOnClickListener(new PreviousClickListener(this));
        nextButton = (ImageButton) findViewById(R.id.next_ib);
        nextButton.setOnClickListener(new NextClickListener(this));
        startTimeTv = (TextView) findViewById(R.id.starttime_tv);
        endTimeTv = (TextView) findViewById(R.id.endtime_tv);
        progressBar = (ProgressBar) findViewById(R.id.duration_pb);
        favoriteButton = (ImageButton) findViewById(R.id.btn_favorite);
        episodeButton = (ImageButton) findViewById(R.id.episode_bt);
        episodeButton.setOnClickListener(new EpisodeClickListener(this));
        bitrateButton = (ImageButton) findViewById(R.id.bitrate_bt);
        bitrateButton.setOnClickListener(new BitrateClickListener(this));
        episodeTitleTv = (TextView) findViewById(R.id.title_episode_tv);

        favoriteButton.setOnClickListener(new FavoriteClickListener(this));
    }

    /**
     * Splits milliseconds into hours, minutes and seconds; hours are shown only when non-zero.
     * Example: 3725000 ms gives 3725 s, so seconds 5, minutes 62 % 60 = 2, hours 1, giving
     * "1:02:05". 65000 ms gives "01:05". Any remainder below one second is dropped, so 999 ms
     * gives "00:00", and hours do not wrap, so 90000 s gives "25:00:00".
     */
    private String formatTime(int ms) {
        int totalSeconds = ms / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format("%d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    /**
     * Loads the drawable with a null theme through ResourcesCompat, which works the same across
     * API levels.
     */
    public void showPlayIcon() {
        playPauseButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.bt_play, null));
    }

    public void showPauseIcon() {
        playPauseButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.bt_pause, null));
    }

    /**
     * setFocusAllButton(false) can leave the button non-focusable, and requestFocus does nothing
     * on a view that cannot take focus. That is why the button is enabled and made focusable
     * first.
     */
    public void requestPlayPauseFocus() {
        playPauseButton.setEnabled(true);
        playPauseButton.setFocusable(true);
        playPauseButton.requestFocus();

    }

    /**
     * setFocusAllButton clears focusability on this title in both branches, so it is turned back
     * on here before requesting focus.
     */
    public void requestTitleFocus() {
        vnTitleTv.setFocusable(true);
        vnTitleTv.requestFocus();
    }

    public void clearEpisode() {
        episodeTitleTv.setText("");
    }

    /**
     * ProgressBar clamps the value into 0..max, so setMaxProgress should be called first, or a
     * large value is cut down to the old max.
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    public void setButtonClickListener(ButtonClickListener listener) {
        this.buttonClickListener = listener;
    }

    /**
     * Each call makes the English title visible; nothing in this class hides it again.
     */
    public void setENGTitle(String engTitle) {
        engTitleTv.setVisibility(View.VISIBLE);
        engTitleTv.setText(engTitle);
    }

    /**
     * endTime is in milliseconds, formatted as in formatTime.
     */
    public void setEndTime(int endTime) {
        endTimeTv.setText(formatTime(endTime));
    }

    public void setEpisode(String episode) {
        episodeTitleTv.setText(episode);
    }

    /**
     * The boolean is also stored as the button's tag (boxed to Boolean), so code holding the
     * button can read the current state without the image.
     */
    public void setFavoriteStautus(boolean favoriteStautus) {
        if (favoriteStautus) {
            favoriteButton.setImageResource(R.drawable.ic_favorites_checked);
            favoriteButton.setTag(favoriteStautus);
        } else {
            favoriteButton.setImageResource(R.drawable.ic_favorites_uncheck);
            favoriteButton.setTag(favoriteStautus);
        }
    }

    /**
     * true makes the seven playback buttons focusable and false makes them non-focusable. Both
     * branches make the two title views non-focusable, and the favorite button is never changed
     * here.
     */
    public void setFocusAllButton(boolean isSubChannel) {
        if (isSubChannel) {
            playPauseButton.setFocusable(true);
            fastForwardButton.setFocusable(true);
            fastRewindButton.setFocusable(true);
            nextButton.setFocusable(true);
            previousButton.setFocusable(true);
            episodeButton.setFocusable(true);
            bitrateButton.setFocusable(true);
            vnTitleTv.setFocusable(false);
            episodeTitleTv.setFocusable(false);
        } else {
            playPauseButton.setFocusable(false);
            fastForwardButton.setFocusable(false);
            fastRewindButton.setFocusable(false);
            nextButton.setFocusable(false);
            previousButton.setFocusable(false);
            episodeButton.setFocusable(false);
            bitrateButton.setFocusable(false);
            vnTitleTv.setFocusable(false);
            episodeTitleTv.setFocusable(false);
        }
    }

    public void setMaxProgress(int maxProgress) {
        progressBar.setMax(maxProgress);
    }

    public void setOnEventsListener(EventsListener eventsListener) {
        this.eventsListener = eventsListener;
    }

    /**
     * startTime is in milliseconds; for example, 30000 shows as "00:30".
     */
    public void setStartTime(int startTime) {
        startTimeTv.setText(formatTime(startTime));
    }

    public void setVNTitle(String vnTitle) {
        vnTitleTv.setText(vnTitle);
    }
}
