/*
 * Feeds each stage of a Glide load into one card's main image: the placeholder when the load
 * starts or is cleared, the loaded drawable when it is ready, and the error drawable when it
 * fails.
 */
package common;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import net.renretia.ottbox.ui.customui.ContentCardView;

/**
 * Puts a loaded image, or the placeholder while it loads, in a card's main image.
 */
public class CardImageTarget extends CustomTarget<Drawable> {
    private final ContentCardView cardView;

    public CardImageTarget(ContentCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        cardView.setMainImage(placeholder);
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        cardView.setMainImage(resource);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        cardView.setMainImage(errorDrawable);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        // Glide may reuse the cleared drawable, so the card must stop showing it here.
        cardView.setMainImage(placeholder);
    }
}
