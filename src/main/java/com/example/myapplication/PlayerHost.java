package com.example.myapplication;

/** What the VOD player's control bar (PlayerControls) asks of and tells the player. */
public interface PlayerHost {
	void showChapterPanel();

	void showQualityPanel();

	void markPlaybackEnded();

	void hideChapterPanel();

	void hideQualityPanel();

	boolean hasMultiplePages();

	boolean isChapterPanelShown();

	int getChapterIndex();

	void exitPlayer();

	void pauseVideo();

	void pausePlayback();

	boolean isPlaying();

	int getCurrentPosition();

	int getBufferedPosition();

	boolean isPremiumUser();

	void onSkipForward();

	void onSkipBack();

	void onPlayerIdle();

	boolean wasEnterPressed();

	void playNextChapter();

	void playPreviousChapter();

	boolean isQualityPanelShown();

	/** Seeks the player to the place in milliseconds. */
	void setPlayerVolume(int position);
}
