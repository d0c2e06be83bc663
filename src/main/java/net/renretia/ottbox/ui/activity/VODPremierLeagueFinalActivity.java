/*
 * Presents a TV screen of football videos for one main menu. The top menu starts with a schedule
 * tab added in the app, followed by categories fetched from the API. Choosing the schedule tab
 * puts an EPLFragment into the content container. Choosing a category splits its items into up to
 * three highlight cards and a paged grid below them. The category list, the highlight and item
 * lists and the paging counters are shared by the menu focus handler, the grid selection listener
 * and the network callbacks, which switch to the UI thread before touching them. onKeyDown and the
 * item focus listener move D-pad focus between areas, and item clicks fetch VOD detail before
 * opening the player or the detail screen.
 */
package net.renretia.ottbox.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v17.leanback.widget.OnChildViewHolderSelectedListener;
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

import java.util.ArrayList;

import common.BaseFragment;
import common.DialogCallback;
import common.Analytics;
import common.ResponseCallback;
import common.LoadCallback;
import common.ItemClickListener;
import common.ItemFocusListener;
import common.MainMenu;
import common.MenuCategory;
import common.VodDetail;
import common.MovieItem;
import common.BaseActivity;
import common.Navigator;
import common.TimeFormatter;
import common.Constants;
import common.ImageLoader;
import common.DataStore;

import net.renretia.ottbox.ui.activity.RenreTiaApplication;
import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.adapter.VODHighlightAdapter;
import net.renretia.ottbox.ui.adapter.VODItemAdapter;
import net.renretia.ottbox.ui.adapter.VODItemHorizontalAdapter;
import net.renretia.ottbox.ui.adapter.VODMenuAdapter;
import net.renretia.ottbox.ui.fragment.EPLFragment;
import net.renretia.ottbox.ui.fragment.ResultPLFragment;
import net.renretia.ottbox.ui.fragment.SchedulePLFragment;
import net.renretia.ottbox.ui.view.ContentTextView;
import net.renretia.ottbox.ui.view.ExtendedFunctionDialogVOD;

/**
 * ButterKnife binds the annotated views in onCreate, so no bound field may be read before
 * ButterKnife.bind has run.
 */
public class VODPremierLeagueFinalActivity extends BaseActivity {
    @BindView(R.id.iv_background)
    SimpleDraweeView iv_background;

    @BindView(R.id.hgv_menu)
    HorizontalGridView hgv_menu;

    @BindView(R.id.rl_content_container)
    RelativeLayout rl_content_container;

    @BindView(R.id.rl_highlight_container)
    RelativeLayout rl_highlight_container;

    @BindView(R.id.rl_hl_and_r_container)
    RelativeLayout rl_hl_and_r_container;

    @BindView(R.id.rl_item_container)
    RelativeLayout rl_item_container;

    @BindView(R.id.hgv_highlight)
    HorizontalGridView hgv_highlight;

    @BindView(R.id.hgv_item_data)
    VerticalGridView hgv_item_data;

    @BindView(R.id.tv_cat_name)
    TextView tv_cat_name;

    @BindView(R.id.tv_title_group)
    TextView tv_title_group;

    @BindView(R.id.tv_error_highlight)
    ContentTextView tv_error_highlight;

    @BindView(R.id.tv_error_item_data)
    ContentTextView tv_error_item_data;

    @BindView(R.id.pb_highlight)
    ProgressBar pb_highlight;

    @BindView(R.id.pb_item_data)
    ProgressBar pb_item_data;

    @BindView(R.id.ib_search)
    ImageButton ib_search;

    /**
     * Read from the launching intent. When it is absent, no lists, adapters or listeners are set
     * up.
     */
    MainMenu mainMenu;
    /**
     * Index 0 is the schedule entry from addScheduleCategory and the loaded categories follow it,
     * so a menu position is also an index into this list.
     */
    ArrayList<MenuCategory> categories;
    /**
     * Filled by splitCategoryItems: highlights holds at most three entries for the top row, and
     * items backs the grid and grows as further pages load.
     */
    ArrayList<MovieItem> highlights;
    ArrayList<MovieItem> items;

