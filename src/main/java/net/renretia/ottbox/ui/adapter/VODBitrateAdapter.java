/*
 * Lists bitrate choices as buttons and marks one as selected in pink. selectedPosition is the
 * shared state: binding colors the selected row pink and the others brown, and a click or
 * setSelectedPosition moves it and rebinds the old and new rows. Focus turns a button pink, and
 * losing focus restores brown only if the button is not the selected one. Clicks are then passed
 * to the optional click listener.
 */
package net.renretia.ottbox.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import common.BitrateItem;
import common.ItemClickListener;

import net.renretia.ottbox.R;

public class VODBitrateAdapter extends RecyclerView.Adapter {
    ItemClickListener clickListener;
    Context context;
    ArrayList<BitrateItem> bitrates;
    /**
     * Index of the chosen bitrate; starts at the last entry, or at 0 for an empty list.
     */
    int selectedPosition = 0;

    public VODBitrateAdapter(Context context, ArrayList<BitrateItem> bitrates) {
        this.context = context;
        this.bitrates = bitrates;
        // bitrates must be non-null here; with three entries selectedPosition becomes 2.
        this.selectedPosition = bitrates.size() > 0 ? bitrates.size() - 1 : 0;
    }

    @Override
    public int getItemCount() {
        return bitrates != null && bitrates.size() > 0 ? bitrates.size() : 0;
    }

    public VODBitrateViewHolder createVODBitrateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vod_bitrate, parent, false);
        return new VODBitrateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindVODBitrateViewHolder((VODBitrateViewHolder) viewHolder, position);
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void bindVODBitrateViewHolder(VODBitrateViewHolder holder, int position) {
        final BitrateItem bitrate = bitrates.get(position);
        holder.bt_bitrate.setText(bitrate.getName());
        if (position == selectedPosition) {
            holder.bt_bitrate.setTextColor(context.getResources().getColor(R.color.colorPink));
        } else {
            holder.bt_bitrate.setTextColor(context.getResources().getColor(R.color.colorBrown80));
        }

        holder.bt_bitrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old row is notified before the index changes and the new one after, so both
                // rows rebind with the right color; e.g. clicking row 0 while 2 was selected
                // rebinds 2 in brown and 0 in pink.
                notifyItemChanged(selectedPosition);
                selectedPosition = holder.getAdapterPosition();
                notifyItemChanged(selectedPosition);
                // The listener receives the newly selected index.
                if (clickListener != null)
                    clickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });

        holder.bt_bitrate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus on the selected button keeps it pink, so the selection stays
                // visible.
                if (hasFocus) {
                    holder.bt_bitrate.setTextColor(context.getResources().getColor(R.color.colorPink));
                } else if (holder.getAdapterPosition() != selectedPosition) {
                    holder.bt_bitrate.setTextColor(context.getResources().getColor(R.color.colorBrown80));
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createVODBitrateViewHolder(parent, viewType);
    }

    public void setSelectedPosition(int selectedPosition) {
        // Uses the same two-step notify as a click, but does not call the click listener.
        notifyItemChanged(this.selectedPosition);
        this.selectedPosition = selectedPosition;
        notifyItemChanged(this.selectedPosition);
    }

    public static class VODBitrateViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bt_bitrate)
         Button bt_bitrate;

        public VODBitrateViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
