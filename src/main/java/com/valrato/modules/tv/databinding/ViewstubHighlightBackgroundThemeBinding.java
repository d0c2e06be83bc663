/*
 * Holds a layout made of a single ImageView that is both the root and the theme image. inflate
 * builds it from its layout resource and passes it to bind, which only checks for null and casts.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrato.modules.tv.R;

public final class ViewstubHighlightBackgroundThemeBinding implements ViewBinding {
    @NonNull
    public final ImageView rootView;

    /**
     * Refers to the same ImageView as rootView; the two fields are aliases, so a change made
     * through either affects the one view.
     */
    @NonNull
    public final ImageView ivTheme;

    public ViewstubHighlightBackgroundThemeBinding(@NonNull ImageView rootView,
            @NonNull ImageView ivTheme) {
        this.rootView = rootView;
        this.ivTheme = ivTheme;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewstubHighlightBackgroundThemeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewstubHighlightBackgroundThemeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params for the ImageView
        // from that parent while still returning the ImageView itself.
        View root = inflater.inflate(R.layout.viewstub_highlight_background_theme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewstubHighlightBackgroundThemeBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the root is not an ImageView; nothing is looked up
        // by id, so no missing-id error can occur.
        ImageView ivTheme = (ImageView) rootView;

        return new ViewstubHighlightBackgroundThemeBinding((ImageView) rootView, ivTheme);
    }
}
