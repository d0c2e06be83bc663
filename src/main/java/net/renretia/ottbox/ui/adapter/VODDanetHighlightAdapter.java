/*
 * Binds a list of MovieItem objects to highlight cards in a RecyclerView, one inflated card per
 * item. onCreateViewHolder inflates the card and ButterKnife fills the holder's fields.
 * onBindViewHolder casts the holder and passes it to bindViewHolder, which picks an image, fills
 * both titles and the expiry ribbon, and attaches focus and click listeners. Both listener fields
 * are read only when an event fires, so they can be set after binding. The list stays null until
 * setItems supplies one when the one-argument constructor is used.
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

public class VODDanetHighlightAdapter extends RecyclerView.Adapter {

	Context context;
	ArrayList<MovieItem> items;
	ItemFocusListener focusListener;
	ItemClickListener clickListener;
	/**
	 * Pixel size used both in the image query string and for the loader target. It is read once in
	 * the constructor, and the int cast truncates, so 139.6 px becomes 139.
	 */
	int thumbWidth, thumbHeight;
	/**
	 * Overwritten on every bind with the position just bound, so it holds the most recently bound
	 * row rather than the focused one.
	 */
	int selectedPosition;
	public VODDanetHighlightAdapter(Context context) {
		this.context = context;
		thumbWidth = (int) context.getResources().getDimension(R.dimen._246sdp);
		thumbHeight = (int) context.getResources().getDimension(R.dimen._139sdp);
	}

	public VODDanetHighlightAdapter(Context context, ArrayList<MovieItem> arrayList) {
		this.context = context;
		this.items = arrayList;
		thumbWidth = (int) context.getResources().getDimension(R.dimen._246sdp);
		thumbHeight = (int) context.getResources().getDimension(R.dimen._139sdp);
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty. RecyclerView then never calls onBindViewHolder, so
		// items.get is not reached while items is null.
		return items != null && items.size() > 0 ? items.size() : 0;
	}

	public VODDanetHighlightAdapter.VODHighlightViewHolder createHighlightViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_vod_danet_highlight, parent, false);
		return new VODDanetHighlightAdapter.VODHighlightViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		final VODDanetHighlightAdapter.VODHighlightViewHolder highlightHolder = (VODDanetHighlightAdapter.VODHighlightViewHolder) holder;
		bindViewHolder(highlightHolder, position);
	}

	public void setItems(ArrayList<MovieItem> arrayList) {
		// The adapter keeps the caller's list by reference. notifyDataSetChanged rebinds every
		// visible row.
		items = arrayList;
		notifyDataSetChanged();
	}

	public void setOnItemClickListener(ItemClickListener listener) {
		clickListener = listener;
	}

	public void setOnItemFocusListener(ItemFocusListener listener) {
		focusListener = listener;
	}

	public void bindViewHolder(final VODDanetHighlightAdapter.VODHighlightViewHolder highlightHolder, int position) {

		final MovieItem item = items.get(position);
		selectedPosition = position;
		// A non-null, non-empty highlight image is used first. Next comes any non-null horizontal
		// image, even an empty one, and otherwise the placeholder is set directly. For example,
		// highlight "" and horizontal "x" loads "x" with the size query appended.
		if (item.getHighlightImage() != null && !item.getHighlightImage().equals("")) {
			new ImageLoader.ImageLoaderBuilder().context(context).url(item.getHighlightImage() + "?mode=crop&w=" + thumbWidth + "&h="+thumbHeight+"&mode=scale&fmt=webp").into(highlightHolder.iv_thumb).size(thumbWidth, thumbHeight).placeholder(R.drawable.image_placeholder).build().load();
		} else {
			if (item.getHorizontalImage() != null) {
				new ImageLoader.ImageLoaderBuilder().context(context).url(item.getHorizontalImage() + "?mode=crop&w=" + thumbWidth + "&h=" + thumbHeight+ "&mode=scale&fmt=webp").placeholder(R.drawable.image_placeholder).size(thumbWidth, thumbHeight).into(highlightHolder.iv_thumb).build().load();
			} else {
				highlightHolder.iv_thumb.setImageResource(R.drawable.image_placeholder);
			}
		}

		// Both branches write text because holders are recycled. Without the else branch, a null
		// title would keep showing the previous item's title.
		if (item.getVietnameseTitle() != null) {
			highlightHolder.tv_vietname_title.setText(item.getVietnameseTitle());
		} else {
			highlightHolder.tv_vietname_title.setText("");
		}
		if (item.getEnglishTitle() != null) {
			highlightHolder.tv_english_title.setText(item.getEnglishTitle());
		} else {
			highlightHolder.tv_english_title.setText("");
		}

		// When the English title equals the Vietnamese one, it is hidden with GONE and its space
		// is freed. A null English title always stays VISIBLE with empty text.
		if(item.getEnglishTitle() != null && item.getEnglishTitle().equals(item.getVietnameseTitle())) {
			highlightHolder.tv_english_title.setVisibility(View.GONE);
		} else {
			highlightHolder.tv_english_title.setVisibility(View.VISIBLE);
		}
		// An expiry of 0 means there is no date, so the ribbon is hidden. tv_expired_date keeps
		// its old, now unseen, text.
		if (item.getExpiredDate() == 0) {
			highlightHolder.rl_date_container.setVisibility(View.GONE);
		} else {
			highlightHolder.tv_expired_date.setText(TimeFormatter.formatDate(context, item.getExpiredDate()));
			highlightHolder.rl_date_container.setVisibility(View.VISIBLE);
		}

		// A new listener replaces the previous one on every bind. Gaining focus scales the card
		// and slides the ribbon, and losing focus plays the reverse. The English title colour is
		// the same in both states.
		highlightHolder.fl_container.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					AnimationHelper.startAnimation(highlightHolder.fl_container, context, R.anim.small_scale_out);
					AnimationHelper.startAnimation(highlightHolder.rl_date_container, context, R.anim.move_right_vod_danet_highlight);
					highlightHolder.tv_vietname_title.setTextColor(context.getResources().getColor(R.color.colorWhite));
					highlightHolder.tv_english_title.setTextColor(context.getResources().getColor(R.color.colorGrayUnFocus));
				} else {
					AnimationHelper.startAnimation(highlightHolder.fl_container, context, R.anim.small_scale_in);
					AnimationHelper.startAnimation(highlightHolder.rl_date_container, context, R.anim.move_left_vod_danet_highlight);
					highlightHolder.tv_vietname_title.setTextColor(context.getResources().getColor(R.color.colorWhiteUnFocus));
					highlightHolder.tv_english_title.setTextColor(context.getResources().getColor(R.color.colorGrayUnFocus));
				}
				if (focusListener != null) {
					// getAdapterPosition is read when the event fires, so it reflects later
					// inserts and removals. It is RecyclerView.NO_POSITION (-1) while the holder
					// is being removed.
					focusListener.onItemFocus(v, hasFocus, highlightHolder.getAdapterPosition());
				}
			}
		});
		highlightHolder.fl_container.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (clickListener != null) {
					clickListener.onItemClick(v, highlightHolder.getAdapterPosition());
				}
			}
		});
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder iVh;
		iVh = createHighlightViewHolder(parent, viewType);
		return iVh;
	}

	public static class VODHighlightViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.fl_container)
		RelativeLayout fl_container;
		@BindView(R.id.iv_thumb)
		ImageView iv_thumb;
		@BindView(R.id.tv_vietnam_title)
		TextView tv_vietname_title;
		@BindView(R.id.tv_english_title)
		TextView tv_english_title;

		@BindView(R.id.rl_date_container)
		RelativeLayout rl_date_container;
		@BindView(R.id.tv_expired_date)
		TextView tv_expired_date;

		@BindDimen(R.dimen._20sdp)
		int widthRibbonImage;
		@BindDimen(R.dimen._11sdp)
		int heightRibbonImage;

		public VODHighlightViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);

		}

	}
}
