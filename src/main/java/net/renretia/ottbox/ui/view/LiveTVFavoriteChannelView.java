/*
 * Shows favourite channels as a title above a seven-row horizontal grid, and sizes the view's
 * width to fit the number of columns the channels fill. setChannels copies the list, hands it to
 * the adapter and resizes the view. moveToLastRow and canMoveDown read the rowCount stored by that
 * resize, so they reflect the last setChannels call. Left-key handling at the first column passes
 * focus to a LiveTVChannelView. Next and previous keep currentPosition in step with the grid
 * selection.
 */
package net.renretia.ottbox.ui.view;

import android.content.Context;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import common.Channel;
import common.ItemClickListener;

import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.adapter.LiveTVFavoriteChannelAdapter;

public class LiveTVFavoriteChannelView extends RelativeLayout {

    ArrayList<Channel> channels;

    @BindView(R.id.hgv_favorite_channels)
    HorizontalGridView hgv_favorite_channels;
    @BindView(R.id.tv_favorite_livetv_channel)
    TextView tv_favorite_livetv_channel;
    LiveTVFavoriteChannelAdapter adapter;
    ItemClickListener itemClickListener;
    /**
     * Number of seven-item columns, set by updateWidth; it stays 0 until channels are first set.
     */
    int rowCount = 0;
    int remainderCount = 0;
    /**
     * Index of the last chosen channel; changed by selectChannel and by next/previous, but not by
     * clicks.
     */
    int currentPosition = 0;

    public LiveTVFavoriteChannelView(Context context) {
        super(context);
        setupView();
    }

    public LiveTVFavoriteChannelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public LiveTVFavoriteChannelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }

    private void setupView() {
        inflate(getContext(), R.layout.view_favorite_livetv_channel, this);
        ButterKnife.bind(this);
        channels = new ArrayList<>();
        adapter = new LiveTVFavoriteChannelAdapter(getContext());
        // Unlike the main channel grid, a click here does not update currentPosition.
        adapter.setClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, position);
                }
            }
        });
        hgv_favorite_channels.setAdapter(adapter);
        hgv_favorite_channels.setNumRows(7);
    }

    // Width follows the number of 7-item columns in the grid.
    public void updateWidth() {
        // For example, 15 channels give 2 full columns plus a remainder of 1, so 3 columns. Zero
        // channels give a width of 0.
        rowCount = channels.size() / 7;
        remainderCount = channels.size() % 7;
        if (remainderCount > 0) {
            rowCount += 1;
        }
        // getLayoutParams is null until the view has a parent, so calling this earlier throws. For
        // 3 columns the width is 3 times the dimension minus 7 pixels; the 7 is subtracted once in
        // total, not once per column.
        getLayoutParams().width = rowCount > 0 ? rowCount * (int) getResources().getDimension(R.dimen._169sdp) - 7 : 0;
    }

    public void selectChannel(String code) {
        for (int i = 0; i < channels.size(); i++) {
            if (channels.get(i).getChannelCode().equals(code)) {
                hgv_favorite_channels.setSelectedPosition(i);
                currentPosition = i;
                break;
            }
        }
    }

    public void setChannels(ArrayList<Channel> channels) {
        this.channels.clear();
        this.channels.addAll(channels);
        adapter.setChannels(this.channels);
        // Because it resizes on every update, setChannels has the same layout-params requirement
        // as updateWidth.
        updateWidth();
    }

    // When the column to the left has no item, focus moves to the last channel of the given view.
    public boolean handleDpadLeft(int keycode, LiveTVChannelView liveTVChannelView) {
        if (keycode == KeyEvent.KEYCODE_DPAD_LEFT) {
            if (hgv_favorite_channels != null && hgv_favorite_channels.getFocusedChild() != null) {
                if (channels != null && channels.size() > 0) {
                    int currentSelectedPosition = hgv_favorite_channels.getSelectedPosition();
                    // Same column test as LiveTVChannelView: selected 4 gives -3, which is below
                    // 0, so focus goes to the last channel of the other grid.
                    if ((currentSelectedPosition - 7) > (channels.size() - 1)) {
                        liveTVChannelView.focusLastChannel();
                        return true;
                    } else if((currentSelectedPosition - 7) < 0){
                        liveTVChannelView.focusLastChannel();
                        return true;
                    }
                    // False tells the caller this key was not consumed here.
                    return false;
                }
            }
        }
        return false;
    }

    public boolean moveToLastRow() {
        // Applies only when there are at least two columns and the grid has focus.
        if (rowCount > 1 && hgv_favorite_channels != null && hgv_favorite_channels.getFocusedChild() != null) {
            if (channels != null && channels.size() > 0) {
                int currentSelectedPosition = hgv_favorite_channels.getSelectedPosition();
                // With 15 channels, 8 + 7 = 15 is at least 14, so this branch runs; 2 + 7 = 9 is
                // below 14, so it does not.
                if (currentSelectedPosition + 7 >= channels.size() - 1) {
                    hgv_favorite_channels.setSelectedPosition(channels.size() + 1);
                    return true;
                }
            }
        }
        return false;
    }

    public boolean canMoveDown() {
        if (hgv_favorite_channels != null && hgv_favorite_channels.getFocusedChild() != null) {
            // With a single column, any focused item may move down; otherwise only positions 7 to
            // 13, the second column, allow it.
            if (rowCount == 1) {
                return true;
            } else {
                int currentSelectedPosition = hgv_favorite_channels.getSelectedPosition();
                if (currentSelectedPosition >= 7 && currentSelectedPosition <= 13){
                    return true;
                }
            }
        }
        return false;
    }

    public void showView() {
        tv_favorite_livetv_channel.setVisibility(VISIBLE);
        hgv_favorite_channels.setVisibility(VISIBLE);
    }

    public void hideView() {
        // GONE takes the title and grid out of the layout, not just out of sight.
        tv_favorite_livetv_channel.setVisibility(GONE);
        hgv_favorite_channels.setVisibility(GONE);
    }

    public HorizontalGridView getHGVFavoriteChannel() {
        return hgv_favorite_channels;
    }

    /**
     * Same wrap as LiveTVChannelView: the last index goes to 0, and an empty list throws at get.
     */
    public Channel getNextChannelItem() {
        if (currentPosition >= channels.size() - 1) {
            currentPosition = 0;

        } else {
            currentPosition++;

        }
        hgv_favorite_channels.setSelectedPosition(currentPosition);
        return channels.get(currentPosition);
    }

    public Channel getPreChannelItem() {
        // Position 0 or below, or past the end, wraps to the last index. The list must not be
        // empty.
        if (currentPosition <= 0 || currentPosition >= channels.size()) {
            currentPosition = channels.size() - 1;

        } else {
            currentPosition--;
        }
        hgv_favorite_channels.setSelectedPosition(currentPosition);
        return channels.get(currentPosition);
    }

    /**
     * Only one listener is kept; null stops forwarding.
     */
    public void setOnItemClickListener(ItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }
}
