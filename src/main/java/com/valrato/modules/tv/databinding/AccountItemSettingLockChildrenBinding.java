/*
 * Binds a ConstraintLayout root holding an ImageView and three TextViews, each found by ID beneath
 * the root. inflate creates the layout and passes its root to bind. bind looks up the four
 * children in a fixed order and returns a binding only when all of them exist; otherwise it
 * throws, naming the first missing ID. The resulting fields are final and non-null, so callers can
 * use them without checks.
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

public final class AccountItemSettingLockChildrenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIndicator;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    public AccountItemSettingLockChildrenBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivIndicator, @NonNull TextView tvDescription,
            @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivIndicator = ivIndicator;
        this.tvDescription = tvDescription;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountItemSettingLockChildrenBinding bind(@NonNull View rootView) {
        // Declared outside the block so its last value survives the break and reaches the error
        // message.
        int id;
        // Lookups run in the order iv_indicator, tv_description, tv_subtitle, tv_title. If the
        // first two exist but tv_subtitle does not, id holds R.id.tv_subtitle at the break, and
        // that name goes into the exception.
        missingId: {
            id = R.id.iv_indicator;
            ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
            if (ivIndicator == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a ConstraintLayout.
            return new AccountItemSettingLockChildrenBinding((ConstraintLayout) rootView,
                    ivIndicator, tvDescription, tvSubtitle, tvTitle);
        }
        // getResourceName gives the ID's package:type/entry name instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AccountItemSettingLockChildrenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountItemSettingLockChildrenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater uses parent only for layout params. With
        // attachToParent true, parent must be non-null for the addView call below.
        View root = inflater.inflate(R.layout.account_item_setting_lock_children, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
