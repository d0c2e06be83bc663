/*
 * Supplies a TV menu row with one tile per MainMenu item, given through setItems. bindItem picks
 * the tile image: bundled logos for the "favorite" and "user_account" types, otherwise the item's
 * logo URL, or a placeholder background when there is no logo. A selected position, set by
 * setSelectedPosition and applied on the next bind, gets a scale animation, and each tile animates
 * on focus change; clicks on a tile's root view go to the listener with the current adapter
 * position.
 */
package net.renretia.ottbox.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import common.ItemClickListener;
import common.MainMenu;
import common.ImageLoader;

import net.renretia.ottbox.R;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {
    ArrayList<MainMenu> items;
    Context context;
    ItemClickListener clickListener;

    final int thumbWidth;
    final int thumbHeight;
    /**
     * -1 matches no position, so no tile is marked until setSelectedPosition is called.
     */
    int selectedPosition = -1;

    public MenuAdapter(Context context) {
        // Starts empty rather than null, so getItemCount is 0 before setItems.
        items = new ArrayList<>();
        this.context = context;
        // Thumbnail target size in pixels, _83sdp wide by _47sdp high.
        thumbWidth = (int) (context.getResources().getDimension(R.dimen._83sdp));
        thumbHeight = (int) (context.getResources().getDimension(R.dimen._47sdp));
    }


    @Override
    public int getItemCount() {
        return items != null && items.size() > 0 ? items.size() : 0;
    }

    public MenuViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_menu, parent, false);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MenuViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public void setItems(ArrayList<MainMenu> items) {
        // Replaces the list reference; notifyDataSetChanged then rebinds every tile.
        this.items = items;
        notifyDataSetChanged();
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setSelectedPosition(int position) {
        // Nothing is notified here, so the change shows only when the affected row is next bound.
        this.selectedPosition = position;
    }

    /**
     * Not static, so the click handler can reach the adapter's clickListener.
     */
    public class MenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_thumb)
        ImageView iv_thumb;
        @BindView(R.id.fl_container)
        FrameLayout fl_container;

        public MenuViewHolder(View view) {
            super(view);
            // The click listener is set once per holder on the root view, and onClick reads the
            // adapter position at click time, so a recycled holder reports its current row.
            view.setOnClickListener(this);
            ButterKnife.bind(this, view);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                // getAdapterPosition is NO_POSITION (-1) while the row is being removed, and that
                // value is passed on as is.
                clickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    public void bindItem(final MenuViewHolder holder, final int position) {
        MainMenu item = items.get(position);
        // The selected tile also gets the scale animation.
        if (selectedPosition == position) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.scale_out_not_animation);
            holder.fl_container.startAnimation(animation);
        }
            // equals is called on the value from getType, so it must not be null for any item.
            if (item.getType().equals("favorite")) {
                new ImageLoader.ImageLoaderBuilder().setContext(context).setResource(R.drawable.logo_favorite).setSize(thumbWidth, thumbHeight).setPlaceholder(R.drawable.image_placeholder).setImageView(holder.iv_thumb)
                        .build().loadResource();
            } else if (item.getType().equals("user_account")) {
                new ImageLoader.ImageLoaderBuilder().setContext(context).setResource(R.drawable.logo_account).setSize(thumbWidth, thumbHeight).setPlaceholder(R.drawable.image_placeholder).setImageView(holder.iv_thumb)
                        .build().loadResource();
            } else {
                if (item.getLogo() != null && !item.getLogo().equals("")) {
                    new ImageLoader.ImageLoaderBuilder()
                            .setContext(context)
                            .setUrl(item.getLogo() + "?mode=crop&w=328&h=185&mode=scale&fmt=webp")
                            .setSize(thumbWidth, thumbHeight)
                            .setPlaceholder(R.drawable.image_placeholder)
                            .setImageView(holder.iv_thumb)
                            .build()
                            .loadUrl();
                } else {
                    // Cancels a pending Glide load on the recycled view, removes the old drawable
                    // and shows the placeholder as a background instead.
                    Glide.with(context).clear(holder.iv_thumb);
                    holder.iv_thumb.setImageDrawable(null);
                    holder.iv_thumb.setBackgroundResource(R.drawable.image_placeholder);
                }
            }

            // Set on every bind, replacing the holder's previous listener.
            holder.fl_container.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Gaining focus plays scale_out_menu and losing it plays scale_in_menu, each
                    // loaded fresh per change.
                    if (hasFocus) {
                        Animation animation = AnimationUtils.loadAnimation(context, R.anim.scale_out_menu);
                        animation.reset();
                        v.startAnimation(animation);
                    } else {
                        v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_in_menu));
                    }

                }
            });
    }


}
