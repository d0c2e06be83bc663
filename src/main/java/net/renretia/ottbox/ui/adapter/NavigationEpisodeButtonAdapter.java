/*
 * Renders EpisodeNavigationItem entries as a row of buttons, each labelled with its item's
 * toString(). The constructor supplies the context used for inflation and the list read on each
 * bind. setListener supplies the click callback. A click passes the button and the holder's
 * adapter position at click time.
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

import common.EpisodeNavigationItem;
import common.ItemClickListener;

import net.renretia.ottbox.R;

public class NavigationEpisodeButtonAdapter extends RecyclerView.Adapter {
    public static class NavigationEpisodeButtonViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.bt_navigation_episode)
        Button bt_navigation_episode;


        public NavigationEpisodeButtonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The caller's list is kept by reference, so later changes to it appear only after the caller
     * notifies the adapter.
     */
    ArrayList<EpisodeNavigationItem> items;
    Context context;

    ItemClickListener listener;

    public NavigationEpisodeButtonAdapter(Context context, ArrayList<EpisodeNavigationItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        int len = 0;
        // Null and empty lists both count as 0 rows.
        if (items != null && items.size() > 0) len = items.size();
        return len;
    }

    @Override
    public NavigationEpisodeButtonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_navigation_episode_button, parent, false);
        NavigationEpisodeButtonViewHolder viewHolder = new NavigationEpisodeButtonViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        NavigationEpisodeButtonViewHolder viewHolder = (NavigationEpisodeButtonViewHolder) holder;
        bindViewHolder(viewHolder, position);
    }

    /**
     * Can be called after rows are bound, because each click handler reads this field at click
     * time rather than at bind time.
     */
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void bindViewHolder(final NavigationEpisodeButtonViewHolder holder, final int i) {
        EpisodeNavigationItem item = this.items.get(i);
        // The label is exactly EpisodeNavigationItem.toString(), so any change to that method
        // changes the button text.
        holder.bt_navigation_episode.setText(item.toString());

        holder.bt_navigation_episode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a click does nothing.
                if (listener != null) listener.onItemClick(view, holder.getAdapterPosition());
            }
        });
    }
}
