/*
 * Binds search results (MovieItem) to horizontal RecyclerView items with a thumbnail, a combined
 * title line and rating, quality and nation badges. onBindViewHolder loads the thumbnail, joins
 * title, year and subtitle into one string, and shows each badge only when its text is non-empty.
 * Focus on the thumbnail re-applies badge visibility and plays scale and slide animations, and
 * clicks go to the listener set through setOnItemClickListener.
 */
package net.renretia.ottbox.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import common.AnimationHelper;
import common.ImageLoader;
import common.ItemClickListener;
import common.MovieItem;

import net.renretia.ottbox.R;

public class VODSearchAdapter extends RecyclerView.Adapter<VODSearchAdapter.SeachItemViewHolder> {
    Context context;
    ArrayList<MovieItem> items;
    ItemClickListener itemClickListener;
    int thumbWidth, thumbHeight;
    int focusPosition = 0;
    private int selectedPosition = -1;

    public VODSearchAdapter(Context context, ArrayList<MovieItem> items) {
        this.context = context;
        this.items = items;
        // Width from _175sdp and height from _100sdp, truncated to int pixels.
        this.thumbWidth = (int) context.getResources().getDimension(R.dimen._175sdp);
        this.thumbHeight = (int) context.getResources().getDimension(R.dimen._100sdp);

    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero items.
        if (items == null || items.isEmpty()) return 0;
        return items.size();
    }

    @Override
    public SeachItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_seach_horizontal_item, viewGroup, false);
        return new SeachItemViewHolder(view);
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(final SeachItemViewHolder holder, int position) {
        final MovieItem movie = items.get(position);
        // The parts start empty, so any missing piece simply drops out of the joined title.
        String year = "", titleName = "", subTitilName = "";

        // The thumbnail is loaded only when getThumbnail is non-null, and the URL passed to the
        // loader comes from getThumbnailUrl.
        if (movie.getThumbnail() != null) {
            new ImageLoader.ImageLoaderBuilder()
                    .with(context)
                    .load(movie.getThumbnailUrl())
                    .into(holder.iv_thumb)
                    .placeholder(R.drawable.image_placeholder)
                    .resize(thumbHeight, thumbWidth)
                    .prepare()
                    .start();

        }
        if (movie.getYear() != null) {
            // For title "Ran", year "1985" and subtitle "Chaos", the text becomes "Ran (1985)
            // (Chaos)". The trailing space after the year and the leading space before the
            // subtitle make a double space.
            year = " (" + movie.getYear() + ") ";
        }
        if (movie.getTitle() != null) {
            titleName = movie.getTitle();
        }
        // getSubTitle, getRating and getNation are called without null checks, so they must return
        // non-null; only emptiness is tested.
        if (!(movie.getSubTitle().equalsIgnoreCase(""))) {
            subTitilName = " (" + movie.getSubTitle() + ")";
        }

        holder.tv_title.setText(titleName + year + subTitilName);
        if (!(movie.getRating().equalsIgnoreCase(""))) {
            holder.img_rating.setText(movie.getRating());
            holder.img_rating.setVisibility(View.VISIBLE);
        } else {
            holder.img_rating.setVisibility(View.GONE);
        }
        // The quality badge always reads "HD", whatever the item.
        holder.img_qunlity.setText("HD");
        if (!(movie.getNation().equalsIgnoreCase(""))) {
            // Long nation labels do not fit the badge
            if (movie.getNation().length() > 4) {
                // A nation of five or more characters such as "Korea" shows as "...", while "USA"
                // is shown as is.
                holder.img_nation.setText("...");
            } else {
                holder.img_nation.setText(movie.getNation());
            }
            holder.img_nation.setVisibility(View.VISIBLE);
        } else {
            holder.img_nation.setVisibility(View.GONE);
        }

        // The click reports the adapter position at click time, and does nothing while no listener
        // is set.
        holder.iv_thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });

        // Gaining focus re-applies the title and badge visibility from the same item data used at
        // bind time. Losing focus only plays the reverse animations and leaves the badges as they
        // are.
        holder.iv_thumb.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    holder.tv_title.setVisibility(View.VISIBLE);
                    if (!(movie.getRating().equalsIgnoreCase(""))) {
                        holder.img_rating.setVisibility(View.VISIBLE);
                    } else {
                        holder.img_rating.setVisibility(View.GONE);
                    }
                    holder.img_qunlity.setVisibility(View.VISIBLE);
                    if (!(movie.getNation().equalsIgnoreCase(""))) {

                        holder.img_nation.setVisibility(View.VISIBLE);

                    } else {
                        holder.img_nation.setVisibility(View.GONE);
                    }

                    // The title layout's slide starts just before the thumbnail's scale animation,
                    // so both run together.
                    Animation anim = AnimationUtils.loadAnimation(context, R.anim.small_scale_out_horizontalseach);
                    AnimationHelper.animate(holder.layout_title, context, R.anim.move_down_left_seach_vod);
                    v.startAnimation(anim);

                } else {
                    Animation anim = AnimationUtils.loadAnimation(context, R.anim.small_scale_in_horizontalseach);
                    AnimationHelper.animate(holder.layout_title, context, R.anim.move_up_right_seach_vod);
                    v.startAnimation(anim);
                }
            }
        });

    }

    /**
     * ButterKnife.bind in the constructor fills all seven fields, which onBindViewHolder uses
     * without null checks.
     */
    public static class SeachItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_thumb)
        ImageView iv_thumb;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.img_rating)
        Button img_rating;
        @BindView(R.id.img_quanlity)
        Button img_qunlity;
        @BindView(R.id.img_nation)
        Button img_nation;
        @BindView(R.id.fl_container_horizontal)
        RelativeLayout fl_container;
        @BindView(R.id.layout_title)
        LinearLayout layout_title;

        public SeachItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
