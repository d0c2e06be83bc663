/*
 * Application subclass that stores itself in a static field on start-up and serves as the context
 * for lazily created shared helpers: database, API, cache, player and image. onCreate sets up
 * Fresco image loading, the default Calligraphy font and a Google Analytics tracker. Getters that
 * pass getContext() to a helper depend on onCreate having set instance first; before that they
 * pass null.
 */
package net.renretia.ottbox.ui.activity;

import common.ApiHelper;
import common.AppSession;
import common.BaseApplication;
import common.CacheHelper;
import common.DatabaseHelper;
import common.ImageHelper;
import common.PlayerHelper;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import io.realm.RealmConfiguration;

import java.util.HashMap;

import net.renretia.ottbox.R;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class RenreTiaApplication extends BaseApplication {

	/**
	 * Set in onCreate. getInstance and getContext both return it.
	 */
	private static RenreTiaApplication instance;

	private static DatabaseHelper databaseHelper;
	private static ApiHelper apiHelper;
	private static CacheHelper cacheHelper;
	private static PlayerHelper playerHelper;
	private static ImageHelper imageHelper;

	// Font caching
	private static HashMap<String, Typeface> fontCache = new HashMap<>();

	// Analytics
	public static GoogleAnalytics analytics;
	public static Tracker tracker;

	public static boolean enabled = true;

	public static int orientation = Configuration.ORIENTATION_UNDEFINED;

	// Where the user came from, which the screens record before opening content
	private final AppSession appSession = new AppSession();

	// Realm config
	public static RealmConfiguration createRealm() {
		// Uses the Realm file filmHistory.realm at schema version 1. When the schema needs a
		// migration, the file is deleted and recreated, so stored history is lost rather than
		// migrated.
		return new RealmConfiguration.Builder(getContext()).name("filmHistory.realm").schemaVersion(1L)
				.deleteRealmIfMigrationNeeded().build();
	}

	/**
	 * Each helper getter creates its helper on the first call and returns that same object
	 * afterwards.
	 */
	public static DatabaseHelper getDatabaseHelper() {
		if (databaseHelper == null) {
			databaseHelper = new DatabaseHelper(getContext());
		}
		return databaseHelper;
	}

	public static ApiHelper getApiHelper() {
		if (apiHelper == null) {
			apiHelper = new ApiHelper(getContext());
		}
		return apiHelper;
	}

	/**
	 * Drops the requests to the API server still waiting for an answer.
	 */
	public static void cancelPendingRequests() {
		getApiHelper().cancelAll();
	}

	public static CacheHelper getCacheHelper() {
		if (cacheHelper == null) {
			cacheHelper = new CacheHelper(getContext());
		}
		return cacheHelper;
	}

	public static PlayerHelper getPlayerHelper() {
		if (playerHelper == null) {
			playerHelper = new PlayerHelper();
		}
		return playerHelper;
	}

	public static ImageHelper getImageHelper() {
		if (imageHelper == null) {
			imageHelper = new ImageHelper();
		}
		return imageHelper;
	}

	public static RenreTiaApplication getInstance() {
		return instance;
	}

	public static Context getContext() {
		return instance;
	}

	/**
	 * One AppSession per application object, created along with it.
	 */
	public AppSession getAppSession() {
		return appSession;
	}

	/**
	 * Returns the static tracker, which is null until onCreate has run.
	 */
	public Tracker getTracker() {
		return tracker;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// instance is set before anything else, so that helpers created from here on receive a
		// context.
		instance = this;

		Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).build());
		CalligraphyConfig.initDefault(
				new CalligraphyConfig.Builder().setDefaultFontPath("fonts/Roboto-RobotoRegular.ttf").setFontAttrId(R.attr.fontPath)
						.build());
		// Analytics
		RenreTiaApplication.analytics = GoogleAnalytics.getInstance(this);
		// Hits are dispatched in batches every 1800 seconds, that is every 30 minutes.
		RenreTiaApplication.analytics.setLocalDispatchPeriod(1800);

		RenreTiaApplication.tracker = analytics.newTracker("YOUR_GA_TRACKING_ID");

		// The tracker reports uncaught exceptions, collects the advertising id and records each
		// activity as a screen automatically.
		RenreTiaApplication.tracker.enableExceptionReporting(true);
		RenreTiaApplication.tracker.enableAdvertisingIdCollection(true);
		RenreTiaApplication.tracker.enableAutoActivityTracking(true);
	}
}
