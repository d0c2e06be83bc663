package com.example.myapplication;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * The VOD player's control bar: play/pause, the chapter and quality panels, and a seek bar. Shown,
 * it hides itself after five seconds (message 1); message 2 moves the seek bar with the player.
 * A seek is previewed (seekTarget) and applied by the player on the key's release.
 */
public class PlayerControls extends Fragment {
	public PlayerHost host;
	public boolean seekBarMode;
	public boolean seekMode;
	public int keyPressState;
	public int seekTarget = -10000;
	public SeekBar seekBar;
	private Button playPause;
	private boolean disconnected;
	private final Context context;
	public final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				dismiss();
			} else if (msg.what == 2 && host != null && seekBar != null) {
				seekBar.setMax(Math.max(host.getBufferedPosition(), host.getCurrentPosition()));
				seekBar.setProgress(host.getCurrentPosition());
				sendEmptyMessageDelayed(2, 1000L);
			}
		}
	};

	public PlayerControls(Context context) {
		this.context = context;
	}

	public void setHost(PlayerHost host) {
		this.host = host;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LinearLayout bar = new LinearLayout(context);
		bar.setFocusable(true);
		playPause = new Button(context);
		playPause.setOnClickListener(v -> {
			if (host.isPlaying()) {
				host.pausePlayback();
			} else {
				host.pauseVideo();
			}
		});
		Button chapters = new Button(context);
		chapters.setText("Chapters");
		chapters.setOnClickListener(v -> host.showChapterPanel());
		Button quality = new Button(context);
		quality.setText("Quality");
		quality.setOnClickListener(v -> host.showQualityPanel());
		seekBar = new SeekBar(context);
		seekBar.setOnFocusChangeListener((v, focused) -> seekBarMode = focused);
		bar.addView(playPause);
		bar.addView(chapters);
		bar.addView(quality);
		bar.addView(seekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
		updatePausePlay();
		return bar;
	}

	public boolean isShowing() {
		return getView() != null && getView().getVisibility() == View.VISIBLE;
	}

	public void show() {
		if (getView() != null) {
			getView().setVisibility(View.VISIBLE);
			updatePausePlay();
		}
		handler.removeMessages(1);
		handler.sendEmptyMessageDelayed(1, 5000L);
		handler.removeMessages(2);
		handler.sendEmptyMessage(2);
	}

	public void dismiss() {
		handler.removeMessages(1);
		handler.removeMessages(2);
		if (host != null && host.isChapterPanelShown()) {
			host.hideChapterPanel();
		}
		if (host != null && host.isQualityPanelShown()) {
			host.hideQualityPanel();
		}
		if (getView() != null) {
			getView().setVisibility(View.INVISIBLE);
		}
	}

	public void setDisconnected(boolean disconnected) {
		this.disconnected = disconnected;
	}

	public void updatePausePlay() {
		if (playPause != null && host != null) {
			playPause.setText(host.isPlaying() ? "Pause" : "Play");
		}
	}

	/** Shows the seek bar's place as the seek to make. */
	public void previewSeekBar() {
		seekTarget = seekBar.getSeekPosition();
	}

	/** Moves the seek to make ten seconds on from the player's place. */
	public void previewSeek() {
		seekTarget = (seekTarget == -10000 ? host.getCurrentPosition() : seekTarget) + 10000;
		seekBar.setProgress(seekTarget);
	}

	/** The control bar's seek bar, its place in milliseconds. */
	public static class SeekBar extends android.widget.SeekBar {
		public SeekBar(Context context) {
			super(context);
		}

		public int getSeekPosition() {
			return getProgress();
		}
	}
}
