/*
 * Shows a list of episodes as a RecyclerView of buttons, one per Episode, each labelled with that
 * episode's toString(). RecyclerView calls onCreateViewHolder, which inflates item_episode_button
 * through createEpisodeButtonViewHolder, and then onBindViewHolder, which hands the holder to
 * bindEpisode. The episode list and the two optional listeners are shared fields. The listeners
 * are read only when an event fires, so they can be set before or after binding. Focus events
 * report the adapter position, while clicks report the episode number minus one.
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

import common.Episode;
import common.ItemClickListener;
import common.ItemFocusListener;

import net.renretia.ottbox.R;

public class EpisodeButtonAdapter extends RecyclerView.Adapter {
    public static class EpisodeButtonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bt_episode)
        Button bt_episode;

        public EpisodeButtonViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    ItemClickListener itemClickListener;
    ItemFocusListener itemFocusListener;
    Context context;
    /**
     * Held by reference as passed to the constructor; there is no setter, so this list is fixed
     * for the adapter's life.
     */
    ArrayList<Episode> episodes;

    public EpisodeButtonAdapter(Context context, ArrayList<Episode> list) {
        this.context = context;
        this.episodes = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so an adapter built with null shows no rows and bindEpisode
        // is never reached.
        return (this.episodes == null || this.episodes.size() <= 0) ? 0 : this.episodes.size();
    }

    public EpisodeButtonViewHolder createEpisodeButtonViewHolder(ViewGroup parent, int viewType) {
        return new EpisodeButtonViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_episode_button, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindEpisode((EpisodeButtonViewHolder) holder, position);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemFocusListener(ItemFocusListener itemFocusListener) {
        this.itemFocusListener = itemFocusListener;
    }

    public void bindEpisode(final EpisodeButtonViewHolder holder, final int position) {
        final Episode episode = this.episodes.get(position);
        holder.bt_episode.setText(episode.toString());
        // Both listeners are replaced on every bind, so a recycled holder reports the position and
        // episode of its current item, captured when it was bound.
        holder.bt_episode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (EpisodeButtonAdapter.this.itemFocusListener != null) {
                    EpisodeButtonAdapter.this.itemFocusListener.onItemFocus(v, hasFocus, position);
                }
            }
        });
        holder.bt_episode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EpisodeButtonAdapter.this.itemClickListener != null) {
                    // Episode numbers start at 1, the listener gets a 0-based index
                    EpisodeButtonAdapter.this.itemClickListener.onItemClick(v, episode.getEpisodeNumber() - 1);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup x1, int x2) {
        // Delegates to createEpisodeButtonViewHolder; the view type is passed on but every row
        // uses the same layout.
        return createEpisodeButtonViewHolder(x1, x2);
    }
}
