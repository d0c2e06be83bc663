/*
 * Binds a label and value row. inflate builds the LinearLayout row, and bind finds its two text
 * views, tv_label and tv_value, then stores them beside the root. The binding holds no other
 * state; callers set text through the two fields. If either child is absent, bind throws a
 * NullPointerException naming the missing ID, and tv_label is checked first.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class VodDetailInfoRowItemDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvValue;

    public VodDetailInfoRowItemDialogBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvLabel, @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.tvLabel = tvLabel;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VodDetailInfoRowItemDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VodDetailInfoRowItemDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is left to addView below, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.vod_detail_info_row_item_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VodDetailInfoRowItemDialogBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // A failed lookup breaks out of the labeled block with id still set to the missing ID,
        // skipping construction and falling through to the error below. If both views are absent,
        // only tv_label is named.
        missingId: {
            id = R.id.tv_label;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tv_value;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // The cast runs after both lookups succeed; a root that is not a LinearLayout throws
            // ClassCastException here.
            return new VodDetailInfoRowItemDialogBinding((LinearLayout) rootView, tvLabel, tvValue);
        }
        // The root's resources turn the numeric ID into its full resource name, so the message
        // names the child rather than showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
