/*
 * Shows MenuCategory entries as a menu whose selected row is marked by pink text and a visible
 * bottom line. The list is fixed at construction. Focus turns a row pink, and losing focus turns
 * it gray unless it is the selected row. A click moves the selection, rebinds the old and new rows
 * and forwards the position to the ItemClickListener. setSelectedPosition stores a selection
 * without rebinding.
 */
package net.renretia.ottbox.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import common.ItemClickListener;
import common.MenuCategory;

import net.renretia.ottbox.R;

public class VODPremierLeagueMenuAdapter extends RecyclerView.Adapter {
    Context context;
    ArrayList<MenuCategory> items;
    ItemClickListener itemClickListener;
    /**
     * Index of the selected row, starting at 0. It changes through clicks and setSelectedPosition
     * only, not through focus.
     */
    int selectedPosition = 0;


    public VODPremierLeagueMenuAdapter(Context context, ArrayList<MenuCategory> items) {
        this.context = context;
        // Stored as given. A null list yields zero rows.
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items != null && items.size() > 0 ? items.size() : 0 ;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup,i);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((VODPremierLeagueMenuHolder) viewHolder,i);
    }

    public void setSelectedPosition(int selectedPosition) {
        // No notify is sent, so shown rows update only when they are next bound.
        this.selectedPosition = selectedPosition;
    }

    public VODPremierLeagueMenuHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vod_menu_premier_league, parent, false);
        return new VODPremierLeagueMenuHolder(view);
    }

    public void bindItem(final VODPremierLeagueMenuHolder holder, final int position){
        MenuCategory item = this.items.get(position);

        // A null item or title leaves a recycled holder's previous text in place.
        if (item != null) {
            if(item.getTitle() != null){
                holder.tv_title.setText(item.getTitle());
            }
        }

        if(selectedPosition == position){
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.colorPink90));
            // Visibility is set in both branches, so a recycled holder never keeps another row's
            // bottom line.
            holder.v_bottom_line.setVisibility(View.VISIBLE);
        }else{
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.colorGray100_1));
            holder.v_bottom_line.setVisibility(View.GONE);
        }

        holder.rl_container.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focused) {
                if(focused){
                    holder.tv_title.setTextColor(context.getResources().getColor(R.color.colorPink90));
                }else{
                    // The selected row keeps its pink text after focus leaves it.
                    if(selectedPosition != holder.getAdapterPosition()){
                        holder.tv_title.setTextColor(context.getResources().getColor(R.color.colorGray100_1));
                    }
                }
            }
        });
    }


    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * An inner class, so clicks can update the adapter's selectedPosition and call its notify
     * methods.
     */
    public class VODPremierLeagueMenuHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.rl_container)
        RelativeLayout rl_container;
        @BindView(R.id.v_bottom_line)
        View v_bottom_line;

        public VODPremierLeagueMenuHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Registered once in the constructor. The clicked row comes from getAdapterPosition at
            // click time.
            rl_container.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Without a click listener, clicks do not change the selection.
            if (itemClickListener != null) {
                // The previously selected row is rebound first so it loses its pink text and line,
                // and then the new row is rebound to gain them.
                VODPremierLeagueMenuAdapter.this.notifyItemChanged(selectedPosition);
                selectedPosition = getAdapterPosition();
                VODPremierLeagueMenuAdapter.this.notifyItemChanged(getAdapterPosition());
                itemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
