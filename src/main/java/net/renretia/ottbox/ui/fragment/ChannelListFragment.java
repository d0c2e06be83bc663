/*
 * Shows the live TV channels and the viewer's favorite channels in two seven-row horizontal grids,
 * and lets the host activity step through, look up and select channels. Each resume fetches the
 * channel list; showChannels fills the channel grid, notifies channelsLoadedListener, then fetches
 * favorite references, which filterFavorites matches against the loaded channels by ID to fill and
 * size the favorites grid. channelPosition and favoritePosition hold the current index in each
 * list. playChannel swaps in a list fetched in the background by its previous call, then starts
 * the next such fetch and a favorites reload.
 */
package net.renretia.ottbox.ui.fragment;

import android.os.Bundle;
import android.support.v17.leanback.widget.BaseGridView;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import common.BaseActivity;
import common.BaseFragment;
import common.LoadCallback;
import common.Channel;
import common.Constants;
import common.DialogCallback;
import common.FavoriteRef;
import common.ItemClickListener;
import common.Navigator;
import common.ResponseCallback;

import net.renretia.ottbox.ui.activity.RenreTiaApplication;
import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.adapter.LiveTVChannelAdapter;
import net.renretia.ottbox.ui.adapter.LiveTVFavoriteChannelAdapter;

public class ChannelListFragment extends BaseFragment {

    @BindView(R.id.hgv_channels)
    HorizontalGridView hgv_channels;
    @BindView(R.id.hgv_favorite_channels)
    HorizontalGridView hgv_favorites;
    @BindView(R.id.iv_background)
    SimpleDraweeView iv_background;

    BaseActivity activity;

    /**
     * channels backs the channel grid and every lookup; pendingChannels holds the getAllChannels
     * result until playChannel swaps it in.
     */
    ArrayList<Channel> channels, pendingChannels;
    ArrayList<Channel> favorites;

    LiveTVChannelAdapter channelAdapter;
    LiveTVFavoriteChannelAdapter favoriteAdapter;

    boolean hasPendingChannels = false;
    /**
     * Index into channels of the current channel, moved by clicks, the select and find methods,
     * and next/previous.
     */
    int channelPosition = 0;
    int favoriteColumnCount = 0, favoriteRemainder = 0;
    int favoritePosition = 0;
    boolean channelsFocused = true, favoritesLoaded = false;

    LoadCallback channelsLoadedListener;
    ItemClickListener channelSelectListener, favoriteSelectListener;

    /**
     * The activity is stored in a field and passed to both adapters in setupGrids, so instances
     * must come from this factory.
     */
    public static ChannelListFragment newInstance(BaseActivity activity) {
        ChannelListFragment fragment = new ChannelListFragment();
        fragment.activity = activity;
        return fragment;
    }

