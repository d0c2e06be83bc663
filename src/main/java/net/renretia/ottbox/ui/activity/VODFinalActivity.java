/*
 * Shows one main-menu section of the VOD catalogue on a TV screen: a row of category tabs, a strip
 * of up to three highlighted titles and a paged grid of the other titles, all driven by
 * remote-control focus and keys. The MainMenu from the intent is read on create, its categories
 * are fetched, and the first category's items are split between highlightItems and listItems.
 * Further grid pages are fetched as the selection nears the grid's end. isStandingLayout, taken
 * from the first category, sets 5 or 4 grid columns, and the same counts recur in key and focus
 * handling. Choosing a title fetches its detail, stores it in DataStore and opens a detail screen
 * or the player.
 */
package net.renretia.ottbox.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.support.v17.leanback.widget.OnChildViewHolderSelectedListener;
import android.support.v17.leanback.widget.VerticalGridView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import common.Analytics;
import common.AppSession;
import common.BaseActivity;
import common.Constants;
import common.DataStore;
import common.DialogCallback;
import common.DialogHelper;
import common.ImageLoader;
import common.ItemClickListener;
import common.ItemFocusListener;
import common.LoginEvent;
import common.MainMenu;
import common.MenuCategory;
import common.MovieItem;
import common.Navigator;
import common.ResponseCallback;
import common.TimeFormatter;
import common.VodDetail;

