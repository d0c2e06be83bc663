/*
 * Lets the user pick an episode from two grids: a one-row strip of page buttons, each covering up
 * to 20 episodes, and a ten-column grid of numbered episode buttons for the current page.
 * setEpisodes splits the list into pages, shows the first page, then installs the page strip.
 * Clicks on the strip switch the page before reaching the caller's listener. Only the size of the
 * given list matters, since episode buttons are simply numbered from 1. The getters and
 * selectEpisode rely on the shared lists, so setEpisodes must run first.
 */
package net.renretia.ottbox.ui.view;

import android.content.Context;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.support.v17.leanback.widget.VerticalGridView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import common.Episode;
import common.EpisodeGroup;
import common.EpisodeNavigationItem;
import common.ItemClickListener;
import common.ItemFocusListener;
import common.ResponseCallback;

import net.renretia.ottbox.ui.activity.RenreTiaApplication;
import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.adapter.EpisodeButtonAdapter;
import net.renretia.ottbox.ui.adapter.NavigationEpisodeButtonAdapter;

public class VODEpisodeView extends RelativeLayout {
    @BindView(R.id.hgv_episode_navigation)
    HorizontalGridView hgv_episode_navigation;
    @BindView(R.id.vgv_episode)
    VerticalGridView vgv_episode;

    /**
     * Each list is created once and then cleared and refilled in place: episodeItems on every page
     * change, navigationItems on every setEpisodes.
     */
    ArrayList<Episode> episodeItems;
    ArrayList<EpisodeNavigationItem> navigationItems;

    NavigationEpisodeButtonAdapter navigationAdapter;
    EpisodeButtonAdapter episodeAdapter;

    /**
     * episodeClickListener is copied into each episode adapter when showEpisodes builds it, so it
     * must be set before setEpisodes for the first page to use it.
     */
    ItemClickListener episodeClickListener;
    ItemClickListener navigationClickListener;

    Context context;

