/*
 * Binds MovieItem objects to landscape cards in a RecyclerView. onCreateViewHolder inflates the
 * horizontal card layout and ButterKnife fills the holder. onBindViewHolder hands the cast holder
 * to bindViewHolder, which loads the horizontal image, sets the titles and expiry ribbon, and
 * wires focus and click listeners on the thumbnail. setItems replaces the list and rebinds all
 * rows, while updateItems only reports rows appended at the end.
 */
package net.renretia.ottbox.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import common.AnimationHelper;
import common.ImageLoader;
import common.ItemClickListener;
import common.ItemFocusListener;
import common.MovieItem;
import common.TimeFormatter;

import net.renretia.ottbox.R;

public class VODDanetItemHorizontalAdapter extends RecyclerView.Adapter {

	Context context;
	ArrayList<MovieItem> items;
	ItemClickListener clickListener;
	ItemFocusListener focusListener;
	int thumbHeight, thumbWidth;


	public VODDanetItemHorizontalAdapter(Context context, ArrayList<MovieItem> arrayList) {
		this.context = context;
		this.items = arrayList;

		// Read once and truncated to int by the cast. The same width and height go into the image
		// query and into the loader's target size.
		thumbHeight = (int) context.getResources().getDimension(R.dimen._77sdp);
		thumbWidth  = (int) context.getResources().getDimension(R.dimen._125sdp);
	}

	@Override
	public int getItemCount() {
		// A null list is reported as zero rows, so items.get in bindViewHolder is reached only
		// with a list present.
		return items != null && items.size() > 0 ? items.size() : 0;
	}