    VODMenuAdapter menuAdapter;
    VODHighlightAdapter highlightAdapter;
    VODItemAdapter itemAdapter;
    /**
     * Only one of itemAdapter and horizontalItemAdapter is in use at a time, chosen by
     * standingImageMode.
     */
    VODItemHorizontalAdapter horizontalItemAdapter;
    /**
     * Created on the first red or F2 key release and reused on later presses.
     */
    ExtendedFunctionDialogVOD functionDialog;

    /**
     * Set only to EPLFragment instances here; onKeyDown casts it to EPLFragment whenever
     * selectedMenuPosition is 0.
     */
    BaseFragment currentFragment;
    /**
     * Holds the id last passed to openDetail or playVod, so contentErrorListener can retry it.
     */
    String currentContentId;

    /**
     * The next request asks for page pageNumber + 1, and only while pageNumber <= totalPages and
     * loading is false; resetContent sets both counters back to 1 on each category change.
     */
    int pageNumber = 1;
    /**
     * Index into categories of the category whose further pages loadNextPage requests.
     */
    int selectedCategory = 0;
    int totalPages = 1;
    boolean loading = false;
    /**
     * 0 means the schedule fragment is showing; onKeyDown checks it before treating
     * currentFragment as holding focusable grids.
     */
    int selectedMenuPosition = 0;
    /**
     * Makes the menu focus handler ignore the first focus event, because showCategories has
     * already shown the schedule.
     */
    boolean firstMenuFocus = true;
    /**
     * True selects the 5-column VODItemAdapter grid and false the 4-column
     * VODItemHorizontalAdapter grid; the column counts in onKeyDown, itemFocusListener and the
     * paging thresholds follow this flag.
     */
    boolean standingImageMode = false;

    boolean layoutPending = false;
    /**
     * Set by onKeyDown for the direction just pressed and read by itemFocusListener; they keep
     * their values until the next key down.
     */
    boolean movingDown = false;
    boolean movingUp = false;

    public VODPremierLeagueFinalActivity() {
        screenName = "epl";
    }

