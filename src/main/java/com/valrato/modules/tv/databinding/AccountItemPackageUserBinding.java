/*
 * Holds typed references to a ConstraintLayout root and five TextViews found by ID beneath it. The
 * inflate overloads create the layout and hand its root to bind. bind looks up each child in a
 * fixed order and builds the binding only once all five are found. The fields are set once in the
 * constructor and never change.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class AccountItemPackageUserBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvFromDate;

    @NonNull
    public final TextView tvFromDateValue;

    @NonNull
    public final TextView tvPackageName;

    @NonNull
    public final TextView tvToDate;

    @NonNull
    public final TextView tvToDateValue;

    public AccountItemPackageUserBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvFromDate, @NonNull TextView tvFromDateValue,
            @NonNull TextView tvPackageName, @NonNull TextView tvToDate,
            @NonNull TextView tvToDateValue) {
        this.rootView = rootView;
        this.tvFromDate = tvFromDate;
        this.tvFromDateValue = tvFromDateValue;
        this.tvPackageName = tvPackageName;
        this.tvToDate = tvToDate;
        this.tvToDateValue = tvToDateValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountItemPackageUserBinding bind(@NonNull View rootView) {
        // Declared outside the block so that it keeps the ID of the lookup in progress after a
        // break, and the error below reports that exact view.
        int id;
        // Each failed lookup breaks out of this labeled block to the throw, and only a run where
        // every lookup succeeds reaches the return inside. Because the order is fixed, the first
        // missing view is the one reported. For example, if tv_package_name is absent, id still
        // holds R.id.tv_package_name when the block exits.
        missingId: {
            id = R.id.tv_from_date;
            TextView tvFromDate = ViewBindings.findChildViewById(rootView, id);
            if (tvFromDate == null) {
                break missingId;
            }

            id = R.id.tv_from_date_value;
            TextView tvFromDateValue = ViewBindings.findChildViewById(rootView, id);
            if (tvFromDateValue == null) {
                break missingId;
            }

            id = R.id.tv_package_name;
            TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
            if (tvPackageName == null) {
                break missingId;
            }

            id = R.id.tv_to_date;
            TextView tvToDate = ViewBindings.findChildViewById(rootView, id);
            if (tvToDate == null) {
                break missingId;
            }

            id = R.id.tv_to_date_value;
            TextView tvToDateValue = ViewBindings.findChildViewById(rootView, id);
            if (tvToDateValue == null) {
                break missingId;
            }

            // Fails with ClassCastException if the layout root is not a ConstraintLayout.
            return new AccountItemPackageUserBinding((ConstraintLayout) rootView, tvFromDate,
                    tvFromDateValue, tvPackageName, tvToDate, tvToDateValue);
        }
        // getResourceName turns the numeric ID into its package:type/entry name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AccountItemPackageUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountItemPackageUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater give the root layout params
        // from parent without adding it; the lines below add it only when asked.
        View root = inflater.inflate(R.layout.account_item_package_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
