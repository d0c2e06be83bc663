/*
 * Runs a search screen that takes input through the system keyboard in an EditText instead of keys
 * built in code. onCreate makes the field focusable and gives it focus, text changes go to
 * DefaultSearchTextWatcher, and search sends the encoded text to SearchApi with a
 * DefaultSearchCallback. showResultFragment then puts a VodAdapter from vodList into fl_slideView.
 * onKeyDown finishes the activity on Back or Escape and, depending on keyBoardMode, changes
 * whether Up or Down can focus the field.
 */
package fpt.sonyTV.search;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import fpt.rad.fbox.activities.ott.GoogleAnalyticsApp;
import fpt.rad.fbox.activities.ott.TrackerId;
import fpt.rad.fbox.util.text.SearchKeyHelper;
import common.AppSession;

import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;

import java.util.List;

import net.renretia.ottbox.R;

public class SearchVod_DefaultKeyBoardActivity extends Activity {
	Context context;

	// initialize the view on screen
	ProgressBar loadingBar;
	TextView noItemText;
	EditText searchEditText;

	// for the adapter
	List vodList;
	VodAdapter vodAdapter;

	// for the fragment transaction
	FragmentManager fragmentManager;
	FragmentTransaction fragmentTransaction;

	// other variables

	String searchText = "";
	private int focusIndex = 0;
	/**
	 * Read by onKeyDown to decide how Up and Down treat the field; it starts false and is
	 * package-private, so other classes in the package can set it.
	 */
	boolean keyBoardMode = false;
	private boolean hasFocusKey = false;

	/**
	 * A new VodAdapter replaces the content of fl_slideView on each call; refresh runs before the
	 * commit is carried out.
	 */
	static void showResultFragment(SearchVod_DefaultKeyBoardActivity activity) {
		activity.fragmentManager = activity.getFragmentManager();
		activity.fragmentTransaction = activity.fragmentManager.beginTransaction();
		activity.vodAdapter = new VodAdapter(activity.vodList, activity.context);
		activity.fragmentTransaction.replace(R.id.fl_slideView, activity.vodAdapter);
		activity.vodAdapter.refresh();
		activity.fragmentTransaction.commit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_default_keyboard);

		context = this;
		loadingBar = (ProgressBar) findViewById(R.id.loading);
		searchEditText = (EditText) findViewById(R.id.ed_keySearch);
		searchEditText.addTextChangedListener(searchWatcher);
		noItemText = (TextView) findViewById(R.id.tv_noItem);
		// The field is made focusable, including in touch mode, so that requestFocus can put the
		// starting focus on it.
		searchEditText.setFocusable(true);
		searchEditText.setFocusableInTouchMode(true);
		searchEditText.requestFocus();
		searchEditText.setOnClickListener(new EditTextClickListener(this));

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean kt = true;

		// Back and Escape are never passed to super, so they stay consumed here. The activity
		// finishes when the event's action is ACTION_DOWN.
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE) {
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				finish();
			}
		}

		// In keyboard mode, Up makes the field focusable again and focuses it only if Down had
		// earlier made it unfocusable.
		if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
			if (keyBoardMode) {
				if (!searchEditText.isFocusable()) {
					searchEditText.setFocusable(true);
					searchEditText.requestFocus();
				}
			}
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
			if (!keyBoardMode) {
				searchEditText.setFocusable(true);
				searchEditText.requestFocus();
			} else {
				// requestFocus does not take focus for a view that isn't focusable, so in keyboard
				// mode Down only takes the field out of focus traversal.
				searchEditText.setFocusable(false);
				searchEditText.requestFocus();
			}
		} else {
			// Every key other than Up and Down reaches here, Back and Escape included, after the
			// finish check above.
			kt = super.onKeyDown(keyCode, event);
		}

		// Up and Down return true in every case; other keys return what super gave.
		return kt;
	}

	@Override
	protected void onResume() {
		super.onResume();
		Tracker t = ((GoogleAnalyticsApp) getApplication())
				.getTracker(TrackerId.APP_TRACKER);
		t.setScreenName(getResources().getString(R.string.search_screen));
		t.send(new HitBuilders.ScreenViewBuilder().build());
		AppSession.searchFrom = getResources().getString(R.string.searchfrom);
	}

	@Override
	public void onStart() {
		super.onStart();
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}

	public final void search(String searchText) {
		String textKeySearch = SearchKeyHelper.encode(searchText.toString());

		loadingBar.setVisibility(View.VISIBLE);
		// For an empty string the loading bar is made visible but no request is sent.
		if (!searchText.equals("")) {
			SearchApi.getInstance().search(new DefaultSearchCallback(this),
					textKeySearch);
		}
	}

	/**
	 * Created during field setup with a reference to this activity and attached to searchEditText
	 * in onCreate.
	 */
	TextWatcher searchWatcher = new DefaultSearchTextWatcher(this);

}