	public VODDanetItemHorizontalAdapter.VODItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_vod_danet_item_horizontal, parent, false);
		return new VODDanetItemHorizontalAdapter.VODItemViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		final VODDanetItemHorizontalAdapter.VODItemViewHolder itemViewHolder = (VODDanetItemHorizontalAdapter.VODItemViewHolder) holder;
		bindViewHolder(itemViewHolder, position);
	}

	public void setItems(ArrayList<MovieItem> arrayList) {
		items = arrayList;
		notifyDataSetChanged();
	}

	public void setOnItemClickListener(ItemClickListener listener) {
		clickListener = listener;
	}

	public void setOnItemFocusListener(ItemFocusListener listener) {
		focusListener = listener;
	}

	public void bindViewHolder(final VODDanetItemHorizontalAdapter.VODItemViewHolder holder, final int position) {

		final MovieItem item = items.get(position);

		// A null horizontal image shows the placeholder directly. An empty string still goes to
		// the loader with the size query appended, for example "?mode=crop&w=125&h=77..." when the
		// dimensions resolve to 125 and 77 px.
		if(item.getHorizontalImage() != null) {
			String thumbUrl = item.getHorizontalImage() + "?mode=crop&w=" + thumbWidth + "&h=" + thumbHeight + "&mode=scale&fmt=webp";

			new ImageLoader.ImageLoaderBuilder()
					.context(context)
					.url(thumbUrl)
					.into(holder.iv_thumb)
					.size(thumbWidth, thumbHeight)
					.placeholder(R.drawable.image_placeholder)
					.build()
					.load();
		} else {
			holder.iv_thumb.setImageResource(R.drawable.image_placeholder);
		}

		// A null title gets null text and INVISIBLE, which keeps the line's height so the card
		// does not reflow. The explicit branches reset state left by a recycled holder.
		if (item.getVietnameseTitle() != null) {
			holder.tv_vietname_title.setText(item.getVietnameseTitle());
			holder.tv_vietname_title.setVisibility(View.VISIBLE);
		} else {
			holder.tv_vietname_title.setText(null);
			holder.tv_vietname_title.setVisibility(View.INVISIBLE);
		}
		if (item.getEnglishTitle() != null) {
			holder.tv_english_title.setText(item.getEnglishTitle());
			holder.tv_english_title.setVisibility(View.VISIBLE);
		} else {
			holder.tv_english_title.setText(null);
			holder.tv_english_title.setVisibility(View.INVISIBLE);
		}
		// This check follows the English branch above. A duplicate of the Vietnamese title is
		// therefore made INVISIBLE even though it was just set VISIBLE.
		if(item.getEnglishTitle() != null && item.getEnglishTitle().equals(item.getVietnameseTitle())) {
			holder.tv_english_title.setVisibility(View.INVISIBLE);
		}
		// An expiry value of 0 hides the date ribbon. Any other value is formatted through
		// TimeFormatter and the ribbon is shown.
		if (item.getExpiredDate() == 0) {
			holder.rl_date_container.setVisibility(View.GONE);
		} else {
			holder.tv_expired_date.setText(TimeFormatter.formatDate(context, item.getExpiredDate()));
			holder.rl_date_container.setVisibility(View.VISIBLE);
		}

		// Focus reports the position captured at this bind, while click reports holder.getAdapterPosition(). The
		// two can come from different sources.
		holder.iv_thumb.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// On gaining focus the thumbnail scales up and the info and date blocks slide
				// using the horizontal-card animations, and losing focus reverses them. Only the
				// Vietnamese title colour differs between the two states.
				if (hasFocus) {
					AnimationHelper.startAnimation(v, context, R.anim.xsmall_scale_out);
					AnimationHelper.startAnimation(holder.rl_infor_container, context, R.anim.move_down_left_top_vod_horizontal);
					AnimationHelper.startAnimation(holder.rl_date_container, context, R.anim.move_left_vod_danet);
					holder.tv_vietname_title.setTextColor(context.getResources().getColor(R.color.colorWhite));
					holder.tv_english_title.setTextColor(context.getResources().getColor(R.color.colorGrayUnFocus));

				} else {
					AnimationHelper.startAnimation(v, context, R.anim.xsmall_scale_in);
					AnimationHelper.startAnimation(holder.rl_infor_container, context, R.anim.move_up_left_top_vod_horizontal);
					AnimationHelper.startAnimation(holder.rl_date_container, context, R.anim.move_right_vod_danet);
					holder.tv_vietname_title.setTextColor(context.getResources().getColor(R.color.colorWhiteUnFocus));
					holder.tv_english_title.setTextColor(context.getResources().getColor(R.color.colorGrayUnFocus));
				}
				if (focusListener != null) {
					focusListener.onItemFocus(v, hasFocus, position);
				}
			}
		});
		// The listeners are on iv_thumb, not fl_container, so events arrive only when the
		// thumbnail view takes focus or is clicked.
		holder.iv_thumb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (clickListener != null) {
					// getAdapterPosition is evaluated at click time and follows later list
					// changes. It is RecyclerView.NO_POSITION (-1) while the holder is being
					// removed.
					clickListener.onItemClick(v, holder.getAdapterPosition());
				}
			}
		});
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		return createItemViewHolder(parent, viewType);
	}

	/**
	 * Notifies items.size() insertions starting at this.items.size(). For example, 12 rows held
	 * and 6 passed reports rows 12 to 17. The parameter shadows the field, and this.items is not
	 * modified here.
	 */
	public void updateItems(ArrayList<MovieItem> items) {
		int old = this.items.size();
		int add = items.size();
		notifyItemRangeInserted(old, add);
	}

	public static class VODItemViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.fl_container)
		RelativeLayout fl_container;
		@BindView(R.id.iv_thumb)
		ImageView iv_thumb;
		@BindView(R.id.tv_vietnam_title)
		TextView tv_vietname_title;
		@BindView(R.id.tv_english_title)
		TextView tv_english_title;

		@BindView(R.id.rl_infor_container)
		RelativeLayout rl_infor_container;
		@BindView(R.id.rl_date_container)
		RelativeLayout rl_date_container;
		@BindView(R.id.tv_expired_date)
		TextView tv_expired_date;

		@BindDimen(R.dimen._20sdp)
		int widthRibbonImage;
		@BindDimen(R.dimen._11sdp)
		int heightRibbonImage;

		public VODItemViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

}
