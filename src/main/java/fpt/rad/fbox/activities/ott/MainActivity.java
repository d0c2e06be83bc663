/*
 * Startup screen that shows a loading bar, opens the favorites database, restores a saved login
 * into AppSession while it is unexpired, then loads remote configuration either directly or after
 * a version check. When loading finishes, onDataLoaded parses the data into menu items and, if
 * requested, opens MainActivityNew and finishes this screen. Most state is static (context,
 * dialogs, load flags) so listener and callback classes can reach it without an instance. onCreate
 * must run first because it sets appContext, which every dialog and load helper uses. The
 * connectivity receiver is registered only between onResume and onPause.
 */
package fpt.rad.fbox.activities.ott;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.example.myapplication.MainActivityNew;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import fpt.rad.fbox.core.common.AppSettings;
import fpt.rad.fbox.core.common.DatabaseHelper;
import fpt.rad.fbox.util.ConfigLoader;
import fpt.rad.fbox.util.DataParser;
import fpt.rad.fbox.util.VersionChecker;
import common.AppSession;
import fpt.sonyTV.dialog.MessageDialog;

import net.renretia.ottbox.R;

public class MainActivity extends Activity{
	/**
	 * Static so static callbacks can hide it; null until initData finds the view.
	 */
	public static ProgressBar loadingBar = null;
	static List dataList;
	static List resultList;
	private IntentFilter connectivityFilter;
    private BroadcastReceiver connectivityReceiver = new MainConnectivityReceiver(this);
    boolean connected = false;
    static Context appContext;
    static Activity currentActivity;
	/**
	 * 1 once initData has started loading; reset to 0 when the main screen opens or back is
	 * pressed.
	 */
	static int loadState = 0;
	static MessageDialog errorDialog = null;
	static MessageDialog noInternetDialog = null;
	static MessageDialog updateDialog = null;
	public static SQLiteDatabase favoriteDb = null;
	static boolean dataReady = false;
	/**
	 * When true, onDataLoaded opens the main screen and finishes this activity instead of only
	 * hiding the loading bar.
	 */
	static boolean launchMainOnFinish = false;
	/**
	 * Stays -1 if the package lookup fails, which makes initData skip the version check.
	 */
	int versionCode = -1;
	
	
	public static Boolean isNetworkAvailable(Context con) {
	    ConnectivityManager connectivityManager 
	          = (ConnectivityManager) con.getSystemService(Context.CONNECTIVITY_SERVICE);
	    // True only when a manager exists and an active network reports connected; no active
	    // network gives false.
	    if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null
	    		&& connectivityManager.getActiveNetworkInfo().isConnected()) {
	    	return true;
	    } else {
	        return false;
	    }
	}
	
	static void showUpdateDialog(MainActivity activity) {
		updateDialog = new MessageDialog(appContext);
		updateDialog.setMessage(appContext.getResources().getString(R.string.msg_go_to_market));
		
		UpdateClickListener update = new UpdateClickListener(activity);
		updateDialog.setNeutralButton(appContext.getResources().getString(R.string.lbl_update), update);
		updateDialog.setOnKeyListener(new UpdateKeyListener(activity));
		updateDialog.show();
	}
	
 	/**
 	 * Any earlier error dialog is dismissed before the field is replaced, so only one stays on
 	 * screen.
 	 */
 	public static void showDataError() {
	 	if(loadingBar != null) {
	 		loadingBar.setVisibility(View.GONE);
	 	}
 		if(errorDialog != null) {
			errorDialog.dismiss();
		}
 		errorDialog = new MessageDialog(appContext);
 		errorDialog.setMessage(appContext.getResources().getString(R.string.haveerrordataorTime) + "\n" + appContext.getResources().getString(R.string.checktime));
 		
 		HiddenCancelListener cancel = new HiddenCancelListener();
 		HiddenRetryListener retry = new HiddenRetryListener();
 		errorDialog.setNegativeButton(appContext.getResources().getString(R.string.lbl_cancel), cancel);
 		errorDialog.setPositiveButton(appContext.getResources().getString(R.string.tryagain), retry);
 		errorDialog.setOnKeyListener(new HiddenKeyListener());
 		errorDialog.show();
	}
 	
 	// Publishes the loaded data and opens the main screen when it was requested
 	static void onDataLoaded() {
 		dataReady = true;
 		resultList = DataParser.parse(dataList, appContext);
 		AppSession.getInstance().setMenuItems(resultList);
 		if(loadingBar != null) {
 			loadingBar.setVisibility(View.GONE);
 		}
 		// Flags are cleared before finishing so a later launch starts clean; the cast holds
 		// because onCreate stores this activity in appContext.
 		if(launchMainOnFinish) {
 			Intent intent = new Intent(appContext, MainActivityNew.class);
 			appContext.startActivity(intent);
 			loadState = 0;
 			dataReady = false;
 			launchMainOnFinish = false;
 			((Activity) appContext).finish();
 		}
 	}
 	
 	static void clearDataReady() {
 		dataReady = false;
 	}
 	
 	/**
 	 * Locked on the class, so concurrent callers start their loads one at a time; each call uses a
 	 * fresh ConfigLoader that reports to ConfigCallback.
 	 */
 	static synchronized void loadRemoteData() {
 		ConfigLoader loadRemoteConfig = new ConfigLoader();

		loadRemoteConfig.load(appContext, new ConfigCallback());
 	}
 	
 	public final void initData() {
 		loadingBar = (ProgressBar) findViewById(R.id.loading);
 		loadingBar.setVisibility(View.VISIBLE);
		
		// Opened here and closed in onDestroy.
		favoriteDb = DatabaseHelper.openDatabase("favorite.db", this);
		DatabaseHelper.createTable("tbvod");
		        
		String udid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID); 
		AppSession.getInstance().setDeviceId(udid);
		SharedPreferences pref = getSharedPreferences("data", Context.MODE_PRIVATE); 

		String access_token = pref.getString("access_token", "");
		String token_type = pref.getString("token_type", "");
		String expires_in = pref.getString("time_type", "");
		String uid = pref.getString("uid", "");
		AppSession.getInstance().setUserId(uid);
		
		long mylong = pref.getLong("time_login", 0);
		
		// time_login is a millisecond timestamp; 0 means no saved login. Example: saved 7,200,000
		// ms ago gives 7200 s; with time_type "3600" the token is not restored. time_type must
		// hold a whole number of seconds whenever time_login is set, or parseLong throws.
		if(mylong != 0)
		{			
			Calendar calendarCur= Calendar.getInstance();
			
			long variant = calendarCur.getTimeInMillis() - mylong;
			
			// Elapsed seconds are recorded even when the token has expired.
			AppSession.getInstance().setLoginElapsedSeconds(variant / 1000); 
			
			if(variant / 1000 < Long.parseLong(expires_in))
			{
				AppSession.getInstance().setAccessToken(access_token);
				AppSession.getInstance().setTokenType(token_type);
				AppSession.getInstance().setTokenExpiry(expires_in);
			}
		}
		try {
			versionCode = this.getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Without a version code the check is skipped and the main screen opens as soon as data
		// loads.
		if(versionCode == -1) {
			launchMainOnFinish = true;
			loadRemoteData();
		}
		else {
			VersionChecker.getInstance().check(new VersionCheckCallback(this));
		}
		loadState = 1;
 	}
	
	/**
	 * All three dialogs are dismissed first so only the no-internet dialog remains.
	 */
	protected final void showNoInternetDialog() {
 		if(errorDialog != null) {
			errorDialog.dismiss();
		}
 		if(noInternetDialog != null) {
		    noInternetDialog.dismiss();
		}
 		if(updateDialog != null) {
 			updateDialog.dismiss();
 		}
	    noInternetDialog = new MessageDialog(appContext);
	    noInternetDialog.setMessage(appContext.getResources().getString(R.string.msg_no_internet_connection2));
		
	    NoInternetCancelListener cancel = new NoInternetCancelListener(this);
		NoInternetRetryListener retry = new NoInternetRetryListener(this);
		noInternetDialog.setNegativeButton(appContext.getResources().getString(R.string.lbl_cancel), cancel);
		noInternetDialog.setPositiveButton(appContext.getResources().getString(R.string.tryagain), retry);
		noInternetDialog.setOnKeyListener(new NoInternetKeyListener(this));
		noInternetDialog.show();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		SharedPreferences pref_cur = getSharedPreferences("data", Context.MODE_PRIVATE);
		appContext = this;	
		currentActivity = this;
		String current_lang = pref_cur.getString("language", "");
		// Only "en" changes languageId; an empty saved value yields the root locale.
		if(current_lang.equals("en"))
		{
			AppSettings.languageId = 2;
		}
		Locale locale = new Locale(current_lang);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;

		// Updates the application's resources so string lookups through any context use the chosen
		// locale.
		getApplicationContext().getResources().updateConfiguration(config, 
		getBaseContext().getResources().getDisplayMetrics());
		
		// Built here and used on every onResume registration.
		connectivityFilter = new IntentFilter();
        connectivityFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
	}
	 
	@Override
	protected void onDestroy() {
		DatabaseHelper.closeDatabase("favorite.db");
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Clears the static load flags so they do not carry into the next launch.
        if(keyCode == KeyEvent.KEYCODE_BACK) {	
        	loadState = 0;
        	launchMainOnFinish = false;
        	dataReady = false;
        	launchMainOnFinish = false;
			finish();
        }
		return super.onKeyUp(keyCode, event);
	}
	
	@Override
	protected void onPause() {
		super.onPause();   
		// Must pair with the registration in onResume; unregistering a receiver that is not
		// registered throws.
		unregisterReceiver(connectivityReceiver);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		registerReceiver(connectivityReceiver, connectivityFilter);
	}
	
	@Override
	public void onStart() {
	    super.onStart();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}

	
}
