package com.soltetia.sdk;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Stand-in for the Peer5 P2P SDK's web view host (the SDK's script and peer network are not served): it holds the
 * WebView the provider sets up, loads no page and runs the player events it is handed on the caller's thread.
 */
class Peer5WebView {
	final PeerSession session;
	final Object jsInterface = new Object();
	WebView webView;
	String defaultUserAgent;
	boolean running;

	Peer5WebView(PeerSession session) {
		this.session = session;
	}

	static WebView createWebView(Context context) {
		return new WebView(context);
	}

	void load(Context context) {
		running = true;
	}

	void execute(Runnable task) {
		task.run();
	}

	static class PlayerEventTask implements Runnable {
		final Peer5WebView webView;
		final String eventName;
		final String value;

		PlayerEventTask(Peer5WebView webView, String eventName, String value) {
			this.webView = webView;
			this.eventName = eventName;
			this.value = value;
		}

		@Override
		public void run() {
			Logger.debug("event " + eventName + "=" + value);
		}
	}

	static class ChromeClient extends WebChromeClient {
		ChromeClient(Peer5WebView webView) {
		}
	}

	static class ViewClient extends WebViewClient {
		ViewClient(Peer5WebView webView) {
		}
	}
}