    /**
     * Runs on every view creation after binding, giving the adapters fresh empty lists.
     */
    private void setupGrids(){
        channels = new ArrayList<>();
        favorites = new ArrayList<>();

        channelAdapter = new LiveTVChannelAdapter(activity);
        channelAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Storing the index first lets nextChannel and previousChannel continue from the
                // channel the viewer clicked.
                channelPosition = pos;
                if(channelSelectListener != null){
                    channelSelectListener.onItemClick(view, pos);
                }
            }
        });
        hgv_channels.setAdapter(channelAdapter);
        // The focused column is held 35% in from the grid's start, except where that would scroll
        // past either end.
        hgv_channels.setWindowAlignment(BaseGridView.WINDOW_ALIGN_BOTH_EDGE);
        hgv_channels.setWindowAlignmentOffsetPercent(35);
        hgv_channels.setNumRows(7);

        favoriteAdapter = new LiveTVFavoriteChannelAdapter(activity);
        favoriteAdapter.setClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                if(favoriteSelectListener != null){
                    favoriteSelectListener.onItemClick(view, pos);
                }
            }
        });
        hgv_favorites.setAdapter(favoriteAdapter);
        hgv_favorites.setNumRows(7);
    }

    /**
     * A null or empty result is handled like a failure with a no-data message; both paths hide the
     * loading indicator and call showError with errorCallback.
     */
    private void loadChannels() {
        RenreTiaApplication.getApiHelper().getChannelList(new ResponseCallback<ArrayList<Channel>>() {
            @Override
            public void onError(final int errorCode) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.hideLoading();
                        showError(activity, errorCode, errorCallback);
                    }
                });
            }

            @Override
            public void onSuccess(ArrayList<Channel> result) {
                if (result != null && result.size() > 0) {
                    showChannels(result);
                } else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.hideLoading();
                            showError(activity, R.string.error_no_data, errorCallback);
                        }
                    });
                }
            }
        });
    }

    /**
     * On confirm, loadChannels is retried from the start; on cancel the home screen opens.
     */
    DialogCallback errorCallback = new DialogCallback() {
        @Override
        public void onConfirm() {
            super.onConfirm();
            loadChannels();
        }

        @Override
        public void onCancel() {
            super.onCancel();
            Navigator.open(activity, Navigator.Destination.HOME, null);
        }
    };

    /**
     * Fills pendingChannels without touching the grid. A failed or empty fetch clears the flag, so
     * playChannel keeps the current list.
     */
    private void loadPendingChannels() {
        RenreTiaApplication.getApiHelper().getAllChannels(new ResponseCallback<ArrayList<Channel>>() {
            @Override
            public void onError(int errorCode) {
                hasPendingChannels = false;
            }

            @Override
            public void onSuccess(ArrayList<Channel> result) {
                if (result != null && result.size() > 0) {
                    pendingChannels = result;
                    hasPendingChannels = true;
                } else {
                    hasPendingChannels = false;
                }
            }
        });
    }

    /**
     * Unlike loadFavoriteIds, an empty answer does not clear the grid: if favorites from an
     * earlier load remain, the grid is shown again with that old list.
     */
    private void loadFavorites() {
        RenreTiaApplication.getApiHelper().refreshFavorites("tv", Constants.FAVORITE_TYPE, "1",
                new ResponseCallback<ArrayList<FavoriteRef>>() {
                    @Override
                    public void onError(int errorCode) {

                    }

                    @Override
                    public void onSuccess(ArrayList<FavoriteRef> result) {
                        if (result != null && result.size() > 0) {
                            filterFavorites(result);
                        } else if (favorites != null && favorites.size() > 0) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hgv_favorites.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Copies into the existing channels list instead of replacing it. Favorites are requested last
     * because filterFavorites matches against channels, which would still be empty before this
     * point on the first load.
     */
    private void showChannels(final ArrayList<Channel> result) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                channels.clear();
                channels.addAll(result);
                channelAdapter.setChannels(channels);
                if (channelsLoadedListener != null) {
                    channelsLoadedListener.onLoaded();
                }
                activity.hideLoading();
                loadFavoriteIds();
            }
        });
    }

    public void refresh() {
        loadChannels();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.channel_list_fragment, container, false);
        ButterKnife.bind(this, view);
        setupGrids();
        return view;
    }

    /**
     * Favorites follow the order of the references, each taking the first channel whose ID equals
     * the reference's channel ID ignoring case; unmatched references are dropped. References [B,
     * X, A] against channels [A, B] give [B, A]. The grid is resized before the adapter gets the
     * list, and hidden when nothing matched.
     */
    public void filterFavorites(final ArrayList<FavoriteRef> input) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                favorites.clear();
                for (FavoriteRef favoriteChannel : input) {
                    for (Channel channel : channels) {
                        if (channel.getId().equalsIgnoreCase(favoriteChannel.getChannelId())) {
                            favorites.add(channel);
                            break;
                        }
                    }
                }
                if (favorites.size() > 0) {
                    resizeFavoriteGrid();
                    favoriteAdapter.setChannels(favorites);
                    hgv_favorites.setVisibility(View.VISIBLE);
                } else {
                    hgv_favorites.setVisibility(View.GONE);
                }
            }
        });
    }

    public void setChannelsLoadedListener(
            LoadCallback channelsLoadedListener) {
        this.channelsLoadedListener = channelsLoadedListener;
    }

    public void setFavoriteSelectListener(ItemClickListener favoriteSelectListener) {
        this.favoriteSelectListener = favoriteSelectListener;
    }

    /**
     * The swap happens before the search, so the index found belongs to the new list. The first
     * call has no pending list; each call starts the fetch that the next call uses.
     */
    public void playChannel(Channel item) {
        if (hasPendingChannels) {
            channels = pendingChannels;
            channelAdapter.setChannels(channels);
        }
        if(channelsFocused) {
            selectChannel(item.getId());
            hgv_channels.requestFocus();
        } else {
            selectFavorite(item.getId());
            hgv_favorites.requestFocus();
        }
        loadPendingChannels();
        loadFavorites();
    }

    /**
     * Wraps around: with 10 channels, position 9 goes to 0; otherwise the index rises by one. The
     * grid selection moves before the channel is returned.
     */
    public Channel nextChannel() {
        if (channelPosition == channels.size() - 1) {
            channelPosition = 0;
        } else {
            channelPosition++;
        }
        hgv_channels.setSelectedPosition(channelPosition);
        return channels.get(channelPosition);
    }

    public Channel previousChannel() {
        // Position 0 of 10 channels goes to 9; the <= test sends any negative position to the end
        // as well.
        if (channelPosition <= 0) {
            channelPosition = channels.size() - 1;
        } else {
            channelPosition--;
        }
        hgv_channels.setSelectedPosition(channelPosition);
        return channels.get(channelPosition);
    }

    /**
     * Unlike loadFavorites, a null or empty answer changes nothing.
     */
    public void loadFavoriteIds() {
        RenreTiaApplication.getApiHelper().refreshFavorites("tv",Constants.FAVORITE_TYPE, "1", new ResponseCallback<ArrayList<FavoriteRef>>() {
                    @Override
                    public void onError(int errorCode) {
                    }

                    @Override
                    public void onSuccess(ArrayList<FavoriteRef> result) {
                        if (result != null && result.size() > 0) {
                            filterFavorites(result);
                        }
                    }
                });

    }

    /**
     * With 15 favorites, 15 / 7 = 2 with remainder 1, so the count rises to 3 and the grid is
     * three column widths wide; with 14 it stays at two.
     */
    public void resizeFavoriteGrid() {
        // The favorites grid shows 7 rows; one column per started group of 7
        favoriteColumnCount = favorites.size() / 7;
        favoriteRemainder = favorites.size() % 7;
        if (favoriteRemainder > 0) {
            favoriteColumnCount++;
        }

        int width = (int) getResources().getDimension(R.dimen._168sdp) * favoriteColumnCount;
        hgv_favorites.getLayoutParams().width = width;
    }

    public Channel nextFavorite() {
        if (favoritePosition == (favorites.size() - 1)) {
            favoritePosition = 0;
        } else {
            favoritePosition++;
        }
        hgv_favorites.setSelectedPosition(favoritePosition);
        return favorites.get(favoritePosition);
    }

    public Channel previousFavorite() {
        if (favoritePosition <= 0) {
            favoritePosition = favorites.size() - 1;
        } else {
            favoritePosition--;
        }
        hgv_favorites.setSelectedPosition(favoritePosition);
        return favorites.get(favoritePosition);
    }

    public ArrayList<Channel> getChannels() {
        return channels;
    }

    public ArrayList<Channel> getFavorites() {
        return favorites;
    }

    /**
     * IDs match case-sensitively and the first hit wins; an unknown ID leaves the selection and
     * channelPosition unchanged.
     */
    public void selectChannel(String input) {
        for (int i = 0; i < channels.size(); i++) {
            Channel avai = channels.get(i);
            if (avai.getId().equals(input)) {
                hgv_channels.setSelectedPosition(i);
                channelPosition = i;
                break;
            }
        }
    }

    public void setChannelSelectListener(ItemClickListener channelSelectListener) {
        this.channelSelectListener = channelSelectListener;
    }

    /**
     * The input is read as a channel number, not an ID: it is parsed as an integer and the first
     * channel with that number is selected and returned. An empty string or "0" returns null
     * without searching, as does a number no channel has.
     */
    public Channel findChannelById(String input) {
        if (!input.equals("") && !input.equals("0")) {
            for (int i = 0; i < channels.size(); i++) {
                Channel avai = channels.get(i);
                if (avai.getNumber() == Integer.valueOf(input)) {
                    hgv_channels.setSelectedPosition(i);
                    channelPosition = i;
                    return avai;
                }
            }
        }
        return null;
    }

    /**
     * Each return to this screen refetches the channel list, and through showChannels the
     * favorites.
     */
    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * Same search as selectChannel, over favorites and favoritePosition.
     */
    public void selectFavorite(String input) {
        for (int i = 0; i < favorites.size(); i++) {
            Channel avai = favorites.get(i);
            if (avai.getId().equals(input)) {
                hgv_favorites.setSelectedPosition(i);
                favoritePosition = i;
                break;
            }
        }
    }
}
