package com.example.myapplication;

/**
 * What changed while a screen was open: the favourites or the history, which the lists showing
 * them reload.
 */
public final class AppState {
	private static final AppState instance = new AppState();

	public boolean favoritesChanged;
	public boolean historyChanged;

	public static AppState getInstance() {
		return instance;
	}
}
