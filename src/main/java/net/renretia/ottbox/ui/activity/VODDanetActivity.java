/*
 * Runs a remote-driven browsing screen for one main-menu section: a row of categories, up to three
 * highlight items and a paged grid of the remaining items. onCreate binds views and reads the
 * MAIN_MENU extra. loadMainMenu then fetches the categories, loadCategoryFilters fetches category
 * infos, and bindMenu picks the layout and fills the first category. After that, picking a
 * category in the menu resets the lists and splits that category's items again, and selections
 * near the grid's end fetch further pages. Clicks open either the player or a detail screen. The
 * fields page, totalPages, loading, selectedMenuIndex and useStandingImage (five or four columns)
 * are shared by paging, focus listeners and onKeyDown. Every network callback hops to the UI
 * thread and does nothing once isActivityAlive is false.
 */
package net.renretia.ottbox.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v17.leanback.widget.HorizontalGridView;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import common.Analytics;
import common.AppSession;
import common.BaseActivity;
import common.CategoryInfo;
import common.Constants;
import common.DataStore;
import common.DialogCallback;
import common.DialogHelper;
import org.greenrobot.eventbus.EventBus;
import common.ImageLoader;
import common.ItemClickListener;
import common.ItemFocusListener;
import common.LoginEvent;
import common.MainMenu;
import common.MenuCategory;
import common.MovieItem;
import common.Navigator;
import android.support.v17.leanback.widget.OnChildViewHolderSelectedListener;
import common.ResponseCallback;
import org.greenrobot.eventbus.Subscribe;
import common.TimeFormatter;
import common.VodDetail;

