/*
 * Builds image-only Leanback cards for live channels: each bind stores the channel on its holder,
 * hides the card's info area and loads the thumbnail. The card size is a fifth of the screen width
 * and lives in statics shared by all instances. createLiveViewHolder sets the static context
 * before the ViewHolder constructor reads it.
 */
package net.renretia.ottbox.ui.presenter;

import common.CardImageTarget;
import common.ImageLoader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v17.leanback.widget.Presenter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import net.renretia.ottbox.R;
import net.renretia.ottbox.models.ChannelItem_DetailInfo;
import net.renretia.ottbox.ui.customui.ContentCardView;

public class HorizontalRelatedLiveCardPresenter extends Presenter {

    static Context mContext;
    static int cardWidth = 313;
    static int cardHeight = 176;
    private static int selectedBackgroundColor;
    private static int defaultCardColor;

    public HorizontalRelatedLiveCardPresenter(Context con) {
        HorizontalRelatedLiveCardPresenter.mContext = con;
        // A fifth of the screen width, with height at a 1.77 ratio: 1920 pixels gives 384 by 216.
        cardWidth = con.getResources().getDisplayMetrics().widthPixels / 5;
        cardHeight = (int) ((double) cardWidth / 1.77);
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder cvh) {

    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder vh, Object o) {
        // The cast is unconditional, so only ChannelItem_DetailInfo objects may be bound here; any
        // other type throws ClassCastException.
        ChannelItem_DetailInfo item = (ChannelItem_DetailInfo) o;
        ((ViewHolder) vh).setChannelInfo(item);
        Log.d("RelatedCardPresenter", "onBindViewHolder");
        if (item.getThumbUrl() != null) {
            ((ViewHolder) vh).cardView.setMainImageDimensions(cardWidth, cardHeight);
            ((ViewHolder) vh).cardView.getmInfoArea().setVisibility(View.GONE);
            ((ViewHolder) vh).loadImage(item.getThumbUrl());
        }
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return this.createLiveViewHolder(parent);
    }

    @Override
    public void onViewAttachedToWindow(Presenter.ViewHolder cvh) {

    }

    public ViewHolder createLiveViewHolder(ViewGroup parent) {
        // The ViewHolder constructor below reads this static, so it must be assigned first.
        mContext = parent.getContext();
        defaultCardColor = mContext.getResources().getColor(R.color.bg_default_card);
        selectedBackgroundColor = mContext.getResources().getColor(R.color.selected_background);
        ContentCardView cardView = new ContentCardView(mContext) {
            @Override
            public void setSelected(boolean selected) {
                super.setSelected(selected);
            }
        };
        cardView.setFocusable(true);
        cardView.setFocusableInTouchMode(true);
        return new ViewHolder(cardView);
    }

    static class ViewHolder extends Presenter.ViewHolder {
        ContentCardView cardView;
        private CardImageTarget imageTarget;
        private Drawable placeholder;
        private ChannelItem_DetailInfo channelInfo;

        public ViewHolder(View view) {
            super(view);
            cardView = (ContentCardView) view;
            this.imageTarget = new CardImageTarget(cardView);
            placeholder = mContext.getResources().getDrawable(R.drawable.img_placeholder);
        }

        /**
         * This holds the item last passed to onBindViewHolder.
         */
        public void setChannelInfo(ChannelItem_DetailInfo channelInfo) {
            this.channelInfo = channelInfo;
        }

        /**
         * The image is resized to the shared static card size and center-cropped, with no
         * placeholder set.
         */
        protected void loadImage(String link) {
            ImageLoader.with(mContext)
                    .load(link)
                    .resize(cardWidth, cardHeight)
                    .centerCrop()
                    .into(imageTarget);
        }
    }
}
