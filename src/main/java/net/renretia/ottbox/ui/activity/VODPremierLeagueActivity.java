/*
 * Shows a TV screen with a one-row menu whose first two entries swap a schedule fragment or a
 * results fragment into the content area. onCreate inflates the layout, binds views, builds the
 * four menu entries and then sets up the menu and opens the schedule tab. selectedTab and
 * currentFragment are always assigned together, and the key handlers rely on that pairing when
 * they cast currentFragment. Remote keys are partly taken over: up from the top schedule rows
 * returns focus to the menu, right is consumed on the results tab, and left on the results grid
 * steps back one week.
 */
package net.renretia.ottbox.ui.activity;

import android.os.Bundle;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.support.v17.leanback.widget.VerticalGridView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import common.BaseActivity;
import common.BaseFragment;
import common.ItemClickListener;
import common.LoadCallback;
import common.MenuCategory;
import common.TimeFormatter;

import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.adapter.VODPremierLeagueMenuAdapter;
import net.renretia.ottbox.ui.fragment.MatchScheduleFragment;
import net.renretia.ottbox.ui.fragment.ResultPLFragment;
import net.renretia.ottbox.ui.fragment.SchedulePLFragment;

public class VODPremierLeagueActivity extends BaseActivity {

    /**
     * Entry order matches menu positions: 0 schedule, 1 result, 2 all, 3 highlight.
     */
    ArrayList<MenuCategory> menuItems;
    @BindView(R.id.hgv_menu)
    HorizontalGridView hgv_menu;
    VODPremierLeagueMenuAdapter menuAdapter;
    @BindView(R.id.rl_content_container)
    RelativeLayout rl_content_container;

    /**
     * 0 while currentFragment is a SchedulePLFragment, 1 while it is a ResultPLFragment; the key
     * handlers cast currentFragment according to this value.
     */
    int selectedTab = 0;
    boolean isReady = false;
    BaseFragment currentFragment;

    /**
     * Only positions 0 and 1 switch the content; clicking position 2 or 3 falls to default and
     * leaves selectedTab and currentFragment as they were.
     */
    ItemClickListener menuItemListener = new ItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            switch (position) {
                case 0:
                    selectedTab = 0;
                    // A new fragment is built on each click and replaces whatever is in the
                    // content container under its class name tag.
                    currentFragment = SchedulePLFragment.newInstance(VODPremierLeagueActivity.this, new LoadCallback() {
                        @Override
                        public void onLoaded() {
                        }
                    });
                    replaceFragment(R.id.rl_content_container, currentFragment, SchedulePLFragment.class.getName());
                    break;
                case 1:
                    selectedTab = 1;
                    currentFragment = ResultPLFragment.newInstance(VODPremierLeagueActivity.this, new LoadCallback() {
                        @Override
                        public void onLoaded() {
                        }
                    });
                    replaceFragment(R.id.rl_content_container, currentFragment, ResultPLFragment.class.getName());
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Builds a fresh list each call; it must run before setupViews, which hands this list to the
     * menu adapter.
     */
    public void loadMenuItems() {
        menuItems = new ArrayList();
        MenuCategory item = new MenuCategory();
        item.setTitle(getString(R.string.text_schedule));
        menuItems.add(item);

        item = new MenuCategory();
        item.setTitle(getString(R.string.text_result));
        menuItems.add(item);

        item = new MenuCategory();
        item.setTitle(getString(R.string.text_all));
        menuItems.add(item);

        item = new MenuCategory();
        item.setTitle(getString(R.string.text_highlight));
        menuItems.add(item);
    }

    /**
     * Needs hgv_menu bound and menuItems filled first. It marks menu position 0 selected and opens
     * the schedule fragment so the tab state starts in step with the highlighted menu entry.
     */
    public void setupViews() {
        menuAdapter = new VODPremierLeagueMenuAdapter(this, menuItems);
        menuAdapter.setItemClickListener(menuItemListener);
        hgv_menu.setAdapter(menuAdapter);
        hgv_menu.setGravity(Gravity.CENTER);
        hgv_menu.setNumRows(1);
        menuAdapter.setSelectedPosition(0);
        selectedTab = 0;
        currentFragment = SchedulePLFragment.newInstance(this, new LoadCallback() {
            @Override
            public void onLoaded() {
            }
        });
        replaceFragment(R.id.rl_content_container, currentFragment, SchedulePLFragment.class.getName());
    }

    @Override
    public void onBackPressed() {
        // The back key is ignored on this screen
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Logs the focused view on every key press, when one exists.
        if (getWindow().getCurrentFocus() != null)
            TimeFormatter.log(getWindow().getCurrentFocus().toString());
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            if (selectedTab == 0) {
                // The cast holds because selectedTab is 0 only while currentFragment is a
                // SchedulePLFragment.
                SchedulePLFragment schedulePLFragment = (SchedulePLFragment) currentFragment;
                MatchScheduleFragment matchScheduleFragment = schedulePLFragment.getCurrentFragment();
                if (matchScheduleFragment != null) {
                    VerticalGridView vgv_match = matchScheduleFragment.getMatchGrid();
                    if (vgv_match != null && vgv_match.getFocusedChild() != null) {
                        // From the first rows of the schedule, move focus back up to the menu
                        int selectedPosition = vgv_match.getSelectedPosition();
                        // Only rows 0 through 4 send focus up: a selected position of 3 moves
                        // focus to the menu and consumes the key, while 5 falls through to the
                        // default handling.
                        if (selectedPosition >= 0 && selectedPosition <= 4) {
                            if (hgv_menu != null) {
                                hgv_menu.requestFocus();
                                return true;
                            }
                        }
                    }
                }
            }
        }
        // On the results tab the right key is consumed and never reaches the default focus
        // handling.
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            if (selectedTab == 1) {
                return true;
            }
        }
        // Keys not handled above, and cases whose conditions fail, go to the default activity
        // handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Handled on key release rather than press, so holding the left key triggers at most one
        // week change per release.
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            if (selectedTab == 1) {
                ResultPLFragment resultPLFragment = (ResultPLFragment) currentFragment;
                // Skips the change while the fragment reports it is navigating, and only acts when
                // its grid holds focus; otherwise the key goes to the default handling.
                if (resultPLFragment != null && !resultPLFragment.isNavigating()) {
                    HorizontalGridView hgv_result = resultPLFragment.getGridView();
                    if (hgv_result != null && hgv_result.getFocusedChild() != null) {
                        resultPLFragment.showPreviousWeek();
                        return true;
                    }
                }
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the bound views in it,
        // and both must precede setupViews, which uses hgv_menu.
        setContentView(R.layout.activity_vod_premier_league);
        ButterKnife.bind(this);
        loadMenuItems();
        setupViews();
    }
}
