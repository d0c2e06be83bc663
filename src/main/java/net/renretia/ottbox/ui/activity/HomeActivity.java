/*
 * Runs the home screen of a TV app: a one-row grid of menu entries above a one-row grid of
 * highlights for the chosen entry, with a date line, a notification banner and buttons for search
 * and login. Each onResume starts a network check that polls every 3 seconds, for at most 15 runs,
 * and then loads the public menu, or the account menu once a public menu has loaded. Moving
 * through the menu starts a 500 ms debounce timer; when it fires, the highlights for that position
 * come from highlightCache or from a request. Clicking a highlight fetches VOD detail or opens
 * live TV. Menu positions are shared by menuItems, highlightCache, the grid and DataStore's menu
 * list, so all of them must stay in the same order.
 */
package net.renretia.ottbox.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.support.v17.leanback.widget.OnChildViewHolderSelectedListener;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;

import common.Analytics;
import common.AppSession;
import common.BaseActivity;
import common.Constants;
import common.DataStore;
import common.DialogCallback;
import common.DialogHelper;
import common.HighlightItem;
import common.ImageLoader;
import common.ItemClickListener;
import common.ItemFocusListener;
import common.LoginEvent;
import common.MainMenu;
import common.Navigator;
import common.NetworkUtils;
import common.Notification;
import common.ResponseCallback;
import common.TimeFormatter;
import common.UserAccount;
import common.VodDetail;

