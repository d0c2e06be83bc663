/*
 * Runs a TV search screen whose on-screen keyboard is built in code: onCreate finds the views,
 * buildKeyBoard fills keyBoardFrame with a four-row default layout, and buildOtherKeyBoard
 * replaces it with a three-row layout. addKey makes one button per key and attaches listener
 * objects that are given this activity, so state is shared through this instance's package-private
 * fields and the static helpers that take it as a parameter. onKeyDown and onKeyUp slide the
 * keyboard panel away and back with the D-pad and use focusIndex to give focus back to a control.
 * search sends encoded text to SearchApi with a callback, and showResultFragment places a
 * VodAdapter built from vodList into fl_slideView.
 */
package fpt.sonyTV.search;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class SearchVodActivity extends Activity {
	/**
	 * Set to this in onCreate; used to build key views, dialogs and the adapter.
	 */
	Context context;

	// initialize the view on screen
	ProgressBar loadingBar;
	/**
	 * keyBoardLayout is the panel slid in and out by showView and hideView; textSearchLayout gets
	 * a click listener in bindViews.
	 */
	LinearLayout keyBoardLayout, textSearchLayout;
	FrameLayout keyBoardFrame;
	TextView noItemText;
	private ImageButton clearButton;
	private Button clearAllButton;
	private EditText searchEditText;
	// keyboard layout
	DefaultKeyBoardLayout defaultKeyBoard;
	/**
	 * Null until buildOtherKeyBoard runs; onKeyDown reads it only while defaultLayoutShown is
	 * false.
	 */
	OtherKeyBoardLayout otherKeyBoard;
	// for the adapter
	List vodList;
	VodAdapter vodAdapter;
	// for timer
	CountDownTimer timer;

	// for the fragment transaction
	FragmentManager fragmentManager;
	/**
	 * A new transaction is started for each showResultFragment call and kept here after commit.
	 */
	FragmentTransaction fragmentTransaction;

	// other variables

	String searchText = "";
	/**
	 * Last focused control: -1 stands for the clear button, -2 for clear-all, any other value is
	 * passed to findViewById in onKeyUp; onKeyDown also compares it with the active layout's
	 * firstRowEnd().
	 */
	int focusIndex = 0;
	int lastKeyIndex = 0;
	/**
	 * keyBoardShown tracks whether the keyboard panel is on screen; defaultLayoutShown picks which
	 * layout's row bounds onKeyDown uses.
	 */
	boolean keyBoardShown = true, defaultLayoutShown = true, pendingFocus = false;
	/**
	 * focusOnTopKey is set by onKeyDown when Up is pressed on the top row and is read by the next
	 * Up in onKeyUp to hide the keyboard.
	 */
	private boolean focusOnTopKey = false, keyBoardPending = false;

	private Activity activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);

		context = this;
		activity = this;
		// textSearchLayout has to be found before buildKeyBoard, because bindViews attaches a
		// click listener to it.
		textSearchLayout = (LinearLayout) findViewById(R.id.ll_textSearch);
		loadingBar = (ProgressBar) findViewById(R.id.loading);
		searchEditText = (EditText) findViewById(R.id.ed_keySearch);
		searchEditText.addTextChangedListener(searchWatcher);
		noItemText = (TextView) findViewById(R.id.tv_noItem);

		buildKeyBoard();

		// Starting focus goes to the key labelled "1", looked up through the id that addKey gave
		// the button.
		findViewById(defaultKeyBoard.getKey("1").getId()).requestFocus();
	}

	/**
	 * Called by both keyboard builders, so the clear buttons and textSearchLayout get new listener
	 * objects on every layout switch.
	 */
	final void bindViews() {
		keyBoardLayout = (LinearLayout) findViewById(R.id.ll_keyBoard);
		clearButton = (ImageButton) findViewById(R.id.ib_clear);
		clearButton.setOnFocusChangeListener(new ClearFocusListener(this));
		clearButton.setOnClickListener(new ClearClickListener(this));
		clearAllButton = (Button) findViewById(R.id.bt_clearAll);
		clearAllButton.setOnFocusChangeListener(new ClearAllFocusListener(this));
		clearAllButton.setOnClickListener(new ClearAllClickListener(this));

		keyBoardFrame = (FrameLayout) findViewById(R.id.fl_keyBoard);

		textSearchLayout.setOnClickListener(new TextSearchClickListener(this));

	}

	/**
	 * The view is made visible before it slides back to translationY 0 over 200 ms.
	 */
	static void showView(View view) {
		view.setVisibility(View.VISIBLE);
		ObjectAnimator animation = ObjectAnimator.ofFloat(view, "translationY", 0f);
		animation.setDuration(200);
		animation.start();
	}

	/**
	 * Slides the view 500 px down over 200 ms, slowing toward the end; the visibility is not
	 * changed here, and the end of the animation goes to AnimationEndListener with the view.
	 */
	private void hideView(View view) {
		AnimatorSet emptyMessageDisappear = new AnimatorSet();
		ObjectAnimator animation = ObjectAnimator.ofFloat(view, "translationY", 500f);
		emptyMessageDisappear.play(animation);
		emptyMessageDisappear.setInterpolator(new DecelerateInterpolator());
		emptyMessageDisappear.setDuration(200);
		emptyMessageDisappear.addListener(new AnimationEndListener(this, view));
		emptyMessageDisappear.start();
	}

	/**
	 * A new VodAdapter from the current vodList replaces whatever fl_slideView holds; refresh is
	 * called before commit, so it runs before the transaction is carried out.
	 */
	static void showResultFragment(SearchVodActivity activity) {
		activity.fragmentManager = activity.getFragmentManager();
		activity.fragmentTransaction = activity.fragmentManager.beginTransaction();
		activity.vodAdapter = new VodAdapter(activity.vodList, activity.context);
		activity.fragmentTransaction.replace(R.id.fl_slideView, activity.vodAdapter);
		activity.vodAdapter.refresh();
		activity.fragmentTransaction.commit();
	}

	static void buildOtherKeyBoard(SearchVodActivity activity) {
		// the other layout is active
		activity.defaultLayoutShown = false;
		activity.bindViews();
		// build the rows and add the keys

		if (activity.keyBoardFrame.getChildCount() > 0) {
			activity.keyBoardFrame.removeAllViews();
		}
		activity.otherKeyBoard = new OtherKeyBoardLayout();
		LinearLayout l = new LinearLayout(activity.context);
		l.setOrientation(LinearLayout.VERTICAL);
		l.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// Three rows of weight 1 share the height equally; inside each row the key weights are
		// parts of a row weight sum of 5.
		l.setWeightSum(3);
		activity.keyBoardFrame.addView(l);

		LinearLayout l1 = new LinearLayout(activity.context);
		LinearLayout.LayoutParams paramL1 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 0);
		paramL1.weight = 1;
		l1.setLayoutParams(paramL1);
		l1.setWeightSum(5);
		l.addView(l1);
		LinearLayout l2 = new LinearLayout(activity.context);
		LinearLayout.LayoutParams paramL2 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 0);
		paramL2.weight = 1;
		l2.setLayoutParams(paramL2);
		l2.setWeightSum(5);
		l.addView(l2);
		LinearLayout l3 = new LinearLayout(activity.context);
		LinearLayout.LayoutParams paramL3 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 0);
		paramL3.weight = 1;
		l3.setLayoutParams(paramL3);
		l3.setWeightSum(5);
		// empty space at the start of the third row
		FrameLayout frameStart = new FrameLayout(activity.context);
		LinearLayout.LayoutParams paramStart = new LinearLayout.LayoutParams(
				0, ViewGroup.LayoutParams.MATCH_PARENT);
		// A 1.5-weight empty frame indents the third row, leaving 3.5 of its 5 weight units for
		// keys.
		paramStart.weight = 1.5f;
		frameStart.setLayoutParams(paramStart);
		l3.addView(frameStart);
		l.addView(l3);
		// Each key index goes to the row whose bounds hold it, e.g. if firstRowEnd() were 5 and
		// secondRowEnd() 10, key 7 would go to row two; indices at or past thirdRowEnd() are not
		// added.
		for (int i = 0; i < activity.otherKeyBoard.size(); i++) {
			if (i < activity.otherKeyBoard.firstRowEnd()) {
				// The cast to KeyItem selects the addKey overload that branches on getType and
				// uses HTML labels.
				activity.addKey((KeyItem) activity.otherKeyBoard.getKeys().get(i), l1);
			}
			if (i >= activity.otherKeyBoard.firstRowEnd() && i < activity.otherKeyBoard.secondRowEnd()) {
				activity.addKey((KeyItem) activity.otherKeyBoard.getKeys().get(i), l2);
			}
			if (i >= activity.otherKeyBoard.secondRowEnd() && i < activity.otherKeyBoard.thirdRowEnd()) {
				activity.addKey((KeyItem) activity.otherKeyBoard.getKeys().get(i), l3);
			}
		}
	}

	/**
	 * Only sets the flag; it does not animate the panel.
	 */
	static void setKeyBoardShown(SearchVodActivity activity) {
		activity.keyBoardShown = true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean kt = true;
		if (defaultLayoutShown) {
			if (keyBoardShown) {
				if (focusIndex < defaultKeyBoard.firstRowEnd() && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
					if (focusIndex < defaultKeyBoard.firstRowEnd()) {
						focusOnTopKey = true;
					} else {
						focusOnTopKey = false;
					}
					return kt;
				}
			}
		} else {
			if (keyBoardShown) {
				if (focusIndex < otherKeyBoard.firstRowEnd() && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
					if (focusIndex < otherKeyBoard.firstRowEnd()) {
						focusOnTopKey = true;
					} else {
						focusOnTopKey = false;
					}
					return kt;
				}
			}
		}
		// Every other key and state gets the default Activity handling.
		kt = super.onKeyDown(keyCode, event);
		return kt;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean kt = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (keyBoardShown) {
				hideView(keyBoardLayout);
				keyBoardShown = false;
			} else {
				finish();
			}
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
			if (keyBoardShown && focusOnTopKey) {
				hideView(keyBoardLayout);
				keyBoardShown = false;
				focusOnTopKey = false;
			} else if (!keyBoardShown) {
				showView(keyBoardLayout);
				keyBoardShown = true;
				if (focusIndex == -1) {
					clearButton.requestFocus();
				} else if (focusIndex == -2) {
					clearAllButton.requestFocus();
				} else {
					// focusIndex is used here as a view id, matching the ids addKey sets with
					// setId.
					findViewById(focusIndex).requestFocus();
				}
			}
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
			if (!keyBoardShown) {
				showView(keyBoardLayout);
				keyBoardShown = true;
				if (focusIndex == -1) {
					clearButton.requestFocus();
				} else if (focusIndex == -2) {
					clearAllButton.requestFocus();
				} else {
					findViewById(focusIndex).requestFocus();
				}
			}
		} else {
			// Only keys other than Back, Up and Down reach the default key-up handling.
			kt = super.onKeyUp(keyCode, event);
		}
		return kt;
	}

	@Override
	protected void onResume() {
		super.onResume();
		Tracker t = ((GoogleAnalyticsApp) getApplication())
				.getTracker(TrackerId.APP_TRACKER);
		t.setScreenName(getResources().getString(R.string.search_screen));
		t.send(new HitBuilders.ScreenViewBuilder().build());
		// Records in the shared session where the search was opened from, on every resume.
		AppSession.searchFrom = getResources().getString(R.string.searchfrom);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Paired with reportActivityStop in onStop, so Analytics sees this activity's visible
		// span.
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}

	final void buildKeyBoard() {
		// the default layout is active
		defaultLayoutShown = true;
		bindViews();
		// build the rows and add the keys

		if (keyBoardFrame.getChildCount() > 0) {
			keyBoardFrame.removeAllViews();
		}
		defaultKeyBoard = new DefaultKeyBoardLayout();
		LinearLayout l = new LinearLayout(context);
		l.setOrientation(LinearLayout.VERTICAL);
		l.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// Four equal rows; each row has a weight sum of 10, so a key of weight 1 takes a tenth of
		// the row width.
		l.setWeightSum(4);
		keyBoardFrame.addView(l);

		LinearLayout l1 = new LinearLayout(context);
		LinearLayout.LayoutParams paramL1 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 0);
		paramL1.weight = 1;
		l1.setLayoutParams(paramL1);
		l1.setWeightSum(10);
		l.addView(l1);
		LinearLayout l2 = new LinearLayout(context);
		LinearLayout.LayoutParams paramL2 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 0);
		paramL2.weight = 1;
		l2.setLayoutParams(paramL2);
		l2.setWeightSum(10);
		l.addView(l2);
		LinearLayout l3 = new LinearLayout(context);
		LinearLayout.LayoutParams paramL3 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 0);
		paramL3.weight = 1;
		l3.setLayoutParams(paramL3);
		l3.setWeightSum(10);
		l.addView(l3);
		LinearLayout l4 = new LinearLayout(context);
		LinearLayout.LayoutParams paramL4 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 0);
		paramL4.weight = 1;
		l4.setLayoutParams(paramL4);
		l4.setWeightSum(10);
		l.addView(l4);
		for (int i = 0; i < defaultKeyBoard.size(); i++) {
			if (i < defaultKeyBoard.firstRowEnd()) {
				// The cast to KeyItemDefault selects the overload that branches on the label and
				// sets plain text.
				addKey((KeyItemDefault) defaultKeyBoard.getKeys().get(i), l1);
			}
			if (i >= defaultKeyBoard.firstRowEnd() && i < defaultKeyBoard.secondRowEnd()) {
				addKey((KeyItemDefault) defaultKeyBoard.getKeys().get(i), l2);
			}
			if (i >= defaultKeyBoard.secondRowEnd() && i < defaultKeyBoard.thirdRowEnd()) {
				addKey((KeyItemDefault) defaultKeyBoard.getKeys().get(i), l3);
			}
			// Every index from thirdRowEnd() on goes to the fourth row, so in this layout no key
			// is dropped.
			if (i >= defaultKeyBoard.thirdRowEnd()) {
				addKey((KeyItemDefault) defaultKeyBoard.getKeys().get(i), l4);
			}
		}
	}

	private void addKey(KeyItem key, ViewGroup l) {
		// Keys of type "_" become a spacebar: a frame with the key's weight holding a centered
		// ImageButton half the fl_key_width by fl_key_height size.
		if (key.getType().equals("_")) {
			FrameLayout frameSpace = new FrameLayout(context);
			LinearLayout.LayoutParams paramKey = new LinearLayout.LayoutParams(
					0, ViewGroup.LayoutParams.MATCH_PARENT);
			paramKey.weight = key.getWeight();
			frameSpace.setLayoutParams(paramKey);
			l.addView(frameSpace);
			ImageButton space = new ImageButton(context);
			FrameLayout.LayoutParams paramSpace = new FrameLayout.LayoutParams(
					context.getResources().getDimensionPixelSize(
							R.dimen.fl_key_width) / 2, context
					.getResources().getDimensionPixelSize(
							R.dimen.fl_key_height) / 2);
			space.setBackgroundResource(R.drawable.button_keyboard);
			space.setScaleType(ImageView.ScaleType.FIT_CENTER);
			paramSpace.gravity = Gravity.CENTER;
			space.setImageResource(R.drawable.icon_spacebar);

			space.setLayoutParams(paramSpace);
			space.setOnClickListener(new SpaceItemClickListener(this));
			space.setOnFocusChangeListener(new SpaceItemFocusListener(this, key));
			frameSpace.addView(space);
		} else {
			Button item = new Button(context);
			item.setGravity(Gravity.CENTER);

			LinearLayout.LayoutParams paramKey = new LinearLayout.LayoutParams(
					0, ViewGroup.LayoutParams.MATCH_PARENT);
			paramKey.weight = key.getWeight();
			paramKey.gravity = Gravity.CENTER;

			item.setPadding(0, 0, 0, 0);
			item.setId(key.getId());
			item.setBackgroundResource(R.drawable.button_keyboard);
			// Html.fromHtml turns the label's markup and entities into styled text before it is
			// shown.
			item.setText(Html
					.fromHtml(key.getLabel()), TextView.BufferType.SPANNABLE);
			item.setLayoutParams(paramKey);
			// The "&123" key gets its own listener; every other key's listener gets both the
			// button and its key.
			if (key.getType().equals("&123")) {
				item.setOnClickListener(new SymbolItemClickListener(this));
			} else {
				item.setOnClickListener(new KeyItemClickListener(this, item, key));
			}
			item.setOnFocusChangeListener(new KeyItemFocusListener(this, key));
			l.addView(item);
		}
	}

	private void addKey(KeyItemDefault key, ViewGroup l) {
		// Here the spacebar is chosen by its label "_" and, unlike the other overload, its
		// ImageButton gets the key's id, so findViewById can find it.
		if (key.getLabel().equals("_")) {
			FrameLayout frameSpace = new FrameLayout(context);
			LinearLayout.LayoutParams paramKey = new LinearLayout.LayoutParams(
					0, ViewGroup.LayoutParams.MATCH_PARENT);
			paramKey.weight = key.getWeight();
			frameSpace.setLayoutParams(paramKey);
			l.addView(frameSpace);
			ImageButton space = new ImageButton(context);
			FrameLayout.LayoutParams paramSpace = new FrameLayout.LayoutParams(
					context.getResources().getDimensionPixelSize(
							R.dimen.fl_key_width) / 2, context
					.getResources().getDimensionPixelSize(
							R.dimen.fl_key_height) / 2);
			space.setBackgroundResource(R.drawable.button_keyboard);
			space.setScaleType(ImageView.ScaleType.FIT_CENTER);
			paramSpace.gravity = Gravity.CENTER;
			space.setImageResource(R.drawable.icon_spacebar);
			space.setId(key.getId());
			space.setLayoutParams(paramSpace);
			space.setOnClickListener(new SpaceDefaultClickListener(this));
			space.setOnFocusChangeListener(new SpaceDefaultFocusListener(this, key));
			frameSpace.addView(space);
		} else {
			Button item = new Button(context);
			item.setGravity(Gravity.CENTER);

			LinearLayout.LayoutParams paramKey = new LinearLayout.LayoutParams(0,
					ViewGroup.LayoutParams.MATCH_PARENT);
			paramKey.weight = key.getWeight();
			paramKey.gravity = Gravity.CENTER;

			item.setPadding(0, 0, 0, 0);
			item.setId(key.getId());
			item.setBackgroundResource(R.drawable.button_keyboard);
			item.setText(key.getLabel());
			item.setLayoutParams(paramKey);
			if (key.getLabel().equals("&123")) {
				item.setOnClickListener(new SymbolDefaultClickListener(this));
			} else {
				item.setOnClickListener(new KeyDefaultClickListener(this, key));
			}
			item.setOnFocusChangeListener(new KeyDefaultFocusListener(this, key));
			l.addView(item);
		}
	}

	/**
	 * Checks whether any network is connected or connecting. If so, the
	 * current search text is set again on the search field; otherwise a
	 * no-connection message is shown for a short time.
	 * */
	public final void checkConnectionAndSearch() {
		boolean isOnline = false;
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			NetworkInfo[] infoAvailableNetworks = cm.getAllNetworkInfo();
			if (infoAvailableNetworks != null) {
				// The scan stops at the first network that is CONNECTED or CONNECTING; a missing
				// manager or network array leaves isOnline false, and the dialog is shown.
				outerloop:
				for (int i = 0; i < infoAvailableNetworks.length; i++)
					if ((infoAvailableNetworks[i].getState() == NetworkInfo.State.CONNECTED)
							|| (infoAvailableNetworks[i].getState() == NetworkInfo.State.CONNECTING)) {
						isOnline = true;
						break outerloop;
					}
			}
		}
		if (isOnline) {
			// setText notifies the attached searchWatcher with the stored searchText.
			searchEditText.setText(searchText);
		} else {
			loadingBar.setVisibility(View.GONE);
			final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
			alertDialog.setMessage(context.getResources().getString(R.string.msg_no_internet_connection));
			// The title feature has to be requested before the dialog is shown and its content is
			// set up.
			alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			alertDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
			alertDialog.show();
			// The message view can only be found after show() has built the dialog's content.
			TextView msg = (TextView) alertDialog.findViewById(android.R.id.message);
			msg.setGravity(Gravity.CENTER);
			Handler h = new Handler();
			Runnable run = new DialogDismissRunnable(this, alertDialog);
			// The dialog closes on its own through DialogDismissRunnable 2000 ms later.
			h.postDelayed(run, 2000);
		}

	}

	public final void search(String searchText) {
		// The text is encoded by SearchKeyHelper before it goes to SearchApi; for an empty string
		// the loading bar is still shown but no request is sent.
		String textKeySearch = SearchKeyHelper.encode(searchText.toString());

		loadingBar.setVisibility(View.VISIBLE);
		if (!searchText.equals("")) {
			SearchApi.getInstance().search(new SearchCallback(this), textKeySearch);
		}
	}

	/**
	 * Created while fields are set up, before onCreate runs, with a reference to this activity;
	 * onCreate attaches it to searchEditText.
	 */
	TextWatcher searchWatcher = new SearchTextWatcher(this);
	int cursor = 0;

}
