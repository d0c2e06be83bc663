/*
 * Builds Leanback cards for related VOD entries, accepting either a related-item model or a
 * detail-info model and showing both the same way. The constructor sets static card dimensions
 * from a quarter of the screen width. createHorizontalViewHolder sets the static context that the
 * ViewHolder constructor then reads, so it must run before any ViewHolder is built.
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
import net.renretia.ottbox.models.VODItem_DetailInfo;
import net.renretia.ottbox.models.VODItem_RelatedVOD;
import net.renretia.ottbox.ui.customui.ContentCardView;

public class HorizontalRelatedCardPresenter extends Presenter {

    /**
     * These statics are shared by every instance and ViewHolder of this presenter; the latest
     * constructor or create call replaces them.
     */
    static Context mContext;
    static int cardWidth = 313;
    static int cardHeight = 176;
    private static int selectedBackgroundColor;
    private static int defaultCardColor;

    public HorizontalRelatedCardPresenter(Context con) {
        HorizontalRelatedCardPresenter.mContext = con;
        // A quarter of the screen width, with height at a 1.77 ratio: 1920 pixels gives 480 wide
        // and 271 high (480 / 1.77 = 271.2, truncated).
        cardWidth = con.getResources().getDisplayMetrics().widthPixels / 4;
        cardHeight = (int) ((double) cardWidth / 1.77);
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder cvh) {

    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder vh, Object o) {
        Log.d("RelatedCardPresenter", "onBindViewHolder");
        // Both model types are bound identically; any other object leaves the card untouched.
        if (o instanceof VODItem_RelatedVOD) {
            VODItem_RelatedVOD item = (VODItem_RelatedVOD) o;
            // An item with a null thumb is skipped entirely, so no text or image is set for it.
            if (item.getThumb() != null) {
                ((ViewHolder) vh).cardView.setTitleText(item.getTitleVietnamese());
                ((ViewHolder) vh).cardView.setContentText(item.getTitleVietnamese());
                ((ViewHolder) vh).cardView.setMainImageDimensions(cardWidth, cardHeight);
                ((ViewHolder) vh).loadImage(item.getThumb());
            }
        } else if (o instanceof VODItem_DetailInfo) {
            VODItem_DetailInfo item = (VODItem_DetailInfo) o;
            if (item.getThumb() != null) {
                ((ViewHolder) vh).cardView.setTitleText(item.getTitleVietnamese());
                ((ViewHolder) vh).cardView.setContentText(item.getTitleVietnamese());
                ((ViewHolder) vh).cardView.setMainImageDimensions(cardWidth, cardHeight);
                ((ViewHolder) vh).loadImage(item.getThumb());
            }
        }
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return this.createHorizontalViewHolder(parent);
    }

    @Override
    public void onViewAttachedToWindow(Presenter.ViewHolder cvh) {

    }

    public ViewHolder createHorizontalViewHolder(ViewGroup parent) {
        // It must be set before new ViewHolder below, which reads the static context for its
        // placeholder.
        mContext = parent.getContext();
        defaultCardColor = mContext.getResources().getColor(R.color.bg_default_card);
        selectedBackgroundColor = mContext.getResources().getColor(R.color.selected_background);
        ContentCardView cardView = new ContentCardView(mContext) {
            @Override
            public void setSelected(boolean selected) {
                super.setSelected(selected);
            }
        };
        // Title and content use the condensed font, with sizes in raw pixels from dimension
        // resources.
        Typeface tf = FontUtils.getTypeface("fonts/RobotoCondensed-Regular.ttf", mContext);
        cardView.getTitleView().setTypeface(tf);
        cardView.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.text_size_normal));
        cardView.getContentView().setTypeface(tf);
        cardView.getContentView().setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.text_size_small));
        cardView.setFocusable(true);
        cardView.setFocusableInTouchMode(true);
        return new ViewHolder(cardView);
    }

    static class ViewHolder extends Presenter.ViewHolder {
        ContentCardView cardView;
        private CardImageTarget imageTarget;
        private Drawable placeholder;

        public ViewHolder(View view) {
            super(view);
            cardView = (ContentCardView) view;
            this.imageTarget = new CardImageTarget(cardView);
            placeholder = mContext.getResources().getDrawable(R.drawable.img_placeholder);
        }

        /**
         * The image is resized to the shared static card size and center-cropped; this request
         * sets no placeholder.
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
