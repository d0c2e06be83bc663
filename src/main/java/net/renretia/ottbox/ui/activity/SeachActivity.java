/*
 * Runs a search screen driven by a D-pad and an on-screen keyboard. Typing more than one character
 * fires a quick search whose hits fill the vertical list. Pressing center on the text field with
 * more than one character runs a full search, shown in the horizontal grid. Both searches clear
 * and refill one shared results list, which each adapter wraps, so whichever view is shown
 * reflects the last successful response. Choosing an item fetches its detail, stores it in
 * DataStore, then opens the player or a detail screen; failures show a dialog whose callback
 * retries or returns home.
 */
package net.renretia.ottbox.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import common.AppSession;
import common.Analytics;
import common.BaseActivity;
import common.DataStore;
import common.DialogCallback;
import common.DialogHelper;
import common.ImageLoader;
import common.ItemClickListener;
import common.LoginEvent;
import common.MovieItem;
import common.Navigator;
import common.ResponseCallback;
import common.TimeFormatter;
import common.VodDetail;

import net.renretia.ottbox.ui.activity.RenreTiaApplication;
import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.adapter.QuickSearchAdapter;
import net.renretia.ottbox.ui.adapter.VODSearchAdapter;
import net.renretia.ottbox.ui.view.ContentEditText;
import net.renretia.ottbox.ui.view.KeyboardCustomLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as the text field's TextWatcher in initSearchInput, so every edit reaches
 * onTextChanged.
 */