import net.renretia.ottbox.ui.activity.RenreTiaApplication;
import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.adapter.VODDanetHighlightAdapter;
import net.renretia.ottbox.ui.adapter.VODDanetItemAdapter;
import net.renretia.ottbox.ui.adapter.VODDanetItemHorizontalAdapter;
import net.renretia.ottbox.ui.adapter.VODDanetMenuAdapter;
import net.renretia.ottbox.ui.view.ContentTextView;
import net.renretia.ottbox.ui.view.ExtendedFunctionDialogVOD;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class VODDanetActivity extends BaseActivity {

    /**
     * Category infos with a non-zero count, filled by loadCategoryFilters; applyWatchProgress
     * matches each movie's category against their ids to set update times.
     */
    private ArrayList<CategoryInfo> categories;
    @BindView(R.id.hgv_highlight)
    HorizontalGridView hgv_highlight;
    @BindView(R.id.hgv_item_data)
    VerticalGridView hgv_item_data;
    @BindView(R.id.hgv_menu)
    HorizontalGridView hgv_menu;
    @BindView(R.id.ib_search)
    ImageButton ib_search;
    @BindView(R.id.iv_background)
    SimpleDraweeView iv_background;
    /**
     * Comes from the MAIN_MENU intent extra; its id keys the category request, and its name fills
     * the header and the source path recorded before opening a detail screen.
     */
    MainMenu mainMenu;
    /**
     * Categories shown in hgv_menu; selectedMenuIndex indexes this list, and loadNextItems reads
     * the current category's id from it.
     */
    ArrayList<MenuCategory> menuList;
    /**
     * Both lists are created once in setupAdapters and then only cleared and appended to, so click
     * and focus positions index them directly.
     */
    ArrayList<MovieItem> highlightList;
    ArrayList<MovieItem> itemList;
    VODDanetHighlightAdapter highlightAdapter;
    @BindView(R.id.pb_highlight)
    ProgressBar pb_highlight;
    @BindView(R.id.pb_item_data)
    ProgressBar pb_item_data;
    VODDanetMenuAdapter menuAdapter;
    VODDanetItemAdapter itemAdapter;
    @BindView(R.id.rl_highlight_container)
    RelativeLayout rl_highlight_container;
    @BindView(R.id.rl_item_container)
    RelativeLayout rl_item_container;
    VODDanetItemHorizontalAdapter itemHorizontalAdapter;
    @BindView(R.id.tv_cat_name)
    TextView tv_cat_name;
    @BindView(R.id.tv_error_highlight)
    ContentTextView tv_error_highlight;
    @BindView(R.id.tv_error_item_data)
    ContentTextView tv_error_item_data;
    @BindView(R.id.tv_title_group)
    TextView tv_title_group;

    public VODDanetActivity() {
        screenName = "vod_danet";
    }


    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the default locale and time zone and divides epoch
     * milliseconds by 1000, so a parse giving 90,500 ms yields 90; null or unparseable input
     * yields 0.
     */
    private long parseTimeToSeconds(String date) {
        long mils = 0;
        if (date != null) {
            try {
                long secs = (int) (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        .parse(date).getTime() / 1000);
                mils = secs;
            } catch (ParseException e) {
            }
        }
        return mils;
    }

    /**
     * Sends typeMenu and idGroup through the API helper's addFavorite call; it is used with "vod"
     * and focusedMovieId from handlePlayClick and from movieDialogCallback's confirm. A success
     * only hides the loading indicator; a null response shows a connection error whose confirm
     * calls this again with whatever focusedMovieId holds at that moment.
     */
    private void loadItems(String typeMenu, final String idGroup) {
        showLoading();
        RenreTiaApplication.getApiHelper().addFavorite(typeMenu, idGroup, new ResponseCallback<JSONObject>() {
            @Override
            public void onError(final int errorCode) {
                // Callbacks are handled on the UI thread through runOnUiThread, and skipped
                // entirely when the activity reports it is no longer alive, so no dialog or view
                // update touches a dead screen.
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showErrorDialog(VODDanetActivity.this, errorCode, movieDialogCallback);
                        }
                    });
                }
            }

            @Override
            public void onSuccess(final JSONObject response) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            if (response != null) {
                                response.optString("msg");
                                String status = response.optString("status");
                                if (status.equalsIgnoreCase("1")) {
                                }

                            } else {
                                showErrorDialog(VODDanetActivity.this, R.string.error_connect_server, movieDialogCallback);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Records groupId in selectedGroupId first, so that selectedMovieDialogCallback's confirm can
     * repeat this same request after an error or an empty result.
     */
    private void loadMovieDetail(final String groupId) {
        showLoading();
        selectedGroupId = groupId;
        RenreTiaApplication.getApiHelper().getVodDetail(groupId, new ResponseCallback<VodDetail>() {
            @Override
            public void onError(final int errorCode) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showErrorDialog(VODDanetActivity.this, errorCode, selectedMovieDialogCallback);
                        }
                    });
                }
            }

            @Override
            public void onSuccess(final VodDetail vodDetail) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            if (vodDetail != null) {
                                TimeFormatter.log("START ACTIVITY");
                                // Image type 1 marks the standing-image layout and 0 the
                                // small-image one, copied from this screen's layout choice into
                                // the detail object.
                                int aLayoutType = 0;
                                if (useStandingImage) {
                                    aLayoutType = 1;
                                }
                                vodDetail.setImageType(aLayoutType);
                                // The detail is stored before navigating; Navigator.open receives
                                // null as its third argument.
                                DataStore.getInstance().setVodDetail(vodDetail);
                                TimeFormatter.log("SET DATA START ACTIVITY");
                                AppSession appSession = ((RenreTiaApplication) getApplication()).getAppSession();
                                appSession.setSourceType("structure");
                                if (mainMenu != null && menuAdapter != null) {
                                    // Source path is "<main menu name>/<selected menu title>",
                                    // only when both the menu and its adapter exist.
                                    appSession.setSourcePath(mainMenu.getName() + "/" + menuAdapter.getSelectedTitle());
                                }
                                // TimeFormatter.isDanet decides which of the two detail
                                // destinations opens.
                                if (TimeFormatter.isDanet(vodDetail)) {
                                    Navigator.open(VODDanetActivity.this, Navigator.Destination.VOD_DANET_DETAIL, null);
                                } else {
                                    Navigator.open(VODDanetActivity.this, Navigator.Destination.VOD_DETAIL, null);
                                }
                            } else {
                                showErrorDialog(VODDanetActivity.this, R.string.error_no_data, selectedMovieDialogCallback);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Whatever the outcome, bindMenu is called with the menu categories passed in. On error the
     * categories field keeps its earlier contents (an empty list on first load), so
     * applyWatchProgress then changes nothing.
     */
    private void loadCategoryFilters(final ArrayList<MenuCategory> categories) {

        RenreTiaApplication.getApiHelper().getCategoryInfos(new ResponseCallback<ArrayList<CategoryInfo>>() {
            @Override
            public void onError(final int errorCode) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            bindMenu(categories);
                        }
                    });
                }
            }

            @Override
            public void onSuccess(final ArrayList<CategoryInfo> categoryInfos) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The existing list is cleared rather than replaced, and only infos
                            // whose count is non-zero are kept.
                            if (VODDanetActivity.this.categories == null) {
                                VODDanetActivity.this.categories = new ArrayList<>();
                            } else {
                                VODDanetActivity.this.categories.clear();
                            }
                            for (CategoryInfo categoryInfo : categoryInfos) {
                                if (categoryInfo.getCount() != 0) {
                                    VODDanetActivity.this.categories.add(categoryInfo);
                                }
                            }
                            // Here categories resolves to the method parameter, which shadows the
                            // field, so bindMenu receives the menu categories, not the filtered
                            // infos.
                            bindMenu(categories);
                        }
                    });
                }
            }
        });

    }

    /**
     * Appends to highlightList and itemList, so callers clear them first. mSize starts at 1, so
     * mSize <= 3 admits three highlights. Flagged items past the first three land in neither list.
     * Example: A(flag), B, C(flag), D, E gives highlights A, C, B and items D, E. An empty or null
     * item list shows the no-data text in both areas and leaves both lists empty.
     */
    private void loadHighlightAndItems(int pos) {
        selectedMenuIndex = pos;
        int mSize = 1;
        ArrayList<MovieItem> movieItems = menuList.get(pos).getItems();
        if (movieItems != null && movieItems.size() > 0) {
            // Up to three highlights, flagged items first, then filled with the first unflagged ones
            for (MovieItem movieItem : movieItems) {
                if (mSize <= 3) {
                    if (movieItem.isHighlight()) {
                        highlightList.add(movieItem);
                        mSize++;
                    }
                } else {
                    break;
                }
            }

            for (MovieItem movieItem : movieItems) {
                if (mSize <= 3) {
                    if (!movieItem.isHighlight()) {
                        highlightList.add(movieItem);
                        mSize++;
                    }
                } else if (!movieItem.isHighlight()) {
                    itemList.add(movieItem);
                }
            }
        } else {
            showErrorText(tv_error_highlight, getString(R.string.error_no_data), true);
            showErrorText(tv_error_item_data, getString(R.string.error_no_data), true);
        }
    }

    /**
     * Fetches the same detail as loadMovieDetail but opens the player directly, passing the detail
     * and a final argument of 0. Its error dialog uses selectedMovieDialogCallback, whose confirm
     * repeats the request through loadMovieDetail with the same id.
     */
    private void loadPlayer(final String key) {
        showLoading();
        selectedGroupId = key;
        RenreTiaApplication.getApiHelper().getVodDetail(key, new ResponseCallback<VodDetail>() {
            @Override
            public void onError(final int errorCode) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showErrorDialog(VODDanetActivity.this, errorCode, selectedMovieDialogCallback);
                        }
                    });
                }
            }

            @Override
            public void onSuccess(final VodDetail vodDetail) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            if (vodDetail != null) {
                                int aLayoutType = 0;
                                if (useStandingImage) {
                                    aLayoutType = 1;
                                }
                                vodDetail.setImageType(aLayoutType);
                                DataStore.getInstance().setVodDetail(vodDetail);
                                Navigator.openPlayer(VODDanetActivity.this, Navigator.Destination.VOD_PLAYER, vodDetail, 0);
                            } else {
                                showErrorDialog(VODDanetActivity.this, R.string.error_no_data, selectedMovieDialogCallback);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * For every movie and every category info with a matching id, sets the movie's update time to
     * that info's date in seconds, but only when the movie's update time is marked visible. An
     * empty or null categories list leaves the movies unchanged.
     */
    private void applyWatchProgress(ArrayList<MovieItem> list) {
        if (categories != null && categories.size() > 0) {
            for (MovieItem movie : list) {
                for (CategoryInfo info : categories) {
                    if (movie.getCategory().equals(info.getId())) {
                        if (movie.isUpdateTimeVisible()) {
                            movie.setUpdateTime(parseTimeToSeconds(info.getDateTime()));
                        }
                    }
                }
            }
        }
    }

    /**
     * Order matters: resetLists runs before loadHighlightAndItems so the new category's items are
     * not appended after the old ones, and the refresh calls then rebuild the adapters from the
     * new lists.
     */
    private void onMenuSelected(int pos) {
        //Analytics
        if (menuList != null && menuList.size() > 0) {
            Analytics.sendEvent(VODDanetActivity.this, "vod_danet", "menu_top", "touch", menuList.get(pos).getName(), menuList.get(pos).getId());
        }
        resetLists();
        loadHighlightAndItems(pos);
        refreshHighlight();
        refreshItems();
    }

    /**
     * Does nothing when the adapter is missing or the list is empty; in that case the loading
     * indicator stays up, because hideLoading is only reached inside the branch. detectLayoutType
     * must run before refreshItems, since it decides which item adapter and column count are used.
     */
    private void bindMenu(ArrayList<MenuCategory> categories) {
        if (menuAdapter != null && categories != null && categories.size() > 0) {
            menuList.clear();
            menuList.addAll(categories);
            //Analytics
            if (menuList != null && menuList.size() > 0) {
                Analytics.sendEvent(VODDanetActivity.this, "vod_danet", "menu_top", "touch", menuList.get(0).getName(), menuList.get(0).getId());
            }
            detectLayoutType();
            menuAdapter.setItems(menuList);
            menuAdapter.setSelectedPosition(0);
            loadHighlightAndItems(0);
            refreshHighlight();
            refreshItems();
            // Preselects the highlight at index 1 and gives the highlight row initial focus.
            hgv_highlight.setSelectedPosition(1);
            hgv_highlight.requestFocus();
            hideLoading();
        }
    }

    /**
     * Starts a page request only when none is in flight and page has not passed totalPages; since
     * both start at 1, the first qualifying selection requests page 2.
     */
    private void loadNextPageOnScroll(int position) {
        if (!loading && page <= totalPages) {
            loadNextItems();
        }
    }

    /**
     * Confirm clears the stored login state through TimeFormatter and then opens the login screen.
     */
    DialogCallback loginDialogCallback = new DialogCallback() {
        @Override
        public void onConfirm() {
            super.onConfirm();
            TimeFormatter.clearLoginState(VODDanetActivity.this);
            Navigator.open(VODDanetActivity.this, Navigator.Destination.LOGIN, null);
        }
    };

    /**
     * Shown from processRegisterQnetOrLogin when a LOGIN event arrives.
     */
    private void showLoginRequired() {
        DialogHelper.showDialog(this, null, getString(R.string.error_require_login), getString(R.string.text_button_login), getString(R.string.text_delete_cancel), loginDialogCallback);
    }

    private void loadNextPageOnFocus(int position) {
        if (!loading && page <= totalPages) {
            loadNextItems();
        }
    }


    /**
     * Id of the focused highlight or item, reset to "" when that view loses focus; handlePlayClick
     * treats "" as nothing selected.
     */
    String focusedMovieId = "";
    DialogCallback movieDialogCallback = new DialogCallback() {
        @Override
        public void onConfirm() {
            super.onConfirm();
            loadItems("vod", focusedMovieId);
        }

        @Override
        public void onCancel() {
            super.onCancel();
            Navigator.open(VODDanetActivity.this, Navigator.Destination.HOME, null);
        }
    };

    /**
     * Items in category "the-thao" are logged as "play" and open the player; all others are logged
     * as "touch" and open the detail screen. pos indexes itemList, which grows together with the
     * adapter in loadNextItems.
     */
    ItemClickListener itemClickListener = new ItemClickListener() {
        @Override
        public void onItemClick(View view, int pos) {
            if (itemList != null && itemList.size() > 0) {
                Log.e("Movie", itemList.get(pos).getId() + "__" + itemList.get(pos).getTitle());
                if (itemList.get(pos).getCategory().equals("the-thao")) {
                    Analytics.sendEvent(VODDanetActivity.this, "vod_danet", "item", "play", itemList.get(pos).getTitle(), itemList.get(pos).getId());
                    loadPlayer(itemList.get(pos).getId());
                } else {
                    Analytics.sendEvent(VODDanetActivity.this, "vod_danet", "item", "touch", itemList.get(pos).getTitle(), itemList.get(pos).getId());
                    loadMovieDetail(itemList.get(pos).getId());
                }
            }
        }
    };

    /**
     * Same routing as itemClickListener, indexed into highlightList and logged under "highlight".
     */
    ItemClickListener highlightClickListener = new ItemClickListener() {
        @Override
        public void onItemClick(View view, int pos) {
            if (highlightList != null && highlightList.size() > 0) {

                if (highlightList.get(pos).getCategory().equals("the-thao")) {
                    Analytics.sendEvent(VODDanetActivity.this, "vod_danet", "highlight", "play", highlightList.get(pos).getTitle(), highlightList.get(pos).getId());
                    loadPlayer(highlightList.get(pos).getId());
                } else {
                    Analytics.sendEvent(VODDanetActivity.this, "vod_danet", "highlight", "touch", highlightList.get(pos).getTitle(), highlightList.get(pos).getId());
                    loadMovieDetail(highlightList.get(pos).getId());
                }
            }
        }
    };

    /**
     * Reached from the function dialog's favorite listener. It acts only when focus is inside the
     * highlight row or the item grid and focusedMovieId is non-empty; otherwise it shows the
     * no-movie-selected dialog.
     */
    private void handlePlayClick() {
        if (((hgv_highlight != null && hgv_highlight.getFocusedChild() != null) || (hgv_item_data != null && hgv_item_data.getFocusedChild() != null))) {
            if (!focusedMovieId.equals("")) {
                loadItems("vod", focusedMovieId);
            } else {
                DialogHelper.showDialog(this, null, getString(R.string.text_no_movie_select), getString(R.string.text_exists), null);
            }
        } else {
            DialogHelper.showDialog(this, null, getString(R.string.text_no_movie_select), getString(R.string.text_exists), null);
        }
    }

    /**
     * Without an intent or a MAIN_MENU extra, the screen cannot load, so a server-error dialog
     * offers only a return home. setupAdapters must run before loadMainMenu, because the callbacks
     * use the lists and the menu adapter it creates.
     */
    private void initFromIntent() {
        if (getIntent() != null) {
            mainMenu = getIntent().getParcelableExtra("MAIN_MENU");
            if (mainMenu != null) {
                setupAdapters();
                loadMainMenu();
            } else {
                DialogHelper.showDialog(VODDanetActivity.this, null, getString(R.string.error_server), getString(R.string.text_home), new DialogCallback() {
                    @Override
                    public void onConfirm() {
                        Navigator.open(VODDanetActivity.this, Navigator.Destination.HOME, null);
                    }
                });
            }
        } else {
            DialogHelper.showDialog(VODDanetActivity.this, null, getString(R.string.error_server), getString(R.string.text_home), new DialogCallback() {
                @Override
                public void onConfirm() {
                    Navigator.open(VODDanetActivity.this, Navigator.Destination.HOME, null);
                }
            });
        }
    }

    /**
     * The highlight adapter created here holds no items and is replaced in refreshHighlight, but
     * resetLists needs it non-null. The item grid gets no adapter until refreshItems, once the
     * layout type is known.
     */
    private void setupAdapters() {
        initScreen(this);
        //init data
        categories = new ArrayList<>();
        tv_cat_name.setText(mainMenu.getName());
        menuList = new ArrayList<>();
        highlightList = new ArrayList<>();
        itemList = new ArrayList<>();
        //Init adapters, set adapter
        menuAdapter = new VODDanetMenuAdapter(this);
        hgv_menu.setAdapter(menuAdapter);
        hgv_menu.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
        hgv_menu.setNumRows(1);
        highlightAdapter = new VODDanetHighlightAdapter(this);
        hgv_highlight.setAdapter(highlightAdapter);
        hgv_highlight.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
        hgv_highlight.setNumRows(1);
        bindListeners();
    }

    /**
     * Set by detectLayoutType: true selects VODDanetItemAdapter with 5 columns, false the
     * horizontal adapter with 4. Every row and column calculation in paging, focus handling and
     * onKeyDown branches on it.
     */
    boolean useStandingImage = false;

    private void bindListeners() {
        menuAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                onMenuSelected(pos);
            }
        });
        menuAdapter.setOnItemFocusListener(new ItemFocusListener() {
            @Override
            public void onItemFocus(View view, boolean hasFocus, final int pos) {
                if (hasFocus) {
                    // The first focus event on the menu only clears ignoreFirstMenuFocus, so
                    // initial focus does not reload a category. Later, focusing an entry other
                    // than the selected one starts a 500 ms timer, and each new focus cancels the
                    // previous timer, so only the entry where focus rests gets loaded.
                    if (!ignoreFirstMenuFocus && menuAdapter.getSelectedPosition() != pos) {
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            countDownTimer = null;
                        }
                        // A duration of 500 ms with a 1000 ms interval means onTick never matters;
                        // onFinish selects the captured pos.
                        countDownTimer = new CountDownTimer(500, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                            }

                            @Override
                            public void onFinish() {
                                onMenuSelected(pos);
                            }
                        }.start();
                    } else {
                        ignoreFirstMenuFocus = false;
                    }

                }
            }
        });

        hgv_item_data.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {

            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                // Paging starts near the end of the grid: with standing images from position size
                // - 8 (20 items gives 12 onward), otherwise from size - 7 (13 onward). With
                // totalPages still 1, any selection qualifies, so page 2 is requested on the first
                // selection.
                currentItemPosition = position;
                if (useStandingImage) {
                    if (totalPages == 1 || position >= itemList.size() - 3 - 5) {
                        loadNextPageOnScroll(position);

                    }
                } else {
                    if (totalPages == 1 || position >= itemList.size() - 3 - 4) {
                        loadNextPageOnFocus(position);
                    }
                }

            }
        });
        // Swaps the search icon between its focused and unfocused drawables.
        ib_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    ib_search.setImageResource(R.drawable.ic_search_orangle_36dp);
                } else {
                    ib_search.setImageResource(R.drawable.ic_search_white_36dp);
                }
            }
        });
        // Opening search is logged under the home screen's components event.
        ib_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.sendEvent(VODDanetActivity.this, "home", "components", "touch","search","search");
                Intent intent = new Intent(VODDanetActivity.this, SeachActivity.class);
                startActivity(intent);
            }
        });

    }


    /**
     * Disables touch while the categories load and re-enables it in both callbacks. On a non-empty
     * result the loading indicator stays up until bindMenu hides it; an empty result or an error
     * shows a dialog whose confirm retries and whose cancel goes home.
     */
    private void loadMainMenu() {
        showLoading();
        setTouchEnabled(false);
        RenreTiaApplication.getApiHelper().getMenuCategories(mainMenu.getId(), new ResponseCallback<ArrayList<MenuCategory>>() {
            @Override
            public void onError(final int errorCode) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showErrorDialog(VODDanetActivity.this, errorCode, menuDialogCallback);
                            setTouchEnabled(true);
                        }
                    });
                }
            }

            @Override
            public void onSuccess(final ArrayList<MenuCategory> menus) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (menus != null && menus.size() > 0) {
                                loadCategoryFilters(menus);
                            } else {
                                hideLoading();
                                showErrorDialog(VODDanetActivity.this, R.string.error_no_data, menuDialogCallback);
                            }
                            setTouchEnabled(true);
                        }
                    });
                }
            }
        });
    }

    /**
     * Builds a new adapter from highlightList on every call, after applying update times, and
     * shows the highlight area if it was hidden; an empty list hides the area instead.
     */
    private void refreshHighlight() {
        if (highlightAdapter != null && highlightList != null && highlightList.size() > 0) {
            applyWatchProgress(highlightList);
            highlightAdapter = new VODDanetHighlightAdapter(this, highlightList);
            highlightAdapter.setOnItemClickListener(highlightClickListener);
            highlightAdapter.setOnItemFocusListener(highlightFocusListener);
            hgv_highlight.setAdapter(highlightAdapter);
            if (rl_highlight_container.getVisibility() == View.GONE) {
                showHighlight();
            }
        } else {
            rl_highlight_container.setVisibility(View.GONE);
        }
    }

    /**
     * True until the menu's first focus event, which bindListeners consumes instead of scheduling
     * a category load.
     */
    boolean ignoreFirstMenuFocus = true;

    /**
     * Both branches share the click and focus listeners; they differ only in adapter class and
     * column count. With no items, the item area and the group title are hidden.
     */
    private void refreshItems() {
        if (itemList != null && itemList.size() > 0) {
            if (useStandingImage) {
                applyWatchProgress(itemList);
                itemAdapter = new VODDanetItemAdapter(this, itemList);
                itemAdapter.setOnItemClickListener(itemClickListener);
                itemAdapter.setOnItemFocusListener(itemFocusListener);
                hgv_item_data.setAdapter(itemAdapter);
                hgv_item_data.setNumColumns(5);

            } else {
                applyWatchProgress(itemList);
                itemHorizontalAdapter = new VODDanetItemHorizontalAdapter(this, itemList);
                itemHorizontalAdapter.setOnItemClickListener(itemClickListener);
                itemHorizontalAdapter.setOnItemFocusListener(itemFocusListener);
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

    /**
     * Sets page and totalPages back to 1, so the next paging request asks for page 2 of the new
     * category. loading is left untouched; a response still in flight for the old category is
     * dropped by the requestMenuIndex check in loadNextItems.
     */
    private void resetLists() {
        page = 1;
        totalPages = 1;
        highlightList.clear();
        highlightAdapter.setItems((ArrayList<MovieItem>) null);
        showErrorText(tv_error_highlight, "", false);
        itemList.clear();
        if (useStandingImage) {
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
     * Reads only the first category's image type; any value other than "standing_image" leaves the
     * small-image layout.
     */
    private void detectLayoutType() {
        useStandingImage = false;
        if (menuList != null && menuList.size() > 0) {
            if (menuList.get(0).getImageType().equals("standing_image")) {
                useStandingImage = true;
            } else if (menuList.get(0).getImageType().equals("small_image")) {
                useStandingImage = false;
            }
        }
    }

    /**
     * Requests page + 1 and moves page forward only on success. On error, page and loading go back
     * to their earlier state, so the next qualifying selection retries. totalPages is taken from
     * MovieItem.totalPages after each successful response.
     */
    private void loadNextItems() {
        showProgress(pb_item_data, true);
        loading = true;
        // Captures the category index at request time so that a response arriving after the user
        // switched categories can be recognised.
        final int requestMenuIndex = selectedMenuIndex;
        RenreTiaApplication.getApiHelper().getCategoryItems(menuList.get(selectedMenuIndex).getId(), String.valueOf(page + 1), Constants.PAGE_SIZE, new ResponseCallback<ArrayList<MovieItem>>() {
            @Override
            public void onError(int errorCode) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showProgress(pb_item_data, false);
                            loading = false;
                        }
                    });
                }
            }

            @Override
            public void onSuccess(final ArrayList<MovieItem> response) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showProgress(pb_item_data, false);
                            // A stale response is discarded without advancing page, and loading is
                            // cleared so the new category can page.
                            if (requestMenuIndex != selectedMenuIndex) {
                                loading = false;
                                return;
                            }
                            if (response != null && response.size() > 0) {
                                applyWatchProgress(response);
                                itemList.addAll(response);
                                if (useStandingImage) {
                                    // The adapter is given only the new page, while itemList
                                    // already holds the full list.
                                    itemAdapter.updateItems(response);
                                } else {
                                    itemHorizontalAdapter.updateItems(response);
                                }
                            }
                            // page advances even when the response is empty, and totalPages is
                            // read from the static MovieItem.totalPages after each success.
                            page++;
                            totalPages = MovieItem.totalPages;
                            loading = false;
                        }
                    });
                }
            }
        });
    }

    /**
     * Both flags are reset at the start of every onKeyDown and set for DPAD_DOWN or DPAD_UP, so
     * itemFocusListener, which fires as focus moves, knows which way it moved.
     */
    boolean downPressed = false;
    boolean upPressed = false;

    /**
     * After DOWN, focus landing at index >= the column count (second row or later) collapses the
     * highlights; after UP, focus leaving a first-row item restores them. Example with 4 columns:
     * DOWN onto index 5 collapses, UP from index 2 shows.
     */
    ItemFocusListener itemFocusListener = new ItemFocusListener() {
        @Override
        public void onItemFocus(View v, boolean hasFocus, final int position) {
            if (hasFocus) {
                focusedMovieId = itemList.get(position).getId();
                if (downPressed) {
                    if (useStandingImage) {
                        if (position >= 5) {
                            collapseHighlight();
                        }
                    } else {
                        if (position >= 4) {
                            collapseHighlight();
                        }
                    }

                }
            } else {
                focusedMovieId = "";
                if (upPressed) {
                    if (useStandingImage) {
                        if (position >= 0 && position <= 4) {
                            showHighlight();
                        }
                    } else {
                        if (position >= 0 && position <= 3) {
                            showHighlight();
                        }
                    }

                }
            }

        }
    };
    ItemFocusListener highlightFocusListener = new ItemFocusListener() {
        @Override
        public void onItemFocus(View v, boolean hasFocus, final int position) {
            if (hasFocus) {
                focusedMovieId = highlightList.get(position).getId();
            } else {
                focusedMovieId = "";
            }
        }
    };

    /**
     * Zeroing the item container's margins moves it up into the space the highlights used, while
     * the highlight row and the group title are hidden.
     */
    private boolean collapseHighlight() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_item_container.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        rl_item_container.setLayoutParams(layoutParams);
        rl_highlight_container.setVisibility(View.GONE);
        tv_title_group.setVisibility(View.GONE);
        return true;
    }

    /**
     * The negative _minus5sdp top margin pulls the item container up toward the highlight row
     * while both are visible.
     */
    private boolean showHighlight() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_item_container.getLayoutParams();
        int margin = (int) getResources().getDimension(R.dimen._minus5sdp);
        layoutParams.setMargins(0, margin, 0, 0);
        rl_item_container.setLayoutParams(layoutParams);
        rl_highlight_container.setVisibility(View.VISIBLE);
        tv_title_group.setVisibility(View.VISIBLE);
        return true;
    }

    /**
     * Confirm retries loadMainMenu; cancel returns home.
     */
    DialogCallback menuDialogCallback = new DialogCallback() {
        @Override
        public void onConfirm() {
            super.onConfirm();
            loadMainMenu();
        }

        @Override
        public void onCancel() {
            super.onCancel();
            Navigator.open(VODDanetActivity.this, Navigator.Destination.HOME, null);
        }
    };

    /**
     * Confirm retries loadMovieDetail with selectedGroupId; cancel returns home.
     */
    DialogCallback selectedMovieDialogCallback = new DialogCallback() {
        @Override
        public void onConfirm() {
            super.onConfirm();
            loadMovieDetail(selectedGroupId);
        }

        @Override
        public void onCancel() {
            super.onCancel();
            Navigator.open(VODDanetActivity.this, Navigator.Destination.HOME, null);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and ButterKnife bound before initFromIntent, which uses the bound
        // views.
        setContentView(R.layout.activity_vod_danet_testing);
        ButterKnife.bind(this);
        ImageLoader.load(iv_background, R.drawable.background_vod_temp);
        initFromIntent();
    }


    /**
     * Index into menuList of the category whose items are shown; loadNextItems uses it for the
     * category id.
     */
    int selectedMenuIndex = 0;

    /**
     * Last loaded page of the current category; a request always asks for page + 1.
     */
    int page = 1;

    int totalPages = 1;

    private int currentItemPosition;
    String selectedGroupId;
    private CountDownTimer countDownTimer;

    /**
     * True while a page request is outstanding, so repeated grid selections do not start duplicate
     * requests.
     */
    boolean loading = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        downPressed = false;
        upPressed = false;
        // RIGHT on the last column of a grid row moves to the next index, the first item of the
        // following row, unless that column holds the last item. Example with 4 columns: index 3
        // gives (3 + 1) % 4 == 0, so 4 is selected.
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            if (hgv_item_data != null && hgv_item_data.getFocusedChild() != null && itemList.size() > 0) {
                int size = itemList.size();
                int index = hgv_item_data.getSelectedPosition();
                if (useStandingImage) {
                    if ((index + 1) % 5 == 0 && (index != size - 1)) {
                        hgv_item_data.setSelectedPosition(++index);
                        return true;
                    }
                } else {
                    if ((index + 1) % 4 == 0 && (index != size - 1)) {
                        hgv_item_data.setSelectedPosition(++index);
                        return true;
                    }
                }
            }
            // RIGHT on the last highlight collapses the highlight row and hands focus to the item
            // grid.
            if (hgv_highlight != null && hgv_highlight.getFocusedChild() != null && highlightList.size() > 0) {
                int size = highlightList.size();
                int index = hgv_highlight.getSelectedPosition();
                if (index + 1 == size) {
                    collapseHighlight();
                    menuAdapter.refreshSelection(menuAdapter.getSelectedPosition());
                    //Focus on item data.
                    hgv_item_data.requestFocus();
                    return true;
                }
            }
            // RIGHT on the last menu entry moves focus to the search button.
            if (hgv_menu != null && hgv_menu.getFocusedChild() != null && menuList.size() > 0) {
                int size = menuList.size();
                int index = hgv_menu.getSelectedPosition();
                if (index + 1 == size) {
                    ib_search.requestFocus();
                    menuAdapter.refreshSelection(menuAdapter.getSelectedPosition());
                    return true;
                }
            }
        }
        // LEFT on the first column of any row but the first selects the previous index, the end of
        // the row above; with 5 columns, index 5 gives (5 + 1) % 5 == 1 and selects 4.
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            if (hgv_item_data != null && hgv_item_data.getFocusedChild() != null && itemList.size() > 0) {
                int index = hgv_item_data.getSelectedPosition();
                if (useStandingImage) {
                    if ((index + 1) % 5 == 1 && (index != 0)) {
                        hgv_item_data.setSelectedPosition(--index);
                        return true;
                    }
                } else {
                    if ((index + 1) % 4 == 1 && (index != 0)) {
                        hgv_item_data.setSelectedPosition(--index);
                        return true;
                    }
                }
                // LEFT on item 0 shows the highlights again and focuses them.
                if (index == 0) {
                    showHighlight();
                    hgv_highlight.requestFocus();
                    return true;
                }

            }
        }
        // UP from the first grid row (indexes 0 to 4, or 0 to 3) focuses the highlights; UP from
        // the highlights focuses the menu.
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            upPressed = true;
            if (hgv_item_data != null && hgv_item_data.getFocusedChild() != null) {
                int index = hgv_item_data.getSelectedPosition();
                if (useStandingImage) {
                    if (index >= 0 && index <= 4) {
                        hgv_highlight.requestFocus();
                        return true;
                    }
                } else {
                    if (index >= 0 && index <= 3) {
                        hgv_highlight.requestFocus();
                        return true;
                    }
                }

            }
            if (hgv_highlight != null && hgv_highlight.getFocusedChild() != null && highlightList.size() > 0) {
                hgv_menu.requestFocus();
                return true;
            }
        }
        // DOWN from the highlights collapses them only when the grid has items to receive focus.
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {

            if (hgv_menu != null && hgv_menu.getFocusedChild() != null) {

                menuAdapter.refreshSelection(menuAdapter.getSelectedPosition());
            }
            downPressed = true;
            if (hgv_highlight != null && hgv_highlight.getFocusedChild() != null && itemList != null && itemList.size() > 0) {
                collapseHighlight();
                menuAdapter.refreshSelection(menuAdapter.getSelectedPosition());
            }
        }

        // BACK while the grid has focus returns focus to the menu instead of leaving the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && hgv_item_data != null && hgv_item_data.getFocusedChild() != null && itemList.size() > 0 && hgv_menu != null) {
            hgv_menu.requestFocus();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Created on the first F2 or red key press and reused for later ones.
     */
    ExtendedFunctionDialogVOD functionDialog;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (getWindow().getCurrentFocus() != null) {
            TimeFormatter.log(getWindow().getCurrentFocus().toString());
        }
        // MENU, F8 and TV keys, and any key not listed, go to the base class unchanged.
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
            case KeyEvent.KEYCODE_F8:
            case KeyEvent.KEYCODE_TV:
                return super.onKeyUp(keyCode, event);
            case KeyEvent.KEYCODE_F2:
            case KeyEvent.KEYCODE_PROG_RED:
                if (functionDialog == null) {
                    functionDialog = ExtendedFunctionDialogVOD.newInstance(VODDanetActivity.this, "vod_danet");
                    // The dialog's favorite listener runs handlePlayClick, which acts on the
                    // currently focused highlight or item.
                    functionDialog.setFeatures(new int[]{1, 2});
                    functionDialog.setLikeState(0);
                    functionDialog.setFavoriteListener(new ItemClickListener() {
                        @Override
                        public void onItemClick(View view, final int pos) {
                            handlePlayClick();
                        }
                    });
                    functionDialog.show(getFragmentManager(), null);
                } else {
                    functionDialog.show(getFragmentManager(), null);
                }
                return true;

            default:
                return super.onKeyUp(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        TimeFormatter.log("LOG FINISH");
        // Registers only if not already registered, since onResume can run again without an
        // intervening onStop; onStop unregisters, so events arrive only while the screen is shown.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the login dialog can be shown directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processRegisterQnetOrLogin(LoginEvent event) {
        if (event.getType() == LoginEvent.Type.LOGIN) {
            showLoginRequired();
        }
    }

}
