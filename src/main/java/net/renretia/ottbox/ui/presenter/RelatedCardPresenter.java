/*
 * Builds Leanback cards for related VOD items, showing the Vietnamese title over the original
 * title with a thumbnail sized to a quarter of the screen width. Card size and context are statics
 * shared across all instances. createRelatedViewHolder must set the context before building a
 * ViewHolder, whose constructor reads it. Each bind also stores its item on the holder.
 */
package net.renretia.ottbox.ui.presenter;

import common.CardImageTarget;
import common.FontUtils;
import common.ImageLoader;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v17.leanback.widget.Presenter;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import net.renretia.ottbox.R;
import net.renretia.ottbox.models.VODItem_RelatedVOD;
import net.renretia.ottbox.ui.customui.ContentCardView;

public class RelatedCardPresenter extends Presenter {

    static Context mContext;
    static int cardWidth = 313;
    static int cardHeight = 176;
    private static int selectedBackgroundColor;
    private static int defaultCardColor;

    public RelatedCardPresenter(Context con) {
        RelatedCardPresenter.mContext = con;
        // A quarter of the screen width, with height at a 1.77 ratio: 1280 pixels gives 320 wide
        // and 180 high (320 / 1.77 = 180.8, truncated).
        cardWidth = con.getResources().getDisplayMetrics().widthPixels / 4;
        cardHeight = (int) ((double) cardWidth / 1.77);
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder cvh) {

    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder vh, Object o) {
        // The cast is unconditional, so only VODItem_RelatedVOD objects can be bound; any other
        // type throws ClassCastException.
        VODItem_RelatedVOD item = (VODItem_RelatedVOD) o;
        ((ViewHolder) vh).setVodItem(item);
        Log.d("RelatedCardPresenter", "onBindViewHolder");
        // With a null thumb, text and image are both left unchanged.
        if (item.getThumb() != null) {
            ((ViewHolder) vh).cardView.setTitleText(item.getTitleVietnamese());
            ((ViewHolder) vh).cardView.setContentText(item.getTitleOrigin());
            ((ViewHolder) vh).cardView.setMainImageDimensions(cardWidth, cardHeight);
            ((ViewHolder) vh).loadImage(item.getThumb());
        }

    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return this.createRelatedViewHolder(parent);
    }

    @Override
    public void onViewAttachedToWindow(Presenter.ViewHolder cvh) {

    }

    public ViewHolder createRelatedViewHolder(ViewGroup parent) {
        // The ViewHolder constructor reads this static, so it is assigned before new ViewHolder
        // below.
        mContext = parent.getContext();
        defaultCardColor = mContext.getResources().getColor(R.color.bg_default_card);
        selectedBackgroundColor = mContext.getResources().getColor(R.color.selected_background);
        ContentCardView cardView = new ContentCardView(mContext) {
            @Override
            public void setSelected(boolean selected) {
                super.setSelected(selected);
            }
        };
        Typeface tf = FontUtils.getTypeface("fonts/RobotoCondensed-Regular.ttf", mContext);
        cardView.getTitleView().setTypeface(tf);
        cardView.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.text_size_normal));
        cardView.getContentView().setTypeface(tf);
        cardView.getContentView().setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.text_size_small));
        cardView.setFocusable(true);
        cardView.setFocusableInTouchMode(true);
        // The card background takes the main background color, unlike the other presenters in this
        // package.
        cardView.setBackgroundColor(mContext.getResources().getColor(R.color.main_bg_color));
        return new ViewHolder(cardView);
    }

    static class ViewHolder extends Presenter.ViewHolder {
        ContentCardView cardView;
        private CardImageTarget imageTarget;
        private Drawable placeholder;
        private VODItem_RelatedVOD vodItem;

        public ViewHolder(View view) {
            super(view);
            cardView = (ContentCardView) view;
            this.imageTarget = new CardImageTarget(cardView);
            placeholder = mContext.getResources().getDrawable(R.drawable.img_placeholder);
        }

        /**
         * This holds the item last passed to onBindViewHolder.
         */
        public void setVodItem(VODItem_RelatedVOD vodItem) {
            this.vodItem = vodItem;
        }

        /**
         * The image is resized to the shared static card size and center-cropped; the request sets
         * no placeholder.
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
