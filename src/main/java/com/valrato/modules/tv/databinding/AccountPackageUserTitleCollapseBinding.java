/*
 * Connects the account_package_user_title_collapse layout to typed references for its root, an
 * indicator image and a title text. Callers either call inflate, which creates the view tree and
 * passes its root to bind, or hand an already-inflated view straight to bind. bind checks both
 * required children in turn and throws, naming the first absent id, before the constructor runs.
 * As a result, a returned binding never holds a null child.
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

public final class AccountPackageUserTitleCollapseBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView ivIndicator;

    @NonNull
    public final TextView tvTitle;

    public AccountPackageUserTitleCollapseBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivIndicator, @NonNull TextView tvTitle) {
        this.root = rootView;
        this.ivIndicator = ivIndicator;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AccountPackageUserTitleCollapseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountPackageUserTitleCollapseBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than parent, while still
        // using parent for layout params; the view is attached by hand afterwards, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.account_package_user_title_collapse, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountPackageUserTitleCollapseBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id looked up last, so breaking out of this block lets the code below
        // report exactly which child was missing.
        missingId: {
            id = R.id.iv_indicator;
            ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
            if (ivIndicator == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a ConstraintLayout; any other root
            // type fails here with a ClassCastException.
            return new AccountPackageUserTitleCollapseBinding((ConstraintLayout) rootView, ivIndicator,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