    /**
     * Items whose category is "ngoai-hang-anh" are played at once; any other item opens the detail
     * screen. Both paths send an analytics event with the title and id, and nothing happens while
     * the list is null or empty.
     */
    ItemClickListener itemClickListener = new ItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            if(items != null && items.size() > 0) {
                String ss = items.get(position).getId()+"__"+items.get(position).getTitle();
                Log.e("Movie",ss+", "+items.get(position).getCategory());
                if(items.get(position).getCategory().equals("ngoai-hang-anh")){
                    Analytics.sendEvent(VODPremierLeagueFinalActivity.this, "epl", "vod", "play", items.get(position).getTitle(), items.get(position).getId());
                    playVod(items.get(position).getId());
                }else {
                    Analytics.sendEvent(VODPremierLeagueFinalActivity.this, "epl", "vod", "touch", items.get(position).getTitle(), items.get(position).getId());
                    openDetail(items.get(position).getId());
                }

            }
        }
    };

    /**
     * Same play-or-detail split as itemClickListener for the highlight row, but only the play path
     * sends an analytics event.
     */
    ItemClickListener highlightClickListener = new ItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            if(highlights != null && highlights.size() > 0) {
                Log.e("Movie",highlights.get(position).getCategory());
                if(highlights.get(position).getCategory().equals("ngoai-hang-anh")){
                    Analytics.sendEvent(VODPremierLeagueFinalActivity.this, "epl", "vod", "play", highlights.get(position).getTitle(), highlights.get(position).getId());
                    playVod(highlights.get(position).getId());
                }else {
                    openDetail(highlights.get(position).getId());
                }

            }


        }
    };



    /**
     * Used for a failed or empty category load: confirm runs loadCategories again, and cancel
     * leaves for the home screen.
     */
    DialogCallback categoryErrorListener = new DialogCallback() {
        @Override
        public void onConfirm() {
            super.onConfirm();
            loadCategories();
        }

        @Override
        public void onCancel() {
            super.onCancel();
            Navigator.open(VODPremierLeagueFinalActivity.this, Navigator.Destination.HOME, null);
        }
    };

    /**
     * Confirm retries currentContentId through openDetail, whichever of openDetail or playVod
     * failed; cancel leaves for the home screen.
     */
    DialogCallback contentErrorListener = new DialogCallback() {
        @Override
        public void onConfirm() {
            super.onConfirm();
            openDetail(currentContentId);
        }

        @Override
        public void onCancel() {
            super.onCancel();
            Navigator.open(VODPremierLeagueFinalActivity.this, Navigator.Destination.HOME, null);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod_premier_league_final);

        // Binding must come before ImageLoader and readIntent, because both use the bound views.
        ButterKnife.bind(this);

        ImageLoader.load(iv_background, R.drawable.image_epl_background);

        readIntent();
    }


    /**
     * Red or F2 shows the function dialog and consumes the key; every other key goes to the base
     * class. The focused view is logged on every release.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean result = true;
        if(getWindow().getCurrentFocus() != null) {
            TimeFormatter.log(getWindow().getCurrentFocus().toString());
        }

        switch (keyCode) {
            case KeyEvent.KEYCODE_PROG_RED:
            case KeyEvent.KEYCODE_F2:
                // Built once with the feature list {1}; later presses show the same instance
                // again.
                if (functionDialog == null) {
                    functionDialog = ExtendedFunctionDialogVOD.newInstance(this, "epl");
                    functionDialog.setFeatures(new int[]{1});
                    functionDialog.show(getFragmentManager(), null);
                } else {
                    functionDialog.show(getFragmentManager(), null);
                }
                break;
            default:
                result = super.onKeyUp(keyCode, event);
                break;
        }
        return result;
    }

    /**
     * setupViews and loadCategories run only when the intent carries a MAIN_MENU parcel.
     */
    private void readIntent() {
        if(getIntent() != null) {
            mainMenu = getIntent().getParcelableExtra("MAIN_MENU");
            if(mainMenu != null) {
                setupViews();
                loadCategories();
            }
        }
    }

    /**
     * Creates the lists and the menu and highlight adapters before setupListeners attaches to
     * them. Both rows are centred single-row grids, and the item grid gets its adapter later in
     * showItems.
     */
    private void setupViews() {
        initScreen(this);

        tv_cat_name.setText(mainMenu.getName());
        categories = new ArrayList<>();
        highlights = new ArrayList<>();
        items = new ArrayList<>();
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

            }
        });
        // Menu focus drives the content. Focus on position 0 rebuilds the schedule fragment, and
        // any other position loads that category into the highlight and grid area. The first focus
        // event, and focus on the position the adapter already reports as selected, change
        // nothing.
        menuAdapter.setFocusListener(new ItemFocusListener() {
            @Override
            public void onItemFocus(View view, boolean focus, int position) {
                if(focus) {
                    if (!firstMenuFocus && menuAdapter.getSelectedPosition() != position) {
                        if(categories != null && categories.size() > 0) {
                            Analytics.sendEvent(VODPremierLeagueFinalActivity.this, "epl", "menu_top", "touch", categories.get(position).getName(), categories.get(position).getId());
                        }
                        if (position == 0) {
                            //schedule
                            selectedMenuPosition = 0;
                            currentFragment = EPLFragment.newInstance(VODPremierLeagueFinalActivity.this, new LoadCallback() {
                                @Override
                                public void onLoaded() {

                                }
                            });
                            // Replaces whatever sits in rl_content_container;
                            // showContentContainer(true) then hides the highlight and grid area.
                            replaceFragment(R.id.rl_content_container, currentFragment, ResultPLFragment.class.getName());
                            showContentContainer(true);
                        } else {
                            tv_title_group.setVisibility(View.VISIBLE);
                            selectedMenuPosition = position;
                            // position indexes categories directly because the schedule entry
                            // occupies index 0.
                            selectCategory(position);
                            showContentContainer(false);
                        }
                    } else {
                        firstMenuFocus = false;
                    }
                }
            }
        });
        // Requests the next page as selection nears the end: in 5-column mode when position >=
        // size - 8, otherwise when position >= size - 7. For example, with 20 items in 5-column
        // mode, loading starts at position 12. While totalPages is still 1, any selection asks for
        // a page, and the guard in loadMoreGrid or loadMoreRow stops repeated requests.
        hgv_item_data.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                if(standingImageMode) {
                    if(totalPages == 1 || position >= items.size() - 3 - 5) {
                        loadMoreGrid(position);
                    }
                }else {
                    if(totalPages == 1 || position >= items.size() - 3 - 4) {
                        loadMoreRow(position);
                    }
                }
            }
        });
        // Swaps the search icon between its focused and unfocused drawables.
        ib_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    ib_search.setImageResource(R.drawable.ic_search_orangle_36dp);
                }else {
                    ib_search.setImageResource(R.drawable.ic_search_white_36dp);
                }
            }
        });
        // The click is logged under the "home" screen name before SeachActivity starts.
        ib_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.sendEvent(VODPremierLeagueFinalActivity.this, "home", "components", "touch", "search", "search");
                Intent intent = new Intent(VODPremierLeagueFinalActivity.this ,SeachActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Touch input stays disabled until one of the callbacks runs, and both paths enable it again.
     * The callbacks act only while the activity is alive and move to the UI thread before touching
     * views.
     */
    private void loadCategories() {

        showLoading();
        setTouchEnabled(false);
        RenreTiaApplication.getApiHelper().getMenuCategories(mainMenu.getId(), new ResponseCallback<ArrayList<MenuCategory>>() {
            @Override
            public void onError(final int errorCode) {
                if(isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showErrorDialog(VODPremierLeagueFinalActivity.this, errorCode, categoryErrorListener);
                            setTouchEnabled(true);
                        }
                    });
                }
            }

            @Override
            public void onSuccess(final ArrayList<MenuCategory> categoryList) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // An empty or null list is treated like an error and shows the same
                            // retry dialog.
                            if (categoryList != null && categoryList.size() > 0) {
                                showCategories(categoryList);
                            } else {
                                hideLoading();
                                showErrorDialog(VODPremierLeagueFinalActivity.this, R.string.error_no_data, categoryErrorListener);
                            }
                            setTouchEnabled(true);
                        }
                    });
                }
            }
        });
    }

    /**
     * The order matters. The schedule entry must go in before the loaded categories so indexes
     * line up, and detectImageMode reads index 1, which exists because cList is non-empty. The
     * schedule is then shown as the first content.
     */
    private void showCategories(ArrayList<MenuCategory> cList) {

        if (menuAdapter == null || cList == null || cList.size() <= 0) {
            return;
        }
        categories.clear();
        addScheduleCategory();
        categories.addAll(cList);
        detectImageMode();
        menuAdapter.setItems(categories);
        menuAdapter.setSelectedPosition(0);
        showSchedule();
        hideLoading();
    }

    /**
     * The schedule tab entry is built here with a title and the id "resultId", not fetched from
     * the API.
     */
    private void addScheduleCategory() {
        if (categories != null) {
            MenuCategory mc = new MenuCategory();
            mc.setTitle(getString(R.string.text_schedule));
            mc.setId("resultId");
            categories.add(mc);
        }
    }

    /**
     * Once the fragment reports it has loaded, the menu's selected entry is redrawn and focus
     * moves to the fragment's group grid.
     */
    private void showSchedule() {
        selectedMenuPosition = 0;
        currentFragment = EPLFragment.newInstance(this, new LoadCallback() {
            @Override
            public void onLoaded() {
                if(menuAdapter != null) {
                    menuAdapter.refreshSelection(menuAdapter.getSelectedPosition());
                }
                ((EPLFragment) currentFragment).getGroupGrid().requestFocus();

            }
        });
        replaceFragment(R.id.rl_content_container, currentFragment, SchedulePLFragment.class.getName());
        showContentContainer(true);
    }
    /**
     * The first loop takes up to three highlight-flagged items, then non-flagged items fill
     * highlights up to three, and the remaining non-flagged items go to items. Example: [A(h), B,
     * C(h), D, E] gives highlights [A, C, B] and items [D, E]. Flagged items after the first three
     * land in neither list, and a null or empty category shows the no-data text in both areas.
     */
    private void splitCategoryItems(int categoryPosition) {
        int spliter = 1; //so luong phim dac biet trong 1 danh muc
        selectedCategory = categoryPosition;
        ArrayList<MovieItem> catItems = categories.get(categoryPosition).getItems();
        if(catItems != null && catItems.size() > 0) {
            //Lay ra cac item co danh dau is_highlight
            for(MovieItem item : catItems) {
                // spliter is the number of picks plus one, so a value of 4 means three highlights
                // are taken.
                if(spliter > 3) {
                    break;
                }
                if(item.isHighlight()) {
                    highlights.add(item);
                    spliter = spliter + 1;
                }
            }
            //Lay ra cac item thuong
            for(MovieItem item : catItems) {
                if(spliter <= 3) {
                    if(!item.isHighlight()) {
                        highlights.add(item);
                        spliter = spliter + 1;
                    }
                }else {
                    if(!item.isHighlight()) {
                        items.add(item);
                    }
                }
            }
        }else {
            showErrorText(tv_error_highlight, getString(R.string.error_no_data), true);
            showErrorText(tv_error_item_data, getString(R.string.error_no_data), true);
        }

    }

    /**
     * true shows the fragment container and false shows the highlight and grid area; this method
     * never leaves both visible.
     */
    private void showContentContainer(boolean primary) {
        if(primary) {
            rl_hl_and_r_container.setVisibility(View.GONE);
            rl_content_container.setVisibility(View.VISIBLE);
        }else {
            rl_hl_and_r_container.setVisibility(View.VISIBLE);
            rl_content_container.setVisibility(View.GONE);
        }
    }

    /**
     * Gives the grid the whole area by clearing its margins and hiding the highlight row and the
     * title. Runs when focus goes below the first grid row, off the last highlight to the right,
     * or down from the highlight row. It always returns true.
     */
    private boolean expandItems() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_item_container.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0); // left, top, right, bottom
        rl_item_container.setLayoutParams(layoutParams);

        rl_highlight_container.setVisibility(View.GONE);

        tv_title_group.setVisibility(View.GONE);

        return true;
    }

    /**
     * Reverses expandItems by restoring the _2sdp top margin and showing the highlight row and the
     * title.
     */
    private boolean showHighlightArea() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_item_container.getLayoutParams();
        layoutParams.setMargins(0, (int) getResources().getDimension(R.dimen._2sdp), 0, 0); // left, top, right, bottom
        rl_item_container.setLayoutParams(layoutParams);

        rl_highlight_container.setVisibility(View.VISIBLE);

        tv_title_group.setVisibility(View.VISIBLE);

        return true;
    }

    /**
     * Rebuilds the content for one category: it clears the old lists and adapters, splits the
     * category's items, then builds both rows. Later pages come from loadNextPage.
     */
    private void selectCategory(int categoryPosition) {
        resetContent();
        splitCategoryItems(categoryPosition);
        showHighlights();
        showItems();

    }
    /**
     * Resets paging to page 1 of 1 and clears both lists and error texts. Only the adapter for the
     * current mode is cleared, and it is null until showItems has built it.
     */
    private void resetContent() {
        pageNumber = 1;
        totalPages = 1;

        highlights.clear();
        highlightAdapter.setItems((ArrayList<MovieItem>) null);
        showErrorText(tv_error_highlight, "", false);

        items.clear();
        if(standingImageMode) {
            if(itemAdapter != null) {
                itemAdapter.setItems((ArrayList<MovieItem>) null);
            }
        }else {
            if(horizontalItemAdapter != null) {
                horizontalItemAdapter.setItems((ArrayList<MovieItem>) null);
            }
        }
        showErrorText(tv_error_item_data, "", false);
    }

    /**
     * Builds a new adapter over highlights each time. The area is shown again if expandItems had
     * hidden it, and hidden when there are no highlights.
     */
    private void showHighlights() {
        if(highlightAdapter != null && highlights != null && highlights.size() > 0) {
            highlightAdapter = new VODHighlightAdapter(this, highlights);
            highlightAdapter.setOnItemClickListener(highlightClickListener);
            hgv_highlight.setAdapter(highlightAdapter);

            if(rl_highlight_container.getVisibility() == View.GONE) {
                showHighlightArea();
            }
        }else {
            rl_highlight_container.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the adapter for standingImageMode over items and sets 5 or 4 columns. onKeyDown,
     * itemFocusListener and the paging threshold use the same numbers, so they must change
     * together. With no items, the grid container is hidden.
     */
    private void showItems() {
        if(items != null && items.size() > 0) {
            if(standingImageMode) {
                itemAdapter = new VODItemAdapter(this, items);
                itemAdapter.setOnItemClickListener(itemClickListener);
                itemAdapter.setOnItemFocusListener(itemFocusListener);
                hgv_item_data.setAdapter(itemAdapter);

                hgv_item_data.setNumColumns(5);
            }else {
                horizontalItemAdapter = new VODItemHorizontalAdapter(this, items);
                horizontalItemAdapter.setItemClickListener(itemClickListener);
                horizontalItemAdapter.setFocusListener(itemFocusListener);
                hgv_item_data.setAdapter(horizontalItemAdapter);

                hgv_item_data.setNumColumns(4);
            }

            rl_item_container.setVisibility(View.VISIBLE);



        }else {
            rl_item_container.setVisibility(View.GONE);
        }
    }



    /**
     * The mode comes from the first loaded category, at index 1 after the schedule entry.
     * "standing_image" sets the 5-column mode, and any other value leaves it false.
     */
    private void detectImageMode() {
        standingImageMode = false;
        if(categories != null && categories.size() > 0) {
            if (categories.get(1).getImageType().equals("standing_image")) {
                standingImageMode = true;
            } else if(categories.get(1).getImageType().equals("small_image")){
                standingImageMode = false;
            }
        }
    }

    /**
     * The guard alone decides: no request may be in flight, and pageNumber must not exceed
     * totalPages.
     */
    private void loadMoreRow(int position) {
        if(!loading && pageNumber <= totalPages) {
            loadNextPage();
        }
    }

    private void loadMoreGrid(int position) {
        if(!loading && pageNumber <= totalPages) {
            loadNextPage();
        }
    }

    /**
     * Requests page pageNumber + 1 of the selected category with Constants.PAGE_SIZE entries.
     * loading is set before the call and cleared on both outcomes, which blocks overlapping
     * requests. Trace: after a reset, page "2" is requested; on success pageNumber becomes 2 and
     * totalPages takes MovieItem.totalPages, say 3, which lets pages 3 and 4 be requested before
     * the guard fails.
     */
    private void loadNextPage() {
        showProgress(pb_item_data, true);
        loading = true;
        RenreTiaApplication.getApiHelper().getCategoryItems(categories.get(selectedCategory).getId(), String.valueOf(pageNumber + 1), Constants.PAGE_SIZE, new ResponseCallback<ArrayList<MovieItem>>() {
            @Override
            public void onError(int errorCode) {
                if(isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On error pageNumber is left as it was, so the next selection near
                            // the end asks for the same page again.
                            showProgress(pb_item_data, false);
                            loading = false;
                        }
                    });
                }
            }

            @Override
            public void onSuccess(final ArrayList<MovieItem> itemList) {
                if(isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showProgress(pb_item_data, false);
                            if(itemList != null && itemList.size() > 0) {
                                items.addAll(itemList);
                                // The poster adapter gets only the new items appended, while the
                                // horizontal adapter gets a fresh copy of the whole list.
                                if(standingImageMode) {
                                    itemAdapter.appendItems(itemList);
                                }else {
                                    horizontalItemAdapter.setItems(new ArrayList<>(items));
                                }

                            }
                            // pageNumber advances even when the page came back empty. totalPages
                            // is read from MovieItem.totalPages only after the response.
                            pageNumber = pageNumber + 1;
                            totalPages = MovieItem.totalPages;
                            loading = false;
                        }
                    });
                }
            }
        });

    }
    /**
     * Fetches the VOD detail and tags it with image type 1 for the poster mode or 0 otherwise. It
     * stores the detail in the DataStore singleton, then navigates to the detail screen. An error
     * or a null detail shows a dialog wired to contentErrorListener.
     */
    private void openDetail(String id) {
        showLoading();
        currentContentId = id;
        RenreTiaApplication.getApiHelper().getVodDetail(id, new ResponseCallback<VodDetail>() {
            @Override
            public void onError(final int errorCode) {
                if(isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showErrorDialog(VODPremierLeagueFinalActivity.this, errorCode, contentErrorListener);
                        }
                    });
                }
            }

            @Override
            public void onSuccess(final VodDetail detail) {
                if(isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            if(detail != null) {
                                detail.setImageType(standingImageMode ? 1 : 0);
                                DataStore.getInstance().setVodDetail(detail);
                                Navigator.open(VODPremierLeagueFinalActivity.this, Navigator.Destination.VOD_DETAIL, null);
                            }else {
                                showErrorDialog(VODPremierLeagueFinalActivity.this, R.string.error_no_data, contentErrorListener);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Same fetch, tagging and storing as openDetail, but it opens the player with the detail and 0
     * as the last argument.
     */
    private void playVod(String id) {
        showLoading();
        currentContentId = id;
        RenreTiaApplication.getApiHelper().getVodDetail(id, new ResponseCallback<VodDetail>() {
            @Override
            public void onError(final int errorCode) {
                if(isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showErrorDialog(VODPremierLeagueFinalActivity.this, errorCode, contentErrorListener);
                        }
                    });
                }
            }

            @Override
            public void onSuccess(final VodDetail detail) {
                if(isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            if(detail != null) {
                                detail.setImageType(standingImageMode ? 1 : 0);
                                DataStore.getInstance().setVodDetail(detail);
                                Navigator.openPlayer(VODPremierLeagueFinalActivity.this, Navigator.Destination.VOD_PLAYER, detail, 0);
                            }else {
                                showErrorDialog(VODPremierLeagueFinalActivity.this, R.string.error_no_data, contentErrorListener);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Sends D-pad moves between the menu, the schedule fragment grids, the highlight row, the item
     * grid and the search button, and wraps left and right moves across item grid rows. It returns
     * true where it moves focus itself; anything else reaches super.onKeyDown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Both flags are cleared on every press; only up or down sets one again.
        movingDown = false;
        movingUp = false;
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {

            if(hgv_item_data != null && hgv_item_data.getFocusedChild() != null && items.size()>0) {
                int lastPosition = items.size()-1;
                int focusedPosition = hgv_item_data.getSelectedPosition();
                if(standingImageMode) {
                    // Matches the last column of a row, such as position 4 or 9 with 5 columns;
                    // selection moves to the first cell of the next row unless this is the last
                    // item.
                    if((focusedPosition + 1) % 5 == 0 && focusedPosition != lastPosition) {
                        hgv_item_data.setSelectedPosition(focusedPosition + 1);
                        return true;
                    }
                }else {
                    if((focusedPosition + 1) % 4 == 0 && focusedPosition != lastPosition) {
                        hgv_item_data.setSelectedPosition(focusedPosition + 1);
                        return true;
                    }
                }


            }

            // In the schedule, moving right from the group grid goes to the match grid when a live
            // match exists, and otherwise to the menu.
            if(selectedMenuPosition == 0 && currentFragment != null) {
                if(((EPLFragment)currentFragment).isGroupFocused()) {
                    ((EPLFragment)currentFragment).refreshGroupSelection();

                    if(((EPLFragment)currentFragment).hasLiveMatch()) {
                        ((EPLFragment)currentFragment).getMatchGrid().requestFocus();
                    } else {
                        hgv_menu.requestFocus();
                    }
                    return true;
                }

            }

            // Right on the last highlight expands the grid and moves focus into it.
            if (hgv_highlight != null && hgv_highlight.getFocusedChild() != null && highlights.size() > 0) {
                int size = highlights.size();
                if (hgv_highlight.getSelectedPosition() + 1 == size) {
                    expandItems();

                    hgv_item_data.requestFocus();
                    return true;
                }
            }

            //Neu dang lay focus o menu cuoi cung thi chuyen focus cho nut tim kiem
            if (hgv_menu != null && hgv_menu.getFocusedChild() != null && categories.size() > 0) {
                int size = categories.size();
                if (hgv_menu.getSelectedPosition() + 1 == size) {

                    ib_search.requestFocus();
                    // Redraws the menu's selected entry after focus moves on to the search button.
                    menuAdapter.refreshSelection(menuAdapter.getSelectedPosition());

                    return true;
                }
            }

        }

        // From the match grid, focus goes back to the group grid. In the item grid, a first-column
        // cell, where (pos + 1) % 5 == 1 such as 5 or 10, moves to the last cell of the row above;
        // position 0 is excluded.
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            if(selectedMenuPosition == 0 && currentFragment != null) {
                if (((EPLFragment) currentFragment).isMatchFocused()) {
                    ((EPLFragment) currentFragment).getGroupGrid().requestFocus();
                    return true;
                }
            }

            if(hgv_item_data != null && hgv_item_data.getFocusedChild() != null && items.size()>0) {

                int focusedPosition = hgv_item_data.getSelectedPosition();
                if(standingImageMode) {
                    if((focusedPosition + 1) % 5 == 1 && focusedPosition != 0) {
                        hgv_item_data.setSelectedPosition(focusedPosition - 1);
                        return true;
                    }
                }else {
                    if((focusedPosition + 1) % 4 == 1 && focusedPosition != 0) {
                        hgv_item_data.setSelectedPosition(focusedPosition - 1);
                        return true;
                    }
                }


            }

        }

        // Up to the menu comes from the top of the group grid, or from the match grid when on the
        // live match index (-1 means none). Up from the grid's first row goes to the highlight
        // row, and up from the highlight row goes to the menu.
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            movingUp = true;
            if (selectedMenuPosition == 0 && currentFragment != null) {
                if(((EPLFragment) currentFragment).isGroupFocused()) {
                    if (((EPLFragment) currentFragment).getGroupGrid().getSelectedPosition() == 0) {
                        if (hgv_menu != null) {
                            ((EPLFragment) currentFragment).refreshGroupSelection();
                            hgv_menu.requestFocus();
                            return true;
                        }
                    }
                }
                if(((EPLFragment) currentFragment).isMatchFocused()) {
                    int currentFocusPos = ((EPLFragment)currentFragment).getMatchGrid().getSelectedPosition();
                    int posForMenu = ((EPLFragment)currentFragment).findLiveMatchIndex();

                    if(posForMenu != -1 && (currentFocusPos == posForMenu)) {
                        if (hgv_menu != null) {
                            hgv_menu.requestFocus();
                            return true;
                        }
                    }
                }
            }

            if(hgv_item_data != null && hgv_item_data.getFocusedChild() != null) {
                int focusedPosition = hgv_item_data.getSelectedPosition();

                if(standingImageMode) {
                    // Positions 0 to 4 with 5 columns, or 0 to 3 with 4 columns, are the first
                    // row.
                    if (focusedPosition >= 0 && focusedPosition <= 4) {
                        hgv_highlight.requestFocus();
                        return true;
                    }
                }else {
                    if (focusedPosition >= 0 && focusedPosition <= 3) {
                        hgv_highlight.requestFocus();
                        return true;
                    }
                }

            }

            if (hgv_highlight != null && hgv_highlight.getFocusedChild() != null && highlights.size() > 0) {
                hgv_menu.requestFocus();
                return true;
            }

        }

        // Down never consumes the key here. It only redraws the menu selection, and it expands the
        // grid when leaving the highlight row with items present; the move itself is left to
        // super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            movingDown = true;
            if(hgv_menu != null && hgv_menu.getFocusedChild() != null) {
                menuAdapter.refreshSelection(menuAdapter.getSelectedPosition());
            }

            if (hgv_highlight != null && hgv_highlight.getFocusedChild() != null && items != null && items.size() > 0) {
                expandItems();

                menuAdapter.refreshSelection(menuAdapter.getSelectedPosition());

            }
        }

        // Back from the schedule grids or the item grid returns focus to the menu and consumes the
        // key; any other case goes to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (selectedMenuPosition == 0 && currentFragment != null) {
                if (((EPLFragment) currentFragment).isGroupFocused() ||
                        ((EPLFragment) currentFragment).isMatchFocused()) {
                    if (hgv_menu != null) {
                        hgv_menu.requestFocus();
                        return true;
                    }
                }
            }
            if(hgv_item_data != null && hgv_item_data.getFocusedChild() != null && items.size()>0) {
                if(hgv_menu != null) {
                    hgv_menu.requestFocus();
                    return true;
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Works with the flags from onKeyDown: gaining focus in the second row or below while moving
     * down expands the grid, and losing focus in a first-row cell while moving up restores the
     * highlight area. Example with 4 columns: moving down into position 6 expands, and moving up
     * out of position 2 restores.
     */
    ItemFocusListener itemFocusListener = new ItemFocusListener() {
        @Override
        public void onItemFocus(View view, boolean focus, int position) {
            if(focus) {
                if(movingDown) {
                    if (standingImageMode) {
                        if(position >= 5) {
                            expandItems();
                        }
                    }else {
                        if(position >= 4) {
                            expandItems();
                        }
                    }
                }
            }else {
                if(movingUp) {
                    if (standingImageMode) {
                        if(position >= 0 && position <= 4) {
                            showHighlightArea();
                        }
                    }else {
                        if(position >= 0 && position <= 3) {
                            showHighlightArea();
                        }
                    }
                }
            }
        }
    };
}
