/*
 * Shows live TV channels in a seven-row grid that scrolls horizontally, and provides helpers for
 * moving through it with a remote control. setChannels copies the given items into this view's own
 * list, which the adapter shares. selectChannel, number lookup and next/previous each move the
 * grid selection and keep currentPosition in step, so stepping continues from the last choice.
 * Item clicks from the adapter also update currentPosition before they are forwarded to the
 * listener set through setOnItemClickListener.
 */
package net.renretia.ottbox.ui.view;

import android.content.Context;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import common.Channel;
import common.ItemClickListener;

import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.adapter.LiveTVChannelAdapter;

public class LiveTVChannelView extends RelativeLayout {

    /**
     * Owned by this view and handed to the adapter as the same list, so contents replaced in
     * setChannels reach the adapter.
     */
    ArrayList<Channel> channels;

    @BindView(R.id.hgv_channels)
    HorizontalGridView hgv_channels;
    LiveTVChannelAdapter adapter;
    ItemClickListener itemClickListener;
    int rowCount = 0;
    int remainderCount = 0;
    /**
     * Index into channels of the last chosen item; it starts at 0 and is not reset when the list
     * changes.
     */
    int currentPosition = 0;

    public LiveTVChannelView(Context context) {
        super(context);
        setupView();
    }

    public LiveTVChannelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public LiveTVChannelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }

    public void setupView() {
        // Inflates into this layout itself, and ButterKnife binds afterwards, because the grid id
        // must already exist among this view's children.
        inflate(getContext(), R.layout.view_livetv_channel, this);
        ButterKnife.bind(this);
        channels = new ArrayList<>();
        adapter = new LiveTVChannelAdapter(getContext());
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Recorded before forwarding, so a listener that calls getCurrentPosition sees the
                // clicked index.
                currentPosition = position;
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, position);
                }
            }
        });
        hgv_channels.setAdapter(adapter);
        // With seven rows, items fill each column from top to bottom, so position p sits in column
        // p / 7.
        hgv_channels.setNumRows(7);
    }

    /**
     * Matches by channel code and stops at the first match; an unknown code leaves both the
     * selection and currentPosition unchanged.
     */
    public void selectChannel(String code) {
        for (int i = 0; i < channels.size(); i++) {
            if (channels.get(i).getChannelCode().equals(code)) {
                hgv_channels.setSelectedPosition(i);
                currentPosition = i;
                break;
            }
        }
    }

    /**
     * Copies the items, so later changes to the caller's list do not reach the grid; a null
     * argument throws at addAll.
     */
    public void setChannels(ArrayList<Channel> channels) {
        this.channels.clear();
        this.channels.addAll(channels);
        adapter.setChannels(this.channels);
    }

    // When the column to the left has no item, the last channel gets selected instead.
    public boolean handleDpadLeft(int keycode) {
        if (keycode == KeyEvent.KEYCODE_DPAD_LEFT) {
            if (hgv_channels != null && hgv_channels.getFocusedChild() != null) {
                if (channels != null && channels.size() > 0) {
                    int currentSelectedPosition = hgv_channels.getSelectedPosition();
                    // Example with 10 channels: selected 12 gives 5, which is not past the last
                    // index 9 and is not negative, so the method returns false; selected 3 gives
                    // -4, so the next branch jumps to index 9.
                    if ((currentSelectedPosition - 7) > (channels.size() - 1)) {
                        hgv_channels.setSelectedPosition(channels.size() - 1);
                        currentPosition = channels.size() - 1;
                        return true;
                    } else if((currentSelectedPosition - 7) < 0){
                        hgv_channels.setSelectedPosition(channels.size() - 1);
                        currentPosition = channels.size() - 1;
                        return true;
                    }
                    // False tells the caller this key was not consumed here.
                    return false;
                }
            }
        }
        // Other keys, a grid without focus, and an empty list are not consumed.
        return false;
    }

    /**
     * Consumes no key; it always returns false.
     */
    public boolean onChannelKey(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * An empty string or "0" returns null without any lookup. Integer.valueOf runs on each loop
     * pass, so input that is not a number throws as soon as any channel exists. For "12", the
     * first channel numbered 12 is selected and returned.
     */
    public Channel findChannelByNumber(String keyNumber) {
        if (keyNumber.equals("") || keyNumber.equals("0")) {
            return null;
        }
        for (int i = 0; i < channels.size(); i++) {
            if (channels.get(i).getNumber() == Integer.valueOf(keyNumber).intValue()) {
                hgv_channels.setSelectedPosition(i);
                currentPosition = i;
                return channels.get(i);
            }
        }
        return null;
    }

    /**
     * Unlike the other selection methods, this one also requests focus, so the grid becomes the
     * focused view.
     */
    public void focusLastChannel() {
        if (hgv_channels != null) {
            hgv_channels.setSelectedPosition(channels.size() - 1);
            currentPosition= channels.size() - 1;
            hgv_channels.requestFocus();
        }
    }

    // Grid has 7 rows per column: positions 0-6 give 2, positions 7-13 give 1, anything else 0.
    public int getChannelRow(){
        // Returns 0 whenever nothing in the grid has focus.
        if (hgv_channels != null && hgv_channels.getFocusedChild() != null) {
            int currentSelectedPosition = hgv_channels.getSelectedPosition();
            if (currentSelectedPosition >= 7 && currentSelectedPosition <= 13){
                return 1;
            }
            if (currentSelectedPosition >= 0 && currentSelectedPosition <= 6){
                return 2;
            }
        }
        return 0;
    }

    /**
     * Performs the same test as isChannelSelected.
     */
    public boolean hasFocusedChannel() {
        return hgv_channels != null && hgv_channels.getFocusedChild() != null && hgv_channels.getSelectedPosition() >= 0;
    }

    public boolean isChannelSelected() {
        return hgv_channels != null && hgv_channels.getFocusedChild() != null && hgv_channels.getSelectedPosition() >= 0;
    }

    /**
     * Rebinds every item from the shared list; use it after changing channel objects in place.
     */
    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public HorizontalGridView getHGVChannel() {
        return hgv_channels;
    }

    /**
     * Wraps from the last index to 0: with 5 channels, 4 becomes 0 and 2 becomes 3. An empty list
     * makes channels.get throw.
     */
    public Channel getNextChannelItem() {
        if (currentPosition >= channels.size() - 1) {
            currentPosition = 0;

        } else {
            currentPosition++;

        }
        hgv_channels.setSelectedPosition(currentPosition);
        return channels.get(currentPosition);
    }

    public Channel getPreChannelItem() {
        // Position 0 or below, or past the end, wraps to the last index. For example, with 5
        // channels 0 becomes 4. The list must not be empty.
        if (currentPosition <= 0 || currentPosition >= channels.size()) {
            currentPosition = channels.size() - 1;

        } else {
            currentPosition--;
        }
        hgv_channels.setSelectedPosition(currentPosition);
        return channels.get(currentPosition);
    }

    /**
     * Only one listener is kept: a later call replaces it, and null stops forwarding.
     */
    public void setOnItemClickListener(ItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }
}
