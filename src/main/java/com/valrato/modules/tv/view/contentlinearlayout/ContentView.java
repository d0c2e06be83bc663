package com.valrato.modules.tv.view.contentlinearlayout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrato.modules.domain.model.general.Content;
import com.valrato.modules.tv.view.rating.RatingView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Strategy for building the parts of a content row. ContentViewFactory picks the implementation.
 * The nullable creators may return nothing, so callers must skip a missing rating, image or concat
 * view.
 */
public interface ContentView {
    /**
     * Creates a rating view for the given content.
     *
     * @param context The context of the application.
     * @param content The content model.
     * @return The rating view, or null if none is created.
     */
    @Nullable
    RatingView createRatingView(@NotNull Context context, @NotNull Content content);

    /**
     * Creates a text view for the given content.
     *
     * @param context The context of the application.
     * @param content The content model.
     * @return The created TextView.
     */
    @NotNull
    TextView createTextView(@NotNull Context context, @NotNull Content content);

    /**
     * Creates an image for the given identifier.
     *
     * @param concatID The identifier of the image.
     * @return The Drawable, or null if none is created.
     */
    @Nullable
    Drawable createConcatImage(@NotNull Context context, @NotNull String concatID);

    /**
     * Creates an ImageView for the given context and content item.
     *
     * @param context      The context in which the ImageView is created.
     * @param classItem    The content item.
     * @return The created ImageView, or null if none is created.
     */
    @Nullable
    ImageView createImageView(@NotNull Context context, @NotNull Content classItem);
}