    public VODEpisodeView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public VODEpisodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public VODEpisodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        inflate(context, R.layout.view_vod_episode, this);
        ButterKnife.bind(this);
    }

    /**
     * Rebuilds the episode grid for one page; navIndex must be a valid index into navigationItems.
     * For the page 21 - 40, episodes 21 to 40 are created, filling two rows of ten.
     */
    private void showEpisodes(int navIndex) {
        //Init episode items
        if (episodeItems == null) {
            episodeItems = new ArrayList<>();
        } else {
            episodeItems.clear();
        }

        EpisodeNavigationItem navigationItem = navigationItems.get(navIndex);
        int start = navigationItem.getStart();
        int end = navigationItem.getEnd();

        for (int i = start; i <= end; i++) {
            Episode item = new Episode();
            item.setNumber(i);

            episodeItems.add(item);
        }

        // A new adapter is made for each page, so a focus listener set earlier through
        // setOnItemFocusForEpisodeAdapter is not carried over.
        this.episodeAdapter = new EpisodeButtonAdapter(context, episodeItems);
        this.episodeAdapter.setItemClickListener(episodeClickListener);
        vgv_episode.setNumColumns(10);
        vgv_episode.setGravity(Gravity.CENTER);
        vgv_episode.setAdapter(this.episodeAdapter);
    }

    /**
     * Splits items into pages of 20 entries. The page count is itemSize / 20, plus one when there
     * is a remainder. For example, 45 items give 2 full pages plus a remainder of 5, so 3 pages,
     * numbered 1 - 20, 21 - 40 and 41 - 45, as the buttons count from 1.
     */
    private void setupNavigation(ArrayList<EpisodeGroup> items) {
        //Init navigation items
        if (navigationItems == null) {
            navigationItems = new ArrayList<>();
        } else {
            navigationItems.clear();
        }

        int itemSize = items.size();

        int numberNavItem = itemSize / 20;
        int numberRemainingEpisode = itemSize % 20;

        // An empty list also takes this branch, giving one page from 1 to 0; the inclusive loop in
        // showEpisodes then creates no buttons.
        if (numberNavItem <= 0) {//Fewer than 20 episodes
            EpisodeNavigationItem item = new EpisodeNavigationItem();
            item.setStart(1);
            item.setEnd(itemSize);
            navigationItems.add(item);
        } else {
            if (numberRemainingEpisode != 0) {
                numberNavItem++;
            }

            for (int i = 0; i < numberNavItem; i++) {
                EpisodeNavigationItem item = new EpisodeNavigationItem();
                item.setStart(i * 20 + 1);
                item.setEnd(i * 20 + 20);

                // Only the last page is cut short to itemSize, and only when the division left a
                // remainder.
                if ((i == numberNavItem - 1) && (numberRemainingEpisode != 0)) {
                    item.setEnd(itemSize);
                }

                navigationItems.add(item);
            }
        }

        if (items.size() <= 20) {
            hgv_episode_navigation.setVisibility(GONE);
        } else {
            hgv_episode_navigation.setVisibility(VISIBLE);
        }

        // The first page is shown before setEpisodes creates the navigation adapter, so the
        // episode grid is filled first.
        showEpisodes(0);
    }

    /**
     * Requires setEpisodes first. episodeNumber is 0-based: takes the page whose start..end range
     * contains episodeNumber + 1, switches to that page, then selects the button whose number minus
     * one equals episodeNumber.
     */
    public void selectEpisode(int episodeNumber) {

        for (int i = 0; i < navigationItems.size(); i++) {
            // Pages are matched on the 1-based number. For episodeNumber 24, the number 25 falls
            // in 21 - 40, so page index 1 is selected. If no page matches, the strip and the shown
            // page stay as they were.
            if ((episodeNumber + 1 >= navigationItems.get(i).getStart()) && (episodeNumber + 1 <= navigationItems.get(i).getEnd())) {
                hgv_episode_navigation.setSelectedPosition(i);
                hgv_episode_navigation.requestFocus();
                showEpisodes(i);
                break;
            }
        }

        // Numbers on a page are distinct, so at most one button matches; for 24 that is index 4 on
        // the page 21 - 40. This focus request comes after the strip's request, so the episode
        // grid ends up focused.
        for (int i = 0; i < episodeItems.size(); i++) {
            if (episodeNumber == ((episodeItems.get(i).getEpisodeNumber()) - 1)) {
                vgv_episode.setSelectedPosition(i);
                vgv_episode.requestFocus();
            }
        }
    }

    /**
     * Only forwards the request to the application's API helper. The reply goes to callback and is
     * not applied here, so showing it takes a separate setEpisodes call.
     */
    public void requestEpisodes(String id, String keyCat, String apiVersion, ResponseCallback<String> callback) {
        RenreTiaApplication.getApiHelper().getEpisodes(id, keyCat, apiVersion, callback);
    }

    public void setEpisodes(ArrayList<EpisodeGroup> items) {

        setupNavigation(items);

        navigationAdapter = new NavigationEpisodeButtonAdapter(context, navigationItems);
        // A page click first rebuilds the episode grid, then reaches the caller's listener with
        // the same position.
        navigationAdapter.setListener(new ItemClickListener() {
            @Override
            public void onItemClick(View selected, int pos) {
                showEpisodes(pos);
                if (navigationClickListener != null) {
                    navigationClickListener.onItemClick(selected, pos);
                }
            }
        });
        hgv_episode_navigation.setNumRows(1);
        hgv_episode_navigation.setGravity(Gravity.CENTER);
        hgv_episode_navigation.setAdapter(navigationAdapter);
    }

    public HorizontalGridView getHGVNavigationEpisodeButton() {
        return hgv_episode_navigation;
    }

    /**
     * Throws NullPointerException if called before setEpisodes, because episodeItems is still null
     * then.
     */
    public int getSizeCurrentEpisodeButtonList() {
        return episodeItems.size();
    }

    public int getSizeCurrentEpisodeNavigationButtonList() {
        return navigationItems.size();
    }

    public VerticalGridView getVGVEpisodeButton() {
        return vgv_episode;
    }

    public void setOnItemClickEpisodeButtonListener(ItemClickListener listener) {
        episodeClickListener = listener;
    }

    public void setOnItemClickNavigationEpisodeButtonListener(ItemClickListener listener) {
        navigationClickListener = listener;
    }

    public void setOnItemFocusForEpisodeAdapter(ItemFocusListener listener) {
        // Applies only to the adapter of the page shown now.
        if (episodeAdapter != null) {
            episodeAdapter.setItemFocusListener(listener);
        }
    }
}
