/*
 * Shows a single-column bitrate list that stacks its items from the bottom and preselects the last
 * one. The click listener is stored first and copied into each adapter when that adapter is built.
 * So setOnItemClickListener has to come before setBitrates, replaceBitrates or updateBitrates,
 * which all rebuild the adapter with the same steps. show makes the view visible and moves focus
 * into the list; hide removes it from layout.
 */
package net.renretia.ottbox.ui.view;

import android.content.Context;
import android.support.v17.leanback.widget.VerticalGridView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import common.BitrateItem;
import common.ItemClickListener;

import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.adapter.VODBitrateAdapter;

public class VODBitrateView extends RelativeLayout {

    @BindView(R.id.vgv_bitrate)
    VerticalGridView vgv_bitrate;

    ItemClickListener itemClickListener;
    VODBitrateAdapter adapter;

    public VODBitrateView(Context context) {
        super(context);
        init();
    }

    public VODBitrateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VODBitrateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_vod_bitrate, this);
        ButterKnife.bind(this);
    }

    public void show() {
        this.setVisibility(VISIBLE);
        vgv_bitrate.requestFocus();
    }

    public void setBitrates(ArrayList<BitrateItem> items) {
        // A null or empty list leaves the previous adapter and selection untouched. With three
        // items, the selected position becomes 2, the last index.
        if (items != null && items.size() > 0) {
            this.adapter = new VODBitrateAdapter(this.getContext(), items);
            adapter.setClickListener(itemClickListener);
            vgv_bitrate.setNumColumns(1);
            vgv_bitrate.setGravity(Gravity.BOTTOM);
            vgv_bitrate.setAdapter(adapter);
            vgv_bitrate.setSelectedPosition(items.size() - 1);
        }
    }

    public void hide() {
        this.setVisibility(GONE);
    }

    public void replaceBitrates(ArrayList<BitrateItem> items) {
        if (items != null && items.size() > 0) {
            // Same steps as setBitrates: a fresh adapter replaces the old one, so the earlier
            // selection is lost and the last item is selected again.
            this.adapter = new VODBitrateAdapter(this.getContext(), items);
            adapter.setClickListener(itemClickListener);
            vgv_bitrate.setNumColumns(1);
            vgv_bitrate.setGravity(Gravity.BOTTOM);
            vgv_bitrate.setAdapter(adapter);
            vgv_bitrate.setSelectedPosition(items.size() - 1);
        }
    }

    public void updateBitrates(ArrayList<BitrateItem> items) {
        if (items != null && items.size() > 0) {
            this.adapter = new VODBitrateAdapter(this.getContext(), items);
            adapter.setClickListener(itemClickListener);
            vgv_bitrate.setNumColumns(1);
            vgv_bitrate.setGravity(Gravity.BOTTOM);
            vgv_bitrate.setAdapter(adapter);
            vgv_bitrate.setSelectedPosition(items.size() - 1);
        }
    }

    public VerticalGridView getVGVBitrate() {
        return vgv_bitrate;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Needs an adapter, so it must follow a call with a non-empty list. pos goes both to the
     * adapter, for its own selected state, and to the grid.
     */
    public void setSelectedPosForBitrate(int pos) {
        adapter.setSelectedPosition(pos);
        vgv_bitrate.setSelectedPosition(pos);
    }
}