import net.renretia.ottbox.ui.activity.RenreTiaApplication;
import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.adapter.HighlightAdapter;
import net.renretia.ottbox.ui.adapter.MenuAdapter;
import net.renretia.ottbox.ui.view.ContentTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseActivity{
    @BindView(R.id.ib_search)
    ImageButton ib_search;
    @BindView(R.id.ib_login)
    Button ib_login;
    @BindView(R.id.hgv_menu)
    HorizontalGridView hgv_menu;
    @BindView(R.id.hgv_highlight)
    HorizontalGridView hgv_highlight;
    @BindView(R.id.iv_background)
    SimpleDraweeView iv_background;
    @BindView(R.id.pb_highlight)
    ProgressBar pb_highlight;
    /**
     * Spinner for the connection check: startConnectionCheck shows it and reloadMenu hides it.
     */
    @BindView(R.id.prgs_menu)
    ProgressBar pb_item_connect_internet;

    // status
    boolean deepLinkPending = true;
    boolean highlightFocusAllowed = true;
    /**
     * Set to true only after the public menu returns at least one entry; reloadMenu then takes the
     * account-menu path on every later check.
     */
    boolean menuLoaded = false;
    /**
     * True once the menu debounce fires and false once any highlight gains focus. While it is
     * true, showHighlightList leaves focus on the menu row and does not jump to the last focused
     * highlight.
     */
    boolean hoverActive = false;
    /**
     * Lets the first loadHighlights call skip cancelling pending requests; every later call
     * cancels them first. handleDeepLink clears it, so the first load after a deep link also skips
     * cancelling.
     */
    boolean cacheWarmed = false;

    //ErrorText
    @BindView(R.id.tv_error_highlight)
    ContentTextView tv_error_highlight;

    /**
     * Replaced by a new instance on every showHighlightList call, so anything set on the old
     * adapter does not carry over.
     */
    HighlightAdapter highlightAdapter;
    MenuAdapter menuAdapter;
    /**
     * Backs the menu adapter; its positions are also the keys of highlightCache and the indices
     * used with DataStore's menu list.
     */
    ArrayList<MainMenu> menuItems;
    ArrayList<HighlightItem> highlights;

    /**
     * Written only in onKeyDown, when up is pressed from the menu row while highlights are shown.
     * highlightClickListener compares it with two fixed ids to choose the player over the detail
     * screen.
     */
    String selectedMenuId = "";
    /**
     * Written by the debounce and by loadMenuHighlights; setupMenuAdapter uses it to restore the
     * menu position after an account-menu reload.
     */
    int selectedMenuIndex = 0;
    /**
     * Id of the last focused highlight, so the same item can be found again after the list is
     * rebuilt.
     */
    String selectedHighlightId = "";
    String pendingTitle = "";
    /**
     * Highlights keyed by menu position, not by menu id, so loadAccountMenu clears the cache
     * before positions can shift.
     */
    SparseArray<ArrayList<HighlightItem>> highlightCache;

    //Date - Time
    Timer timer;
    @BindView(R.id.tv_time)
    TextView tv_time;
    //Ngày tháng năm
    @BindView(R.id.tv_date)
    TextView tv_date;

    @BindView(R.id.tv_notification)
    TextView tv_notification;


////////////////////////////////// TIME ///////////////////////////////////////////////////////

    CountDownTimer autoLoadTimer;


    //////////////////////////////BACK/////////////////////////////////////
    boolean backPressedOnce = false;


    public HomeActivity() {
        super(false);
        // screenName is inherited from BaseActivity and set before onCreate runs.
        screenName = "home";
    }


////////////////////////////////////////////
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Binding must follow setContentView so the @BindView fields find their views; initViews
        // uses them right after.
        ButterKnife.bind(this);
        ImageLoader.load(iv_background,R.drawable.background_2);
        initViews();
    }

    /**
     * Every key press first clears the menu adapter's marked position (-1) and applies wrap-around
     * navigation. On up from the menu row, with highlights visible, the current position is marked
     * again and its id recorded. Example: menu focused at position 3, up pressed: the adapter
     * marks 3, item 3 is redrawn, and selectedMenuId becomes menuItems[3]'s id.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        menuAdapter.setSelectedPosition(-1);
        // The result is ignored; handleEdgeNavigation may already have passed the key to
        // super.onKeyDown before the call below passes it again.
        handleEdgeNavigation(keyCode, event);
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            if (hgv_menu != null && hgv_menu.getFocusedChild() != null) {
                if (hgv_highlight.getVisibility()==View.VISIBLE) {
                    menuAdapter.setSelectedPosition(hgv_menu.getSelectedPosition());
                    menuAdapter.notifyItemChanged(hgv_menu.getSelectedPosition());
                    // The grid position must be a valid index into menuItems; the two lists are
                    // filled together in applyMenuItems and setupMenuAdapter.
                    selectedMenuId = menuItems.get(hgv_menu.getSelectedPosition()).getId();
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Logs the view that holds focus after each key release.
        if(getWindow().getCurrentFocus()!=null)
            TimeFormatter.log(getWindow().getCurrentFocus()+"");
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume, including returning from another screen, runs the connection check again,
        // and that check ends by reloading a menu.
        startConnectionCheck();

        startClock();
        // EventBus rejects registering the same subscriber twice, so the check makes repeated
        // onResume calls harmless.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The clock, the connection check and a pending menu debounce are stopped while hidden.
        // onResume starts the clock and the connection check again.
        if(timer!=null){
            timer.cancel();
            timer=null;
        }
        if (handler != null && retryRunnable != null) {
            handler.removeCallbacks(retryRunnable);
        }
        if (autoLoadTimer != null) {
            autoLoadTimer.cancel();
            autoLoadTimer = null;
        }
        // Pairs with the registration in onResume, so login events are handled only while the
        // screen is started.
        EventBus.getDefault().unregister(this);
    }
    /**
     * Runs on the main thread (ThreadMode.MAIN) so it can show a dialog; only LOGIN events do
     * anything.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void  processRegisterQnetOrLogin(LoginEvent event){
        if (event.getType() == LoginEvent.Type.LOGIN) {
            showLoginRequired();
        }
    }

////////////////////////////////////////////////////////////////////////////////////////////////

    private void initViews() {
        // The search button stays unfocusable until the first highlight request starts;
        // loadHighlights and loadPremierHighlights make it focusable.
        initScreen(this);

        // Hidden focus
        ib_search.setFocusable(false);
        // The lists must exist before any menu callback arrives; applyMenuItems and
        // setupMenuAdapter return early on a null list.
        menuItems = new ArrayList<>();
        highlights = new ArrayList<>();
        tv_time.setTypeface(Typeface.createFromAsset(getAssets(),"font/SFDisplay-Light.ttf"));
        // onResume calls startClock again; it cancels the previous Timer, so one clock keeps
        // running.
        startClock();
        // Adapter
        menuAdapter = new MenuAdapter(this);
        hgv_menu.setAdapter(menuAdapter);
        hgv_menu.setNumRows(1);

        highlightAdapter = new HighlightAdapter(this);
        hgv_highlight.setAdapter(highlightAdapter);
        hgv_highlight.setNumRows(1);
        hgv_highlight.setGravity(Gravity.CENTER);

        highlightCache = new SparseArray<>();
        tv_notification.setSelected(true);

        // Runs once here; the button text is not refreshed on later resumes.
        refreshLoginButton();

        bindListeners();
    }
    private void refreshLoginButton() {
        if (TimeFormatter.isLoggedIn(this)) {
            UserAccount user = DataStore.getInstance().getUserAccount();
            // When logged in with no display name, the button keeps the text it already had.
            if (user != null && user.getDisplayName() != null && !user.getDisplayName().equalsIgnoreCase("")) {
                ib_login.setText(user.getDisplayName());

            }
        } else {
            ib_login.setText(R.string.text_login);
        }
    }

    private void bindListeners() {
        menuAdapter.setClickListener(menuClickListener);

        // Debounces menu moves. Each new selection cancels the pending timer and starts a new 500
        // ms one, so only a position held for 500 ms loads highlights. Example: the user moves
        // through positions 1, 2 and 3, 200 ms apart; the timers for 1 and 2 are cancelled and
        // only position 3 loads, 500 ms after it was reached.
        hgv_menu.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, final int position, int subposition) {
                if (autoLoadTimer != null) {
                    autoLoadTimer.cancel();
                    autoLoadTimer = null;
                }
                // onTick is empty, so only onFinish matters: it runs once, 500 ms after start.
                autoLoadTimer = new CountDownTimer(500, 1000) {
                    public void onTick(long millisUntilFinished) {

                    }
                    public void onFinish() {
                        Log.e("TEST_HIGHTLIGHT", "LOADDATA");
                        selectedMenuIndex = position;
                        // Marks that the menu, not a highlight, was last active; showHighlightList
                        // then keeps focus on the menu row.
                        hoverActive = true;
                        if (menuItems != null && menuItems.size() > 0 && position >= 0) {
                            MainMenu menu = menuItems.get(position);
                            ArrayList<HighlightItem> cachedHighlights = highlightCache.get(position);

                            // An empty cached list is treated as missing and fetched again.
                            if ((cachedHighlights != null && cachedHighlights.size() <= 0)|| cachedHighlights == null) {
                                if (menu.getHighlightIds() != null && menu.getHighlightIds().size() > 0) {
                                    TimeFormatter.log("NEW DATA");
                                    // Only the first highlight id of the entry is used as the page
                                    // to fetch.
                                    loadHighlights(menu.getHighlightIds().get(0), position);
                                } else {
                                    // Matches the id that addFixedMenuItems gives the appended
                                    // favorite entry. Its highlights come from the favorites
                                    // request, and only when logged in; otherwise the highlight
                                    // adapter is emptied.
                                    if (menu.getId().equals("57577c3b17dc133c7188d658")) {
                                        if (TimeFormatter.isLoggedIn(HomeActivity.this)) {
                                            loadPremierHighlights(position);
                                        } else{
                                            highlightAdapter.setItems((ArrayList<HighlightItem>) null);
                                        }
                                    } else {
                                        TimeFormatter.log("NO DATA");
                                        // Entries without highlight ids hide the highlight row
                                        // completely.
                                        hgv_highlight.setVisibility(View.GONE);
                                    }
                                }
                            } else{
                                TimeFormatter.log("CACHE DATA");
                                showHighlightList(cachedHighlights);
                            }
                        }
                    }
                }.start();
            }
        });
        ib_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(hasFocus){
                    // Swaps the icon so the focused state is visible on a TV without touch input.
                    ib_search.setImageResource(R.drawable.ic_search_orangle_36dp);
                } else{
                    ib_search.setImageResource(R.drawable.ic_search_white_36dp);
                }
            }
        });
        ib_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs the analytics event first, then opens the search screen.
                Analytics.sendEvent(HomeActivity.this, "home", "components", "touch", "search", "search");
                Intent intent= new Intent(HomeActivity.this,SeachActivity.class);
                startActivity(intent);
            }
        });

        ib_login.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    ib_login.setTextColor(getResources().getColor(R.color.colorPink));
                    ib_login.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_login_home_focus,0, 0, 0);
                } else {
                    ib_login.setTextColor(getResources().getColor(R.color.colorWhite));
                    ib_login.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_login_home,0, 0, 0);
                }
            }
        });

        ib_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When logged in, this opens settings; otherwise it opens the login destination.
                if (TimeFormatter.isLoggedIn(HomeActivity.this)) {
                    Intent intent = new Intent(HomeActivity.this,SettingActivity.class);
                    startActivity(intent);
                } else {
                    Navigator.open(HomeActivity.this, Navigator.Destination.LOGIN, null);
                }
            }
        });

    }

    /**
     * Blocks touch and shows loading for the whole request. Callbacks are moved to the UI thread
     * and dropped if the activity is gone. A non-empty result becomes the menu; an empty one shows
     * the error dialog, whose confirm calls this method again. Touch is re-enabled on every path.
     */
    private void loadPublicMenu() {
        setTouchEnabled(false);
        showLoading();
        RenreTiaApplication.getApiHelper().getMenu(new ResponseCallback<ArrayList<MainMenu>>() {
            @Override
            public void onFailure(final int errorCode) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showLoadError(errorCode);
                            setTouchEnabled(true);
                        }
                    });
                }

            }

            @Override
            public void onSuccess(final ArrayList<MainMenu> items) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (items != null && items.size() > 0) {
                                // From here on reloadMenu loads the account menu instead of this
                                // one.
                                menuLoaded = true;
                                applyMenuItems(items);
                            } else {
                                hideLoading();
                                showLoadError(R.string.error_no_data);
                            }
                            setTouchEnabled(true);
                        }
                    });
                }
            }
        });
    }

    /**
     * Clears highlightCache first, because the account menu may order or size its entries
     * differently. A non-empty result rebuilds the menu. An empty result keeps the current menu,
     * selects selectedMenuIndex again and reloads its highlights.
     */
    private void loadAccountMenu() {
        TimeFormatter.log("LOG TEST");
        setTouchEnabled(false);
        clearHighlightCache();
        showLoading();
        RenreTiaApplication.getApiHelper().getUserMenu(new ResponseCallback<ArrayList<MainMenu>>() {
            @Override
            public void onFailure(final int errorCode) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showLoadError(errorCode);
                            setTouchEnabled(true);
                        }
                    });
                }

            }

            @Override
            public void onSuccess(final ArrayList<MainMenu> items) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (items != null && items.size() > 0) {
                                setupMenuAdapter(items);
                            } else {
                                hideLoading();
                                // selectedMenuIndex must still be a valid position in the menu
                                // being kept.
                                hgv_menu.setSelectedPosition(selectedMenuIndex);
                                loadMenuHighlights(selectedMenuIndex);
                            }
                            setTouchEnabled(true);
                        }
                    });
                }
            }
        });
    }

    /**
     * Changes the list it is given: addFixedMenuItems may swap one entry to the front and always
     * appends two entries. The same list goes to DataStore, and its contents are copied into
     * menuItems, so both hold the same order. Loading notifications comes last, and that in turn
     * runs handleDeepLink once the menu is in place.
     */
    private void applyMenuItems(ArrayList<MainMenu> items) {
        if (menuItems == null || items == null) {
            return;
        }

        addFixedMenuItems(items);
        DataStore.getInstance().setMenuItems(items);

        menuItems.clear();
        menuItems.addAll(items);
        menuAdapter.setItems(menuItems);
        hgv_menu.setSelectedPosition(0);
        // Focus starts on the menu row, so arrow keys move through the menu first.
        hgv_menu.requestFocus();
        loadNotifications();
        hideLoading();
    }
    /**
     * Uses the same cache-or-fetch choice as the debounce: cached list, then first highlight id,
     * then the favorite entry, else hide the row. index must be below menuItems.size(); the size
     * check guards only the empty list.
     */
    private void loadMenuHighlights(int index) {
        selectedMenuIndex = index;
        if (menuItems != null && menuItems.size() > 0) {
            TimeFormatter.log(menuItems.get(index).getId());
            MainMenu menu = menuItems.get(index);
            ArrayList<HighlightItem> cachedHighlights = highlightCache.get(index);

            if ((cachedHighlights != null && cachedHighlights.size() <= 0) || cachedHighlights == null) {
                if (menu.getHighlightIds() != null && menu.getHighlightIds().size() > 0) {
                    TimeFormatter.log("NEW DATA");
                    loadHighlights(menu.getHighlightIds().get(0), index);
                } else if (menu.getId().equals("57577c3b17dc133c7188d658")) {
                    loadPremierHighlights(index);
                } else {
                    TimeFormatter.log("NO DATA");
                    hgv_highlight.setVisibility(View.GONE);
                }
            } else {
                TimeFormatter.log("CACHE DATA");
                showHighlightList(cachedHighlights);
            }
        }
    }
    /**
     * The index is captured in the callback, so a late response is cached under the position it
     * was requested for, even if the selection has moved. A failure or an empty result hides the
     * highlight row and caches nothing, so that position is fetched again next time.
     */
    private void loadHighlights(String pageId, final int index) {
        if (cacheWarmed) {
            RenreTiaApplication.cancelPendingRequests();
        } else {
            cacheWarmed = true;
        }
        // Empties the current highlights while the request runs, so items from the previous entry
        // are not shown.
        highlightAdapter.setItems((ArrayList<HighlightItem>) null);
        ib_search.setFocusable(true);
        showProgress(pb_highlight, true);
        // Hides any earlier error text before the new request.
        showErrorText(tv_error_highlight, "", false);
        RenreTiaApplication.getApiHelper().getHighlights(pageId, new ResponseCallback<ArrayList<HighlightItem>>() {
            @Override
            public void onFailure(int errorCode) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hgv_highlight.setVisibility(View.GONE);
                            showProgress(pb_highlight,false);
                        }
                    });

                }
            }
            @Override
            public void onSuccess(final ArrayList<HighlightItem> items) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showProgress(pb_highlight,false);
                            if (items != null && items.size() > 0) {
                                // Only a non-empty result is cached; an empty one would be
                                // refetched anyway, because the debounce treats empty like
                                // missing.
                                highlightCache.put(index,items);
                                showHighlightList(items);
                                return;
                            }
                            hgv_highlight.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });
    }
    /**
     * Always cancels pending requests first, then fetches favorites with fixed arguments. Results
     * are handled as in loadHighlights: cached under selectedIndex and shown if non-empty,
     * otherwise the row is hidden.
     */
    private void loadPremierHighlights(final int selectedIndex) {
        RenreTiaApplication.cancelPendingRequests();
        highlightAdapter.setItems((ArrayList<HighlightItem>) null);
        ib_search.setFocusable(true);
        showProgress(pb_highlight,true);
        showErrorText(tv_error_highlight,"",false);
        RenreTiaApplication.getApiHelper().getFavorites("vod", Constants.SECTION_ID, "1", new ResponseCallback<ArrayList<HighlightItem>>() {
            @Override
            public void onFailure(int errorCode) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hgv_highlight.setVisibility(View.GONE);
                            showProgress(pb_highlight,false);
                        }
                    });
                }
            }

            @Override
            public void onSuccess(final ArrayList<HighlightItem> items) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showProgress(pb_highlight,false);
                            if (items != null && items.size() > 0) {
                                highlightCache.put(selectedIndex,items);
                                showHighlightList(items);
                                return;
                            }
                            hgv_highlight.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });
    }
    /**
     * Copies items into the shared highlights list, which the focus and click listeners index by
     * position. Unless the menu was last active, selection returns to the highlight with
     * selectedHighlightId. Example: the user had focused id X at position 4; after a reload X is
     * at position 2, so the grid selects 2 and takes focus.
     */
    private void showHighlightList(ArrayList<HighlightItem> items) {
        if (highlights == null || items == null) {
            return;
        }
        highlights.clear();
        highlights.addAll(items);

        // The listeners must be attached again each time, because a new adapter is built for every
        // list shown.
        highlightAdapter = new HighlightAdapter(HomeActivity.this, highlights);
        highlightAdapter.setItemClickListener(highlightClickListener);
        highlightAdapter.setItemFocusListener(highlightFocusListener);
        hgv_highlight.setAdapter(highlightAdapter);
        hgv_highlight.setVisibility(View.VISIBLE);

            TimeFormatter.log("HOVER ITEM: " + hoverActive);
            if (!hoverActive) {
                int selectedHighlightIndex = findSelectedHighlightIndex();
                // If the remembered id is not in the new list, selection and focus stay where they
                // are.
                if (selectedHighlightIndex != -1) {
                    hgv_highlight.setSelectedPosition(selectedHighlightIndex);
                    hgv_highlight.requestFocus();
                }
            }
    }
    /**
     * Like applyMenuItems, but builds a fresh MenuAdapter and tries to keep the previous position.
     * Example: selectedMenuIndex 7 and a new list of 6 entries (two of them appended by
     * addFixedMenuItems): 7 >= 6, so position 0 is selected.
     */
    private void setupMenuAdapter(ArrayList<MainMenu> items) {
        if (menuItems == null || items == null) {
            return;
        }

        addFixedMenuItems(items);
        DataStore.getInstance().setMenuItems(items);

        menuAdapter = new MenuAdapter(HomeActivity.this);
        menuItems.clear();
        menuItems.addAll(items);
        menuAdapter.setClickListener(menuClickListener);
        menuAdapter.setItems(menuItems);
        hgv_menu.setAdapter(menuAdapter);
        // A shorter list would otherwise leave the selection past the end.
        if (selectedMenuIndex >= items.size()) {
            hgv_menu.setSelectedPosition(0);
        } else {
            hgv_menu.setSelectedPosition(selectedMenuIndex);
        }
        hgv_menu.requestFocus();

        loadNotifications();
        hideLoading();
    }

    /**
     * Puts the first entry with the given id at position 0 by swapping, not shifting, then appends
     * a favorite entry and an account entry. Example: [A, B, C] where C matches becomes [C, B, A],
     * then [C, B, A, favorite, account]. Each call appends again, so it must run once per fetched
     * list.
     */
    private void addFixedMenuItems(ArrayList<MainMenu> items) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId().equals("58a27cbc17dc1354be59b346")) {
                Collections.swap(items, i, 0);
                // Only the first match is moved.
                break;
            }
        }

        MainMenu menu = new MainMenu();
        // This id is the one that loadMenuHighlights and the debounce check to load favorites.
        menu.setInfo("", "favorite", "57577c3b17dc133c7188d658", "57577c3b17dc133c7188d658", "Yêu thích");
        items.add(menu);

        menu = new MainMenu();
        menu.setInfo("", "user_account", "", "", "Tài khoản");
        items.add(menu);
    }

    /**
     * Runs at most once per activity instance, and only when the intent carries DEEPLINK_INDEX (0
     * if the extra holds no int). After 400 ms it opens that menu position as if it had been
     * clicked, so the index must be valid for the menu loaded by then.
     */
    private void handleDeepLink() {
        if (deepLinkPending && getIntent() != null && getIntent().hasExtra("DEEPLINK_INDEX")) {
            deepLinkPending = false;
            // Resetting this makes the next loadHighlights skip cancelling pending requests.
            cacheWarmed = false;
            final int index = getIntent().getIntExtra("DEEPLINK_INDEX", 0);
            new CountDownTimer(400, 1000) {
                public void onTick(long millisUntilFinished) {
                }
                public void onFinish() {
                    onMenuItemSelected(index);
                }
            }.start();
        }
    }

    private void clearHighlightCache() {
        highlightCache.clear();
    }

    /**
     * Both outcomes end by calling handleDeepLink, so a deep link waits until the menu and
     * notifications have loaded. On failure the banner is hidden without loading anything further.
     */
    private void loadNotifications() {
        RenreTiaApplication.getApiHelper().getNotifications(new ResponseCallback<ArrayList<Notification>>() {
            @Override
            public void onFailure(int error) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tv_notification.setVisibility(View.INVISIBLE);
                            handleDeepLink();
                        }
                    });
                }
            }

            @Override
            public void onSuccess(final ArrayList<Notification> items) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (items != null && items.size() > 0) {
                                for (Notification item : items) {
                                    // Notifications with no tag list are skipped.
                                    if (item.getTags() == null) continue;
                                    // An empty tag list shows the message and stops scanning all
                                    // notifications.
                                    if (item.getTags() != null && item.getTags().size() <= 0) {
                                        tv_notification.setText(item.getMessage());
                                        tv_notification.setVisibility(View.VISIBLE);
                                        break;
                                    }

                                    // An empty tag shows the message but breaks only the inner
                                    // loop, so a later notification may replace the text. Example:
                                    // tags ["", "channel_plan_error"] show the message, and the
                                    // break stops before the second tag, so no plan error is
                                    // stored.
                                    for (String platform : item.getTags()) {
                                        if (platform.equals("")) {
                                            tv_notification.setText(item.getMessage());
                                            tv_notification.setVisibility(View.VISIBLE);
                                            break;
                                        }

                                        if (platform.equals("channel_plan_error")) {
                                            // Stores the message in DataStore and does not show it
                                            // in the banner.
                                            DataStore.getInstance().setChannelPlanError(item.getMessage());
                                        }
                                    }
                                }
                            } else {
                                // INVISIBLE, not GONE, so the banner keeps its space in the
                                // layout.
                                tv_notification.setVisibility(View.INVISIBLE);
                            }

                            handleDeepLink();
                        }
                    });
                }
            }
        });
    }

    private void openVodDetail(final String contentId, final String formatContent) {
        showLoading();
        // The arguments are saved in fields so vodRetryListener can repeat the same request.
        this.contentId = contentId;
        this.contentType = formatContent;
        RenreTiaApplication.getApiHelper().getVodDetail(contentId, new ResponseCallback<VodDetail>() {
            @Override
            public void onFailure(final int errorCode) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showErrorDialog(HomeActivity.this, errorCode, vodRetryListener);
                        }
                    });
                }
            }

            @Override
            public void onSuccess(final VodDetail vodItem) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            if (vodItem != null) {
                                // Image type 1 is used for format "standing_image" (any case) and
                                // 0 for any other format.
                                vodItem.setImageType(formatContent.equalsIgnoreCase("standing_image") ? 1 : 0);
                                // The detail goes to DataStore before navigation; Navigator.open
                                // gets no extra data.
                                DataStore.getInstance().setVodDetail(vodItem);
                                // TimeFormatter.isDanet chooses which detail destination opens.
                                if (TimeFormatter.isDanet(vodItem)){
                                    Navigator.open(HomeActivity.this, Navigator.Destination.VOD_DANET_DETAIL, null);
                                } else {
                                    Navigator.open(HomeActivity.this, Navigator.Destination.VOD_DETAIL, null);
                                }
                            } else {
                                showErrorDialog(HomeActivity.this, R.string.error_no_data, vodRetryListener);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Same fetch and DataStore step as openVodDetail, but it opens the player with the fetched
     * item and 0. Failures offer playRetryListener, which repeats this method.
     */
    private void openVodPlayer(final String contentId, final String formatContent) {
        showLoading();
        this.contentId = contentId;
        this.contentType = formatContent;
        RenreTiaApplication.getApiHelper().getVodDetail(contentId, new ResponseCallback<VodDetail>() {
            @Override
            public void onFailure(final int errorCode) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showErrorDialog(HomeActivity.this, errorCode, playRetryListener);
                        }
                    });
                }
            }

            @Override
            public void onSuccess(final VodDetail vodItem) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            if (vodItem != null) {
                                vodItem.setImageType(formatContent.equalsIgnoreCase("standing_image") ? 1 : 0);
                                DataStore.getInstance().setVodDetail(vodItem);
                                Navigator.openPlayer(HomeActivity.this, Navigator.Destination.VOD_PLAYER, vodItem, 0);
                            } else {
                                showErrorDialog(HomeActivity.this, R.string.error_no_data, playRetryListener);
                            }
                        }
                    });
                }
            }
        });
    }
    /**
     * Records the screen and source in the session and stores the index in DataStore. Entries of
     * type livetv or favorite ask for login when logged out. Otherwise two fixed ids open their
     * own screens and other entries go through openMenu. index must be a valid menuItems position.
     */
    private void onMenuItemSelected(int index) {
        AppSession appSession = ((RenreTiaApplication) getApplication()).getAppSession();
        appSession.setScreen("structure");
        appSession.setSource(menuItems.get(index).getName());

        DataStore.getInstance().setSelectedMenuIndex(index);
        if (!TimeFormatter.isLoggedIn(HomeActivity.this) && (menuItems.get(index).getType().equalsIgnoreCase("livetv") || menuItems.get(index).getType().equalsIgnoreCase("favorite"))) {
            DialogHelper.showDialog(HomeActivity.this, null,
                    getString(R.string.error_require_login),
                    getString(R.string.text_button_login),
                    getString(R.string.text_delete_cancel), loginDialogListener);
        } else {
            if (menuItems.get(index).getId().equals("57cfbbf317dc133c849ee7ce")) {
                // DataStore's menu list and menuItems were filled from the same list, so the same
                // index gives the same entry.
                Navigator.open(HomeActivity.this, Navigator.Destination.VOD_PREMIER_LEAGUE, (Parcelable) DataStore.getInstance().getMenuItems().get(index));
            }else if (menuItems.get(index).getId().equals("57f77cb817dc132abc5f73cf")){
                Navigator.open(HomeActivity.this, Navigator.Destination.VOD_DANET, (Parcelable) DataStore.getInstance().getMenuItems().get(index));
            }else{
                openMenu(index);
            }

            if (menuItems != null && menuItems.size() > 0) {
                Analytics.sendEvent(HomeActivity.this, "home", "menu", "touch",
                        menuItems.get(index).getName(), menuItems.get(index).getId());
            }
        }
    }


    /**
     * Opens the screen of the menu entry at index with the entry: live TV, the account's settings,
     * else the entry's VOD screen.
     */
    private void openMenu(int index) {
        MainMenu menu = menuItems.get(index);
        if (menu.getType().equalsIgnoreCase("livetv")) {
            Navigator.open(HomeActivity.this, Navigator.Destination.LIVE_TV, menu);
        } else if (menu.getType().equalsIgnoreCase("user_account")) {
            Navigator.open(HomeActivity.this, Navigator.Destination.SETTING, menu);
        } else {
            Navigator.open(HomeActivity.this, Navigator.Destination.VOD, menu);
        }
    }

    /**
     * Confirm clears the stored login state before opening the login screen.
     */
    DialogCallback loginDialogListener = new DialogCallback() {
        @Override
        public void onConfirm() {
            super.onConfirm();
            TimeFormatter.clearLoginState(HomeActivity.this);
            Navigator.open(HomeActivity.this, Navigator.Destination.LOGIN, null);
        }
    };

    /**
     * Confirm repeats openVodDetail with the saved contentId and contentType; cancel opens the
     * home destination.
     */
    DialogCallback vodRetryListener = new DialogCallback() {
        @Override
        public void onConfirm() {
            super.onConfirm();
            openVodDetail(contentId, contentType);
        }

        @Override
        public void onCancel() {
            super.onCancel();
            Navigator.open(HomeActivity.this, Navigator.Destination.HOME, null);
        }
    };

    DialogCallback playRetryListener = new DialogCallback() {
        @Override
        public void onConfirm() {
            super.onConfirm();
            openVodPlayer(contentId, contentType);
        }

        @Override
        public void onCancel() {
            super.onCancel();
            Navigator.open(HomeActivity.this, Navigator.Destination.HOME, null);
        }
    };

    /**
     * Focusing a highlight marks it as the last active row and records its id for
     * showHighlightList.
     */
    ItemFocusListener highlightFocusListener = new ItemFocusListener() {
        @Override
        public void onItemFocus(View itemView, boolean focused, int position) {
            if (focused) {
                hoverActive = false;

                if (highlights != null && highlights.size() > 0) {
                    selectedHighlightId = highlights.get(position).getId();
                }
            }
        }
    };


    /**
     * Uses the menu grid's current position as the analytics source. Logged-out users get a login
     * dialog for livetv items. VOD items open the player for two menu ids and the detail screen
     * for all others. Any other item opens live TV on its first channel id, or shows an info
     * dialog when there is none.
     */
    ItemClickListener highlightClickListener = new ItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            HighlightItem item = highlights.get(position);
            Analytics.sendEvent(HomeActivity.this, null, "highlight", "click", item.getId(), null);

            AppSession appSession = ((RenreTiaApplication)getApplication()).getAppSession();
            appSession.setScreen("structure");
            appSession.setSource(menuItems.get(hgv_menu.getSelectedPosition()).getName());

            if (!TimeFormatter.isLoggedIn(HomeActivity.this) && item.getType().equalsIgnoreCase("livetv")) {
                DialogHelper.showDialog(HomeActivity.this, null,
                        getString(R.string.error_require_login),
                        getString(R.string.text_button_login),
                        getString(R.string.text_delete_cancel), loginDialogListener);
            } else {
                // The adapter's time text appears in the no-channel dialog and decides which
                // extras are passed.
                String timeChannel = highlightAdapter.getTimeText(position);
                if (item.getType().equals("vod")) {
                    if (selectedMenuId.equals("57cfbbf317dc133c849ee7ce") || selectedMenuId.equals("55c42f5a17dc1344d3012ff9")) {
                        openVodPlayer(item.getContentId(), item.getFormat());

                        Analytics.sendEvent(HomeActivity.this, "home", "vod", "play",
                                item.getTitle(), item.getId());
                    } else {
                        openVodDetail(item.getContentId(), item.getFormat());

                        Analytics.sendEvent(HomeActivity.this, "home", "highlight_vod", "touch",
                                item.getTitle(), item.getId());
                    }

                } else {
                    // A non-vod item must return a non-null channel list, because size() is called
                    // on it directly.
                    ArrayList<String> broadcastIds = item.getChannelIds();

                    if (broadcastIds.size() > 0) {
                        String broadCastId = broadcastIds.get(0);
                        if (broadCastId.equals("")) {
                            DialogHelper.showDialog(HomeActivity.this,getResources().getString(R.string.error_no_channel_id_to_play_1) + " " + timeChannel,
                                    getResources().getString(R.string.error_no_channel_id_to_play_3),
                                    getResources().getString(R.string.text_back), null);
                        } else {
                            if (item.getChannelNames() != null && item.getChannelNames().size() > 0) {
                                Analytics.sendEvent(HomeActivity.this, "home", "livetv", "play",
                                        item.getChannelNames().get(0), broadCastId);
                            }
                            // Texts that contain the now or aired label open the channel with no
                            // start time.
                            if (timeChannel.contains(getResources().getString(R.string.lbl_now))) {
                                Intent intent = new Intent(HomeActivity.this, LiveTVActivity.class);
                                intent.putExtra("CHANNEL_ID", broadcastIds.get(0));
                                intent.putExtra("HIGHLIGHT_CHANNEL_ID", item.getId());
                                startActivity(intent);
                            } else if (timeChannel.contains(getResources().getString(R.string.lbl_aired))) {
                                Intent intent = new Intent(HomeActivity.this, LiveTVActivity.class);
                                intent.putExtra("CHANNEL_ID", broadcastIds.get(0));
                                intent.putExtra("HIGHLIGHT_CHANNEL_ID", item.getId());
                                startActivity(intent);

                            } else {
                                Intent intent = new Intent(HomeActivity.this, LiveTVActivity.class);
                                intent.putExtra("CHANNEL_ID", broadcastIds.get(0));
                                intent.putExtra("HIGHLIGHT_CHANNEL_ID", item.getId());
                                // Any other time text is passed on as TIME_CHANNEL_PLAY.
                                intent.putExtra("TIME_CHANNEL_PLAY", timeChannel);
                                startActivity(intent);
                            }
                        }
                    } else {
                        DialogHelper.showDialog(HomeActivity.this,getResources().getString(R.string.error_no_channel_id_to_play_1) + " " + timeChannel,
                                getResources().getString(R.string.error_no_channel_id_to_play_3),
                                getResources().getString(R.string.text_back), null);
                    }
                }
            }
        }
    };

    ItemClickListener menuClickListener = new ItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            onMenuItemSelected(position);
        }
    };

    /**
     * Returns the first highlight whose id equals selectedHighlightId, ignoring case, or -1 if
     * none does.
     */
    private int findSelectedHighlightIndex() {
        for (int i = 0; i < highlights.size(); i++) {
            if (selectedHighlightId.equalsIgnoreCase(highlights.get(i).getId())) return i;
        }
        return -1;
    }

    String contentId;
    String contentType;

    /**
     * Wraps focus around the ends of both rows. Right on the last menu entry selects 0; left on
     * entry 0 selects the last one, but only with more than one entry. The highlight row works the
     * same way. Example: 6 entries, focused at 5, right goes to 0. Other keys go to
     * super.onKeyDown.
     */
    private boolean handleEdgeNavigation(int keyCode, KeyEvent event) {
        boolean isHandle = true;

        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            // The menu row is checked before the highlight row; getFocusedChild tells which row
            // has focus.
            if ((hgv_menu != null && hgv_menu.getFocusedChild() != null) && (menuItems.size() > 0 && hgv_menu.getSelectedPosition() == menuItems.size() - 1)) {
                hgv_menu.setSelectedPositionSmooth(0);
                hgv_menu.requestFocus();
                return isHandle;
            } else if ((hgv_highlight != null && hgv_highlight.getFocusedChild() != null) && (highlights.size() > 0 && hgv_highlight.getSelectedPosition() == highlights.size() - 1)) {
                hgv_highlight.setSelectedPositionSmooth(0);
                hgv_highlight.requestFocus();
                return isHandle;
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            if ((hgv_menu != null && hgv_menu.getFocusedChild() != null) && menuItems.size() > 1 && (hgv_menu.getSelectedPosition() == 0)) {
                hgv_menu.setSelectedPositionSmooth(menuItems.size() - 1);
                hgv_menu.requestFocus();
                return isHandle;
            } else if ((hgv_highlight != null && hgv_highlight.getFocusedChild() != null) && highlights.size() > 1 && (hgv_highlight.getSelectedPosition() == 0)) {
                hgv_highlight.setSelectedPositionSmooth(highlights.size() - 1);
                hgv_highlight.requestFocus();
                return isHandle;

            }
        }
        isHandle = super.onKeyDown(keyCode, event);
        return isHandle;

    }

    private void showLoadError(int errorId) {
        // Confirm always retries with loadPublicMenu, whichever menu failed; cancel opens the
        // launcher destination.
        DialogHelper.showDialog(HomeActivity.this,null,getString(errorId),null,null,new DialogCallback(){
            @Override
            public void onConfirm() {
                super.onConfirm();
                loadPublicMenu();
            }

            @Override
            public void onCancel() {
                super.onCancel();
                Navigator.open(HomeActivity.this, Navigator.Destination.LAUNCHER, null);
            }
        });
    }

    private void showLoginRequired() {
        DialogHelper.showDialog(HomeActivity.this,null,getString(R.string.error_require_login),
                getString(R.string.text_button_login),
                getString(R.string.text_delete_cancel),loginDialogListener);
    }

    /////////////////////////////////TIME//////////////////////////////////////////////////////////
    private void startClock() {
        // Cancelling any earlier Timer means repeated calls leave exactly one clock running.
        if(timer!=null){
            timer.cancel();
            timer=null;
        }
        timer = new Timer();
        // The task first runs 1 s after scheduling and then every 1 s, on the Timer's own thread.
        // Only the text update is moved to the UI thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                final Calendar calendar = Calendar.getInstance();
                final String day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
                // Calendar.MONTH counts from 0, so 1 is added.
                final String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
                final String dayName = String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));

                //////////////////////////////Chạy với Main Thread////////////////////////
                HomeActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String dayTmp = "";
                        // Sunday (1) gets its own label; any other day uses the prefix plus its
                        // number. Example: Wednesday, 5 March gives dayName 4, day 5 and month 3.
                        if (dayName.equals("1")) {
                            dayTmp = "Chủ nhật";
                        } else {
                            dayTmp = "Thứ " + dayName;
                        }
                        dayTmp += ", ngày " + day + " tháng " + month;
                        tv_date.setText(dayTmp);

                    }
                });
            }
        }, 1000, 1000);
    }

    ////////////////////////////////////BACK////////////////////////////////////////////////////////////
    @Override
    public void onBackPressed() {
        // If this is our second try to exit the application...
        if (backPressedOnce) // ...exit the application.
            System.exit(0);
        else{
            // A second back press within the window calls System.exit(0), which ends the whole
            // process.
            backPressedOnce = true;
            // If this is our first attempt to display a message...
            Toast.makeText(HomeActivity.this, "Nhấn back 2 lần để thoát ứng dụng",Toast.LENGTH_SHORT).show();

            // A 2000 ms window; when it ends, the next back press again shows the prompt.
            new CountDownTimer(2000, 1000) {
                // This is when the timer ends.
                public void onFinish() {
                    backPressedOnce = false;
                }

                @Override
                public void onTick(long millisUntilFinished) {
                }
            }.start();
        }
    } //onBackPressed

    /////////////////////////////Retry Connect//////////////////////////////////////
    Handler handler;
    /**
     * Created once and reused, so onStop and startConnectionCheck can remove it from the handler.
     */
    Runnable retryRunnable;

    // Retry
    int connectionRetryCount = 1;

    /**
     * Resets the attempt count, shows the spinner and runs the check at once; any queued run is
     * removed first so only one chain runs. Example while offline: runs with counts 1 to 14 each
     * post again 3 s later, and the run that sees 15 reloads anyway, about 42 s after the first.
     */
    private void startConnectionCheck() {
        connectionRetryCount = 1;
        showProgress(pb_item_connect_internet, true);

        if (handler == null) {
            handler = new Handler();
        }

        if (retryRunnable == null) {
            retryRunnable = new Runnable() {
                @Override
                public void run() {
                    // After 15 runs the menu load is tried even without a network.
                    if (connectionRetryCount >= 15) {
                        reloadMenu();
                        connectionRetryCount = 1;
                        handler.removeCallbacks(retryRunnable);
                    } else {
                        if (isNetworkConnected()) {
                            // Runs only when a network is seen, before the menu is reloaded.
                            NetworkUtils.refreshNetworkState(getApplicationContext());
                            reloadMenu();
                            connectionRetryCount = 1;
                            handler.removeCallbacks(retryRunnable);
                        } else {
                            connectionRetryCount++;
                            handler.postDelayed(retryRunnable,3000);
                        }
                    }
                }
            };
        }

        handler.removeCallbacks(retryRunnable);
        handler.post(retryRunnable);
    }

    private void reloadMenu() {
        // Uses the public menu until one has loaded, then the account menu.
        if (!menuLoaded) {
            loadPublicMenu();
        } else {
            loadAccountMenu();
        }
        // The spinner is hidden as soon as the request starts, not when it finishes.
        showProgress(pb_item_connect_internet, false);
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // offline here.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