import net.renretia.ottbox.ui.activity.RenreTiaApplication;
import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.adapter.VODHighlightAdapter;
import net.renretia.ottbox.ui.adapter.VODItemAdapter;
import net.renretia.ottbox.ui.adapter.VODItemHorizontalAdapter;
import net.renretia.ottbox.ui.adapter.VODMenuAdapter;
import net.renretia.ottbox.ui.view.ContentTextView;
import net.renretia.ottbox.ui.view.ExtendedFunctionDialogVOD;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class VODFinalActivity extends BaseActivity {

    ExtendedFunctionDialogVOD functionDialog;
    @BindView(R.id.iv_background)
    SimpleDraweeView iv_background;
    MainMenu mainMenuItem;
    ArrayList<MenuCategory> menuItems;
    ArrayList<MovieItem> highlightItems;
    ArrayList<MovieItem> listItems;
    VODHighlightAdapter highlightAdapter;
    VODItemAdapter itemAdapter;
    VODItemHorizontalAdapter itemHorizontalAdapter;
    @BindView(R.id.pb_highlight)
    ProgressBar pb_highlight;
    @BindView(R.id.pb_item_data)
    ProgressBar pb_item_data;
    @BindView(R.id.rl_highlight_container)
    RelativeLayout rl_highlight_container;
    @BindView(R.id.rl_item_container)
    RelativeLayout rl_item_container;

    @BindView(R.id.hgv_menu)
    HorizontalGridView hgv_menu;

    @BindView(R.id.hgv_highlight)
    HorizontalGridView hgv_highlight;
    @BindView(R.id.hgv_item_data)
    VerticalGridView hgv_item_data;
    @BindView(R.id.tv_cat_name)
    TextView tv_cat_name;
    @BindView(R.id.tv_error_highlight)
    ContentTextView tv_error_highlight;
    @BindView(R.id.tv_error_item_data)
    ContentTextView tv_error_item_data;
    @BindView(R.id.tv_title_group)
    TextView tv_title_group;

    @BindView(R.id.ib_search)
    ImageButton ib_search;
    /**
     * Pending delay before a focused tab becomes the selected category; it is replaced on each new
     * tab focus, so only the tab where focus stops gets loaded.
     */
    private CountDownTimer focusTimer;
    VODMenuAdapter menuAdapter;

    /**
     * VOD id of the latest openDetail or playVod request, reused by detailRetryCallback when the
     * user retries.
     */
    String currentMenuId;
    /**
     * Paging state for the grid: currentPage is the last page loaded (the category's embedded
     * items count as page 1) and maxPage is the server's page count. loadMoreItems asks for
     * currentPage + 1 while currentPage <= maxPage, and clearLists resets both to 1.
     */
    int currentPage = 1;
    int selectedMenuIndex = 0;
    int maxPage = 1;
    /**
     * True while a page request is in flight, so repeated selection events near the grid's end do
     * not start a second request.
     */
    boolean loadingMore = false;
    /**
     * True selects the 5-column VODItemAdapter grid, false the 4-column VODItemHorizontalAdapter
     * grid; set by detectLayoutType.
     */
    boolean isStandingLayout = false;
    boolean shouldRefresh = true;
    boolean highlightRequested = false;
    /**
     * Set by onKeyDown for DPAD_DOWN and DPAD_UP and cleared at the start of every key press, so
     * itemFocusListener reacts only to focus moves from the latest key.
     */
    boolean scrolledDown = false;
    boolean scrolledUp = false;
    private int scrollPosition;
    /**
     * Id of the focused highlight card or grid item, or empty when none has focus; playSelected
     * and vodDialogListener read it.
     */
    String selectedId = "";
    /**
     * Tells detailRetryCallback whether the failed request came from playVod (true) or openDetail
     * (false).
     */
    boolean retryPlay = false;
    /**
     * Bumped by clearLists; loadMoreItems captures it before its request and drops the response if
     * it has changed, so a page from a previous category is never appended to the current one.
     */
    int listGeneration = 0;
    public VODFinalActivity() {
        screenName = "vod_detail";

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod_testing);
        // Views must be bound before readMainMenuIntent, because setupAdapters and the later
        // callbacks use the bound grids and text views.
        ButterKnife.bind(this);
        ImageLoader.load(iv_background, R.drawable.background_vod_temp);
        readMainMenuIntent();
    }

    /**
     * Function to start new Activity with data from Vod detail
     *
     * @param vodId
     */
    private void openDetail(final String vodId) {
        showLoading();
        // currentMenuId and retryPlay are set before the request so that detailRetryCallback
        // repeats this same openDetail call.
        currentMenuId = vodId;
        retryPlay = false;
        RenreTiaApplication.getApiHelper().getVodDetail(vodId, new ResponseCallback<VodDetail>() {
            @Override
            public void onError(final int errorCode) {
                // Callbacks may arrive after the activity has gone; isActivityAlive drops them,
                // and all UI work is posted with runOnUiThread. The other request methods follow
                // the same pattern.
                if (!isActivityAlive()) return;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        showErrorDialog(VODFinalActivity.this, errorCode, detailRetryCallback);
                    }
                });
            }

            @Override
            public void onSuccess(final VodDetail detail) {
                if (!isActivityAlive()) return;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        if (detail != null) {
                            TimeFormatter.log("START ACTIVITY");
                            // The detail is handed over through DataStore, since Navigator.open
                            // gets null as its extra; the image type records the current layout, 1
                            // for standing and 0 otherwise.
                            detail.setImageType(isStandingLayout ? 1 : 0);
                            DataStore.getInstance().setVodDetail(detail);
                            TimeFormatter.log("SET DATA START ACTIVITY");
                            AppSession appSession = ((RenreTiaApplication)getApplication()).getAppSession();
                            appSession.setSourceType("structure");
                            if (mainMenuItem != null && menuAdapter != null) {
                                // Source path is the main menu name, a slash, then the selected
                                // tab title, e.g. a menu named Movies with tab Action gives
                                // Movies/Action.
                                appSession.setSourcePath(mainMenuItem.getName() + "/" + menuAdapter.getSelectedTitle());
                            }

                            // The destination screen is chosen by TimeFormatter.isDanet on the
                            // returned detail.
                            if (TimeFormatter.isDanet(detail)) {
                                Navigator.open(VODFinalActivity.this, Navigator.Destination.VOD_DANET_DETAIL, null);
                            } else {
                                Navigator.open(VODFinalActivity.this, Navigator.Destination.VOD_DETAIL, null);
                            }
                        } else {
                            // A successful call with no detail is treated like a failure and
                            // offers the same retry dialog.
                            showErrorDialog(VODFinalActivity.this, R.string.error_no_data, detailRetryCallback);
                        }
                    }
                });
            }
        });
    }

    // Load vod detail to player with data from detail
    private void playVod(String id) {
        showLoading();
        // Same request as openDetail, but retryPlay is true so a retry comes back here, and
        // success opens the player instead of a detail screen.
        currentMenuId = id;
        retryPlay = true;
        RenreTiaApplication.getApiHelper().getVodDetail(id, new ResponseCallback<VodDetail>() {
            @Override
            public void onError(final int errorCode) {
                if (!isActivityAlive()) return;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        showErrorDialog(VODFinalActivity.this, errorCode, detailRetryCallback);
                    }
                });
            }

            @Override
            public void onSuccess(final VodDetail detail) {
                if (!isActivityAlive()) return;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        if (detail != null) {
                            detail.setImageType(isStandingLayout ? 1 : 0);
                            DataStore.getInstance().setVodDetail(detail);
                            Navigator.openPlayer(VODFinalActivity.this, Navigator.Destination.VOD_PLAYER, detail, 0);
                        } else {
                            showErrorDialog(VODFinalActivity.this, R.string.error_no_data, detailRetryCallback);
                        }
                    }
                });
            }
        });

    }

    private void reportVodAction(String type, String id) {
        // Sends the id through the API's addFavorite call; on failure the retry goes through
        // vodDialogListener, which resends whatever selectedId holds when the user confirms.
        showLoading();
        RenreTiaApplication.getApiHelper().addFavorite(type, id, new ResponseCallback<JSONObject>() {
            @Override
            public void onError(final int errorCode) {
                if (!isActivityAlive()) return;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        showErrorDialog(VODFinalActivity.this, errorCode, vodDialogListener);
                    }
                });
            }

            @Override
            public void onSuccess(final JSONObject response) {
                if (!isActivityAlive()) return;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        if (response != null) {
                            String message = response.optString("msg");
                            String statusCode = response.optString("status");
                            // Status "1" counts as success and shows nothing; any other status
                            // shows the server's msg text in a one-button dialog.
                            if (statusCode.equalsIgnoreCase("1")) {
                            } else {
                                DialogHelper.showDialog(VODFinalActivity.this, null, message, getString(R.string.text_exists), null);
                            }
                        } else {
                            showErrorDialog(VODFinalActivity.this, R.string.error_connect_server, vodDialogListener);
                        }
                    }
                });
            }
        });
    }

    private void onMenuLoaded(ArrayList<MenuCategory> menuCategories) {

        // Acts only after setupAdapters has created menuAdapter and only for a non-empty category
        // list.
        if (menuAdapter != null && menuCategories != null && menuCategories.size() > 0) {
            menuItems.clear();
            menuItems.addAll(menuCategories);
            if (menuItems != null && menuItems.size() > 0) {
                Analytics.sendEvent(VODFinalActivity.this, "vod", "menu_top", "touch", menuItems.get(0).getName(), menuItems.get(0).getId());
            }
            // detectLayoutType must run before refreshItemData, because that method picks the grid
            // adapter and column count from isStandingLayout.
            detectLayoutType();
            menuAdapter.setItems(menuItems);
            menuAdapter.setSelectedPosition(0);
            // The lists were created empty in setupAdapters, so the first category can be loaded
            // without calling clearLists.
            loadHighlightAndItems(0);
            refreshHighlight();
            refreshItemData();
            // Position 1 is the middle of the three highlight cards when all three are filled, and
            // initial focus goes to the highlight row.
            hgv_highlight.setSelectedPosition(1);
            hgv_highlight.requestFocus();
            hideLoading();
        }
    }

    /**
     * Load data for highlight and vod list
     *
     * @param index
     */
    private void loadHighlightAndItems(int index) {
        // Appends to highlightItems and listItems without clearing them, so callers after the
        // first load must call clearLists first. The grid's first page comes from the category's
        // embedded items; later pages come from loadMoreItems.
        selectedMenuIndex = index;
        ArrayList<MovieItem> menuItemDatas = menuItems.get(selectedMenuIndex).getItems();
        if (menuItemDatas != null && menuItemDatas.size() > 0) {
            // One counter for both passes: at most 3 highlight items in total
            int i = 1;
            for (MovieItem infoData : menuItemDatas) {
                if (i > 3) break;
                if (infoData.isHighlight()) {
                    highlightItems.add(infoData);
                    i++;
                }
            }
            // Second pass fills any free highlight slots with unflagged items in order and sends
            // the rest to the grid; flagged items past the first three go to neither list.
            // Example: H1, N1, H2, N2, N3 gives highlights H1, H2, N1 and grid N2, N3.
            for (MovieItem infoData : menuItemDatas) {
                if (i <= 3) {
                    if (!infoData.isHighlight()) {
                        highlightItems.add(infoData);
                        i++;
                    }
                } else {
                    if (!infoData.isHighlight()) {
                        listItems.add(infoData);
                    }
                }
            }
        } else {
            // A category with no embedded items shows the no-data text in both the highlight and
            // grid areas.
            showErrorText(tv_error_highlight, getString(R.string.error_no_data), true);
            showErrorText(tv_error_item_data, getString(R.string.error_no_data), true);
        }
    }

    private void onMenuSelected(int index) {
        if (menuItems != null && menuItems.size() > 0) {
            Analytics.sendEvent(VODFinalActivity.this, "vod", "menu_top", "touch", menuItems.get(index).getName(), menuItems.get(index).getId());
        }
        // Clearing first bumps listGeneration, so a page request still running for the previous
        // tab is discarded when it returns.
        clearLists();
        loadHighlightAndItems(index);
        refreshHighlight();
        refreshItemData();
    }

    private void onRowScrolled(int position) {
        // Example: after page 1 with maxPage 1, page 2 is requested; once it returns, currentPage
        // is 2 and maxPage takes MovieItem.totalPages, so a total of 1 stops further requests.
        if (!loadingMore && currentPage <= maxPage) {
            loadMoreItems();
        }
    }


    DialogCallback loginDialogListener = new DialogCallback() {
        @Override
        public void onConfirm() {
            super.onConfirm();
            // Login state is cleared before the login screen opens.
            TimeFormatter.clearLoginState(VODFinalActivity.this);
            Navigator.open(VODFinalActivity.this, Navigator.Destination.LOGIN, null);
        }
    };

    private void showLoginRequired() {
        DialogHelper.showDialog(VODFinalActivity.this, null, getString(R.string.error_require_login), getString(R.string.text_button_login), getString(R.string.text_delete_cancel), loginDialogListener);
    }

    DialogCallback vodDialogListener = new DialogCallback() {
        @Override
        public void onConfirm() {
            super.onConfirm();
            // Confirm resends the report for the current selectedId; cancel leaves for the home
            // screen.
            reportVodAction("vod", selectedId);
        }

        @Override
        public void onCancel() {
            super.onCancel();
            Navigator.open(VODFinalActivity.this, Navigator.Destination.HOME, null);
        }
    };

    /**
     * Function for init and handle data for adapter
     */
    ItemClickListener itemClickListener = new ItemClickListener() {
        @Override
        public void onItemClick(View view, int index) {
            if (listItems != null && listItems.size() > 0) {
                Log.e("Movie",listItems.get(index).getId() + "__" + listItems.get(index).getTitle());
                // Items whose category is "the-thao" go straight to the player through playVod;
                // all others open the detail screen through openDetail. index is the adapter
                // position and indexes listItems directly.
                if (listItems.get(index).getCategory().equals("the-thao")) {
                    Analytics.sendEvent(VODFinalActivity.this, "vod", "item", "play", listItems.get(index).getTitle(), listItems.get(index).getId());
                    playVod(listItems.get(index).getId());
                } else {
                    Analytics.sendEvent(VODFinalActivity.this, "vod", "item", "touch", listItems.get(index).getTitle(), listItems.get(index).getId());
                    openDetail(listItems.get(index).getId());
                }
            }
        }
    };

    private void playSelected() {
        // A report is sent only when focus is inside the highlight row or the item grid and a
        // title id is recorded; every other case shows the no-movie-selected dialog.
        if ((hgv_highlight != null && hgv_highlight.getFocusedChild() != null) ||
                (hgv_item_data != null && hgv_item_data.getFocusedChild() != null)) {
            if (!selectedId.equals("")) {
                reportVodAction("vod", selectedId);
            } else {
                DialogHelper.showDialog(VODFinalActivity.this, null, getString(R.string.text_no_movie_select), getString(R.string.text_exists), null);
            }
        } else {
            DialogHelper.showDialog(VODFinalActivity.this, null, getString(R.string.text_no_movie_select), getString(R.string.text_exists), null);
        }
    }

    ItemClickListener highlightClickListener = new ItemClickListener() {
        @Override
        public void onItemClick(View view, int index) {
            if (highlightItems != null && highlightItems.size() > 0) {
                // Same category split as the grid listener, applied to the highlight cards.
                if (highlightItems.get(index).getCategory().equals("the-thao")) {
                    Analytics.sendEvent(VODFinalActivity.this, "vod", "highlight", "play", highlightItems.get(index).getTitle(), highlightItems.get(index).getId());
                    playVod(highlightItems.get(index).getId());
                } else {
                    Analytics.sendEvent(VODFinalActivity.this, "vod", "highlight", "touch", highlightItems.get(index).getTitle(), highlightItems.get(index).getId());
                    openDetail(highlightItems.get(index).getId());
                }
            }
        }
    };

    ItemFocusListener itemFocusListener = new ItemFocusListener() {
        @Override
        public void onItemFocus(View view, boolean hasFocus, int position) {
            if (hasFocus) {
                // Row thresholds follow the column counts: with 5 columns positions 5 and up lie
                // in the second row or later, with 4 columns positions 4 and up. Moving down into
                // such a row collapses the highlight area.
                selectedId = listItems.get(position).getId();
                if (scrolledDown) {
                    if (isStandingLayout) {
                        if (position >= 5) {
                            hideSideContainer();
                        }
                    } else {
                        if (position >= 4) {
                            hideSideContainer();
                        }
                    }
                }
            } else {
                // When a first-row item (0 to 4, or 0 to 3) loses focus after DPAD_UP, the
                // highlight area is shown again.
                selectedId = "";
                if (scrolledUp) {
                    if (isStandingLayout) {
                        if (position >= 0 && position <= 4) {
                            showHighlightContainer();
                        }
                    } else {
                        if (position >= 0 && position <= 3) {
                            showHighlightContainer();
                        }
                    }
                }
            }
        }
    };

    ItemFocusListener highlightFocusListener = new ItemFocusListener() {
        @Override
        public void onItemFocus(View view, boolean hasFocus, int position) {
            if (hasFocus) {
                // Positions index highlightItems, the list backing the current highlight adapter.
                selectedId = highlightItems.get(position).getId();
            } else {
                selectedId = "";
            }
        }
    };

    private void readMainMenuIntent() {
        if (getIntent() != null) {
            // The MainMenu parcelable under the "MAIN_MENU" extra is required; without it only an
            // error dialog appears, whose confirm goes home.
            mainMenuItem = getIntent().getParcelableExtra("MAIN_MENU");
            if (mainMenuItem != null) {
                // setupAdapters must run before loadMenu, since onMenuLoaded does nothing while
                // menuAdapter is null.
                setupAdapters();
                loadMenu();
            } else {
                DialogHelper.showDialog(VODFinalActivity.this, null, getString(R.string.error_server), getString(R.string.text_home), new DialogCallback() {
                    @Override
                    public void onConfirm() {
                        Navigator.open(VODFinalActivity.this, Navigator.Destination.HOME, null);
                    }
                });
            }
        } else {
            DialogHelper.showDialog(VODFinalActivity.this, null, getString(R.string.error_server), getString(R.string.text_home), new DialogCallback() {
                @Override
                public void onConfirm() {
                    Navigator.open(VODFinalActivity.this, Navigator.Destination.HOME, null);
                }
            });
        }
    }

    private void setupAdapters() {
        initScreen(this);
        tv_cat_name.setText(mainMenuItem.getName());
        // The three lists are created once here and then cleared and refilled in place. The
        // highlight adapter set here starts empty and is replaced in refreshHighlight; the item
        // grid gets its adapter only in refreshItemData, once the layout is known.
        menuItems = new ArrayList<>();
        highlightItems = new ArrayList<>();
        listItems = new ArrayList<>();
        menuAdapter = new VODMenuAdapter(this);
        hgv_menu.setAdapter(menuAdapter);
        hgv_menu.setGravity(Gravity.CENTER);
        hgv_menu.setNumRows(1);
        highlightAdapter = new VODHighlightAdapter(this);
        hgv_highlight.setAdapter(highlightAdapter);
        hgv_highlight.setGravity(Gravity.CENTER);
        hgv_highlight.setNumRows(1);
        setupListeners();
    }

    private void setupListeners() {
        menuAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                onMenuSelected(position);
            }
        });
        menuAdapter.setFocusListener(new ItemFocusListener() {
            @Override
            public void onItemFocus(View view, boolean hasFocus, final int position) {
                if (hasFocus) {
                    // Focus on the tab that is already selected does not start a reload.
                    if (menuAdapter.getSelectedPosition() != position) {
                        if (focusTimer != null) {
                            // Cancelling the pending timer means passing quickly over several tabs
                            // loads only the tab where focus stops.
                            focusTimer.cancel();
                            focusTimer = null;
                        }
                        // Switch menu only after focus rests on it briefly
                        focusTimer = new CountDownTimer(500l, 1000) {
                            public void onTick(long millisUntilFinished) {
                            }

                            // Fires once, 500 ms after the tab gained focus; the 1000 ms tick
                            // interval is longer than the whole countdown.
                            public void onFinish() {
                                onMenuSelected(position);
                            }

                        }.start();
                    } else {
                        shouldRefresh = false;
                    }
                }
            }
        });
        hgv_item_data.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                // Standing grid: paging starts once the selection reaches the last 8 positions (3
                // + 5). Example: with 40 items, position 32 or later loads the next page. maxPage
                // 1 means no extra page is known yet, so any selection triggers a request.
                scrollPosition = position;
                if (isStandingLayout) {
                    if (maxPage == 1 || position >= listItems.size() - 3 - 5) {
                        onRowScrolled(position);
                    }
                } else {
                    // Small-image grid with 4 columns: with 40 items, position 33 or later (40 - 3
                    // - 4) triggers paging.
                    if (maxPage == 1 || position >= listItems.size() - 3 - 4) {
                        onItemScrolled(position);
                    }
                }
            }
        });

        ib_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The search icon switches between its orange and white drawables as focus enters
                // and leaves.
                if (hasFocus) {
                    ib_search.setImageResource(R.drawable.ic_search_orangle_36dp);
                } else {
                    ib_search.setImageResource(R.drawable.ic_search_white_36dp);
                }
            }
        });
        ib_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.sendEvent(VODFinalActivity.this, "home", "components", "touch", "search", "search");
                Intent intent = new Intent(VODFinalActivity.this, SeachActivity.class);
                startActivity(intent);
            }
        });
    }

    private void loadMenu() {
        showLoading();
        // Touch stays disabled while the request runs and is re-enabled in both callbacks.
        setTouchEnabled(false);
        RenreTiaApplication.getApiHelper().getMenuCategories(mainMenuItem.getId(), new ResponseCallback<ArrayList<MenuCategory>>() {
            @Override
            public void onError(final int errorCode) {
                if (!isActivityAlive()) return;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        showErrorDialog(VODFinalActivity.this, errorCode, menuNoDataListener);
                        setTouchEnabled(true);
                    }
                });
            }

            @Override
            public void onSuccess(final ArrayList<MenuCategory> menuData) {
                if (!isActivityAlive()) return;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (menuData != null && menuData.size() > 0) {
                            onMenuLoaded(menuData);
                        } else {
                            hideLoading();
                            // An empty category list is handled like a request error.
                            showErrorDialog(VODFinalActivity.this, R.string.error_no_data, menuNoDataListener);
                        }
                        setTouchEnabled(true);
                    }
                });
            }
        });
    }

    private void refreshHighlight() {
        if (highlightAdapter != null && highlightItems != null && highlightItems.size() > 0) {
            // A new adapter is built for each category, so the click and focus listeners are
            // attached again every time.
            highlightAdapter = new VODHighlightAdapter(this, highlightItems);
            highlightAdapter.setOnItemClickListener(highlightClickListener);
            highlightAdapter.setOnItemFocusListener(highlightFocusListener);
            hgv_highlight.setAdapter(highlightAdapter);
            // If hideSideContainer collapsed the area, showHighlightContainer also restores the
            // grid's top margin and the group title.
            if (rl_highlight_container.getVisibility() == View.GONE) {
                showHighlightContainer();
            }
        } else {
            // With no highlight items the area is hidden entirely.
            rl_highlight_container.setVisibility(View.GONE);
        }
    }

    private void refreshItemData() {
        if (listItems != null && listItems.size() > 0) {
            // The 5 and 4 columns here must match the 5 and 4 used in onKeyDown, itemFocusListener
            // and the paging thresholds in setupListeners.
            if (isStandingLayout) {
                itemAdapter = new VODItemAdapter(this, listItems);
                itemAdapter.setOnItemClickListener(itemClickListener);
                itemAdapter.setOnItemFocusListener(itemFocusListener);
                hgv_item_data.setAdapter(itemAdapter);
                hgv_item_data.setNumColumns(5);
            } else {
                itemHorizontalAdapter = new VODItemHorizontalAdapter(this, listItems);
                itemHorizontalAdapter.setItemClickListener(itemClickListener);
                itemHorizontalAdapter.setFocusListener(itemFocusListener);
                hgv_item_data.setAdapter(itemHorizontalAdapter);
                hgv_item_data.setNumColumns(4);
            }
            rl_item_container.setVisibility(View.VISIBLE);
            tv_title_group.setVisibility(View.VISIBLE);
        } else {
            rl_item_container.setVisibility(View.GONE);
            tv_title_group.setVisibility(View.GONE);
        }

    }

    private void clearLists() {
        // Resets paging to page 1 and empties both lists and their adapters; highlightAdapter must
        // exist, which setupAdapters ensures. Only the grid adapter of the current layout is
        // emptied.
        listGeneration++;
        currentPage = 1;
        maxPage = 1;
        highlightItems.clear();
        highlightAdapter.setItems((ArrayList<MovieItem>) null);
        showErrorText(tv_error_highlight, "", false);
        listItems.clear();
        if (isStandingLayout) {
            if (itemAdapter != null) {
                itemAdapter.setItems((ArrayList<MovieItem>) null);
            }
        } else {
            if (itemHorizontalAdapter != null) {
                itemHorizontalAdapter.setItems((ArrayList<MovieItem>) null);
            }
        }
        showErrorText(tv_error_item_data, "", false);
    }

    /**
     * Function for detect Layout
     */
    private void detectLayoutType() {
        // Only the first category's image type decides: "standing_image" gives the 5-column
        // layout; any other value, including "small_image", gives the 4-column one.
        isStandingLayout = false;
        if (menuItems != null && menuItems.size() > 0) {
            if (menuItems.get(0).getImageType().equals("standing_image")) {
                isStandingLayout = true;
            } else if (menuItems.get(0).getImageType().equals("small_image")) {
                isStandingLayout = false;
            }
        }

    }

    private void loadMoreItems() {
        // Requests the next page of the selected category with Constants.PAGE_SIZE items. On error
        // currentPage is unchanged, so the next selection near the end asks for the same page
        // again.
        showProgress(pb_item_data, true);
        loadingMore = true;
        final int generation = listGeneration;
        RenreTiaApplication.getApiHelper().getCategoryItems(menuItems.get(selectedMenuIndex).getId(), String.valueOf(currentPage + 1), Constants.PAGE_SIZE, new ResponseCallback<ArrayList<MovieItem>>() {
            @Override
            public void onError(int errorCode) {
                if (!isActivityAlive()) return;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showProgress(pb_item_data, false);
                        loadingMore = false;
                    }
                });
            }

            @Override
            public void onSuccess(final ArrayList<MovieItem> listData) {
                if (!isActivityAlive()) return;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showProgress(pb_item_data, false);
                        // A response for a list that clearLists has since replaced is dropped, but
                        // loadingMore is still released.
                        if (generation != listGeneration) {
                            loadingMore = false;
                            return;
                        }
                        if (listData != null && listData.size() > 0) {
                            listItems.addAll(listData);
                            // The standing adapter appends only the new page, while the horizontal
                            // adapter receives a fresh copy of the whole list.
                            if (isStandingLayout) {
                                itemAdapter.appendItems(listData);
                            } else {
                                itemHorizontalAdapter.setItems(new ArrayList<MovieItem>(listItems));
                            }
                        }
                        // currentPage advances even when the page is empty, and maxPage is reread
                        // from the static MovieItem.totalPages after each page.
                        currentPage++;
                        maxPage = MovieItem.totalPages;
                        loadingMore = false;
                    }
                });
            }
        });
    }

    private boolean hideSideContainer() {
        // Collapses the highlight area: the grid's top margin goes to 0 and the highlight row and
        // group title are hidden. showHighlightContainer reverses these three changes, restoring
        // the margin to the _2sdp dimension.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_item_container.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        rl_item_container.setLayoutParams(params);
        rl_highlight_container.setVisibility(View.GONE);
        tv_title_group.setVisibility(View.GONE);
        return true;
    }

    private boolean showHighlightContainer() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_item_container.getLayoutParams();
        params.setMargins(0, (int) getResources().getDimension(R.dimen._2sdp), 0, 0);
        rl_item_container.setLayoutParams(params);
        rl_highlight_container.setVisibility(View.VISIBLE);
        tv_title_group.setVisibility(View.VISIBLE);
        return true;
    }

    /**
     * Confirm retries the menu request; cancel returns to the home screen.
     */
    DialogCallback menuNoDataListener = new DialogCallback() {
        @Override
        public void onConfirm() {
            super.onConfirm();
            loadMenu();
        }

        @Override
        public void onCancel() {
            super.onCancel();
            Navigator.open(VODFinalActivity.this, Navigator.Destination.HOME, null);
        }
    };

    /**
     * Confirm repeats the last openDetail or playVod call for currentMenuId, chosen by retryPlay;
     * cancel goes home.
     */
    DialogCallback detailRetryCallback = new DialogCallback() {
        @Override
        public void onConfirm() {
            super.onConfirm();
            if (retryPlay) {
                playVod(currentMenuId);
            } else {
                openDetail(currentMenuId);
            }
        }

        @Override
        public void onCancel() {
            super.onCancel();
            Navigator.open(VODFinalActivity.this, Navigator.Destination.HOME, null);
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both flags are cleared on every key and set again only for UP or DOWN, for
        // itemFocusListener to read during the focus change that follows.
        scrolledDown = false;
        scrolledUp = false;
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            // Move to the next row when at the last column of the grid
            if (hgv_item_data != null && hgv_item_data.getFocusedChild() != null && listItems.size() > 0) {
                int focusedPosition = hgv_item_data.getSelectedPosition();
                int maxposition = listItems.size();
                if (isStandingLayout) {
                    // Example with 5 columns: position 4 is the last column ((4 + 1) % 5 == 0), so
                    // RIGHT selects 5, the first item of the next row; the maxposition - 1 check
                    // keeps the final item from moving on.
                    if ((focusedPosition + 1) % 5 == 0 && focusedPosition != maxposition - 1) {
                        hgv_item_data.setSelectedPosition(focusedPosition + 1);
                        return true;
                    }
                } else {
                    if ((focusedPosition + 1) % 4 == 0 && focusedPosition != maxposition - 1) {
                        hgv_item_data.setSelectedPosition(focusedPosition + 1);
                        return true;
                    }
                }
            }
            // RIGHT on the last highlight card moves focus into the item grid and collapses the
            // highlight area.
            if (hgv_highlight != null && hgv_highlight.getFocusedChild() != null && highlightItems.size() > 0) {
                int lastItempPostion = highlightItems.size();
                int currentPosition = hgv_highlight.getSelectedPosition() + 1;
                if (currentPosition == lastItempPostion) {
                    hideSideContainer();
                    menuAdapter.refreshSelection(menuAdapter.getSelectedPosition());
                    hgv_item_data.requestFocus();
                    return true;
                }
            }
            // RIGHT on the last tab moves focus to the search button.
            if (hgv_menu != null && hgv_menu.getFocusedChild() != null && menuItems.size() > 0) {
                int lastItempPostion = menuItems.size();
                int currentPosition = hgv_menu.getSelectedPosition() + 1;
                if (currentPosition == lastItempPostion) {
                    ib_search.requestFocus();
                    menuAdapter.refreshSelection(menuAdapter.getSelectedPosition());
                    return true;
                }
            }
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            // Move to the previous row when at the first column of the grid
            if (hgv_item_data != null && hgv_item_data.getFocusedChild() != null && listItems.size() > 0) {
                int focusedPosition = hgv_item_data.getSelectedPosition();
                if (isStandingLayout) {
                    // Example with 5 columns: position 5 gives (5 + 1) % 5 == 1, the first column,
                    // so LEFT selects 4, the end of the row above.
                    if ((focusedPosition + 1) % 5 == 1 && focusedPosition != 0) {
                        hgv_item_data.setSelectedPosition(focusedPosition - 1);
                        return true;
                    }
                } else {
                    if ((focusedPosition + 1) % 4 == 1 && focusedPosition != 0) {
                        hgv_item_data.setSelectedPosition(focusedPosition - 1);
                        return true;
                    }
                }
                // LEFT on grid position 0 brings back the highlight area and moves focus into it.
                if (focusedPosition == 0) {
                    showHighlightContainer();
                    hgv_highlight.requestFocus();
                    return true;
                }

            }
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            scrolledUp = true;
            if (hgv_item_data != null && hgv_item_data.getFocusedChild() != null) {
                int focusedPosition = hgv_item_data.getSelectedPosition();
                if (isStandingLayout) {
                    // UP from the first grid row goes to the highlight row; UP from the highlight
                    // row goes to the tabs.
                    if (focusedPosition >= 0 && focusedPosition <= 4) {
                        hgv_highlight.requestFocus();
                        return true;
                    }
                } else {
                    if (focusedPosition >= 0 && focusedPosition <= 3) {
                        hgv_highlight.requestFocus();
                        return true;
                    }
                }

            }
            if (hgv_highlight != null && hgv_highlight.getFocusedChild() != null && highlightItems.size() > 0) {
                hgv_menu.requestFocus();
                return true;
            }
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            if (hgv_menu != null && hgv_menu.getFocusedChild() != null) {
                menuAdapter.refreshSelection(menuAdapter.getSelectedPosition());
            }
            scrolledDown = true;
            // DOWN from the highlight row collapses it when the grid has items; the key is not
            // consumed, so the normal focus move still happens.
            if (hgv_highlight != null && hgv_highlight.getFocusedChild() != null && listItems != null && listItems.size() > 0) {
                hideSideContainer();
                menuAdapter.refreshSelection(menuAdapter.getSelectedPosition());
            }
        }
        // BACK inside a non-empty grid returns focus to the tabs instead of passing the key on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (hgv_item_data != null && hgv_item_data.getFocusedChild() != null && listItems.size() > 0
                    && hgv_menu != null) {
                hgv_menu.requestFocus();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (getWindow().getCurrentFocus() != null) {
            TimeFormatter.log(getWindow().getCurrentFocus().toString());
        }
        // Menu, F8 and TV keys go to the base class unchanged.
        if (keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_F8 || keyCode == KeyEvent.KEYCODE_TV) {
            return super.onKeyUp(keyCode, event);
        } else if (keyCode == KeyEvent.KEYCODE_PROG_RED || keyCode == KeyEvent.KEYCODE_F2) {
            // The red key or F2 shows the function dialog; it is built once and the same instance
            // is shown on later presses. Its favorite action runs playSelected.
            if (functionDialog == null) {
                functionDialog = ExtendedFunctionDialogVOD.newInstance(this, "vod");
                functionDialog.setFeatures(new int[]{1, 2});
                functionDialog.setLikeState(0);
                functionDialog.setFavoriteListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        playSelected();
                    }
                });
                functionDialog.show(getFragmentManager(), null);
            } else {
                functionDialog.show(getFragmentManager(), null);
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Same paging check as onRowScrolled, used by the 4-column layout.
     */
    private void onItemScrolled(int position) {
        if (!loadingMore && currentPage <= maxPage) {
            loadMoreItems();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        TimeFormatter.log("LOG FINISH");
        // The isRegistered check avoids registering twice when onResume runs again without an
        // onStop in between; onStop unregisters, so each return from the background registers
        // anew.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processRegisterQnetOrLogin(LoginEvent event) {
        if (event.getType() == LoginEvent.Type.LOGIN) {
            showLoginRequired();
        }
    }


}
