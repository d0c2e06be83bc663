/*
 * Wraps a layout whose only view is an ImageView, exposing it as both the root and ivBanner so
 * that either field reaches the same view. inflate builds the layout and calls bind. bind does no
 * child lookups; it only rejects null and casts.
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

public final class VodDetailItemBackgroundBinding implements ViewBinding {
    @NonNull
    public final ImageView rootView;

    @NonNull
    public final ImageView ivBanner;

    public VodDetailItemBackgroundBinding(@NonNull ImageView rootView,
            @NonNull ImageView ivBanner) {
        this.rootView = rootView;
        this.ivBanner = ivBanner;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static VodDetailItemBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VodDetailItemBackgroundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.vod_detail_item_background, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VodDetailItemBackgroundBinding bind(@NonNull View rootView) {
        // Fails fast on null; without this check, the casts below would accept null and leave both
        // fields null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the banner image itself, so a root that is not an ImageView throws
        // ClassCastException.
        ImageView ivBanner = (ImageView) rootView;

        return new VodDetailItemBackgroundBinding((ImageView) rootView, ivBanner);
    }
}
