/*
 * Binds an item layout made of a LinearLayout root holding an ICardView and an ImageView. inflate
 * builds the layout and passes the root to bind. bind looks up cv_thumb and then iv_thumb and
 * stores both beside the root. If either child is absent, bind throws a NullPointerException
 * naming the first missing ID, so a layout change that drops one of them fails when the binding is
 * created.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.ICardView;

public final class VodDetailItemActorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ICardView cvThumb;

    @NonNull
    public final ImageView ivThumb;

    public VodDetailItemActorBinding(@NonNull LinearLayout rootView, @NonNull ICardView cvThumb,
            @NonNull ImageView ivThumb) {
        this.rootView = rootView;
        this.cvThumb = cvThumb;
        this.ivThumb = ivThumb;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VodDetailItemActorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VodDetailItemActorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params; attaching happens below only when requested, and
        // then parent must not be null.
        View root = inflater.inflate(R.layout.vod_detail_item_actor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VodDetailItemActorBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Each failed lookup leaves the block with id set to the missing ID. Because cv_thumb is
        // checked first, a layout missing both views reports only cv_thumb.
        missingId: {
            id = R.id.cv_thumb;
            ICardView cvThumb = ViewBindings.findChildViewById(rootView, id);
            if (cvThumb == null) {
                break missingId;
            }

            id = R.id.iv_thumb;
            ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivThumb == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only once both children are found; any other root
            // type throws ClassCastException.
            return new VodDetailItemActorBinding((LinearLayout) rootView, cvThumb, ivThumb);
        }
        // The numeric ID is resolved to its resource name through the root's resources so the
        // exception identifies the missing child by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
