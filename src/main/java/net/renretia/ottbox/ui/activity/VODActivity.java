/*
 * Shows a video-on-demand screen for the main menu passed in the intent: a row of categories, a
 * highlight row of up to five titles, and a paged grid of the selected category's titles.
 * Categories come from the API helper. Choosing one resets the shared lists, page counters and
 * load generation, then refills the highlights and the grid from that category's embedded items.
 * Selecting near the end of the grid requests the next page, and the generation counter drops
 * replies for a category no longer shown. Clicking a title loads its detail, stores it in
 * DataStore and opens the detail screen, while key handlers move focus between grid, highlights
 * and menu and keep the outer scroll view in step.
 */
package net.renretia.ottbox.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.support.v17.leanback.widget.OnChildViewHolderSelectedListener;
import android.support.v17.leanback.widget.VerticalGridView;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import common.BaseActivity;
import common.Constants;
import common.DataStore;
import common.DialogCallback;
import common.ImageLoader;
import common.ItemClickListener;
import common.MainMenu;
import common.MenuCategory;
import common.MovieItem;
import common.Navigator;
import common.ResponseCallback;
import common.TimeFormatter;
import common.VodDetail;
import common.VodItem;

import net.renretia.ottbox.ui.activity.RenreTiaApplication;
import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.adapter.VODHighlightAdapter;
import net.renretia.ottbox.ui.adapter.VODItemAdapter;
import net.renretia.ottbox.ui.adapter.VODItemHorizontalAdapter;
import net.renretia.ottbox.ui.adapter.VODMenuAdapter;
import net.renretia.ottbox.ui.view.ContentTextView;
import net.renretia.ottbox.ui.view.ExtendedFunctionDialogVOD;

public class VODActivity extends BaseActivity {
    @BindView(R.id.tv_cat_name)
    TextView tv_cat_name;
    @BindView(R.id.hgv_menu)
    HorizontalGridView hgv_menu;
    @BindView(R.id.hgv_highlight)
    HorizontalGridView hgv_highlight;
    @BindView(R.id.hgv_item_data)
    VerticalGridView hgv_item_data;
    @BindView(R.id.pb_highlight)
    ProgressBar pb_highlight;
    @BindView(R.id.tv_error_highlight)
    ContentTextView tv_error_highlight;
    @BindView(R.id.pb_item_data)
    ProgressBar pb_item_data;
    @BindView(R.id.tv_error_item_data)
    ContentTextView tv_error_item_data;
    @BindView(R.id.nsv_content)
    NestedScrollView nsv_content;
    @BindView(R.id.rl_highlight_container)
    RelativeLayout rl_highlight_container;
    @BindView(R.id.rl_item_container)
    RelativeLayout rl_item_container;
    @BindView(R.id.iv_background)
    SimpleDraweeView iv_background;

