/*
 * Wraps a layout whose entire content is one TextView. The root and tvShortDes are the same
 * object, so text set through either field appears in that single view. inflate builds the layout
 * and delegates to bind, which does no child lookup and only checks for null and casts.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrato.modules.tv.R;

public final class VodDetailDescriptionItemDialogBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView tvShortDes;

    public VodDetailDescriptionItemDialogBinding(@NonNull TextView rootView,
            @NonNull TextView tvShortDes) {
        this.rootView = rootView;
        this.tvShortDes = tvShortDes;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static VodDetailDescriptionItemDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VodDetailDescriptionItemDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.vod_detail_description_item_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VodDetailDescriptionItemDialogBinding bind(@NonNull View rootView) {
        // Rejects null up front, because casting null would succeed silently and build a binding
        // with both fields null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is itself the text view; a root of any other type throws ClassCastException.
        TextView tvShortDes = (TextView) rootView;

        return new VodDetailDescriptionItemDialogBinding((TextView) rootView, tvShortDes);
    }
}
