/*
 * Binds a ConstraintLayout root holding an ImageView, ivSelected, and a TextView, tvName, both
 * looked up by ID beneath the root. inflate creates the layout and hands the root to bind, which
 * returns a binding only when both are found. The fields are final, so one binding stays tied to
 * one view tree.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class AccountItemSettingQualityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSelected;

    @NonNull
    public final TextView tvName;

    public AccountItemSettingQualityBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivSelected, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivSelected = ivSelected;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountItemSettingQualityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // iv_selected is checked before tv_name, so when both are missing the error names
            // iv_selected.
            id = R.id.iv_selected;
            ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivSelected == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Throws ClassCastException if the root view is not a ConstraintLayout.
            return new AccountItemSettingQualityBinding((ConstraintLayout) rootView, ivSelected,
                    tvName);
        }
        // Reached only through a break, when id holds the ID that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AccountItemSettingQualityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountItemSettingQualityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent lends layout params while attachToRoot stays false. The attach step below
        // requires parent to be non-null.
        View root = inflater.inflate(R.layout.account_item_setting_quality, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