    /**
     * Read from the MAIN_MENU intent extra; its id decides which categories loadCategories
     * requests.
     */
    MainMenu mainMenu;
    /**
     * Categories shown in hgv_menu; categoryIndex points into this list.
     */
    ArrayList<MenuCategory> menuItems;
    /**
     * At most the first five titles of the current category; resetContent clears it and
     * loadHighlights refills it.
     */
    ArrayList<MovieItem> highlightItems;
    /**
     * Titles behind the grid: the category's embedded items, followed by each page that
     * loadMoreItems appends. Grid click positions index into this list.
     */
    ArrayList<MovieItem> itemData;
    ArrayList<VodItem> featuredItems;
    VODMenuAdapter menuAdapter;
    VODHighlightAdapter highlightAdapter;
    /**
     * Only one of the two item adapters is attached at a time, chosen by useStandingLayout, and
     * refreshItemAdapter builds a new one whenever it finds items.
     */
    VODItemAdapter itemAdapter;
    VODItemHorizontalAdapter horizontalItemAdapter;
    /**
     * page is the last page loaded. pageCount starts at 2, so one further page may be requested
     * before MovieItem.totalPages is read.
     */
    int page = 1;
    /**
     * Position in menuItems of the shown category; loadMoreItems uses it to pick the category id
     * for the page request.
     */
    int categoryIndex = 0;
    int pageCount = 2;
    boolean loadingMore = false;
    /**
     * Raised by each resetContent and captured by loadMoreItems. Example: a page request starts at
     * generation 3, the user switches category so it becomes 4, and the reply is ignored when it
     * arrives.
     */
    int loadGeneration = 0;
    /**
     * Set from the first category's image type. It picks the adapter, 6 or 4 grid columns, and the
     * row ranges used in selection and key handling.
     */
    boolean useStandingLayout = false;
    /**
     * Opens the detail of the clicked grid title.
     */
    ItemClickListener itemClickListener = new ItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            if (itemData != null && itemData.size() > 0) {
                Log.e("Movie", itemData.get(position).getId() + "__" + itemData.get(position).getName());
                loadVodDetail(itemData.get(position).getId());
            }
        }
    };
    ItemClickListener highlightClickListener = new ItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            if (highlightItems != null && highlightItems.size() > 0) {
                loadVodDetail(highlightItems.get(position).getId());
            }
        }
    };
    ItemClickListener featuredClickListener = new ItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            if (featuredItems != null && featuredItems.size() > 0) {
                loadVodDetail(featuredItems.get(position).getId());
            }
        }
    };
    /**
     * Used by the category errors and by a null detail reply: confirm requests the categories
     * again, cancel opens the home screen.
     */
    DialogCallback menuRetryListener = new DialogCallback() {
        @Override
        public void onConfirm() {
            super.onConfirm();
            loadCategories();
        }

        @Override
        public void onCancel() {
            super.onCancel();
            Navigator.open(VODActivity.this, Navigator.Destination.HOME, null);
        }
    };
    /**
     * Confirm repeats the detail request for the last id passed to loadVodDetail.
     */
    DialogCallback vodRetryListener = new DialogCallback() {
        @Override
        public void onConfirm() {
            super.onConfirm();
            loadVodDetail(selectedVodId);
        }

        @Override
        public void onCancel() {
            super.onCancel();
            Navigator.open(VODActivity.this, Navigator.Destination.HOME, null);
        }
    };
    String selectedVodId;
    /**
     * Created on the first red or F2 key release and reused after that.
     */
    ExtendedFunctionDialogVOD functionDialog;

    /**
     * Empty, so Back never finishes this activity through the default handling; onKeyDown deals
     * with Back while the grid holds focus.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod);
        ButterKnife.bind(this);
        ImageLoader.load(iv_background, R.drawable.image_vod);
        // When the intent has no MAIN_MENU extra, nothing further is set up or loaded and only the
        // background shows.
        readMainMenu();
    }

    private void readMainMenu() {
        if (getIntent() != null) {
            mainMenu = getIntent().getParcelableExtra("MAIN_MENU");
            if (mainMenu != null) {
                // Views must exist before loadCategories, because showMenu writes into the lists
                // and adapters that setupViews creates.
                setupViews();
                loadCategories();
            }
        }
    }

    private void setupViews() {
        initScreen(this);
        tv_cat_name.setText(mainMenu.getName());
        menuItems = new ArrayList<>();
        highlightItems = new ArrayList<>();
        itemData = new ArrayList<>();
        menuAdapter = new VODMenuAdapter(this);
        hgv_menu.setAdapter(menuAdapter);
        hgv_menu.setGravity(Gravity.CENTER);
        hgv_menu.setNumRows(1);
        highlightAdapter = new VODHighlightAdapter(this);
        hgv_highlight.setAdapter(highlightAdapter);
        hgv_highlight.setGravity(Gravity.CENTER);
        hgv_highlight.setNumRows(1);
        nsv_content.setFillViewport(true);
        nsv_content.setSmoothScrollingEnabled(true);
        setupListeners();
    }

    private void setupListeners() {
        menuAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                selectCategory(position);
            }
        });
        // Runs on each grid selection change. Positions 6–11 are the second row of six in the
        // standing layout, and 4–7 the second row of four in the small one; for those rows the
        // outer scroll view follows the selected child. Every selection, whatever its row, is also
        // checked for loading the next page.
        hgv_item_data.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                if (useStandingLayout) {
                    if (position >= 6 && position <= 11) {
                        if (nsv_content != null) {
                            nsv_content.smoothScrollTo(child.itemView.getTop(), child.itemView.getBottom());
                        }
                        maybeLoadMoreStanding(position);
                    } else {
                        maybeLoadMoreStanding(position);
                    }
                } else {
                    if (position >= 4 && position <= 7) {
                        if (nsv_content != null) {
                            nsv_content.smoothScrollTo(child.itemView.getTop(), child.itemView.getBottom());
                        }
                        maybeLoadMoreSmall(position);
                    } else {
                        maybeLoadMoreSmall(position);
                    }
                }
            }
        });
    }

    private void loadCategories() {
        showLoading();
        setTouchEnabled(false);
        // Both callbacks touch views only inside runOnUiThread. setTouchEnabled(true) is reached on
        // error, on empty data and on success.
        RenreTiaApplication.getApiHelper().getMenuCategories(mainMenu.getId(), new ResponseCallback<ArrayList<MenuCategory>>() {
            @Override
            public void onError(final int errorCode) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        showErrorDialog(VODActivity.this, errorCode, menuRetryListener);
                        setTouchEnabled(true);
                    }
                });
            }

            @Override
            public void onSuccess(final ArrayList<MenuCategory> categories) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null or empty list is handled like a failure, with the same retry
                        // dialog.
                        if (categories != null && categories.size() > 0) {
                            showMenu(categories);
                        } else {
                            hideLoading();
                            showErrorDialog(VODActivity.this, R.string.error_no_data, menuRetryListener);
                        }
                        setTouchEnabled(true);
                    }
                });
            }
        });
    }

    /**
     * Empties the lists first, because loadHighlights appends to them. Layout mode must be
     * set before refreshItemAdapter picks the adapter and the column count.
     */
    private void showMenu(ArrayList<MenuCategory> categories) {
        if (menuAdapter != null && categories != null && categories.size() > 0) {
            menuItems.clear();
            menuItems.addAll(categories);
            resetContent();
            updateLayoutMode();
            menuAdapter.setItems(menuItems);
            menuAdapter.setSelectedPosition(0);
            // Category 0 is filled from the items embedded in the category reply, not from a page
            // request.
            loadHighlights(0);
            refreshHighlightAdapter();
            refreshItemAdapter();
            hgv_highlight.setSelectedPosition(0);
            hgv_highlight.requestFocus();
            hideLoading();
        }
    }

    /**
     * Appends without clearing, so callers run resetContent first. Example: 8 movies give 5
     * highlights and all 8 in itemData, and 3 movies give 3 highlights. With no movies, both error
     * texts show and the lists stay empty.
     */
    private void loadHighlights(int index) {
        categoryIndex = index;
        ArrayList<MovieItem> movies = menuItems.get(index).getItems();
        if (movies != null && movies.size() > 0) {
            int i = 1;
            for (MovieItem movie : movies) {
                if (i <= 5) {
                    highlightItems.add(movie);
                    i++;
                } else {
                    break;
                }
            }
            itemData.addAll(movies);
        } else {
            showErrorText(tv_error_highlight, getString(R.string.error_no_data), true);
            showErrorText(tv_error_item_data, getString(R.string.error_no_data), true);
        }
    }

    /**
     * When the new category has no highlights, the old adapter stays attached, which resetContent
     * has already emptied.
     */
    private void refreshHighlightAdapter() {
        if (highlightAdapter != null) {
            if (highlightItems != null && highlightItems.size() > 0) {
                highlightAdapter = new VODHighlightAdapter(this, highlightItems);
                highlightAdapter.setOnItemClickListener(highlightClickListener);
                hgv_highlight.setAdapter(highlightAdapter);
            }
        }
    }

    /**
     * A new adapter is made each time so that its type and the column count match
     * useStandingLayout. With no items, the previous adapter stays, emptied by resetContent.
     */
    private void refreshItemAdapter() {
        if (itemData != null && itemData.size() > 0) {
            if (useStandingLayout) {
                itemAdapter = new VODItemAdapter(this, itemData);
                itemAdapter.setOnItemClickListener(itemClickListener);
                hgv_item_data.setAdapter(itemAdapter);
                hgv_item_data.setNumColumns(6);
            } else {
                horizontalItemAdapter = new VODItemHorizontalAdapter(this, itemData);
                horizontalItemAdapter.setItemClickListener(itemClickListener);
                hgv_item_data.setAdapter(horizontalItemAdapter);
                hgv_item_data.setNumColumns(4);
            }
        }
    }

    /**
     * Unlike showMenu it skips updateLayoutMode, so the layout chosen from the first category
     * applies to every category.
     */
    private void selectCategory(int index) {
        resetContent();
        loadHighlights(index);
        refreshHighlightAdapter();
        refreshItemAdapter();
        focusHighlightDelayed();
    }

    /**
     * Page counters return to their starting values and the generation moves on, so a page reply
     * still pending for the previous category is discarded. loadingMore is left alone; that
     * pending reply still clears it.
     */
    private void resetContent() {
        page = 1;
        pageCount = 2;
        loadGeneration++;
        highlightItems.clear();
        highlightAdapter.setItems(null);
        showErrorText(tv_error_highlight, "", false);
        itemData.clear();
        // the item adapters only exist once a category with items has been shown
        if (useStandingLayout) {
            if (itemAdapter != null) {
                itemAdapter.setItems(null);
            }
        } else if (horizontalItemAdapter != null) {
            horizontalItemAdapter.setItems(null);
        }
        showErrorText(tv_error_item_data, "", false);
    }

    /**
     * The CountDownTimer serves as a one-shot delay: onTick is empty and onFinish runs after 300
     * ms. It then focuses the first highlight, but only if highlights exist at that moment.
     */
    private void focusHighlightDelayed() {
        new CountDownTimer(300, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                if (hgv_highlight != null && highlightItems.size() > 0) {
                    hgv_highlight.setSelectedPosition(0);
                    hgv_highlight.requestFocus();
                }
            }
        }.start();
    }

    /**
     * Only the first category's image type counts: standing_image gives the six-column layout, and
     * any other value gives the four-column one.
     */
    private void updateLayoutMode() {
        useStandingLayout = false;
        if (menuItems != null && menuItems.size() > 0) {
            if (menuItems.get(0).getImageType().equals("standing_image")) {
                useStandingLayout = true;
            } else if (menuItems.get(0).getImageType().equals("small_image")) {
                useStandingLayout = false;
            }
        }
    }

    /**
     * Returns true, meaning consumed, unless a branch hands the key to super. DPAD_UP goes to
     * super even after focus has moved to the menu.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b = true;
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            if (hgv_item_data != null && hgv_item_data.getFocusedChild() != null && itemData.size() > 0) {
                int totalItem = itemData.size();
                int currentPos = hgv_item_data.getSelectedPosition();
                // at the end of a row, move on to the first item of the next row
                if (useStandingLayout) {
                    // Example, standing layout with 20 items: at position 5, (5+1)%6 is 0 and 5 is
                    // not the last index 19, so the selection moves to 6. On the last item the key
                    // falls through to super instead.
                    if (((currentPos + 1) % 6) == 0) {
                        if (currentPos != --totalItem) {
                            hgv_item_data.setSelectedPositionSmooth(++currentPos);
                            return true;
                        }
                    }
                } else {
                    if (((currentPos + 1) % 4) == 0) {
                        if (currentPos != --totalItem) {
                            hgv_item_data.setSelectedPositionSmooth(++currentPos);
                            return true;
                        }
                    }
                }
            }
        }
        // Back while the grid holds focus does not leave the screen: it scrolls to the top,
        // focuses the menu and is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (hgv_item_data != null && hgv_item_data.getFocusedChild() != null && itemData.size() > 0) {
                if (nsv_content != null) {
                    // The y argument is 0, which returns the vertical scroll to the top.
                    nsv_content.smoothScrollTo(rl_highlight_container.getTop(), 0);
                }
                if (hgv_menu != null) {
                    hgv_menu.requestFocus();
                }
            } else {
                b = super.onKeyDown(keyCode, event);
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            if (hgv_highlight != null && hgv_highlight.getFocusedChild() != null && highlightItems.size() > 0) {
                // Uses the menu adapter's own selected position, so focus lands on the category
                // already shown.
                int focusedPosition = menuAdapter.getSelectedPosition();
                Log.e("CURENT FOCUST MENU", focusedPosition + "");
                hgv_menu.setSelectedPosition(focusedPosition);
                hgv_menu.requestFocus();
            }
            b = super.onKeyDown(keyCode, event);
        } else {
            b = super.onKeyDown(keyCode, event);
        }

        return b;
    }

    /**
     * Red or F2 opens the function dialog, and the menu key goes to super. Other releases while
     * the menu or highlight row holds focus scroll the content to the top and are consumed without
     * calling super.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        boolean b = true;
        if (getWindow().getCurrentFocus() != null) {
            TimeFormatter.log(getWindow().getCurrentFocus().toString());
        }
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            b = super.onKeyUp(keyCode, event);
        } else if (keyCode == KeyEvent.KEYCODE_PROG_RED || keyCode == KeyEvent.KEYCODE_F2) {
            if (functionDialog == null) {
                functionDialog = ExtendedFunctionDialogVOD.newInstance(this, "vod");
                // Features are set only when the dialog is first created.
                functionDialog.setFeatures(new int[]{1});
                functionDialog.show(getFragmentManager(), null);
            } else {
                functionDialog.show(getFragmentManager(), null);
            }
        } else {
            if ((hgv_menu != null && hgv_menu.getFocusedChild() != null) || (hgv_highlight != null && hgv_highlight.getFocusedChild() != null)) {
                nsv_content.smoothScrollTo(0, 0);
            } else {
                if (hgv_item_data != null && hgv_item_data.getFocusedChild() != null && itemData.size() > 0) {
                    int currentPos = hgv_item_data.getSelectedPosition();
                    // Key releases on the grid's first row (0–5 or 0–3) are consumed after
                    // nsv_content.fullScroll(View.FOCUS_UP).
                    if (useStandingLayout) {
                        if (currentPos >= 0 && currentPos <= 5) {
                            if (nsv_content != null) {
                                nsv_content.fullScroll(View.FOCUS_UP);
                                return true;
                            }
                        }
                    } else {
                        if (currentPos >= 0 && currentPos <= 3) {
                            if (nsv_content != null) {
                                nsv_content.fullScroll(View.FOCUS_UP);
                                return true;
                            }
                        }
                    }
                }
                b = super.onKeyUp(keyCode, event);
            }
        }
        return b;
    }

    /**
     * Requests page + 1 of the current category. loadingMore blocks further triggers until a reply
     * arrives. On error, page is unchanged, so the next qualifying selection asks for the same
     * page again.
     */
    private void loadMoreItems() {
        showProgress(pb_item_data, true);
        loadingMore = true;
        final int requestGeneration = loadGeneration;
        RenreTiaApplication.getApiHelper().getCategoryItems(menuItems.get(categoryIndex).getId(), String.valueOf(page + 1), Constants.PAGE_SIZE, new ResponseCallback<ArrayList<MovieItem>>() {
            @Override
            public void onError(int errorCode) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showProgress(pb_item_data, false);
                        loadingMore = false;
                    }
                });
            }

            @Override
            public void onSuccess(final ArrayList<MovieItem> data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showProgress(pb_item_data, false);
                        // A reply from an older generation, or one with no items, leaves page,
                        // pageCount and itemData untouched.
                        if (requestGeneration == loadGeneration && data != null && data.size() > 0) {
                            page++;
                            // From here pageCount is MovieItem.totalPages. With page 2 and
                            // totalPages 5, three more pages are allowed.
                            pageCount = MovieItem.totalPages;
                            itemData.addAll(data);
                            if (useStandingLayout) {
                                // The standing adapter receives only the new page, while the small
                                // adapter is handed the whole itemData list.
                                itemAdapter.appendItems(data);
                            } else {
                                horizontalItemAdapter.setItems(itemData);
                            }
                        }
                        loadingMore = false;
                    }
                });
            }
        });
    }

    /**
     * Loads more once the selection reaches the last six positions, the final row of six. Example:
     * 30 items give last index 29 and threshold 24, so positions 24–29 trigger a load. With three
     * or fewer items only the last index triggers, and with none nothing does, since position is
     * never -1.
     */
    private void maybeLoadMoreStanding(int position) {
        if (!loadingMore && page < pageCount) {
            int totalItem = itemData.size();
            if ((totalItem - 3 <= 0)) {
                if (position == --totalItem) {
                    loadMoreItems();
                }
            } else {
                if (position >= (--totalItem - 5)) {
                    loadMoreItems();
                }
            }
        }
    }

    /**
     * Same rule over the last eight positions, two rows of four. Example: 20 items give last index
     * 19 and threshold 12.
     */
    private void maybeLoadMoreSmall(int position) {
        if (!loadingMore && page < pageCount) {
            int totalItem = itemData.size();
            if ((totalItem - 3 <= 0)) {
                if (position == --totalItem) {
                    loadMoreItems();
                }
            } else {
                if (position >= (--totalItem - 7)) {
                    loadMoreItems();
                }
            }
        }
    }

    /**
     * selectedVodId is saved before the request so that vodRetryListener can repeat it.
     */
    private void loadVodDetail(String id) {
        showLoading();
        selectedVodId = id;
        RenreTiaApplication.getApiHelper().getVodDetail(id, new ResponseCallback<VodDetail>() {
            @Override
            public void onError(final int errorCode) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        showErrorDialog(VODActivity.this, errorCode, vodRetryListener);
                    }
                });
            }

            @Override
            public void onSuccess(final VodDetail detail) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        if (detail != null) {
                            // The layout is passed on as 1 for standing and 0 for small before the
                            // detail is stored and the detail screen opened.
                            detail.setImageType(useStandingLayout ? 1 : 0);
                            DataStore.getInstance().setVodDetail(detail);
                            Navigator.open(VODActivity.this, Navigator.Destination.VOD_DETAIL, null);
                        } else {
                            // A null detail shows the category retry dialog, whose confirm runs
                            // loadCategories.
                            showErrorDialog(VODActivity.this, R.string.error_no_data, menuRetryListener);
                        }
                    }
                });
            }
        });
    }
}
