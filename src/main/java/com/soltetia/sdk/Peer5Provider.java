/*
 * Bootstraps a peer-assisted streaming engine inside a hidden WebView when the provider is
 * created, then forwards player events to it through insert. onCreate builds a PeerSession, a
 * configured Peer5WebView, a PeerBridge over both, and a started WorkerThread. insert reads those
 * fields later, so events that arrive before onCreate succeeds are dropped. onCreate,
 * onConfigurationChanged and onTrimMemory do nothing when Peer5Config.enabled is false. Under
 * moderate memory pressure, onTrimMemory stops the session and destroys the WebView, and this
 * class never builds it again.
 */
package com.soltetia.sdk;

import android.content.ComponentCallbacks2;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Peer5Provider extends ContentProvider {
	/**
	 * peer5WebView, peerBridge and workerThread are assigned only at the end of a successful
	 * onCreate. peerSession is assigned earlier, so it can be non-null even after onCreate fails.
	 */
	PeerBridge peerBridge = null;
	WorkerThread workerThread = null;
	PeerSession peerSession;
	Peer5WebView peer5WebView;
	/**
	 * Set before any setup work, so a failed onCreate is never retried on a later call.
	 */
	private boolean initialized = false;

	/**
	 * The provider serves no data: query, getType, delete and update return null or zero.
	 */
	@Nullable
	@Override
	public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
						@Nullable String[] selectionArgs, @Nullable String sortOrder) {
		return null;
	}

	@Nullable
	@Override
	public String getType(@NonNull Uri uri) {
		return null;
	}

	@Nullable
	@Override
	public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {

		// Expects String values under eventName and value. A value of another type throws
		// ClassCastException, which the catch logs. The method returns null in every case.
		if (values == null)
			return null;

		try {
			Object eventNameObj = values.get("eventName");
			Object valueObj = values.get("value");
			String eventName = (String) eventNameObj;
			String value = (String) valueObj;
			Logger.debug("Player Event (" + eventName + ", " + value + ")");
			// Events are dropped until onCreate has completed, and for good if it failed.
			if (peer5WebView == null)
				return null;
			Peer5WebView webView = peer5WebView;
			webView.execute(new Peer5WebView.PlayerEventTask(webView, eventName, value));
		} catch (Exception e) {
			Logger.error("Failure logging event");
			Logger.logException(e);
		}
		return null;
	}

	@Override
	public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection,
					  @Nullable String[] selectionArgs) {
		return 0;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		try {
			if (!Peer5Config.enabled)
				return;
			// super is called only when enabled. Logger is re-initialised from the current context
			// before it logs.
			super.onConfigurationChanged(newConfig);
			Context context = getContext();
			Logger.init(context);
			Logger.info("Peer5Provider onConfigurationChanged newConfig=" + newConfig);
		}
		catch (Exception e){
			Logger.logException(e);
		}
	}

	@Override
	public boolean onCreate() {
		// Returning false here leaves every field null, so insert drops all events.
		if (!Peer5Config.enabled)
			return false;

		try {
			Context context = getContext();

			// must have context, must not be called twice
			if (context == null || initialized)
				return false;
			// Set first, so a second call returns false even if this one throws further on.
			initialized = true;

			Logger.init(context);
			Peer5Config.init(context);

			peerSession = new PeerSession();
			Peer5WebView webView = new Peer5WebView(peerSession);
			Logger.info("Peer5WebView initializePeer5Web enter with uid:" + android.os.Process.myUid());
			webView.webView = Peer5WebView.createWebView(context);
			// This switch applies to every WebView in the process, not just this one, and follows
			// the debug flag.
			WebView.setWebContentsDebuggingEnabled(Peer5Config.isDebug());
			WebSettings settings = webView.webView.getSettings();
			// Together with clearHistory and clearCache below, this makes each load fetch fresh
			// content rather than reuse stored data.
			settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
			settings.setAppCacheEnabled(false);
			// File URLs may not reach other files or other origins, while plain file and content
			// access stay enabled.
			settings.setAllowFileAccessFromFileURLs(false);
			settings.setAllowFileAccess(true);
			settings.setAllowContentAccess(true);
			settings.setAllowUniversalAccessFromFileURLs(false);
			webView.webView.clearHistory();
			webView.webView.clearCache(true);
			// remember the WebView's own user agent before replacing it
			if (TextUtils.isEmpty(webView.defaultUserAgent))
				webView.defaultUserAgent = settings.getUserAgentString();
			// The configured user agent replaces the WebView's own before load, so the first
			// request already carries it.
			settings.setUserAgentString(Peer5Config.getUserAgent());
			settings.setJavaScriptEnabled(true);
			CookieManager.getInstance().setAcceptThirdPartyCookies(webView.webView, true);
			// Exposes jsInterface to page script as window.nativeProxy. onTrimMemory removes it
			// under the same name.
			webView.webView.addJavascriptInterface(webView.jsInterface, "nativeProxy");
			webView.webView.setWebChromeClient(new Peer5WebView.ChromeClient(webView));
			webView.webView.setWebViewClient(new Peer5WebView.ViewClient(webView));
			// Loading starts before the bridge and worker thread exist.
			webView.load(context);
			Logger.info("Peer5WebView initializePeer5Web leave");

			// Published only here, so insert forwards events only once the WebView is fully
			// configured and loading.
			peer5WebView = webView;
			peerBridge = new PeerBridge(webView, peerSession);
			workerThread = new WorkerThread(peerBridge);
			// Started last, after the bridge it is given.
			workerThread.start();

			Logger.info("Initialization of Peer5 completed successfully");
			return true;
		} catch (Exception e) {
			// initialized stays true after any failure, so the provider remains uninitialised for
			// the rest of the process.
			Logger.logException(e);
			return false;
		}
	}

	@Override
	public void shutdown() {
		super.shutdown();
		if (Peer5Config.enabled)
			Logger.info("Peer5Provider shutdown");
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		if (Peer5Config.enabled)
			Logger.info("Peer5Provider onLowMemory");
	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);

		if (!Peer5Config.enabled)
			return;
		// only levels between running-low and UI-hidden are handled
		if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
			return;
		// Only values strictly between 10 and 20 get past these checks. For example,
		// TRIM_MEMORY_RUNNING_CRITICAL (15) passes, while RUNNING_MODERATE (5), RUNNING_LOW (10),
		// UI_HIDDEN (20) and BACKGROUND (40) return early.
		if (level <= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW)
			return;

		try {
			Logger.info("Peer5Provider onTrimMemory(" + level + ")");
			// Needs a completed onCreate. Without one, the null dereference throws and the catch
			// below only logs it.
			peerSession.stop();
			Peer5WebView webView = peer5WebView;
			// Clearing running and the view reference makes teardown happen once; later trims skip
			// this block.
			if (webView.running && webView.webView != null) {
				Logger.info("Peer5WebView close called");
				webView.running = false;
				// Script is switched off and nativeProxy removed before the page is blanked and
				// destroyed, so page code stops reaching the bridge first.
				webView.webView.getSettings().setJavaScriptEnabled(false);
				webView.webView.removeJavascriptInterface("nativeProxy");
				webView.webView.loadUrl("about:blank");
				webView.webView.destroy();
				// Nothing in this class recreates the view after this point.
				webView.webView = null;
			}
		}
		catch (Exception e) {
			Logger.logException(e);
		}
	}
}