public class SeachActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.edt_search)
    ContentEditText edt_Search;
    @BindView(R.id.tv_error_message)
    TextView tv_errormessage;
    @BindView(R.id.hrv_seachresult_horizontal)
    HorizontalGridView hrv_VODSeach;
    @BindView(R.id.rcl_seachresult_vertical)
    RecyclerView rcv_QuickSeach;
    @BindView(R.id.rl_search_content)
    RelativeLayout rl_SearchContent;
    @BindView(R.id.ll_keyboard)
    KeyboardCustomLayout ll_keyboard;
    @BindView(R.id.iv_background)
    SimpleDraweeView iv_background;
    QuickSearchAdapter quickSearchAdapter;
    VODSearchAdapter vodSearchAdapter;
    /**
     * Created once in initScreen and only cleared and refilled in place afterwards, so both
     * adapters, which receive this same list, see each new response.
     */
    private ArrayList<MovieItem> results;
    /**
     * Pending delayed-focus timer; kept so a newer call or onDestroy can cancel it.
     */
    CountDownTimer focusTimer = null;
    int screenWidth = 0;
    int screenHeight = 0;
    /**
     * Id of the last video whose detail was requested; detailRetryCallback reuses it on retry.
     */
    String query;

    /**
     * screenName is inherited from BaseActivity and is set here, before onCreate runs.
     */
    public SeachActivity() {
        screenName = "search";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seach);
        // Binding must come first, because handleKeyboardInput, initScreen and initSearchInput all
        // use the bound views.
        ButterKnife.bind(this);
        ImageLoader.load(iv_background, R.drawable.bg_application_activity);
        handleKeyboardInput(edt_Search);
        initScreen();
        // Runs after initScreen so that results exists before the TextWatcher that reads it is
        // attached.
        initSearchInput();
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps onFinish from touching the grid after the activity is gone.
        if (focusTimer != null) {
            focusTimer.cancel();
        }
        // A non-empty query left in the field at exit is reported as a "quit" event.
        if(edt_Search.getText() != null && !edt_Search.getText().toString().equals("")) {
            trackEvent("quit", edt_Search.getText().toString());
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // greenrobot EventBus throws if the same subscriber registers twice, hence the check;
        // onStop unregisters, and the next onResume registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // UP while the grid is visible, holds focus and has results: hide the grid, show and focus
        // the keyboard, and consume the key.
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP && hrv_VODSeach != null && hrv_VODSeach.getVisibility() == View.VISIBLE) {
            if (hrv_VODSeach.getFocusedChild() != null && results.size() > 0 && hrv_VODSeach.getVisibility() == View.VISIBLE) {
                ll_keyboard.setVisibility(View.VISIBLE);
                ll_keyboard.requestFocus();
                hrv_VODSeach.setVisibility(View.GONE);
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && getWindow().getCurrentFocus() != null && getWindow().getCurrentFocus().getId() == edt_Search.getId() && results.size() == 0) {
            if (ll_keyboard.getVisibility() == View.VISIBLE) {
                ll_keyboard.requestFocus();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Center on the text field hides the system soft input first, because the custom keyboard
        // is the input here.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER && getWindow().getCurrentFocus() != null && getWindow().getCurrentFocus().getId() == edt_Search.getId()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            // Empty text, or an error message already on screen, brings the keyboard back instead
            // of searching.
            if (edt_Search.getText().toString().equals("") || tv_errormessage.getVisibility() == View.VISIBLE) {
                ll_keyboard.setVisibility(View.VISIBLE);
                ll_keyboard.requestFocus();
                return true;
            } else if (edt_Search.getText().length() > 1) {
                ll_keyboard.setVisibility(View.GONE);
                // Full search with count "15" and offset "1", the same arguments
                // searchRetryCallback uses.
                searchVod(edt_Search.getText().toString(), "15", "1");
                return true;
            }
        }

        // DOWN release from the field: the grid takes focus if shown, otherwise the quick list
        // (scrolled to its top) if it has results, otherwise the keyboard.
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && getWindow().getCurrentFocus() != null) {
            if (getWindow().getCurrentFocus().getId() == edt_Search.getId()) {
                if (hrv_VODSeach.getVisibility() == View.VISIBLE) {
                    hrv_VODSeach.requestFocus();
                } else if (rcv_QuickSeach.getVisibility() == View.VISIBLE && results.size() > 0) {
                    rcv_QuickSeach.requestFocus();
                    rcv_QuickSeach.scrollToPosition(0);
                } else if (results.size() == 0) {
                    if (ll_keyboard.getVisibility() == View.VISIBLE) {
                        ll_keyboard.requestFocus();
                    }
                    return true;
                }
            }

            // Returns false without calling super once the grid already holds a focused child.
            if (hrv_VODSeach != null && hrv_VODSeach.getVisibility() == View.VISIBLE && hrv_VODSeach.getFocusedChild() != null) {
                return false;
            }
        }

        // UP from the field jumps into the grid when it has results, hiding the keyboard so the
        // grid has room.
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP && getWindow().getCurrentFocus() != null && getWindow().getCurrentFocus().getId() == edt_Search.getId()) {
            if (hrv_VODSeach != null && results.size() > 0 && hrv_VODSeach.getVisibility() == View.VISIBLE) {
                hrv_VODSeach.requestFocus();
                ll_keyboard.setVisibility(View.GONE);
                return true;
            }
        }
        // CLEAR re-attaches the field to the keyboard, which handleKeyboardInput does only when
        // the field has text.
        if (keyCode == KeyEvent.KEYCODE_CLEAR) {
            handleKeyboardInput(edt_Search);
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * count and offset are passed through as strings. On success a non-empty list replaces
     * results, shows the grid, builds a new adapter and schedules focus; an empty list clears
     * results and shows the error message.
     */
    private void searchVod(final CharSequence text, String count, String offset) {
        showLoading();
        RenreTiaApplication.getApiHelper().searchVods(text.toString(), count, offset, new ResponseCallback<ArrayList<MovieItem>>() {
            @Override
            public void onError(final int errorCode) {
                // Responses are dropped when isActivityAlive() is false. The rest are posted to
                // the UI thread, because views and results are touched there.
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showErrorDialog(SeachActivity.this, errorCode, searchRetryCallback);
                        }
                    });
                }
            }

            @Override
            public void onSuccess(final ArrayList<MovieItem> dt) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            if (dt.size() > 0) {
                                results.clear();
                                results.addAll(dt);
                                showResults(false, true);
                                setupVodList();
                            } else {
                                results.clear();
                                showResults(false, false);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Delivered on the main thread. Only LOGIN events react: loading is shown together with the
     * login dialog, and loginCallback's cancel hides it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processRegisterQnetOrLogin(final LoginEvent response) {
        if (response.getType() == LoginEvent.Type.LOGIN) {
            showLoading();
            showLoginRequired();
        }
    }

    private void initScreen() {
        // Keeps the system soft input hidden so KeyboardCustomLayout acts as the only input.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        results = new ArrayList<>();
        // Points the keyboard at the quick list and the text field; it starts with focus.
        ll_keyboard.setTargets(rcv_QuickSeach, edt_Search);
        ll_keyboard.requestFocus();
        edt_Search.setActivated(true);
    }

    private void initSearchInput() {
        edt_Search.addTextChangedListener(this);
        // The editor action only hides the soft input and consumes the action; it starts no
        // search.
        edt_Search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                InputMethodManager imm2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm2.hideSoftInputFromWindow(edt_Search.getWindowToken(), 0);
                return true;
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    /**
     * Every edit of two or more characters sends a new quick search, so typing "abc" sends
     * requests for "ab" and "abc"; each response clears and refills results, so the last to arrive
     * is what shows.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 1) {
            searchWithType(s.toString(), "4");
        } else {
            // Dropping to zero or one character empties the list and redraws the quick adapter.
            if (results.size() > 0) {
                results.clear();
                quickSearchAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * type is passed in the same argument position that searchVod uses for count, with offset "1".
     */
    private void searchWithType(final String text, String type) {
        showLoading();
        RenreTiaApplication.getApiHelper().searchVods(text, type, "1", new ResponseCallback<ArrayList<MovieItem>>() {
            @Override
            public void onError(final int errorCode) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showErrorDialog(SeachActivity.this, errorCode, vodSearchRetryCallback);
                        }
                    });
                }
            }

            @Override
            public void onSuccess(final ArrayList<MovieItem> dt) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (dt.size() > 0) {
                                results.clear();
                                results.addAll(dt);
                                showResults(true, true);
                                // setupQuickList hides loading itself, so only the empty branch
                                // needs its own hideLoading.
                                setupQuickList();
                            } else {
                                results.clear();
                                showResults(true, false);
                                hideLoading();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Leaves exactly one of the three views visible: quick list when vodSearch is true, grid when
     * it is false, and the error message whenever isResult is false.
     */
    private void showResults(boolean vodSearch, boolean isResult) {
        if (isResult) {
            if (vodSearch) {
                rcv_QuickSeach.setVisibility(View.VISIBLE);
                tv_errormessage.setVisibility(View.GONE);
                hrv_VODSeach.setVisibility(View.GONE);
            } else {
                rcv_QuickSeach.setVisibility(View.GONE);
                tv_errormessage.setVisibility(View.GONE);
                hrv_VODSeach.setVisibility(View.VISIBLE);
            }
        } else {
            rcv_QuickSeach.setVisibility(View.GONE);
            tv_errormessage.setVisibility(View.VISIBLE);
            hrv_VODSeach.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a fresh adapter over the shared results on each successful quick search and lays it
     * out vertically.
     */
    private void setupQuickList() {
        quickSearchAdapter = new QuickSearchAdapter(this, results);
        quickSearchAdapter.setOnItemClickListener(itemClickListener);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcv_QuickSeach.setLayoutManager(mLayoutManager);
        rcv_QuickSeach.setAdapter(quickSearchAdapter);
        hideLoading();
    }

    // Moves focus to the first result once the grid has been laid out
    private void startFocusTimer() {
        // Interval equals duration, so this is a single 1 s delay and onTick has nothing to do.
        // Each call cancels any pending timer, then creates and starts a new one.
        if (focusTimer != null) {
            focusTimer.cancel();
        }
        focusTimer = new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                hrv_VODSeach.requestFocus();
                hrv_VODSeach.setSelectedPosition(0);
            }
        };
        focusTimer.start();
    }

    private void setupVodList() {
        // The grid gets a new adapter over the same shared list, then focus moves to its first
        // item after the delay.
        vodSearchAdapter = new VODSearchAdapter(this, results);
        vodSearchAdapter.setOnItemClickListener(itemClickListener);
        hrv_VODSeach.setAdapter(vodSearchAdapter);
        startFocusTimer();
    }

    /**
     * Both adapters share this listener, so position indexes the shared results list.
     */
    ItemClickListener itemClickListener = new ItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            if (results != null && results.size() > 0) {
                // Items whose category equals "the-thao" go straight to playback; all others open
                // a detail screen.
                if (results.get(position).getCategory().equals("the-thao")) {
                    searchAndPlay(results.get(position).getId());
                } else {
                    searchAndShowDetail(results.get(position).getId());
                }
            }
        }
    };

    private void searchAndPlay(String videoId) {
        showLoading();
        // Stored before the request so a retry dialog can reuse the id.
        this.query = videoId;
        RenreTiaApplication.getApiHelper().getVodDetail(videoId, new ResponseCallback<VodDetail>() {
            @Override
            public void onError(final int errorCode) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showErrorDialog(SeachActivity.this, errorCode, detailRetryCallback);
                        }
                    });
                }
            }

            @Override
            public void onSuccess(final VodDetail detail) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            if (detail != null) {
                                DataStore.getInstance().setVodDetail(detail);
                                // The detail is placed in DataStore first, then passed to the
                                // player with a final argument of 0.
                                Navigator.openPlayer(SeachActivity.this, Navigator.Destination.VOD_PLAYER, detail, 0);
                            } else {
                                showErrorDialog(SeachActivity.this, R.string.error_no_data, detailRetryCallback);
                            }
                        }
                    });
                }

            }
        });
    }

    /**
     * A non-empty query is reported as an "enter" event before the detail is requested.
     */
    private void searchAndShowDetail(String videoId) {
        if(edt_Search.getText() != null && !edt_Search.getText().toString().equals("")){
            trackEvent("enter", edt_Search.getText().toString());
        }
        showLoading();
        this.query = videoId;
        RenreTiaApplication.getApiHelper().getVodDetail(videoId, new ResponseCallback<VodDetail>() {
            @Override
            public void onError(final int errorCode) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showErrorDialog(SeachActivity.this, errorCode, detailRetryCallback);
                        }
                    });
                }
            }

            @Override
            public void onSuccess(final VodDetail detail) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (detail != null) {
                                DataStore.getInstance().setVodDetail(detail);
                                // Records the screen, source and query text in the app session
                                // before navigating. The source is "suggestion" when the quick
                                // list is visible and "list" otherwise.
                                AppSession session = ((RenreTiaApplication)getApplication()).getAppSession();
                                session.setScreen("search");
                                if(rcv_QuickSeach.getVisibility() == View.VISIBLE) {
                                    session.setSource("suggestion");
                                } else {
                                    session.setSource("list");
                                }
                                session.setSearchQuery(edt_Search.getText().toString());
                                // TimeFormatter.isDanet chooses which detail screen opens; both
                                // read the detail from DataStore, since no extras are passed.
                                if (TimeFormatter.isDanet(detail)) {
                                    Navigator.open(SeachActivity.this, Navigator.Destination.VOD_DANET_DETAIL, null);
                                } else {
                                    Navigator.open(SeachActivity.this, Navigator.Destination.VOD_DETAIL, null);
                                }
                            } else {
                                // A null detail gets a plain dialog with no callback, so nothing
                                // is retried.
                                DialogHelper.showDialog(SeachActivity.this, "", getString(R.string.error_no_data), "THOÁT", null);
                            }
                            // Loading is hidden after either branch.
                            hideLoading();
                        }
                    });
                }
            }
        });
    }
    /**
     * Confirm reruns the full search with the field's current text; cancel goes to the home
     * screen.
     */
    DialogCallback searchRetryCallback = new DialogCallback() {
        @Override
        public void onConfirm() {
            super.onConfirm();
            searchVod(edt_Search.getText().toString(), "15", "1");
        }

        @Override
        public void onCancel() {
            super.onCancel();
            Navigator.open(SeachActivity.this, Navigator.Destination.HOME, null);
        }
    };
    /**
     * Confirm reruns the quick search with type "4"; cancel goes home.
     */
    DialogCallback vodSearchRetryCallback = new DialogCallback() {
        @Override
        public void onConfirm() {
            super.onConfirm();
            searchWithType(edt_Search.getText().toString(), "4");
        }

        @Override
        public void onCancel() {
            super.onCancel();
            Navigator.open(SeachActivity.this, Navigator.Destination.HOME, null);
        }
    };

    /**
     * Confirm reloads the stored query id through the detail path; cancel goes home.
     */
    DialogCallback detailRetryCallback = new DialogCallback() {
        @Override
        public void onConfirm() {
            super.onConfirm();
            searchAndShowDetail(query);
        }

        @Override
        public void onCancel() {
            super.onCancel();
            Navigator.open(SeachActivity.this, Navigator.Destination.HOME, null);
        }
    };
    DialogCallback loginCallback = new DialogCallback() {
        @Override
        public void onConfirm() {
            super.onConfirm();
            // Login is marked before navigating to the login screen. Cancel runs DialogCallback's
            // own onCancel and then hides progress.
            TimeFormatter.clearLoginState(SeachActivity.this);
            Navigator.open(SeachActivity.this, Navigator.Destination.LOGIN, null);
        }

        @Override
        public void onCancel() {
            super.onCancel();
            hideLoading();
        }
    };

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * Attaches the given field to the keyboard only when the field already holds text.
     */
    public void handleKeyboardInput(EditText edt_username_focus) {
        if (edt_username_focus.getText().length() > 0) {
            ll_keyboard.setEditText(edt_username_focus);
        }
    }

    private void showLoginRequired() {
        // The dialog's two buttons use the login and cancel strings, and loginCallback handles the
        // choice.
        DialogHelper.showDialog(SeachActivity.this, null, getString(R.string.error_require_login),
                getString(R.string.text_button_login), getString(R.string.text_delete_cancel), loginCallback);
    }
    
    /**
     * Each event uses category "search", the given action and the query text as its label.
     */
    private void trackEvent(String action, String label) {
        Analytics.sendEvent(this, action, "search", null, label, null);
    }

}
